/*
 * Robolectric tests of the room device controls. The tests log in, open the Controls tab or a
 * stay's controls screen, tap device tiles, and change settings in the dialogs those taps open,
 * found with ShadowDialog.getLatestDialog. They then read the rooms again to see that the changes
 * were kept. Tile state is read through colour, which maps a tile's background to one of three
 * colour resources; selectRoom switches rooms through the room selector's popup menu. Refused
 * changes are checked through toasts and the values the dialog shows afterwards.
 */
package mobi.ixtevan.raylibrary.features.iot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.start.HostedApp;
import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The Controls tab (iot_2) of Marina Suites (stubs/server/seed.json, domain 192): Lea's current
 * stays are Flat 1204, with its light, air conditioner, curtains, door sensor, temperature reading
 * and an offline desk lamp, and Cabana 3, with no devices. Each change is sent to the room's device;
 * the room read again shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IoTControlsTest {

    /** The light, the air conditioner and the curtains are changed; the room read again shows them. */
    @Test
    public void changesTheRoomsDevicesAndReadsThemAgain() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("lea.gemayel@harbour.example", "suites-pass-94");
            View tab = StartHost.openTab(main, "Controls");
            assertTrue(StartHost.texts(tab).toString(), host.waitFor(() -> StartHost.texts(tab).containsAll(Arrays.asList(
                    "Flat 1204", "Temperature", "Online", "Living room light", "Air conditioner", "Bedroom curtains", "Desk lamp"))));
            StartHost.snapshot(main.getWindow().getDecorView(), "a9-iot-controls");
            // The light starts in the normal colour; one tap toggles it to the on colour.
            assertEquals(R.color.iot_device_normal, colour(tab, "Living room light"));

            StartHost.tap(tab, "Living room light");
            assertTrue(host.waitFor(() -> colour(tab, "Living room light") == R.color.iot_device_on));

            StartHost.tap(tab, "Air conditioner");
            // The dialog opened by the air conditioner tile is the latest one shown, and its
            // window's decor view is read as the control sheet.
            Dialog hvac = ShadowDialog.getLatestDialog();
            View sheet = hvac.getWindow().getDecorView();
            assertTrue(StartHost.texts(sheet).toString(), StartHost.texts(sheet).contains("24°C"));
            StartHost.snapshot(sheet, "a9-iot-hvac");
            StartHost.tap(sheet, "Heat");
            // Each minus press lowers the setpoint by one degree, so two presses take the
            // displayed 24°C to the 22°C checked next.
            sheet.findViewById(R.id.vTemperature).findViewById(R.id.btnMinus).performClick();
            sheet.findViewById(R.id.vTemperature).findViewById(R.id.btnMinus).performClick();
            assertTrue(StartHost.texts(sheet).contains("22°C"));
            sheet.findViewById(R.id.btnUpdate).performClick();
            // The test treats the update button being enabled again as the sign that sending the
            // change has ended.
            assertTrue(host.waitFor(() -> sheet.findViewById(R.id.btnUpdate).isEnabled()));
            hvac.dismiss();

            StartHost.tap(tab, "Bedroom curtains");
            Dialog curtains = ShadowDialog.getLatestDialog();
            StartHost.snapshot(curtains.getWindow().getDecorView(), "a9-iot-curtains");
            ((SeekBar) curtains.findViewById(R.id.sbLevel)).setProgress(60);
            curtains.findViewById(R.id.btnUpdate).performClick();
            assertTrue(host.waitFor(() -> curtains.findViewById(R.id.btnUpdate).isEnabled()));
            curtains.dismiss();

            // the door sensor shows the balcony door opened
            tab.findViewById(R.id.ivSensors).performClick();
            // The sensors view is the latest dialog's decor view, shown after the sensors icon is
            // clicked.
            View sensors = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(StartHost.texts(sensors).toString(), host.waitFor(() -> StartHost.texts(sensors).containsAll(Arrays.asList("Balcony door", "Opened"))));
            ShadowDialog.getLatestDialog().dismiss();

            // the other room, then this one again: its devices are read again from the building
            selectRoom(host, tab, "Cabana 3");
            assertTrue(host.waitFor(() -> StartHost.texts(tab).contains("No devices are available.")));
            selectRoom(host, tab, "Flat 1204");
            assertTrue(host.waitFor(() -> StartHost.texts(tab).contains("Air conditioner")));
            // After switching away and back, the light still shows on, the air conditioner shows
            // the 22°C set earlier, and the curtains show level 60, so the changes came back from
            // the server rather than from views left over from before.
            assertEquals(R.color.iot_device_on, colour(tab, "Living room light"));
            StartHost.tap(tab, "Air conditioner");
            View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(StartHost.texts(again).contains("22°C"));
            ShadowDialog.getLatestDialog().dismiss();
            StartHost.tap(tab, "Bedroom curtains");
            assertEquals(60, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.sbLevel)).getProgress());
        } finally {
            host.stop();
        }
    }

    /** An offline lamp and a temperature the building refuses say why; the change is not kept. */
    @Test
    public void refusedChangesSayWhy() throws Exception {
        StartHost host = new StartHost();
        try {
            View tab = StartHost.openTab(host.logIn("lea.gemayel@harbour.example", "suites-pass-94"), "Controls");
            assertTrue(host.waitFor(() -> StartHost.texts(tab).contains("Desk lamp")));
            StartHost.tap(tab, "Desk lamp");
            assertTrue(host.waitFor(() -> "Desk lamp is offline.".equals(ShadowToast.getTextOfLatestToast())));
            // The offline lamp keeps the disabled colour after the tap is refused.
            assertEquals(R.color.iot_device_disabled, colour(tab, "Desk lamp"));

            StartHost.tap(tab, "Air conditioner");
            View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // Eight plus presses raise the displayed 24°C to 32°C, one degree each, which is above
            // the range given in the refusal toast.
            for (int i = 0; i < 8; i++) {
                sheet.findViewById(R.id.vTemperature).findViewById(R.id.btnPlus).performClick();
            }
            assertTrue(StartHost.texts(sheet).contains("32°C"));
            sheet.findViewById(R.id.btnUpdate).performClick();
            assertTrue(host.waitFor(() -> "Choose a temperature from 16 to 30 degrees.".equals(ShadowToast.getTextOfLatestToast())));
            // After the refusal the sheet shows the earlier 24°C again rather than the 32°C that
            // was refused.
            assertTrue(StartHost.texts(sheet).contains("24°C"));
        } finally {
            host.stop();
        }
    }

    /**
     * Maha's stay in Suite 12 of Harbour Quay (domain 180) offers its room's controls from the
     * stay's details once she has checked in; the balcony light is switched on and shows on when the room is opened again.
     */
    @Test
    public void aStaysRoomIsControlledFromItsDetails() throws Exception {
        StartHost host = new StartHost();
        try {
            Activity main = host.logIn("maha.barakat@harbour.example", "quay-pass-183");
            View tab = StartHost.openTab(main, main.getString(R.string.stays));
            assertTrue(host.waitFor(() -> StartHost.texts(tab).contains("Harbour suites")));
            StartHost.tap(tab, "Harbour suites");
            Activity stay = host.follow();
            // the room's controls show once the guest has checked in
            assertTrue(host.waitFor(() -> stay.findViewById(R.id.btnCheckin).isEnabled()));
            // Before check-in the IoT link exists but is not shown; it becomes visible only after
            // the check-in dialog is confirmed.
            assertFalse(stay.findViewById(R.id.tvIoT).isShown());
            StartHost.tap(stay, R.id.btnCheckin);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(host.waitFor(() -> stay.findViewById(R.id.tvIoT).isShown()));
            StartHost.tap(stay, R.id.tvIoT);
            Activity controls = host.follow();
            // The IoT link opens IoTControlsActivity for the stay's room.
            assertTrue(String.valueOf(controls), controls instanceof IoTControlsActivity);
            View room = controls.getWindow().getDecorView();
            assertTrue(StartHost.texts(room).toString(), host.waitFor(() -> StartHost.texts(room).containsAll(Arrays.asList(
                    "Balcony light", "Suite curtains"))));
            StartHost.snapshot(room, "a9-iot-stay-room");
            StartHost.tap(room, "Balcony light");
            assertTrue(host.waitFor(() -> colour(room, "Balcony light") == R.color.iot_device_on));
            // The controls are finished and the stay is made current again, so the next tap on the
            // link opens a fresh controls screen that must load the light's state again.
            controls.finish();
            host.returnTo(stay);

            StartHost.tap(stay, R.id.tvIoT);
            View again = host.follow().getWindow().getDecorView();
            assertTrue(host.waitFor(() -> StartHost.texts(again).contains("Balcony light")));
            assertEquals(R.color.iot_device_on, colour(again, "Balcony light"));
        } finally {
            host.stop();
        }
    }

    /** The grid colour of the device of that name (iot_device_on, _normal or _disabled). */
    private static int colour(View tab, String device) {
        View tile = StartHost.find(tab, device);
        while (tile.findViewById(R.id.vDevice) == null) {
            tile = (View) tile.getParent();
        }
        int colour = ((ColorDrawable) tile.findViewById(R.id.vDevice).getBackground()).getColor();
        for (int id : new int[] {R.color.iot_device_on, R.color.iot_device_normal, R.color.iot_device_disabled}) {
            if (ContextCompat.getColor(tab.getContext(), id) == colour) {
                return id;
            }
        }
        return 0;
    }

    /** Opens the room selector and picks the room. */
    private static void selectRoom(StartHost host, View tab, String room) {
        tab.findViewById(R.id.vRoomSelector).performClick();
        StartHost.idle();
        ShadowPopupMenu.getLatestPopupMenu();
        android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (room.equals(String.valueOf(menu.getMenu().getItem(i).getTitle()))) {
                org.robolectric.Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
            }
        }
        StartHost.idle();
    }
}
