/*
 * Lists the fonts available to the reader, downloads a chosen font archive and unpacks it, and
 * records the chosen font as the reader's typeface path. Font data comes from the LocalData cache
 * when the cache is non-empty, and from UserDataService otherwise. Both sources are posted to the
 * callback Handler, which calls DisplayUI on the main thread. The adapter is given the same
 * handler, and the handler sends button clicks to FontButtonClick with a row position.
 * FontButtonClick either switches the in-use font or starts one ThinDownloadManager download whose
 * callbacks update that row through UpdateDownloadProgress. On destroy, the in-use row is written
 * back to Config and a read-setting update broadcast is sent.
 */
package com.ralbezo.core.booklib.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbezo.core.R;
import com.ralbezo.core.booklib.adapter.FontAdapter;
import com.ralbezo.core.booklib.base.BaseActivity;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.entity.user.FontItem;
import com.ralbezo.core.booklib.parser.ListObjectParsing;
import com.ralbezo.core.booklib.read.Config;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FileUtility;
import com.ralbezo.core.booklib.utility.NetUtility;
import com.ralbezo.core.booklib.utility.StringUtility;
import com.ralbezo.core.booklib.utility.ZipUtility;
import com.ralbezo.core.booklib.utility.download.thin.DownloadRequest;
import com.ralbezo.core.booklib.utility.download.thin.DownloadStatusListener;
import com.ralbezo.core.booklib.utility.download.thin.ThinDownloadManager;
import com.ralbezo.core.booklib.webservice.UserDataService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipException;

public class FontManageActivity extends BaseActivity {

    private TextView center_title;
    private RelativeLayout header;
    /**
     * Cleared both by onWindowFocusChanged and by DisplayUI, so a list that is already displayed
     * is not loaded a second time on focus.
     */
    private Boolean isload = true;
    private FontAdapter fontadatper = null;
    private ListView lv_fontlist = null;
    /**
     * Lets only one download run at a time; it is set when a request is made and cleared by each
     * completion or failure path, or when the request is not accepted.
     */
    private Boolean isbusydownload = false;
    /**
     * The row that the running download belongs to; the download callbacks read this instead of
     * capturing their own position.
     */
    private Integer currentdownloadpos = 0;

    @Override
    public void initParam(Bundle param) {
        isSetStatusBar = true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_fontmanage;
    }

    @Override
    public void dealLogicBeforeInitUI() {

    }

    @Override
    public void InitUI() {
        header = (RelativeLayout) findViewById(R.id.header);
        center_title = (TextView) findViewById(R.id.center_title);
        lv_fontlist = (ListView) findViewById(R.id.list);
    }

    @Override
    public void InitData() {
        center_title.setText(getResources().getString(R.string.activity_fontmanage_title));

        // A cached list is used only when it holds at least one item; an empty or null cache goes
        // to the server.
        List<FontItem> tempfontlist = LocalData.getInstance(this).GetFontItemList(FontManageActivity.this);
        if (tempfontlist != null && tempfontlist.size() > 0) {
            Message msg = new Message();
            msg.what = Constant.Msg_Activity_PageDataLoad;
            msg.obj = tempfontlist;
            callback.sendMessage(msg);
        } else {
            // A failed fetch, or a reply with null data, posts nothing, so the list stays empty
            // and DisplayUI is not called.
            new AsyncTask<Object, Object, ListObjectParsing<FontItem>>() {
                @Override
                protected ListObjectParsing<FontItem> doInBackground(Object... params) {
                    return UserDataService.GetFontList(FontManageActivity.this);
                }

                @Override
                protected void onPostExecute(ListObjectParsing<FontItem> result) {
                    super.onPostExecute(result);
                    // The reply is posted to the handler instead of being shown directly, so both
                    // the cache path and the server path reach DisplayUI the same way.
                    if (result != null && result.getData() != null) {
                        Message msg = new Message();
                        msg.what = Constant.Msg_Activity_PageDataLoad;
                        msg.obj = result.getData();
                        callback.sendMessage(msg);
                    }
                }
            }.execute();
        }
    }

    @Override
    public void InitListener() {
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The adapter is null when no list was ever displayed, and then nothing is written to
        // Config.
        if(fontadatper!=null) {
            List<FontItem> lst = fontadatper.GetDataList();
            if(lst!=null && lst.size()>0) {
                // The loop stops at the first in-use row. Row 0 is the system entry inserted by
                // DisplayUI, so it maps to "mobiledefault"; for example, in-use row 2 stores that
                // row's font name.
                for(int i=0;i<lst.size();i++) {
                    if(lst.get(i).getInUse()) {
                        String filename = "mobiledefault";
                        if(i>0) {
                            filename = lst.get(i).getFontName();
                        }
                        Config.getInstance().setTypefacePath(filename);
                        // Broadcasts the read-setting update action so that receivers registered
                        // for it can apply the stored typeface path.
                        Intent localIntent = new Intent("android.intent.action.read_updatereadsetting");
                        FontManageActivity.this.sendBroadcast(localIntent);
                        break;
                    }
                }
            }
        }
        super.onDestroy();
    }


    /**
     * Called only from the handler, so it always runs on the main thread even when the list came
     * from the background task.
     */
    private void DisplayUI(List<FontItem> lst){
        isload = false;
        if(lst==null){
            lst = new ArrayList<>();
        }
        // The list is stored before the system entry is added at index 0 and before the per-item
        // flags are set.
        LocalData.getInstance(FontManageActivity.this).SetFontItemList(FontManageActivity.this, lst);

        FontItem sysfont = new FontItem();
        sysfont.setDisplayName("系统默认");
        sysfont.setHasDown(true);
        String defaultfontpath = Config.getInstance().getTypefacePath();
        // An empty path or "mobiledefault" marks the system entry as in use; any other path leaves
        // it unmarked.
        if(defaultfontpath.equalsIgnoreCase("") || defaultfontpath.equalsIgnoreCase("mobiledefault")){
            // 正在使用
            sysfont.setInUse(true);
        }

        for(FontItem temp : lst){
            // Items without a font URL skip both checks, so their download and in-use flags stay
            // as they were received.
            if(StringUtility.isNotNull(temp.getFontUrl())){
                // A font counts as downloaded when the file named by its font name exists in the
                // app folder's "font/" directory.
                String tempfile = FileUtility.GetAppFold(FontManageActivity.this) + "font/" + temp.getFontName();
                if(new File(tempfile).exists())
                {
                    temp.setHasDown(true);
                }
                // The in-use match compares the font name with the whole stored typeface path,
                // ignoring case.
                if(temp.getFontName().equalsIgnoreCase(defaultfontpath)){
                    // 正在使用
                    temp.setInUse(true);
                }
            }
        }
        // Putting the system entry first moves every server item down by one index, which
        // onDestroy depends on.
        lst.add(0,sysfont);

        // The adapter is created once; later calls replace its data and refresh it.
        if(fontadatper == null){
            fontadatper = new FontAdapter(FontManageActivity.this,lv_fontlist,callback);
            fontadatper.SetDataList(lst);
            lv_fontlist.setAdapter(fontadatper);
        }else{
            fontadatper.SetDataList(lst);
            fontadatper.notifyDataSetChanged();
        }
    }

    /**
     * Changes both the item's download flag and its row button. percent is used only while
     * downloading; for example status OnDownload with percent 42 shows the downloading label
     * followed by "42%".
     */
    private void UpdateDownloadProgress(final int postion, final int status, final int percent){
        if(fontadatper == null){
            CustomToAst.ShowToast(FontManageActivity.this,"尚未设置数据，请稍后");
            return;
        }
        FontItem info = (FontItem)fontadatper.getItem(postion);
        if(info == null){
            CustomToAst.ShowToast(FontManageActivity.this,"数据出错，请稍后再试");
            return;
        }
        FontAdapter.ViewHolder holder = fontadatper.getItemViewHolder(postion);
        // The background is reset to style 1 for every status, which drops any in-use styling on
        // this row.
        holder.fontactionbtn.setBackgroundResource(R.drawable.clickbtn_style1_selector);
        switch (status){
            case Constant.Status_DownStatus_OnDownload:{
                info.setHasDown(false);
                holder.fontactionbtn.setText("正在下载 " + String.valueOf(percent) +"%");
                break;
            }
            case Constant.Status_DownStatus_DownError:{
                info.setHasDown(false);
                holder.fontactionbtn.setText("开始下载");
                break;
            }
            case Constant.Status_DownStatus_DownSuccess:{
                info.setHasDown(true);
                holder.fontactionbtn.setText("点击使用");
                break;
            }
            // Unknown status values change only the background.
            default:{
            }
            break;
        }
    }

    /**
     * Reached through the handler when the adapter sends Msg_FontManage_ButtonClick with a row
     * position.
     */
    private void FontButtonClick(final int postion){
        if(fontadatper == null){
            CustomToAst.ShowToast(FontManageActivity.this,"尚未设置数据，请稍后");
            return;
        }
        FontItem info = (FontItem)fontadatper.getItem(postion);
        if(info == null){
            CustomToAst.ShowToast(FontManageActivity.this,"数据出错，请稍后再试");
            return;
        }
        // Clicking the font already in use does nothing.
        if(info.getInUse()){
            // 已经在使用了，直接退出
            return;
        }
        // A downloaded font is switched to at once with no network access; fonts not yet
        // downloaded go to the download branch.
        if(info.getHasDown()){
            List<FontItem> lst = fontadatper.GetDataList();
            // Every row marked in use is cleared and its button reset before the clicked row is
            // marked, so at most one row ends up in use.
            for(int i=0;i<lst.size();i++){
                if(lst.get(i).getInUse()){
                    lst.get(i).setInUse(false);
                    FontAdapter.ViewHolder tempHolder = fontadatper.getItemViewHolder(i);
                    tempHolder.fontactionbtn.setText("已经下载");
                    tempHolder.fontactionbtn.setBackgroundResource(R.drawable.clickbtn_style1_selector);
                }
            }
            // 使用当前的字体
            info.setInUse(true);
            FontAdapter.ViewHolder holder = fontadatper.getItemViewHolder(postion);
            String tempfile = FileUtility.GetAppFold(FontManageActivity.this) + "font/" + info.getFontName();
            // Here the stored typeface path is the full file path under "font/", while onDestroy
            // later writes the font name or "mobiledefault".
            Config.getInstance().setTypefacePath(tempfile);
            holder.fontactionbtn.setText("正在使用");
            holder.fontactionbtn.setBackgroundResource(R.drawable.clickbtn_style4_selector);
        }else{
            // A second download request is refused while one is running, and the running one
            // continues.
            if(isbusydownload){
                // 正在下载中，提示一下
                CustomToAst.ShowToast(FontManageActivity.this,"正在下载中，请稍后再操作");
                return;
            }
            if(!NetUtility.isNetworkAvailable(FontManageActivity.this)){
                CustomToAst.ShowToast(FontManageActivity.this,"没有连接到网络或者网络信号不好，请稍后再试");
                return;
            }
            isbusydownload = true;
            // The position is recorded before the request is built so that its callbacks update
            // the right row.
            currentdownloadpos = postion;
            // 开始下载资源文件
            Uri downloadUri = Uri.parse(info.getFontUrl());
            // The archive is saved under the file name taken from the URL, which can differ from
            // the font name checked after unpacking.
            final Uri destinationUri = Uri.parse(FileUtility.GetAppFold(FontManageActivity.this) + "font/" + FileUtility.getURLFileName2(info.getFontUrl()));
            // The request is retried twice with a five-second wait (5000 ms) between attempts.
            DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                    .setDestinationURI(destinationUri)
                    .setPriority(DownloadRequest.Priority.HIGH)
                    .setRetryAttempts(2)
                    .setRetryWaitInterval(TimeUnit.SECONDS.toMillis(5))
                    .setDownloadListener(new DownloadStatusListener() {
                        @Override
                        public void onDownloadComplete(int id, String message, String filePath) {
                            // The archive is unpacked into the font directory and then deleted;
                            // unpack errors are only printed, and the existence check below
                            // decides the outcome.
                            try {
                                File f = new File(destinationUri.getPath());
                                ZipUtility.upZipFile(f, FileUtility.GetAppFold(FontManageActivity.this)+"font/");
                                f.delete();
                            } catch (ZipException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // 检查是否存在
                            File fontfile = new File(FileUtility.GetAppFold(FontManageActivity.this) + "font/" + info.getFontName());
                            // Success is judged by whether the unpacked font file exists, not by
                            // the download callback alone, so an archive without that file reports
                            // failure.
                            if(fontfile.exists()){
                                UpdateDownloadProgress(currentdownloadpos, Constant.Status_DownStatus_DownSuccess, 0);
                                isbusydownload = false;
                                // 下载成功
                                CustomToAst.ShowToast(FontManageActivity.this,"下载字体完成，可以设置字体");
                            }else{
                                UpdateDownloadProgress(currentdownloadpos,Constant.Status_DownStatus_DownError,0);
                                isbusydownload = false;
                                // 下载失败
                                CustomToAst.ShowToast(FontManageActivity.this,"下载字体失败了，请稍后再试");
                            }
                        }
                        @Override
                        public void onDownloadFailed(int id, String error, int errorCode, String message) {
                            UpdateDownloadProgress(currentdownloadpos,Constant.Status_DownStatus_DownError,0);
                            isbusydownload = false;
                            // 下载失败
                            CustomToAst.ShowToast(FontManageActivity.this,"下载字体失败了，请稍后再试");
                        }
                        @Override
                        public void onProgress(int id, String url, long total, long progress, int percent) {
                            UpdateDownloadProgress(currentdownloadpos,Constant.Status_DownStatus_OnDownload,percent);
                        }
                    });
            // A new manager is created for each request, and cancelAll is called on that new
            // manager before the request is added.
            ThinDownloadManager tempdownload = new ThinDownloadManager();
            tempdownload.cancelAll();
            // A positive id from add means the request was accepted; otherwise the busy flag is
            // cleared at once because no callback will clear it.
            if (tempdownload.add(downloadRequest) > 0) {
                CustomToAst.ShowToast(FontManageActivity.this, "开始下载字体，请稍后");
            } else {
                CustomToAst.ShowToast(FontManageActivity.this, "无法开始下载字体，请等待");
                isbusydownload = false;
            }
        }
    }

    /**
     * Serves as the main-thread entry point for list data from InitData and for row clicks sent by
     * the adapter.
     */
    private Handler callback = new Handler() {
        public void handleMessage(Message msg) {
            switch(msg.what){
                case Constant.Msg_Activity_PageDataLoad:{
                    DisplayUI((List<FontItem>)msg.obj);
                    break;
                }
                case Constant.Msg_FontManage_ButtonClick:{
                    // msg.obj must be an Integer row position; the unchecked casts here rely on
                    // each sender posting the matching type.
                    FontButtonClick((Integer)msg.obj);
                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // As in the feedback screen, the list is loaded only on the first focus gain, unless
            // DisplayUI has already cleared isload.
            if (isload) {
                isload = false;
                InitData();
            }
        }
    }

}
