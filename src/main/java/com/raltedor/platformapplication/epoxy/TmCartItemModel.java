/*
 * Binds one cart row together with a nested carousel of substitute items for it. The caller sets
 * the public fields before binding. setDataBindingVariables then pushes them into the layout's
 * binding and, on every bind, rebuilds the carousel's models from the cart entry's substitution
 * list.
 */
package com.raltedor.platformapplication.epoxy;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.SubstitutionCellBindingModel_;
import com.raltedor.platformapplication.features.cart.data.CartWithSubstitution;
import com.raltedor.platformapplication.features.cart.data.ItemSubstitute;
import com.raltedor.platformapplication.features.cart.viewmodel.CartPageViewModel;
import com.raltedor.platformapplication.state.CartItemState;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.List;

public abstract class TmCartItemModel extends DataBindingEpoxyModel {
    /**
     * Must be non-null at bind time; both the cart item and its substitution list are read from
     * it.
     */
    public CartWithSubstitution cartWithSubstitution;
    public CartItemState doneClickListener;
    public CartPageViewModel viewModel;
    public int discount;
    /**
     * Handed to every substitution cell, so a tap on any substitute reaches this one listener.
     */
    public EpoxyCallbacks.SubstitutionCallbacks onClickListener;
    public boolean allowSubstitution = false;
    public Boolean showSubstitution = false;
    private Carousel carouselView;

    @Override
    @SuppressWarnings("ConstantConditions")
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // the numbers are the generated data binding variable ids
        binding.setVariable(25, cartWithSubstitution.getCartItem());
        binding.setVariable(46, doneClickListener);
        binding.setVariable(125, viewModel);
        binding.setVariable(44, discount);
        binding.setVariable(112, showSubstitution);
            binding.setVariable(11, allowSubstitution);
        carouselView = binding.getRoot().findViewById(R.id.carousel_substitutions);
        // 2.3 shows two full cells and part of a third.
        carouselView.setNumViewsToShowOnScreen(2.3f);

        List<SubstitutionCellBindingModel_> substitutions = new ArrayList<>();
        // Each id joins the prefix, the substitute id and the cart item id as a string. For
        // example, substitute 7 under cart item 12 gives substitution_item_712, so the same
        // substitute listed under different cart items gets a different id.
        for (ItemSubstitute substitute : cartWithSubstitution.getSubstitutionList()) {
            substitutions.add(
                    new SubstitutionCellBindingModel_().id("substitution_item_" + substitute.id + cartWithSubstitution.getCartItem().getItemId())
                            .onClickListener(onClickListener)
                            .item(substitute));
        }
        // Hidden when there is nothing to offer or substitution is not allowed; the models are set
        // either way.
        if (cartWithSubstitution.getSubstitutionList().isEmpty() || !allowSubstitution) {
            carouselView.setVisibility(View.GONE);
        } else {
            carouselView.setVisibility(View.VISIBLE);
        }
            carouselView.setModels(substitutions);
    }
}
