package mobi.ixtevan.raylibrary.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Turns a banner pager to its next page every few seconds, from the last page back to the first,
 * between onStart and onStop. A page the user turns to stays for the full interval.
 */
public class PagerScheduleProxy {

    private final ViewPager pager;
    private final long intervalMillis;
    /**
     * Bound to the main looper, so pages are turned on the UI thread whatever thread builds this.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps from the last page to the first, e.g. with 3 pages, page 2 goes to page 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // Reposts itself even with no adapter or one page, so turning starts once pages
            // arrive.
            handler.postDelayed(this, intervalMillis);
        }
    };

    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Only while running, so a page turned after onStop does not restart the timer.
            if (running) {
                // Removing first keeps a single pending turn, and the wait starts over at the full
                // interval. This also covers the reschedule that automatic turns trigger here.
                handler.removeCallbacks(nextPage);
                handler.postDelayed(nextPage, intervalMillis);
            }
        }
    };

    /**
     * @param intervalSeconds how long each page is shown
     */
    public PagerScheduleProxy(ViewPager pager, int intervalSeconds) {
        this.pager = pager;
        // Computed in long to avoid int overflow, e.g. 5 seconds gives 5000 ms.
        this.intervalMillis = intervalSeconds * 1000L;
    }

    /** To be set on the pager (or its page indicator), so a page turned by hand restarts the wait. */
    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return onPageChangeListener;
    }

    public void onStart() {
        // Removing first means a second onStart does not queue two turns, which would double the
        // speed.
        handler.removeCallbacks(nextPage);
        running = true;
        handler.postDelayed(nextPage, intervalMillis);
    }

    public void onStop() {
        running = false;
        handler.removeCallbacks(nextPage);
    }
}
