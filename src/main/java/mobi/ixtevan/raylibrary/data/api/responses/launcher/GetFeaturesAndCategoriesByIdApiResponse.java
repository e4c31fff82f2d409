/*
 * Carries the result of one launcher request: the home categories and features to show, with the
 * attendance settings, profile, moderator settings, follower and followee counts and two boolean
 * flags that come with them. All values are set once in the constructor and read back unchanged
 * through getters. Nothing is computed, validated or defaulted here. Implementing ApiResponse lets
 * the object be passed wherever that interface is expected.
 */
package mobi.ixtevan.raylibrary.data.api.responses.launcher;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.attendance.settings.AttendanceSettings;
import mobi.ixtevan.raylibrary.features.moderation.model.ModeratorSettings;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.HomeCategory;
import mobi.ixtevan.raylibrary.object.Profile;

public class GetFeaturesAndCategoriesByIdApiResponse implements ApiResponse {

    private final String id;
    private final String domainId;
    private final ArrayList<HomeCategory> homeCategories;
    private final ArrayList<Feature> mFeatures;
    private final AttendanceSettings attendanceSettings;
    private final Profile profile;
    private final boolean isLandlord;
    private final ModeratorSettings moderatorSettings;
    private final int followersCount;
    private final int followeesCount;
    private final boolean paymentGateway;

    /**
     * The attendanceID argument is stored as the id that getId returns. Every argument is kept as
     * given, with no null checks and no copies, so the two lists stay shared with whoever built
     * them.
     */
    public GetFeaturesAndCategoriesByIdApiResponse(String attendanceID, String domainId, ArrayList<HomeCategory> homeCategories,
                                                   ArrayList<Feature> mFeatures, AttendanceSettings attendanceSettings,
                                                   Profile profile, boolean isLandlord, ModeratorSettings moderatorSettings,
                                                   int followersCount, int followeesCount, boolean paymentGateway) {
        this.id = attendanceID;
        this.domainId = domainId;
        this.homeCategories = homeCategories;
        this.mFeatures = mFeatures;
        this.attendanceSettings = attendanceSettings;
        this.profile = profile;
        this.isLandlord = isLandlord;
        this.moderatorSettings = moderatorSettings;
        this.followersCount = followersCount;
        this.followeesCount = followeesCount;
        this.paymentGateway = paymentGateway;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes what later callers
     * of this response see. It is null if the constructor received null.
     */
    public ArrayList<HomeCategory> getCategories() {
        return homeCategories;
    }

    public ArrayList<Feature> getFeatures() {
        return mFeatures;
    }

    public String getId() {
        return id;
    }

    public String getDomainId() {
        return domainId;
    }

    public AttendanceSettings getAttendanceSettings() {
        return attendanceSettings;
    }

    public Profile getProfile() {
        return profile;
    }

    public boolean isLandlord() {
        return isLandlord;
    }

    public ModeratorSettings getModeratorSettings() {
        return moderatorSettings;
    }

    public int getFollowersCount() {
        return followersCount;
    }

    public int getFolloweesCount() {
        return followeesCount;
    }

    public boolean getPaymentGateway() {
        return paymentGateway;
    }
}
