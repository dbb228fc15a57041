/*
 * Converts an Android layout resource id and the root view inflated from it into a
 * ViewDataBinding, or into null when the id is not one this mapper knows. The only shared state is
 * the static layoutIds table, written once during class initialisation and afterwards only read,
 * so instances hold no fields of their own. A single-view call runs in a fixed order: table
 * lookup, tag presence check, choice of group method by block of 50, then an exact tag comparison
 * inside that group's switch before a new binding object is constructed. The array overload stops
 * after the tag check, and collectDependencies supplies two library mappers.
 */
package com.raltedor.platformapplication;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.raltedor.platformapplication.databinding.AccountBindingImpl;
import com.raltedor.platformapplication.databinding.ActivityBrandListingPageBinding;
import com.raltedor.platformapplication.databinding.ActivityCategoryListingPageBinding;
import com.raltedor.platformapplication.databinding.ActivityChangePasswordBinding;
import com.raltedor.platformapplication.databinding.PickupAddressListBinding;
import com.raltedor.platformapplication.databinding.CheckoutSmeBinding;
import com.raltedor.platformapplication.databinding.ActivityContactUsBinding;
import com.raltedor.platformapplication.databinding.ActivityEmptyCartBinding;
import com.raltedor.platformapplication.databinding.ActivityEmptyNotificationBinding;
import com.raltedor.platformapplication.databinding.ActivityForgotPasswordBinding;
import com.raltedor.platformapplication.databinding.ImageSliderBinding;
import com.raltedor.platformapplication.databinding.CheckoutDeliveryTimeBindingImpl;
import com.raltedor.platformapplication.databinding.ProfileBindingImpl;
import com.raltedor.platformapplication.databinding.OrderDetailBindingImpl;
import com.raltedor.platformapplication.databinding.ActivityPaymentBinding;
import com.raltedor.platformapplication.databinding.ActivityPaymentDetailsBinding;
import com.raltedor.platformapplication.databinding.ActivitySelectLocalityBinding;
import com.raltedor.platformapplication.databinding.ActivitySignInBinding;
import com.raltedor.platformapplication.databinding.ActivitySignupBinding;
import com.raltedor.platformapplication.databinding.ActivitySplashBinding;
import com.raltedor.platformapplication.databinding.ActivityThankYouBinding;
import com.raltedor.platformapplication.databinding.ActivityTmcheckoutPageBinding;
import com.raltedor.platformapplication.databinding.ActivityWebViewBinding;
import com.raltedor.platformapplication.databinding.OrderDetailsBinding;
import com.raltedor.platformapplication.databinding.CategoryItemBindingImpl;
import com.raltedor.platformapplication.databinding.FilterGroupSelectionViewBinding;
import com.raltedor.platformapplication.databinding.LocateUsBinding;
import com.raltedor.platformapplication.databinding.VariantSelectionRowViewBinding;
import com.raltedor.platformapplication.databinding.ViewHolderDeliveryAddressBinding;
import com.raltedor.platformapplication.databinding.ViewHolderNoProductsBinding;
import com.raltedor.platformapplication.databinding.ViewHolderSubstitutionCellBinding;
import com.raltedor.platformapplication.databinding.ChangeAddressFragmentBinding2;
import com.raltedor.platformapplication.databinding.FooterLinkRowBinding;
import com.raltedor.platformapplication.databinding.OrderAddressLayoutBinding;
import com.raltedor.platformapplication.databinding.ViewHolderAccountMenuItemBinding;
import com.raltedor.platformapplication.databinding.ViewHolderDeliveryDateBinding;
import com.raltedor.platformapplication.databinding.ViewHolderNotificationCellBinding;
import com.raltedor.platformapplication.databinding.ViewHolderTmBrandBinding;
import com.raltedor.platformapplication.databinding.ChangeDeliveryAddressPageFragmentBinding;
import com.raltedor.platformapplication.databinding.FragmentAddAddresspageBinding;
import com.raltedor.platformapplication.databinding.OrderCommentsLayoutBinding;
import com.raltedor.platformapplication.databinding.ViewHolderBannerWithButtonBinding;
import com.raltedor.platformapplication.databinding.ViewHolderDeliverySlotBinding;
import com.raltedor.platformapplication.databinding.ViewHolderOrderCellBinding;
import com.raltedor.platformapplication.databinding.ViewHolderTmOrderCellBinding;
import com.raltedor.platformapplication.databinding.ChangesInCartRowBinding;
import com.raltedor.platformapplication.databinding.FragmentCartBinding;
import com.raltedor.platformapplication.databinding.OrderHeaderLayoutBinding;
import com.raltedor.platformapplication.databinding.ViewHolderBannerWithMultipleButtonsBinding;
import com.raltedor.platformapplication.databinding.ViewHolderDroppedItemCellBinding;
import com.raltedor.platformapplication.databinding.ViewHolderOrderStateBinding;
import com.raltedor.platformapplication.databinding.ViewHolderVariantCellBinding;
import com.raltedor.platformapplication.databinding.ChooseVariantsTextViewBinding;
import com.raltedor.platformapplication.databinding.FragmentEditAddressPageBinding;
import com.raltedor.platformapplication.databinding.OrderStatusLayoutBinding;
import com.raltedor.platformapplication.databinding.BannerWithTextBinding;
import com.raltedor.platformapplication.databinding.FilterItemBinding;
import com.raltedor.platformapplication.databinding.OrderPaymentBinding;
import com.raltedor.platformapplication.databinding.WishListItemBinding;
import com.raltedor.platformapplication.databinding.CustomSubcategoryBinding;
import com.raltedor.platformapplication.databinding.FragmentFooterBinding;
import com.raltedor.platformapplication.databinding.OrderSummaryBinding;
import com.raltedor.platformapplication.databinding.BrandFilterBinding;
import com.raltedor.platformapplication.databinding.ButtonPairBinding;
import com.raltedor.platformapplication.databinding.PickupLocationBinding;
import com.raltedor.platformapplication.databinding.ViewMoreBinding;
import com.raltedor.platformapplication.databinding.DroppedItemsDialogBinding;
import com.raltedor.platformapplication.databinding.FragmentNotificationPageBinding;
import com.raltedor.platformapplication.databinding.PaymentCardLayoutBinding;
import com.raltedor.platformapplication.databinding.ViewHolderBrandListingBinding;
import com.raltedor.platformapplication.databinding.ViewHolderFirstInvoiceItemBinding;
import com.raltedor.platformapplication.databinding.ViewHolderPriceFilterBinding;
import com.raltedor.platformapplication.databinding.VisionForgotPasswordBinding;
import com.raltedor.platformapplication.databinding.DynamicPageFragmentBinding;
import com.raltedor.platformapplication.databinding.FragmentOrdersBinding2;
import com.raltedor.platformapplication.databinding.RescheduleDialogBinding2;
import com.raltedor.platformapplication.databinding.ViewHolderCardBinding;
import com.raltedor.platformapplication.databinding.SingleViewBinding;
import com.raltedor.platformapplication.databinding.ProductDetailBinding2;
import com.raltedor.platformapplication.databinding.VisionSignUpBinding;
import com.raltedor.platformapplication.databinding.EmptyProductsBinding;
import com.raltedor.platformapplication.databinding.WishListPageBinding;
import com.raltedor.platformapplication.databinding.SearchPageBinding;
import com.raltedor.platformapplication.databinding.CartItemBinding;
import com.raltedor.platformapplication.databinding.HeaderBinding;
import com.raltedor.platformapplication.databinding.ProductItemBinding;
import com.raltedor.platformapplication.databinding.WriteToUsBinding;
import com.raltedor.platformapplication.databinding.EmptyWishlistBinding;
import com.raltedor.platformapplication.databinding.ImageViewerCellBinding;
import com.raltedor.platformapplication.databinding.SinglePageActivityBinding;
import com.raltedor.platformapplication.databinding.ViewHolderCategoryBinding;
import com.raltedor.platformapplication.databinding.ViewHolderHomeCategoryBinding;
import com.raltedor.platformapplication.databinding.ProductItemBinding2;
import com.raltedor.platformapplication.databinding.TextBinding;
import com.raltedor.platformapplication.databinding.AnswerBinding;
import com.raltedor.platformapplication.databinding.PriceFilterBinding;
import com.raltedor.platformapplication.databinding.SocialShareBinding;
import com.raltedor.platformapplication.databinding.ViewHolderCollectionHeaderBinding;
import com.raltedor.platformapplication.databinding.ViewHolderImageWithTextBinding;
import com.raltedor.platformapplication.databinding.ViewHolderSmeDeliveryDateBinding;
import com.raltedor.platformapplication.databinding.SavedCardsBinding;
import com.raltedor.platformapplication.databinding.FaqItemBinding;
import com.raltedor.platformapplication.databinding.CardItemBinding;
import com.raltedor.platformapplication.databinding.CartItemBinding2;
import com.raltedor.platformapplication.databinding.ContactUsMenuItemBindingImpl;
import com.raltedor.platformapplication.databinding.OrderItemBindingImpl;
import com.raltedor.platformapplication.databinding.NavigationDrawerBindingImpl;
import com.raltedor.platformapplication.databinding.FilterBottomSheetBindingImpl;
import com.raltedor.platformapplication.databinding.RadioSortBindingImpl;
import com.raltedor.platformapplication.databinding.SearchToolbarBindingImpl;
import com.raltedor.platformapplication.databinding.CouponItemBindingImpl;
import com.raltedor.platformapplication.databinding.BrandItemBindingImpl;
import com.raltedor.platformapplication.databinding.SortItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a layout resource id from com.raltedor.towncart.R to a binding object for an inflated view.
 * Each id is first turned into a small local index. A switch on that index then checks the view's
 * tag and builds the binding class registered for that layout.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local indices run without gaps from 1 to 113 and follow the alphabetical order of the layout
   * names. Index 0 is never assigned, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "layout not handled here". Inserting a layout in the middle shifts every later
   * number by one. That shift can push a case across a block boundary of 50, so its case must then
   * move to the neighbouring group method.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;
  /**
   * Each LAYOUT_ value is written in two places that must agree: as the value stored against its R
   * id in the static block, and as a case label in exactly one group method. If a constant were
   * renumbered without moving its case, the lookup would land on another layout's case, and that
   * case's tag test would throw for every view of this layout.
   */
  private static final int LAYOUT_ACTIVITYBRANDLISTINGPAGE = 2;
  private static final int LAYOUT_ACTIVITYCATEGORYLISTINGPAGE = 3;
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 4;
  private static final int LAYOUT_ACTIVITYCHANGEPICKUPLOCATIONPAGE = 5;
  private static final int LAYOUT_ACTIVITYCHECKOUT = 6;
  private static final int LAYOUT_ACTIVITYCONTACTUS = 7;
  private static final int LAYOUT_ACTIVITYEMPTYCART = 8;
  private static final int LAYOUT_ACTIVITYEMPTYNOTIFICATION = 9;
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 10;
  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 11;
  private static final int LAYOUT_ACTIVITYINVOICE = 12;
  private static final int LAYOUT_ACTIVITYMYACCOUNT = 13;
  private static final int LAYOUT_ACTIVITYORDERDETAILS = 14;
  private static final int LAYOUT_ACTIVITYPAYMENT = 15;
  private static final int LAYOUT_ACTIVITYPAYMENTDETAILS = 16;
  private static final int LAYOUT_ACTIVITYSELECTLOCALITY = 17;
  private static final int LAYOUT_ACTIVITYSIGNIN = 18;
  private static final int LAYOUT_ACTIVITYSIGNUP = 19;
  private static final int LAYOUT_ACTIVITYSPLASH = 20;
  private static final int LAYOUT_ACTIVITYTHANKYOU = 21;
  private static final int LAYOUT_ACTIVITYTMCHECKOUTPAGE = 22;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 23;
  private static final int LAYOUT_CALLCONTACTUS = 24;
  private static final int LAYOUT_CARDSELECTIONBOTTOMFRAGMENT = 25;
  private static final int LAYOUT_CATEGORYRECYCLERVIEW = 26;
  private static final int LAYOUT_CATEGORYROWVIEW = 27;
  private static final int LAYOUT_CHANGEADDRESSFRAGMENT = 28;
  private static final int LAYOUT_CHANGEDELIVERYADDRESSPAGEFRAGMENT = 29;
  private static final int LAYOUT_CHANGESINCARTROW = 30;
  private static final int LAYOUT_CHOOSEVARIANTSTEXTVIEW = 31;
  private static final int LAYOUT_CUSTOMSUBCATEGORY = 32;
  private static final int LAYOUT_DROPPEDITEMSDIALOG = 33;
  private static final int LAYOUT_DYNAMICPAGEFRAGMENT = 34;
  private static final int LAYOUT_EMPTYLAYOUTPRODUCTS = 35;
  private static final int LAYOUT_EMPTYWISHLIST = 36;
  private static final int LAYOUT_FAQANSWER = 37;
  private static final int LAYOUT_FAQITEM = 38;
  private static final int LAYOUT_FILTERBOTTOMVIEW = 39;
  private static final int LAYOUT_FILTERGROUPSELECTIONVIEW = 40;
  private static final int LAYOUT_FOOTERLINKROW = 41;
  private static final int LAYOUT_FRAGMENTADDADDRESSPAGE = 42;
  private static final int LAYOUT_FRAGMENTCART = 43;
  private static final int LAYOUT_FRAGMENTEDITADDRESSPAGE = 44;
  private static final int LAYOUT_FRAGMENTFOOTER = 45;
  private static final int LAYOUT_FRAGMENTNOTIFICATIONPAGE = 46;
  private static final int LAYOUT_FRAGMENTORDERS = 47;
  private static final int LAYOUT_FRAGMENTWISHLISTPAGE = 48;
  private static final int LAYOUT_IMAGEVIEWERCELL = 49;
  /**
   * Index 50 is the last one served by bindFirstGroup, because (50 - 1) / 50 = 0. The next
   * constant, 51, gives (51 - 1) / 50 = 1, so layout_price_sort and layout_saved_card sit in
   * different methods even though they are neighbours here.
   */
  private static final int LAYOUT_LAYOUTPRICESORT = 50;
  private static final int LAYOUT_LAYOUTSAVEDCARD = 51;
  private static final int LAYOUT_LAYOUTSORT = 52;
  private static final int LAYOUT_LOCATEUS = 53;
  private static final int LAYOUT_ORDERADDRESSLAYOUT = 54;
  private static final int LAYOUT_ORDERCOMMENTSLAYOUT = 55;
  private static final int LAYOUT_ORDERHEADERLAYOUT = 56;
  private static final int LAYOUT_ORDERSTATUSLAYOUT = 57;
  private static final int LAYOUT_ORDERSUMMARYLAYOUT = 58;
  private static final int LAYOUT_PAYMENTCARDLAYOUT = 59;
  private static final int LAYOUT_RESCHEDULEDIALOG = 60;
  private static final int LAYOUT_SEARCHPAGEFRAGMENT = 61;
  private static final int LAYOUT_SINGLEPAGEACTIVITY = 62;
  private static final int LAYOUT_SOCIALMEDIABLOCK = 63;
  private static final int LAYOUT_TMCARTITEMCELL = 64;
  private static final int LAYOUT_TOOLBARCONTENT = 65;
  private static final int LAYOUT_VARIANTSELECTIONROWVIEW = 66;
  private static final int LAYOUT_VIEWHOLDERACCOUNTMENUITEM = 67;
  private static final int LAYOUT_VIEWHOLDERBANNERWITHBUTTON = 68;
  private static final int LAYOUT_VIEWHOLDERBANNERWITHMULTIPLEBUTTONS = 69;
  private static final int LAYOUT_VIEWHOLDERBANNERWITHTEXT = 70;
  private static final int LAYOUT_VIEWHOLDERBRANDHEADER = 71;
  private static final int LAYOUT_VIEWHOLDERBRANDLISTING = 72;
  private static final int LAYOUT_VIEWHOLDERCARD = 73;
  private static final int LAYOUT_VIEWHOLDERCARTITEMCELL = 74;
  private static final int LAYOUT_VIEWHOLDERCATEGORY = 75;
  private static final int LAYOUT_VIEWHOLDERCOLLECTIONHEADER = 76;
  private static final int LAYOUT_VIEWHOLDERCONTACTUSMENUITEM = 77;
  private static final int LAYOUT_VIEWHOLDERCOUPONVIEW = 78;
  private static final int LAYOUT_VIEWHOLDERDELIVERYADDRESS = 79;
  private static final int LAYOUT_VIEWHOLDERDELIVERYDATE = 80;
  private static final int LAYOUT_VIEWHOLDERDELIVERYSLOT = 81;
  private static final int LAYOUT_VIEWHOLDERDROPPEDITEMCELL = 82;
  private static final int LAYOUT_VIEWHOLDERFILTERSELECTIONVIEW = 83;
  private static final int LAYOUT_VIEWHOLDERFILTERSORT = 84;
  private static final int LAYOUT_VIEWHOLDERFIRSTINVOICEITEM = 85;
  private static final int LAYOUT_VIEWHOLDERGAP = 86;
  private static final int LAYOUT_VIEWHOLDERHEADER = 87;
  private static final int LAYOUT_VIEWHOLDERHOMECATEGORY = 88;
  private static final int LAYOUT_VIEWHOLDERIMAGEWITHTEXT = 89;
  private static final int LAYOUT_VIEWHOLDERINVOICEITEMS = 90;
  private static final int LAYOUT_VIEWHOLDERMAINBRAND = 91;
  private static final int LAYOUT_VIEWHOLDERNOPRODUCTS = 92;
  private static final int LAYOUT_VIEWHOLDERNOTIFICATIONCELL = 93;
  private static final int LAYOUT_VIEWHOLDERORDERCELL = 94;
  private static final int LAYOUT_VIEWHOLDERORDERSTATE = 95;
  private static final int LAYOUT_VIEWHOLDERPAYMENTDETAILROW = 96;
  private static final int LAYOUT_VIEWHOLDERPICKUPLOCATION = 97;
  private static final int LAYOUT_VIEWHOLDERPRICEFILTER = 98;
  private static final int LAYOUT_VIEWHOLDERPRODUCTCELL = 99;
  /**
   * Index 100 is the last one in bindSecondGroup, since (100 - 1) / 50 = 1. Index 101 below gives
   * 100 / 50 = 2, which moves view_holder_search_item into bindThirdGroup.
   */
  private static final int LAYOUT_VIEWHOLDERPRODUCTDETAIL = 100;
  private static final int LAYOUT_VIEWHOLDERSEARCHITEM = 101;
  private static final int LAYOUT_VIEWHOLDERSMEDELIVERYDATE = 102;
  private static final int LAYOUT_VIEWHOLDERSMEDELIVERYSLOT = 103;
  private static final int LAYOUT_VIEWHOLDERSORTITEMVIEW = 104;
  private static final int LAYOUT_VIEWHOLDERSUBSTITUTIONCELL = 105;
  private static final int LAYOUT_VIEWHOLDERTMBRAND = 106;
  private static final int LAYOUT_VIEWHOLDERTMORDERCELL = 107;
  private static final int LAYOUT_VIEWHOLDERVARIANTCELL = 108;
  private static final int LAYOUT_VIEWHOLDERWISHLISTITEMCELL = 109;
  private static final int LAYOUT_VIEWMORE = 110;
  private static final int LAYOUT_VISIONFORGOTPASSWORD = 111;
  private static final int LAYOUT_VISIONSIGNUP = 112;
  /**
   * This is the highest index, and it matches the 113 entries put into layoutIds below. The third
   * block has room up to 150. Index 151 would give (151 - 1) / 50 = 3, which has no case in getDataBinder and
   * would silently return null.
   */
  private static final int LAYOUT_WRITETOUS = 113;

  /**
   * Builds the binding for local indices 1 to 50. The tag passed in is never null, because getDataBinder
   * rejects a null tag before calling here. A known index whose tag does not match its expected
   * text throws instead of returning null.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Every case body ends in either a return or a throw, so control never falls through to the
    // next label. The braces only scope each block.
    switch (layoutId) {
      case LAYOUT_ACTIVITYACCOUNT:{
        // The string literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer set by other code, compares false and reaches the throw instead of causing a
        // ClassCastException. Matching is exact and case-sensitive, so the same text with a
        // trailing space also throws.
        if ("layout/activity_account_0".equals(tag)) {
          // Each call constructs a fresh binding from the component and view it was given. Nothing
          // is cached here, so two calls for one view return two distinct objects.
          return new AccountBindingImpl(component, view);
        }
        // A known index with a wrong tag is treated as an error rather than a miss. The message
        // names the expected layout and appends the tag through string concatenation, which uses
        // the tag's toString.
        throw new java.lang.IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYBRANDLISTINGPAGE:{
        if ("layout/activity_brand_listing_page_0".equals(tag)) {
          return new ActivityBrandListingPageBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_brand_listing_page is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCATEGORYLISTINGPAGE:{
        if ("layout/activity_category_listing_page_0".equals(tag)) {
          return new ActivityCategoryListingPageBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_category_listing_page is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHANGEPASSWORD:{
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHANGEPICKUPLOCATIONPAGE:{
        if ("layout/activity_change_pickup_location_page_0".equals(tag)) {
          // The layout activity_change_pickup_location_page is bound by PickupAddressListBinding,
          // whose name does not follow the layout name, so a search by the layout name will not
          // lead to this class.
          return new PickupAddressListBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_change_pickup_location_page is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHECKOUT:{
        if ("layout/activity_checkout_0".equals(tag)) {
          // activity_checkout yields a CheckoutSmeBinding. Compare activity_tmcheckout_page at
          // index 22, which yields ActivityTmcheckoutPageBinding; changing one checkout binding
          // leaves the other untouched.
          return new CheckoutSmeBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_checkout is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCONTACTUS:{
        if ("layout/activity_contact_us_0".equals(tag)) {
          return new ActivityContactUsBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_contact_us is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEMPTYCART:{
        if ("layout/activity_empty_cart_0".equals(tag)) {
          return new ActivityEmptyCartBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_empty_cart is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEMPTYNOTIFICATION:{
        if ("layout/activity_empty_notification_0".equals(tag)) {
          return new ActivityEmptyNotificationBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_empty_notification is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFORGOTPASSWORD:{
        if ("layout/activity_forgot_password_0".equals(tag)) {
          return new ActivityForgotPasswordBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYIMAGEVIEWER:{
        if ("layout/activity_image_viewer_0".equals(tag)) {
          // activity_image_viewer maps to ImageSliderBinding, while image_viewer_cell at index 49
          // maps to ImageViewerCellBinding. These are separate layouts with separate binding
          // classes.
          return new ImageSliderBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYINVOICE:{
        if ("layout/activity_invoice_0".equals(tag)) {
          // activity_invoice is served by OrderDetailsBinding, whereas activity_order_details in
          // the case after next is served by OrderDetailBindingImpl. The names differ only by a
          // trailing s and the Impl suffix, so check which layout a change targets before editing
          // either class.
          return new OrderDetailsBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_invoice is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMYACCOUNT:{
        if ("layout/activity_my_account_0".equals(tag)) {
          // activity_my_account yields ProfileBindingImpl. This is distinct from activity_account
          // at index 1, which yields AccountBindingImpl.
          return new ProfileBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_my_account is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYORDERDETAILS:{
        if ("layout/activity_order_details_0".equals(tag)) {
          return new OrderDetailBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPAYMENT:{
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPAYMENTDETAILS:{
        if ("layout/activity_payment_details_0".equals(tag)) {
          // activity_payment_details yields ActivityPaymentDetailsBinding. Meanwhile
          // view_holder_payment_detail_row at index 96 yields OrderPaymentBinding, and
          // payment_card_layout at 59 yields PaymentCardLayoutBinding, so the three payment detail
          // views have three different classes.
          return new ActivityPaymentDetailsBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_payment_details is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSELECTLOCALITY:{
        if ("layout/activity_select_locality_0".equals(tag)) {
          return new ActivitySelectLocalityBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_select_locality is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSIGNIN:{
        if ("layout/activity_sign_in_0".equals(tag)) {
          return new ActivitySignInBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_sign_in is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSIGNUP:{
        // Example: a view inflated from activity_signup but tagged "layout/activity_sign_in_0"
        // gets index 19 from the table and reaches this case. It then fails equals and throws "The
        // tag for activity_signup is invalid. Received: layout/activity_sign_in_0". The resource
        // id chooses the case, and the tag must then agree with it.
        if ("layout/activity_signup_0".equals(tag)) {
          return new ActivitySignupBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSPLASH:{
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTHANKYOU:{
        if ("layout/activity_thank_you_0".equals(tag)) {
          return new ActivityThankYouBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_thank_you is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTMCHECKOUTPAGE:{
        if ("layout/activity_tmcheckout_page_0".equals(tag)) {
          return new ActivityTmcheckoutPageBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_tmcheckout_page is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWEBVIEW:{
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case LAYOUT_CALLCONTACTUS:{
        if ("layout/call_contact_us_0".equals(tag)) {
          // call_contact_us is bound by TextBinding, a name that says nothing of the layout. It is
          // the only layout in this mapper that TextBinding serves.
          return new TextBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for call_contact_us is invalid. Received: " + tag);
      }
      case LAYOUT_CARDSELECTIONBOTTOMFRAGMENT:{
        if ("layout/card_selection_bottom_fragment_0".equals(tag)) {
          // card_selection_bottom_fragment yields SavedCardsBinding, while layout_saved_card at
          // index 51 yields CardItemBinding. The similar names point to different layouts.
          return new SavedCardsBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for card_selection_bottom_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CATEGORYRECYCLERVIEW:{
        if ("layout/category_recycler_view_0".equals(tag)) {
          // category_recycler_view is bound by NavigationDrawerBindingImpl, and the row layout in
          // the next case is bound by CategoryItemBindingImpl.
          return new NavigationDrawerBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for category_recycler_view is invalid. Received: " + tag);
      }
      case LAYOUT_CATEGORYROWVIEW:{
        if ("layout/category_row_view_0".equals(tag)) {
          return new CategoryItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for category_row_view is invalid. Received: " + tag);
      }
      case LAYOUT_CHANGEADDRESSFRAGMENT:{
        if ("layout/change_address_fragment_0".equals(tag)) {
          // Several classes end in 2: this one, FragmentOrdersBinding2, RescheduleDialogBinding2,
          // ProductDetailBinding2, ProductItemBinding2 and CartItemBinding2. Each is imported
          // under exactly that name and serves only the one layout whose case constructs it.
          return new ChangeAddressFragmentBinding2(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for change_address_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CHANGEDELIVERYADDRESSPAGEFRAGMENT:{
        if ("layout/change_delivery_address_page_fragment_0".equals(tag)) {
          return new ChangeDeliveryAddressPageFragmentBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for change_delivery_address_page_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CHANGESINCARTROW:{
        if ("layout/changes_in_cart_row_0".equals(tag)) {
          return new ChangesInCartRowBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for changes_in_cart_row is invalid. Received: " + tag);
      }
      case LAYOUT_CHOOSEVARIANTSTEXTVIEW:{
        if ("layout/choose_variants_text_view_0".equals(tag)) {
          return new ChooseVariantsTextViewBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for choose_variants_text_view is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMSUBCATEGORY:{
        if ("layout/custom_subcategory_0".equals(tag)) {
          return new CustomSubcategoryBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for custom_subcategory is invalid. Received: " + tag);
      }
      case LAYOUT_DROPPEDITEMSDIALOG:{
        if ("layout/dropped_items_dialog_0".equals(tag)) {
          return new DroppedItemsDialogBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for dropped_items_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_DYNAMICPAGEFRAGMENT:{
        if ("layout/dynamic_page_fragment_0".equals(tag)) {
          return new DynamicPageFragmentBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for dynamic_page_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_EMPTYLAYOUTPRODUCTS:{
        if ("layout/empty_layout_products_0".equals(tag)) {
          // empty_layout_products yields EmptyProductsBinding. view_holder_no_products at index 92
          // is a separate layout with its own ViewHolderNoProductsBinding.
          return new EmptyProductsBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for empty_layout_products is invalid. Received: " + tag);
      }
      case LAYOUT_EMPTYWISHLIST:{
        if ("layout/empty_wishlist_0".equals(tag)) {
          return new EmptyWishlistBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for empty_wishlist is invalid. Received: " + tag);
      }
      case LAYOUT_FAQANSWER:{
        if ("layout/faq_answer_0".equals(tag)) {
          // faq_answer yields AnswerBinding, while faq_item in the next case yields
          // FaqItemBinding.
          return new AnswerBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for faq_answer is invalid. Received: " + tag);
      }
      case LAYOUT_FAQITEM:{
        if ("layout/faq_item_0".equals(tag)) {
          return new FaqItemBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for faq_item is invalid. Received: " + tag);
      }
      case LAYOUT_FILTERBOTTOMVIEW:{
        if ("layout/filter_bottom_view_0".equals(tag)) {
          // filter_bottom_view is bound by FilterBottomSheetBindingImpl. The neighbouring
          // filter_group_selection_view and view_holder_filter_selection_view at index 83, which
          // yields FilterItemBinding, are separate layouts.
          return new FilterBottomSheetBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for filter_bottom_view is invalid. Received: " + tag);
      }
      case LAYOUT_FILTERGROUPSELECTIONVIEW:{
        if ("layout/filter_group_selection_view_0".equals(tag)) {
          return new FilterGroupSelectionViewBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for filter_group_selection_view is invalid. Received: " + tag);
      }
      case LAYOUT_FOOTERLINKROW:{
        if ("layout/footer_link_row_0".equals(tag)) {
          return new FooterLinkRowBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for footer_link_row is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTADDADDRESSPAGE:{
        if ("layout/fragment_add_addresspage_0".equals(tag)) {
          return new FragmentAddAddresspageBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_add_addresspage is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCART:{
        if ("layout/fragment_cart_0".equals(tag)) {
          return new FragmentCartBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTEDITADDRESSPAGE:{
        if ("layout/fragment_edit_address_page_0".equals(tag)) {
          return new FragmentEditAddressPageBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_edit_address_page is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFOOTER:{
        if ("layout/fragment_footer_0".equals(tag)) {
          return new FragmentFooterBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_footer is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNOTIFICATIONPAGE:{
        if ("layout/fragment_notification_page_0".equals(tag)) {
          return new FragmentNotificationPageBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_notification_page is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTORDERS:{
        if ("layout/fragment_orders_0".equals(tag)) {
          return new FragmentOrdersBinding2(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTWISHLISTPAGE:{
        if ("layout/fragment_wish_list_page_0".equals(tag)) {
          // fragment_wish_list_page yields WishListPageBinding and view_holder_wishlist_item_cell
          // at index 109 yields WishListItemBinding. empty_wishlist at 36 has a third class,
          // EmptyWishlistBinding.
          return new WishListPageBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for fragment_wish_list_page is invalid. Received: " + tag);
      }
      case LAYOUT_IMAGEVIEWERCELL:{
        if ("layout/image_viewer_cell_0".equals(tag)) {
          return new ImageViewerCellBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for image_viewer_cell is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTPRICESORT:{
        if ("layout/layout_price_sort_0".equals(tag)) {
          // layout_price_sort, the last case of this group at index 50, is bound by
          // PriceFilterBinding. It is not bound by ViewHolderPriceFilterBinding, which belongs to
          // view_holder_price_filter at index 98. A case added here for an index past 50 would
          // never run, because getDataBinder sends 51 onward elsewhere.
          return new PriceFilterBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_price_sort is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 1 to 50. getDataBinder computes the block before calling, so it never
    // passes such an index here.
    return null;
  }

  /**
   * Counterpart of bindFirstGroup for indices 51 to 100, with the same tag contract. getDataBinder
   * calls it when (index - 1) / 50 equals 1; for example, index 75 gives 74 / 50 = 1.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // The 50 cases here are exactly indices 51 to 100, and none of them appear in the other two
    // switches, so each index has a single place where its binding is built.
    switch (layoutId) {
      case LAYOUT_LAYOUTSAVEDCARD:{
        if ("layout/layout_saved_card_0".equals(tag)) {
          // layout_saved_card, at index 51, is the first case of this group and yields
          // CardItemBinding.
          return new CardItemBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_saved_card is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTSORT:{
        if ("layout/layout_sort_0".equals(tag)) {
          // layout_sort is bound by RadioSortBindingImpl, while view_holder_sort_item_view at
          // index 104 is bound by SortItemBindingImpl and view_holder_filter_sort at 84 by
          // ButtonPairBinding.
          return new RadioSortBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for layout_sort is invalid. Received: " + tag);
      }
      case LAYOUT_LOCATEUS:{
        if ("layout/locate_us_0".equals(tag)) {
          return new LocateUsBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for locate_us is invalid. Received: " + tag);
      }
      case LAYOUT_ORDERADDRESSLAYOUT:{
        if ("layout/order_address_layout_0".equals(tag)) {
          return new OrderAddressLayoutBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for order_address_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ORDERCOMMENTSLAYOUT:{
        if ("layout/order_comments_layout_0".equals(tag)) {
          return new OrderCommentsLayoutBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for order_comments_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ORDERHEADERLAYOUT:{
        if ("layout/order_header_layout_0".equals(tag)) {
          return new OrderHeaderLayoutBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for order_header_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ORDERSTATUSLAYOUT:{
        if ("layout/order_status_layout_0".equals(tag)) {
          return new OrderStatusLayoutBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for order_status_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ORDERSUMMARYLAYOUT:{
        if ("layout/order_summary_layout_0".equals(tag)) {
          // order_summary_layout yields OrderSummaryBinding. The other order_*_layout cases above
          // keep the full layout name in their class names.
          return new OrderSummaryBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for order_summary_layout is invalid. Received: " + tag);
      }
      case LAYOUT_PAYMENTCARDLAYOUT:{
        if ("layout/payment_card_layout_0".equals(tag)) {
          return new PaymentCardLayoutBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for payment_card_layout is invalid. Received: " + tag);
      }
      case LAYOUT_RESCHEDULEDIALOG:{
        if ("layout/reschedule_dialog_0".equals(tag)) {
          return new RescheduleDialogBinding2(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for reschedule_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHPAGEFRAGMENT:{
        if ("layout/search_page_fragment_0".equals(tag)) {
          // search_page_fragment yields SearchPageBinding, and toolbar_content at index 65 yields
          // SearchToolbarBindingImpl. view_holder_search_item, in the third group, yields
          // ProductItemBinding2.
          return new SearchPageBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for search_page_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_SINGLEPAGEACTIVITY:{
        if ("layout/single_page_activity_0".equals(tag)) {
          return new SinglePageActivityBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for single_page_activity is invalid. Received: " + tag);
      }
      case LAYOUT_SOCIALMEDIABLOCK:{
        if ("layout/social_media_block_0".equals(tag)) {
          return new SocialShareBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for social_media_block is invalid. Received: " + tag);
      }
      case LAYOUT_TMCARTITEMCELL:{
        if ("layout/tm_cart_item_cell_0".equals(tag)) {
          // tm_cart_item_cell yields CartItemBinding2, while view_holder_cart_item_cell at index
          // 74 yields CartItemBinding. These are two layouts and two classes whose names differ
          // only in the trailing 2.
          return new CartItemBinding2(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for tm_cart_item_cell is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARCONTENT:{
        if ("layout/toolbar_content_0".equals(tag)) {
          return new SearchToolbarBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for toolbar_content is invalid. Received: " + tag);
      }
      case LAYOUT_VARIANTSELECTIONROWVIEW:{
        if ("layout/variant_selection_row_view_0".equals(tag)) {
          return new VariantSelectionRowViewBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for variant_selection_row_view is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERACCOUNTMENUITEM:{
        if ("layout/view_holder_account_menu_item_0".equals(tag)) {
          return new ViewHolderAccountMenuItemBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_account_menu_item is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERBANNERWITHBUTTON:{
        if ("layout/view_holder_banner_with_button_0".equals(tag)) {
          return new ViewHolderBannerWithButtonBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_banner_with_button is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERBANNERWITHMULTIPLEBUTTONS:{
        if ("layout/view_holder_banner_with_multiple_buttons_0".equals(tag)) {
          return new ViewHolderBannerWithMultipleButtonsBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_banner_with_multiple_buttons is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERBANNERWITHTEXT:{
        if ("layout/view_holder_banner_with_text_0".equals(tag)) {
          // view_holder_banner_with_text differs from its two neighbours: it yields
          // BannerWithTextBinding, without the ViewHolder prefix.
          return new BannerWithTextBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_banner_with_text is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERBRANDHEADER:{
        if ("layout/view_holder_brand_header_0".equals(tag)) {
          // view_holder_brand_header yields BrandFilterBinding. Brand rows elsewhere use
          // ViewHolderBrandListingBinding at 72, BrandItemBindingImpl at 91 and
          // ViewHolderTmBrandBinding at 106.
          return new BrandFilterBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_brand_header is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERBRANDLISTING:{
        if ("layout/view_holder_brand_listing_0".equals(tag)) {
          return new ViewHolderBrandListingBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_brand_listing is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERCARD:{
        if ("layout/view_holder_card_0".equals(tag)) {
          return new ViewHolderCardBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_card is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERCARTITEMCELL:{
        if ("layout/view_holder_cart_item_cell_0".equals(tag)) {
          return new CartItemBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_cart_item_cell is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERCATEGORY:{
        if ("layout/view_holder_category_0".equals(tag)) {
          // view_holder_category yields ViewHolderCategoryBinding, and view_holder_home_category
          // at 88 yields ViewHolderHomeCategoryBinding. category_row_view at 27 uses
          // CategoryItemBindingImpl instead.
          return new ViewHolderCategoryBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_category is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERCOLLECTIONHEADER:{
        if ("layout/view_holder_collection_header_0".equals(tag)) {
          return new ViewHolderCollectionHeaderBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_collection_header is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERCONTACTUSMENUITEM:{
        if ("layout/view_holder_contact_us_menu_item_0".equals(tag)) {
          // Several view_holder_ layouts use class names without the ViewHolder prefix, such as
          // ContactUsMenuItemBindingImpl here and CouponItemBindingImpl next. When tracing a cell,
          // search by layout name rather than by class name.
          return new ContactUsMenuItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_contact_us_menu_item is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERCOUPONVIEW:{
        if ("layout/view_holder_coupon_view_0".equals(tag)) {
          return new CouponItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_coupon_view is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERDELIVERYADDRESS:{
        if ("layout/view_holder_delivery_address_0".equals(tag)) {
          return new ViewHolderDeliveryAddressBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_delivery_address is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERDELIVERYDATE:{
        if ("layout/view_holder_delivery_date_0".equals(tag)) {
          return new ViewHolderDeliveryDateBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_delivery_date is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERDELIVERYSLOT:{
        if ("layout/view_holder_delivery_slot_0".equals(tag)) {
          return new ViewHolderDeliverySlotBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_delivery_slot is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERDROPPEDITEMCELL:{
        if ("layout/view_holder_dropped_item_cell_0".equals(tag)) {
          return new ViewHolderDroppedItemCellBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_dropped_item_cell is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERFILTERSELECTIONVIEW:{
        if ("layout/view_holder_filter_selection_view_0".equals(tag)) {
          // view_holder_filter_selection_view yields FilterItemBinding. It does not yield
          // FilterGroupSelectionViewBinding, which serves filter_group_selection_view at index 40.
          return new FilterItemBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_filter_selection_view is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERFILTERSORT:{
        if ("layout/view_holder_filter_sort_0".equals(tag)) {
          return new ButtonPairBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_filter_sort is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERFIRSTINVOICEITEM:{
        if ("layout/view_holder_first_invoice_item_0".equals(tag)) {
          return new ViewHolderFirstInvoiceItemBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_first_invoice_item is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERGAP:{
        if ("layout/view_holder_gap_0".equals(tag)) {
          // view_holder_gap yields SingleViewBinding, and view_holder_header in the next case
          // yields HeaderBinding.
          return new SingleViewBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_gap is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERHEADER:{
        if ("layout/view_holder_header_0".equals(tag)) {
          return new HeaderBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_header is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERHOMECATEGORY:{
        if ("layout/view_holder_home_category_0".equals(tag)) {
          return new ViewHolderHomeCategoryBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_home_category is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERIMAGEWITHTEXT:{
        if ("layout/view_holder_image_with_text_0".equals(tag)) {
          return new ViewHolderImageWithTextBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_image_with_text is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERINVOICEITEMS:{
        if ("layout/view_holder_invoice_items_0".equals(tag)) {
          // view_holder_invoice_items yields OrderItemBindingImpl, while
          // view_holder_first_invoice_item at index 85 has its own
          // ViewHolderFirstInvoiceItemBinding. Invoice rows therefore use two binding classes.
          return new OrderItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_invoice_items is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERMAINBRAND:{
        if ("layout/view_holder_main_brand_0".equals(tag)) {
          return new BrandItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_main_brand is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERNOPRODUCTS:{
        if ("layout/view_holder_no_products_0".equals(tag)) {
          return new ViewHolderNoProductsBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_no_products is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERNOTIFICATIONCELL:{
        if ("layout/view_holder_notification_cell_0".equals(tag)) {
          return new ViewHolderNotificationCellBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_notification_cell is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERORDERCELL:{
        if ("layout/view_holder_order_cell_0".equals(tag)) {
          return new ViewHolderOrderCellBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_order_cell is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERORDERSTATE:{
        if ("layout/view_holder_order_state_0".equals(tag)) {
          return new ViewHolderOrderStateBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_order_state is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERPAYMENTDETAILROW:{
        if ("layout/view_holder_payment_detail_row_0".equals(tag)) {
          // view_holder_payment_detail_row yields OrderPaymentBinding. view_holder_pickup_location
          // in the next case yields PickupLocationBinding, which is distinct from
          // PickupAddressListBinding at index 5.
          return new OrderPaymentBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_payment_detail_row is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERPICKUPLOCATION:{
        if ("layout/view_holder_pickup_location_0".equals(tag)) {
          return new PickupLocationBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_pickup_location is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERPRICEFILTER:{
        if ("layout/view_holder_price_filter_0".equals(tag)) {
          return new ViewHolderPriceFilterBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_price_filter is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERPRODUCTCELL:{
        if ("layout/view_holder_product_cell_0".equals(tag)) {
          // The product layouts cross over by name. view_holder_product_cell yields
          // ProductDetailBinding2, view_holder_product_detail in the next case yields
          // ProductItemBinding, and view_holder_search_item at 101 yields ProductItemBinding2.
          // Editing a class by its name alone may touch a different screen than expected.
          return new ProductDetailBinding2(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_product_cell is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERPRODUCTDETAIL:{
        if ("layout/view_holder_product_detail_0".equals(tag)) {
          // Index 100 is the last case of this group. A case for 101 placed here would never run,
          // since getDataBinder sends 101 to bindThirdGroup.
          return new ProductItemBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_product_detail is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 100. getDataBinder never passes such an index here.
    return null;
  }

  /**
   * Builds the binding for local indices 101 to 113. The same tag rules apply. Indices up to 150
   * would still be dispatched here by getDataBinder.
   */
  private final ViewDataBinding bindThirdGroup(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Only 13 of the 50 slots this method covers are used, indices 101 to 113. New layouts sorting
    // after write_to_us can take 114 to 150 here without a fourth method.
    switch (layoutId) {
      case LAYOUT_VIEWHOLDERSEARCHITEM:{
        if ("layout/view_holder_search_item_0".equals(tag)) {
          return new ProductItemBinding2(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_search_item is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERSMEDELIVERYDATE:{
        if ("layout/view_holder_sme_delivery_date_0".equals(tag)) {
          // view_holder_sme_delivery_date yields ViewHolderSmeDeliveryDateBinding, but the slot
          // layout in the next case yields CheckoutDeliveryTimeBindingImpl. Compare
          // view_holder_delivery_date and view_holder_delivery_slot at 80 and 81, whose classes
          // follow their names.
          return new ViewHolderSmeDeliveryDateBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_sme_delivery_date is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERSMEDELIVERYSLOT:{
        if ("layout/view_holder_sme_delivery_slot_0".equals(tag)) {
          return new CheckoutDeliveryTimeBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_sme_delivery_slot is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERSORTITEMVIEW:{
        if ("layout/view_holder_sort_item_view_0".equals(tag)) {
          return new SortItemBindingImpl(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_sort_item_view is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERSUBSTITUTIONCELL:{
        if ("layout/view_holder_substitution_cell_0".equals(tag)) {
          return new ViewHolderSubstitutionCellBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_substitution_cell is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERTMBRAND:{
        if ("layout/view_holder_tm_brand_0".equals(tag)) {
          return new ViewHolderTmBrandBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_tm_brand is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERTMORDERCELL:{
        if ("layout/view_holder_tm_order_cell_0".equals(tag)) {
          // view_holder_tm_order_cell yields ViewHolderTmOrderCellBinding. The plain
          // view_holder_order_cell at 94 uses ViewHolderOrderCellBinding, so the two order cells
          // have separate classes.
          return new ViewHolderTmOrderCellBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_tm_order_cell is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERVARIANTCELL:{
        if ("layout/view_holder_variant_cell_0".equals(tag)) {
          // view_holder_variant_cell yields ViewHolderVariantCellBinding.
          // variant_selection_row_view at 66 and choose_variants_text_view at 31 each have their
          // own class.
          return new ViewHolderVariantCellBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_variant_cell is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWHOLDERWISHLISTITEMCELL:{
        if ("layout/view_holder_wishlist_item_cell_0".equals(tag)) {
          return new WishListItemBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_holder_wishlist_item_cell is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWMORE:{
        if ("layout/view_more_0".equals(tag)) {
          return new ViewMoreBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for view_more is invalid. Received: " + tag);
      }
      case LAYOUT_VISIONFORGOTPASSWORD:{
        if ("layout/vision_forgot_password_0".equals(tag)) {
          // vision_forgot_password yields VisionForgotPasswordBinding and is separate from
          // activity_forgot_password at index 10. Likewise, vision_sign_up in the next case is
          // separate from activity_signup at 19.
          return new VisionForgotPasswordBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for vision_forgot_password is invalid. Received: " + tag);
      }
      case LAYOUT_VISIONSIGNUP:{
        if ("layout/vision_sign_up_0".equals(tag)) {
          return new VisionSignUpBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for vision_sign_up is invalid. Received: " + tag);
      }
      case LAYOUT_WRITETOUS:{
        // write_to_us is the highest index, 113, and the last case in the mapper; (113 - 1) / 50 =
        // 2 routes it here.
        if ("layout/write_to_us_0".equals(tag)) {
          return new WriteToUsBinding(component, view);
        }
        throw new java.lang.IllegalArgumentException("The tag for write_to_us is invalid. Received: " + tag);
      }
    }
    // Reached for any index from 114 to 150, which getDataBinder would still send here. No value
    // in layoutIds falls in that range, so this line is reached only if a constant and its put are
    // added without a matching case.
    return null;
  }

  /**
   * Single-view entry point. It returns null for a resource id absent from layoutIds and throws
   * RuntimeException for a known id whose view has no tag. Otherwise it passes the non-null tag to
   * the group method for the index's block and returns that method's result. The view is read here
   * only through getTag, and the binding constructors receive it unchanged.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get does a binary search over the stored keys. An id not put in the static
    // block, for example a layout from another module, returns the default 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // With every stored value between 1 and 113, the test > 0 accepts each known layout and
    // rejects only the 0 default.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view from any other layout may carry no tag
      // and still get null back rather than an exception. A null view for a known layout throws
      // NullPointerException at this call.
      final Object tag = view.getTag();
      if(tag == null) {
        // This throws a plain RuntimeException, while a present but wrong tag throws
        // IllegalArgumentException inside a group method. Code catching only
        // IllegalArgumentException does not catch this case.
        throw new java.lang.RuntimeException("view must have a tag");
      }
      // Each group method handles a block of 50 layout indices
      switch((localizedLayoutId - 1) / 50) {
        // Indices 1 to 50. Example: faq_answer has index 37, and (37 - 1) / 50 = 0 with integer
        // division.
        case 0: {
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Indices 51 to 100. Example: view_holder_category has index 75, and (75 - 1) / 50 = 74 /
        // 50 = 1.
        case 1: {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
        // Indices 101 to 150. Example: write_to_us has index 113, and (113 - 1) / 50 = 112 / 50 =
        // 2.
        case 2: {
          return bindThirdGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for an unknown id, and also for a quotient of 3 or more, which no current index
    // produces. A known id in range leaves through one of the group returns above or through an
    // exception.
    return null;
  }
  /**
   * Keys are layout ids from com.raltedor.towncart.R, and values are the local indices declared
   * above. The capacity of 113 equals the number of puts, so the array does not grow during the
   * static block. The static block runs when the class is initialised, before any instance exists,
   * so both getDataBinder methods always see the filled table.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(113);
  static {
    // Keys are R.layout ids and values are the LAYOUT_ constants. SparseIntArray keeps its keys
    // sorted on put, so the order of these lines only affects readability, but each value must
    // match the case that handles it.
    layoutIds.put(com.raltedor.towncart.R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_brand_listing_page, LAYOUT_ACTIVITYBRANDLISTINGPAGE);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_category_listing_page, LAYOUT_ACTIVITYCATEGORYLISTINGPAGE);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    // The keys come from com.raltedor.towncart.R, while this class sits in
    // com.raltedor.platformapplication and imports its bindings from that package's databinding
    // subpackage.
    layoutIds.put(com.raltedor.towncart.R.layout.activity_change_pickup_location_page, LAYOUT_ACTIVITYCHANGEPICKUPLOCATIONPAGE);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_checkout, LAYOUT_ACTIVITYCHECKOUT);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_contact_us, LAYOUT_ACTIVITYCONTACTUS);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_empty_cart, LAYOUT_ACTIVITYEMPTYCART);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_empty_notification, LAYOUT_ACTIVITYEMPTYNOTIFICATION);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_invoice, LAYOUT_ACTIVITYINVOICE);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_my_account, LAYOUT_ACTIVITYMYACCOUNT);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_payment_details, LAYOUT_ACTIVITYPAYMENTDETAILS);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_select_locality, LAYOUT_ACTIVITYSELECTLOCALITY);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_sign_in, LAYOUT_ACTIVITYSIGNIN);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_thank_you, LAYOUT_ACTIVITYTHANKYOU);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_tmcheckout_page, LAYOUT_ACTIVITYTMCHECKOUTPAGE);
    layoutIds.put(com.raltedor.towncart.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    layoutIds.put(com.raltedor.towncart.R.layout.call_contact_us, LAYOUT_CALLCONTACTUS);
    layoutIds.put(com.raltedor.towncart.R.layout.card_selection_bottom_fragment, LAYOUT_CARDSELECTIONBOTTOMFRAGMENT);
    layoutIds.put(com.raltedor.towncart.R.layout.category_recycler_view, LAYOUT_CATEGORYRECYCLERVIEW);
    layoutIds.put(com.raltedor.towncart.R.layout.category_row_view, LAYOUT_CATEGORYROWVIEW);
    layoutIds.put(com.raltedor.towncart.R.layout.change_address_fragment, LAYOUT_CHANGEADDRESSFRAGMENT);
    layoutIds.put(com.raltedor.towncart.R.layout.change_delivery_address_page_fragment, LAYOUT_CHANGEDELIVERYADDRESSPAGEFRAGMENT);
    layoutIds.put(com.raltedor.towncart.R.layout.changes_in_cart_row, LAYOUT_CHANGESINCARTROW);
    layoutIds.put(com.raltedor.towncart.R.layout.choose_variants_text_view, LAYOUT_CHOOSEVARIANTSTEXTVIEW);
    layoutIds.put(com.raltedor.towncart.R.layout.custom_subcategory, LAYOUT_CUSTOMSUBCATEGORY);
    layoutIds.put(com.raltedor.towncart.R.layout.dropped_items_dialog, LAYOUT_DROPPEDITEMSDIALOG);
    layoutIds.put(com.raltedor.towncart.R.layout.dynamic_page_fragment, LAYOUT_DYNAMICPAGEFRAGMENT);
    layoutIds.put(com.raltedor.towncart.R.layout.empty_layout_products, LAYOUT_EMPTYLAYOUTPRODUCTS);
    layoutIds.put(com.raltedor.towncart.R.layout.empty_wishlist, LAYOUT_EMPTYWISHLIST);
    layoutIds.put(com.raltedor.towncart.R.layout.faq_answer, LAYOUT_FAQANSWER);
    layoutIds.put(com.raltedor.towncart.R.layout.faq_item, LAYOUT_FAQITEM);
    layoutIds.put(com.raltedor.towncart.R.layout.filter_bottom_view, LAYOUT_FILTERBOTTOMVIEW);
    layoutIds.put(com.raltedor.towncart.R.layout.filter_group_selection_view, LAYOUT_FILTERGROUPSELECTIONVIEW);
    layoutIds.put(com.raltedor.towncart.R.layout.footer_link_row, LAYOUT_FOOTERLINKROW);
    layoutIds.put(com.raltedor.towncart.R.layout.fragment_add_addresspage, LAYOUT_FRAGMENTADDADDRESSPAGE);
    layoutIds.put(com.raltedor.towncart.R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    layoutIds.put(com.raltedor.towncart.R.layout.fragment_edit_address_page, LAYOUT_FRAGMENTEDITADDRESSPAGE);
    layoutIds.put(com.raltedor.towncart.R.layout.fragment_footer, LAYOUT_FRAGMENTFOOTER);
    layoutIds.put(com.raltedor.towncart.R.layout.fragment_notification_page, LAYOUT_FRAGMENTNOTIFICATIONPAGE);
    layoutIds.put(com.raltedor.towncart.R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
    layoutIds.put(com.raltedor.towncart.R.layout.fragment_wish_list_page, LAYOUT_FRAGMENTWISHLISTPAGE);
    layoutIds.put(com.raltedor.towncart.R.layout.image_viewer_cell, LAYOUT_IMAGEVIEWERCELL);
    // Boundary pair: this put stores index 50, handled by bindFirstGroup, and the next put stores
    // 51, handled by bindSecondGroup.
    layoutIds.put(com.raltedor.towncart.R.layout.layout_price_sort, LAYOUT_LAYOUTPRICESORT);
    layoutIds.put(com.raltedor.towncart.R.layout.layout_saved_card, LAYOUT_LAYOUTSAVEDCARD);
    layoutIds.put(com.raltedor.towncart.R.layout.layout_sort, LAYOUT_LAYOUTSORT);
    layoutIds.put(com.raltedor.towncart.R.layout.locate_us, LAYOUT_LOCATEUS);
    layoutIds.put(com.raltedor.towncart.R.layout.order_address_layout, LAYOUT_ORDERADDRESSLAYOUT);
    layoutIds.put(com.raltedor.towncart.R.layout.order_comments_layout, LAYOUT_ORDERCOMMENTSLAYOUT);
    layoutIds.put(com.raltedor.towncart.R.layout.order_header_layout, LAYOUT_ORDERHEADERLAYOUT);
    layoutIds.put(com.raltedor.towncart.R.layout.order_status_layout, LAYOUT_ORDERSTATUSLAYOUT);
    layoutIds.put(com.raltedor.towncart.R.layout.order_summary_layout, LAYOUT_ORDERSUMMARYLAYOUT);
    layoutIds.put(com.raltedor.towncart.R.layout.payment_card_layout, LAYOUT_PAYMENTCARDLAYOUT);
    layoutIds.put(com.raltedor.towncart.R.layout.reschedule_dialog, LAYOUT_RESCHEDULEDIALOG);
    layoutIds.put(com.raltedor.towncart.R.layout.search_page_fragment, LAYOUT_SEARCHPAGEFRAGMENT);
    layoutIds.put(com.raltedor.towncart.R.layout.single_page_activity, LAYOUT_SINGLEPAGEACTIVITY);
    layoutIds.put(com.raltedor.towncart.R.layout.social_media_block, LAYOUT_SOCIALMEDIABLOCK);
    layoutIds.put(com.raltedor.towncart.R.layout.tm_cart_item_cell, LAYOUT_TMCARTITEMCELL);
    layoutIds.put(com.raltedor.towncart.R.layout.toolbar_content, LAYOUT_TOOLBARCONTENT);
    layoutIds.put(com.raltedor.towncart.R.layout.variant_selection_row_view, LAYOUT_VARIANTSELECTIONROWVIEW);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_account_menu_item, LAYOUT_VIEWHOLDERACCOUNTMENUITEM);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_banner_with_button, LAYOUT_VIEWHOLDERBANNERWITHBUTTON);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_banner_with_multiple_buttons, LAYOUT_VIEWHOLDERBANNERWITHMULTIPLEBUTTONS);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_banner_with_text, LAYOUT_VIEWHOLDERBANNERWITHTEXT);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_brand_header, LAYOUT_VIEWHOLDERBRANDHEADER);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_brand_listing, LAYOUT_VIEWHOLDERBRANDLISTING);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_card, LAYOUT_VIEWHOLDERCARD);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_cart_item_cell, LAYOUT_VIEWHOLDERCARTITEMCELL);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_category, LAYOUT_VIEWHOLDERCATEGORY);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_collection_header, LAYOUT_VIEWHOLDERCOLLECTIONHEADER);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_contact_us_menu_item, LAYOUT_VIEWHOLDERCONTACTUSMENUITEM);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_coupon_view, LAYOUT_VIEWHOLDERCOUPONVIEW);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_delivery_address, LAYOUT_VIEWHOLDERDELIVERYADDRESS);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_delivery_date, LAYOUT_VIEWHOLDERDELIVERYDATE);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_delivery_slot, LAYOUT_VIEWHOLDERDELIVERYSLOT);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_dropped_item_cell, LAYOUT_VIEWHOLDERDROPPEDITEMCELL);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_filter_selection_view, LAYOUT_VIEWHOLDERFILTERSELECTIONVIEW);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_filter_sort, LAYOUT_VIEWHOLDERFILTERSORT);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_first_invoice_item, LAYOUT_VIEWHOLDERFIRSTINVOICEITEM);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_gap, LAYOUT_VIEWHOLDERGAP);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_header, LAYOUT_VIEWHOLDERHEADER);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_home_category, LAYOUT_VIEWHOLDERHOMECATEGORY);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_image_with_text, LAYOUT_VIEWHOLDERIMAGEWITHTEXT);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_invoice_items, LAYOUT_VIEWHOLDERINVOICEITEMS);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_main_brand, LAYOUT_VIEWHOLDERMAINBRAND);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_no_products, LAYOUT_VIEWHOLDERNOPRODUCTS);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_notification_cell, LAYOUT_VIEWHOLDERNOTIFICATIONCELL);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_order_cell, LAYOUT_VIEWHOLDERORDERCELL);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_order_state, LAYOUT_VIEWHOLDERORDERSTATE);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_payment_detail_row, LAYOUT_VIEWHOLDERPAYMENTDETAILROW);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_pickup_location, LAYOUT_VIEWHOLDERPICKUPLOCATION);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_price_filter, LAYOUT_VIEWHOLDERPRICEFILTER);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_product_cell, LAYOUT_VIEWHOLDERPRODUCTCELL);
    // Boundary pair: index 100 here stays in bindSecondGroup, while index 101 on the next line
    // goes to bindThirdGroup.
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_product_detail, LAYOUT_VIEWHOLDERPRODUCTDETAIL);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_search_item, LAYOUT_VIEWHOLDERSEARCHITEM);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_sme_delivery_date, LAYOUT_VIEWHOLDERSMEDELIVERYDATE);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_sme_delivery_slot, LAYOUT_VIEWHOLDERSMEDELIVERYSLOT);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_sort_item_view, LAYOUT_VIEWHOLDERSORTITEMVIEW);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_substitution_cell, LAYOUT_VIEWHOLDERSUBSTITUTIONCELL);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_tm_brand, LAYOUT_VIEWHOLDERTMBRAND);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_tm_order_cell, LAYOUT_VIEWHOLDERTMORDERCELL);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_variant_cell, LAYOUT_VIEWHOLDERVARIANTCELL);
    layoutIds.put(com.raltedor.towncart.R.layout.view_holder_wishlist_item_cell, LAYOUT_VIEWHOLDERWISHLISTITEMCELL);
    layoutIds.put(com.raltedor.towncart.R.layout.view_more, LAYOUT_VIEWMORE);
    layoutIds.put(com.raltedor.towncart.R.layout.vision_forgot_password, LAYOUT_VISIONFORGOTPASSWORD);
    layoutIds.put(com.raltedor.towncart.R.layout.vision_sign_up, LAYOUT_VISIONSIGNUP);
    // The 113th put, matching the capacity given above. A 114th put would still be stored, since
    // the capacity is only an initial size, but that layout would also need a LAYOUT_ constant and
    // a case in bindThirdGroup. Putting the same id twice keeps only the later value.
    layoutIds.put(com.raltedor.towncart.R.layout.write_to_us, LAYOUT_WRITETOUS);
  }

  /**
   * Array form of getDataBinder. Null or empty input returns null. For a known layout, a null tag on the first
   * view throws. Every other path returns null, so this method never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the length before reading views[0] turns an empty array into a null result rather
    // than an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form. An unknown id skips the tag check and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining elements are never accessed, so they may
      // even be null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds a new ArrayList on each call, sized for its two elements and holding freshly
   * constructed mappers. The mapper from androidx.databinding.library.baseAdapters comes first,
   * then the one from the Epoxy databinding package. Each caller gets its own list and instances,
   * so changing the returned list has no effect on later calls.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    return result;
  }
}
