/*
 * Wraps an AlertDialog that shows a message with up to two buttons and routes their clicks to a
 * LogicStub. The positive button calls onStart and the negative button calls onStop. Options come
 * from the constructor and setCancelable, and show builds a fresh dialog from them each time it is
 * called.
 */
package pol.android.app.hiraganakatakana.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import pol.android.app.hiraganakatakana.logic.LogicStub;

public class ConfirmDialog {
    private String message;
    private String negativeText;
    private String positiveText;
    /**
     * False unless setCancelable(true) runs before show; cancelling by back press calls neither
     * listener method.
     */
    private boolean cancelable;
    private LogicStub listener;
    private Context context;

    public ConfirmDialog(Context context, String message, String positiveText,
                         String negativeText, LogicStub listener) {
        this.context = context;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.listener = listener;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(message);

        // A null or empty label leaves that button out entirely.
        if (!TextUtils.isEmpty(positiveText))
            alertDialogBuilder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onStart();
                }
            });

        if (!TextUtils.isEmpty(negativeText))
            alertDialogBuilder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onStop();
                }
            });

        alertDialogBuilder.setCancelable(cancelable);

        alertDialogBuilder.show();
    }
}
