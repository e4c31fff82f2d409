/*
 * Shows the details of one unit in a single screen. onCreate reads the unit and a marketplace flag
 * from the arguments. onAttach hands this view to the injected presenter, and onViewCreated passes
 * it the unit and starts it. The presenter then calls the setters below, and each one fills or
 * hides one section. The MapView lifecycle is forwarded by hand, and binding exists only between
 * onCreateView and onDestroyView. In marketplace mode, the booking and viewing buttons open
 * dynamic forms whose first field is prefilled and disabled.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.activity.SubmitFormDynamicActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.common.ui.DisplayAttachmentsFragment;
import mobi.ixtevan.raylibrary.common.zoomablecarousel.ZoomableCarouselFragment;
import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsViewContent;
import mobi.ixtevan.raylibrary.databinding.FragmentUnitBuildingBinding;
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseUnit;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Hilt generates the Hilt_UnitBuildingFragment superclass, which injects the presenter field
 * during its onAttach.
 */
@AndroidEntryPoint
public class UnitBuildingFragment extends Hilt_UnitBuildingFragment implements UnitBuildingContract.View,
        ZoomableCarouselFragment.Callback {

    /**
     * Key for the MarketplaceUnit parcel; every newInstance writes it and onCreate reads it back.
     */
    private static final String ARG_LEASE_UNIT = "ARG_LEASE_UNIT";

    /**
     * Package-private so the presenter can tag the attachments action with it; setAttachmentsList
     * compares the clicked id against it ignoring case.
     */
    static final String ACTION_OPEN_ATTACHMENTS = "ACTION_OPEN_ATTACHMENTS";
    /**
     * When this key is absent, getBoolean returns false, so the LeaseUnit factory yields a
     * non-marketplace screen.
     */
    private static final String ARG_MARKETPLACE_MODE = "ARG_MARKETPLACE_MODE";

    /**
     * Kept non-private because Dagger field injection cannot write private fields.
     */
    @Inject
    public UnitBuildingContract.Presenter presenter;
    /**
     * Stays null when there are no arguments; the presenter's onViewStarted then returns without
     * touching the view.
     */
    private MarketplaceUnit unit;
    private boolean isMarketplaceMode = false;

    public UnitBuildingFragment() {
    }

    /**
     * Wraps the lease unit in a MarketplaceUnit and stores no mode flag, so onCreate reads false.
     */
    public static UnitBuildingFragment newInstance(LeaseUnit leaseUnit) {
        UnitBuildingFragment fragment = new UnitBuildingFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_LEASE_UNIT, new MarketplaceUnit(leaseUnit));
        fragment.setArguments(args);
        return fragment;
    }

    /** A unit of the user's own (My Units): shown as a lease's unit, outside marketplace mode. */
    public static UnitBuildingFragment newInstance(UserUnit userUnit, UNIT_MODE mode) {
        return newInstance(new MarketplaceUnit(userUnit), false);
    }

    /**
     * The unit and flag are stored in the arguments Bundle rather than in fields, so they are read
     * again in onCreate when the fragment is recreated.
     */
    public static UnitBuildingFragment newInstance(MarketplaceUnit leaseUnit, boolean isMarketplaceMode) {
        UnitBuildingFragment fragment = new UnitBuildingFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_LEASE_UNIT, leaseUnit);
        args.putBoolean(ARG_MARKETPLACE_MODE, isMarketplaceMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Non-null only from onCreateView until onDestroyView, which sets it back to null.
     */
    private FragmentUnitBuildingBinding binding;

    @Override
    protected ToolbarConfig toolbarConfig() {
        // The toolbar starts with an empty title; the unit name is shown through setBigTitle in
        // onViewCreated.
        return new ToolbarConfig("", RayToolbar.Type.MAIN, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            isMarketplaceMode = getArguments().getBoolean(ARG_MARKETPLACE_MODE);
            unit = getArguments().getParcelable(ARG_LEASE_UNIT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUnitBuildingBinding.inflate(inflater, container, false);
        // MapView needs the host's lifecycle forwarded: onCreate here, then onResume, onPause,
        // onDestroy and onLowMemory below.
        binding.mapView.onCreate(savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUnit must come before onViewStarted, which reads the stored unit; the presenter
        // already holds this view from onAttach.
        presenter.setUnit(unit, isMarketplaceMode);
        presenter.onViewStarted();

        if (unit != null) {
            setBigTitle(unit.getName());
        }

        // Both buttons share this bundle. For example, name "A1", id 7 and building "Tower" give
        // "A1 #7 - Tower"; with no building the text ends in "A1 #7 - ".
        Bundle bundle = new Bundle();
        bundle.putBoolean("ARG_DISABLE_FIRST_FIELD", true);
        bundle.putString("ARG_FIRST_FIELD_VALUE",
                unit.getName() + " #" + unit.getId() + " - " +
                        (unit.getBuilding() != null ? unit.getBuilding().getName() : "")
        );

        // The button shows only in marketplace mode when the unit allows booking requests;
        // otherwise it is GONE and takes no space.
        if (isMarketplaceMode && unit.isShowBookingRequest()) {
            binding.btnReserve.setVisibility(View.VISIBLE);
            binding.btnReserve.setOnClickListener(v -> {
                // The feature is looked up by name in the active domain at click time, not when
                // the screen opens.
                SubmitFormDynamicActivity.openForm(
                        (RayBaseActivity) getActivity(),
                        DomainManager.getActiveDomain().getFeatureByName("booking_requests"),
                        bundle
                );
            });
        } else {
            binding.btnReserve.setVisibility(View.GONE);
        }
        if (isMarketplaceMode && unit.isShowViewingRequest()) {
            binding.btnRequestViewing.setVisibility(View.VISIBLE);
            binding.btnRequestViewing.setOnClickListener(v -> {
                SubmitFormDynamicActivity.openForm(
                        (RayBaseActivity) getActivity(),
                        DomainManager.getActiveDomain().getFeatureByName("viewing_requests"),
                        bundle
                );
            });
        } else {
            binding.btnRequestViewing.setVisibility(View.GONE);
        }

        // Mirrors the two button conditions: if at least one button is visible the container
        // shows. For example, booking false and viewing true show the container with only the
        // viewing button.
        if (isMarketplaceMode &&
                (unit.isShowBookingRequest() || unit.isShowViewingRequest())) {
            binding.actionsContainer.setVisibility(View.VISIBLE);
        } else {
            binding.actionsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // super.onAttach runs the Hilt injection, so the presenter can only be used after it.
        super.onAttach(context);
        presenter.onViewAttached(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is destroyed while binding still points to it. onViewStopped then clears the
        // pending address lookup, so its result is not delivered once binding is null.
        binding.mapView.onDestroy();
        binding = null;
        presenter.onViewStopped();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // binding is null between onDestroyView and a new onCreateView, so the map is only told
        // about low memory while a view exists.
        if (binding != null) {
            binding.mapView.onLowMemory();
        }
    }

    @Override
    public String getGAName() {
        return "Lease Unit Screen";
    }

    @Override
    public void setSliderImages(List<MediaSliderItem> images) {
        // An empty list hides the slider. Tapping image n opens a zoomable carousel at n, with
        // this fragment as its callback so the carousel can move the slider back.
        if (images.isEmpty()) {
            binding.imagesSliderView.setVisibility(View.GONE);
        } else {
            binding.imagesSliderView.setVisibility(View.VISIBLE);

            binding.imagesSliderView.setImages(images, index -> {
                addFragment(ZoomableCarouselFragment.newInstance(unit.getName(), images, index, this));
            });
        }
    }

    @Override
    public void setUnitInfoContent(TitleWithActionsViewContent unitContent) {
        binding.unitInfo.setContent(unitContent);
    }

    @Override
    public void setBuildingInfoContent(TitleWithActionsViewContent buildingContent) {

        // Building info and the map are both hidden when there is no content or no building, or
        // when either coordinate is exactly 0. For example, latitude 0 with longitude 46.7 hides
        // them.
        if (buildingContent == null || unit.getBuilding() == null ||
                unit.getBuilding().getLatitude() == 0 || unit.getBuilding().getLongitude() == 0) {

            binding.buildingInfo.setVisibility(View.GONE);
            binding.locationContainer.setVisibility(View.GONE);
        } else {
            binding.buildingInfo.setContent(buildingContent);

            // Map setup waits 800 ms on a Handler bound to the calling thread's looper. The map is
            // then resumed and Maps is initialised before the map is requested; any exception is
            // printed and the map stays empty.
            new Handler().postDelayed(() -> {
                try {
                    binding.mapView.onResume();
                    MapsInitializer.initialize(requireActivity());

                    // When the map is ready, a marker titled with the building name is dropped at
                    // the building's coordinates, its info window is opened, and the camera moves
                    // there at zoom 13.
                    binding.mapView.getMapAsync(googleMap -> {
                        // For dropping a marker at a point on the Map
                        LatLng sydney = new LatLng(unit.getBuilding().getLatitude(), unit.getBuilding().getLongitude());
                        googleMap.addMarker(new MarkerOptions().position(sydney).title(unit.getBuilding().getName())).showInfoWindow();

                        // For zooming automatically to the location of the marker
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 13));
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 800L);


        }
    }

    @Override
    public void setAttachmentsList(List<Attachment> attachmentsList, TitleWithActionsViewContent attachmentsContent) {
        // The section shows only for a non-empty list. Its action opens DisplayAttachmentsFragment
        // with the whole combined unit and building list.
        if (!attachmentsList.isEmpty()) {

            binding.attachmentsContainer.setContent(attachmentsContent, actionId -> {
                if (actionId.equalsIgnoreCase(ACTION_OPEN_ATTACHMENTS)) {
                    addFragment(DisplayAttachmentsFragment.newInstance(attachmentsList));
                }
            });
            binding.attachmentsContainer.setVisibility(View.VISIBLE);
        } else {
            binding.attachmentsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAddress(String address) {
        // TextUtils.isEmpty is true for both null and "", so a failed lookup and an empty result
        // both hide the address line.
        if (TextUtils.isEmpty(address)) {
            binding.buildingAddress.setVisibility(View.GONE);
        } else {
            binding.buildingAddress.setVisibility(View.VISIBLE);
            binding.buildingAddress.setText(address);
        }
    }

    @Override
    public void setPricingContent(TitleWithActionsViewContent pricingContent) {
        // Null content, given outside marketplace mode or when the unit has no prices, hides the
        // pricing section.
        if (pricingContent != null) {
            binding.pricingContainer.setContent(pricingContent);
            binding.pricingContainer.setVisibility(View.VISIBLE);
        } else {
            binding.pricingContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrolledToPosition(int position) {
        // Called by the carousel opened from the slider, so the slider ends on the image last
        // shown there.
        binding.imagesSliderView.scrollToPosition(position);
    }

}
