/*
 * Plain stand-in for Huawei's push agent (HMS), which can't be had here. This device has no HMS:
 * every push request is answered, on the main thread, with a failure return code, and no token
 * or message is ever delivered.
 */
package com.ralbezo.core.booklib.utility.push.huawei;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ralbezo.core.booklib.utility.push.huawei.handler.EnableReceiveNormalMsgHandler;
import com.ralbezo.core.booklib.utility.push.huawei.handler.EnableReceiveNotifyMsgHandler;
import com.ralbezo.core.booklib.utility.push.huawei.handler.GetPushStateHandler;
import com.ralbezo.core.booklib.utility.push.huawei.handler.GetTokenHandler;
import com.ralbezo.core.booklib.utility.push.huawei.handler.QueryAgreementHandler;

/**
 * Entry point of the push agent; {@link #init} comes before any {@link Push} call.
 */
public final class HMSAgent {
    /** Return code when a request is made before {@link #init}. */
    private static final int RESULT_NOT_INITIALISED = -1;
    /** Return code when HMS is not on the device, so the request can't be carried out. */
    private static final int RESULT_NO_HMS = -2;

    private static Application application;

    private HMSAgent() {
    }

    /** Initialises the agent with the application. */
    public static void init(Application app) {
        application = app;
    }

    /** The code every request is answered with at this point. */
    private static int currentResult() {
        return application == null ? RESULT_NOT_INITIALISED : RESULT_NO_HMS;
    }

    /** Delivers an answer on the main thread, as the agent's answers arrive. */
    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * Push requests.
     */
    public static final class Push {
        private Push() {
        }

        public static void getToken(final GetTokenHandler handler) {
            final int rtnCode = currentResult();
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(rtnCode);
                }
            });
        }

        public static void getPushState(final GetPushStateHandler handler) {
            final int rtnCode = currentResult();
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(rtnCode);
                }
            });
        }

        public static void enableReceiveNormalMsg(boolean enable, final EnableReceiveNormalMsgHandler handler) {
            final int rtnCode = currentResult();
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(rtnCode);
                }
            });
        }

        public static void enableReceiveNotifyMsg(boolean enable, final EnableReceiveNotifyMsgHandler handler) {
            final int rtnCode = currentResult();
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(rtnCode);
                }
            });
        }

        public static void queryAgreement(final QueryAgreementHandler handler) {
            final int rtnCode = currentResult();
            post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(rtnCode);
                }
            });
        }
    }
}
