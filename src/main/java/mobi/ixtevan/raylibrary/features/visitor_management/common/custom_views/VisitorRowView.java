/*
 * Shows one visitor as a row with name, email, nationality and an optional delete button. setup
 * stores the visitor and fills each text view, hiding any view whose value is null or empty. In
 * editable mode, the delete button reports this row and its visitor to the listener given to the
 * three-argument setup.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;

public class VisitorRowView extends LinearLayout {

    /**
     * Receives delete taps. Passing the row itself lets the owner find it and remove it from its
     * container.
     */
    public interface VisitorRowViewCallbackListener {
        void onXClicked(VisitorRowView view, Visitor visitor);
    }

    private View ivDot;
    private TextView tvName;
    private TextView tvEmail;
    private AppCompatImageView ivDeleteVisitor;
    private TextView tvPhoneNumber;
    private TextView tvNationality;

    /**
     * Kept so that a delete tap reports the visitor from the latest setup call.
     */
    private Visitor visitor;
    private VisitorRowViewCallbackListener rowViewCallbackListener;

    public VisitorRowView(Context context) {
        super(context);
        inflate();
    }

    public VisitorRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public VisitorRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate() {
        inflate(getContext(), R.layout.view_visitor_row, this);
        ivDot = findViewById(R.id.ivDot);
        tvName = findViewById(R.id.tvName);
        tvEmail = findViewById(R.id.tvEmail);
        tvNationality = findViewById(R.id.tvNationality);
        tvPhoneNumber = findViewById(R.id.tvPhoneNumber);
        ivDeleteVisitor = findViewById(R.id.ivDeleteVisitor);
    }

    /**
     * The delete handler reads this field when it is tapped, so with a null listener the tap does
     * nothing.
     */
    public void setup(Visitor visitor, boolean editable, VisitorRowViewCallbackListener rowViewCallbackListener) {
        this.rowViewCallbackListener = rowViewCallbackListener;
        setup(visitor, editable);
    }

    public void setup(Visitor visitor, boolean editable) {
        this.visitor = visitor;

        // A null visitor is still stored, but every child keeps the state it had from the layout.
        if (visitor != null) {
            setUserName(visitor.getFirstName(), visitor.getLastName());
            setEmail(visitor.getEmail());
            setXButton(editable);
            setNationality(visitor.getNationality());
            // The phone number is hidden whatever the visitor holds.
            tvPhoneNumber.setVisibility(View.GONE);
        }

    }

    private void setXButton(boolean editable) {
        if (editable) {
            ivDeleteVisitor.setVisibility(VISIBLE);
            // The lambda reads rowViewCallbackListener and visitor at tap time, so a later setup
            // call changes what it reports.
            ivDeleteVisitor.setOnClickListener(v -> {
                if (rowViewCallbackListener != null) {
                    rowViewCallbackListener.onXClicked(this, visitor);
                }
            });
        } else {
            ivDeleteVisitor.setVisibility(GONE);
        }
    }

    /**
     * The dot shows only when both color and year are non-empty; neither value is displayed.
     */
    private void setDot(String color, String year) {
        if (color == null || color.isEmpty() || year == null || year.isEmpty()) {
            ivDot.setVisibility(GONE);
        } else {
            ivDot.setVisibility(VISIBLE);
        }
    }

    private void setEmail(String email) {
        if(email == null || email.isEmpty()){
            tvEmail.setVisibility(GONE);
        }else{
            tvEmail.setVisibility(VISIBLE);
            tvEmail.setText(email);
        }
    }
    private void setNationality(String nationality){
        if(nationality == null || nationality.isEmpty()){
            tvNationality.setVisibility(GONE);
        }else{
            tvNationality.setVisibility(VISIBLE);
            tvNationality.setText(nationality);
        }
    }


    private void setPhoneNumber(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            tvPhoneNumber.setVisibility(GONE);
        } else {
            tvPhoneNumber.setVisibility(VISIBLE);
            tvPhoneNumber.setText(phoneNumber);
        }
    }

    /**
     * The name shows only with a non-empty first name. The last name is added after a space when
     * present, so "First" and "Last" give "First Last". A null or empty first name hides the name
     * even if a last name exists.
     */
    private void setUserName(String firstName, String lastName) {
        if(firstName == null && lastName == null){
            tvName.setVisibility(GONE);
        }else if(firstName == null || firstName.isEmpty()){
            tvName.setVisibility(GONE);
        }else{
            // last name is optional
            String fullName;
            if(lastName == null || lastName.isEmpty()){
                fullName = firstName;
            }else{
                fullName = firstName+" "+lastName;
            }
            tvName.setVisibility(VISIBLE);
            tvName.setText(fullName);
        }
    }
}
