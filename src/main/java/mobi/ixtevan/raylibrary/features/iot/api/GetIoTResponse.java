package mobi.ixtevan.raylibrary.features.iot.api;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.model.iot.IoTDevice;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBooking;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * Answer of an IoT call: the current stays, the devices of a room, or one updated device;
 * whichever the call does not return stays null.
 */
public class GetIoTResponse implements ApiResponse {
    private final ArrayList<TripBooking> bookings;
    private final ArrayList<IoTDevice> devices;
    private final IoTDevice updatedDevice;

    /**
     * Each parse in IoTApiAccess fills exactly one of these. Bookings and devices come back as
     * empty lists, not null, when the server sends none.
     */
    public GetIoTResponse(ArrayList<TripBooking> bookings, ArrayList<IoTDevice> devices, IoTDevice updatedDevice) {
        this.bookings = bookings;
        this.devices = devices;
        this.updatedDevice = updatedDevice;
    }

    public ArrayList<TripBooking> getBookings() {
        return bookings;
    }

    public ArrayList<IoTDevice> getDevices() {
        return devices;
    }

    public IoTDevice getUpdatedDevice() {
        return updatedDevice;
    }
}
