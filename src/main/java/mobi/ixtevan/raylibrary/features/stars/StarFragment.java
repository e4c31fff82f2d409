/*
 * Shows a bot message above a star rating bar in a bottom box and reports the outcome through
 * OnCallbackListener. preGUI reads the message and an optional colour from the arguments, then GUI
 * binds the views and wires the listeners. Submit sends the rounded rating and the message to
 * submitClicked. The dismiss view, clicks on vFrame and drags handled in onTouch all end in
 * dismissFragment with the message ID.
 */
package mobi.ixtevan.raylibrary.features.stars;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.object.bot.BotMessage;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class StarFragment extends RayBaseFragment implements
        View.OnClickListener,
        View.OnTouchListener {

    public static String ARG_BOT_MESSAGE = "bot_message";
    public static String ARG_COLOR_STRING = "color_string";
    private int colorValue;

    private View vDismissStar, vTitle, vBottomBox, vStarBox, vFrame;

    private TextView tvTitle;
    private RatingBar starRating;
    private Button btnSubmit;

    /**
     * Drag state captured on ACTION_DOWN: the raw screen Y of the press, plus the box's height and
     * Y at that moment. MOVE and UP both read these values.
     */
    private int clickedYPoint, originalHeight;
    private float originalY;
    private BotMessage botMessage;

    private OnCallbackListener callbackListener;

    @Override
    public String getGAName() {
        return null;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle == null)
            return;
        if(bundle.containsKey(ARG_BOT_MESSAGE))
            botMessage = (BotMessage)bundle.getSerializable(ARG_BOT_MESSAGE);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // colour argument fails here during setup.
        if(bundle.containsKey(ARG_COLOR_STRING))
            colorValue = Color.parseColor(bundle.getString(ARG_COLOR_STRING));
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // initViews must run first because renderViews uses the view fields it assigns. Both rely
        // on botMessage having been read in preGUI.
        initViews();
        renderViews();
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_star;
    }

    private void initViews() {
        vDismissStar = findViewById(R.id.vDismissStar);
        vTitle = findViewById(R.id.vTitle);
        vBottomBox = findViewById(R.id.vBottomBox);
        vStarBox = findViewById(R.id.vStarBox);
        vFrame = findViewById(R.id.vFrame);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        starRating = (RatingBar) findViewById(R.id.starRating);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
    }

    private void renderViews() {
        // A step of one keeps ratings to whole stars. The listener below therefore sees 0 only
        // when no star is selected, and hides submit in that case.
        starRating.setStepSize(1f);
        starRating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if(rating!= 0){
                btnSubmit.setVisibility(View.VISIBLE);
            }else{
                btnSubmit.setVisibility(View.GONE);
            }
        });

        if (botMessage.getMessageText().isEmpty()) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(botMessage.getMessageText());
        }


        starRating.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        vFrame.setOnClickListener(this);
        vStarBox.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        vDismissStar.setOnClickListener(this);

        vFrame.setOnTouchListener(this);
    }

    public interface OnCallbackListener {
        void submitClicked(int rating, BotMessage botMessage);

        void dismissFragment(String messageID);
    }

    @Override
    public void onClick(View view) {
        // starRating, vStarBox and tvTitle are registered as click targets but match none of the
        // branches, so clicking them does nothing.
        int id = view.getId();
        if (id == R.id.vFrame) {
            if (callbackListener != null) {
                callbackListener.dismissFragment(botMessage.getMessageID());
            }
        } else if (id == R.id.btnSubmit) {
            // With a step size of one the rating is normally whole, so rounding just turns it into
            // an int; for example, 4.0 becomes 4.
            int starValue = Math.round(starRating.getRating());

            if (callbackListener != null){
                callbackListener.submitClicked(starValue, botMessage);

            }

        } else if (id == R.id.vDismissStar) {
            if (callbackListener != null) {
                callbackListener.dismissFragment(botMessage.getMessageID());
            }
        }
    }

    // Dragging down moves the bottom box; releasing past half its height, or tapping above it, dismisses.
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final int Y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                originalY = vBottomBox.getY();
                originalHeight = vBottomBox.getHeight();
                clickedYPoint = Y;
                break;
            case MotionEvent.ACTION_UP:
                // A downward drag of at least half the box height dismisses. For example, a 400 px
                // box pressed at 900 and released at 1100 has moved 200, which meets 400/2.
                if (Y - clickedYPoint >= originalHeight/2) {
                    if (callbackListener != null) {
                        callbackListener.dismissFragment(botMessage.getMessageID());
                    }
                } else {
                    // The press point lies above the box's Y recorded at DOWN, so the press
                    // started outside the box on the frame.
                    if (clickedYPoint < originalY) {

                        // A release within 10 px of the press counts as a tap and dismisses; for
                        // example, pressed at 300 and released at 308.
                        if (Y >= clickedYPoint - 10 && Y <= clickedYPoint + 10) {

                            if (callbackListener != null) {
                                callbackListener.dismissFragment(botMessage.getMessageID());
                            }

                        } else if (Y >= clickedYPoint) {
                            // Released more than 10 px lower but short of half the height, so the
                            // box snaps back. An upward move of more than 10 px leaves the box
                            // where it is.
                            vBottomBox.setY(originalY);
                        }
                    } else {
                        vBottomBox.setY(originalY);
                    }
                }

                break;

            case MotionEvent.ACTION_MOVE:
                // The box follows the finger downward only while the offset is less than its
                // current height. For example, a 400 px box pressed at 900 and moved to 1050 is
                // set to originalY + 150.
                if (Y >= clickedYPoint) {
                    int yMove = Y - clickedYPoint;
                    if (vBottomBox.getHeight() > yMove) {
                        vBottomBox.setY(originalY + yMove);
                    }
                } else {
                    if (vBottomBox.getY() > originalY) {
                        vBottomBox.setY(originalY);
                    }
                }
                break;
        }
        // Returning true consumes every event, so vFrame keeps receiving MOVE and UP after DOWN.
        return true;
    }

    /**
     * Until this is set, every submit and dismiss path is skipped, because each one checks for
     * null.
     */
    public void setCallbackListener(OnCallbackListener callbackListener){
        this.callbackListener = callbackListener;
    }
}
