package mobi.ixtevan.raylibrary.view.tag;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Supplies the tags of a {@link TagFlowLayout}: the data and one view per tag. */
public abstract class TagAdapter<T> {

    private final List<T> data;

    public TagAdapter(List<T> data) {
        // A null list acts as empty. The given list is kept, not copied.
        this.data = data != null ? data : new ArrayList<>();
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The view of the tag at position. */
    protected abstract View getView(ViewGroup parent, int position, T t);
}
