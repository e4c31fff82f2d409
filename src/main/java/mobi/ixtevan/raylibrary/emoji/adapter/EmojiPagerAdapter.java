/*
 * Builds each emoji page on demand. instantiateItem turns the page's code-point range into
 * strings, shows them in an auto-fitting GridView and adds the grid to the pager container;
 * destroyItem removes it again. Taps go to insert(), which writes into the EditText passed in. The
 * ViewPager is used only for its context and display density.
 */
package mobi.ixtevan.raylibrary.emoji.adapter;

import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The pages of the chat's emoji keyboard: one grid per group of emoji (faces, gestures and
 * hearts, nature and food, objects and symbols). A tapped emoji goes into the message editor at
 * the cursor, replacing any selection.
 */
public class EmojiPagerAdapter extends PagerAdapter {

    /**
     * Each row is an inclusive first and last code point; the first row yields 0x1F64F - 0x1F600 +
     * 1 = 80 emoji.
     */
    private static final int[][] PAGES = {
            {0x1F600, 0x1F64F},
            {0x1F440, 0x1F4AF},
            {0x1F330, 0x1F37F},
            {0x1F380, 0x1F3FF},
    };

    private final EditText messageEdit;
    private final ViewPager pager;

    public EmojiPagerAdapter(EditText messageEdit, ViewPager pager) {
        this.messageEdit = messageEdit;
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The grid returned by instantiateItem doubles as the page key, so a page matches only its
        // own view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String[] emojis = new String[PAGES[position][1] - PAGES[position][0] + 1];
        for (int i = 0; i < emojis.length; i++) {
            // For these code points above 0xFFFF, Character.toChars yields a surrogate pair, so
            // each string is two chars long.
            emojis[i] = new String(Character.toChars(PAGES[position][0] + i));
        }

        GridView grid = new GridView(pager.getContext());
        grid.setNumColumns(GridView.AUTO_FIT);
        // Converts 40 dp to pixels, e.g. 80 px at density 2.0; AUTO_FIT then fits as many such
        // columns as the width allows.
        grid.setColumnWidth((int) (40 * pager.getResources().getDisplayMetrics().density));
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<String>(pager.getContext(), android.R.layout.simple_list_item_1, emojis) {
            @NonNull
            @Override
            public View getView(int index, View convertView, @NonNull ViewGroup parent) {
                TextView view = (TextView) super.getView(index, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(24);
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, index, id) -> insert(emojis[index]));

        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private void insert(String emoji) {
        Editable text = messageEdit.getText();
        // EditText reports -1 when it has no cursor; clamping to 0 puts the emoji at the start of
        // the text in that case.
        int start = Math.max(messageEdit.getSelectionStart(), 0);
        int end = Math.max(messageEdit.getSelectionEnd(), 0);
        // Ordering the bounds handles a selection made backwards; when start equals end this is a
        // plain insert at the cursor.
        text.replace(Math.min(start, end), Math.max(start, end), emoji);
    }
}
