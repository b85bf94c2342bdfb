/*
 * Reacts to package-installed broadcasts by taking the package name from the intent's data and
 * looking up the stored download record for it. If that record has a non-empty push ID, the method
 * returns early. Otherwise it runs to the end. Any exception is printed rather than thrown.
 */
package com.ralbezo.core.booklib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralbezo.core.booklib.entity.DownInfo;

public class ApkInstallReceiver extends BroadcastReceiver {
    public ApkInstallReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {// 应用安装
            try {
                String packageName = intent.getData().getSchemeSpecificPart();
                if (packageName != null && !packageName.equalsIgnoreCase("")) {
                    // pushID starts empty, so a missing record is handled the same as a record
                    // with no push ID.
                    String pushID = "";
                    DownInfo downInfo = DownInfo.GetDownInfoByPackageName(context, packageName);
                    if (downInfo != null) {
                        downInfo.getDownType();
                        pushID = downInfo.getPushid();
                    }
                    if (!pushID.equalsIgnoreCase("")) {
                        return;
                    }

                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
}
