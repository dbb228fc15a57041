/*
 * Runs tm-flavour pickup checkouts end to end through ShopperTest: sign in at pickup, fill the
 * cart, open checkout and drive its bound views. One test adds a card through the payment SDK's
 * CheckoutActivity and splits the payment across wallet, gift card and card. Another applies a
 * gift card from a camera scan result. The third applies a coupon, then adds and removes a note
 * before paying cash. Checks read the visible texts from shown() and the placed order fetched
 * through api, and AppConfig.tmFlavour is set back after each test.
 */
package com.raltedor.platformapplication.checkout.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.oppwa.mobile.connect.checkout.dialog.CheckoutActivity;
import com.raltedor.platformapplication.ShopperTest;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.databinding.CheckoutBinding2;
import com.raltedor.platformapplication.databinding.FragmentCartBinding;
import com.raltedor.platformapplication.databinding.SavedCardsBindingBase;
import com.raltedor.platformapplication.databinding.ViewHolderCardBinding;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.towncart.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** TM: pickup checkout paid with a card added through the HyperPay stand-in, the wallet and a gift card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CheckoutFragment2Test extends ShopperTest {

    @After
    public void backToSme() {
        AppConfig.tmFlavour = false;
    }

    @Test
    public void addCardThenPayWithWalletGiftCardAndCard() throws Exception {
        AppConfig.tmFlavour = true;
        signInAtPickup();
        openApp();
        // Calling addToCart with 1, then 2, 3 and 4 brings the cart to four of the item. At 110
        // each, that is the 440 awaited next.
        for (int i = 1; i <= 4; i++) {
            addToCart("Green Valley Butter 500 g", i);
        }
        openCart();
        bindings(FragmentCartBinding.class).get(0).checkoutButton.performClick();
        waitUntil(() -> shown().contains("SAR440.00"));
        CheckoutBinding2 checkout = bindings(CheckoutBinding2.class).get(0);

        // a new card: the sheet's add button, confirmed, opens the payment SDK, whose registration comes back
        checkout.paymentSection.creditCardRadio.performClick();
        // Each idle() lets the click's effects settle before the latest dialog or started activity
        // is read.
        idle();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        bindings(SavedCardsBindingBase.class, sheet).get(0).mButton.performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The SDK activity is started for a result. The test builds it from that intent, clicks
        // its first Button and hands the resulting code and intent back to page, as the system
        // would.
        ShadowActivity.IntentForResult sdk = shadowOf(page).getNextStartedActivityForResult();
        Activity hyperPay = Robolectric.buildActivity(CheckoutActivity.class, sdk.intent).setup().get();
        find(android.widget.Button.class, hyperPay.getWindow().getDecorView()).performClick();
        shadowOf(page).receiveResult(sdk.intent, shadowOf(hyperPay).getResultCode(), shadowOf(hyperPay).getResultIntent());
        idle();
        // The latest dialog is fetched again after the result, and its first card row is clicked
        // to select the added card.
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        bindings(ViewHolderCardBinding.class, sheet).get(0).getRoot().performClick();
        idle();
        checkout.paymentSection.walletCheckbox.performClick();
        checkout.paymentSection.giftCardCheckbox.performClick();
        checkout.paymentSection.giftCardInput.setText("GIFT1000");
        // The gift code is applied through the Done editor action rather than a button.
        checkout.paymentSection.giftCardInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // 440 less the wallet's 150 and the gift card's 250 leaves 40 for the card
        waitUntil(() -> shown().containsAll(Arrays.asList("**** **** **** 1001", "SAR40.00")));
        checkout.placeOrderButton.performClick();
        waitUntil(() -> shown().contains("Thank you! Your order is placed; pick it up at the store."));
        // The amount paid is the wallet's 150 plus the gift card's 250, giving 400, while the
        // card's 40 stays pending.
        Order order = api.getOrdersPage(1).get(0);
        assertEquals(400.0, order.getAmountPaid(), 0.001);
        assertEquals(40.0, order.getPendingAmount(), 0.001); // the card was charged, and payments answer unpaid
    }

    /** A gift card scanned at checkout is redeemed there. */
    @Test
    public void scannedGiftCardIsRedeemed() throws Exception {
        AppConfig.tmFlavour = true;
        signInAtPickup();
        openApp();
        addToCart("Green Valley Butter 500 g", 1);
        openCart();
        bindings(FragmentCartBinding.class).get(0).checkoutButton.performClick();
        waitUntil(() -> shown().contains("SAR110.00"));
        CheckoutBinding2 checkout = bindings(CheckoutBinding2.class).get(0);
        // Camera permission is granted first, so the scan button starts the scanner for a result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        checkout.paymentSection.giftCardCheckbox.performClick();
        checkout.paymentSection.giftCardScanButton.performClick();
        ShadowActivity.IntentForResult scanner = shadowOf(page).getNextStartedActivityForResult();
        // The scanner's answer is fed back as a result carrying GIFT1000 in QR_CODE format. The
        // gift card then covers the whole 110, which leaves SAR0.00.
        shadowOf(page).receiveResult(scanner.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "GIFT1000").putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        waitUntil(() -> shown().contains("SAR0.00"));
    }

    /** The applied coupon's banner names its code and the saving; a note taken off again does not go with the order. */
    @Test
    public void couponBannerAndANoteTakenOff() throws Exception {
        AppConfig.tmFlavour = true;
        signInAtPickup();
        openApp();
        addToCart("Green Valley Butter 500 g", 1);
        addToCart("Green Valley Butter 500 g", 2);
        openCart();
        bindings(FragmentCartBinding.class).get(0).checkoutButton.performClick();
        // Two of the item come to 220. SAVE10 takes 10%, so one shown text must contain both the
        // code and 22.00.
        waitUntil(() -> shown().contains("SAR220.00"));
        CheckoutBinding2 checkout = bindings(CheckoutBinding2.class).get(0);
        checkout.couponCodeInput.setText("SAVE10");
        checkout.applyCouponButton.performClick();
        waitUntil(() -> shown().stream().anyMatch(text -> text.contains("SAVE10") && text.contains("22.00")));

        // The note is typed into a popup and added, then removed with removeCommentButton before
        // the order is paid cash on delivery.
        checkout.commentButton.performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.comment_section)).setText("Ring the bell");
        popup.findViewById(R.id.addButton).performClick();
        checkout.removeCommentButton.performClick();
        page.findViewById(R.id.radio_cash_on_delivery).performClick();
        checkout.placeOrderButton.performClick();
        waitUntil(() -> shown().contains("Thank you! Your order is placed; pick it up at the store."));
        String comments = api.getOrdersPage(1).get(0).getComments();
        // A removed note may come back as either null or empty, and both pass.
        assertTrue(comments == null || comments.isEmpty());
    }
}
