/*
 * Describes one Epoxy cart row. Chained setters collect the config, the cart view-model, the cart
 * item, the hosting fragment, a discount value and two favourite listeners, and
 * setDataBindingVariables hands all seven to the layout's binding each time Epoxy binds. equals
 * and hashCode decide whether Epoxy rebinds: the five data fields are compared with
 * Objects.equals, and the two listeners only by whether they are set. Every setter calls
 * onMutation before writing, so values belong on the model before it is added to a controller.
 */
package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.di.cart.fragment.CartFragment;
import com.raltedor.platformapplication.features.cart.viewmodel.CartPageViewModel;
import com.raltedor.platformapplication.repository.db.room.entity.CartItem;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_cart_item_cell layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class CartItemCellBindingModel_ extends DataBindingEpoxyModel {
    private Config config;
    private CartPageViewModel vm;
    private CartItem cartItem;
    private CartFragment cartPage;
    /**
     * Boxed so that null can reach the layout. Objects.equals compares the value, so two
     * separately boxed 150s count as equal, while 150 and null do not.
     */
    private Integer discountVal;
    private View.OnClickListener favoriteAddClick;
    private View.OnClickListener favoriteRemoveClick;

    public CartItemCellBindingModel_ config(Config config) {
        onMutation();
        this.config = config;
        return this;
    }

    public CartItemCellBindingModel_ vm(CartPageViewModel vm) {
        onMutation();
        this.vm = vm;
        return this;
    }

    public CartItemCellBindingModel_ cartItem(CartItem cartItem) {
        onMutation();
        this.cartItem = cartItem;
        return this;
    }

    public CartItemCellBindingModel_ cartPage(CartFragment cartPage) {
        onMutation();
        this.cartPage = cartPage;
        return this;
    }

    public CartItemCellBindingModel_ discountVal(Integer discountVal) {
        onMutation();
        this.discountVal = discountVal;
        return this;
    }

    public CartItemCellBindingModel_ favoriteAddClick(View.OnClickListener favoriteAddClick) {
        onMutation();
        this.favoriteAddClick = favoriteAddClick;
        return this;
    }

    public CartItemCellBindingModel_ favoriteRemoveClick(View.OnClickListener favoriteRemoveClick) {
        onMutation();
        this.favoriteRemoveClick = favoriteRemoveClick;
        return this;
    }

    @Override
    public CartItemCellBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_cart_item_cell;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // These seven variables are set on every bind, nulls included, so a recycled view does not
        // keep any of them from the row it showed before.
        binding.setVariable(BR.config, config);
        binding.setVariable(BR.vm, vm);
        binding.setVariable(BR.cartItem, cartItem);
        binding.setVariable(BR.cartPage, cartPage);
        binding.setVariable(BR.discountVal, discountVal);
        binding.setVariable(BR.favoriteAddClick, favoriteAddClick);
        binding.setVariable(BR.favoriteRemoveClick, favoriteRemoveClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CartItemCellBindingModel_) || !super.equals(o)) {
            return false;
        }
        CartItemCellBindingModel_ that = (CartItemCellBindingModel_) o;
        // Example: rebuilding with the same cart item, discount and view-model but new favourite
        // lambdas gives equal models and no rebind. Clearing favoriteRemoveClick to null makes the
        // models unequal.
        return Objects.equals(config, that.config)
                && Objects.equals(vm, that.vm)
                && Objects.equals(cartItem, that.cartItem)
                && Objects.equals(cartPage, that.cartPage)
                && Objects.equals(discountVal, that.discountVal)
                && (favoriteAddClick == null) == (that.favoriteAddClick == null)
                && (favoriteRemoveClick == null) == (that.favoriteRemoveClick == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field, hashing listener nullness instead of the listeners, so
        // equal models keep equal hashes.
        return Objects.hash(super.hashCode(), config, vm, cartItem, cartPage, discountVal,
                favoriteAddClick != null, favoriteRemoveClick != null);
    }
}
