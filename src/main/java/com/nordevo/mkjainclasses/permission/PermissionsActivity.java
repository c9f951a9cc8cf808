/*
 * Runs a runtime permission request as a round trip. A caller starts it with
 * startActivityForResult and the permission names, onCreate rejects any launch without them,
 * onResume asks only when something is still missing, and the permission callback finishes with
 * the result. The requiresCheck flag links onResume and onRequestPermissionsResult: a denial
 * clears it, so the resume that follows the system dialog does not ask again. When nothing is
 * missing, the screen finishes at once with PERMISSIONS_GRANTED.
 */
package com.nordevo.mkjainclasses.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

/**
 * Screen without a layout that asks for the permissions it is started with and returns
 * PERMISSIONS_GRANTED or PERMISSIONS_DENIED as its result code.
 */
public class PermissionsActivity extends Activity {

    /**
     * Result codes passed to setResult and read back by the caller in onActivityResult.
     */
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "com.nordevo.mkjainclasses.permission.extra_permission";

    private PermissionsChecker checker;
    private boolean requiresCheck;

    /**
     * Packs the permissions into the intent extra that onCreate requires; requestCode comes back
     * to the caller's onActivityResult.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails fast when launched without the extra, since getPermissions would otherwise return
        // null.
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSIONS)) {
            throw new RuntimeException("This Activity needs to be launched using the static startActivityForResult() method.");
        }
        checker = new PermissionsChecker(this);
        requiresCheck = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a denial the screen is already finishing, so the request is not repeated.
        if (requiresCheck) {
            String[] permissions = getPermissions();
            if (checker.lacksAnyPermission(permissions)) {
                // Passes the full array, including permissions already granted; the answer arrives
                // in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            } else {
                allPermissionsGranted();
            }
        } else {
            // Re-arms the check so any later resume looks at the permissions again.
            requiresCheck = true;
        }
    }

    private String[] getPermissions() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A request code other than PERMISSION_REQUEST_CODE also lands in the denied branch.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            requiresCheck = true;
            allPermissionsGranted();
        } else {
            requiresCheck = false;
            setResult(PERMISSIONS_DENIED);
            finish();
        }
    }

    /**
     * An empty result array counts as denied; otherwise a single PERMISSION_DENIED entry is enough
     * to fail.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }
}
