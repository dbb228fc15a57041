/*
 * Runs the cart with the tmFlavour switch on. In this mode a cart line carries a plus image and a
 * quantity field that also holds a note, and substitutes are shown when the substitution switch is
 * on. The test raises one line to two units, writes a note, turns substitution on, picks the first
 * substitute and checks the preferred flags on the server. It then leaves the cart and reopens it
 * to see that the switch, the choice and the note are still there.
 */
package com.raltedor.platformapplication.epoxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.raltedor.platformapplication.ShopperTest;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.databinding.CartItemBinding2;
import com.raltedor.platformapplication.databinding.FragmentCartBinding;
import com.raltedor.platformapplication.databinding.ViewHolderSubstitutionCellBinding;
import com.raltedor.towncart.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** TM: with substitution allowed, each cart line offers its substitutes, and the one picked is kept on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SubstitutionTest extends ShopperTest {

    /**
     * tmFlavour is a static flag, so it is reset after each test; if it were left true, it would
     * carry into later tests run in the same process.
     */
    @After
    public void backToSme() {
        AppConfig.tmFlavour = false;
    }

    @Test
    public void allowSubstitutionThenPickOne() throws Exception {
        AppConfig.tmFlavour = true;
        signInAtPickup();
        openApp();
        addToCart("Acme Milk 1 L", 1);
        openCart();
        waitUntil(() -> shown().contains("Acme Milk 1 L"));
        assertFalse(shown().contains("Acme Curd 400 g"));
        CartItemBinding2 row = bindings(CartItemBinding2.class).get(0);
        // The plus button shows the placeholder add icon.
        assertEquals(R.drawable.ic_add_placeholder, shadowOf(row.mImagePlus.getDrawable()).getCreatedFromResId());
        row.mImagePlus.performClick();
        waitUntil(() -> "2".contentEquals(bindings(CartItemBinding2.class).get(0).mSubtotal.getText()));
        assertEquals(2, api.getCartItems().get(0).getQuantity());
        // The row is looked up again after the change, so the note is written into the row that is
        // bound now.
        row = bindings(CartItemBinding2.class).get(0);
        // The text is written into mQuantity and committed with the Done action; it comes back
        // later as the line's note.
        row.mQuantity.setText("any salted butter");
        row.mQuantity.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();

        bindings(FragmentCartBinding.class).get(0).substitutionSwitch.performClick();
        waitUntil(() -> shown().contains("Acme Curd 400 g") && shown().contains("Green Valley Butter 500 g"));
        bindings(ViewHolderSubstitutionCellBinding.class).get(0).getRoot().performClick();
        waitUntil(() -> bindings(ViewHolderSubstitutionCellBinding.class).get(0).checkBox.isChecked());
        // Only the first of product 102's substitutes is marked preferred on the server.
        assertTrue(api.getSubstitutes(102).get(0).isPreferred);
        assertFalse(api.getSubstitutes(102).get(1).isPreferred);

        // back in the cart later: substitution is on for the choice the shop holds, and the note is kept
        find(BottomNavigationView.class, page.getWindow().getDecorView()).setSelectedItemId(R.id.home);
        idle();
        openCart();
        waitUntil(() -> shown().contains("Acme Curd 400 g") && shown().contains("any salted butter"));
        assertTrue(bindings(FragmentCartBinding.class).get(0).substitutionSwitch.isChecked());
        bindings(FragmentCartBinding.class).get(0).substitutionSwitch.performClick();
        waitUntil(() -> !shown().contains("Acme Curd 400 g"));
    }
}
