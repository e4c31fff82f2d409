/*
 * Collects a group name and an optional group image before moving on to participant selection.
 * Tapping the image opens RayMediaPickerActivity with the camera and gallery actions. Its result
 * comes back through onActivityResult, which stores the thumbnail path (also shown in the image
 * view) and the server path. The toolbar's next action needs a non-empty name. It then forwards
 * the name and both paths to AddGroupParticipantsActivity and finishes this screen.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFEditText;

public class CreateGroupActivity extends RayBaseActivity {

    private RoundedImageView uploadImage;
    private FFEditText groupName;

    /**
     * Set only when next is pressed with a non-empty name, from the same text that passed the
     * check.
     */
    private String name;
    /**
     * The two paths stay null until the picker returns them, and are forwarded as null when no
     * image was picked.
     */
    private String thumbPath;
    private String imagePath;

    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_create_group;
    }

    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        uploadImage = findViewById(R.id.uploadimage);
        groupName = findViewById(R.id.groupname);

        //to set the image place holder

        uploadImage.setImageDrawable(getResources().getDrawable(R.drawable.small_profile_placeholder));

        toolbar.setRightText(getString(R.string.next), false, v -> {
            // The check is an exact comparison with the empty string, so a name made only of
            // spaces passes and is forwarded.
            if (!("").equals(groupName.getText().toString())) {
                name = groupName.getText().toString();

                Intent intent = new Intent(this, AddGroupParticipantsActivity.class);
                intent.putExtra("thumblink", thumbPath);

                intent.putExtra("path", imagePath);
                intent.putExtra("name", name);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(mContext, R.string.group_name_cant_be_empty, Toast.LENGTH_LONG).show();

            }
        });

        //launch the media picker to choose the group image
        uploadImage.setOnClickListener(v -> {
            // The picker gets the allowed actions as integer values in a list extra, along with
            // the request code that onActivityResult matches on.
            ArrayList<Integer> dialogItems = getDialogItems();
            Intent intent = new Intent(mContext, RayMediaPickerActivity.class);
            intent.putIntegerArrayListExtra("dialog_items", dialogItems);
            startActivityForResult(intent, RayMediaPickerActivity.RESULT_IMAGE_PICKER);
        });
    }

    /**
     * Offers the picker exactly two actions, take a photo and pick from the gallery, in that
     * order, each converted to its integer value.
     */
    public ArrayList<Integer> getDialogItems() {
        ArrayList<Integer> dialogItems = new ArrayList<>();
        dialogItems.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
        dialogItems.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());
        return dialogItems;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig( getString(R.string.new_group), RayToolbar.Type.SUB, true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RayMediaPickerActivity.RESULT_IMAGE_PICKER) {
            if (resultCode == RESULT_OK) {
                // Each extra is checked on its own, so a result carrying only one of them updates
                // only that path; a result that is not RESULT_OK changes nothing.
                if(data.hasExtra("thumb_path")) {
                    thumbPath = data.getStringExtra("thumb_path");
                    uploadImage.setImageUrl(thumbPath);
                }

                if(data.hasExtra("path_server")) imagePath = data.getStringExtra("path_server");
            }
        }
    }

    @Override
    public String getGAName() {
        return "New Group View";
    }
}
