package mobi.ixtevan.raylibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.bot.BotMessage;
import mobi.ixtevan.raylibrary.object.bot.BotMessageTypeEnum;
import mobi.ixtevan.raylibrary.object.bot.BotReplyObject;

/**
 * The answer panel of a bot question: one row per reply the bot offers. For a single-answer
 * question a tap on a reply answers at once; for a multiple-answer question the user ticks up to
 * the message's maximum (0 for no limit) and sends them. dismiss() hides and clears the panel.
 */
public class AnswersView extends LinearLayout {

    /** Gets the replies the user chose, in the bot's order. */
    public interface OnAnswersListener {
        void onAnswers(List<BotReplyObject> answers);
    }

    public AnswersView(Context context) {
        this(context, null);
    }

    public AnswersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the replies of the message. */
    public void setup(BotMessage message, OnAnswersListener listener) {
        removeAllViews();
        // A message without replies shows no rows; in multiple mode only the disabled Send button
        // appears.
        ArrayList<BotReplyObject> replies = message.getReplies() != null ? message.getReplies() : new ArrayList<>();
        // Either the MAQ type or the message's own flag turns on multiple choice.
        boolean multiple = message.getMessageType() == BotMessageTypeEnum.BOTMSG_MAQ || message.isMultipleSelection();
        if (!multiple) {
            for (BotReplyObject reply : replies) {
                Button button = new Button(getContext());
                button.setText(reply.getText());
                // Each tap sends a new one-item list. The buttons stay until dismiss(), so a
                // repeated tap answers again.
                button.setOnClickListener(v -> {
                    ArrayList<BotReplyObject> answers = new ArrayList<>();
                    answers.add(reply);
                    listener.onAnswers(answers);
                });
                addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            return;
        }

        final int maxChoices = message.getMaxChoices();
        final ArrayList<CheckBox> boxes = new ArrayList<>();
        final Button send = new Button(getContext());
        send.setText(R.string.send);
        // Stays disabled until at least one box is ticked.
        send.setEnabled(false);
        for (BotReplyObject reply : replies) {
            CheckBox box = new CheckBox(getContext());
            box.setText(reply.getText());
            // Counts after the change: this box is in boxes and is already toggled.
            box.setOnCheckedChangeListener((buttonView, isChecked) -> {
                int checked = 0;
                for (CheckBox b : boxes) if (b.isChecked()) checked++;
                // Over the limit the tick is undone. setChecked(false) runs this listener again,
                // which recounts. For example, with a maximum of 2 and two ticked, a third tick is
                // reverted and Send stays enabled.
                if (isChecked && maxChoices > 0 && checked > maxChoices) {
                    buttonView.setChecked(false);
                    checked--;
                }
                send.setEnabled(checked > 0);
            });
            boxes.add(box);
            addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        send.setOnClickListener(v -> {
            ArrayList<BotReplyObject> answers = new ArrayList<>();
            for (int i = 0; i < boxes.size(); i++) {
                // Boxes and replies share indexes, so answers keep the bot's order, not the order
                // in which they were ticked.
                if (boxes.get(i).isChecked()) answers.add(replies.get(i));
            }
            if (!answers.isEmpty()) listener.onAnswers(answers);
        });
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Hides the panel and drops its replies. */
    public void dismiss() {
        removeAllViews();
        // setup() does not change visibility, so the caller shows the panel again.
        setVisibility(GONE);
    }
}
