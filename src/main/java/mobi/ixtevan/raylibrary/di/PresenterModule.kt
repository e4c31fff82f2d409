/*
 * Maps each screen's presenter interface, the nested Presenter type of a feature Contract, to the
 * concrete class that implements it, so code that injects the interface receives that class.
 * Dagger reads the module at compile time. Each abstract @Binds method says that a request for its
 * return type is met by whatever binding exists for its single parameter type. No method has a
 * body and nothing here builds objects, so every constructor dependency of the implementations
 * must be resolvable elsewhere in the same component graph. The bindings are independent of each
 * other, and their order in the class has no effect.
 */
package mobi.ixtevan.raylibrary.di

import dagger.Binds
import dagger.Module

import mobi.ixtevan.raylibrary.features.authentication.ui.otp.OtpContract
import mobi.ixtevan.raylibrary.features.authentication.ui.otp.OtpPresenterImpl
import mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication.PhoneAuthenticationContract
import mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication.PhoneAuthenticationPresenterImpl
import mobi.ixtevan.raylibrary.features.authentication.ui.referral.ReferralContract
import mobi.ixtevan.raylibrary.features.authentication.ui.referral.ReferralPresenterImpl
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersContract
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersPresenterImpl
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentContract
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentPresenterImpl
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsContract
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsPresenterImpl
import mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsContract
import mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsPresenterImpl
import mobi.ixtevan.raylibrary.features.connect.ui.connect.ConnectContract
import mobi.ixtevan.raylibrary.features.connect.ui.connect.ConnectPresenterImpl
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.CoworkingContract
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.CoworkingPresenterImpl
import mobi.ixtevan.raylibrary.features.discussions.ui.adddiscussion.AddDiscussionContract
import mobi.ixtevan.raylibrary.features.discussions.ui.adddiscussion.AddDiscussionPresenterImpl
import mobi.ixtevan.raylibrary.features.discussions.ui.discussions.DiscussionsContract
import mobi.ixtevan.raylibrary.features.discussions.ui.discussions.DiscussionsPresenterImpl
import mobi.ixtevan.raylibrary.features.discussions.ui.discussiontopics.DiscussionTopicsContract
import mobi.ixtevan.raylibrary.features.discussions.ui.discussiontopics.DiscussionTopicsPresenterImpl
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipContract
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipPresenterImpl
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardContract
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardPresenterImpl
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordContract
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord.LandlordPresenterImpl
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues.LandlordDuesContract
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues.LandlordDuesPresenterImpl
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments.LandlordPaymentsContract
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments.LandlordPaymentsPresenterImpl
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits.LandlordUnitsContract
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits.LandlordUnitsPresenterImpl
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseContract
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeasePresenterImpl
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesContract
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices.LeaseInvoicesPresenterImpl
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.LeaseMembersContract
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.LeaseMembersPresenterImpl
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers.AddLeaseMemberContract
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers.AddLeaseMemberPresenterImpl
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplaceContract
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplacePresenterImpl
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsContract
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsPresenterImpl
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease.SignLeaseContract
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease.SignLeasePresenterImpl
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingContract
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingPresenterImpl
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments.UploadDocumentsContract
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments.UploadDocumentsPresenterImpl
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments.UploadInvoiceDocumentsContract
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments.UploadInvoiceDocumentsPresenterImpl
import mobi.ixtevan.raylibrary.features.more.ui.more.MoreContract
import mobi.ixtevan.raylibrary.features.more.ui.more.MorePresenterImpl
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsContract
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsPresenterImpl
import mobi.ixtevan.raylibrary.features.profile.ui.ProfileContract
import mobi.ixtevan.raylibrary.features.profile.ui.ProfilePresenterImpl
import mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesContract
import mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesPresenterImpl
import mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsContract
import mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsPresenterImpl
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsContract
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsPresenterImpl
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts.RedeemedGiftsContract
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts.RedeemedGiftsPresenterImpl
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts.RedeemGiftsContract
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts.RedeemGiftsPresenterImpl
import mobi.ixtevan.raylibrary.fragment.entity.ui.EntityContract
import mobi.ixtevan.raylibrary.fragment.entity.ui.EntityPresenterImpl

@Module
abstract class PresenterModule {
    /** Authentication presenters **/
    @Binds
    abstract fun providePhoneRegistrationPresenter(presenter: PhoneAuthenticationPresenterImpl): PhoneAuthenticationContract.Presenter

    /**
     * The parameter type must be a subtype of the return type, or Dagger rejects the module; the
     * parameter name is never used. The method has no scope annotation, so whether a request
     * yields a fresh OtpPresenterImpl or a shared one depends only on how OtpPresenterImpl itself
     * is declared.
     */
    @Binds
    abstract fun provideOtpPresenter(presenter: OtpPresenterImpl): OtpContract.Presenter

    @Binds
    abstract fun provideReferralPresenter(presenter: ReferralPresenterImpl): ReferralContract.Presenter

    /** Recents presenters **/
    @Binds
    abstract fun provideRecentsPresenter(presenter: RecentsPresenterImpl): RecentsContract.Presenter

    /**
     * MyRecentsContract and RecentsContract are separate types, so their presenters form separate
     * keys and can coexist. Binding both to one implementation would require that class to
     * implement both interfaces.
     */
    @Binds
    abstract fun provideMyRecentsPresenter(presenter: MyRecentsPresenterImpl): MyRecentsContract.Presenter

    /**
     * To change which class backs FeedLikesContract.Presenter, only the parameter type here needs
     * to change. Classes that inject the interface stay the same because they never name the
     * implementation.
     */
    @Binds
    abstract fun provideFeedLikesPresenter(presenter: FeedLikesPresenterImpl): FeedLikesContract.Presenter

    /** Profile presenter **/
    @Binds
    abstract fun provideProfilePresenter(presenter: ProfilePresenterImpl): ProfileContract.Presenter

    /** Comments presenters **/
    @Binds
    abstract fun provideAddEditCommentPresenter(presenter: AddEditCommentPresenterImpl): AddEditCommentContract.Presenter

    /**
     * Dagger keys a binding by its return type, not the method name. So this method supplies
     * CommentsPresenterImpl wherever CommentsContract.Presenter is injected, whatever the method
     * is called. Renaming the method changes nothing at injection sites.
     */
    @Binds
    abstract fun provideDiscussionCommentsPresenter(presenter: CommentsPresenterImpl): CommentsContract.Presenter

    /**
     * ReportItemsContract sits in the comments package, but its binding stands alone and does not
     * rely on the other comment bindings being present.
     */
    @Binds
    abstract fun provideReportItemsPresenter(presenter: ReportItemsPresenterImpl): ReportItemsContract.Presenter

    /**  Entity presenters **/
    @Binds
    abstract fun provideEntityPresenter(presenter: EntityPresenterImpl): EntityContract.Presenter

    /**  Follow/Connect presenters **/
    @Binds
    abstract fun provideFollowershipPresenter(presenter: FollowershipPresenterImpl): FollowershipContract.Presenter

    /**
     * FollowershipContract.Presenter and ConnectContract.Presenter are distinct keys, so each
     * resolves only to its own implementation even though both sit under the same follow/connect
     * heading.
     */
    @Binds
    abstract fun provideConnectPresenter(presenter: ConnectPresenterImpl): ConnectContract.Presenter

    /** Notifications presenter **/
    @Binds
    abstract fun provideNotificationsPresenter(presenter: NotificationsPresenterImpl): NotificationsContract.Presenter

    /** More presenter **/
    @Binds
    abstract fun provideMorePresenter(presenter: MorePresenterImpl): MoreContract.Presenter

    /** Blocked users presenter **/
    @Binds
    abstract fun provideBlockedUsersPresenter(presenter: BlockedUsersPresenterImpl): BlockedUsersContract.Presenter

    /** Discussions presenters **/
    @Binds
    abstract fun provideDiscussionsPresenter(presenter: DiscussionsPresenterImpl): DiscussionsContract.Presenter

    /**
     * AddDiscussionContract and DiscussionsContract are different types, so requesting one never
     * yields the other's presenter, even though both implementations live in the discussions
     * feature.
     */
    @Binds
    abstract fun provideAddDiscussionPresenter(presenter: AddDiscussionPresenterImpl): AddDiscussionContract.Presenter

    /** Discussion topics presenters **/
    @Binds
    abstract fun provideDiscussionTopicsPresenter(presenter: DiscussionTopicsPresenterImpl): DiscussionTopicsContract.Presenter

    /** Coworking presenter **/
    @Binds
    abstract fun provideCoworkingPresenter(presenter: CoworkingPresenterImpl): CoworkingContract.Presenter

    /** Redeem Gifts presenters **/
    @Binds
    abstract fun provideRedeemGiftsPresenter(presenter: RedeemGiftsPresenterImpl): RedeemGiftsContract.Presenter

    /**
     * RedeemGiftsContract and RedeemedGiftsContract are separate types and separate keys, each
     * mapped to its own implementation class. The same return-type rule governs the lease bindings
     * below. For example, providePropertiesPresenter serves MarketplaceContract.Presenter, and
     * provideLeasePaymentsPresenter serves LeaseInvoicesContract.Presenter. When looking for the
     * binding that satisfies an injected type, search by the return type rather than the method
     * name.
     */
    @Binds
    abstract fun provideRedeemedGiftsPresenter(presenter: RedeemedGiftsPresenterImpl): RedeemedGiftsContract.Presenter

    /** IDCard presenter **/
    @Binds
    abstract fun provideIDCardPresenter(presenter: IDCardPresenterImpl): IDCardContract.Presenter

    /** Marketplace presenter **/
    @Binds
    abstract fun providePropertiesPresenter(presenter: MarketplacePresenterImpl): MarketplaceContract.Presenter

    /** Landlord presenter **/
    @Binds
    abstract fun provideLandlordPresenter(presenter: LandlordPresenterImpl): LandlordContract.Presenter

    /** Landlord units presenter **/
    @Binds
    abstract fun provideLandlordUnitsPresenter(presenter: LandlordUnitsPresenterImpl): LandlordUnitsContract.Presenter

    /** Landlord dues presenter **/
    @Binds
    abstract fun provideLandlordDuesPresenter(presenter: LandlordDuesPresenterImpl): LandlordDuesContract.Presenter

    /** Landlord payments presenter **/
    @Binds
    abstract fun provideLandlordPaymentsPresenter(presenter: LandlordPaymentsPresenterImpl): LandlordPaymentsContract.Presenter

    /** Lease presenter **/
    @Binds
    abstract fun provideLeasePresenter(presenter: LeasePresenterImpl): LeaseContract.Presenter

    /** Lease invoices presenter **/
    @Binds
    abstract fun provideLeasePaymentsPresenter(presenter: LeaseInvoicesPresenterImpl): LeaseInvoicesContract.Presenter

    /** Lease members presenter **/
    @Binds
    abstract fun provideLeaseMembersPresenter(presenter: LeaseMembersPresenterImpl): LeaseMembersContract.Presenter

    /** Add lease member presenter **/
    @Binds
    abstract fun provideAddLeaseMemberPresenter(presenter: AddLeaseMemberPresenterImpl): AddLeaseMemberContract.Presenter

    /** Sign lease presenter **/
    @Binds
    abstract fun provideSignLeasePresenter(presenter: SignLeasePresenterImpl): SignLeaseContract.Presenter

    /** Unit building presenter **/
    @Binds
    abstract fun provideUnitBuildingPresenter(presenter: UnitBuildingPresenterImpl): UnitBuildingContract.Presenter

    /** Upload documents presenter **/
    @Binds
    abstract fun provideUploadDocumentsPresenter(presenter: UploadDocumentsPresenterImpl): UploadDocumentsContract.Presenter

    /** Upload invoice docs presenter **/
    @Binds
    abstract fun provideUploadInvoiceDocumentsPresenter(presenter: UploadInvoiceDocumentsPresenterImpl): UploadInvoiceDocumentsContract.Presenter

    /** Payment details presenter **/
    @Binds
    abstract fun providePaymentDetailsPresenter(presenter: PaymentDetailsPresenterImpl): PaymentDetailsContract.Presenter
}
