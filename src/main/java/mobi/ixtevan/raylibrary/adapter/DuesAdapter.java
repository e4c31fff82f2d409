/*
 * Shows a list of dues, each row with a title, a coloured paid or due date, and an amount in the
 * due's currency, and opens DuesDetailsActivity on tap when AppConfig allows it. The constructor
 * copies the given items into its own list, so later changes to the caller's list never reach the
 * adapter. Binding settles the date line from the settled, due-date and canceled states in that
 * order, so the canceled state overrides whatever date text and colour came before it. Amounts are
 * formatted through S.prefs using the due's payment currency.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.DuesDetailsActivity;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.object.Dues;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.rayui.FFTextView;

public class DuesAdapter extends RecyclerView.Adapter<DuesAdapter.ViewHolder>
{
    /**
     * Passed unchanged to the details screen as the "title" extra.
     */
    private final String title;
    private final Context mContext;
    private ArrayList<Dues> duesList = new ArrayList<>();

    public DuesAdapter(Context context, String title, ArrayList<Dues> arrayList)
    {
        this.mContext = context;
        // addAll copies the references into the adapter's own list, so a null arrayList throws
        // here.
        this.duesList.addAll(arrayList);
        this.title = title;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dues, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        final Dues due = duesList.get(position);

        final FFTextView dateTextView = holder.dateTextView;
        final FFTextView currencyTextView = holder.currencyTextView;
        final FFTextView amountTextView = holder.amountTextView;
        final FFTextView partialAmountTextView = holder.partialAmountTextView;
        View itemView = holder.itemView;

        final String currency = due.getPaymentCurrency();

        if (due.isSettled()) {
            dateTextView.setTextColor(mContext.getResources().getColor(R.color.color_6BC048));
            // A settled due with no settlement time, null or zero, hides the date line.
            if (due.getSettlementDate() == null || due.getSettlementDate() == 0) {
                dateTextView.setVisibility(View.GONE);
            } else {
                dateTextView.setVisibility(View.VISIBLE);
                // The stored times are in seconds and are scaled to milliseconds before
                // S.utils.getDate formats them; e.g. 90 becomes 90000.
                long settlementDate = Long.parseLong(String.valueOf(due.getSettlementDate())) * 1000L;
                dateTextView.setText(mContext.getString(R.string.paid_on_v1, S.utils.getDate(settlementDate)));
            }
        } else {
            // Unsettled dues show a date only when the due date is positive; overdue ones take
            // color_F84F50 and the rest color_app.
            if (due.getDueDate() > 0) {
                dateTextView.setVisibility(View.VISIBLE);
                if (due.isOverDue()) {
                    dateTextView.setTextColor(mContext.getResources().getColor(R.color.color_F84F50));
                } else {
                    dateTextView.setTextColor(mContext.getResources().getColor(R.color.color_app));
                }

                final long date = Long.parseLong(String.valueOf(due.getDueDate())) * 1000L;
                dateTextView.setText(mContext.getString(R.string.due_on_v1, S.utils.getDate(date)));
            } else {
                dateTextView.setVisibility(View.GONE);
            }
        }


        // Runs after the date logic, so a canceled due shows the canceled text in grey even when
        // it is settled. The date view's visibility is left as set above, so if it was hidden
        // there the canceled text stays hidden.
        if (due.isCanceled()) {
            final int greyColor = Color.parseColor("#9B9B9B");
            dateTextView.setText(R.string.canceled);
            dateTextView.setTextColor(greyColor);
            amountTextView.setTextColor(greyColor);
            currencyTextView.setTextColor(greyColor);
        }

        holder.titleTextView.setText(due.getTitle());

        // The trailing space separates the currency code from the amount that follows it.
        currencyTextView.setText(String.format("%s ", currency));

        // A partially settled due shows the remaining amount in the partial view and the full
        // amount after a slash in small grey text; e.g. 40 remaining of 100 puts the formatted 40
        // in the partial view and "/" plus the formatted 100 in the amount view.
        if (due.isPartiallySettled()) {
            amountTextView.setTextColor(Color.parseColor("#9B9B9B"));
            amountTextView.setTextSize(12);
            // The payment amount is a string parsed as a double, so a non-numeric value throws
            // NumberFormatException during binding.
            amountTextView.setText("/" + S.prefs.getFormatterPrice(currency, Double.parseDouble(due.getPaymentAmount())));
            partialAmountTextView.setVisibility(View.VISIBLE);
            partialAmountTextView.setText(S.prefs.getFormatterPrice(currency, Double.parseDouble(due.getRemainingAmount() + "")));
        } else {
            amountTextView.setText(S.prefs.getFormatterPrice(currency, Double.parseDouble(due.getPaymentAmount())));
            partialAmountTextView.setVisibility(View.GONE);
        }
        // The click listener is attached only while this flag is set.
        if (AppConfig.userCanAccessDueInfo) {
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, DuesDetailsActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("due", due);
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount()
    {
        return duesList.size();
    }

    /**
     * Reads from the adapter's own copy, so positions match the rows shown.
     */
    public Dues getItem(int position)
    {
        return duesList.get(position);
    }

    @Override
    public int getItemViewType(int position)
    {
        return super.getItemViewType(position);
    }

    /**
     * Resolves each row view once when the holder is created; binding reads the text views from
     * here.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        FFTextView titleTextView;
        FFTextView amountTextView;
        private FFTextView partialAmountTextView;
        FFTextView dateTextView;
        FFTextView currencyTextView;
        ConstraintLayout dueLayout;
        AppCompatImageView rightArrow;

        public ViewHolder(View itemView)
        {
            super(itemView);

            dueLayout = itemView.findViewById(R.id.layout_dues);
            titleTextView = itemView.findViewById(R.id.textView_due_title);
            amountTextView = itemView.findViewById(R.id.textView_dueAmount);
            partialAmountTextView = itemView.findViewById(R.id.textView_partial_Amount);
            dateTextView = itemView.findViewById(R.id.textView_dueDate);
            currencyTextView = itemView.findViewById(R.id.textView_currency);
            rightArrow = itemView.findViewById(R.id.arrow_right);
        }
    }
}
