package com.telvario.tpp.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telvario.tpp.fragment.RequestInstall;
import com.telvario.tpp.mvp.view.activity.FilePreviewActivity;

import java.io.File;

/**
 * Runtime permissions for files (request code 2), calls and installing updates (10086 opens the
 * unknown-sources setting), and opening a file the user handed to the app.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onSuccess();
    }

    public interface OnHavePermission {
        void onAccessPermission();
    }

    public interface OnNoPermission {
        void onNoAccessPermission();
    }

    /**
     * Set on every request and never cleared in this class.
     */
    public static boolean permissionRequested;

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private Activity activity;
    private String[] lastPermissions;
    private int lastCode;

    private static boolean has(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Remembers the activity, permissions and code so requestAgain can repeat the same request.
     */
    private void request(Activity activity, String[] permissions, int code) {
        this.activity = activity;
        lastPermissions = permissions;
        lastCode = code;
        permissionRequested = true;
        ActivityCompat.requestPermissions(activity, permissions, code);
    }

    /** Reports whether file access is already held; asks for nothing. */
    public void checkPermissions(Activity activity, boolean need, PermissionCallback granted, PermissionCallback notGranted) {
        // Both outcomes are reported through onSuccess. The caller tells them apart by which
        // callback runs.
        if (has(activity, STORAGE)) {
            granted.onSuccess();
        } else {
            notGranted.onSuccess();
        }
    }

    /** Asks for file access (answer under request code 2); if held, goes on with the file. */
    public void requestFilePermission(Activity activity, boolean need, String path) {
        if (has(activity, STORAGE)) {
            // The file is opened, but no one is told of success here.
            checkFilePermissions(activity, need, path, () -> {
            });
        } else {
            // The answer arrives in the activity's onRequestPermissionsResult under request code
            // 2. Nothing here waits for it.
            request(activity, new String[]{STORAGE}, 2);
        }
    }

    /**
     * With file access held, opens the file (if any) and reports success, and the storage tip is no
     * longer needed; otherwise asks.
     */
    public void checkFilePermissions(Activity activity, boolean need, String path, PermissionCallback callback) {
        // This method and requestFilePermission call each other only on opposite results of has(),
        // so they do not keep calling each other.
        if (!has(activity, STORAGE)) {
            requestFilePermission(activity, need, path);
            return;
        }
        // The storage-tip flag is set every time access is found to be held.
        SpUtil.putBoolean(activity, "first_install_show_tipe", true);
        if (path != null) {
            handleFile(activity, path);
        }
        callback.onSuccess();
    }

    /** Asks again for the permissions asked last. */
    public void requestAgain() {
        // Does nothing until a first request has been made through this instance.
        if (activity != null && lastPermissions != null) {
            request(activity, lastPermissions, lastCode);
        }
    }

    /** Phone calls: reports at once when held, otherwise asks and reports it is missing. */
    public void requestPermissions(Activity activity, boolean need, OnHavePermission have, OnNoPermission no) {
        if (has(activity, Manifest.permission.CALL_PHONE)) {
            have.onAccessPermission();
        } else {
            request(activity, new String[]{Manifest.permission.CALL_PHONE}, 3);
            // Reported right after asking, before the user has answered.
            no.onNoAccessPermission();
        }
    }

    /**
     * Whether the app may install packages; if not, the caller opens the unknown-sources setting
     * (result 10086).
     */
    public void requestInstall(Context context, boolean force, String fileName, RequestInstall callback) {
        // Before API 26 there is no per-app install permission, so installing counts as granted.
        if (Build.VERSION.SDK_INT < 26 || context.getPackageManager().canRequestPackageInstalls()) {
            callback.isGranted();
        } else {
            callback.isDenied();
        }
    }

    /** Hands the package at url to the system, which downloads and installs it. */
    public void installApk(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "application/vnd.android.package-archive");
        // Needed when the context is not in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /** Opens the file in the preview screen. */
    public void handleFile(Activity activity, String path) {
        Intent intent = new Intent(activity, FilePreviewActivity.class);
        intent.putExtra("url", path);
        // The displayed name is the last segment of the path.
        intent.putExtra("name", new File(path).getName());
        activity.startActivity(intent);
    }
}
