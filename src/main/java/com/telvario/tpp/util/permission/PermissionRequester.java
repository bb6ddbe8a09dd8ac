/*
 * Collects permission names through chained calls, then request checks which of them are not held.
 * If none are missing the listener hears onGranted at once; otherwise a headless fragment carrying
 * the missing names and the listener is added, asks in its onCreate, and on the answer removes
 * itself before reporting.
 */
package com.telvario.tpp.util.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions and reports the outcome: granted when every permission is held.
 * The answer arrives through a headless fragment, so the activity needs no code of its own.
 */
public class PermissionRequester {

    public interface OnPermissionListener {
        void onGranted();

        /**
         * Default no-op so a listener need only handle the granted case.
         */
        default void onDenied() {
        }
    }

    private static final int REQUEST_CODE = 0x5E;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    /**
     * Appends without removing duplicates; setPermissions clears the list first.
     */
    public PermissionRequester permissions(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public PermissionRequester setPermissions(String... names) {
        permissions.clear();
        return permissions(names);
    }

    public PermissionRequester addPermission(String name) {
        permissions.add(name);
        return this;
    }

    /** Sets the listener and asks at once. */
    public void setCallback(OnPermissionListener listener) {
        // The listener is not kept by the requester; it travels only with this request's fragment.
        request(listener);
    }

    public void request(OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        // Also reached when no permissions were given, so an empty list counts as granted without
        // a prompt.
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.names = missing.toArray(new String[0]);
        // commitAllowingStateLoss lets the fragment be added even after the activity saved its
        // state, where commit would throw.
        activity.getFragmentManager().beginTransaction().add(fragment, "PermissionRequester").commitAllowingStateLoss();
    }

    /** Headless fragment that asks and receives the answer. */
    public static class RequestFragment extends Fragment {
        OnPermissionListener listener;
        String[] names;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fields are never put in a Bundle, so a fragment the system recreates has no
            // names; it removes itself without asking.
            if (names == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(names, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            // An empty result, as when the request is interrupted, counts as denied; otherwise
            // every result must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                listener.onGranted();
            } else {
                listener.onDenied();
            }
        }
    }
}
