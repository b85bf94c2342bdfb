/*
 * Plain stand-in for the WeChat SDK, which can't be had here. WeChat can't be reached, so every
 * request ends as cancelled by the user: sendReq starts the app's own <package>.wxapi.WXEntryActivity
 * with a cancelled answer, as WeChat would start it with its answer, and handleIntent reads that
 * answer back for the activity.
 */
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * The link {@link WXAPIFactory} makes.
 */
class CancellingWXAPI implements IWXAPI {
    private static final String TAG = "CancellingWXAPI";
    private static final String EXTRA_TYPE = "wxapi_resp_type";
    private static final String EXTRA_ERR_CODE = "wxapi_resp_err_code";
    private static final String EXTRA_STATE = "wxapi_resp_state";

    private final Context context;

    CancellingWXAPI(Context context) {
        this.context = context;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
        intent.putExtra(EXTRA_TYPE, req.getType());
        intent.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
        if (req instanceof SendAuth.Req) {
            intent.putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            Log.w(TAG, "no WXEntryActivity to answer: " + e);
            return false;
        }
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
            return false;
        }
        int type = intent.getIntExtra(EXTRA_TYPE, 0);
        BaseResp resp;
        if (type == SendAuth.TYPE) {
            SendAuth.Resp authResp = new SendAuth.Resp();
            authResp.state = intent.getStringExtra(EXTRA_STATE);
            resp = authResp;
        } else {
            resp = new TypedResp(type);
        }
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
        handler.onResp(resp);
        return true;
    }

    /**
     * An answer to a request of any other type (such as a share).
     */
    private static class TypedResp extends BaseResp {
        private final int type;

        TypedResp(int type) {
            this.type = type;
        }

        @Override
        public int getType() {
            return type;
        }
    }
}
