// Stand-in for com.truizlop:SectionedRecyclerView, which Maven Central does not serve: a
// RecyclerView adapter whose list is made of sections, each a header, its items and an optional
// footer.
package com.truizlop.sectionedrecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract RecyclerView.ViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(RecyclerView.ViewHolder holder, int section);

    protected abstract void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int section, int position);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            count += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        return count;
    }

    /** {section, index}: index -1 = header, -2 = footer, otherwise the item's position in its section. */
    private int[] locate(int adapterPosition) {
        int p = adapterPosition;
        for (int s = 0; s < getSectionCount(); s++) {
            if (p == 0) {
                return new int[]{s, -1};
            }
            p--;
            int items = getItemCountForSection(s);
            if (p < items) {
                return new int[]{s, p};
            }
            p -= items;
            if (hasFooterInSection(s)) {
                if (p == 0) {
                    return new int[]{s, -2};
                }
                p--;
            }
        }
        throw new IndexOutOfBoundsException("position " + adapterPosition);
    }

    @Override
    public int getItemViewType(int position) {
        int index = locate(position)[1];
        return index == -1 ? TYPE_SECTION_HEADER : index == -2 ? TYPE_SECTION_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] == -1) {
            onBindSectionHeaderViewHolder(holder, at[0]);
        } else if (at[1] == -2) {
            onBindSectionFooterViewHolder(holder, at[0]);
        } else {
            onBindItemViewHolder(holder, at[0], at[1]);
        }
    }
}
