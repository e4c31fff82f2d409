/*
 * Binds each saved card and decides what a tap means from the isPayment flag and the context. In
 * payment mode with a CreditCardActivity context the card goes back to that activity. Otherwise it
 * becomes the stored default and the whole list is rebound. Deletion goes through a confirmation
 * dialog to the presenter with the card ID and its current row index.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CreditCardActivity;
import mobi.ixtevan.raylibrary.features.payment.CreditCardPresenter;
import mobi.ixtevan.raylibrary.object.CreditCard;
import mobi.ixtevan.raylibrary.utils.DialogUtils;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * The saved cards of CreditCardActivity: brand and number, with a tick on the stored default card.
 * In payment mode a tap hands the card back to the activity (sendCreditCard), which returns it as
 * the result; otherwise a tap makes it the default card. The delete button asks for confirmation
 * and then asks the presenter to delete the card; the activity removes the row in onCardDeleted.
 */
public class CreditCardsAdapter extends RecyclerView.Adapter<CreditCardsAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Owned by the activity, which removes the deleted card. A null list is reported as zero rows.
     */
    private final List<CreditCard> creditCards;
    /**
     * A payment hand-back needs both this flag and a CreditCardActivity context. Otherwise a tap
     * sets the default card.
     */
    private final boolean isPayment;
    private final CreditCardPresenter presenter;

    public CreditCardsAdapter(Context context, List<CreditCard> creditCards, boolean isPayment, CreditCardPresenter presenter) {
        this.mContext = context;
        this.creditCards = creditCards;
        this.isPayment = isPayment;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_credit_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CreditCard creditCard = creditCards.get(position);
        holder.brandTextView.setText(creditCard.getBrand());
        holder.numberTextView.setText(creditCard.getNumber());
        // The tick depends on CreditCard.equals against the stored default. INVISIBLE rather than
        // GONE keeps the tick's space, so the rows stay aligned.
        holder.defaultImageView.setVisibility(creditCard.equals(S.prefs.getDefaultCreditCard()) ? View.VISIBLE : View.INVISIBLE);

        holder.itemView.setOnClickListener(view -> {
            if (isPayment && mContext instanceof CreditCardActivity) {
                ((CreditCardActivity) mContext).sendCreditCard(creditCard);
            } else {
                S.prefs.setDefaultCreditCard(creditCard);
                // The whole list is rebound because the row that lost the default tick must change
                // too, not just the tapped row.
                notifyDataSetChanged();
            }
        });

        // The title is left empty. The lambda runs only when the user confirms with the delete
        // button.
        holder.deleteTextView.setOnClickListener(view -> DialogUtils.showConfirmationWithNegativeBtnDialog(mContext,
                "", mContext.getString(R.string.are_you_sure_you_want_to_delete_this_card),
                mContext.getString(R.string.delete), () -> {
                    // The index is read at confirmation, not at bind time, because rows may shift
                    // while the dialog is open. It is passed on so that row can be removed once
                    // the delete succeeds.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        presenter.deleteCardV2(creditCard.getId(), index);
                    }
                }));
    }

    @Override
    public int getItemCount() {
        return creditCards == null ? 0 : creditCards.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView brandTextView;
        private final TextView numberTextView;
        private final ImageView defaultImageView;
        private final TextView deleteTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            brandTextView = itemView.findViewById(R.id.textView_card_brand);
            numberTextView = itemView.findViewById(R.id.textView_card_number);
            defaultImageView = itemView.findViewById(R.id.imageView_default_card);
            deleteTextView = itemView.findViewById(R.id.textView_delete_card);
        }
    }
}
