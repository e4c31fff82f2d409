package mobi.ixtevan.raylibrary.emoji.adapter;

<<<<<<< HEAD
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
=======
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
>>>>>>> w4-kotlin
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
<<<<<<< HEAD
 * The pages of the chat's emoji keyboard: one grid per group of emoji (faces, gestures and
 * hearts, nature and food, objects and symbols). A tapped emoji goes into the message editor at
 * the cursor, replacing any selection.
 */
public class EmojiPagerAdapter extends PagerAdapter {

    private static final int[][] PAGES = {
            {0x1F600, 0x1F64F},
            {0x1F440, 0x1F4AF},
            {0x1F330, 0x1F37F},
            {0x1F380, 0x1F3FF},
=======
 * The chat's emoji keyboard: pages of emoji in a grid; a tapped emoji is typed into the message
 * field at its cursor (replacing any selection).
 */
public class EmojiPagerAdapter extends PagerAdapter {

    private static final int COLUMNS = 7;
    private static final int PER_PAGE = 28;

    private static final int[] EMOJIS = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F607, 0x1F609, 0x1F60A,
            0x1F60B, 0x1F60C, 0x1F60D, 0x1F60E, 0x1F60F, 0x1F610, 0x1F612, 0x1F613, 0x1F614, 0x1F616,
            0x1F618, 0x1F61A, 0x1F61C, 0x1F61D, 0x1F61E, 0x1F620, 0x1F621, 0x1F622, 0x1F623, 0x1F624,
            0x1F625, 0x1F628, 0x1F629, 0x1F62A, 0x1F62B, 0x1F62D, 0x1F630, 0x1F631, 0x1F632, 0x1F633,
            0x1F635, 0x1F637, 0x1F642, 0x1F643, 0x1F644, 0x1F914, 0x1F917, 0x1F634, 0x1F44D, 0x1F44E,
            0x1F44C, 0x1F44F, 0x1F64F, 0x1F4AA, 0x1F44B, 0x270C, 0x2764, 0x1F494, 0x1F525, 0x2B50,
            0x1F389, 0x1F381, 0x1F382, 0x2615, 0x1F37A, 0x1F355, 0x1F697, 0x2708, 0x1F3E0, 0x1F4F1,
            0x1F4BB, 0x1F4E7, 0x1F4C5, 0x23F0, 0x2600, 0x2601, 0x2614, 0x2744, 0x1F308, 0x1F340
>>>>>>> w4-kotlin
    };

    private final EditText messageEdit;
    private final ViewPager pager;

    public EmojiPagerAdapter(EditText messageEdit, ViewPager pager) {
        this.messageEdit = messageEdit;
        this.pager = pager;
    }

    @Override
    public int getCount() {
<<<<<<< HEAD
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
=======
        return (EMOJIS.length + PER_PAGE - 1) / PER_PAGE;
>>>>>>> w4-kotlin
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
<<<<<<< HEAD
        String[] emojis = new String[PAGES[position][1] - PAGES[position][0] + 1];
        for (int i = 0; i < emojis.length; i++) {
            emojis[i] = new String(Character.toChars(PAGES[position][0] + i));
        }

        GridView grid = new GridView(pager.getContext());
        grid.setNumColumns(GridView.AUTO_FIT);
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

=======
        GridLayout grid = new GridLayout(container.getContext());
        grid.setColumnCount(COLUMNS);
        int cellWidth = pager.getWidth() > 0 ? pager.getWidth() / COLUMNS : ViewGroup.LayoutParams.WRAP_CONTENT;
        for (int i = position * PER_PAGE; i < Math.min(EMOJIS.length, (position + 1) * PER_PAGE); i++) {
            final String emoji = new String(Character.toChars(EMOJIS[i]));
            TextView cell = new TextView(container.getContext());
            cell.setText(emoji);
            cell.setTextSize(24);
            cell.setGravity(Gravity.CENTER);
            cell.setOnClickListener(v -> type(emoji));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = cellWidth;
            cell.setLayoutParams(params);
            grid.addView(cell);
        }
>>>>>>> w4-kotlin
        container.addView(grid);
        return grid;
    }

<<<<<<< HEAD
=======
    private void type(String emoji) {
        int start = Math.max(messageEdit.getSelectionStart(), 0);
        int end = Math.max(messageEdit.getSelectionEnd(), 0);
        messageEdit.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
    }

>>>>>>> w4-kotlin
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

<<<<<<< HEAD
    private void insert(String emoji) {
        Editable text = messageEdit.getText();
        int start = Math.max(messageEdit.getSelectionStart(), 0);
        int end = Math.max(messageEdit.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), emoji);
=======
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
>>>>>>> w4-kotlin
    }
}
