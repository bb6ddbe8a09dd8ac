/*
 * Drives the organisation screens under Robolectric against a portal server and an OCR server,
 * each started anew for every test. setUp swaps in a fresh EventBus default instance, subscribes
 * the test to RefreshOrgListEvent and logs in, then records the user's name and ID number on the
 * portal. Most tests treat the growing count of refresh events as the sign that a screen finished
 * saving. They then read the result back through direct portal calls. Pictures are generated
 * JPEGs, blank or carrying text for the OCR server, and reach the screens as the gallery's
 * activity result.
 */
package com.telvario.tpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.telvario.tpp.bean.LegalIdCardEvent;
import com.telvario.tpp.bean.OrgDetailBean;
import com.telvario.tpp.bean.OrgInfoEvent;
import com.telvario.tpp.bean.OrgInformationEvent;
import com.telvario.tpp.bean.RefreshOrgListEvent;
import com.telvario.tpp.mvp.view.activity.IdentityAuthenticationActivity;
import com.telvario.tpp.mvp.view.activity.ModifyOrgInfoActivity;
import com.telvario.tpp.mvp.view.activity.OrgAuthenticationActivity;
import com.telvario.tpp.mvp.view.activity.OrgBasicInfoActivity;
import com.telvario.tpp.mvp.view.activity.OrgBusinessActivity;
import com.telvario.tpp.mvp.view.activity.OrgInfoActivity;
import com.telvario.tpp.mvp.view.activity.OrgInformationActivity;
import com.telvario.tpp.mvp.view.activity.OrgPayTaxesInfoActivty;
import com.telvario.tpp.mvp.view.activity.OrgSilverCapitalActivity;
import com.telvario.tpp.mvp.view.activity.PayTaxesActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.OcrServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Organisation records against PortalServer and the OCR stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrgRecordsTest extends TestSupport {

    /**
     * Shared values: CODE is 18 characters and is the key portal.orgId resolves to the
     * organisation's id, and ID is used for the user's identity record and for the admin ID field.
     */
    static final String NAME = "张三", ID = "11010519491231002X", ORG = "测试科技有限公司", CODE = "91110108MA01C2XY3K";

    /**
     * Created in setUp and stopped in tearDown, so no test sees another's OCR server.
     */
    private OcrServer ocr;
    /**
     * Each RefreshOrgListEvent is appended here, and tests wait on its size (1 after the first
     * save, 2 after the second) instead of on screen text.
     */
    private final List<Object> refreshed = new ArrayList<>();

    /**
     * Receives events only once setUp has registered the test on the fresh bus.
     */
    @Subscribe
    public void on(RefreshOrgListEvent e) {
        refreshed.add(e);
    }

    @Before
    public void setUp() throws IOException {
        ocr = OcrServer.start(0);
        // The app finds the OCR server through this property, which is set before any test builds
        // a screen.
        System.setProperty("tpp.ocr.url", ocr.baseUrl());
        // a fresh bus: screens of earlier tests stay registered on the old one
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // Registration must follow the reset, because getDefault then creates the new instance
        // that this subscription and the screens share.
        EventBus.getDefault().register(this);
        // Must come before call(), which needs the portal and token that loginOnPortal sets up.
        loginOnPortal();
        // Gives the user NAME and ID, and the second half of the first test expects NAME as the
        // legal name after editing as the legal representative.
        call("user/identityInfoCheck", "userId", userId, "realName", NAME, "idNumber", ID);
    }

    @After
    public void tearDown() {
        // The portal is started by loginOnPortal, the OCR server by setUp.
        portal.stop();
        ocr.stop();
    }

    @Test
    public void registerChecksThenSavesAndEditsOrganisation() {
        // An empty orgId opens the screen for a new organisation, and with isManager "manage" the
        // legal name typed in the extras is the one saved.
        Bundle extras = extras("orgId", "", "orgCode", "", "orgName", "", "isManager", "manage", "legalName", "李四", "legalIdNumber", "");
        ModifyOrgInfoActivity screen = Robolectric.buildActivity(ModifyOrgInfoActivity.class, new Intent().putExtras(extras)).setup().get();
        type(screen, R.id.edit_org_name, ORG);
        // A 7-character code is refused with the length toast before the admin ID is checked.
        type(screen, R.id.edit_org_code, "9111010");
        click(screen, R.id.register);
        assertEquals(screen.getString(R.string.org_code_length_error), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_org_code, CODE);
        type(screen, R.id.admin_id_editor, "110105194912310021");    // 18 characters, wrong check character
        click(screen, R.id.register);
        assertEquals(screen.getString(R.string.org_admin_id_invalid), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.admin_id_editor, ID);
        click(screen, R.id.register);
        // One refresh event means the registration was saved, after which the organisation can be
        // looked up by its code.
        await(() -> refreshed.size() == 1);
        String orgId = portal.orgId(CODE);
        assertEquals("李四", call("orgInfo/fetchOrgInfo", "orgId", orgId).get("legalRealName").getAsString());

        extras = extras("orgId", orgId, "orgCode", CODE, "orgName", ORG, "isManager", "legal", "legalName", "", "legalIdNumber", "");
        screen = Robolectric.buildActivity(ModifyOrgInfoActivity.class, new Intent().putExtras(extras)).setup().get();
        // The code field is filled from the orgCode extra.
        assertEquals(CODE, text(screen, R.id.edit_org_code));
        type(screen, R.id.edit_org_name, "测试科技股份有限公司");
        click(screen, R.id.register);
        await(() -> refreshed.size() == 2);
        JsonObject org = call("orgInfo/fetchOrgInfo", "orgId", orgId);
        assertEquals("测试科技股份有限公司", org.get("orgName").getAsString());
        assertEquals(NAME, org.get("legalRealName").getAsString());
    }

    @Test
    public void overviewShowsLegalIdStateOpensSectionsAndUploadsLogo() throws IOException {
        String orgId = org();
        // Posted sticky before the screen is built so the screen receives the organisation detail
        // as soon as it registers on the bus.
        EventBus.getDefault().postSticky(new OrgInformationEvent(new Gson().fromJson(detail(orgId), OrgDetailBean.class)));
        OrgAuthenticationActivity screen = Robolectric.buildActivity(OrgAuthenticationActivity.class,
                new Intent().putExtras(extras("legalName", NAME, "legalIdNumber", ID))).setup().get();
        assertEquals(ORG, text(screen, R.id.orgName));
        // After the looper runs, the legal-photo label reads as not uploaded because no ID card
        // files exist yet.
        idle();
        assertEquals("未上传", text(screen, R.id.isUpdateLegalPhoto));
        // both sides of the legal representative's ID card, as IdentityAuthenticationActivity uploads them
        File card = picture("");
        for (String side : new String[]{"legalRepresentative", "legalRepresentativeSide"}) {
            upload(side, "serial1", card);
            // Links the uploaded file to the organisation under the same side name, which is what
            // the label's state depends on.
            call("orgInfo/uploadOrgFile", "orgId", orgId, "fileRelationId", "serial1", "userId", userId, "fileType", side);
        }
        // Makes the screen check the ID card files again, after which the label turns to uploaded.
        EventBus.getDefault().post(new LegalIdCardEvent());
        await(() -> "已上传".equals(text(screen, R.id.isUpdateLegalPhoto)));

        // Parallel arrays: row i must start screen i, and only the first, the information row,
        // passes legalName while the others pass orgId.
        int[] rows = {R.id.messageLayout, R.id.businessLayout, R.id.legalBtn};
        Class<?>[] opened = {OrgInformationActivity.class, OrgBusinessActivity.class, IdentityAuthenticationActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(screen, rows[i]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent started by its own click.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(opened[i].getName(), next.getComponent().getClassName());
            assertTrue(next.hasExtra(i == 0 ? "legalName" : "orgId"));
        }
        // The logo view opens the gallery directly, without the source dialog.
        pick(screen, R.id.logo, false, picture(""));
        await(() -> refreshed.size() == 1);
        // The stored portrait URL must point into the portal's own file root.
        assertTrue(detail(orgId).get("orginfoPortraitUrl").getAsString().startsWith(portal.root()));
    }

    @Test
    public void businessLicenceIsReadThenUploaded() throws IOException {
        String orgId = org();
        OrgBusinessActivity screen = Robolectric.buildActivity(OrgBusinessActivity.class,
                new Intent().putExtras(extras("orgId", orgId, "orgCode", CODE, "orgName", ORG))).setup().get();
        // Submitting with no picture is refused with the choose-a-licence toast.
        click(screen, R.id.submit);
        assertEquals("请选择上传的营业执照", ShadowToast.getTextOfLatestToast());
        // A blank picture gives the OCR server no text, so the screen shows its not-recognised
        // toast and keeps no picture.
        pick(screen, R.id.photoBusiness, true, picture(""));
        await(() -> "未识别到营业执照，请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        // The unrecognised picture was not kept, so submit is still refused.
        click(screen, R.id.submit);
        assertEquals("请选择上传的营业执照", ShadowToast.getTextOfLatestToast());
        // Two key=value lines, the registration number and the name, which the OCR server reads
        // from the picture.
        pick(screen, R.id.photoBusiness, true, picture("reg_num=" + CODE + "\nname=" + ORG));
        // The delete button appears only once a recognised picture is held.
        await(() -> screen.findViewById(R.id.delete).getVisibility() == View.VISIBLE);
        click(screen, R.id.submit);
        await(() -> refreshed.size() == 1);
        // After the upload the detail marks the business licence as "01".
        assertEquals("01", detail(orgId).get("isBusinessLicense").getAsString());
    }

    @Test
    public void sectionsShowBasicInfoAndSaveTaxpayerAndBankInfo() {
        String orgId = org();
        JsonObject detail = detail(orgId);
        // Both sticky events have to be posted before the screens below are built, as they read
        // the organisation from them.
        EventBus.getDefault().postSticky(new OrgInformationEvent(new Gson().fromJson(detail, OrgDetailBean.class)));
        EventBus.getDefault().postSticky(new OrgInfoEvent(orgId));
        // Unlike the string extras elsewhere, isManager is a boolean here, and the same intent
        // starts both screens below.
        Intent start = new Intent().putExtra("isManager", true);
        OrgInformationActivity card = Robolectric.buildActivity(OrgInformationActivity.class, start).setup().get();
        assertEquals("法定代表人姓名：" + NAME, text(card, R.id.legalName));
        click(card, R.id.basicInfo);
        // open takes the intent the click started, checks its target and builds that screen with
        // it, so the extras arrive as the app sends them.
        OrgBasicInfoActivity basic = open(card, OrgBasicInfoActivity.class);
        await(() -> CODE.equals(text(basic, R.id.orgCode)));
        // The contact number is the phone that loginOnPortal registered.
        assertEquals("13800138000", text(basic, R.id.contactNumbder));

        OrgInfoActivity list = Robolectric.buildActivity(OrgInfoActivity.class, start).setup().get();
        RecyclerView sections = list.findViewById(R.id.orgInfoRecycler);
        // Lets the RecyclerView lay out its rows so getChildAt returns them.
        idle();
        sections.getChildAt(2).performClick();                                      // 纳税信息
        OrgPayTaxesInfoActivty taxes = open(list, OrgPayTaxesInfoActivty.class);
        // The taxpayer-type row opens PayTaxesActivity as a list, and the second row of that list
        // is picked before completing.
        click(taxes, R.id.payTaxesType);
        PayTaxesActivity edit = open(taxes, PayTaxesActivity.class);
        ((RecyclerView) edit.findViewById(R.id.pay_taxes_type)).getChildAt(1).performClick();
        click(edit, R.id.completion);
        await(() -> "小规模纳税人".equals(text(taxes, R.id.payTaxesType)));
        // The same PayTaxesActivity opens in text mode for the tax number.
        click(taxes, R.id.dutyParagraph);
        PayTaxesActivity number = open(taxes, PayTaxesActivity.class);
        type(number, R.id.duty_paragraph, CODE);
        // Completion is enabled only while the tax number has content.
        assertTrue(number.findViewById(R.id.completion).isEnabled());
        type(number, R.id.duty_paragraph, " ");                                     // an empty tax number can't be saved
        assertFalse(number.findViewById(R.id.completion).isEnabled());
        type(number, R.id.duty_paragraph, CODE);
        click(number, R.id.completion);
        await(() -> CODE.equals(text(taxes, R.id.dutyParagraph)));

        sections.getChildAt(1).performClick();                                      // 银资信息
        OrgSilverCapitalActivity bank = open(list, OrgSilverCapitalActivity.class);
        // The bank name reuses the text mode of PayTaxesActivity and its duty_paragraph field.
        click(bank, R.id.opening_bank);
        PayTaxesActivity bankName = open(bank, PayTaxesActivity.class);
        type(bankName, R.id.duty_paragraph, "中国工商银行北京分行");
        click(bankName, R.id.completion);
        await(() -> "中国工商银行北京分行".equals(text(bank, R.id.opening_bank)));
        // Only the bank name was edited, so the account number stays empty.
        assertEquals("", text(bank, R.id.account_number));
    }

    // ---- the run's side: the organisation, pictures, gallery ----

    private String org() {
        // Registers an organisation straight on the portal with registerType "00" and an empty
        // orgId, then resolves the new id by its code.
        call("orgInfo/orgEidt", "registerType", "00", "orgId", "", "orgName", ORG, "orgCode", CODE, "userId", userId);
        return portal.orgId(CODE);
    }

    private JsonObject detail(String orgId) {
        return call("orgInfo/getOrgDetailInfoByOrgId", "orgId", orgId, "userId", userId);
    }

    /**
     * Takes alternating keys and values, all of which must be Strings, and an odd count fails with
     * an ArrayIndexOutOfBoundsException at pairs[i + 1].
     */
    private static Bundle extras(Object... pairs) {
        Bundle b = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            b.putString((String) pairs[i], (String) pairs[i + 1]);
        }
        return b;
    }

    /** A white picture carrying the text for the OCR stand-in (none when empty). */
    private static File picture(String text) throws IOException {
        // 320 by 200 RGB, filled over its whole area before any text is drawn.
        BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(0, 0, 320, 200);
        if (!text.isEmpty()) {
            OcrServer.writeText(image, text);
        }
        // Written to a new temporary file each call, so every picture has its own path.
        File file = File.createTempFile("picture", ".jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** Taps the view (and "from the gallery" in the source dialog) and hands back the cropped picture. */
    private static void pick(FragmentActivity screen, int view, boolean sourceDialog, File file) {
        // Zeroes the static click time DoubleUtils keeps, so a pick right after another one starts
        // from the same state.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        click(screen, view);
        if (sourceDialog) {
            ((DialogFragment) screen.getSupportFragmentManager().getFragments().get(0)).getView()
                    .findViewById(R.id.action_select_gallery).performClick();
            idle();
        }
        // The tap ends in a startActivityForResult, and its intent is needed to address the reply.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Path and cut path both name the file, so the screen gets the same picture whichever one
        // it reads.
        media.setCutPath(file.getPath());
        List<LocalMedia> list = new ArrayList<>();
        list.add(media);
        // Delivers RESULT_OK with the PictureSelector result bundle, as if the user had chosen and
        // cropped this one picture.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails at once if the click started a different screen, before trying to build it.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
