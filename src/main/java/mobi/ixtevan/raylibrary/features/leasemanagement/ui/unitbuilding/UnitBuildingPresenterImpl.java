/*
 * Builds the display content for one unit and pushes it to the attached view. setUnit stores the
 * unit and mode, and onViewAttached stores the view. onViewStarted then makes one pass through the
 * view's setters: slider images, unit info, building info, combined attachments, a
 * reverse-geocoded address and pricing. Labels come from string resources through the injected
 * Context. The address lookup is the only asynchronous step; it is held in a CompositeDisposable
 * that onViewStopped clears. onViewAttached must run before onViewStarted, which dereferences the
 * view.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.ActionViewContent;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsViewContent;
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Building;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit;

public class UnitBuildingPresenterImpl implements UnitBuildingContract.Presenter {

    /**
     * Set by onViewAttached; onViewStarted calls it without a null check.
     */
    private UnitBuildingContract.View view;
    private MarketplaceUnit unit;
    private boolean isMarketplaceMode = false;
    private final Context context;
    /**
     * Holds the address subscription, so onViewStopped can stop its result reaching the view.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    @Inject
    public UnitBuildingPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void setUnit(MarketplaceUnit unit, boolean isMarketplaceMode) {
        this.unit = unit;
        this.isMarketplaceMode = isMarketplaceMode;
    }

    @Override
    public void onViewAttached(UnitBuildingContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {
        // With no unit, no setter is called and every section keeps its layout visibility.
        if (unit == null) {
            return;
        }
        Building building = unit.getBuilding();

        // The slider shows only the building's images. With no building or a null image list it
        // gets an empty list, which hides it.
        List sliderImages = new ArrayList<>();
        if (building != null) {
            List<Attachment> buildingImages = building.getImages();
            if (buildingImages != null) {
                sliderImages.addAll(buildingImages);
            }
        }
        view.setSliderImages(sliderImages);


        TitleWithActionsViewContent unitContent = getUnitContent();
        view.setUnitInfoContent(unitContent);

        TitleWithActionsViewContent buildingContent = getBuildingContent();
        view.setBuildingInfoContent(buildingContent);

        // Unit attachments come first, then the building's; null lists are skipped, and an empty
        // result hides the section.
        List<Attachment> attachmentsList = new ArrayList<>();
        List<Attachment> unitAttachments = unit.getAttachments();
        if (unitAttachments != null) {
            attachmentsList.addAll(unitAttachments);
        }
        if (building != null) {
            List<Attachment> buildingAttachments = building.getAttachments();
            if (buildingAttachments != null) {
                attachmentsList.addAll(buildingAttachments);
            }
        }
        view.setAttachmentsList(attachmentsList, getAttachmentsContent());

        // With no building setAddress is never called, so the address view keeps its layout
        // visibility. The geocoder looks the address up over the network, so it runs off the UI
        // thread and the address reaches the view on the main thread; a null address (no result or
        // a failed lookup) ends in the error callback and is set as null, which hides it.
        if (building != null) {
            disposable.add(Single.fromCallable(() -> getBuildingAddress(building))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(view::setAddress, throwable -> view.setAddress(null)));
        }

        // Pricing is set last and may be null, which hides that section.
        view.setPricingContent(getPricingContent());
    }

    private TitleWithActionsViewContent getUnitContent() {
        TitleWithActionsViewContent data = new TitleWithActionsViewContent();

        data.setTitle(context.getString(R.string.unit_info));

        List<ActionViewContent> actions = new ArrayList<>();
        // The size row joins area and area unit with a space, so 120 and "m2" give "120 m2"; the
        // floor is shown as given.
        actions.add(new ActionViewContent(context.getString(R.string.size), unit.getArea() + " " + unit.getAreaUnit()));
        actions.add(new ActionViewContent(context.getString(R.string.floor), unit.getFloor()));

        // The capacity row appears only for a capacity of 0 or more. For unit type 2 it uses the
        // number_of_rooms label and for any other type number_of_bedrooms; for example, type 2
        // with capacity 3 shows number_of_rooms with "3".
        if (unit.getCapacity() >= 0) {
            actions.add(new ActionViewContent(
                    unit.getUnitType() == 2 ? context.getString(R.string.number_of_rooms) : context.getString(R.string.number_of_bedrooms),
                    String.valueOf(unit.getCapacity())
            ));
        }

        data.setActions(actions);
        return data;
    }

    private TitleWithActionsViewContent getBuildingContent() {
        // A null result makes the fragment hide both building info and the map.
        if (unit.getBuilding() == null) {
            return null;
        }

        TitleWithActionsViewContent data = new TitleWithActionsViewContent();

        data.setTitle(context.getString(R.string.building_info));

        List<ActionViewContent> actions = new ArrayList<>();
        // The name row is skipped when the name is null or empty; the floor count row is always
        // added.
        if (!TextUtils.isEmpty(unit.getBuilding().getName())) {
            actions.add(new ActionViewContent(context.getString(R.string.name), unit.getBuilding().getName()));
        }

        actions.add(new ActionViewContent(context.getString(R.string.number_of_floors), String.valueOf(unit.getBuilding().getNumberOfFloors())));

        data.setActions(actions);
        return data;
    }

    private TitleWithActionsViewContent getAttachmentsContent() {
        TitleWithActionsViewContent data = new TitleWithActionsViewContent();

        data.setTitle(context.getString(R.string.attachments));

        List<ActionViewContent> actions = new ArrayList<>();
        // The action id ties this entry to the fragment's click handler, which opens the
        // attachment list.
        actions.add(new ActionViewContent(context.getString(R.string.attachments), true, UnitBuildingFragment.ACTION_OPEN_ATTACHMENTS));

        data.setActions(actions);
        return data;
    }

    private String getBuildingAddress(Building building) {
        try {
            // Asking for at most one result means only the first match's first address line is
            // ever returned.
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // Geocoder does a blocking lookup on the calling thread, here an io thread;
            // any exception ends in a null address.
            List<Address> addresses = geocoder.getFromLocation(
                    building.getLatitude(),
                    building.getLongitude(),
                    1
            );

            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                // Use getAddressLine(0) to get the full street address line
                return address.getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null; // Return null if geocoding fails or no results found
    }

    private TitleWithActionsViewContent getPricingContent() {
        // Outside marketplace mode there is no pricing, so null hides the section.
        if (!isMarketplaceMode) {
            return null;
        }

        TitleWithActionsViewContent data = new TitleWithActionsViewContent();
        data.setTitle(context.getString(R.string.pricing));

        List<ActionViewContent> actions = new ArrayList<>();

        // Daily rate
        if (unit.getDailyPrice() != null) {
            // Each rate row is added only when its price is non-null, with the currency after a
            // space; for example, 50 and "USD" give "50 USD".
            actions.add(new ActionViewContent(
                    context.getString(R.string.daily_rate),
                    unit.getDailyPrice() + " " + unit.getCurrency()
            ));
        }

        // Monthly rate
        if (unit.getMonthlyPrice() != null) {
            actions.add(new ActionViewContent(
                    context.getString(R.string.monthly_rate),
                    unit.getMonthlyPrice() + " " + unit.getCurrency()
            ));
        }

        // With neither rate set, null is returned instead of an empty titled section.
        if (actions.isEmpty()) {
            return null;
        }

        data.setActions(actions);
        return data;
    }

    @Override
    public void onViewStopped() {
        // clear, unlike dispose, lets the next onViewStarted look the address up again.
        disposable.clear();
    }

}
