/*
 * Holds the values for one product detail row in an Epoxy list and pushes them into the row's data
 * binding. A controller fills the model by chaining the setters. Epoxy's diff then compares models
 * through equals and hashCode to decide whether a row must be rebound. On bind,
 * setDataBindingVariables copies the stored fields into the binding. The variant setter also
 * records a snapshot of quantity and wishlist mark, which is used only for comparison and is never
 * passed to the layout.
 */
package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.viewmodel.CartHandler;
import com.raltedor.platformapplication.viewmodel.ItemViewModel;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_product_detail layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class ProductDetailBindingModel_ extends DataBindingEpoxyModel {
    /**
     * Boxed, so it stays null until set; null goes to the binding as is and compares equal only to
     * another null.
     */
    private Boolean isWishlistEnabled;
    private Item item;
    private Item variant;
    /** The quantity and wishlist mark the item had when set: items change in place, and a change must rebind. */
    private String shownState;
    private ItemViewModel variantChange;
    private View.OnClickListener brandClick;
    private CartHandler addClick;
    private View.OnClickListener removeClick;
    private View.OnClickListener manualQuantityUpdateClick;
    private View.OnClickListener favoriteAddClick;
    private View.OnClickListener favoriteRemoveClick;

    public ProductDetailBindingModel_ isWishlistEnabled(Boolean isWishlistEnabled) {
        // Runs before each write so Epoxy can refuse a change to a model already added to a built
        // list; every setter in this class keeps that order.
        onMutation();
        this.isWishlistEnabled = isWishlistEnabled;
        return this;
    }

    public ProductDetailBindingModel_ item(Item item) {
        onMutation();
        this.item = item;
        return this;
    }

    public ProductDetailBindingModel_ variant(Item variant) {
        onMutation();
        this.variant = variant;
        // The snapshot is taken when the setter runs, not at bind time. For quantity 2 and
        // wishlisted true it is "2/true". If the same Item later reports quantity 3, the next
        // model holds "3/true", so equals fails and the row rebinds even when variant itself
        // compares equal. A null variant leaves the snapshot null. The item setter takes no
        // snapshot.
        this.shownState = variant == null ? null : variant.getQuantity() + "/" + variant.isWishlisted();
        return this;
    }

    public ProductDetailBindingModel_ variantChange(ItemViewModel variantChange) {
        onMutation();
        this.variantChange = variantChange;
        return this;
    }

    public ProductDetailBindingModel_ brandClick(View.OnClickListener brandClick) {
        onMutation();
        this.brandClick = brandClick;
        return this;
    }

    /**
     * Unlike the other click setters this takes a CartHandler, which the layout receives under
     * BR.addClick.
     */
    public ProductDetailBindingModel_ addClick(CartHandler addClick) {
        onMutation();
        this.addClick = addClick;
        return this;
    }

    public ProductDetailBindingModel_ removeClick(View.OnClickListener removeClick) {
        onMutation();
        this.removeClick = removeClick;
        return this;
    }

    public ProductDetailBindingModel_ manualQuantityUpdateClick(View.OnClickListener manualQuantityUpdateClick) {
        onMutation();
        this.manualQuantityUpdateClick = manualQuantityUpdateClick;
        return this;
    }

    public ProductDetailBindingModel_ favoriteAddClick(View.OnClickListener favoriteAddClick) {
        onMutation();
        this.favoriteAddClick = favoriteAddClick;
        return this;
    }

    public ProductDetailBindingModel_ favoriteRemoveClick(View.OnClickListener favoriteRemoveClick) {
        onMutation();
        this.favoriteRemoveClick = favoriteRemoveClick;
        return this;
    }

    @Override
    public ProductDetailBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public ProductDetailBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_product_detail;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false for an id the layout does not declare, and that result is
        // ignored. shownState is not bound because it exists only for comparison.
        binding.setVariable(BR.isWishlistEnabled, isWishlistEnabled);
        binding.setVariable(BR.item, item);
        binding.setVariable(BR.variant, variant);
        binding.setVariable(BR.variantChange, variantChange);
        binding.setVariable(BR.brandClick, brandClick);
        binding.setVariable(BR.addClick, addClick);
        binding.setVariable(BR.removeClick, removeClick);
        binding.setVariable(BR.manualQuantityUpdateClick, manualQuantityUpdateClick);
        binding.setVariable(BR.favoriteAddClick, favoriteAddClick);
        binding.setVariable(BR.favoriteRemoveClick, favoriteRemoveClick);
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test also turns away null. super.equals compares the base model state,
        // such as id and layout, before the fields below are checked.
        if (!(o instanceof ProductDetailBindingModel_) || !super.equals(o)) {
            return false;
        }
        ProductDetailBindingModel_ that = (ProductDetailBindingModel_) o;
        // variantChange is a view model, not a listener, yet it too is compared only by whether it
        // is null. Replacing it with another instance therefore does not by itself cause a rebind.
        return Objects.equals(isWishlistEnabled, that.isWishlistEnabled)
                && Objects.equals(item, that.item)
                && Objects.equals(variant, that.variant)
                && Objects.equals(shownState, that.shownState)
                && (variantChange == null) == (that.variantChange == null)
                && (brandClick == null) == (that.brandClick == null)
                && (addClick == null) == (that.addClick == null)
                && (removeClick == null) == (that.removeClick == null)
                && (manualQuantityUpdateClick == null) == (that.manualQuantityUpdateClick == null)
                && (favoriteAddClick == null) == (that.favoriteAddClick == null)
                && (favoriteRemoveClick == null) == (that.favoriteRemoveClick == null);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, with each presence-compared field reduced
        // to a boolean, so models that are equal always hash alike.
        return Objects.hash(super.hashCode(), isWishlistEnabled, item, variant, shownState,
                variantChange != null, brandClick != null, addClick != null, removeClick != null,
                manualQuantityUpdateClick != null, favoriteAddClick != null,
                favoriteRemoveClick != null);
    }
}
