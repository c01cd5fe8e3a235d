// Plain stand-in for RxPermissions (com.tbruyelle.rxpermissions3): the headless fragment that asks
// Android for permissions through the Activity Result API and hands back the answers.
package com.tbruyelle.rxpermissions3;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.subjects.ReplaySubject;

public class RxPermissionsFragment extends Fragment {

    /** Pending answers by permission name. */
    private final Map<String, ReplaySubject<Permission>> subjects = new HashMap<>();

    /** The permissions of the request under way. */
    private String[] asked = new String[0];

    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    ReplaySubject<Permission> subjectFor(String permission) {
        ReplaySubject<Permission> subject = subjects.get(permission);
        if (subject == null) {
            subject = ReplaySubject.create();
            subjects.put(permission, subject);
        }
        return subject;
    }

    boolean isPending(String permission) {
        return subjects.containsKey(permission);
    }

    void request(String[] permissions) {
        asked = permissions;
        launcher.launch(permissions);
    }

    /**
     * Answers each asked permission; one missing from the result (a cancelled request) is denied.
     */
    private void onResult(Map<String, Boolean> result) {
        for (String permission : asked) {
            ReplaySubject<Permission> subject = subjects.remove(permission);
            if (subject == null) continue;
            boolean granted = Boolean.TRUE.equals(result.get(permission));
            boolean rationale = !granted && shouldShowRequestPermissionRationale(permission);
            subject.onNext(new Permission(permission, granted, rationale));
            subject.onComplete();
        }
    }
}
