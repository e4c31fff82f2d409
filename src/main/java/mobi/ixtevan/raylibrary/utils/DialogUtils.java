/*
 * Builds and at once shows themed AlertDialogs for messages and confirmations; every builder
 * returns without showing anything when the context is null, and a null or empty title or message
 * is left off the dialog. The short overloads fill in defaults and forward: the resource and
 * plain-text message forms reach the four-argument showMessage, and both short confirmation forms
 * end in the icon variant. Button callbacks run on click, and a button with no listener just
 * closes the dialog, as AlertDialog buttons do.
 */
package mobi.ixtevan.raylibrary.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import mobi.ixtevan.raylibrary.R;

public class DialogUtils {

    private DialogUtils() {
        // Private ctor to prevent instantiation of this util
    }

    public static void showMessage(Context context, int messageResId) {
        // Resolves the text from the context, then delegates with no title and the default dismiss
        // label.
        showMessage(context, null, context.getString(messageResId), null);
    }

    public static void showMessage(Context context, String message) {
        showMessage(context, null, message, null);
    }

    public static void showMessage(Context context, String title, String message, String dismissMessage) {
        if (context == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        // A null or empty dismissMessage falls back to the shared dismiss string; either way the
        // button has no listener, so a tap only closes the dialog.
        if (TextUtils.isEmpty(dismissMessage)) {
            builder.setNegativeButton(R.string.dismiss, null);
        } else {
            builder.setNegativeButton(dismissMessage, null);
        }
        // Only this plain message form shows the launcher icon; the other forms leave the icon off
        // unless one is passed.
        builder.setIcon(ResourceUtils.getLauncherIconResId());
        builder.show();
    }

    /**
     * Two-button prompt where each button runs its task if given and otherwise dismisses the
     * dialog; the button texts are set as passed, without the empty checks used for the message.
     */
    public static void showMessage(Context context, String message, String positiveButtonText,
                                   String negativeButtonText, Runnable negativeTask, Runnable positiveTask) {
        if (context == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setPositiveButton(positiveButtonText, (dialog, which) -> {
            if (positiveTask != null) {
                positiveTask.run();
            } else {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(negativeButtonText, (dialog, which) -> {
            if (negativeTask != null) {
                negativeTask.run();
            } else {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The confirm button appears only for non-empty text, so an empty text leaves just the dismiss
     * button and confirmAction can never run.
     */
    public static void showConfirmationWithNegativeBtnDialog(Context context, String title, String message,
                                                             String confirmButtonText,
                                                             Runnable confirmAction) {
        if (context == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        if (!TextUtils.isEmpty(confirmButtonText)) {
            builder.setPositiveButton(confirmButtonText, (dialog, which) -> {
                // The action runs before the dismiss call, while the dialog is still open.
                if (confirmAction != null) {
                    confirmAction.run();
                }
                dialog.dismiss();
            });
        }
        builder.setNegativeButton(R.string.dismiss, null);
        builder.show();
    }

    public static void showConfirmationWithNegativeBtnDialog(Context context, String title, String message,
                                                             String confirmButtonText,
                                                             Runnable confirmAction, String cancelButtonText,
                                                             Runnable cancelAction) {
        // Defaults to cancelable, so a back press can close it without running either action.
        showConfirmationWithNegativeBtnDialog(context, title, message, confirmButtonText, confirmAction, cancelButtonText, cancelAction, true);
    }

    public static void showConfirmationWithNegativeBtnDialog(Context context, String title, String message,
                                                             String confirmButtonText,
                                                             Runnable confirmAction, String cancelButtonText,
                                                             Runnable cancelAction, boolean isCancelable) {
        // Passes a null icon, so the dialog shows none.
        showConfirmationWithNegativeBtnAndIconDialog(context, title, message, null, confirmButtonText, confirmAction,
                cancelButtonText, cancelAction, isCancelable);
    }

    /** As showConfirmationWithNegativeBtnDialog, with an icon (a drawable resource) beside the title when given. */
    public static void showConfirmationWithNegativeBtnAndIconDialog(Context context, String title, String message,
                                                                    Integer icon, String confirmButtonText,
                                                                    Runnable confirmAction, String cancelButtonText,
                                                                    Runnable cancelAction, boolean isCancelable) {
        if (context == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        if (icon != null) {
            builder.setIcon(icon);
        }
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        if (!TextUtils.isEmpty(confirmButtonText)) {
            builder.setPositiveButton(confirmButtonText, (dialog, which) -> {
                if (confirmAction != null) {
                    confirmAction.run();
                }
                dialog.dismiss();
            });
        }

        // A non-empty cancel text gets the cancel action; otherwise the shared dismiss label is
        // used with no listener and cancelAction never runs.
        if (!TextUtils.isEmpty(cancelButtonText)) {
            builder.setNegativeButton(cancelButtonText, (dialog, which) -> {
                if (cancelAction != null) {
                    cancelAction.run();
                }
                dialog.dismiss();
            });
        } else {
            builder.setNegativeButton(R.string.dismiss, null);
        }
        // With false, back presses and taps outside cannot close the dialog, so only its buttons
        // can.
        builder.setCancelable(isCancelable);
        builder.show();
    }

    /**
     * Like the confirmation form above, but the second button sits in the neutral slot and
     * cancelability stays at the builder's default.
     */
    public static void showConfirmationWithNeutralBtnDialog(Context context, String title, String message,
                                                            String confirmButtonText,
                                                            Runnable confirmAction, String neutralButtonText,
                                                            Runnable neutralAction) {
        if (context == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        if (!TextUtils.isEmpty(confirmButtonText)) {
            builder.setPositiveButton(confirmButtonText, (dialog, which) -> {
                if (confirmAction != null) {
                    confirmAction.run();
                }
                dialog.dismiss();
            });
        }

        if (!TextUtils.isEmpty(neutralButtonText)) {
            builder.setNeutralButton(neutralButtonText, (dialog, which) -> {
                if (neutralAction != null) {
                    neutralAction.run();
                }
                dialog.dismiss();
            });
        } else {
            // Empty neutral text falls back to the dismiss label with no listener, so
            // neutralAction is skipped.
            builder.setNeutralButton(R.string.dismiss, null);
        }
        builder.show();
    }


    public static void showConfirmationDialog(Context context, String title, String message, Runnable dismissAction) {
        // Delegates as cancelable, so dismissAction also fires when the user backs out.
        showConfirmationDialog(context, title, message, true, dismissAction);
    }

    public static void showConfirmationDialog(Context context, String title, String message, boolean cancelable, Runnable dismissAction) {
        if (context == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        builder.setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        // The only button needs no action of its own, because closing the dialog triggers the
        // dismiss listener below.
        builder.setPositiveButton(R.string.dismiss, (dialog, i) -> {
            dialog.dismiss();
        });

        // Fires on every close, whether by the button, a back press or an outside tap, so
        // dismissAction runs once each time the dialog goes away.
        builder.setOnDismissListener(dialogInterface -> {
            if (dismissAction != null) {
                dismissAction.run();
            }
        });
        builder.show();
    }
}
