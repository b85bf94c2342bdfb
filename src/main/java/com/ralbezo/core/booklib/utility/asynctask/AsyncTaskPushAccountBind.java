package com.ralbezo.core.booklib.utility.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.ralbezo.core.booklib.parser.BaseParsing;
import com.ralbezo.core.booklib.parser.ObjectParsing;
import com.ralbezo.core.booklib.webservice.UserDataService;

/**
 * 推送账号绑定：把推送通道给本机的 id 绑定到当前用户。
 * <p>
 * Executed with two parameters: the push channel name ("getuiv2", "xiaomiv2"...) and the id that
 * channel gave this device. The result is only logged; a failed bind is tried again the next
 * time the channel hands out its id.
 */
public class AsyncTaskPushAccountBind extends AsyncTask<String, Object, ObjectParsing<BaseParsing>> {

    private static final String TAG = "PushAccountBind";

    private final Context ctx;
    private String pushname = "";
    private String pushid = "";

    public AsyncTaskPushAccountBind(Context context) {
        this.ctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    protected ObjectParsing<BaseParsing> doInBackground(String... params) {
        if (params == null || params.length < 2 || params[0] == null || params[1] == null
                || params[0].trim().length() == 0 || params[1].trim().length() == 0) {
            return null;
        }
        pushname = params[0].trim();
        pushid = params[1].trim();
        return UserDataService.UserBindPushAccount(ctx, pushname, pushid);
    }

    @Override
    protected void onPostExecute(ObjectParsing<BaseParsing> result) {
        super.onPostExecute(result);
        if (result == null) {
            Log.w(TAG, "push account not bound: " + (pushname.length() == 0 ? "no push id" : "request failed"));
        } else if (result.getCode() == 0) {
            Log.i(TAG, "push account bound: " + pushname + " " + pushid);
        } else {
            Log.w(TAG, "push account not bound (" + result.getCode() + "): " + result.getMessage());
        }
    }
}
