package fkg.client.side;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lp.libcomm.http.LoginBean;
import com.lp.libcomm.utils.UserBeanPersistenceUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayResp;

import fkg.client.side.activity.R;
import fkg.client.side.activity.wxapi.WXPayEntryActivity;
import fkg.client.side.ui.main.MainActivity;
import fkg.server.ShopServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a person does: the launcher activity, the guide pages' jump, the start
 * screen's permissions and countdown, then the main tabs. Shared by the tests and LaunchApp.
 */
public final class AppStart {
    private AppStart() {
    }

    private static ShopServer server;

    /**
     * The shop server replacement, started once per test JVM on a free local port; the app
     * reaches it through the "fkg.base.url" setting that BaseUrl reads once.
     */
    public static synchronized ShopServer server() {
        if (server == null) {
            server = ShopServer.start(0);
            System.setProperty("fkg.base.url", server.baseUrl());
        }
        return server;
    }

    /** The permissions StartActivity asks for, granted as a person would grant them. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WAKE_LOCK);
    }

    /** A WeChat app on the phone, new enough to pay (as the served SDK reads it). */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.PAY_SUPPORTED_SDK_INT);
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The intent WeChat sends back after a payment: its PayResp with WeChat's message extras. */
    public static Intent weChatPayAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 0, "com.tencent.mm"));
    }

    /** Runs the main looper for the given time, as the clock of the screen goes on. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity an intent names, as Android would, and shows it. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(100);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app started, started in turn; fails if there is none. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity was started");
        return start(intent);
    }

    /** From the launcher through the guide pages and the start screen to the main tabs. */
    public static Activity launchToMain() {
        server();
        grantPermissions();
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ViewPager pages = splash.findViewById(R.id.launch_viewpager);
        if (pages != null && pages.getAdapter() != null) {
            pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
            idle(100);
            View jump = pages.findViewById(R.id.launch_jump);
            if (jump == null) throw new AssertionError("the last guide page has no jump");
            // the visible page's jump
            for (int i = 0; i < pages.getChildCount(); i++) {
                View page = pages.getChildAt(i).findViewById(R.id.launch_jump);
                if (page != null && page.getVisibility() == View.VISIBLE) jump = page;
            }
            jump.performClick();
        }
        next();              // StartActivity: permissions, a one-second wait, then the countdown
        idle(10_000);
        return next();       // MainActivity
    }

    /**
     * Logs the seed user in without the login screen (the account tests go through that screen):
     * a session on the server and the stored LoginBean the app reads its token from. A test that
     * logs in calls logout() in its @After, since the app caches the session in a static.
     */
    public static String login(int userId) {
        String token = "test-token-" + userId;
        server().data.sessions.put(token, userId);
        UserBeanPersistenceUtils.write(JSON.parseObject(
                "{\"code\":1,\"desc\":\"\",\"data\":{\"userId\":\"" + userId + "\",\"token\":\"" + token
                        + "\",\"userIsNew\":0,\"userMobileVerify\":1}}", LoginBean.class));
        return token;
    }

    /** Forgets the stored session, as the app's log out does. */
    public static void logout() {
        UserBeanPersistenceUtils.del();
    }

    /** The main tabs started directly, against the server replacement. */
    public static MainActivity main() {
        server();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Lets the app run, its requests reach the server and their answers come back, until done. */
    public static void waitFor(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting for " + what);
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next activity the app starts, also through ARouter's interceptors (on its own thread). */
    public static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits until some view under root shows the text. */
    public static TextView awaitText(View root, String text) {
        waitFor("\"" + text + "\"", () -> findText(root, text) != null);
        return findText(root, text);
    }

    /** The first view under root showing the text. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text as a person would: the nearest clickable view that holds it. */
    public static void tapText(View root, String text) {
        tap(findText(root, text), text);
    }

    /** Taps a view, half a second after the last tap, so the app's double-tap guard lets it through. */
    public static void tap(View view, String what) {
        if (view == null) throw new AssertionError("no view shows \"" + what + "\"");
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle(100);
    }
}
