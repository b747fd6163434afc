/*
 * Stand-in for RxPermissions 2 (com.github.tbruyelle:rxpermissions), which no registry here serves:
 * only the member the app calls. It asks for runtime permissions through a headless fragment
 * added to the given one and emits one combined result when the user has answered (at once when
 * every permission is already granted).
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    /** One Permission for all: granted when every one is, rationale when any one needs it. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        // This check and the request run as soon as this method is called. RxPermissions waits
        // until the Observable is subscribed. With no permissions, this returns granted, where
        // RxPermissions throws IllegalArgumentException.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(new Permission(true, false));
        }
        FragmentManager manager = fragment.getChildFragmentManager();
        RequestFragment request = (RequestFragment) manager.findFragmentByTag(TAG);
        if (request == null) {
            request = new RequestFragment();
            manager.beginTransaction().add(request, TAG).commitNow();
        }
        return request.request(permissions);
    }

    /** Asks the system for the permissions and hands on its answer. */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;
        private final PublishSubject<Permission> results = PublishSubject.create();

        Observable<Permission> request(String[] permissions) {
            requestPermissions(permissions, REQUEST_CODE);
            return results.take(1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = permissions.length > 0;
            boolean rationale = false;
            for (int i = 0; i < permissions.length; i++) {
                granted &= grantResults[i] == PackageManager.PERMISSION_GRANTED;
                rationale |= grantResults[i] != PackageManager.PERMISSION_GRANTED
                        && shouldShowRequestPermissionRationale(permissions[i]);
            }
            results.onNext(new Permission(granted, rationale));
        }
    }
}
