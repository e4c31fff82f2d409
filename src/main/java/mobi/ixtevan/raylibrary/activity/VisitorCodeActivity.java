/*
 * Shows a visitor code passed in by intent, lets the user share it as plain text, and closes with
 * a slide-down animation when the exit image is tapped.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ShareUtils;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.rayui.FFTextView;

public class VisitorCodeActivity extends RayBaseActivity {

    private String generatedCode;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        generatedCode = getIntent().getStringExtra("generated_code");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        FFTextView shareButton = findViewById(R.id.btn_share_code);
        FFTextView textViewCode = findViewById(R.id.textView_code);
        AppCompatImageView imageViewExit = findViewById(R.id.imageView_ex);

        textViewCode.setText(generatedCode);
        // The exit transition is set right after finish so the screen slides down instead of using
        // the default animation.
        imageViewExit.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
        });
        // Shares the same code string that is shown on screen.
        shareButton.setOnClickListener(v -> ShareUtils.openShareTextIntent(VisitorCodeActivity.this, generatedCode));
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Returns no toolbar configuration; this screen has its own exit image instead.
        return null;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_visitor_code;
    }
}
