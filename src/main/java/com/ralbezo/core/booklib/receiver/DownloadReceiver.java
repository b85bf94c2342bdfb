/*
 * Handles the system download-complete broadcast. It finds the stored download record by task ID
 * and marks it as succeeded or failed. It fills in the file name, path, type and size from the
 * downloaded file, saves the record, and broadcasts a status update. For APK files it also reads
 * the package name from the archive and starts the system installer.
 */
package com.ralbezo.core.booklib.receiver;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.ralbezo.core.booklib.entity.ApkInfo;
import com.ralbezo.core.booklib.entity.DownInfo;
import com.ralbezo.core.booklib.utility.Constant;
import com.ralbezo.core.booklib.utility.CustomToAst;
import com.ralbezo.core.booklib.utility.FileUtility;
import com.ralbezo.core.booklib.utility.LeDuUtility;
import com.ralbezo.core.booklib.utility.LogUtility;
import com.ralbezo.core.booklib.utility.download.DownloadManagerPro;

import java.io.File;

public class DownloadReceiver extends BroadcastReceiver {
    public DownloadReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            long taskid = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // A missing extra gives the -1 default; that value and a zero ID are both filtered out
            // here, so only positive task IDs reach the record lookup.
            if (taskid > 0) {

                InstallAPK(context, taskid);
            }

        }
    }

    @TargetApi(11)
    private Uri GetDownloadFileURI(DownloadManager dm, long taskid) {
        return dm.getUriForDownloadedFile(taskid);
    }

    @TargetApi(9)
    private void InstallAPK(Context context, long taskid) {
        try {
            DownInfo info = DownInfo.getDownInfoByTaskID(context, String.valueOf(taskid));
            if (info != null) {
                // Success is set first; only the null content URI branch below changes it to error
                // before saving and returning.
                info.setStatus(Constant.Status_DownStatus_DownSuccess);//下载完成
                DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                String fileExt = "";
                DownloadManagerPro dManagerPro = new DownloadManagerPro(dManager);
                Uri fileUri = null;
                // 下载失败时系统也发完成广播：只有下载成功的任务取得到文件的content地址
                Uri contentUri = GetDownloadFileURI(dManager, taskid);
                // Saving before the return keeps the record marked as failed. No status broadcast
                // is sent on this path.
                if (contentUri == null) {
                    info.setStatus(Constant.Status_DownStatus_DownError);
                    info.UpdateElement(context);
                    return;
                }

                // The on-disk path comes from the download manager's file name for this task.
                // Below API 24, this file URI is what the installer receives.
                fileUri = Uri.fromFile(new File(dManagerPro.getFileName(taskid)));
                try {

                    FileUtility.getURLFileName2(fileUri.getPath());
                    String filePath = fileUri.getPath();
                    File file = new File(filePath);
                    // If the file is missing, the record keeps its earlier name and type and
                    // fileExt stays empty, so the APK check below can still match on the stored
                    // file type.
                    if (file.exists()) {
                        info.setName(file.getName());
                        fileExt = FileUtility.getFileExt(file.getName());
                        info.setLocalpath(filePath);
                        info.setFiletype(fileExt);
                        info.setFilesize(String.valueOf(file.length()));
                        CustomToAst.ShowToast(context, info.getName() + "已经下载完成");
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // The record is saved whether or not the file block succeeded. Listeners of the
                // custom action then receive the task ID as a string together with the success
                // status.
                info.UpdateElement(context);
                LogUtility.e("downupdate","finish");
                Intent intent = new Intent("android.intent.action.down_downstatusupdate");
                intent.putExtra("data", String.valueOf(taskid));
                intent.putExtra("status", Constant.Status_DownStatus_DownSuccess);
                context.sendBroadcast(intent);


                // Either the stored type or the newly derived extension counts, and the comparison
                // ignores case, so "APK" also matches.
                if (info.getFiletype().equalsIgnoreCase("apk") || fileExt.equalsIgnoreCase("apk")) {
                    ApkInfo apkInfo = LeDuUtility.getApkInfo(context, fileUri.getPath());
                    if (apkInfo != null) {

                        info.setPackageName(apkInfo.getPackageName());
                        // A second save is needed because the first one ran before the package
                        // name was known. ApkInstallReceiver later looks records up by this name.
                        info.UpdateElement(context);
                    }
                    if (dManager != null && fileUri != null) {
                        Intent installintent = new Intent(Intent.ACTION_VIEW);
                        // NEW_TASK is required because a receiver's context is not an activity.
                        // The read grant lets the installer open the content URI.
                        installintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // Android 7起不能把file地址交给别的应用，安装器读下载管理器的content地址
                        installintent.setDataAndType(Build.VERSION.SDK_INT >= 24 ? contentUri : fileUri, "application/vnd.android.package-archive");
                        context.startActivity(installintent);
                    }


                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
