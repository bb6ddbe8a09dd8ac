/*
 * Robolectric tests of the "me" tab, the MyFramgent shown on page 4 of MainActivity's view pager,
 * run against a local PortalServer. They cover the profile, avatar upload, logout, the about and
 * web pages, and the update flow. startServer points MyOkHttpClient at the server's base and
 * update URLs before any login or screen. Logins call the ApiService directly and block on each
 * answer. openMeTab builds a fresh MainActivity each time and remembers it, so stopServer can tear
 * every one down, stop the server and reset RxJava plugins, so that a scheduler override cannot
 * leak into the next test.
 */
package com.telvario.tpp;

import static com.telvario.tpp.TestSupport.await;
import static com.telvario.tpp.TestSupport.click;
import static com.telvario.tpp.TestSupport.dialog;
import static com.telvario.tpp.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.telvario.tpp.base.MyApp;
import com.telvario.tpp.bean.JsNatBarRefreshEvent;
import com.telvario.tpp.bean.RefreshInfoEvent;
import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.fragment.MyFramgent;
import com.telvario.tpp.http.ApiService;
import com.telvario.tpp.http.MyOkHttpClient;
import com.telvario.tpp.mvp.event.RefreshHeaderEvent;
import com.telvario.tpp.mvp.event.RefreshUserInfoEvent;
import com.telvario.tpp.mvp.view.activity.AboutWeActivity;
import com.telvario.tpp.mvp.view.activity.LoginActivity;
import com.telvario.tpp.ui.PublicWebActivity;
import com.telvario.tpp.util.SpUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import stubserver.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    private PortalServer server;
    private MainActivity main;
    private MyFramgent me;
    private int headerEvents;
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = PortalServer.start(0);
        // The base and update URLs are set before any request is made, since both login and the
        // update check use them.
        MyOkHttpClient.setBaseUrls(server.baseUrl(), server.updateUrl());
    }

    @After
    public void stopServer() {
        for (ActivityController<MainActivity> c : opened) c.pause().stop().destroy();  // fragments leave EventBus
        EventBus.getDefault().unregister(this);
        server.stop();
        // Resetting undoes the io scheduler override of the update test even when that test fails
        // before restoring it.
        RxJavaPlugins.reset();
    }

    @Subscribe
    public void onHeader(RefreshHeaderEvent event) {
        // Counts header refreshes, but only while this test is registered, which happens only in
        // the profile test.
        headerEvents++;
    }

    private UserInfoBean login(String phone) {
        ApiService api = MyOkHttpClient.getManagerInstance().getApiService();
        // A code is requested first, and registration uses the code the server last issued for
        // that phone; the returned user is saved as the logged-in one.
        api.sendPhoneCheckCode(phone).blockingFirst();
        UserInfoBean user = api.personalRegister(phone, server.lastCode(phone), "uuid-1", "Robolectric").blockingFirst().getData();
        MyApp.getInstance().saveUserInfo(user);
        return user;
    }

    private void openMeTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        main = controller.get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(4);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MyFramgent) me = (MyFramgent) f;
    }

    private View view(int id) {
        return me.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void profileShowsLoginEntryThenTheStoredAndRefreshedUser() throws Exception {
        openMeTab();
        assertEquals(View.VISIBLE, view(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, view(R.id.item_my).getVisibility());
        click(view(R.id.ll_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        UserInfoBean user = login("13812345678");
        // The name is filed on the server after login but before the tab opens, so the first
        // render lacks it: "未设置姓名", and phone 13812345678 masked to "138******78" (first three and
        // last two digits kept).
        MyOkHttpClient.getManagerInstance().getApiService().identityInfoCheck(user.userId, "张三", "11010519491231002X").blockingFirst();
        // Registered only now, so headerEvents counts just what follows the logged-in render.
        EventBus.getDefault().register(this);
        openMeTab();
        assertEquals(View.VISIBLE, view(R.id.item_my).getVisibility());
        assertEquals("未设置姓名", text(R.id.tv_name));
        assertEquals("138******78", text(R.id.tv_phone));
        assertEquals("未认证", text(R.id.tv_is_real));

        // After the refetch the name "张三" appears, the id number is stored locally and at least
        // one header event has been posted.
        EventBus.getDefault().post(new RefreshInfoEvent(""));       // refetched by getPersonalInfo
        await(() -> "张三".equals(text(R.id.tv_name)) && headerEvents > 0);
        assertEquals("11010519491231002X", SpUtil.getString(main, "sp_user_idnumber"));

        // The ID card is marked uploaded only in SpUtil, so "已认证" appearing proves the redraw
        // reads the stored values without asking the server.
        SpUtil.putString(main, "sp_user_uploadIdCard", "01");
        EventBus.getDefault().post(new RefreshInfoEvent("okhttp"));  // stored already: redraw only
        assertEquals("已认证", text(R.id.tv_is_real));
        SpUtil.putString(main, "sp_user_real_name", "李四");
        EventBus.getDefault().post(new RefreshUserInfoEvent());
        assertEquals("李四", text(R.id.tv_name));

        EventBus.getDefault().post(new JsNatBarRefreshEvent());      // the web layer logs out
        assertEquals(View.VISIBLE, view(R.id.ll_login).getVisibility());
        assertEquals("", SpUtil.getString(main, "sp_user_id"));
        assertEquals("未设置姓名", text(R.id.tv_name));                // the refresh it posts keeps the logged-out look
        // The real-name icon is compared by the resource id it was created from, which must be
        // ic_rename after logout.
        assertEquals(R.drawable.ic_rename, shadowOf(((ImageView) view(R.id.iv_is_real)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void avatarFromCameraOrGalleryIsUploadedAndReloaded() throws Exception {
        UserInfoBean user = login("13912345678");
        openMeTab();
        ShadowActivity shadow = shadowOf(main);

        click(view(R.id.iv_header));
        click(dialog(main, R.id.action_take_photo).findViewById(R.id.action_take_photo));
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        // An empty selection from the camera leaves the avatar untouched; only the gallery pick
        // below leads to an upload.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, new Intent()     // no picture taken
                .putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<LocalMedia>()));

        File picture = new File(main.getCacheDir(), "crop1.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40x40 JPEG at quality 90 is written to the cache; its byte count is later compared
            // with the uploaded copy.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // The media is marked as cropped, with the same file as its cut path.
        media.setCut(true);
        media.setCutPath(picture.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        // The click guard is reset before the second tap on the avatar.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        click(view(R.id.iv_header));
        click(dialog(main, R.id.action_select_gallery).findViewById(R.id.action_select_gallery));
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", gallery.intent.getComponent().getClassName());
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));

        // The upload is over once the new avatar URL has been stored.
        await(() -> !SpUtil.getString(main, "sp_user_headportraiturl").isEmpty());
        String url = SpUtil.getString(main, "sp_user_headportraiturl");
        // The stored URL lies under the server root and ends in "crop1.jpg.jpg", and downloading
        // it returns as many bytes as the local file holds.
        assertTrue(url.startsWith(server.root()) && url.endsWith("crop1.jpg.jpg"));
        assertEquals(picture.length(), read(url).length);
        assertEquals(user.userId, SpUtil.getString(main, "sp_user_id"));
    }

    @Test
    public void logoutAsksThenEndsTheSessionOnTheServerAndHere() throws Exception {
        UserInfoBean user = login("13712345678");
        openMeTab();
        click(view(R.id.id_logout));
        click(dialog(main, R.id.tv_cancel).findViewById(R.id.tv_cancel));   // changed my mind
        // Cancelling keeps the session: the user id stays stored.
        assertEquals(user.userId, SpUtil.getString(main, "sp_user_id"));

        click(view(R.id.id_logout));
        click(dialog(main, R.id.tv_sure).findViewById(R.id.tv_sure));
        await(() -> view(R.id.ll_login).getVisibility() == View.VISIBLE);
        // Confirming clears the stored token, shows the login entry again and hides the logout
        // button.
        assertEquals("", SpUtil.getString(main, "sp_user_token"));
        assertEquals(View.GONE, view(R.id.id_logout).getVisibility());
    }

    @Test
    public void aboutAndWebPagesOpenWithTheirExtras() throws Exception {
        openMeTab();
        click(view(R.id.tv_service));
        Intent service = shadowOf(main).getNextStartedActivity();
        assertEquals("智能客服", service.getStringExtra("web_title"));

        click(view(R.id.id_about));
        Intent aboutIntent = shadowOf(main).getNextStartedActivity();
        AboutWeActivity about = Robolectric.buildActivity(AboutWeActivity.class, aboutIntent).setup().get();
        // The about screen reports 1.0.1, the version the update test treats as already installed.
        assertEquals("Version:1.0.1", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        click(about.findViewById(R.id.tv_privacy));
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals("隐私政策", privacy.getStringExtra("web_title"));

        PublicWebActivity web = Robolectric.buildActivity(PublicWebActivity.class, privacy).setup().get();
        // The web screen shows its title, and its WebView last loaded exactly the "web_url" extra.
        assertTrue(FilePreviewTest.text(web.getWindow().getDecorView()).contains("隐私政策"));
        WebView page = findWebView(web.getWindow().getDecorView());
        assertEquals(privacy.getStringExtra("web_url"), shadowOf(page).getLastLoadedUrl());
    }

    /**
     * Depth-first search in child order returning the first WebView found, or null if the tree has
     * none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void updateCheckLeadsThroughPermissionAndUnknownSourcesToInstall() throws Exception {
        server.publishVersion(1, "1.0.1", false, new byte[]{1});              // nothing newer than 1.0.1
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());   // the check is answered before the tab shows
        openMeTab();
        // The override is cleared right after the tab opens, so later work goes back to the normal
        // io scheduler; after idling, no permission has been requested.
        RxJavaPlugins.setIoSchedulerHandler(null);
        idle();
        assertNull(shadowOf(main).getLastRequestedPermission());

        byte[] apk = "PK-new-build".getBytes();
        // A forced version 1.0.2 with a known payload makes the tab ask for storage permission.
        server.publishVersion(2, "1.0.2", true, apk);
        openMeTab();
        await(() -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, ask.requestedPermissions[0]);
        // Request codes are compared on their low 16 bits only, so the check holds whatever the
        // higher bits carry.
        assertEquals(2, ask.requestCode & 0xffff);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted in the shadow application before the callback, so the
        // callback's outcome matches the granted state.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult setting = shadowOf(main).getNextStartedActivityForResult();
        // Next, the unknown-sources settings screen is opened with request code 10086.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, setting.intent.getAction());
        assertEquals(10086, setting.requestCode & 0xffff);
        shadowOf(main).receiveResult(setting.intent, Activity.RESULT_CANCELED, null); // refused while forced: asked again
        setting = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, setting.intent.getAction());
        shadowOf(main).receiveResult(setting.intent, Activity.RESULT_OK, null);

        // After the settings screen returns OK, an ACTION_VIEW install intent for "tpp-1.0.2.apk"
        // is started, and reading its data URL gives back the published bytes.
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getDataString().endsWith("tpp-1.0.2.apk"));
        assertEquals(new String(apk), new String(read(install.getDataString())));
    }

    static byte[] read(String url) throws Exception {
        // Streams the URL in 4 KB chunks until the end of stream and returns every byte read; it
        // is used for both the avatar and the downloaded package.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
