/*
 * Robolectric tests that drive the real-name check, the ID-card upload, the legal representative
 * card and the face check. Each test runs against the inherited portal and a local OCR server,
 * whose base URL is published as the system property "tpp.ocr.url". Pictures are drawn with
 * java.awt, given their OCR text by OcrServer.writeText and saved as PNG or JPEG temp files. They
 * reach the app either as a gallery result intent or through PictureCamera, whose takePicture
 * hands the prepared bytes straight to the jpeg callback. setUp starts the OCR server, grants
 * camera and storage permissions, registers on the EventBus and logs in; tearDown destroys every
 * screen opened through open before it stops either server.
 */
package com.telvario.tpp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.telvario.tpp.base.MyApp;
import com.telvario.tpp.core.presenter.FaceDiscernPresenterImpl;
import com.telvario.tpp.bean.LegalIdCardEvent;
import com.telvario.tpp.bean.RefreshFaceEvent;
import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.mvp.view.activity.CameraActivity;
import com.telvario.tpp.mvp.view.activity.FaceDiscernActivity;
import com.telvario.tpp.mvp.view.activity.IdentityAuthenticationActivity;
import com.telvario.tpp.mvp.view.activity.IdentityManageActivity;
import com.telvario.tpp.mvp.view.activity.IdentityResultActivity;
import com.telvario.tpp.mvp.view.activity.StatusAuthenticationActivity;
import com.telvario.tpp.util.SpUtil;
import com.telvario.tpp.widget.CustomCameraPreview;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.OcrServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name and face verification against PortalServer and the OCR stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = IdentityTest.PictureCamera.class)
public class IdentityTest extends TestSupport {

    /**
     * The identity registered by realName and expected on cards; the tests compare card text
     * against these two values.
     */
    static final String NAME = "张三", ID = "11010519491231002X";

    /** Robolectric's camera, handing the jpeg callback the picture the run puts in front of it. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * Static because Robolectric creates the shadow instance itself; takePicture sets it just
         * before pressing the shutter, and every camera shadow shares it.
         */
        static byte[] picture;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The jpeg callback runs synchronously with the prepared bytes and a null camera; the
            // shutter and raw callbacks are ignored.
            jpeg.onPictureTaken(picture, null);
        }
    }

    private OcrServer ocr;
    /**
     * Holds the class of each event received, so tests ask events.contains(SomeEvent.class) rather
     * than comparing instances.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Every controller created by open, kept so tearDown can destroy the screens.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Subscribing to Object receives every event posted on the default bus while this test is
     * registered, because EventBus delivers events to subscribers of their supertypes.
     */
    @Subscribe
    public void on(Object event) {
        events.add(event.getClass());
    }

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the OCR server take any free port; baseUrl() then reports the one it got.
        ocr = OcrServer.start(0);
        System.setProperty("tpp.ocr.url", ocr.baseUrl());
        // Camera and storage are granted before any screen opens, so none of these tests has to
        // answer a permission request.
        shadowOf(MyApp.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EventBus.getDefault().register(this);
        loginOnPortal();
    }

    @After
    public void tearDown() {
        // Screens are destroyed first, while the servers are still up, then the bus registration
        // and both servers are released.
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
        EventBus.getDefault().unregister(this);
        portal.stop();
        ocr.stop();
    }

    @Test
    public void realNameCheckStoresNameAndNumber() {
        StatusAuthenticationActivity screen = open(StatusAuthenticationActivity.class, null);
        ((EditText) screen.findViewById(R.id.user_name)).setText(NAME);
        ((EditText) screen.findViewById(R.id.user_id)).setText("110105194912310021");
        // This number differs from ID only in its last character and is refused with a toast; the
        // screen stays open for a corrected entry.
        click(screen, R.id.keep_user_info);
        assertEquals("证件号码输入有误", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.user_id)).setText(ID);
        click(screen, R.id.keep_user_info);
        await(screen::isFinishing);
        assertEquals(ID, SpUtil.getString(screen, "sp_user_idnumber"));
        assertEquals(NAME, SpUtil.getString(screen, "sp_user_real_name"));
        // A passing check stores name and number under sp_user_real_name and sp_user_idnumber and
        // moves on to IdentityAuthenticationActivity.
        assertEquals(IdentityAuthenticationActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void overviewShowsStepsAndSetsPerfectFlag() throws IOException {
        realName();
        IdentityManageActivity screen = open(IdentityManageActivity.class, null);
        TextView card = screen.findViewById(R.id.text_id_card);
        // Before any upload, the card row reads "未上传", the face row "未完善" and the sp_user_perfect
        // flag "00".
        await(() -> "未上传".equals(card.getText().toString()));
        assertEquals("未完善", ((TextView) screen.findViewById(R.id.text_face)).getText().toString());
        assertEquals("00", SpUtil.getString(screen, "sp_user_perfect"));

        // Personal info, both card sides and face flag "01" are set on the server directly; only
        // after RefreshFaceEvent is posted does the screen show them and switch sp_user_perfect to
        // "01".
        call("user/perfectingPersonalInfo", "userId", userId, "email", "a@b.cn", "education", "本科", "academicDegree", "学士",
                "termOfValidity", "2030-12-31", "orgName", "某公司", "speciality", "土木", "category", "工学");
        // An empty text argument writes no OCR text, so these uploads carry only the picture.
        upload("idNumberFront", userId, picture(face(false), "png", ""));
        upload("idNumberReverseSide", userId, picture(face(false), "png", ""));
        call("user/setFaceIdentification", "userId", userId, "faceIdentification", "01");
        EventBus.getDefault().post(new RefreshFaceEvent());
        await(() -> "01".equals(SpUtil.getString(screen, "sp_user_perfect")));
        assertEquals("已上传", card.getText().toString());
        assertEquals("已完善", ((TextView) screen.findViewById(R.id.text_person_info)).getText().toString());
    }

    @Test
    public void idCardPhotosAreCheckedUploadedAndDated() throws IOException {
        realName();
        IdentityAuthenticationActivity screen = open(IdentityAuthenticationActivity.class, null);
        // The emblem side carries start and end dates as key=value lines; end_date 20301231 is
        // what the server later reports as termOfValidity "2030-12-31".
        pickFromGallery(screen, R.id.photo_emblem, picture(card(), "png", "start_date=20100101\nend_date=20301231"));
        await(() -> screen.findViewById(R.id.verification_emblem).getVisibility() == View.VISIBLE);
        // a card with another name is refused
        pickFromGallery(screen, R.id.photo_person, picture(card(), "png", "name=李四\nnum=" + ID));
        await(() -> screen.findViewById(R.id.delete_face).getVisibility() == View.VISIBLE);
        // Clearing earlier toasts makes sure the latest toast checked below comes from this
        // submit.
        ShadowToast.reset();
        click(screen, R.id.submit);
        assertEquals("身份证姓名与实名信息不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // the right card through the camera
        click(screen, R.id.delete_face);
        click(screen, R.id.photo_person);
        clickInDialog(screen, R.id.action_take_photo);
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent result = takePicture(camera, jpeg(card(), "name=" + NAME + "\nnum=" + ID + "\nsex=男"));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, result);
        await(() -> screen.findViewById(R.id.verification_face).getVisibility() == View.VISIBLE);

        click(screen, R.id.submit);
        await(screen::isFinishing);
        // A successful submit stores "01" under sp_user_uploadIdCard and the server reports the
        // same uploadIdCard value.
        assertEquals("01", SpUtil.getString(screen, "sp_user_uploadIdCard"));
        JsonObject info = call("user/getPersonalInfo", "userId", userId);
        assertEquals("01", info.get("uploadIdCard").getAsString());
        assertEquals("2030-12-31", info.get("termOfValidity").getAsString());
    }

    @Test
    public void legalRepresentativeCardIsFiledWithTheOrganisation() throws IOException {
        realName();
        // The organisation is filed with 李四 as legal representative; the intent extras then put
        // the screen in legal-representative mode, where the card must match 李四 rather than NAME.
        call("orgInfo/orgEidt", "registerType", "01", "orgName", "某公司", "orgCode", "91110000600037341L",
                "legalRealName", "李四", "legalIdNumber", "44030419850612321X", "userId", userId);
        Intent start = new Intent(MyApp.getInstance(), IdentityAuthenticationActivity.class)
                .putExtra("legalName", "李四").putExtra("legalIdNumber", "44030419850612321X").putExtra("orgId", "ORG1");
        IdentityAuthenticationActivity screen = open(IdentityAuthenticationActivity.class, start);
        pickFromGallery(screen, R.id.photo_person, picture(card(), "png", "name=李四\nnum=44030419850612321X"));
        // An end date of "长期" instead of a date still lets the emblem side pass verification here.
        pickFromGallery(screen, R.id.photo_emblem, picture(card(), "png", "end_date=长期"));
        await(() -> screen.findViewById(R.id.verification_face).getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.verification_emblem).getVisibility() == View.VISIBLE);
        click(screen, R.id.submit);
        await(screen::isFinishing);
        // Filing the legal card posts LegalIdCardEvent and sets isLegalIdCard to "01" on the
        // organisation.
        assertTrue(events.contains(LegalIdCardEvent.class));
        assertEquals("01", call("orgInfo/getOrgDetailInfoByOrgId", "orgId", "ORG1", "userId", userId)
                .get("isLegalIdCard").getAsString());
    }

    @Test
    public void faceMatchingTheCardPassesTheFaceCheck() throws IOException {
        realName();
        // The front side holds the upright face that later camera shots are compared against; the
        // reverse side is a plain card.
        upload("idNumberFront", userId, picture(face(false), "jpg", ""));
        upload("idNumberReverseSide", userId, picture(card(), "png", ""));
        FaceDiscernActivity screen = open(FaceDiscernActivity.class, null);
        // The screen is ready once its private idCardFrontUrl field has been filled from the
        // server.
        await(() -> ReflectionHelpers.getField(screen, "idCardFrontUrl") != null);
        // another face first: the score shows, the check stays open
        for (boolean same : new boolean[]{false, true}) {
            click(screen, R.id.continue_discern);
            takePicture(shadowOf(screen).getNextStartedActivity(), jpeg(rotate(face(!same)), ""));
            // Only a toast made of digits and dots counts as the score, so other toasts shown
            // meanwhile are skipped.
            await(() -> ShadowToast.shownToastCount() > 0 && ShadowToast.getTextOfLatestToast().matches("[0-9.]+"));
            float score = Float.parseFloat(ShadowToast.getTextOfLatestToast());
            // A score below PASS_SCORE fails and keeps the check open; a score at or above it
            // passes.
            assertTrue(same ? score >= FaceDiscernPresenterImpl.PASS_SCORE : score < FaceDiscernPresenterImpl.PASS_SCORE);
            ShadowToast.reset();
            if (!same) {
                // settle() gives about 0.4 s for any late finish, so the open-screen assertion is
                // not made too early.
                settle();
                assertFalse(screen.isFinishing());
            }
        }
        await(screen::isFinishing);
        assertTrue(events.contains(RefreshFaceEvent.class));
        // Passing posts RefreshFaceEvent and sets faceIdentification to "01" on the server.
        assertEquals("01", call("user/getPersonalComplete", "userId", userId).get("faceIdentification").getAsString());
    }

    @Test
    public void resultScreenCloses() {
        IdentityResultActivity screen = open(IdentityResultActivity.class, null);
        click(screen, R.id.finsh);
        assertTrue(screen.isFinishing());
    }

    // ---- the run's side: user, screens, pictures, camera, gallery ----

    private <T extends Activity> T open(Class<T> type, Intent start) {
        // Every controller is recorded so tearDown destroys it even when a test fails midway.
        ActivityController<T> screen = Robolectric.buildActivity(type, start).setup();
        screens.add(screen);
        return screen.get();
    }

    private void realName() {
        // The identity is recorded on the server first, then the fetched personal info is saved in
        // MyApp, so screens see the same real name the server holds.
        call("user/identityInfoCheck", "userId", userId, "realName", NAME, "idNumber", ID);
        MyApp.getInstance().saveUserInfo(new Gson().fromJson(call("user/getPersonalInfo", "userId", userId), UserInfoBean.class));
    }

    /** A card: light background, a photo box on the right. */
    private static BufferedImage card() {
        // 480x300 light blue-grey background with a 120x160 grey box spanning x 330–450 and y
        // 70–230.
        BufferedImage image = new BufferedImage(480, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(220, 230, 240));
        g.fillRect(0, 0, 480, 300);
        g.setColor(Color.GRAY);
        g.fillRect(330, 70, 120, 160);
        g.dispose();
        return image;
    }

    /** A face, upright; other = a different face. */
    private static BufferedImage face(boolean other) {
        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        for (int y = 0; y < 400; y++) {
            // Vertical gradient: the row colour is (40 + y/3, 60 + y/4, 90), so at y = 300 the
            // colour is (140, 135, 90).
            g.setColor(new Color(40 + y / 3, 60 + y / 4, 90));
            g.drawLine(0, y, 300, y);
        }
        g.setColor(new Color(230, 190, 160));
        // The same face puts its 160x220 oval at (70,60); the other face moves it to (40,120),
        // shifting the eyes and mouth with it and making the mouth 30 instead of 10 pixels tall.
        g.fillOval(other ? 40 : 70, other ? 120 : 60, 160, 220);
        g.setColor(Color.BLACK);
        g.fillOval(other ? 70 : 110, other ? 200 : 140, 25, 15);
        g.fillOval(other ? 150 : 170, other ? 190 : 140, 25, 15);
        g.fillRect(other ? 100 : 120, other ? 290 : 230, 60, other ? 30 : 10);
        g.dispose();
        return image;
    }

    /** As a landscape camera sees an upright face: turned a quarter left. */
    private static BufferedImage rotate(BufferedImage image) {
        // Width and height swap, so a 300x400 face becomes 400x300.
        BufferedImage turned = new BufferedImage(image.getHeight(), image.getWidth(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // Pixel (x,y) moves to (y, w-1-x): with w = 300, the top-left (0,0) lands at
                // (0,299), so the original top edge becomes the left edge.
                turned.setRGB(y, image.getWidth() - 1 - x, image.getRGB(x, y));
            }
        }
        return turned;
    }

    private static byte[] jpeg(BufferedImage image, String text) throws IOException {
        // The picture is encoded through a temp file and read back as bytes for PictureCamera.
        return Files.readAllBytes(picture(image, "jpg", text).toPath());
    }

    private static File picture(BufferedImage image, String format, String text) throws IOException {
        // writeText is applied to the image before it is encoded, so whatever it adds ends up in
        // the saved file.
        if (!text.isEmpty()) {
            OcrServer.writeText(image, text);
        }
        // The file extension matches the format that ImageIO writes.
        File file = File.createTempFile("picture", "." + format);
        ImageIO.write(image, format, file);
        return file;
    }

    /** Opens CameraActivity as started, lets its surface come up and takes the picture; returns its result. */
    private Intent takePicture(Intent start, byte[] picture) {
        CameraActivity camera = open(CameraActivity.class, start);
        CustomCameraPreview preview = camera.findViewById(R.id.camera_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Each registered callback gets surfaceCreated by hand, so the preview reacts as if its
        // surface had come up before the shutter is pressed.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // Set before the click because PictureCamera.takePicture reads it synchronously during the
        // click.
        PictureCamera.picture = picture;
        camera.findViewById(R.id.camera_take).performClick();
        // The camera screen finishes right after the shot; the intent returned here is its result,
        // which the caller passes back with receiveResult.
        assertTrue(camera.isFinishing());
        return shadowOf(camera).getResultIntent();
    }

    private static void pickFromGallery(Activity screen, int side, File file) {
        // lastClickTime is zeroed before each pick so an earlier click does not count against this
        // one.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        click(screen, side);
        clickInDialog(screen, R.id.action_select_gallery);
        // The gallery request is answered with a single LocalMedia whose path and Android Q path
        // both point at the prepared file.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    private static void clickInDialog(Activity screen, int id) {
        idle();
        // The chooser dialog is taken to be the first fragment of the screen; idling before lets
        // it appear, and idling after lets the click's work run.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().getFragments().get(0);
        dialog.getView().findViewById(id).performClick();
        idle();
    }

    /** lets 0.4 s of background work and main-thread messages run */
    private static void settle() {
        // 20 rounds of idling plus a 20 ms sleep add up to about 0.4 s.
        for (int i = 0; i < 20; i++) {
            idle();
            sleep(20);
        }
    }
}
