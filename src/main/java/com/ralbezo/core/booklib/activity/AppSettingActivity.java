/*
 * Settings screen that shows and stores a reading-preference code and a bookshelf-first flag, and
 * offers account change, version check, profile update and local book-cache clearing. Overridden
 * hooks split the work: InitUI looks up every view and then calls InitData, which paints the saved
 * choices from LocalData and the application object, and InitListener attaches one click handler
 * per control. The account change, version check and cache clearing run in AsyncTasks whose
 * onPostExecute shows toasts or opens screens on the main thread. A BroadcastReceiver registered
 * in dealLogicBeforeInitUI closes the screen when the login-success action arrives, and onDestroy
 * unregisters it.
 */
package com.ralbezo.core.booklib.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.entity.TagBooksInfo;
import com.ralbezo.core.booklib.entity.user.AppUpdateInfo;
import com.ralbezo.core.booklib.entity.user.ChangeAccountInfo;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.popup.ChangeAccountPopUp;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FastClickUtility;
import com.ralbezo.core.booklib.utility.FileUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.webservice.UserDataService;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

/**
 * 应用设置页面
 */
public class AppSettingActivity extends BaseActivity {

    //header
    private RelativeLayout header;
    private TextView center_title;
    private RelativeLayout updateinfo;
    private RelativeLayout checkversion;
    private RelativeLayout clearbookcache;
    private LinearLayout changeaccount;
    private RelativeLayout rl_downloadpiconwifi;
    private TextView updateinfo_text;

    /**
     * Created once in dealLogicBeforeInitUI; the listeners use it to open the login, user-update
     * and app-update screens, so it must exist before any click is handled.
     */
    private CommandHelper helper;
    private RelativeLayout appsetting_bookshelffirst_rl;
    private Button btn_synthesis;
    private Button btn_boy;
    private Button btn_suspense;
    private Button btn_fantasy;
    private Button btn_yq;
    private Button appsetting_open;
    private Button appsetting_close;
    /**
     * Set only in InitData. The open/close handlers write LocalData directly and never update this
     * field, so after a click it no longer matches the stored value.
     */
    boolean bookshelffirst;

    @Override
    public void initParam(Bundle parms) {
        isSetStatusBar = true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_appsetting;
    }

    @Override
    public void dealLogicBeforeInitUI() {
        helper= new CommandHelper(this,null);
        // 注册 BroadcastReceiver
        IntentFilter localIntentFilter = new IntentFilter();
        // This action string must match the one compared in mReceiver.onReceive, or a login
        // success will never close this screen.
        localIntentFilter.addAction("android.intent.action.user_userloginsuccess");
        // Registered once here and removed in onDestroy. Keep the two calls paired, because
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        registerReceiver(mReceiver, localIntentFilter);
    }

    @Override
    public void InitUI() {
        header=(RelativeLayout) this.findViewById(R.id.header);
        center_title=(TextView) this.findViewById(R.id.center_title);
        updateinfo=(RelativeLayout) this.findViewById(R.id.appsetting_updateinfo);
        checkversion=(RelativeLayout) this.findViewById(R.id.appsetting_checkversion);
        clearbookcache=(RelativeLayout) this.findViewById(R.id.appsetting_clearbookcache);
        updateinfo_text=(TextView) this.findViewById(R.id.appsetting_updateinfo_text);
        changeaccount=(LinearLayout) this.findViewById(R.id.appsetting_changeaccount);
        rl_downloadpiconwifi=(RelativeLayout) this.findViewById(R.id.rl_downloadpiconwifi);
        btn_synthesis=(Button) this.findViewById(R.id.appsetting_like_synthesis);
        btn_boy=(Button) this.findViewById(R.id.appsetting_like_boy);
        btn_yq=(Button) this.findViewById(R.id.appsetting_like_yq);
        btn_suspense=(Button) this.findViewById(R.id.appsetting_like_suspense);
        btn_fantasy=(Button) this.findViewById(R.id.appsetting_like_fantasy);
        appsetting_bookshelffirst_rl=(RelativeLayout) this.findViewById(R.id.appsetting_bookshelffirst_rl);
        // When IsSliding returns true the bookshelf-first row is hidden, yet its two buttons are
        // still looked up, painted by InitData and given listeners.
        if (application.IsSliding(this)){
            appsetting_bookshelffirst_rl.setVisibility(View.GONE);
        }else {
            appsetting_bookshelffirst_rl.setVisibility(View.VISIBLE);
        }

        appsetting_open=(Button) this.findViewById(R.id.appsetting_open);
        appsetting_close=(Button) this.findViewById(R.id.appsetting_close);
        // InitData uses every view found above, so this call must stay after all the lookups.
        InitData();
    }

    @Override
    public void InitData() {
        center_title.setText(this.getResources().getString(R.string.activity_appsetting_title));

        updateinfo_text.setText("完善用户资料");
        // The boolean passed to getbookshelffirst depends only on IsSingleBook; whatever LocalData
        // returns decides which of the two buttons is highlighted.
        if (application.IsSingleBook(this)){
            bookshelffirst= LocalData.getInstance(this).getbookshelffirst(true);
        }else {
            bookshelffirst= LocalData.getInstance(this).getbookshelffirst(false);
        }

        // Only the matching button is painted as selected; the other keeps whatever look the
        // layout gives it.
        if (bookshelffirst){
            appsetting_open.setBackgroundResource(R.drawable.drawable_btn_rectangle_selected);
            appsetting_open.setTextColor(getResources().getColor(R.color.white_color));

        }else{
            appsetting_close.setBackgroundResource(R.drawable.drawable_btn_rectangle_selected);
            appsetting_close.setTextColor(getResources().getColor(R.color.white_color));
        }

        // The code strings "0" to "4" select btn_synthesis, btn_boy, btn_yq, btn_suspense and
        // btn_fantasy in that order, the same codes the click handlers below store. Any other
        // string leaves all five buttons in their layout look.
        String readsex = application.getReadsex(this);

        if(readsex.equalsIgnoreCase("0")){
            btn_synthesis.setBackgroundResource(R.drawable.drawable_btn_rectangle_selected);
            btn_synthesis.setTextColor(getResources().getColor(R.color.white_color));
        }else if(readsex.equalsIgnoreCase("1")){
            btn_boy.setBackgroundResource(R.drawable.drawable_btn_rectangle_selected);
            btn_boy.setTextColor(getResources().getColor(R.color.white_color));
        }else if(readsex.equalsIgnoreCase("2")){
            btn_yq.setBackgroundResource(R.drawable.drawable_btn_rectangle_selected);
            btn_yq.setTextColor(getResources().getColor(R.color.white_color));
        }else if(readsex.equalsIgnoreCase("3")){
            btn_suspense.setBackgroundResource(R.drawable.drawable_btn_rectangle_selected);
            btn_suspense.setTextColor(getResources().getColor(R.color.white_color));
        }else if(readsex.equalsIgnoreCase("4")){
            btn_fantasy.setBackgroundResource(R.drawable.drawable_btn_rectangle_selected);
            btn_fantasy.setTextColor(getResources().getColor(R.color.white_color));
        }
    }

    @Override
    public void InitListener() {
        // Tapping the header closes the screen.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        changeaccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped, so only one account-change request is sent per
                // burst of clicks.
                if(FastClickUtility.isFastDoubleClick()){
                    return;
                }
                // Without stored user info the click does nothing and no request is sent.
                if (application.GetUserInfo(AppSettingActivity.this) == null){
                    return;
                }
                AsyncTask<Object, Object, ObjectParsing<ChangeAccountInfo>> asyncTask = new AsyncTask<Object, Object, ObjectParsing<ChangeAccountInfo>>() {

                    @Override
                    protected ObjectParsing<ChangeAccountInfo> doInBackground(Object... params) {
                        // The network call runs on the AsyncTask worker thread; its result goes to
                        // onPostExecute on the main thread.
                        return UserDataService.UserChangeAccount(AppSettingActivity.this);
                    }

                    @Override
                    protected void onPostExecute(ObjectParsing<ChangeAccountInfo> result) {
                        super.onPostExecute(result);
                        // A null result or a non-zero code is dropped with no message to the user.
                        if (result != null && result.getCode()==0){
                            // Both flags must equal 1 to open the popup. Example: NeedComfirm 1
                            // and IsTempUser 1 starts ChangeAccountPopUp with the parsed data
                            // under the extra "info"; NeedComfirm 1 with IsTempUser 0 goes
                            // straight to the login screen.
                            if (result.getData().getNeedComfirm() == 1 && result.getData().getIsTempUser() ==1){
                               Intent intent= new Intent(AppSettingActivity.this, ChangeAccountPopUp.class);
                                intent.putExtra("info", result.getData());
                                startActivity(intent);
                            }else{
                                helper.ShowUserLoginActivity();
                            }
                        }
                    }
                };
                asyncTask.execute();

            }
        });
        checkversion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FastClickUtility.isFastDoubleClick()){
                    return;
                }
                // Without a network the request is never started and a toast explains why.
                if (!NetUtility.isNetworkAvailable(AppSettingActivity.this)){
                    CustomToAst.ShowToast(AppSettingActivity.this, "当前无网络或者网络较差，无法检查新版本");
                    return;
                }
                AsyncTask<Object, Object, ObjectParsing<AppUpdateInfo>> asyncTask = new AsyncTask<Object, Object, ObjectParsing<AppUpdateInfo>>() {

                    @Override
                    protected ObjectParsing<AppUpdateInfo> doInBackground(Object... params) {
                        return UserDataService.GetAppUpdateInfo(AppSettingActivity.this);
                    }

                    @Override
                    protected void onPostExecute(ObjectParsing<AppUpdateInfo> result) {
                        super.onPostExecute(result);
                        // A null result shows the "no new version" toast, while a non-null result
                        // with a non-zero code shows nothing.
                        if (result!=null){
                            if (result.getCode()==0){
                                // HasUpdate 0 only shows the server's message. Any other value,
                                // such as 1, shows the same message and then passes UpdateURL to
                                // helper.ToUpdate.
                                if (result.getData().getHasUpdate()==0){
                                    CustomToAst.ShowToast(AppSettingActivity.this, result.getData().getUpdateMessage());
                                }else{
                                    CustomToAst.ShowToast(AppSettingActivity.this, result.getData().getUpdateMessage());
                                    helper.ToUpdate(result.getData().getUpdateURL());
                                }
                            }

                        }else{
                            CustomToAst.ShowToast(AppSettingActivity.this, "没有可以更新的新版本，谢谢您的关注");
                        }
                    }
                };
                asyncTask.execute();

            }
        });
        clearbookcache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is refused while an online book download is busy, so files in use are
                // not deleted under it.
                if (application.getIsOnLineBookDownloadBusy()){
                    CustomToAst.ShowToast(AppSettingActivity.this, "当前有书籍在下载,请稍候重试！");
                    return;
                }

                new AsyncTask<Object, Object, Boolean>() {
                    @Override
                    protected Boolean doInBackground(Object... params) {
                        try {
                            // Any exception here stops the remaining steps and is printed.
                            // The task then returns false, and true otherwise.
                            List<TagBooksInfo> bookinfo_lists = TagBooksInfo.GetBookInfoList(
                                    AppSettingActivity.this,0);
                            // Each book returned for argument 0 is marked as a failed download
                            // before the cache folder is deleted. An empty list skips the loop and
                            // deletion still goes ahead.
                            for (int i = 0; i < bookinfo_lists.size(); i++) {
                                TagBooksInfo info = bookinfo_lists.get(i);
                                TagBooksInfo.SetBookDownFail(AppSettingActivity.this,
                                        info.getBookID());
                            }
                            // "cache/book/" is appended directly to GetAppFold's result with no
                            // separator added between them.
                            String CacheDirPath=FileUtility.GetAppFold(AppSettingActivity.this)+"cache/book/";
                            File file=new File(CacheDirPath);
                            // deleteFile runs only when the folder exists; a missing folder is not
                            // treated as an error.
                            if (file.exists()){
                                FileUtility.deleteFile(file);
                            }
                            // clearCache runs here on the worker thread, so image disk and memory
                            // caches are wiped along with the book files.
                            clearCache();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                        return true;
                    }

                    @Override
                    protected void onPostExecute(Boolean result) {
                        super.onPostExecute(result);
                        if (result){
                            CustomToAst.ShowToast(AppSettingActivity.this, "清除本地下载书籍数据成功。");
                        }else{
                            CustomToAst.ShowToast(AppSettingActivity.this, "清除本地下载书籍数据失败。");
                        }
                        // The bookshelf refresh flag is set whether clearing succeeded or failed.
                        application.setBookshelfneedrefresh(true);
                    }
                }.execute();


            }
        });
        updateinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other rows, this one has no fast-click guard.
                helper.ShowUserUpdateActivity();
            }
        });

        // Each of the five preference buttons follows the same pattern: highlight itself, grey the
        // text and reset the background of the other four, store its code with setReadsex, then
        // show a toast saying the choice applies after a restart.
        btn_synthesis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_synthesis.setBackgroundResource(R.drawable.drawable_btn_rectangle_selected);
                btn_synthesis.setTextColor(getResources().getColor(R.color.white_color));
                btn_boy.setTextColor(getResources().getColor(R.color.color_999999));
                btn_yq.setTextColor(getResources().getColor(R.color.color_999999));
                btn_suspense.setTextColor(getResources().getColor(R.color.color_999999));
                btn_fantasy.setTextColor(getResources().getColor(R.color.color_999999));
                btn_boy.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                btn_yq.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                btn_suspense.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                btn_fantasy.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                // Code "0" matches the btn_synthesis branch in InitData.
                application.setReadsex("0");

                CustomToAst.ShowToast(AppSettingActivity.this, "设置成功，重启应用后生效");
            }
        });
        btn_boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_boy.setBackgroundResource(R.drawable.drawable_btn_rectangle_selected);
                btn_boy.setTextColor(getResources().getColor(R.color.white_color));
                btn_synthesis.setTextColor(getResources().getColor(R.color.color_999999));
                btn_yq.setTextColor(getResources().getColor(R.color.color_999999));
                btn_suspense.setTextColor(getResources().getColor(R.color.color_999999));
                btn_fantasy.setTextColor(getResources().getColor(R.color.color_999999));
                btn_synthesis.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                btn_yq.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                btn_suspense.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                btn_fantasy.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                // Code "1" matches the btn_boy branch in InitData.
                application.setReadsex("1");
                CustomToAst.ShowToast(AppSettingActivity.this, "设置成功，重启应用后生效");
            }
        });
        btn_yq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_yq.setBackgroundResource(R.drawable.drawable_btn_rectangle_selected);
                btn_yq.setTextColor(getResources().getColor(R.color.white_color));
                btn_synthesis.setTextColor(getResources().getColor(R.color.color_999999));
                btn_boy.setTextColor(getResources().getColor(R.color.color_999999));
                btn_suspense.setTextColor(getResources().getColor(R.color.color_999999));
                btn_fantasy.setTextColor(getResources().getColor(R.color.color_999999));
                btn_synthesis.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                btn_boy.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                btn_suspense.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                btn_fantasy.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                // Code "2" matches the btn_yq branch in InitData.
                application.setReadsex("2");
                CustomToAst.ShowToast(AppSettingActivity.this, "设置成功，重启应用后生效");
            }
        });
        btn_suspense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_suspense.setBackgroundResource(R.drawable.drawable_btn_rectangle_selected);
                btn_suspense.setTextColor(getResources().getColor(R.color.white_color));
                btn_synthesis.setTextColor(getResources().getColor(R.color.color_999999));
                btn_boy.setTextColor(getResources().getColor(R.color.color_999999));
                btn_yq.setTextColor(getResources().getColor(R.color.color_999999));
                btn_fantasy.setTextColor(getResources().getColor(R.color.color_999999));
                btn_synthesis.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                btn_boy.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                btn_yq.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                btn_fantasy.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                // Code "3" matches the btn_suspense branch in InitData.
                application.setReadsex("3");
                CustomToAst.ShowToast(AppSettingActivity.this, "设置成功，重启应用后生效");
            }
        });
        btn_fantasy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btn_fantasy.setBackgroundResource(R.drawable.drawable_btn_rectangle_selected);
                btn_fantasy.setTextColor(getResources().getColor(R.color.white_color));
                btn_synthesis.setTextColor(getResources().getColor(R.color.color_999999));
                btn_boy.setTextColor(getResources().getColor(R.color.color_999999));
                btn_yq.setTextColor(getResources().getColor(R.color.color_999999));
                btn_suspense.setTextColor(getResources().getColor(R.color.color_999999));
                btn_synthesis.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                btn_boy.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                btn_yq.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                btn_suspense.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                // Code "4" matches the btn_fantasy branch in InitData.
                application.setReadsex("4");
                CustomToAst.ShowToast(AppSettingActivity.this, "设置成功，重启应用后生效");
            }
        });


        // Repaints the pair so open looks selected, then stores true; the bookshelffirst field is
        // left unchanged.
        appsetting_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appsetting_open.setBackgroundResource(R.drawable.drawable_btn_rectangle_selected);
                appsetting_open.setTextColor(getResources().getColor(R.color.white_color));
                appsetting_close.setTextColor(getResources().getColor(R.color.color_999999));
                appsetting_close.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);
                LocalData.getInstance(AppSettingActivity.this).setbookshelffirst(true);


            }
        });
        appsetting_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores false first, then repaints the pair; both steps run on the main thread,
                // so the order has no visible effect.
                LocalData.getInstance(AppSettingActivity.this).setbookshelffirst(false);
                appsetting_close.setBackgroundResource(R.drawable.drawable_btn_rectangle_selected);
                appsetting_close.setTextColor(getResources().getColor(R.color.white_color));
                appsetting_open.setTextColor(getResources().getColor(R.color.color_999999));
                appsetting_open.setBackgroundResource(R.drawable.drawable_btn_rectangle_unselected);

            }
        });
    }


    /**
     * 注销广播
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in dealLogicBeforeInitUI.
        unregisterReceiver(mReceiver);
    }

    /**
     * Built when the activity object is constructed, so it is already non-null when
     * dealLogicBeforeInitUI registers it.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the login-success action closes the screen, and it is also the only action
            // added to the filter.
            if (intent.getAction().equalsIgnoreCase("android.intent.action.user_userloginsuccess")){
                finish();
            }
        }
    };

    /**
     * Clears both the disk and memory caches of the shared ImageLoader instance. It is called from
     * the cache-clearing task's worker thread.
     */
    public void clearCache() {
        ImageLoader.getInstance().clearDiskCache();
        ImageLoader.getInstance().clearMemoryCache();
    }



}
