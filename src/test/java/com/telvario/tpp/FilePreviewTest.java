/*
 * Robolectric tests for three things: the file preview, the bundled office documents and the
 * shared-file flow. Each activity is built in-process, and the test reads what a screen shows by
 * flattening its view tree into text with the text helper. The preview helper starts
 * FilePreviewActivity with the "url" and "name" extras. The shared-file test checks that
 * MainActivity passes those same extras on. Toasts are read through ShadowToast's latest toast, so
 * a null there means no toast has been shown in the test so far.
 */
package com.telvario.tpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.telvario.tpp.mvp.view.activity.FilePreviewActivity;
import com.telvario.tpp.mvp.view.activity.OfficeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FilePreviewTest {

    /** All text shown under a view. */
    static String text(View v) {
        // A TextView ends the recursion and contributes its text plus a newline; a view that is
        // neither a TextView nor a ViewGroup, such as an ImageView, contributes the empty string.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        // Children are visited in index order, so the result follows layout order: a group holding
        // TextViews "A" and "B" gives "A\nB\n".
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(text(((ViewGroup) v).getChildAt(i)));
        return s.toString();
    }

    private FilePreviewActivity preview(String path, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilePreviewActivity.class)
                .putExtra("url", path).putExtra("name", name);
        // setup() runs the activity through create, start, resume and visible, so the screen has
        // done its loading before the activity is returned.
        return Robolectric.buildActivity(FilePreviewActivity.class, intent).setup().get();
    }

    @Test
    public void previewShowsTheFileAndReportsAMissingOne() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        // The content mixes multi-byte UTF-8 characters with ASCII and a line break, so the
        // contains check proves the preview decodes the bytes and keeps the line split.
        Files.write(file.toPath(), "第一行\nsecond line".getBytes(StandardCharsets.UTF_8));
        FilePreviewActivity shown = preview(file.getPath(), "notes.txt");
        assertTrue(text(shown.findViewById(R.id.rl_root)).contains("第一行\nsecond line"));
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // The path lies in the same cache directory but was never written, so the activity is
        // given a file that does not exist.
        FilePreviewActivity missing = preview(file.getParent() + "/gone.pdf", "gone.pdf");
        assertEquals("文件不存在!", ShadowToast.getTextOfLatestToast());
        // Trimming drops the newlines that empty TextViews would still add, so only a screen with
        // no shown text passes.
        assertEquals("", text(missing.findViewById(R.id.rl_root)).trim());
    }

    @Test
    public void officeOpensTheBundledDocuments() {
        // on a device the public folders lie under the external storage root
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The "fileType" extra picks the bundled document; this run uses "registerAgreement" and
        // the second run uses "legalAuthorization".
        Intent agreement = new Intent(RuntimeEnvironment.getApplication(), OfficeActivity.class)
                .putExtra("fileType", "registerAgreement");
        OfficeActivity office = Robolectric.buildActivity(OfficeActivity.class, agreement).setup().get();
        // The document is looked for in the public Downloads folder; a non-zero length shows the
        // activity wrote its contents there.
        File copied = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "registerProtocol.PDF");
        assertTrue(copied.length() > 0);
        assertTrue(text(office.findViewById(R.id.title_bar)).contains("注册协议"));
        // The read layout lists the file name followed by its size in bytes, so the shown size
        // must equal the copied file's length.
        assertTrue(text(office.findViewById(R.id.read_layout)).contains("registerProtocol.PDF (" + copied.length() + " bytes)"));

        Intent letter = new Intent(RuntimeEnvironment.getApplication(), OfficeActivity.class)
                .putExtra("fileType", "legalAuthorization");
        office = Robolectric.buildActivity(OfficeActivity.class, letter).setup().get();
        assertTrue(text(office.findViewById(R.id.title_bar)).contains("授权委托书"));
        // Only the name and opening parenthesis are checked, because this test does not look up
        // the size of the second document.
        assertTrue(text(office.findViewById(R.id.read_layout)).contains("legalAuthorizationLetter.doc ("));
        assertEquals(View.VISIBLE, ((com.telvario.tpp.widget.TitleBar) office.findViewById(R.id.title_bar)).getRightImageView().getVisibility());
    }

    @Test
    public void aSharedFileIsPromptedThenOpenedOnceStorageIsGranted() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.txt");
        Files.write(file.toPath(), "shared text".getBytes(StandardCharsets.UTF_8));
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        controller.newIntent(send);
        // On the first delivery the prompt is declined, and no permission request may follow.
        TestSupport.click(TestSupport.dialog(main, R.id.btn_dialog_cancel).findViewById(R.id.btn_dialog_cancel));  // not now
        assertEquals(null, shadowOf(main).getLastRequestedPermission());

        controller.newIntent(send);
        // A second delivery of the same intent prompts again, so declining once does not suppress
        // later shares.
        View prompt = TestSupport.dialog(main, R.id.btn_dialog_ok);
        assertEquals("是否使用三维扫描上传文件?", ((TextView) prompt.findViewById(R.id.tv_dialog_desc)).getText().toString());
        TestSupport.click(prompt.findViewById(R.id.btn_dialog_ok));
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(2, ask.requestCode);
        // Permissions are granted in the shadow application before the result callback, so any
        // permission check made inside the callback agrees with the granted result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        main.onRequestPermissionsResult(2, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // Once the permission is granted, MainActivity starts a preview whose "url" extra is the
        // shared file's path.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(file.getPath(), open.getStringExtra("url"));
        // Returning from request code 10086 with RESULT_OK opens the same file again, so a second
        // started intent carries the same url.
        main.onActivityResult(10086, Activity.RESULT_OK, null);           // back from the settings screen
        assertEquals(file.getPath(), shadowOf(main).getNextStartedActivity().getStringExtra("url"));
        // The intent MainActivity started is fed straight to FilePreviewActivity to check what the
        // user finally sees.
        FilePreviewActivity preview = Robolectric.buildActivity(FilePreviewActivity.class, open).setup().get();
        assertTrue(text(preview.findViewById(R.id.rl_root)).contains("shared text"));
        controller.pause().stop().destroy();
    }
}
