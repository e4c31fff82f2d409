/*
 * Shows one corporate contact and can send one of its tags back to the screen that opened it.
 * openContact starts this screen for a result from a fragment and passes the CorporateContact in
 * the intent. preGUI reads the contact back, toolbarConfig uses its name, and postGUI fills the
 * logo, the name and three lists through setList. The tags adapter receives the activity itself so
 * that a tap can reach searchByTag, which sets the result for the opening fragment.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.CorporateEmailsAdapter;
import mobi.ixtevan.raylibrary.adapter.CorporateTagsAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.CorporateContact;
import mobi.ixtevan.raylibrary.object.CorporateEmail;
import mobi.ixtevan.raylibrary.object.CorporatePhones;
import mobi.ixtevan.raylibrary.object.CorporateTag;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * One entry of the corporate directory, opened from CorporateContactsFragment: its logo and name,
 * then its phone numbers (tap to dial, CorporatePhonesAdapter), e-mail addresses (tap to write,
 * CorporateEmailsAdapter) and tags (CorporateTagsAdapter). Tapping a tag calls searchByTag, which
 * returns the tag to the opener as "ARG_CORPORATE_CONTACT" with RESULT_OK under request code 1987,
 * so the contacts list searches for it, and closes this screen.
 */
public class CorporateContactActivity extends RayBaseActivity {

    /**
     * The opener must match this request code to recognise the result that searchByTag sets.
     */
    public static final int REQUEST_SEARCH_BY_TAG = 1987;
    /**
     * The key is private, so openContact is the way for other code to pass a contact in.
     */
    private static final String ARG_CONTACT = "ARG_CONTACT";

    private CorporateContact contact;

    public static void openContact(Fragment fragment, CorporateContact corporateContact) {
        // A fragment not attached to an activity has no context for building the intent, so
        // nothing is opened.
        if (fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), CorporateContactActivity.class);
        intent.putExtra(ARG_CONTACT, corporateContact);
        // Starting from the fragment rather than its activity delivers the result to the
        // fragment's own onActivityResult.
        fragment.startActivityForResult(intent, REQUEST_SEARCH_BY_TAG);
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        contact = (CorporateContact) getIntent().getSerializableExtra(ARG_CONTACT);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // With no contact in the intent, an empty title is used instead of calling getName on
        // null.
        return new ToolbarConfig(contact != null ? contact.getName() : "", RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_corporate_contact;
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // Without a contact there is nothing to show, so the screen closes before any view is
        // filled.
        if (contact == null) {
            finish();
            return;
        }
        ((CustomImageView) findViewById(R.id.imageView_corporate_logo)).setImageUrl(contact.getImageUrl());
        ((TextView) findViewById(R.id.textView_corporate_name)).setText(contact.getName());

        // Null lists are replaced by empty ones, so setList receives an empty section and hides it
        // rather than failing.
        ArrayList<CorporatePhones> phones = contact.getPhones() != null ? contact.getPhones() : new ArrayList<>();
        ArrayList<CorporateEmail> emails = contact.getEmails() != null ? contact.getEmails() : new ArrayList<>();
        ArrayList<CorporateTag> tags = contact.getTags() != null ? contact.getTags() : new ArrayList<>();

        setList(R.id.recyclerView_phones, R.id.textView_phones_label, phones.isEmpty(), new CorporatePhonesAdapter(this, phones));
        setList(R.id.recyclerView_emails, R.id.textView_emails_label, emails.isEmpty(), new CorporateEmailsAdapter(this, emails));
        // The activity is passed twice: as the context and as the object the adapter calls
        // searchByTag on.
        setList(R.id.recyclerView_tags, R.id.textView_tags_label, tags.isEmpty(), new CorporateTagsAdapter(this, this, tags));
    }

    /**
     * An empty section hides both the list and its label and never attaches the adapter; otherwise
     * the list gets a vertical layout manager and its adapter.
     */
    private void setList(int recyclerId, int labelId, boolean empty, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = findViewById(recyclerId);
        if (empty) {
            recyclerView.setVisibility(View.GONE);
            findViewById(labelId).setVisibility(View.GONE);
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not handle scroll gestures on its own, so the
        // screen scrolls as one.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called by CorporateTagsAdapter for a tapped tag.
     */
    public void searchByTag(String tag) {
        // The result holds only the tag string under that key; finishing right after setResult
        // delivers it to the opener under REQUEST_SEARCH_BY_TAG.
        Intent data = new Intent();
        data.putExtra("ARG_CORPORATE_CONTACT", tag);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public String getGAName() {
        return "Corporate Contact Screen";
    }
}
