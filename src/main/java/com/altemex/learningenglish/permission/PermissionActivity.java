/*
 * Screen that asks for the runtime permissions named in its launch intent, reports the outcome to
 * a callback taken from PermissionHelper by key, and then finishes. onCreate reads the intent
 * extras, onResume checks or requests the permissions, and onRequestPermissionsResult reports
 * success, shows a dialog that offers app settings, or reports denial. The ready flag stops
 * onResume from requesting again on the resume that follows the system permission dialog. After a
 * trip to settings, the next resume checks the permissions again.
 */
package com.altemex.learningenglish.permission;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import java.io.Serializable;

import unnamed.PermissionHelper;
import unnamed.StringArrayListener;

public class PermissionActivity extends AppCompatActivity {

    /**
     * True means the next onResume should check or request permissions. It is cleared right after
     * a request so that the following resume only re-arms it.
     */
    private boolean ready;

    private String[] permissions;

    private String key;

    private boolean showTip;

    private PermissionHelper.TipInfo tip;

    private final String defaultTitle = "Info";

    private final String defaultMessage = "\nThe current application is missing the necessary permissions.\n \n" +
            " Click \"Settings\" - \"Permissions\" - to open the required permissions.";

    private final String defaultCancel = "Cancel";

    private final String defaultOk = "OK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a permission extra there is nothing to request, so the activity closes before
        // ready is set.
        if (getIntent() == null || !getIntent().hasExtra("permission")) {
            finish();
            return;
        }

        ready = true;

        permissions = getIntent().getStringArrayExtra("permission");
        key = getIntent().getStringExtra("key");
        // The rationale dialog is shown on denial unless the caller passes false.
        showTip = getIntent().getBooleanExtra("showTip", true);
        Serializable serializableExtra = getIntent().getSerializableExtra("tip");
        // With no tip extra, the dialog falls back to the built-in title, message and button
        // texts.
        if (serializableExtra == null) {
            tip = new PermissionHelper.TipInfo(defaultTitle, defaultMessage, defaultCancel, defaultOk);
        } else {
            tip = (PermissionHelper.TipInfo)serializableExtra;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ready) {
            // If the permissions are already held, for example after granting them in settings,
            // success is reported without a request.
            if (PermissionHelper.hasPermissions(this, permissions))
                notifyGranted();
            else {
                requestPermissions(permissions);
                ready = false;
            }
        } else {
            ready = true;
        }
    }

    private void requestPermissions(String... permissions) {
        // Request code 64 must match the check in onRequestPermissionsResult, or a grant is
        // treated as a denial.
        ActivityCompat.requestPermissions(this, permissions, 64);
    }

    private void notifyGranted() {
        // The callback is looked up by the key from the launch intent, and a null result is
        // skipped.
        StringArrayListener callback = PermissionHelper.takeCallback(key);
        if (callback != null)
            callback.onWordsAdded(permissions);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Success needs both the matching request code and PermissionHelper.verifyPermissions
        // accepting every grant result.
        if (requestCode == 64 && PermissionHelper.verifyPermissions(grantResults))
            notifyGranted();
        else {
            if (showTip) {
                showRationaleDialog();
            } else {
                notifyDenied();
            }
        }
    }

    private void showRationaleDialog() {
        // Build the alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(PermissionActivity.this);
        builder.setTitle(TextUtils.isEmpty(tip.title) ? defaultTitle : tip.title);
        builder.setMessage(TextUtils.isEmpty(tip.message) ? defaultMessage : tip.message);
        builder.setNegativeButton(TextUtils.isEmpty(tip.positiveText) ? defaultCancel : tip.positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                notifyDenied();
            }
        });
        builder.setPositiveButton(TextUtils.isEmpty(tip.negativeText) ? defaultOk : tip.negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                openAppSettings();
            }
        });
        // The dialog cannot be dismissed, so the user must press one of its buttons, and each
        // button leads to denial handling or to settings.
        builder.setCancelable(false);
        builder.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI opens the details page for this app, where the user can grant the
        // permissions by hand.
        Uri uri = Uri.parse("package:" + PermissionActivity.this.getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    private void notifyDenied() {
        // Denial goes to the same keyed callback through onWordsRemoved and then closes the
        // screen.
        StringArrayListener callback = PermissionHelper.takeCallback(key);
        if (callback != null)
            callback.onWordsRemoved(permissions);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
