/*
 * Shows short toasts through App's application context, taking either message text or a string
 * resource id.
 */
package pol.android.app.hiraganakatakana.common;

import android.widget.Toast;

public class ToastUtil {

    public static void showToast(String message) {

        Toast.makeText(App.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {

        Toast.makeText(App.getInstance().getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
