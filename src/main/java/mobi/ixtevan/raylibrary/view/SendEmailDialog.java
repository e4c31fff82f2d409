/*
 * Builds an AlertDialog with one multi-line message box, titled with the "title" argument. On
 * Send, the trimmed message is handed to a mail app through an ACTION_SENDTO mailto intent, with
 * the title as subject. Of the arguments, only "title" is read here. Empty input and a missing
 * mail app both end quietly, with the dialog closed.
 */
package mobi.ixtevan.raylibrary.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import mobi.ixtevan.raylibrary.R;

/**
 * The contact form of a community group or mentor profile: the caller passes the profile's
 * "title" (and "image", "bio", "id", "is_community") as arguments; the user writes a message,
 * which goes out through the device's mail app with the profile's title as subject.
 */
public class SendEmailDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Missing arguments fall back to an empty bundle, so the title uses its default instead of
        // failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String title = args.getString("title", "");

        EditText messageEditText = new EditText(requireContext());
        messageEditText.setHint(R.string.message);
        messageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        messageEditText.setMinLines(4);
        LinearLayout container = new LinearLayout(requireContext());
        // 16dp converted to pixels, for example 32px at density 2.0. The sides get the full
        // padding, the top half of it and the bottom none.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(messageEditText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setView(container)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.send, (dialog, which) -> {
                    // Whitespace-only text counts as empty after trim. The button still closes the
                    // dialog, as AlertDialog buttons dismiss by default, so nothing is sent.
                    String message = messageEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(message)) {
                        return;
                    }
                    // A mailto URI with no address limits the match to mail apps and leaves the
                    // recipient for the user to fill in.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_SUBJECT, title);
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    try {
                        // If no app handles mailto, the exception is only logged and the user sees
                        // nothing.
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                })
                .create();
    }
}
