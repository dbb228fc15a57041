/*
 * Exercises the cart screen against the server. Each test changes the cart through the UI, waits
 * until the screen shows the result, and then checks the api's cart lines as well, so the view and
 * the server copy are held to the same quantity. The tests cover adding from a home cell and
 * stepping the quantity up and down until the cart is empty, a guest's cart kept through sign-in,
 * quantities typed in a dialog and capped at the stock, the minimum order value at checkout, and
 * stock with no limit.
 */
package com.raltedor.platformapplication.di.cart.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.raltedor.platformapplication.ShopperTest;
import com.raltedor.platformapplication.databinding.CartItemBinding;
import com.raltedor.platformapplication.databinding.FragmentCartBinding;
import com.raltedor.platformapplication.databinding.ProductDetailBinding2;
import com.raltedor.platformapplication.features.widget.productdetail.data.MItem;
import com.raltedor.platformapplication.repository.db.room.AppDatabase;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.towncart.R;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** Products added from the home page's cells land in the cart, where they change on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CartFragmentTest extends ShopperTest {

    @Test
    public void addFromCellThenChangeInCart() throws Exception {
        signInAtPickup();
        openApp();
        ProductDetailBinding2 milk = cell("Acme Milk 1 L");
        assertEquals("Acme Milk 1 L", milk.itemNameText.getText().toString());
        // Clicking mboundView2 of the cell adds one unit, so the cell's count goes to 1.
        milk.mboundView2.performClick();
        waitUntil(() -> "1".contentEquals(cell("Acme Milk 1 L").textView.getText()));

        openCart();
        TextView total = bindings(FragmentCartBinding.class).get(0).totalText;
        // One unit at 53 gives the total awaited here; the wait covers the cart being fetched
        // after it opens.
        waitUntil(() -> "SAR53.00".contentEquals(total.getText()));
        bindings(CartItemBinding.class).get(0).ivIncrease.performClick();
        waitUntil(() -> "2".contentEquals(bindings(CartItemBinding.class).get(0).tvQuantity.getText()));
        // The server copy is checked only after the screen shows 2, by which point the change has
        // reached the api.
        assertEquals(2, api.getCartItems().get(0).getQuantity());
        // the total is bound to the cart's LiveData and follows it
        waitUntil(() -> "SAR106.00".contentEquals(total.getText()));
        bindings(CartItemBinding.class).get(0).ivDecrease.performClick();
        waitUntil(() -> "1".contentEquals(bindings(CartItemBinding.class).get(0).tvQuantity.getText()));
        // Decreasing from 1 removes the line instead of leaving it at zero, so the cart ends up
        // empty on screen and on the server.
        bindings(CartItemBinding.class).get(0).ivDecrease.performClick();
        waitUntil(() -> shown().contains("Your cart is empty"));
        assertTrue(api.getCartItems().isEmpty());
    }

    /** Sign-in from the cart: what a guest put in the cart stays there, and goes to the server, at sign-in. */
    @Test
    public void aGuestsCartIsKeptAtSignIn() throws Exception {
        // atPickup leaves the shopper a guest, so checkout asks for sign-in first.
        atPickup();
        openApp();
        addToCart("Acme Milk 1 L", 1);
        addToCart("Green Valley Butter 500 g", 2);
        openCart();
        bindings(FragmentCartBinding.class).get(0).checkoutButton.performClick();
        // Checkout from a guest's cart opens the sign-in form, and its fields are awaited before
        // they are used.
        waitUntil(() -> page.findViewById(R.id.email_check_box) != null);
        page.findViewById(R.id.email_check_box).performClick();
        ((EditText) page.findViewById(R.id.email_edit_text)).setText("asha@example.com");
        ((EditText) page.findViewById(R.id.pin_edit_text)).setText("2468");
        page.findViewById(R.id.sign_in_button).performClick();
        waitUntil(() -> shown().contains("Green Valley Butter 500 g"));
        idle(); // the cart is sent to the server and comes back from it
        // Both lines survive sign-in, on screen and on the server.
        assertEquals(2, bindings(CartItemBinding.class).size());
        assertEquals(2, api.getCartItems().size());
    }

    /** A typed quantity is capped at the stock; a cart under the minimum order value stays out of checkout. */
    @Test
    public void typedQuantityAndMinimumOrder() throws Exception {
        signInAtPickup();
        openApp();
        addToCart("Acme Milk 1 L", 1);
        openCart();
        bindings(CartItemBinding.class).get(0).tvQuantity.performClick();
        // Tapping the quantity opens an input dialog, and its EditText is found inside the
        // dialog's window.
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        find(EditText.class, input.getWindow().getDecorView()).setText("30");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // 30 is more than the stock of 25, so a confirmation dialog offers the available stock
        // instead.
        assertEquals("Unable to fulfil that quantity. Available stock: 25", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting sets the line to the cap of 25, and the server takes the same quantity.
        waitUntil(() -> "25".contentEquals(bindings(CartItemBinding.class).get(0).tvQuantity.getText()));
        assertEquals(25, api.getCartItems().get(0).getQuantity());

        bindings(CartItemBinding.class).get(0).tvQuantity.performClick();
        input = ShadowAlertDialog.getLatestAlertDialog();
        find(EditText.class, input.getWindow().getDecorView()).setText("1");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // This accepts the confirmation dialog that the typed 1 opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "1".contentEquals(bindings(CartItemBinding.class).get(0).tvQuantity.getText()));
        bindings(FragmentCartBinding.class).get(0).checkoutButton.performClick();
        idle();
        // One unit at 53 is below the minimum of 100, so checkout is refused with a toast and the
        // cart stays open.
        assertEquals("Order total is below the minimum order value of SAR100", ShadowToast.getTextOfLatestToast());
        assertTrue(shown().contains("Checkout"));
    }

    /** Unlimited stock (true, or no store data: the long maximum) caps no quantity; an entry that is no number is not taken. */
    @Test
    public void unlimitedStockCapsNoQuantity() throws Exception {
        // A server line whose quantity is stored under the key q is read with that quantity.
        JSONArray serverLines = new JSONArray("[{\"product\": {\"id\": 9, \"name\": \"Dates\"}, \"q\": 3}]");
        assertEquals(3, MItem.getCartItemsFromArray(serverLines).get(0).getQuantity());

        atPickup();
        openApp();
        // The line goes straight into the local database with Long.MAX_VALUE as its stock, which
        // is the unlimited case.
        AppDatabase.getAppDatabase(page).getCartItemDao().insertAll(Collections.singletonList(new CartItem(9, 9, 1, "",
                Long.MAX_VALUE, "Dates", "Dates 1 kg", new ArrayList<>(), "", "", 20.0, 0.0, "")));
        openCart();
        waitUntil(() -> !bindings(CartItemBinding.class).isEmpty());
        bindings(CartItemBinding.class).get(0).tvQuantity.performClick();
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        // A lone dot is not a number, so the positive button opens no further dialog and the
        // latest dialog is still the input dialog.
        find(EditText.class, input.getWindow().getDecorView()).setText(".");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(input, ShadowAlertDialog.getLatestAlertDialog());

        bindings(CartItemBinding.class).get(0).tvQuantity.performClick();
        input = ShadowAlertDialog.getLatestAlertDialog();
        find(EditText.class, input.getWindow().getDecorView()).setText("3");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // An entry of 3 gets the plain new-quantity confirmation with no stock message, because
        // the long maximum caps nothing.
        assertEquals("New quantity:\t3", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

}
