/*
 * Shows the detail page for one store item and submits an exchange request for it. The item id
 * comes from the launching intent. InitUI binds the views and then calls InitData, which starts a
 * background fetch of the item. The fetched StoreDetailInfo is kept in info and drives the layout:
 * either an account form or a single exchange button. The listeners read info and call
 * StoreExchange, which posts the request with storeId and the account (or an empty string), shows
 * the server message, and broadcasts a refresh action on success.
 */
package com.ralbezo.core.booklib.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.entity.fuli.StoreDetailInfo;
import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.imageloader.ImageLoader;
import com.ralbezo.core.booklib.webservice.StoreDataService;

public class StoreDetailActivity extends BaseActivity {

    private RelativeLayout header;
    private TextView center_title;
    private ImageView product_image;
    private EditText storedetail_account;
    private TextView gift_ok;
    private TextView storedetail_kefu;
    private LinearLayout accountinfo_container;
    private TextView storedetail_ok;
    private TextView storedetail_rule;

    private ImageLoader loader = null;
    private CommandHelper helper = null;
    /**
     * Stays "" when the intent carries no "id" extra, and that empty value is then sent to both
     * service calls.
     */
    private String storeId = "";
    /**
     * Null until GetStoreDetail succeeds with non-null data; HandlePageData and the gift_ok
     * listener both read it.
     */
    private StoreDetailInfo info = null;

    @Override
    public void initParam(Bundle bundle) {
        if (getIntent().hasExtra("id")) {
            storeId = getIntent().getStringExtra("id");
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_storedetail;
    }

    @Override
    public void dealLogicBeforeInitUI() {
        // Built before InitUI, because HandlePageData uses loader once the fetch returns.
        loader = new ImageLoader(this, true);
        helper = new CommandHelper(this, null);
    }

    @Override
    public void InitUI() {
        header = (RelativeLayout) findViewById(R.id.header);
        center_title = (TextView) findViewById(R.id.center_title);
        product_image = (ImageView) findViewById(R.id.product_image);
        storedetail_account = (EditText) findViewById(R.id.storedetail_account);
        gift_ok = (TextView) findViewById(R.id.gift_ok);
        storedetail_kefu = (TextView) findViewById(R.id.storedetail_kefu);
        accountinfo_container = (LinearLayout) findViewById(R.id.accountinfo_container);
        storedetail_ok = (TextView) findViewById(R.id.storedetail_ok);
        storedetail_rule = (TextView) findViewById(R.id.storedetail_rule);
        // Binding the views must come first, because InitData writes center_title and the fetch
        // callback writes the other views.
        InitData();
    }

    private void GetStoreDetail() {
        new AsyncTask<Object, Object, ObjectParsing<StoreDetailInfo>>() {
            @Override
            protected void onPostExecute(ObjectParsing<StoreDetailInfo> objectParsing) {
                super.onPostExecute(objectParsing);
                // A null result, such as a failed request, shows a generic retry toast, and a
                // non-zero code shows the server's message. Code 0 with null data changes nothing,
                // so the page keeps its default layout.
                if (objectParsing != null) {
                    if (objectParsing.getCode() == 0) {
                        if (objectParsing.getData() != null) {
                            info = objectParsing.getData();
                            HandlePageData();
                        }
                    } else {
                        CustomToAst.ShowToast(StoreDetailActivity.this, objectParsing.getMessage());
                    }
                } else {
                    CustomToAst.ShowToast(StoreDetailActivity.this, "请稍候重试！");
                }
            }

            @Override
            protected ObjectParsing<StoreDetailInfo> doInBackground(Object... objects) {
                return StoreDataService.GetStoreDetail(StoreDetailActivity.this, storeId);
            }
        }.execute();
    }

    @Override
    public void InitData() {
        center_title.setText("商品详情");
        GetStoreDetail();
    }

    /**
     * Runs on the UI thread from onPostExecute, so it may touch the views directly; it relies on
     * info having just been set.
     */
    private void HandlePageData() {
        loader.loadImage(info.getDetailimage(), product_image);
        // Needaccount "0" hides the account form and shows the direct button. Any other value,
        // such as "1", shows the form and hides the button. A null value here would throw.
        if (info.getNeedaccount().equalsIgnoreCase("0")) {
            accountinfo_container.setVisibility(View.GONE);
            storedetail_ok.setVisibility(View.VISIBLE);
        } else {
            accountinfo_container.setVisibility(View.VISIBLE);
            storedetail_ok.setVisibility(View.GONE);
        }
        // Empty rule or price text leaves the layout's default text in place instead of blanking
        // it.
        if (StringUtility.isNotNull(info.getExchangedetail())) {
            storedetail_rule.setText(info.getExchangedetail());
        }
        if (StringUtility.isNotNull(info.getMoney())) {
            // For example, a money value of "100" makes the button read "100兑换".
            storedetail_ok.setText(info.getMoney() + "兑换");
        }
    }

    @Override
    public void InitListener() {
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        gift_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops a tap that comes too soon after the previous one, so one press does not
                // send two exchange requests.
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }

                // A non-empty account is submitted as is, unless verifyphone is "1", in which case
                // it must first pass LeDuUtility.isMobile. An empty account only shows a toast,
                // and that toast asks for a phone number when phone verification is required.
                if (StringUtility.isNotNull(storedetail_account.getText().toString())) {
                    if (StringUtility.isNotNull(info.getVerifyphone())&&info.getVerifyphone().equalsIgnoreCase("1")) {
                        if (LeDuUtility.isMobile(storedetail_account.getText().toString())) {
                            StoreExchange(storedetail_account.getText().toString());
                        } else {
                            CustomToAst.ShowToast(StoreDetailActivity.this, "请输入正确的手机号");
                        }
                    } else {
                        StoreExchange(storedetail_account.getText().toString());
                    }
                } else {
                    if (StringUtility.isNotNull(info.getVerifyphone()) && info.getVerifyphone().equalsIgnoreCase("1")) {
                        CustomToAst.ShowToast(StoreDetailActivity.this, "请输入正确的手机号");
                    } else {
                        CustomToAst.ShowToast(StoreDetailActivity.this, "请输入帐号！");
                    }
                }
            }
        });

        storedetail_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                // This button is shown only when needaccount is "0", so no account is sent.
                StoreExchange("");
            }
        });

        storedetail_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
                // CommandHelper decides what the "tokefu" command opens.
                helper.HandleOp(new BookShelfTopRecom("tokefu"));
            }
        });
    }

    /**
     * Account is final so the anonymous task can read it in doInBackground; storeId is read from
     * the field at that point.
     */
    private void StoreExchange(final String account) {
        new AsyncTask<Object, Object, ObjectParsing<BaseParsing>>() {
            @Override
            protected void onPostExecute(ObjectParsing<BaseParsing> objectParsing) {
                super.onPostExecute(objectParsing);
                if (objectParsing != null) {
                    if (objectParsing.getCode() == 0) {
                        CustomToAst.ShowToast(StoreDetailActivity.this, objectParsing.getMessage());
                        // Only a code-0 result sends this action, letting any receiver registered
                        // for it refresh its data after the exchange.
                        sendBroadcast(new Intent("android.intent.action.refreshfuliindex.received"));
                    } else {
                        CustomToAst.ShowToast(StoreDetailActivity.this, objectParsing.getMessage());
                    }
                } else {
                    CustomToAst.ShowToast(StoreDetailActivity.this, "请稍候重试！");
                }
            }

            @Override
            protected ObjectParsing<BaseParsing> doInBackground(Object... objects) {
                return StoreDataService.StoreExchange(StoreDetailActivity.this, storeId, account);
            }
        }.execute();
    }
}
