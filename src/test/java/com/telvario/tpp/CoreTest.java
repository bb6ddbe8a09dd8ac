/*
 * Robolectric tests of launch, welcome pages, the main shell, SMS login and session expiry, run
 * against a PortalServer started for each test. setUp points both client base URLs at that server
 * before any screen sends a request, and registers the test with EventBus so RefreshInfoEvents
 * posted by the app collect in events. login() is the shared path to a logged-in state: it
 * requests a code, reads the code the server issued, and waits until MyApp reports a login.
 * tearDown undoes both steps so nothing leaks into the next test.
 */
package com.telvario.tpp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telvario.tpp.base.MyApp;
import com.telvario.tpp.bean.BarEvent;
import com.telvario.tpp.bean.JsNatBarEvent;
import com.telvario.tpp.bean.RefreshInfoEvent;
import com.telvario.tpp.fragment.ThirdTabFragment;
import com.telvario.tpp.http.Urls;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.mvp.view.activity.LoginActivity;
import com.telvario.tpp.mvp.view.activity.SplashActivity;
import com.telvario.tpp.mvp.view.activity.WelcomeActivity;
import com.telvario.tpp.util.SpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.PortalServer;

import static com.telvario.tpp.TestSupport.await;
import static com.telvario.tpp.TestSupport.click;
import static com.telvario.tpp.TestSupport.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, welcome, main shell, login and session expiry against PortalServer. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    private PortalServer server;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port; baseUrl then reports the address actually
        // bound.
        server = PortalServer.start(0);
        MyOkHttpClient.setBaseUrls(server.baseUrl(), server.updateUrl());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus lives for the whole process, so a test left registered would keep
        // receiving events posted by later tests.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void on(RefreshInfoEvent event) {
        events.add(event);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Logs in through the server as a new user with this phone number. */
    private void login(String phone) throws Exception {
        // Waits for the server to hold a code for this phone before typing it in, because the code
        // request completes asynchronously.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_editor)).setText(phone);
        click(login.findViewById(R.id.getcheckcode));
        await(() -> server.lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.psw_editor)).setText(server.lastCode(phone));
        click(login.findViewById(R.id.login));
        await(() -> MyApp.getInstance().isLogin());
    }

    @Test
    public void launchAsksPermissionsThenWelcomeFirstAndMainAfter() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent ask = next(splash);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        // Mimics the platform's permission result: the name and result arrays are parallel, and
        // here both permissions are denied.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES",
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(splash).receiveResult(ask, Activity.RESULT_OK, answer);
        // Even with both permissions denied, the splash screen finishes and opens WelcomeActivity.
        await(splash::isFinishing);
        assertEquals(WelcomeActivity.class.getName(), next(splash).getComponent().getClassName());

        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A second launch, with both permissions granted, finishes and opens MainActivity.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(again::isFinishing);
        assertEquals(MainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void welcomeOpensMainFromTheLastPageOnly() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = welcome.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // On the first of the four pages, tapping the spot starts nothing.
        click(welcome.findViewById(R.id.spot));
        assertNull(next(welcome));
        // Index 3 is the last page; only from there does the spot open MainActivity and finish the
        // welcome screen.
        pager.setCurrentItem(3);
        click(welcome.findViewById(R.id.spot));
        assertEquals(MainActivity.class.getName(), next(welcome).getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void mainShellTabsGatingDialogsAndBackTwice() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.tab);
        assertEquals(5, tabs.getTabCount());
        assertEquals("我", tabs.getTabAt(4).getText().toString());
        // Storage is granted before the first-install tip's OK is pressed; after the press, the
        // test expects the tip flag to be saved.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DialogFragment tip = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CenterDialogBuilder");
        click(tip.getView().findViewById(R.id.btn_dialog_ok));
        assertTrue(SpUtil.getBoolean(app(), "first_install_show_tipe", false));

        EventBus.getDefault().post(new BarEvent(2, "/declare/dynamic"));
        // While logged out, a bar event opens LoginActivity instead of the tab.
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        login("13812345678");
        EventBus.getDefault().post(new BarEvent(2, "/declare/dynamic"));
        shadowOf(Looper.getMainLooper()).idle();
        // Once logged in, the same event is stopped by a dialog until name and id number are
        // saved.
        assertEquals("在“我”中完成实名认证", lastDialogText(main));

        SpUtil.putString(app(), "sp_user_real_name", "张三");
        SpUtil.putString(app(), "sp_user_idnumber", "11010519491231002X");
        // Pausing and resuming lets the screen pick up the saved name and id number; the test then
        // waits for personalComplete to be set.
        controller.pause().resume();
        await(() -> main.personalComplete != null);
        EventBus.getDefault().post(new BarEvent(2, "/declare/dynamic"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("个人信息未完善，请前往完善！", lastDialogText(main));
        // The incomplete-profile dialog keeps the pager on tab 0; once sp_user_perfect is "01",
        // the event moves the pager to tab 2 and loads the path.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        SpUtil.putString(app(), "sp_user_perfect", "01");
        EventBus.getDefault().post(new BarEvent(2, "/declare/dynamic"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        WebView third = (WebView) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ThirdTabFragment).findFirst().get().getView();
        assertEquals(Urls.URL_HOST + "/declare/dynamic", shadowOf(third).getLastLoadedUrl());

        EventBus.getDefault().post(new JsNatBarEvent("1", "请先连接专网"));
        shadowOf(Looper.getMainLooper()).idle();
        // JsNatBarEvent with flag "1" shows its message in a dialog; flag "0" opens LoginActivity
        // instead.
        assertEquals("请先连接专网", lastDialogText(main));
        EventBus.getDefault().post(new JsNatBarEvent("0", ""));
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());

        main.onBackPressed();
        // The first back press only shows a toast and keeps the activity open; the second finishes
        // it.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static String lastDialogText(MainActivity main) {
        // Reads the description text of the dialog that TestSupport.dialog finds through
        // tv_dialog_desc.
        return ((TextView) dialog(main, R.id.tv_dialog_desc).findViewById(R.id.tv_dialog_desc)).getText().toString();
    }

    @Test
    public void loginWithSmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = login.findViewById(R.id.account_editor);
        TextView getCode = login.findViewById(R.id.getcheckcode);
        click(getCode);
        // Each bad number gets its own toast: an empty field, a 5-digit entry, and an 11-digit
        // number with an invalid prefix.
        assertEquals(login.getString(R.string.login_account_empty), ShadowToast.getTextOfLatestToast());
        account.setText("12345");
        click(getCode);
        assertEquals(login.getString(R.string.login_account_length_error), ShadowToast.getTextOfLatestToast());
        account.setText("12012345678");
        click(getCode);
        assertEquals(login.getString(R.string.login_phone_invalid), ShadowToast.getTextOfLatestToast());

        account.setText("13912345678");
        click(getCode);
        // A valid number starts a countdown from 60 seconds with the button disabled; seeing 59
        // shows that the countdown is ticking.
        await(() -> "60秒".equals(getCode.getText().toString()));
        assertFalse(getCode.isEnabled());
        await(() -> "59秒".equals(getCode.getText().toString()));
        click(login.findViewById(R.id.login));
        assertEquals(login.getString(R.string.login_password_empty), ShadowToast.getTextOfLatestToast());

        EditText code = login.findViewById(R.id.psw_editor);
        // Prefixing "0" makes the entry differ from the code the server issued.
        code.setText("0" + server.lastCode("13912345678"));
        // Clears earlier toasts so the wait below ends on the server's refusal, not on the
        // empty-password toast.
        ShadowToast.reset();
        click(login.findViewById(R.id.login));
        await(() -> ShadowToast.getTextOfLatestToast() != null);    // the server's refusal is shown
        assertFalse(MyApp.getInstance().isLogin());
        code.setText(server.lastCode("13912345678"));
        click(login.findViewById(R.id.login));
        await(() -> !events.isEmpty());
        // A successful login posts a refresh event with an empty flag, saves the phone and a
        // non-empty token, and opens MainActivity.
        assertEquals("", ((RefreshInfoEvent) events.get(0)).flag);
        assertEquals("13912345678", SpUtil.getString(app(), "sp_user_phone"));
        assertFalse(SpUtil.getString(app(), "sp_user_token").isEmpty());
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void expiredSessionLogsOutAndOpensLogin() throws Exception {
        login("13712345678");
        // Overwriting the saved token with "expired" makes MainActivity's first request come back
        // as an expired session.
        SpUtil.putString(app(), "sp_user_token", "expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog is looked up in the platform FragmentManager, not the support one.
        await(() -> main.getFragmentManager().findFragmentByTag("ChildViewDialog") != null);
        View dialog = main.getFragmentManager().findFragmentByTag("ChildViewDialog").getView();
        assertEquals("登录已失效，请重新登录", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        click(dialog.findViewById(R.id.right));
        assertFalse(MyApp.getInstance().isLogin());
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login is started from the application context, so the intent carries
        // FLAG_ACTIVITY_NEW_TASK; the last refresh event has the flag "okhttp".
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);   // started from the application
        assertEquals("okhttp", ((RefreshInfoEvent) events.get(events.size() - 1)).flag);
    }
}
