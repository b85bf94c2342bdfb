/*
 * Feeds push messages through each push channel's receiver or service, and VIEW links into the
 * main tabs. It then checks what each one's op leads to: a book page started with its parameters,
 * a picture popup, a clipboard copy, or nothing. message builds one payload whose op opens book
 * 1002, and deliver hands it to a channel in the form that channel's SDK uses. started takes the
 * next started intent and requires it to be a book page. Other tests cover push registration and
 * the binding of a client id to the signed-in user, an op held by the splash, the remaining
 * CommandHelper ops and malformed input.
 */
package com.dalbetia.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.SptDataMessage;
import com.dalbetia.book.splash.SplashActivity;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.ralbezo.core.booklib.activity.BookPageActivity;
import com.ralbezo.core.booklib.base.CommandHelper;
import com.ralbezo.core.booklib.db.LocalData;
import com.ralbezo.core.booklib.entity.BookShelfTopRecom;
import com.ralbezo.core.booklib.popup.NotifyPicPopUp;
import com.ralbezo.core.booklib.receiver.HuaweiPushRevicer;
import com.ralbezo.core.booklib.receiver.MiPushReceiver;
import com.ralbezo.core.booklib.receiver.ViVoPushReceiver;
import com.ralbezo.core.booklib.service.GetuiIntentService;
import com.ralbezo.core.booklib.service.OppoPushMessageService;
import com.ralbezo.core.booklib.utility.PushUtility;
import com.vivo.push.model.UPSNotificationMessage;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Push messages through each push channel, links into the app, and the remaining ops. */
@RunWith(RobolectricTestRunner.class)
public class PushLinksJobsTest extends ServerTestBase {

    /** A message whose op opens book 1002; pushType "1" is a notification, else pass-through. */
    private static String message(String pushType) {
        // The op and its parameter go in notifyRecom and the picture goes in notifyData. notifyNO
        // is "N" plus the push type, so "N0" or "N1".
        JSONObject recom = new JSONObject();
        recom.put("recomOp", "openbook");
        recom.put("opPara", "1002");
        JSONObject data = new JSONObject();
        data.put("picurl", "http://127.0.0.1:8077/img/feed2.png");
        JSONObject message = new JSONObject();
        message.put("notifyNO", "N" + pushType);
        message.put("notifyType", "picnotify");
        // pushType "0" leads to a picture notice shown by NotifyPicPopUp. "1" runs the op directly
        // when the notice is tapped.
        message.put("pushType", pushType);
        message.put("notifyTitle", "新书上架");
        message.put("notifyContent", "星海拾光已上架");
        message.put("notifyData", data);
        message.put("notifyRecom", recom);
        return message.toJSONString();
    }

    /** How each channel's SDK hands a pass-through message (and a notification's tap) to the app. */
    private static void deliver(String channel, String payload, boolean tapped) {
        Context app = RuntimeEnvironment.getApplication();
        byte[] bytes = payload.getBytes(StandardCharsets.UTF_8);
        // The getui, vivo and huawei branches ignore tapped; only xiaomi and oppo have separate
        // notification-tap and pass-through paths.
        if (channel.equals("getui")) {
            // The payload reaches the getui service as UTF-8 bytes inside a transmit message; the
            // message's other fields are fixed strings.
            Robolectric.setupService(GetuiIntentService.class).onReceiveMessageData(app,
                    new GTTransmitMessage("appid", "task", "msg", app.getPackageName(), "cid", bytes));
        } else if (channel.equals("xiaomi") && tapped) {
            new MiPushReceiver().onNotificationMessageClicked(app,
                    new MiPushMessage("", Collections.singletonMap("data", payload)));
        } else if (channel.equals("xiaomi")) {
            new MiPushReceiver().onReceivePassThroughMessage(app, new MiPushMessage(payload, null));
        } else if (channel.equals("vivo")) {
            new ViVoPushReceiver().onNotificationMessageClicked(app, new UPSNotificationMessage(7, payload));
        } else if (channel.equals("oppo") && tapped) {
            Robolectric.setupService(OppoPushMessageService.class).processMessage(app, new AppMessage(payload));
        } else if (channel.equals("oppo")) {
            Robolectric.setupService(OppoPushMessageService.class).processMessage(app, new SptDataMessage(payload));
        } else {
            // Any other channel name, here "huawei", takes this branch with the raw bytes and an
            // empty bundle.
            new HuaweiPushRevicer().onPushMsg(app, bytes, new Bundle());
        }
    }

    @Test
    public void pushMessagesOfEachChannelShowAndRunTheirOp() throws Exception {
        MainTabActivity main = AppHost.start();
        // Each channel gets both kinds of message in turn; the huawei pass skips the tapped
        // notification.
        for (String channel : new String[]{"getui", "xiaomi", "vivo", "oppo", "huawei"}) {
            deliver(channel, message("0"), false);   // pass-through: the picture notice, tapped
            AppHost.settle();
            // The popup keeps its shown instance in a static field, so the test reads it from
            // there.
            NotifyPicPopUp notice = NotifyPicPopUp.instance;
            assertTrue(channel, notice != null && notice.isShowing());
            notice.getContentView().findViewById(AppHost.id("picnotify_pic")).performClick();
            // started consumes the intent, so each channel's check sees only the activity that
            // channel started.
            assertEquals(channel, "booktype=2&bookid=1002", started(main).getStringExtra("oppara"));
            // Hides the popup, so the next channel has to show its own.
            NotifyPicPopUp.HidePopup();
            if (!channel.equals("huawei")) {         // Huawei's notifications come as links (below)
                deliver(channel, message("1"), true);
                AppHost.settle();
                assertEquals(channel, "booktype=2&bookid=1002", started(main).getStringExtra("oppara"));
            }
        }
    }

    @Test
    public void pushRegistersWhereTheFlagsSayAndBindsTheClientIdToTheUser() throws Exception {
        AppHost.start();                           // the background service registered with Getui
        String userId = DiscoverNewsJobsTest.signIn();
        // The push manager holds the service class it was set up with in a private field, and that
        // class must be the app's GetuiIntentService.
        Class<?> service = ReflectionHelpers.getField(PushManager.getInstance(), "intentServiceClass");
        assertEquals(GetuiIntentService.class, service);
        ShadowBuild.setBrand("Xiaomi");            // a Xiaomi phone also registers with Xiaomi's push
        // Reads the push config again with the brand set. Its registration writes a "registerPush"
        // log line with the app id under the MiPushClient tag.
        PushUtility.getpushconfig(app());
        List<ShadowLog.LogItem> mi = ShadowLog.getLogsForTag("MiPushClient");
        assertTrue(mi.get(mi.size() - 1).msg.startsWith("registerPush " + app().GetMiPushAppId(app())));
        // The client-id callback stores the id on the app and binds it to the signed-in account on
        // the server under pushname getuiv2.
        Robolectric.setupService(service.asSubclass(GetuiIntentService.class)).onReceiveClientId(app(), "getui-cid-1");
        AppHost.settle(2);
        assertEquals("getui-cid-1", app().getClientid());
        // The account record is looked up once. The server updates that same object in place,
        // which the second check below relies on.
        JSONObject account = ReflectionHelpers.<Map<String, JSONObject>>getField(server, "users").get(userId);
        assertEquals("getuiv2 getui-cid-1", account.getString("pushname") + " " + account.getString("pushid"));
        // A later register result from the other channel replaces the binding, so the account then
        // holds xiaomiv2 and the new id.
        new MiPushReceiver().onReceiveRegisterResult(app(),
                new MiPushCommandMessage("register", Collections.singletonList("mi-reg-2"), 0));
        AppHost.settle(2);
        assertEquals("xiaomiv2 mi-reg-2", account.getString("pushname") + " " + account.getString("pushid"));
    }

    @Test
    public void linkRunsItsOpOnStartAndOnNewIntentAndHuaweiContentToo() throws Exception {
        // setup runs create, start and resume, so the link's op runs on the first start and opens
        // book 1001.
        ActivityController<MainTabActivity> link = Robolectric.buildActivity(MainTabActivity.class,
                view("dalbetiabook://app/open?op=openbook&oppara=1001")).setup();
        assertEquals("booktype=2&bookid=1001", started(link.get()).getStringExtra("oppara"));
        // The op parameter is URL-encoded: pastecontent%3DABC decodes to pastecontent=ABC, and its
        // value goes to the clipboard.
        link.newIntent(view("dalbetiabook://app/open?op=pasteboard&oppara=pastecontent%3DABC"));
        assertEquals("ABC", clipboard());
        // A link with a content parameter carries a whole push message, and its op opens 1002 just
        // as a push would.
        link.newIntent(view("dalbetiabook://app/open?content=" + Uri.encode(message("1"))));
        AppHost.settle();
        assertEquals("booktype=2&bookid=1002", started(link.get()).getStringExtra("oppara"));
    }

    @Test
    public void splashKeepsItsOpForAfterTheStart() throws Exception {
        // Marks the app as already run and grants the two permissions, so the splash goes on to
        // the main tabs.
        LocalData.getInstance(app()).setAppisFirstRun(false);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).setClassName(app(), SplashActivity.class.getName())
                .putExtra("op", "openbook").putExtra("oppara", "1002");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash's op is kept on the app as "openbook" and is not run at once.
        MainTabActivity main = (MainTabActivity) AppHost.next(splash);
        assertEquals("openbook", app().getOp());
        // Opening the book store tab runs the kept op and then clears it to "".
        main.findViewById(AppHost.id("Tab_BookStore")).performClick();
        AppHost.settle(2);
        assertEquals("booktype=2&bookid=1002", started(main).getStringExtra("oppara"));
        assertEquals("", app().getOp());
    }

    @Test
    public void remainingOpsOpenABookTakeTheServersOpAndCopyText() throws Exception {
        MainTabActivity main = AppHost.start();
        CommandHelper helper = new CommandHelper(main.getLocalActivityManager().getCurrentActivity(), null);
        // Extra parameters pass through after the booktype prefix: bookid=1001&from=feed becomes
        // booktype=2&bookid=1001&from=feed.
        helper.HandleOp(new BookShelfTopRecom("openbook", "bookid=1001&from=feed"));
        assertEquals("booktype=2&bookid=1001&from=feed", started(main).getStringExtra("oppara"));
        // commonrecom asks the server for the op stored under a recom id; the op for newreader
        // opens book 1002.
        helper.HandleOp(new BookShelfTopRecom("commonrecom", "recomid=newreader"));
        AppHost.settle(2);
        assertEquals("booktype=2&bookid=1002", started(main).getStringExtra("oppara"));
        // An id for which the server has no op starts nothing.
        helper.HandleOp(new BookShelfTopRecom("commonrecom", "recomid=gone"));
        AppHost.settle(2);
        assertNull(shadowOf((Activity) main).getNextStartedActivity());
        // pastetip becomes the toast once pastecontent has been copied.
        helper.HandleOp(new BookShelfTopRecom("pasteboard", "pastecontent=YQM2024&pastetip=邀请码已复制"));
        assertEquals("YQM2024", clipboard());
        assertEquals("邀请码已复制", AppHost.toast());
    }

    @Test
    public void notificationWrappedInDataAndBrokenIntoLinesIsParsedAndItsOpRun() throws Exception {
        MainTabActivity main = AppHost.start();
        JSONObject wrapped = new JSONObject();
        // The message is wrapped in a "data" key, and a line break follows each comma; the parsing
        // must cope with both.
        wrapped.put("data", message("1").replace(",", ",\n"));
        // Two channels are fed one after the other, so two book pages start and the two asserts
        // below consume one each.
        deliver("getui", wrapped.toJSONString(), true);
        deliver("oppo", wrapped.toJSONString(), true);
        AppHost.settle();
        assertEquals("booktype=2&bookid=1002", started(main).getStringExtra("oppara"));
        assertEquals("booktype=2&bookid=1002", started(main).getStringExtra("oppara"));
    }

    @Test
    public void malformedPushPayloadsAreIgnored() throws Exception {
        MainTabActivity main = AppHost.start();
        for (String channel : new String[]{"getui", "xiaomi", "vivo", "oppo", "huawei"}) {
            // The payloads are text that is not JSON, a JSON object holding only a notifyNO, and a
            // JSON array. Each one goes down both paths of every channel.
            for (String payload : new String[]{"not json", "{\"notifyNO\":\"N9\"}", "[1,2]"}) {
                deliver(channel, payload, false);
                deliver(channel, payload, true);
            }
        }
        AppHost.settle();
        // Neither a popup nor any started activity may follow from these payloads.
        assertNull(NotifyPicPopUp.instance);
        assertNull(shadowOf((Activity) main).getNextStartedActivity());
    }

    @Test
    public void linkWithoutOpChangesNothing() throws Exception {
        // A link with parameters but no op, and then a bare link as a new intent: neither starts
        // anything or finishes the tabs.
        ActivityController<MainTabActivity> link = Robolectric.buildActivity(MainTabActivity.class,
                view("dalbetiabook://app/open?from=share&oppara=1001")).setup();
        link.newIntent(view("dalbetiabook://app/open"));
        AppHost.settle();
        assertNull(shadowOf((Activity) link.get()).getNextStartedActivity());
        assertFalse(link.get().isFinishing());
    }

    private static Intent view(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    /** The next activity that the main tabs (or a tab) started, which must be a book page. */
    private static Intent started(Activity main) {
        // Fails with a NullPointerException if nothing was started. Otherwise it consumes the
        // intent, so repeated calls read the starts one after another.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BookPageActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String clipboard() {
        // Reads the text of the primary clip, which the pasteboard op sets.
        return ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }
}
