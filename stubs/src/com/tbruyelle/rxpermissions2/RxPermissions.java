// Stand-in for the RxJava permissions library: request() emits true once every permission is
// granted. Permissions already granted are answered at once; otherwise the Activity is asked
// through a headless fragment and the answer it receives is emitted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (allGranted(permissions)) {
                return Observable.just(true);
            }
            FragmentManager fm = activity.getFragmentManager();
            PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PermissionsFragment();
                fm.beginTransaction().add(fragment, TAG).commitNow();
            }
            PublishSubject<Boolean> answer = PublishSubject.create();
            fragment.answer = answer;
            fragment.requestPermissions(permissions, 42);
            return answer.take(1);
        });
    }

    private boolean allGranted(String... permissions) {
        for (String permission : permissions) {
            // Activity.checkSelfPermission exists only from API 23; the library treats every
            // permission as granted below API 23, while this stub makes no version check.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static class PermissionsFragment extends Fragment {
        PublishSubject<Boolean> answer;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (answer != null) {
                PublishSubject<Boolean> subject = answer;
                answer = null;
                subject.onNext(granted);
                subject.onComplete();
            }
        }
    }
}
