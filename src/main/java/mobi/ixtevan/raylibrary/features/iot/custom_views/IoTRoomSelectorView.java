package mobi.ixtevan.raylibrary.features.iot.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;

/**
 * Header of the IoT screen showing the chosen room; the drop-down arrow appears only when the user
 * has more than one room to pick from.
 */
public class IoTRoomSelectorView extends LinearLayout {
    private TextView tvRoomName;
    private ImageView ivArrow;

    public IoTRoomSelectorView(Context context) {
        // Views created in code chain to the attrs constructor with null, so inflation happens in
        // one place.
        this(context, null);
    }

    public IoTRoomSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout's views become children of this LinearLayout, which
        // lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_iot_room_selector, this, true);
        tvRoomName = findViewById(R.id.tvRoomName);
        ivArrow = findViewById(R.id.ivArrow);
    }

    /** No room chosen yet: a generic title, no arrow. */
    public void renderDefault() {
        tvRoomName.setText(R.string.iot__select_room);
        ivArrow.setVisibility(View.GONE);
    }

    public void render(String roomName, boolean hasMultiple) {
        // A null name shows as an empty title.
        tvRoomName.setText(roomName == null ? "" : roomName);
        ivArrow.setVisibility(hasMultiple ? View.VISIBLE : View.GONE);
    }
}
