/*
 * request, requestEach and requestPermission all return the same kind of Request, and nothing is
 * asked for until subscribe. subscribe finds the headless RequestFragment by tag, or adds it, and
 * hands it the permissions with the callback. The fragment stores the callback under a fresh
 * request code, and the system's answer for that code is split into one PermissionResult per
 * permission.
 */
package com.app.core.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Checks and requests runtime permissions for an activity or a fragment. A request runs through a
 * headless fragment and reports one PermissionResult per permission to the subscribed callback.
 * The fragment manager is looked up only when a request starts, so a checker may be built before
 * its activity is created.
 */
public class PermissionChecker {

    /**
     * May throw. RequestFragment wraps any throwable in a RuntimeException, which also stops the
     * rest of that request's answers.
     */
    public interface ResultCallback {
        void accept(PermissionResult result) throws Throwable;
    }

    /**
     * Tag used to find the one headless fragment again, so repeated requests on the same fragment
     * manager share it.
     */
    private static final String TAG = "PermissionChecker";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public PermissionChecker(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public PermissionChecker(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public boolean isGranted(String permission) {
        // Uses the activity when there is one, else the fragment's context. requireContext throws
        // if the fragment is not attached.
        Context context = activity != null ? activity : fragment.requireContext();
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasPermission(String permission) {
        return isGranted(permission);
    }

    public Request requestEach(String... permissions) {
        return new Request(permissions);
    }

    public Request request(String... permissions) {
        return requestEach(permissions);
    }

    public Request requestPermission(String... permissions) {
        return requestEach(permissions);
    }

    /**
     * A request that starts when a callback subscribes.
     */
    public class Request {
        private final String[] permissions;

        Request(String[] permissions) {
            this.permissions = permissions;
        }

        public void subscribe(ResultCallback callback) {
            // Activity requests use the activity's fragment manager. Fragment requests use the
            // child manager, so the headless fragment is tied to that fragment.
            FragmentManager manager = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
            RequestFragment requestFragment = (RequestFragment) manager.findFragmentByTag(TAG);
            if (requestFragment == null) {
                requestFragment = new RequestFragment();
                // commitNow attaches the fragment at once, so requestPermissions below runs on a
                // fragment that is already added.
                manager.beginTransaction().add(requestFragment, TAG).commitNow();
            }
            requestFragment.request(permissions, callback);
        }
    }

    public static class RequestFragment extends Fragment {
        private final SparseArray<ResultCallback> callbacks = new SparseArray<>();
        /**
         * Starts at 1 and goes up by one for each request, so requests pending at the same time
         * get distinct codes, for example 1 and then 2.
         */
        private int nextRequestCode = 1;

        void request(String[] permissions, ResultCallback callback) {
            int requestCode = nextRequestCode++;
            callbacks.put(requestCode, callback);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ResultCallback callback = callbacks.get(requestCode);
            // Removed before the results are sent, so each code is answered at most once. A code
            // with no stored callback is ignored.
            callbacks.remove(requestCode);
            if (callback == null) {
                return;
            }
            // One result per permission, in the order the system returns them, with grantResults
            // read at the same index.
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                try {
                    // The rationale flag can be true only when the permission is denied. For
                    // example, a granted permission gives (name, true, false).
                    callback.accept(new PermissionResult(permissions[i], granted,
                            !granted && shouldShowRequestPermissionRationale(permissions[i])));
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
