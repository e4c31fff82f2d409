/*
 * Shows a screen for entering a rejection reason. GUI binds the submit button, the close icon and
 * the reason field from the activity_rejection_reason layout, and postGUI then wires up the
 * toolbar, relying on those fields already being bound.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.widget.ImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFEditText;

public class RejectionReasonActivity extends RayBaseActivity {

    FFButton submitRejectionButton;
    ImageView closeImageView;
    FFEditText rejectionReasonEditText;


    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        submitRejectionButton = findViewById(R.id.button_leave_request);
        closeImageView = findViewById(R.id.imageView_ex);
        rejectionReasonEditText = findViewById(R.id.editText_reason_for_rejection);

    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // The toolbar's right button, drawn with the ex2 icon, only finishes the activity, so the
        // screen closes without setting any result.
        toolbar.setRightButton(R.drawable.ex2, view -> {
            finish();
        });

        rejectionReasonEditText.setOnClickListener(view -> {

        });
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.rejection_reason), RayToolbar.Type.SUB, false);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_rejection_reason;
    }
}
