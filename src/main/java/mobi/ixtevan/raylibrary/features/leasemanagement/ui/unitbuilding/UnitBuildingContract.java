package mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding;

import java.util.List;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsViewContent;
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit;

/**
 * MVP contract of the unit and building details screen.
 */
public interface UnitBuildingContract {

    /**
     * Every View section is built from the unit and marketplace flag given to setUnit.
     */
    interface Presenter extends BasePresenter<View> {

        /**
         * Must be called before onViewStarted.
         */
        void setUnit(MarketplaceUnit unit, boolean isMarketplaceMode);
    }

    interface View {

        void setSliderImages(List<MediaSliderItem> images);

        void setUnitInfoContent(TitleWithActionsViewContent unitContent);

        /**
         * null when the unit has no building.
         */
        void setBuildingInfoContent(TitleWithActionsViewContent buildingContent);

        /**
         * The list comes with its section header, so the view gets both in one call.
         */
        void setAttachmentsList(List<Attachment> attachmentsList, TitleWithActionsViewContent attachmentsContent);

        void setAddress(String address);

        /**
         * null outside marketplace mode or without prices.
         */
        void setPricingContent(TitleWithActionsViewContent pricingContent);
    }
}
