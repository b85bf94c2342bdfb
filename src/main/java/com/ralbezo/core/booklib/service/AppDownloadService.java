/*
 * Acts on download-notification commands sent as start intents. It reads an action code, task id
 * and status from the extras. Through the ad SDK's global download controller, it then hides the
 * notification, changes the download status, or removes the task.
 */
package com.ralbezo.core.booklib.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ralbezo.core.booklib.utility.ad.TTAdManagerHolder;
import com.bytedance.sdk.openadsdk.TTGlobalAppDownloadController;

public class AppDownloadService extends Service {
    public AppDownloadService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Any bind attempt throws, so only start requests reach this service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleIntent(Intent intent) {
        // A null intent, or a null controller below, ends the request with nothing done.
        if (intent == null) return;
        //操作类型
        int operateAction =
                intent.getIntExtra("action", 0);
        //下载任务的id
        long id =
                intent.getLongExtra("id", -1L);
        //下载状态
        int internalStatusKey =
                intent.getIntExtra("internalStatusKey", -1);

        TTGlobalAppDownloadController downloadController =
                TTAdManagerHolder.get().getGlobalAppDownloadController(getApplicationContext());
        if (downloadController == null) return;

        // Missing extras default to action 0, id -1 and status -1, so an intent with no extras
        // just hides notification -1. Codes outside 0 to 4 are ignored. For example, action 3 with
        // id 42 cancels notification 42 and then applies the status to task 42.
        switch (operateAction) {
            case 0:
                //隐藏通知
                hideNotification(id);
                break;
            case 1:
            case 2:
                //更改下载状态
                downloadController.changeDownloadStatus(internalStatusKey, id);
                break;
            case 3:
                //隐藏通知并更改下载状态
                hideNotification(id);
                downloadController.changeDownloadStatus(internalStatusKey, id);
                break;
            case 4:
                //删除下载任务
                downloadController.removeDownloadTask(id);
                hideNotification(id);
                break;
        }
    }

    /**
     * 关闭通知栏notify
     *
     * @param notifyId
     */
    private void hideNotification(long notifyId) {
        NotificationManager manager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager == null) return;
        // The notification id is the download id narrowed to int, which keeps only its low 32
        // bits.
        manager.cancel((int) notifyId);
    }
}
