package com.raltedor.platformapplication.epoxy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltedor.platformapplication.ShopperTest;
import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.databinding.FragmentCartBinding;
import com.raltedor.platformapplication.databinding.ProductDetailBinding2;
import com.raltedor.platformapplication.databinding.ViewHolderSubstitutionCellBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J19 (TM): with substitution allowed, each cart line offers its substitutes, and the one picked is kept on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SubstitutionTest extends ShopperTest {

    @After
    public void backToSme() {
        AppConfig.tmFlavour = false;
    }

    @Test
    public void allowSubstitutionThenPickOne() throws Exception {
        AppConfig.tmFlavour = true;
        signInAtPickup();
        openApp();
        cell("Acme Milk 1 L").mboundView2.performClick();
        idle();
        openCart();
        waitUntil(() -> shown().contains("Acme Milk 1 L"));
        assertFalse(shown().contains("Acme Curd 400 g"));

        bindings(FragmentCartBinding.class).get(0).substitutionSwitch.performClick();
        waitUntil(() -> shown().contains("Acme Curd 400 g") && shown().contains("Green Valley Butter 500 g"));
        bindings(ViewHolderSubstitutionCellBinding.class).get(0).getRoot().performClick();
        idle();
        assertTrue(api.getSubstitutes(102).get(0).isPreferred);
        assertFalse(api.getSubstitutes(102).get(1).isPreferred);

        bindings(FragmentCartBinding.class).get(0).substitutionSwitch.performClick();
        waitUntil(() -> !shown().contains("Acme Curd 400 g"));
    }
}
