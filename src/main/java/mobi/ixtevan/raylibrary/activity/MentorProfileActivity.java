/*
 * Shows the details of one Entity: a picture, title, bio, optional availability and an HTML
 * description, under a toolbar titled by feature name. openNewInstance packs the entity and the
 * feature name into the launch intent. preGUI unpacks them, GUI binds the views and postGUI fills
 * them. The floating action button depends on the feature: "donations" opens DonateActivity for
 * the entity, and any other feature offers an email dialog only when the entity has an email
 * address. The feature name also selects the analytics screen name.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.Entity;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.html.HtmlUtils;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.view.SendEmailDialog;
import mobi.ixtevan.rayui.FFTextView;

public class MentorProfileActivity extends RayBaseActivity {

  private HeaderImageView headerImage;
  private FFTextView titleField;
  private FFTextView bioField;
  private FFTextView availabilityField;
  private FFTextView descriptionField;
  private Entity entity;
  private String featureName;
  private FloatingActionButton fabAction;

  private static final String ARG_ENTITY = "ARG_ENTITY";
  private static final String ARG_FEATURE_NAME = "ARG_FEATURE_NAME";

  /**
   * Does nothing if the context or the entity is null; the feature name is passed on unchecked.
   */
  public static void openNewInstance(Context context, Entity entity, String featureName) {
    if (context == null || entity == null)
      return;
    Intent intent = new Intent(context, MentorProfileActivity.class);
    intent.putExtra(ARG_ENTITY, entity);
    intent.putExtra(ARG_FEATURE_NAME, featureName);
    context.startActivity(intent);
  }

  @Override
  public void preGUI(Bundle savedInstanceState) {
    super.preGUI(savedInstanceState);
    entity = (Entity) getIntent().getSerializableExtra(ARG_ENTITY);
    featureName = getIntent().getStringExtra(ARG_FEATURE_NAME);
  }

  @Override
  public void GUI(Bundle savedInstanceState) {
    super.GUI(savedInstanceState);
    headerImage = findViewById(R.id.imageView_header);
    titleField = findViewById(R.id.textView_title);
    bioField = findViewById(R.id.textView_bio);
    availabilityField = findViewById(R.id.textView_availability);
    descriptionField = findViewById(R.id.textView_description);
    fabAction = findViewById(R.id.fabAction);
  }

  @Override
  public void postGUI(Bundle savedInstanceState) {
    super.postGUI(savedInstanceState);
    bioField.setText(entity.getBio());
    titleField.setText(entity.getTitle());
    headerImage.setImageUrl(entity.getImageUrl(), R.drawable.item_news_banners_placeholder);
    setDescription();
    checkLocation();
    // Any feature other than donations, including unknown names, takes the mentor-or-classes
    // branch.
    if (featureName.equals("donations"))
      setupDonateMode();
    else
      setupMentorOrClassesMode();
  }

  private void setDescription() {
    if (!TextUtils.isEmpty(entity.getDescription())) {
      descriptionField.setVisibility(View.VISIBLE);
      // Newlines become <br> because HTML rendering collapses line breaks, so "Mon\nTue" shows on
      // two lines.
      Spanned spanned = HtmlUtils.htmlToString(entity.getDescription().replace("\n", "<br>"));
      descriptionField.setText(spanned);
    } else
      descriptionField.setVisibility(View.GONE);
  }

  private void setupMentorOrClassesMode() {
    if (!TextUtils.isEmpty(entity.getEmail())) {
      int noPadding = 0;
      descriptionField.setPadding(noPadding, noPadding, noPadding, noPadding);
      // The arguments are captured once here, so the dialog gets the entity's values as they were
      // at setup time.
      Bundle args = new Bundle();
      args.putString("image", entity.getImageUrl());
      args.putString("title", entity.getTitle());
      args.putString("bio", entity.getBio());
      args.putString("id", String.valueOf(entity.getId()));
      args.putBoolean("is_community", false);

      fabAction.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_outline_mail_24));
      fabAction.show();
      fabAction.setOnClickListener(v -> {
        FragmentManager fm = getSupportFragmentManager();
        SendEmailDialog mentorsDialog = new SendEmailDialog();
        mentorsDialog.setArguments(args);
        mentorsDialog.show(fm, "fragment_contact_form");
      });
    } else {
      fabAction.hide();
      // Converts 16 dp to pixels, rounding to the nearest: at density 2.0 that is 16*2+0.5 = 32.5,
      // truncated to 32 px, and at density 1.5 it is 24.5, truncated to 24 px.
      int bottomPadding = (int) (16.0f * getResources().getDisplayMetrics().density + 0.5f);
      descriptionField.setPadding(0, 0, 0, bottomPadding);
    }
  }

  private void setupDonateMode() {
    // Unlike the email branch, this branch does not call show() or hide() on the button.
    fabAction.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_donate));
    fabAction.setOnClickListener(v -> {
      Intent intent = new Intent(mContext, DonateActivity.class);
      intent.putExtra("title", entity.getTitle());
      intent.putExtra("image_url", entity.getImageUrl());
      // The entity id is passed as a string.
      intent.putExtra("entity_id", String.valueOf(entity.getId()));
      startActivity(intent);
    });
  }

  private void checkLocation() {
    // Shows the availability text when it is present; otherwise the view is removed from the
    // layout.
    if (!TextUtils.isEmpty(entity.getAvailability()))
      availabilityField.setText(entity.getAvailability());
    else
      availabilityField.setVisibility(View.GONE);
  }

  @Override
  protected ToolbarConfig toolbarConfig() {
    // The toolbar title is the display name looked up for the feature name.
    return new ToolbarConfig(Feature.getDisplayNameByName(featureName), RayToolbar.Type.SUB, true);
  }

  @Override
  public int getContentView(Bundle bundle) {
    return R.layout.activity_mentor_profile;
  }

  @Override
  public String getGAName() {
    String GaName = null;
    // Feature names other than these three leave GaName null, so null is returned.
    switch (featureName) {
      case "mentor_profiles":
        GaName = "Mentor Details";
        break;
      case "classes":
        GaName = "Class Details";
        break;
      case "donations":
        GaName = "Donate Details";
        break;
    }
    return GaName;
  }
}
