/*
 * Shows one restaurant's details and opening hours, taken from the Restaurant passed in the intent
 * extra "restaurant". preGUI copies the restaurant's fields and parses its opening-times JSON into
 * TimeOpening entries. GUI looks up the views, and postGUI fills them, hides empty contact rows,
 * builds one inflated row per opening day and wires the click actions. postGUI uses the values
 * stored by preGUI and the views found by GUI, so both must run before it. Tapping the day
 * summary, the week list or the arrow swaps which of the two is shown, and the footer opens
 * OrderMenuActivity with the same restaurant.
 */
package mobi.ixtevan.raylibrary.activity.food_delivery;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.object.TimeOpening;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.HeaderImageView;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.view.SmallStarsDisplay;
import mobi.ixtevan.rayui.FFTextView;

import org.json.JSONException;

public class FoodRestaurantDetails extends RayBaseActivity {
    private HeaderImageView imageField;
    private Restaurant restaurant;
    private FFTextView nameField, foodTypeField, averageField, ratingCountField, minimumOrderField, deliveryFeeField, locationField, webField, phoneField;
    private String restaurantImage, restaurantName, foodType, location, website, phoneNumber, minimumOrder, deliveryFee, currency, descriptionValue;
    private FFTextView activeDayLabel, activeHoursLabel, description, descriptionTitle;
    private SmallStarsDisplay ratingStars;
    private double ratingAverage;
    private int ratingCount;
    private LinearLayout weekDaysLayout, activeDay;
    /**
     * Gets one entry per JSON object in preGUI, in array order; it stays empty when there are no
     * opening times or the first entry fails to parse.
     */
    private ArrayList<TimeOpening> timeOpening = new ArrayList<>();
    private ImageView daysArrow;
    private ConstraintLayout orderMenu;
    /**
     * Grows by 180 on every toggle and is never reset, so the arrow's X rotation alternates
     * between flipped and upright (180, 360, 540, ...).
     */
    private int angle;
    private ImageView webIcon, phoneIcon, locationIcon;
    private View webSeparator, locationSeparator;

    @Override
    public void preGUI(Bundle extras) {
        super.preGUI(extras);
        // The extra must hold a Restaurant; if it is missing, restaurant is null and the next line
        // throws a NullPointerException.
        restaurant = (Restaurant) getIntent().getSerializableExtra("restaurant");
        restaurantImage = restaurant.getImageUrl();
        restaurantName = restaurant.getName();
        foodType = restaurant.getFoodType();
        ratingAverage = restaurant.getRatingAverage();
        ratingCount = restaurant.getRatingCount();
        minimumOrder = restaurant.getMinimumOrder();
        deliveryFee = restaurant.getDeliveryFee();
        location = restaurant.getLocationName();
        website = restaurant.getWebsiteLink();
        phoneNumber = restaurant.getPhone();
        currency = restaurant.getCurrencyType();
        descriptionValue = restaurant.getDescription();
        // A parse failure is only logged, so entries added before the bad element are kept and the
        // screen still opens.
        try {
            JSONArray timeOpeningJson = new JSONArray(restaurant.getTimeOpening());
            for (int i = 0; i < timeOpeningJson.length(); i++) {
                timeOpening.add(new TimeOpening(timeOpeningJson.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void GUI(Bundle extras) {
        super.GUI(extras);
        imageField = findViewById(R.id.imageView_header);
        nameField = findViewById(R.id.textView_title);
        foodTypeField = findViewById(R.id.textView_info);
        ratingStars = findViewById(R.id.starsDisplay);
        averageField = findViewById(R.id.textView_average);
        ratingCountField = findViewById(R.id.textView_rating_count);
        minimumOrderField = findViewById(R.id.textView_minimum_order_value);
        deliveryFeeField = findViewById(R.id.textView_delivery_fee_value);
        ratingCountField = findViewById(R.id.textView_rating_count);
        locationField = findViewById(R.id.textView_location);
        locationSeparator = findViewById(R.id.separator_location);
        webField = findViewById(R.id.textView_web);
        webSeparator = findViewById(R.id.separator_web);
        phoneField = findViewById(R.id.textView_phone);
        activeDay = findViewById(R.id.layout_active_day);
        activeDayLabel = findViewById(R.id.textView_day);
        activeHoursLabel = findViewById(R.id.textView_open_hours);
        weekDaysLayout = findViewById(R.id.layout_week_days);
        daysArrow = findViewById(R.id.imageView_arrow);
        description = findViewById(R.id.description);
        descriptionTitle = findViewById(R.id.description_title);
        orderMenu = findViewById(R.id.footer);
        webIcon = findViewById(R.id.web_icon_image);
        phoneIcon = findViewById(R.id.phone_icon_image);
        locationIcon = findViewById(R.id.location_icon_image);
    }

    @Override
    public void postGUI(Bundle extras) {
        super.postGUI(extras);
        activeDay.setSelected(true);
        imageField.setImageUrl(restaurantImage);
        nameField.setText(restaurantName);
        foodTypeField.setText(foodType);
        // The stars get the truncated integer, while the text shows one decimal: 4.76 gives 4
        // stars, and Math.round(47.6) = 48, then 48 / 10 = 4.8.
        ratingStars.setValue((int) ratingAverage);
        ratingAverage = Math.round(ratingAverage * 10);
        ratingAverage = ratingAverage / 10;
        averageField.setText(String.valueOf(ratingAverage));
        ratingCountField.setText("(" + ratingCount + ")");
        // minimumOrder and deliveryFee must be numeric strings; a null or non-numeric value makes
        // Double.parseDouble throw here. The minimum-order text ends with "- ".
        minimumOrderField.setText(currency + " "+ S.prefs.getFormatterPrice(currency,
                Double.parseDouble(minimumOrder)) + "- ");
        deliveryFeeField.setText(currency + " " + S.prefs.getFormatterPrice(currency,
                Double.parseDouble(deliveryFee)));
        locationField.setText(location);
        webField.setText(website);
        phoneField.setText(phoneNumber);
        if (descriptionValue != null && !descriptionValue.isEmpty()) {
            descriptionTitle.setVisibility(View.VISIBLE);
            description.setVisibility(View.VISIBLE);
            description.setText(descriptionValue);
        } else {
            descriptionTitle.setVisibility(View.GONE);
            description.setVisibility(View.GONE);
        }

        // Only the empty string hides a row; phoneNumber, location and website must be non-null or
        // equals throws. The phone row has no separator to hide.
        if (phoneNumber.equals("")) {
            phoneField.setVisibility(View.GONE);
            phoneIcon.setVisibility(View.GONE);
        }

        if (location.equals("")) {
            locationField.setVisibility(View.GONE);
            locationIcon.setVisibility(View.GONE);
            locationSeparator.setVisibility(View.GONE);
        }

        if (website.equals("")) {
            webField.setVisibility(View.GONE);
            webIcon.setVisibility(View.GONE);
            webSeparator.setVisibility(View.GONE);
        }

        activeDay.setOnClickListener(toggleWeekDaysListener);
        weekDaysLayout.setOnClickListener(toggleWeekDaysListener);
        daysArrow.setOnClickListener(toggleWeekDaysListener);

        orderMenu.setOnClickListener(view -> {
            Intent i = new Intent(FoodRestaurantDetails.this, OrderMenuActivity.class);
            i.putExtra("restaurant", restaurant);
            startActivity(i);
        });

        // The website string is used as the URI as it is; if no app can handle it, the exception
        // is logged and the tap does nothing.
        webField.setOnClickListener(view -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(website));
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });

        // Opens the dialer with the number filled in rather than placing the call.
        phoneField.setOnClickListener(view -> {
            Uri number = Uri.parse("tel:" + phoneNumber);
            Intent i = new Intent(Intent.ACTION_DIAL, number);
            startActivity(i);
        });

        // Builds a maps query from the restaurant's latitude and longitude, e.g.
        // "...maps?q=41.0,29.0".
        locationField.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?q="
                            + restaurant.getLatitude()
                            + "," + restaurant.getLongitude()));
            mContext.startActivity(intent);
        });

        // Each opening entry becomes one row in weekDaysLayout, in list order.
        for (int i = 0; i < timeOpening.size(); i++) {
            String title = TimeOpening.getDayByValue(timeOpening.get(i).getDayValue());
            String openHours = "";
            try {
                // Open and close times are epoch milliseconds stored as strings; if either fails
                // to parse, openHours stays empty and the row is shown as closed in red.
                openHours = S.utils.getFormattedTimeString(Long.parseLong(timeOpening.get(i).getOpenTime()), "h:mm a") + " - " + S.utils.getFormattedTimeString(Long.parseLong(timeOpening.get(i).getCloseTime()), "h:mm a");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            View item = LayoutInflater.from(mContext).inflate(R.layout.item_week_day, null);

            // The active entry also fills the summary row; if several entries are active, the last
            // one's text wins.
            if (timeOpening.get(i).isActive()) {
                if(openHours.equals("")) {
                    activeHoursLabel.setText(getResources().getString(R.string.closed));
                    activeHoursLabel.setTextColor(getResources().getColor(R.color.color_F84F50));
                    activeDayLabel.setTextColor(getResources().getColor(R.color.color_F84F50));
                } else {
                    activeHoursLabel.setText(openHours);
                }
                activeDayLabel.setText(title);
                item.setSelected(true);
                item.setSelected(true);
            }

            ((FFTextView) item.findViewById(R.id.textView_day)).setText(title);
            if(openHours.equals("")) {
                ((FFTextView) item.findViewById(R.id.textView_open_hours)).setText(getResources().getString(R.string.closed));
                ((FFTextView) item.findViewById(R.id.textView_open_hours)).setTextColor(getResources().getColor(R.color.color_F84F50));
            } else  {
                ((FFTextView) item.findViewById(R.id.textView_open_hours)).setText(openHours);
            }

            weekDaysLayout.addView(item);
        }

        // The summary day label is still empty only when no entry was active, so it falls back to
        // today's short weekday name ("EEE") marked closed in red.
        if (activeDayLabel.getText().toString().equals("")) {
            activeHoursLabel.setTextColor(getResources().getColor(R.color.color_F84F50));
            activeDayLabel.setTextColor(getResources().getColor(R.color.color_F84F50));
            activeDayLabel.setText(S.utils.getFormattedTimeString(System.currentTimeMillis(), "EEE"));
            activeHoursLabel.setText(getResources().getString(R.string.closed));
        }
    }

    /**
     * Shared by the summary row, the week list and the arrow, so a tap on any of them toggles the
     * same state.
     */
    private View.OnClickListener toggleWeekDaysListener = view -> {
        toggleWeekDays();

    };

    /**
     * The second line reads the visibility just set by the first, so their order matters. Starting
     * with activeDay VISIBLE: weekDays becomes VISIBLE and activeDay INVISIBLE; the next tap sees
     * INVISIBLE, hides weekDays (GONE) and shows activeDay again. INVISIBLE keeps the summary's
     * space reserved while the list is open.
     */
    private void toggleWeekDays() {
        weekDaysLayout.setVisibility(activeDay.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        activeDay.setVisibility(weekDaysLayout.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
        angle = angle + 180;
        daysArrow.setRotationX(angle);
    }

    @Override
    public String getGAName() {
        // Fixed screen name returned to the base class.
        return "Food Delivery Restaurant Details";
    }

    @Override
    public int getContentView(Bundle bundle) {
        // Layout resource the base class uses as this screen's content view; it must contain every
        // id looked up in GUI.
        return R.layout.activity_order_food;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Uses the order_food string as the title with the SUB toolbar type.
        return new ToolbarConfig(getResources().getString(R.string.order_food), RayToolbar.Type.SUB, true);
    }
}
