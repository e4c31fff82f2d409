/*
 * Feeds the intro pager one PhotoFragment per IntroImage, in list order; the pager reads getCount
 * for the number of pages and calls getItem whenever it needs a page built.
 */
package mobi.ixtevan.raylibrary.activity.intro;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.appconfiguration.IntroImage;

/**
 * The tutorial pages of the intro screen, one PhotoFragment per configured screen.
 */
public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    private final List<IntroImage> introImages;

    /**
     * A missing tutorial configuration gives no pages.
     */
    public PhotoPagerAdapter(List<IntroImage> introImages, @NonNull FragmentManager fm) {
        // With this behaviour only the page on screen is resumed; the pages next to it are kept at
        // the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // A null list becomes an empty one, so getCount returns 0 and the pager shows no pages.
        this.introImages = introImages != null ? introImages : new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A fresh fragment is built each time the pager asks for a page.
        return PhotoFragment.newInstance(introImages.get(position));
    }

    @Override
    public int getCount() {
        return introImages.size();
    }
}
