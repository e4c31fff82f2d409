/*
 * Runs the tutorial: pages from AppConfig.tutorialScreens are shown in a ViewPager with a circle
 * indicator, and a skip/continue control opens MainActivity and closes this screen.
 * AppConfig.isTutorialsFullScreenStyle decides the layout and whether the window goes full screen.
 * It also decides where that control sits, either a text view in the layout or the toolbar's right
 * text, and how the indicator is styled.
 */
package mobi.ixtevan.raylibrary.activity.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class IntroActivity extends RayBaseActivity{

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Empty title; the toolbar's right text is filled in later by GUI and the page listener.
        return new ToolbarConfig("", RayToolbar.Type.SUB, false);
    }

    @Override
    public int getContentView(Bundle savedInstanceState){
        if(AppConfig.isTutorialsFullScreenStyle()){
            return R.layout.activity_fullscreen_intro;
        }
        return R.layout.activity_intro;
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // requestWindowFeature has to be called before the content view is set.
        if(AppConfig.isTutorialsFullScreenStyle()){
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // In toolbar mode the right text starts as Skip; in full-screen mode the layout's tv_next
        // takes that role.
        if(!AppConfig.isTutorialsFullScreenStyle()) {
            (toolbar).setRightText(this.getString(R.string.skip), false, view -> openNextScreen());
        }

        setPhotosPager();
    }

    private void setPhotosPager(){
        PhotoPagerAdapter introPagerAdapter = new PhotoPagerAdapter(AppConfig.tutorialScreens, getSupportFragmentManager());

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        CirclePageIndicator circlePageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        TextView fullScreenNextTextView = (TextView) findViewById(R.id.tv_next);
        // tv_next may be absent from the layout, so it is null-checked here and in the page
        // listener.
        if(fullScreenNextTextView != null) {
            fullScreenNextTextView.setOnClickListener(view -> openNextScreen());
        }

        pager.setAdapter(introPagerAdapter);
        circlePageIndicator.setViewPager(pager);

        if(AppConfig.isTutorialsFullScreenStyle()){
            circlePageIndicator.setRadius(15);
        }else {
            circlePageIndicator.setFillColor(ContextCompat.getColor(mContext, R.color.color_black));
            circlePageIndicator.setPageColor(ContextCompat.getColor(mContext, R.color.color_929292));
            circlePageIndicator.setStrokeWidth(0);
        }

        // The label is refreshed in onPageScrolled, which runs repeatedly while the user drags, so
        // the text follows the page being scrolled from.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                String text;
                // The last page shows Continue instead of Skip; with three screens that is
                // position 2. Both labels lead to openNextScreen.
                if(position == AppConfig.tutorialScreens.size() - 1){
                    text = getString(R.string.verb__continue);
                }else{
                    text = getString(R.string.skip);
                }
                if(AppConfig.isTutorialsFullScreenStyle()){
                    if(fullScreenNextTextView != null) {
                        fullScreenNextTextView.setText(text);
                    }
                }else {
                    (toolbar).setRightText(text, false, view -> openNextScreen());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });

    }

    /**
     * Finishing after starting MainActivity removes the intro from the back stack, so Back from
     * MainActivity doesn't return here.
     */
    private void openNextScreen(){
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
