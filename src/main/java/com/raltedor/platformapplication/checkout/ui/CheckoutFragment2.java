/*
 * Runs a checkout screen. It inflates a data-bound layout, gets a CheckoutViewModel in
 * onActivityCreated, and wires listeners that push the user's choices into that view model:
 * delivery type, day and slot, payment method, wallet, gift card, coupon and order note. Each
 * request the view model exposes as a LiveData resource is observed here. A status of LOADING
 * shows progress, SUCCESS dismisses it and ERROR shows an error dialog. Card choice goes through a
 * bottom sheet whose callbacks come back to this class. A hosted payment activity and a barcode
 * scanner both report through onActivityResult, which sends a scan to gift-card redemption and a
 * payment result to fetchCards.
 */
package com.raltedor.platformapplication.checkout.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.oppwa.mobile.connect.checkout.meta.CheckoutSettings;
import com.oppwa.mobile.connect.exception.PaymentError;
import com.oppwa.mobile.connect.provider.Connect;
import com.oppwa.mobile.connect.provider.Transaction;
import com.raltedor.platformapplication.DeliveryDateBindingModel_;
import com.raltedor.platformapplication.DeliverySlotBindingModel_;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.base.customViews.CouponView;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.checkout.data.CheckoutData;
import com.raltedor.platformapplication.features.checkout.data.DeliveryDay;
import com.raltedor.platformapplication.features.checkout.data.DeliveryTime;
import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutViewModel;
import com.raltedor.platformapplication.features.hyperpay.data.Card;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.pages.ui.ThankYouFragment;
import com.raltedor.platformapplication.features.payment.data.PaymentType;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.databinding.CheckoutBinding2;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.platformapplication.address.ui.ChangeDeliveryAddressFragment;
import com.raltedor.platformapplication.address.ui.ChangePickupLocationFragment;
import com.raltedor.platformapplication.cardselection.ui.CardSelectionBottomSheet;
import com.raltedor.platformapplication.listener.CardSelectionCallback;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Implements CardSelectionCallback so the card bottom sheet can report "add card" and "card
 * chosen" back to this fragment. The four package-private fields below are filled by
 * CheckoutFragmentInjector and must be set before onActivityCreated, which reads viewModelProvider
 * at once.
 */
public class CheckoutFragment2 extends BaseFragment implements CardSelectionCallback {
    /**
     * Assigned in onCreateView; every other method touches views through it, so none of them may
     * run before the view exists.
     */
    private CheckoutBinding2 binding;
    ViewModelProvider viewModelProvider;
    private CheckoutViewModel checkoutViewModel;
    DialogHelper dialogHelper;
    Config config;
    ViewBindings imageLoader;
    /**
     * Each dialog is recreated on its response's LOADING status and dismissed on the later SUCCESS
     * or ERROR, so each field holds only the most recent dialog for that request.
     */
    private ProgressDialog placingOrderDialog, addingCardDialog, couponDialog, loadingDialog;
    /**
     * Created lazily once and then reused, so later openings only refresh its selected card and
     * debit flag.
     */
    private CardSelectionBottomSheet cardSelectionFragment;

    public static CheckoutFragment2 newInstance() {
        return new CheckoutFragment2();
    }

    /**
     * If the camera is already granted, the scanner opens at once. Otherwise permission is
     * requested with code 12112, and onRequestPermissionsResult opens the scanner only when that
     * same code comes back granted.
     */
    private void requestCameraPermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
           dialogHelper.openScanner(context);
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 12112);
            } else {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        12112);
            }
        }
    }

    /**
     * debitOnly is passed to the sheet on creation, or assigned to the existing instance, so one
     * sheet serves both credit and debit choices. The isAdded check keeps the same fragment from
     * being added to the child fragment manager twice when this is called again while the sheet is
     * already open.
     */
    private void showCardSelection(boolean debitOnly) {
        if (cardSelectionFragment == null) {
            cardSelectionFragment = CardSelectionBottomSheet.newInstance(this, checkoutViewModel.getSelectedCard(), debitOnly);
        } else {
            cardSelectionFragment.setSelectedCard(checkoutViewModel.getSelectedCard());
            cardSelectionFragment.debitOnly = debitOnly;
        }
        cardSelectionFragment.setShowsDialog(true);
        if (!cardSelectionFragment.isAdded())
            cardSelectionFragment.show(getChildFragmentManager(), "cardSelectionBottomFragment");
    }

    /**
     * v is the comment TextView. The popup is the display width minus 240 px wide, so a 1080 px
     * wide display gives 840 px. The R.string.comment text acts as a placeholder: it is never
     * copied into the edit box or stored as the order note.
     */
    private void showCommentPopup(View v) {
        String comment = (((TextView) v).getText()).toString();
        LayoutInflater inflater = ((Activity) v.getContext()).getLayoutInflater();
        View container = inflater.inflate(R.layout.comment_popup, null);

        Display display = singlePageActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        PopupWindow popup = new PopupWindow(container, width - 240, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        popup.showAtLocation(v, Gravity.CENTER, 0, 0);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The popup has to be shown first, since its root view only carries window layout params
        // once it is attached to a window.
        dimBackground(popup);

        popup.setFocusable(true);
        popup.setOutsideTouchable(true);

        EditText addComment = container.findViewById(R.id.comment_section);
        String prevComment = ResourceUtils.getString(context, R.string.comment);
        if (!comment.equals(prevComment)) {
            addComment.setText(comment);
        }
        // Writes the note back to the screen, shows the sibling remove button and saves the note
        // in the view model, unless it equals the placeholder text.
        container.findViewById(R.id.addButton).setOnClickListener(view -> {
            String orderNote = addComment.getText().toString();
            ((TextView) v.findViewById(R.id.tv_addComment)).setText(orderNote);
            ((TextView) ((ViewGroup) v.getParent()).findViewById(R.id.remove_textview)).setVisibility(View.VISIBLE);
            if (!orderNote.equals(prevComment)) {
                checkoutViewModel.setOrderNote(orderNote);
            }
            popup.dismiss();
        });
        container.findViewById(R.id.cancelButton).setOnClickListener(view -> popup.dismiss());
    }

    /**
     * Swaps the content and footer for the loading view. hideLoading reverses exactly these three
     * visibilities.
     */
    private void showLoading() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.contentView.setVisibility(View.GONE);
        binding.footerView.setVisibility(View.GONE);
    }

    /**
     * Opens the pickup picker only for PICKUP. Any other value, including a null delivery type,
     * opens the delivery-address screen.
     */
    private void openAddressOrLocation() {
        if (checkoutViewModel.deliveryType.getValue() == DeliveryType.PICKUP) {
            openPickupLocation();
        } else {
            openDeliveryAddress();
        }
    }

    /**
     * Adds FLAG_DIM_BEHIND with a 0.3 dim to the popup window's own layout params and reapplies
     * them through the WindowManager, darkening what lies behind the popup.
     */
    private static void dimBackground(final PopupWindow popWindow) {
        View container = popWindow.getContentView().getRootView();
        Context context = popWindow.getContentView().getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.3f;
        wm.updateViewLayout(container, p);
    }

    private void dismissAddingCardDialog() {
        if (addingCardDialog != null && addingCardDialog.isShowing()) {
            addingCardDialog.dismiss();
        }
    }

    /**
     * Handles null and already-hidden dialogs, so it can be called on any status without checking
     * first.
     */
    private void dismissDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Checks only for null, unlike the other dismiss helpers.
     */
    private void dismissPlacingOrderDialog() {
        if (placingOrderDialog != null)
            placingOrderDialog.dismiss();
    }

    private void hideLoading() {
        binding.loadingView.setVisibility(View.GONE);
        binding.contentView.setVisibility(View.VISIBLE);
        binding.footerView.setVisibility(View.VISIBLE);
    }

    /**
     * The model builder reads the current day list and selection each time it runs, and a null
     * list builds no models. A day counts as selected when its slotDate equals the selected day's
     * slotDate, so with no selection nothing is highlighted. Each model's id is the slotDate.
     */
    private void setupDeliveryDates() {
        binding.deliveryDaysView.buildModelsWith(controller -> {
            List<DeliveryDay> deliveryDays = checkoutViewModel.deliveryDays.getValue();
            if (deliveryDays == null) deliveryDays = new ArrayList<>();
            for (DeliveryDay deliveryDay : deliveryDays) {
                DeliveryDay selectedDay = checkoutViewModel.deliveryDay.getValue();
                Boolean isSelected = selectedDay == null ? false : selectedDay.slotDate.equals(deliveryDay.slotDate);
                new DeliveryDateBindingModel_()
                        .id(deliveryDay.slotDate)
                        .deliveryDay(deliveryDay)
                        .isSelected(isSelected)
                        .vm(checkoutViewModel)
                        .addTo(controller);
            }
        });
        // Rebuilds whenever the list or the selection changes, so the highlight follows a tap
        // routed through the view model.
        checkoutViewModel.deliveryDays.observe(getViewLifecycleOwner(), deliveryDays -> binding.deliveryDaysView.requestModelBuild());
        checkoutViewModel.deliveryDay.observe(getViewLifecycleOwner(), deliveryDay -> binding.deliveryDaysView.requestModelBuild());
    }

    private void showNewCardConfirmation(boolean debitOnly) {
        dialogHelper.showConfirmationDialog(context, ResourceUtils.getString(context, R.string.new_card_addition_message), () -> {
            checkoutViewModel.addNewCard(debitOnly);
        });
    }

    /**
     * Same pattern as setupDeliveryDates, but a time slot is matched against the selected slot and
     * given its id through getSlotId.
     */
    private void setupDeliveryTimes() {
        binding.deliveryTimesView.buildModelsWith(controller -> {
            List<DeliveryTime> deliveryTimes = checkoutViewModel.deliveryTimes.getValue();
            if (deliveryTimes == null) deliveryTimes = new ArrayList<>();
            for (DeliveryTime deliveryTime : deliveryTimes) {
                DeliveryTime selectedDeliveryTime = checkoutViewModel.deliveryTime.getValue();
                Boolean isSelected = selectedDeliveryTime == null ? false : selectedDeliveryTime.getSlotId() == deliveryTime.getSlotId();

                new DeliverySlotBindingModel_()
                        .id(deliveryTime.getSlotId())
                        .vm(checkoutViewModel)
                        .deliverySlotTime(deliveryTime)
                        .isSelected(isSelected)
                        .addTo(controller);
            }
        });
        checkoutViewModel.deliveryTimes.observe(getViewLifecycleOwner(), deliveryTimes -> binding.deliveryTimesView.requestModelBuild());
        checkoutViewModel.deliveryTime.observe(getViewLifecycleOwner(), deliveryTime -> binding.deliveryTimesView.requestModelBuild());
        // The gift-card scan button goes through the camera permission check before the scanner
        // opens.
        binding.paymentSection.giftCardScanButton.setOnClickListener(view -> requestCameraPermission());
    }


    /**
     * Both address screens show the action bar state set here and replace this fragment under
     * their own tag. They are reached from the address button and from the storeAddress observer.
     */
    public void openDeliveryAddress() {
        setActionBar(false, true);
        replaceFragment(ChangeDeliveryAddressFragment.newInstance(), "changeDeliveryAddress", true);
    }

    public void openPickupLocation() {
        setActionBar(false, true);
        replaceFragment(ChangePickupLocationFragment.newInstance(), "changePickupLocation", true);
    }

    /**
     * The sheet is dismissed right away. addNewCard runs only if the user accepts the confirmation
     * dialog, and its progress and result arrive through cardsResponse.
     */
    @Override
    public void onAddCardClick(boolean debitOnly) {
        showNewCardConfirmation(debitOnly);
        dismissCardSelection();
    }

    /**
     * Dismisses only when the sheet is visible, so calling it while the sheet is closed does
     * nothing.
     */
    public void dismissCardSelection() {
        if (cardSelectionFragment != null && cardSelectionFragment.isVisible()) {
            cardSelectionFragment.dismiss();
        }
    }

    /**
     * Updates both the view model and the binding's selected card, so the payment section shows
     * the chosen card at once.
     */
    @Override
    public void onCardSelected(Card card) {
        checkoutViewModel.selectCard(card);
        binding.setSelectedCard(card);
        dismissCardSelection();
    }

    /**
     * The view model must be fetched before anything else here, because the binding, the listeners
     * and every observer below use it. Registering it on the fragment lifecycle lets it react to
     * lifecycle events. The view lifecycle owner makes LiveData in the layout update the views.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        checkoutViewModel = viewModelProvider.get(CheckoutViewModel.class);
        getLifecycle().addObserver(checkoutViewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setFragment(this);
        binding.setViewModel(checkoutViewModel);
        binding.addressButton.setOnClickListener(view -> openAddressOrLocation());

        // The adapter has a single pickup entry, so position 0 maps to PICKUP and any other
        // position to DELIVERY.
        ArrayAdapter pickupSpinnerAdapter = new ArrayAdapter(singlePageActivity, android.R.layout.simple_spinner_item, new String[]{getResources().getString(R.string.pickup)});
        pickupSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.pickupSpinner.setAdapter(pickupSpinnerAdapter);
        binding.pickupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                checkoutViewModel.setDeliveryType(i == 0 ? DeliveryType.PICKUP : DeliveryType.DELIVERY);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        setupDeliveryDates();
        setupDeliveryTimes();

        // On SUCCESS with an order in data, checkout is popped and the thank-you screen opens with
        // that order and the current payment type. A SUCCESS without data only closes the progress
        // dialog. The placing-order dialog cannot be cancelled.
        checkoutViewModel.orderResponse.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    placingOrderDialog = dialogHelper.createProgressDialog(context, ResourceUtils.getString(context, R.string.placing_order));
                    placingOrderDialog.setCancelable(false);
                    placingOrderDialog.show();
                    break;
                case SUCCESS:
                    dismissPlacingOrderDialog();
                    if (response.data != null) {
                        popFragmentStack();
                        showBackAndHideBottomNav(true);
                        replaceFragment(ThankYouFragment.newInstance((Order) response.data, checkoutViewModel.getPaymentType()), "thankYou", true);
                    }
                    break;
                case ERROR:
                    dismissPlacingOrderDialog();
                    dialogHelper.showErrorDialog(context ,response.e.getMessage());
                    break;
                default:
                    break;
            }
        });

        // Does nothing while an address is set. When the value becomes null, it opens the pickup
        // or delivery picker, following the same PICKUP check as openAddressOrLocation.
        checkoutViewModel.storeAddress.observe(getViewLifecycleOwner(), storeAddress -> {
            if (storeAddress != null) return;
            if (checkoutViewModel.deliveryType.getValue() == DeliveryType.PICKUP) {
                openPickupLocation();
            } else {
                openDeliveryAddress();
            }
        });

        // After a card is added, the selection sheet reopens, with walletEnabled passed as its
        // debitOnly flag.
        checkoutViewModel.cardsResponse.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    addingCardDialog = dialogHelper.createProgressDialog(context, ResourceUtils.getString(context, R.string.adding_card));
                    addingCardDialog.show();
                    break;
                case SUCCESS:
                    dismissAddingCardDialog();
                    showCardSelection(checkoutViewModel.walletEnabled);
                    break;
                case ERROR:
                    dismissAddingCardDialog();
                    dialogHelper.showErrorDialog(context, response.e.getMessage());
                    break;
                default:
                    break;
            }
        });

        // On a coupon error, couponCode is cleared with postValue, which hands the empty value to
        // the main thread instead of setting it at once.
        checkoutViewModel.couponResponse.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    couponDialog = dialogHelper.createProgressDialog(context, ResourceUtils.getString(context, R.string.verifying_coupon));
                    couponDialog.show();
                    break;
                case SUCCESS:
                    dismissDialog(couponDialog);
                    break;
                case ERROR:
                    checkoutViewModel.couponCode.postValue("");
                    dismissDialog(couponDialog);
                    dialogHelper.showErrorDialog(context, response.e.getMessage());
                    break;
                default:
                    break;
            }
        });
        checkoutViewModel.giftCardResponse.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    loadingDialog = dialogHelper.createProgressDialog(context, ResourceUtils.getString(context, R.string.loading));
                    loadingDialog.show();
                    break;
                case SUCCESS:
                    dismissDialog(loadingDialog);
                    break;
                case ERROR:
                    dismissDialog(loadingDialog);
                    dialogHelper.showErrorDialog(context, response.e.getMessage());
                    break;
                default:
                    break;
            }
        });
        // The data is cast before the status switch and is read only in the SUCCESS branch.
        checkoutViewModel.checkoutResponse.observe(getViewLifecycleOwner(), cartResource -> {
            CheckoutData checkoutData = (CheckoutData) cartResource.data;
            switch (cartResource.status) {
                case LOADING:
                    showLoading();
                    break;
                case SUCCESS:
                    hideLoading();
                    // If items were dropped, a message is shown, and checkout is left once it is
                    // dismissed, but only if no cart items remain.
                    if (checkoutData.cartData.getDroppedItems().size() > 0) {
                        dialogHelper.showMessageDialog(context, ResourceUtils.getString(context, R.string.have_been_dropped), false, () -> {
                            if (checkoutData.cartData.getCartItems().size() == 0) {
                                popFragmentStack();
                            }
                        });
                    }
                    break;
                case ERROR:
                    hideLoading();
                    dialogHelper.showErrorDialog(context, cartResource.e.getMessage());
                    break;
                default:
                    break;
            }
        });

        // Credit and debit open the card sheet with debitOnly false and true. Cash on delivery
        // sets the payment type directly. A null button ends the listener without action, which
        // happens with the -1 id passed when clearCheck empties the group.
        binding.paymentSection.paymentRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            RadioButton radioButton = radioGroup.findViewById(i);
            if (radioButton != null) {
                switch (radioButton.getId()) {
                    case R.id.radio_credit_card:
                        if (binding.paymentSection.creditCardRadio.isChecked())
                            showCardSelection(false);
                        break;
                    case R.id.radio_cash_on_delivery:
                        checkoutViewModel.setPaymentType(PaymentType.COD);
                        break;
                    case R.id.radio_debit_card:
                        if (binding.paymentSection.debitCardRadio.isChecked())
                            showCardSelection(true);
                        break;
                }
            }
        });
        // Unchecking the wallet and gift-card boxes fires their own listeners, which call
        // clearSelectedWallet and clearGiftCard. clearCheck fires the radio listener with id -1,
        // and the null lookup ends it without action.
        binding.paymentSection.clearPaymentButton.setOnClickListener(view -> {
            binding.paymentSection.walletCheckbox.setChecked(false);
            binding.paymentSection.paymentRadioGroup.clearCheck();
            checkoutViewModel.setPaymentType(null);
            binding.paymentSection.giftCardCheckbox.setChecked(false);
            checkoutViewModel.clearGiftCard();
        });
        binding.commentButton.setOnClickListener(this::showCommentPopup);
        // Puts back the placeholder text, removes the stored note and hides the remove button
        // itself.
        binding.removeCommentButton.setOnClickListener(view -> {
            ((TextView) ((ViewGroup) view.getParent()).findViewById(R.id.tv_addComment)).setText(ResourceUtils.getString(context, R.string.comment));
            checkoutViewModel.setOrderNote(null);
            view.setVisibility(View.GONE);
        });
        // Tapping a shown card's expiry reopens the sheet for the same card type.
        binding.paymentSection.creditCardSection.mExpiry.setOnClickListener(view -> showCardSelection(false));
        binding.paymentSection.debitCardSection.mExpiry.setOnClickListener(view -> showCardSelection(true));

        // Shows only the first address. A null or empty list leaves the current selection as it
        // is.
        checkoutViewModel.storeAddresses.observe(getViewLifecycleOwner(), storeAddresses -> {
            if (storeAddresses != null && !storeAddresses.isEmpty()) {
                binding.setSelectedAddress(storeAddresses.get(0));
            }
        });

        // Checking the box picks the first wallet. Unchecking it clears the wallet selection.
        binding.paymentSection.walletCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkoutViewModel.selectFirstWallet();
            } else {
                checkoutViewModel.clearSelectedWallet();
            }
        });

        // The gift-card input and scan button are shown only while the box is checked. Unchecking
        // it also clears any applied gift card.
        binding.paymentSection.giftCardCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.paymentSection.giftCardInput.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            binding.paymentSection.giftCardScanButton.setVisibility( isChecked ? View.VISIBLE : View.GONE);
            if (!isChecked) {
                checkoutViewModel.clearGiftCard();
            }
        });

        // The value is used as a checkout id, and a null or empty id starts nothing. If
        // walletEnabled is true the brand set holds one brand, otherwise three; the LinkedHashSet
        // keeps them in insertion order. The provider mode follows AppConfig's test flag, and the
        // result returns to onActivityResult with request code 3.
        checkoutViewModel.walletMessage.observe(getViewLifecycleOwner(), checkoutId -> {
            if (checkoutId != null && !checkoutId.isEmpty()) {
                Set<String> paymentBrands = new LinkedHashSet<>();
                if (checkoutViewModel.walletEnabled) {
                    paymentBrands.add("MADA");
                } else {
                    paymentBrands.add("VISA");
                    paymentBrands.add("MASTER");
                    paymentBrands.add("AMEX");
                }
                CheckoutSettings checkoutSettings = new CheckoutSettings(checkoutId, paymentBrands,
                        AppConfig.isTestEnvironment() ? Connect.ProviderMode.TEST : Connect.ProviderMode.LIVE);
                checkoutSettings.setShopperResultUrl("example-pay://result");
                Intent intent = checkoutSettings.createCheckoutActivityIntent(context);
                startActivityForResult(intent, 3);
            }
        });

        // The container is emptied first, so at most one coupon view is ever shown. A null coupon
        // hides the container.
        checkoutViewModel.coupon.observe(getViewLifecycleOwner(), coupon -> {
            binding.couponContainer.removeAllViews();
            if (coupon == null) {
                binding.couponContainer.setVisibility(View.GONE);
                return;
            }
            CouponView couponView = new CouponView(context,
                    () -> checkoutViewModel.clearCoupon(), imageLoader);
            // The amount shown is the sum of both discounts, so a couponDiscount of 10 and an
            // offerDiscount of 5 show 15 in the configured currency.
            couponView.showCoupon(coupon.name, coupon.couponDiscount + coupon.offerDiscount, config.getCURRENCY());
            binding.couponContainer.addView(couponView);
            binding.couponContainer.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Re-apply the store language before handling the result
        String storeLang = checkoutViewModel.getStoreDetails().getCode();
        // Sets both the JVM default locale and the app resources' configuration to the store's
        // language code, so strings loaded after this point use that language.
        Locale locale = new Locale(storeLang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        // parseActivityResult returns null for any result that did not come from the scanner
        // integrator, so a scan is handled here and returns early. A cancelled scan has null
        // contents and changes nothing.
        IntentResult result =
                IntentIntegrator.parseActivityResult(
                        requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                String contents = result.getContents();
                checkoutViewModel.giftCardNumber.setValue(contents);
                checkoutViewModel.redeemGiftCard();
            }
            return;
        }
        // This branch reads the transaction and resource path from the payment result and fetches
        // cards by the id taken from that path.
        if (resultCode == 100) {
            Transaction transaction = data.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_TRANSACTION");
            String resourcePath = data.getStringExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_RESOURCE_PATH");
            // The id is the fourth segment of the resource path
            String[] split = resourcePath.trim().split("/");
            // Splitting "/x/y/abc/z" gives an empty first element, then "x", "y" and "abc", so
            // index 3 is "abc".
            String id = split[3];
            checkoutViewModel.fetchCards(id);
        } else if (resultCode == 102) {
            // For result code 102, the payment error's message is shown only when the extra is
            // present.
            PaymentError error = data.getParcelableExtra("com.oppwa.mobile.connect.checkout.dialog.CHECKOUT_RESULT_ERROR");
            if (error != null) {
                dialogHelper.showErrorDialog(context, error.getErrorMessage());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and keeps the binding that onActivityCreated and every helper use.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_tmcheckout_page, container, false);
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request code is handled, and the scanner opens only when the first
        // result is granted.
        if (requestCode == 12112) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialogHelper.openScanner(context);
            }
        }
    }
}
