/*
 * Shows one tutorial page from an IntroImage: its drawable, looked up by name, and, outside the
 * full-screen style, its title and description below it. newInstance stores the IntroImage in a
 * field that onCreateView reads.
 */
package mobi.ixtevan.raylibrary.activity.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.appconfiguration.IntroImage;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.utils.ResourceUtils;
import mobi.ixtevan.rayui.FFTextView;

public class PhotoFragment extends Fragment{

    private IntroImage introImage;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * newInstance is the way to pass the image.
     */
    public PhotoFragment() {
    }

    public static PhotoFragment newInstance(IntroImage introImage){
        PhotoFragment photoFragment = new PhotoFragment();
        photoFragment.setIntroImage(introImage);
        return photoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_photo, null);

        CustomImageView img = rootView.findViewById(R.id.personPhoto);
        FFTextView titleTextView = rootView.findViewById(R.id.underImageText);
        FFTextView desciptionTextView = rootView.findViewById(R.id.underTextText);

        if(introImage != null) {
            final int DrawableId = ResourceUtils.getDrawableResIdByName(introImage.getImageName());
            // A result of 0 means no drawable has that name, and the layout's image is left as it
            // is.
            if(DrawableId != 0){
                img.setImageResource(DrawableId);
            }
        }
        // A missing IntroImage or the full-screen style gives a cropped image with both text views
        // hidden.
        if (introImage == null || AppConfig.isTutorialsFullScreenStyle()){
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            titleTextView.setVisibility(View.GONE);
            desciptionTextView.setVisibility(View.GONE);
        }else{
            titleTextView.setText(introImage.getTitle());
            desciptionTextView.setText(introImage.getDescription());
        }
        return rootView;
    }

    public void setIntroImage(IntroImage introImage) {
        this.introImage = introImage;
    }
}
