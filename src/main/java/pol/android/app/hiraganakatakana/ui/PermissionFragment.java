/*
 * Base fragment that keeps a typed reference to its BaseActivity and runs a single-permission
 * request flow. requestPermission calls onPermissionGranted at once when the permission is already
 * held; otherwise it asks the system. The answer arrives in onRequestPermissionsResult, which
 * either calls onPermissionGranted or shows a rationale dialog that asks again on Yes. When the
 * system will no longer show a rationale, it offers to open the app's settings page instead.
 */
package pol.android.app.hiraganakatakana.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import pol.android.app.hiraganakatakana.R;
import pol.android.app.hiraganakatakana.logic.LogicStub;

public class PermissionFragment extends Fragment {
    /**
     * The fixed code 1 marks requests from this flow; results with any other code go to the
     * superclass.
     */
    private int requestCode = 1;
    protected String logTag = "log_" + getClass().getSimpleName();
    protected BaseActivity baseActivity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before the superclass call; showRationaleDialog reads it, so that dialog needs this
        // to have run.
        baseActivity = (BaseActivity) getActivity();
        super.onActivityCreated(savedInstanceState);
    }

    protected void requestPermission(String permission) {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), permission) == PackageManager.PERMISSION_GRANTED)
            onPermissionGranted(permission);
        else
            requestPermissions(new String[]{permission}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // An empty permissions array ends handling with no dialog and no callback.
        if (permissions.length == 0) {
            return;
        }

        // Only the first permission and result are examined, since requestPermission asks for one
        // at a time.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(permissions[0]);

        } else {
            if (shouldShowRequestPermissionRationale(permissions[0]))
                showRationaleDialog(permissions[0]);
            else {
                // Yes opens this app's details page in system settings.
                ConfirmDialog dialog = new ConfirmDialog(getActivity(), getActivity().getString(R.string.msg_setting_permission_dialog),
                        "Yes", "No", new LogicStub() {
                    @Override
                    public void onStart() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + getActivity().getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
                dialog.setCancelable(true);
                dialog.show();
            }
        }
    }

    /**
     * Hook for subclasses; the base version does nothing.
     */
    protected void onPermissionGranted(String permission) {

    }

    protected void showRationaleDialog(final String permission) {
        ConfirmDialog dialog = new ConfirmDialog(getActivity(), baseActivity.getString(R.string.msg_permission_deny_dialog),
                "Yes", "No", new LogicStub() {
            @Override
            public void onStart() {
                requestPermission(permission);
            }
        });
        dialog.setCancelable(true);
        dialog.show();

    }


}
