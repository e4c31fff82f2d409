/*
 * Lists companies in a RecyclerView, showing each one's title and icon. A tap on a name marks that
 * row with a check icon and reports the company's ID, title and icon URL to the owning
 * VisitCompaniesActivity. The chosen row is kept in selectedPosition, and each bind reads it to
 * decide which single row shows the icon.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.VisitCompaniesActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Company;
import mobi.ixtevan.rayui.FFTextView;

public class VisitCompanyAdapter extends RecyclerView.Adapter<VisitCompanyAdapter.VisitCompanyViewHolder> {

    private Context mContext;
    private List<Company> companyList;
    private VisitCompaniesActivity visitCompanies;
    /**
     * -1 matches no row, so no check icon is shown until a company is tapped.
     */
    private int selectedPosition = -1;

    public VisitCompanyAdapter(Context mContext, List<Company> companyList, VisitCompaniesActivity visitCompanies) {
        this.mContext = mContext;
        this.companyList = companyList;
        this.visitCompanies = visitCompanies;
    }

    @NonNull
    @Override
    public VisitCompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the adapter's context, not the parent's, using the item_visit_companies
        // row layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_visit_companies, parent,false);
        return new VisitCompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final VisitCompanyViewHolder holder, final int position) {
        Company company = companyList.get(position);

        final String name = company.getTitle();
        holder.textViewName.setText(name);

        final String imageUrl = company.getIconUrl();
        holder.imageViewIcon.setImageUrl(imageUrl);

        // Only the tapped row shows the check icon; tapping passes id, name and icon URL on, and
        // the list is redrawn so no other row, recycled or tapped before, keeps the icon.
        holder.textViewName.setCompoundDrawablesWithIntrinsicBounds(null, null, position == selectedPosition ? ContextCompat.getDrawable(mContext, R.drawable.checked_circle_box) : null, null);
        holder.textViewName.setOnClickListener(view -> {
            // The position captured at bind time is stored. A full redraw follows, which rebinds
            // every row against the new selection.
            selectedPosition = position;
            notifyDataSetChanged();
            visitCompanies.setCompany(company.getId(), name, imageUrl);
        });
    }

    @Override
    public int getItemCount() {
        return companyList.size();
    }

    /**
     * Keeps the default behaviour, so every row uses the same view type and layout.
     */
    @Override
    public int getItemViewType(int fPosition) {
        return super.getItemViewType(fPosition);
    }

    /**
     * Holds the name text and icon views for one row. Its fields are looked up once when the row
     * is inflated.
     */
    public static class VisitCompanyViewHolder extends RecyclerView.ViewHolder{

        FFTextView textViewName;
        CustomImageView imageViewIcon;


        public VisitCompanyViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewName = itemView.findViewById(R.id.text_view_company_name);
            imageViewIcon = itemView.findViewById(R.id.image_view_company_pic);

        }
    }
}
