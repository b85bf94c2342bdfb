/*
 * Starts device push registration: getpushconfig maps the device brand to a provider name and
 * starts at most one vendor channel (huawei, xiaomi, vivo or oppo) when the application's switch
 * for it is on, then starts the Getui channel. Vendor switches, ids and keys come from
 * CustumApplication, so the context's application object must be that class. The vivo and oppo
 * paths are asynchronous: once their SDK reports a registration id, AccountBind sends it on with a
 * channel label such as "vivov2" or "oppov2", and the channel is tagged "v2". Most other SDK
 * callbacks only log their result codes under TAG.
 */
package com.ralbezo.core.booklib.utility;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.ralbezo.core.booklib.base.CustumApplication;
import com.ralbezo.core.booklib.service.GetuiIntentService;
import com.ralbezo.core.booklib.service.GetuiPushService;
import com.ralbezo.core.booklib.utility.asynctask.AsyncTaskPushAccountBind;
import com.ralbezo.core.booklib.utility.push.huawei.HMSAgent;
import com.ralbezo.core.booklib.utility.push.huawei.handler.EnableReceiveNormalMsgHandler;
import com.ralbezo.core.booklib.utility.push.huawei.handler.EnableReceiveNotifyMsgHandler;
import com.ralbezo.core.booklib.utility.push.huawei.handler.GetPushStateHandler;
import com.ralbezo.core.booklib.utility.push.huawei.handler.GetTokenHandler;
import com.ralbezo.core.booklib.utility.push.huawei.handler.QueryAgreementHandler;
import com.coloros.mcssdk.callback.PushAdapter;
import com.coloros.mcssdk.mode.SubscribeResult;
import com.igexin.sdk.PushManager;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.Arrays;
import java.util.List;

/**
 * Has only static members and one constant, so this class keeps no state of its own between calls.
 */
public class PushUtility {
    /**
     * Log tag shared by every callback below; every result is logged at error level, whether it
     * reports success or failure.
     */
    public static final String TAG = "PushUtility";
    /**
     * The provider string is compared case-insensitively, so "HUAWEI" and "huawei" both take the
     * first branch. A provider that matches no branch skips all vendor setup but still reaches
     * Getui.
     */
    public static void getpushconfig(Context context) {
        try{
            String brand = DeviceUtility.getDeviceBrand();
            String pushprovider = LeDuUtility.getpushprovider(brand);
            // The cast requires the application object to be a CustumApplication; otherwise a
            // ClassCastException goes to the catch below and no channel, Getui included, is
            // started.
            CustumApplication application =(CustumApplication) context.getApplicationContext();
            //huawei
            if(pushprovider.equalsIgnoreCase("huawei")){
                if (application.isopenhuaweipush(context)){
                    // Always passes true here, so the Huawei receive switches are turned on
                    // whenever this channel is enabled in the application.
                    InitHWPush(context,true);
                }
            }
            //xiaomi
            else if(pushprovider.equalsIgnoreCase("xiaomi")){
                if(application.isopenxiaomipush(context)){
                    // Id and key are read only when the xiaomi switch is on, and they are handed
                    // unchanged to MiPushClient.registerPush.
                    String appid = application.GetMiPushAppId(context);
                    String appkey = application.GetMiPushKey(context);
                    InitMiPush(context,appid,appkey);
                }
            }
            //vivo
            else if(pushprovider.equalsIgnoreCase("vivo")){
                if(application.isopenvivopush(context)){
                    InitViVoPush(context);
                }
            }
            //oppo
            else  if(pushprovider.equalsIgnoreCase("oppo")){
                if(application.isopenoppopush(context)){
                    String appkey = application.GetOppoPushKey(context);
                    String appsecret = application.GetOppoPushSecret(context);
                    InitOppoPush(context,appkey,appsecret);
                }
            }
            // Runs after whichever vendor branch was taken, so Getui starts alongside the vendor
            // channel, or alone when no vendor matches or its switch is off.
            InitGetuiPush(context);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }
    //执行推送AccountBind
    public static void AccountBind(Context context,String p1,String p2){
        AsyncTaskPushAccountBind taskPushAccountBind = new AsyncTaskPushAccountBind(context);
        // From Honeycomb on, plain execute() queues tasks on a single serial executor, so the
        // thread pool is used to keep this bind from waiting behind other AsyncTasks. Older
        // versions take execute() directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            taskPushAccountBind.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, p1, p2);
        } else {
            taskPushAccountBind.execute(p1, p2);
        }
    }
    //小米推送
    public static void InitMiPush(Context context,String appid,String appkey){

        MiPushClient.registerPush(context,appid,appkey);
    }
    //个推推送
    private static void InitGetuiPush(Context context){

        // initialize is called before registerPushIntentService, with GetuiPushService as the push
        // service and GetuiIntentService as the intent service.
        PushManager.getInstance().initialize(context, GetuiPushService.class);
        PushManager.getInstance().registerPushIntentService(context, GetuiIntentService.class);
    }
    //华为推送
    private static void InitHWPush(Context context,boolean isopenpush){

        // HMSAgent is initialized with the Application before any HMSAgent.Push call. Each call
        // that follows starts a request whose handler only logs rtnCode, so nothing here waits for
        // or checks the results.
        HMSAgent.init((Application) context.getApplicationContext());
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                Log.e(TAG, "get token: end" + " code=" + rtnCode);
            }
        });
        // 查询push通道状态
        HMSAgent.Push.getPushState(new GetPushStateHandler() {
            @Override
            public void onResult(int rtnCode) {
                Log.e(TAG, "getPushState:end"+ " code=" + rtnCode);
            }
        });

        // 启用或停用接收“普通通知”消息。value: true/false。
        HMSAgent.Push.enableReceiveNormalMsg(isopenpush, new EnableReceiveNormalMsgHandler() {
            @Override
            public void onResult(int rtnCode) {
                Log.e(TAG, "enableReceiveNormalMsg:end"+ " code=" + rtnCode);
            }
        });

        // 启用或停用接收“展示通知”消息。true：启用接收；false：停用接收。
        HMSAgent.Push.enableReceiveNotifyMsg(isopenpush, new EnableReceiveNotifyMsgHandler() {
            @Override
            public void onResult(int rtnCode) {
                Log.e(TAG, "enableReceiveNotifyMsg:end"+ " code=" + rtnCode);
            }
        });

        // 查询push通道是否已接受过协议
        HMSAgent.Push.queryAgreement(new QueryAgreementHandler() {
            @Override
            public void onResult(int rtnCode) {
                Log.e(TAG, "queryAgreement:end"+ " code=" + rtnCode);
            }
        });
    }

    //VIVO Push
    private static  void InitViVoPush(final Context context){

        // initialize() runs before isSupport() is checked; the turnOnPush result arrives later
        // through the listener.
        PushClient.getInstance(context).initialize();
        if (PushClient.getInstance(context).isSupport()){
            PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // A state of 0 counts as success; any other value is only logged, and then no
                    // id is read and nothing is bound.
                    if (state != 0) {
                        Log.e(TAG, "打开push异常[" + state + "]");
                    } else {
                        // The id is read only after a successful turnOnPush and is passed to
                        // AccountBind and logged as returned, with no empty check here.
                        String regId = PushClient.getInstance(context).getRegId();

                        //调用sdk的turnOnPush后，可通过此方法获取 regId
                        AccountBind(context,"vivov2",regId);
                        //进行标签设置:
                        PushClient.getInstance(context).setTopic("v2", new IPushActionListener() {
                            @Override
                            public void onStateChanged(int state) {
                                if (state != 0) {
                                    Log.e(TAG, "设置标签异常[" + state + "]");
                                } else {
                                    Log.e(TAG, "设置标签成功");
                                }
                            }
                        });

                        Log.e(TAG, "regid====" + regId);
                        Log.e(TAG, "打开push成功");
                    }
                }
            });
        }
    }
    //OPPO Push
    private static void InitOppoPush(final Context context, String appkey, String appsecret){
        // Devices where the SDK reports no support skip oppo registration entirely, and nothing is
        // logged for them.
        if (com.coloros.mcssdk.PushManager.isSupportPush(context)) {
            PushAdapter mPushAdapter;
            // The adapter receives every oppo callback. Only onRegister acts on its result; the
            // others log the code and, on success, the returned data.
            mPushAdapter = new PushAdapter() {
                @Override
                public void onRegister(int code, String registerId) {
                    // Only code 0 counts as a registered id; on failure registerId is logged in
                    // the msg slot.
                    if (code == 0) {
                        CustumApplication application = (CustumApplication) context.getApplicationContext();
                        Log.e(TAG, "注册成功" + "registerId:" + registerId);
                        // An empty registerId stops here, so no client id is stored and no bind or
                        // tag request is made.
                        if(registerId.equalsIgnoreCase(""))return;
                        // The id is stored on the application before the bind task starts.
                        application.setClientid(registerId);
                        PushUtility.AccountBind(context,"oppov2",registerId);


                        String thetags = "v2";
                        // The pattern splits on ASCII punctuation, whitespace and full-width
                        // comma, period, semicolon, question mark, exclamation mark and middle
                        // dot. The fixed value "v2" yields the one-element list ["v2"], while "a,b
                        // c" would give ["a","b","c"].
                        List<String> theIds = Arrays.asList(thetags.split("[,;`~!?\\s.，。；？！·]"));
                        //设置标签
                        com.coloros.mcssdk.PushManager.getInstance().setTags(theIds);
                    } else {
                        Log.e(TAG, "注册失败" + "code=" + code + ",msg=" + registerId);
                    }
                }

                @Override
                public void onUnRegister(int code) {
                    if (code == 0) {
                        Log.e(TAG, "注销成功" + "code=" + code);
                    } else {
                        Log.e(TAG, "注销失败" + "code=" + code);
                    }
                }

                @Override
                public void onSetAliases(int code, List<SubscribeResult> result) {
                    if (code == 0) {
                        // Arrays.toString renders the result list with each SubscribeResult's own
                        // toString, so two entries print as "[first, second]".
                        Log.e(TAG, "设置别名成功" + "code=" + code + ",msg=" + Arrays.toString(result.toArray()));
                    } else {
                        Log.e(TAG, "设置别名失败" + "code=" + code);
                    }
                }

                @Override
                public void onUnsetAliases(int code, List<SubscribeResult> result) {
                    if (code == 0) {
                        Log.e(TAG, "取消别名成功" + "code=" + code + ",msg=" + Arrays.toString(result.toArray()));
                    } else {
                        Log.e(TAG, "取消别名失败" + "code=" + code);
                    }
                }

                @Override
                public void onSetTags(int code, List<SubscribeResult> result) {
                    if (code == 0) {
                        Log.e(TAG, "设置标签成功" + "code=" + code + ",msg=" + Arrays.toString(result.toArray()));
                    } else {
                        Log.e(TAG, "设置标签失败" + "code=" + code);
                    }
                }

                @Override
                public void onUnsetTags(int code, List<SubscribeResult> result) {
                    if (code == 0) {
                        Log.e(TAG, "取消标签成功" + "code=" + code + ",msg=" + Arrays.toString(result.toArray()));
                    } else {
                        Log.e(TAG, "取消标签失败" + "code=" + code);
                    }
                }

                @Override
                public void onGetTags(int code, List<SubscribeResult> result) {
                    if (code == 0) {
                        Log.e(TAG, "获取标签成功" + "code=" + code + ",msg=" + Arrays.toString(result.toArray()));
                    } else {
                        Log.e(TAG, "获取标签失败" + "code=" + code);
                    }
                }

                @Override
                public void onGetAliases(int code, List<SubscribeResult> result) {
                    if (code == 0) {
                        Log.e(TAG, "获取别名成功" + "code=" + code + ",msg=" + Arrays.toString(result.toArray()));
                    } else {
                        Log.e(TAG, "获取别名失败" + "code=" + code);
                    }
                }

                @Override
                public void onGetPushStatus(final int code, int status) {
                    // Both code and status must be 0 for a normal report; a successful query with
                    // a nonzero status still takes the error message.
                    if (code == 0 && status == 0) {
                        Log.e(TAG, "Push状态正常" + "code=" + code + "," + "status=" + status);
                    } else {
                        Log.e(TAG, "Push状态错误" + "code=" + code + "," + "status=" + status);
                    }
                }

                @Override
                public void onGetNotificationStatus(final int code, final int status) {
                    if (code == 0 && status == 0) {
                        Log.e(TAG, "通知状态正常" + "code=" + code + "," + "status=" + status);
                    } else {
                        Log.e(TAG, "通知状态错误" + "code=" + code + "," + "status=" + status);
                    }
                }

                @Override
                public void onSetPushTime(int code, String result) {
                    Log.e(TAG, "SetPushTime" + "code=" + code + ",result:" + result);
                }

            };
            //注册接口
            com.coloros.mcssdk.PushManager.getInstance().register(context, appkey, appsecret,mPushAdapter);

        }
    }
}
