/*
 * Tests the personal information screen, the single-field editor and the certificate picker under
 * Robolectric against the portal server. Each test registers on the default EventBus and logs in.
 * The editor is opened by posting a sticky EditUserInfoEvent whose type picks the field; here 1 is
 * the validity date, 2 email, 3 education and 5 ID number. Saves are confirmed by the count of
 * EditRefreshEvent and by reading user/getPersonalInfo back. tearDown undoes the test's bus
 * registration, the sticky events and the RxJava scheduler hook, since the default bus and
 * RxJavaPlugins are static.
 */
package com.telvario.tpp;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvario.tpp.base.MyApp;
import com.telvario.tpp.mvp.event.EditRefreshEvent;
import com.telvario.tpp.mvp.event.EditUserInfoEvent;
import com.telvario.tpp.mvp.view.activity.EditUserInfoActivity;
import com.telvario.tpp.mvp.view.activity.PersonInfoActivity;
import com.telvario.tpp.mvp.view.activity.SelectCertActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal information and certificates against PortalServer. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest extends TestSupport {

    /**
     * Counts EditRefreshEvent, which a finished save or certificate pick posts, and each test
     * starts it at 0.
     */
    private int refreshes;

    @Subscribe
    public void on(EditRefreshEvent e) {
        refreshes++;
    }

    @Before
    public void setUp() throws IOException {
        EventBus.getDefault().register(this);
        loginOnPortal();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Clears the sticky EditUserInfoEvent so the next test's editor does not start from the
        // previous test's field.
        EventBus.getDefault().removeAllStickyEvents();
        portal.stop();
        // Undoes the computation scheduler handler that listAndDateFieldsSaveTheChosenValue
        // installs.
        RxJavaPlugins.reset();
    }

    @Test
    public void infoShowsFieldsAndCertificatesAndRowsOpenTheEditor() {
        call("user/perfectingPersonalInfo", "userId", userId, "email", "a@b.cn", "education", "专科", "orgName", "某公司");
        // Two certificate ids joined by a comma, so the list below has two rows.
        call("user/addUserCertificate", "userId", userId, "userCertificateId", "C0101,C0201");
        PersonInfoActivity screen = personInfo();
        await(() -> text(screen, R.id.email).equals("a@b.cn"));
        assertEquals("13800138000", text(screen, R.id.phone));
        assertEquals("某公司", text(screen, R.id.mCompany));
        assertFalse(screen.findViewById(R.id.academic_degree).isEnabled());   // 专科 has no degree
        RecyclerView certs = screen.findViewById(R.id.rv_cert);
        assertEquals(2, certs.getAdapter().getItemCount());
        // Delete buttons stay hidden until edit mode is switched on.
        assertEquals(View.GONE, certs.getChildAt(0).findViewById(R.id.delete).getVisibility());
        click(screen, R.id.mTvedit);
        assertEquals("完成", text(screen, R.id.mTvedit));
        assertEquals(View.VISIBLE, certs.getChildAt(0).findViewById(R.id.delete).getVisibility());

        // Tapping a field posts a sticky event carrying the field type and its current value, then
        // starts the editor.
        click(screen, R.id.email);
        EditUserInfoEvent event = EventBus.getDefault().getStickyEvent(EditUserInfoEvent.class);
        assertEquals(2, event.editType);
        assertEquals("a@b.cn", event.content);
        assertEquals(EditUserInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editorRefusesBadEmailAndIdNumberAndSavesGoodOnes() {
        PersonInfoActivity info = personInfo();
        // An email editor with empty content, which enables completion only once text is present.
        EditUserInfoActivity editor = editor(2, "");
        ((EditText) editor.findViewById(R.id.email)).setText("a@b");
        await(() -> editor.findViewById(R.id.completion).isEnabled());
        // "a@b" has no dot after the at sign and is refused with the email-format toast.
        click(editor, R.id.completion);
        assertEquals("邮箱格式不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) editor.findViewById(R.id.email)).setText("new@mail.cn");
        click(editor, R.id.completion);
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());    // shown with back-cancel off
        await(editor::isFinishing);
        // The save posted exactly one EditRefreshEvent.
        assertEquals(1, refreshes);
        await(() -> text(info, R.id.email).equals("new@mail.cn"));   // EditRefreshEvent reloaded the info screen

        // The ID number editor reuses the R.id.email input view.
        EditUserInfoActivity idEditor = editor(5, "");
        ((EditText) idEditor.findViewById(R.id.email)).setText("110105194912310021");
        await(() -> idEditor.findViewById(R.id.completion).isEnabled());
        // 18 characters with a wrong check character are refused with the ID-format toast.
        click(idEditor, R.id.completion);
        assertEquals("身份证格式不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) idEditor.findViewById(R.id.email)).setText("11010519491231002X");
        click(idEditor, R.id.completion);
        await(idEditor::isFinishing);
        assertEquals("11010519491231002X", call("user/getPersonalInfo", "userId", userId).get("idNumber").getAsString());
    }

    @Test
    public void listAndDateFieldsSaveTheChosenValue() {
        TestScheduler clock = new TestScheduler();                       // runs the text box's debounce
        // Every computation scheduler the code asks for becomes this clock, so debounce timers
        // fire only when advanceTimeBy moves it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Opens the education list with "本科" as the current value.
        EditUserInfoActivity editor = editor(3, "本科");
        RecyclerView list = editor.findViewById(R.id.recycler);
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS);                 // its first check, of the empty text
        idle();
        list.getChildAt(2).performClick();                               // 硕士
        idle();
        // Picking a list row enables completion without any typed text.
        assertTrue(editor.findViewById(R.id.completion).isEnabled());
        click(editor, R.id.completion);
        await(editor::isFinishing);
        assertEquals("硕士", call("user/getPersonalInfo", "userId", userId).get("education").getAsString());

        EditUserInfoActivity dateEditor = editor(1, "");
        // Opens the date picker dialog.
        click(dateEditor, R.id.effective_data);
        ArrayList<View> ok = new ArrayList<>();
        // The confirm button is found by its text in the dialog's decor view.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(dateEditor, R.id.effective_data));
        click(dateEditor, R.id.completion);
        await(dateEditor::isFinishing);
        assertEquals(today, call("user/getPersonalInfo", "userId", userId).get("termOfValidity").getAsString());
    }

    @Test
    public void certificatesAreChosenUpToFiveAndDeleted() {
        SelectCertActivity picker = Robolectric.setupActivity(SelectCertActivity.class);
        RecyclerView list = picker.findViewById(R.id.recycler);
        await(() -> list.getAdapter() != null);
        // Row 0 is a category heading bound as a plain TextView.
        assertEquals("工程类", ((TextView) row(list, 0)).getText().toString());
        // Five rows are chosen and position 4 is skipped, filling the five-certificate limit.
        for (int position : new int[]{1, 2, 3, 5, 6}) {
            row(list, position).performClick();
        }
        click(picker, R.id.completion);
        await(picker::isFinishing);
        assertEquals(1, refreshes);

        PersonInfoActivity screen = personInfo();
        RecyclerView certs = screen.findViewById(R.id.rv_cert);
        // Waits until the freshly built screen has loaded all five certificates.
        await(() -> certs.getAdapter() != null && certs.getAdapter().getItemCount() == 5);
        // Clears earlier toasts so the next assertion sees only the toast from this tap.
        ShadowToast.reset();
        click(screen, R.id.add_ll);
        assertEquals("最多添加5个证书!", ShadowToast.getTextOfLatestToast());
        // At the limit the add row shows the toast and starts no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        click(screen, R.id.mTvedit);
        certs.getChildAt(0).findViewById(R.id.delete).performClick();
        // The deletion goes to the portal, so the test waits for its list to shrink to 4 before
        // checking the adapter.
        await(() -> call("user/getPersonalInfo", "userId", userId).getAsJsonArray("userCertificateList").size() == 4);
        assertEquals(4, certs.getAdapter().getItemCount());
        // Below the limit the add row opens the certificate picker again.
        click(screen, R.id.add_ll);
        assertEquals(SelectCertActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private PersonInfoActivity personInfo() {
        // Starts the screen with userInfoIntact false.
        Intent intent = new Intent(MyApp.getInstance(), PersonInfoActivity.class).putExtra("userInfoIntact", false);
        return Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();
    }

    private EditUserInfoActivity editor(int type, String content) {
        // Posted sticky before the activity exists because the editor reads the event when it
        // starts.
        EventBus.getDefault().postSticky(new EditUserInfoEvent(type, content, "", ""));
        EditUserInfoActivity editor = Robolectric.setupActivity(EditUserInfoActivity.class);
        idle();
        return editor;
    }

    /** The row the adapter binds at this position. */
    private static View row(RecyclerView list, int position) {
        // Creates and binds a holder off-screen, so rows that are not laid out can still be read
        // or tapped, though the holder is never attached to the list.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
