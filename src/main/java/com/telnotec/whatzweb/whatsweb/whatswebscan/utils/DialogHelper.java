/*
 * Static factories for alert and progress dialogs. The resource-id overloads resolve their strings
 * through the context and pass them to the String overloads. The show methods only build and
 * return the dialog, so the caller must still call show() on it. Every dialog uses the app's OK
 * and cancel string resources for its buttons.
 */
package com.telnotec.whatzweb.whatsweb.whatswebscan.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.telnotec.whatzweb.whatsweb.whatswebscan.R;

public final class DialogHelper {

    public static ProgressDialog createProgressDialog(Context context, @StringRes int messageId) {
        return createProgressDialog(context, context.getString(messageId));
    }

    public static Dialog showErrorDialog(Context context, @StringRes int messageId) {
        return showErrorDialog(context, context.getString(messageId));
    }

    public static Dialog showMessageDialog(Context context, @StringRes int titleId, @StringRes int messageId) {
        return showMessageDialog(context, context.getString(titleId), context.getString(messageId));
    }

    public static Dialog showMessageDialog(Context context, String title, String message) {
        return showMessageDialog(context, title, message, null);
    }

    public static Dialog showErrorDialog(Context context, String message) {
        // The title is always the error title resource. A null listener on the neutral button
        // means a tap only dismisses the dialog.
        return new AlertDialog.Builder(context).setTitle(context.getString(R.string.dialog_error_title)).setMessage(message).setNeutralButton(R.string.dialog_action_ok, null).create();
    }

    public static Dialog showConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener onOkClickListener, DialogInterface.OnClickListener onCancelClickListener) {
        // A null listener on either button means tapping it only dismisses the dialog.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(R.string.dialog_action_ok, onOkClickListener).setNegativeButton(R.string.dialog_action_cancel, onCancelClickListener).create();
    }

    public static Dialog showMessageDialog(Context context, String title, String message, DialogInterface.OnClickListener onOkClickListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message).setNeutralButton(R.string.dialog_action_ok, onOkClickListener).create();
    }

    public static ProgressDialog createProgressDialog(Context context, String message) {
        // Only the message is set; style, cancelability and showing are left to the caller.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        return dialog;
    }
}
