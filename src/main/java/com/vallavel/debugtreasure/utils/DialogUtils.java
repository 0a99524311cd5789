/*
 * Builds each dialog with DialogBuilder and shows it at once. The String forms take literal texts.
 * The int forms take resource ids, and one of them passes its defaults to the longest form. Clicks
 * reach the caller only through the listener passed in.
 */
package com.vallavel.debugtreasure.utils;

import android.content.Context;

import com.vallavel.debugtreasure.R;
import com.vallavel.debugtreasure.widget.dialog.DialogBuilder;

/**
 * Shows DialogBuilder dialogs. A confirm dialog has cancel and confirm buttons, an alter
 * (alert) dialog has only the confirm button.
 */
public class DialogUtils {

    /**
     * Uses the shared cancel and confirm texts. No setCancelable call is made, so cancelability is
     * whatever DialogBuilder defaults to.
     */
    public static void showConfirmDialog(Context context, String title, String message, DialogBuilder.OnDialogClickListener listener) {
        new DialogBuilder(context)
                .title(title)
                .message(message)
                .cancelText(R.string.cancel)
                .confirmText(R.string.confirm)
                .setDialogClickListener(listener)
                .build()
                .show();
    }

    /**
     * Passes R.string.confirm, R.string.cancel and cancelable true to the full form below.
     */
    public static void showConfirmDialog(Context context, int title, int message, DialogBuilder.OnDialogClickListener listener) {
        showConfirmDialog(context, title, message, R.string.confirm, R.string.cancel, true, listener);
    }

    /**
     * confirmText comes before cancelText here, and both are ints, so swapping them compiles but
     * swaps the button labels.
     */
    public static void showConfirmDialog(Context context, int title, int message, int confirmText, int cancelText, boolean cancelable, DialogBuilder.OnDialogClickListener listener) {
        new DialogBuilder(context)
                .title(title)
                .message(message)
                .cancelText(cancelText)
                .confirmText(confirmText)
                .setCancelable(cancelable)
                .setDialogClickListener(listener)
                .build()
                .show();
    }

    /**
     * With no cancelText call, the confirm button is the only way to answer through the listener.
     */
    public static void showAlterDialog(Context context, String title, String message, DialogBuilder.OnDialogClickListener listener) {
        new DialogBuilder(context)
                .title(title)
                .message(message)
                .confirmText(R.string.confirm)
                .setDialogClickListener(listener)
                .build()
                .show();
    }

    /**
     * Like the String form, except every text is a resource id and the caller picks the button
     * text.
     */
    public static void showAlterDialog(Context context, int title, int message, int confirmText, DialogBuilder.OnDialogClickListener listener) {
        new DialogBuilder(context)
                .title(title)
                .message(message)
                .confirmText(confirmText)
                .setDialogClickListener(listener)
                .build()
                .show();
    }
}
