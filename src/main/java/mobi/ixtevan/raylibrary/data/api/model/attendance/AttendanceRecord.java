package mobi.ixtevan.raylibrary.data.api.model.attendance;

import java.io.Serializable;

/**
 * One day of the user's attendance: check-in and check-out times, the time worked, its tag and
 * whether the user is still working, all as the server sends them.
 */
public class AttendanceRecord implements Serializable {

    /**
     * Times and duration are kept as the server's text; no format is parsed or checked here.
     */
    private String checkinTime;
    private String checkoutTime;
    private String workingDuration;
    private String tag;
    /**
     * A string, not a boolean: callers compare its text.
     */
    private String isWorking;

    public String getCheckinTime() {
        return checkinTime;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public String getCheckoutTime() {
        return checkoutTime;
    }

    public void setCheckoutTime(String checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public String getWorkingDuration() {
        return workingDuration;
    }

    public void setWorkingDuration(String workingDuration) {
        this.workingDuration = workingDuration;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getIsWorking() {
        return isWorking;
    }

    public void setIsWorking(String isWorking) {
        this.isWorking = isWorking;
    }
}
