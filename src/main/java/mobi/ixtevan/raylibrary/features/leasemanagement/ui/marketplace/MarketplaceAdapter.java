/*
 * A RecyclerView adapter for marketplace units, with an optional trailing loader row that drives
 * paging. Its backing list holds both MarketplaceUnit objects and a ListLoaderItem, and the view
 * type is chosen by the class of each entry. Binding the loader row tells the host to fetch the
 * next page. setList replaces the contents and addToList appends a page, and each keeps at most
 * one loader, placed at the end.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderItem;
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder;
import mobi.ixtevan.raylibrary.databinding.ItemMarketplaceUnitBinding;
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;

public class MarketplaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The host implements this to open a unit and to load the next page.
     */
    interface Callback {

        void onPropertyClicked(MarketplaceUnit unit);

        void onScrolledToBottom();
    }

    private static final int TYPE_LOADER = 1;
    private static final int TYPE_UNIT = 2;


    private final Callback callback;
    /**
     * Holds units, optionally followed by one ListLoaderItem; the entry type decides the view
     * type.
     */
    private final List<Object> units = new ArrayList<>();

    public MarketplaceAdapter(Callback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADER) {
            return new ListLoaderViewHolder(layoutInflater.inflate(R.layout.item_loader, parent, false));
        } else {
            return new MarketplaceAdapter.ViewHolder(ItemMarketplaceUnitBinding.inflate(layoutInflater, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The loader row is bound when it scrolls into view, which asks the host for the next
        // page; each rebind of that row asks again.
        if (getItemViewType(position) == TYPE_LOADER) {
            if (callback != null) {
                callback.onScrolledToBottom();
            }
        } else {
            MarketplaceUnit unit = (MarketplaceUnit) units.get(position);
            ItemMarketplaceUnitBinding binding = ((MarketplaceAdapter.ViewHolder) holder).binding;

            // The unit's first image wins; otherwise the building's first image is used; otherwise
            // the placeholder is shown.
            Attachment attachment = null;
            // Fall back to the building's images when the unit has none
            if (unit.getImages() != null && !unit.getImages().isEmpty()) {
                attachment = unit.getImages().get(0);
            } else if (unit.getBuilding() != null && unit.getBuilding().getImages() != null && !unit.getBuilding().getImages().isEmpty())  {
                attachment = unit.getBuilding().getImages().get(0);
            }
            if (attachment != null) {
                ImageHandler.loadImage(attachment.getUrl(), R.drawable.place_holder, binding.unitImage);
            } else {
                binding.unitImage.setImageResource(R.drawable.place_holder);
            }

            binding.unitName.setText(unit.getName());

            // The price line joins the monthly and daily prices, for example "500 EUR / month | 20
            // EUR / day", or shows only whichever one is non-null.
            String unitPrice = "";
            if (unit.getMonthlyPrice() != null) {
                unitPrice += unit.getMonthlyPrice() + " " + unit.getCurrency() + " / " +
                        binding.getRoot().getContext().getString(R.string.month);
            }
            if (unit.getDailyPrice() != null) {
                if (!TextUtils.isEmpty(unitPrice)) {
                    unitPrice += " | ";
                }
                unitPrice += unit.getDailyPrice() + " " + unit.getCurrency() + " / " +
                        binding.getRoot().getContext().getString(R.string.day);
            }

            // When both prices are null, the price view is hidden rather than left empty.
            if (!TextUtils.isEmpty(unitPrice)) {
                binding.unitPrice.setText(unitPrice);
                binding.unitPrice.setVisibility(View.VISIBLE);
            } else {
                binding.unitPrice.setVisibility(View.GONE);
            }

            if (callback != null) {
                binding.getRoot().setOnClickListener(v -> callback.onPropertyClicked(unit));
            }
        }
    }

    @Override
    public int getItemCount() {
        return units.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a MarketplaceUnit is treated as the loader.
        if (units.get(position) instanceof MarketplaceUnit) {
            return TYPE_UNIT;
        } else {
            return TYPE_LOADER;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemMarketplaceUnitBinding binding;

        public ViewHolder(ItemMarketplaceUnitBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setList(List<MarketplaceUnit> units, boolean addLoader) {
        this.units.clear();
        this.units.addAll(units);
        if (addLoader) {
            this.units.add(new ListLoaderItem());
        }

        // A full rebind is needed here because the whole list was replaced.
        notifyDataSetChanged();
    }

    public void addToList(List<MarketplaceUnit> moreUnits, boolean addLoader) {
        // oldSize is really the last index, so the list must not be empty here, or get(-1) throws.
        // For example, with 20 units and a loader, index 20 is removed and start becomes 20.
        // Appending 20 units and a loader then reports 21 insertions from 20.
        int oldSize = this.units.size() - 1;
        if (this.units.get(oldSize) instanceof ListLoaderItem) {
            this.units.remove(oldSize);
            notifyItemRemoved(oldSize);
        }
        int start = this.units.size();

        this.units.addAll(moreUnits);
        if (addLoader) {
            this.units.add(new ListLoaderItem());
        }

        // The new units and the new trailing loader are reported as inserted after the last unit.
        notifyItemRangeInserted(start, this.units.size() - start);
    }
}
