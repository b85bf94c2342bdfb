/*
 * Loads the store's exchange list and shows it in a non-scrolling list. InitUI binds the views and
 * calls InitData, which sets the title and starts GetStoreIndex. The background task fetches a
 * list of StoreIndexInfo, and on success HandlePageData wraps it in a fresh StoreIndexAdapter. The
 * red-packet image only shows a coming-soon toast.
 */
package com.ralbezo.core.booklib.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.StoreIndexAdapter;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.entity.fuli.StoreIndexInfo;
import com.ralbezo.core.booklib.parser.ListObjectParsing;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.webservice.StoreDataService;
import com.ralbezo.core.booklib.widget.noscroll.NoScrollListView;

import java.util.List;

public class StoreIndexActivity extends BaseActivity {

    private RelativeLayout header;
    private NoScrollListView listview;
    private TextView center_title;
    private ImageView store_hongbao;
    private StoreIndexAdapter adapter = null;

    @Override
    public void initParam(Bundle bundle) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_store;
    }

    @Override
    public void dealLogicBeforeInitUI() {

    }

    @Override
    public void InitUI() {
        header = (RelativeLayout) findViewById(R.id.header);
        listview = (NoScrollListView) findViewById(R.id.listview);
        center_title = (TextView) findViewById(R.id.center_title);
        store_hongbao= (ImageView) findViewById(R.id.store_hongbao);
        InitData();
    }

    @Override
    public void InitData() {
        center_title.setText("兑换金币");
        GetStoreIndex();
    }

    /**
     * The network call runs off the UI thread, and its result is handled back on the UI thread in
     * onPostExecute.
     */
    private void GetStoreIndex() {
        new AsyncTask<Object, Object, ListObjectParsing<StoreIndexInfo>>() {
            @Override
            protected ListObjectParsing<StoreIndexInfo> doInBackground(Object... objects) {
                return StoreDataService.GetStoreIndex(StoreIndexActivity.this);
            }

            @Override
            protected void onPostExecute(ListObjectParsing<StoreIndexInfo> parsing) {
                super.onPostExecute(parsing);
                // A null result shows a retry toast, and a non-zero code shows the server's
                // message. A code-0 result with a null or empty list leaves the list view
                // unchanged and shows nothing.
                if (parsing != null) {
                    if (parsing.getCode() == 0) {
                        if (parsing.getData() != null && parsing.getData().size() > 0) {
                            HandlePageData(parsing.getData());
                        }
                    } else {
                        CustomToAst.ShowToast(StoreIndexActivity.this, parsing.getMessage());
                    }
                } else {
                    CustomToAst.ShowToast(StoreIndexActivity.this, "请稍候重试！");
                }
            }
        }.execute();
    }

    /**
     * A new adapter is created and attached on each call, so a repeated load replaces the previous
     * list instead of appending to it.
     */
    private void HandlePageData(List<StoreIndexInfo> infoList) {
        adapter = new StoreIndexAdapter(this);
        adapter.setList(infoList);
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void InitListener() {
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        store_hongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated fast taps are ignored, so one toast appears per deliberate press.
                if (FastClickUtility.isFastDoubleClick()) {
                    return;
                }
               CustomToAst.ShowToast(StoreIndexActivity.this,"即将上线，敬请期待！");
            }
        });
    }
}
