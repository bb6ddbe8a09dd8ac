/*
 * Base class for the screen tests that run against PortalServer. loginOnPortal starts the portal,
 * points the app's HTTP client at it, registers a phone by check code and stores the returned user
 * in the app, so screens act as logged in. call and upload post straight to the portal with the
 * same token, fail the test unless returnCode is "0", and return the reply's data object. The
 * static helpers drive Robolectric's main looper so clicks and async answers take effect.
 */
package com.telvario.tpp;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvario.tpp.base.MyApp;
import com.telvario.tpp.bean.UserInfoBean;
import com.telvario.tpp.http.MyOkHttpClient;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.PortalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests against PortalServer share: a logged-in user, direct portal calls, the main looper. */
public abstract class TestSupport {

    protected PortalServer portal;
    /**
     * token stays null until registration returns, so the first two calls in loginOnPortal go
     * without the header.
     */
    protected String userId, token;
    private final OkHttpClient http = new OkHttpClient();

    /** Starts the portal, points the app at it and registers 13800138000, whom the app keeps as logged in. */
    protected void loginOnPortal() throws IOException {
        portal = PortalServer.start(0);
        MyOkHttpClient.setBaseUrls(portal.baseUrl(), portal.updateUrl());
        String phone = "13800138000";
        // The portal keeps the code it generates, and lastCode reads it back for the registration
        // call.
        call("common/sendPhoneCheckCode", "telephoneNum", phone);
        JsonObject user = call("user/personalRegister", "telephoneNum", phone, "checkCode", portal.lastCode(phone));
        userId = user.get("userId").getAsString();
        token = user.get("token").getAsString();
        // Saving the user in the app is what makes the screens act as this user.
        MyApp.getInstance().saveUserInfo(new Gson().fromJson(user, UserInfoBean.class));
    }

    /**
     * fields alternates names and values; an odd count fails at fields[i + 1].
     */
    protected JsonObject call(String endpoint, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return send(new Request.Builder().url(portal.baseUrl() + endpoint).post(form.build()));
    }

    protected void upload(String type, String relation, File file) {
        send(new Request.Builder().url(portal.baseUrl() + "common/uploadFileServlet").post(new MultipartBody.Builder()
                .setType(MultipartBody.FORM).addFormDataPart("fileType", type).addFormDataPart("fileRelationId", relation)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)).build()));
    }

    private JsonObject send(Request.Builder request) {
        if (token != null) {
            request.header("X-AUTH-TOKEN", token);
        }
        try (Response response = http.newCall(request.build()).execute()) {
            JsonObject reply = new Gson().fromJson(response.body().string(), JsonObject.class);
            // The whole reply is the failure message, so a refused call shows the portal's own
            // answer.
            assertEquals(reply.toString(), "0", reply.getAsJsonObject("header").get("returnCode").getAsString());
            // Gives null when the reply has no data object.
            return reply.getAsJsonObject("data");
        } catch (IOException e) {
            // Wrapped so that callers need no throws clause and a network failure fails the test.
            throw new AssertionError(e);
        }
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** A tap; the bound views drop a second tap until the main looper has run. */
    static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    /** The view of the newest dialog fragment showing a view with this id. */
    static View dialog(FragmentActivity activity, int id) {
        // Fragments are walked in list order and each match overwrites found, so the last matching
        // dialog wins.
        View found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(id) != null) found = f.getView();
        }
        assertNotNull(found);
        return found;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers arrive from the io threads), 30 s at most. */
    static void await(BooleanSupplier done) {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            // Each pass runs queued main-looper work and then sleeps 20 ms, so 1500 passes give
            // the 30 s limit.
            idle();
            sleep(20);
        }
        // Checked once more after the loop, with the latest toast as the message to show what the
        // screen reported.
        assertTrue(ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
