/*
 * One wishlist row for an Epoxy list: a builder chains the setters, each of which calls onMutation
 * before storing its value so Epoxy can catch a change made after the model was added. When Epoxy
 * binds the row it calls setDataBindingVariables, which hands all six values to the generated
 * binding of view_holder_wishlist_item_cell. Epoxy's diffing uses equals and hashCode to decide
 * whether a row with the same id must be bound again.
 */
package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.features.wishlist.viewmodel.WishListPageViewModel;
import com.raltedor.platformapplication.repository.db.room.entity.WishListItem;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_wishlist_item_cell layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class WishlistItemCellBindingModel_ extends DataBindingEpoxyModel {
    /**
     * Compared through WishListItem's own equals, so a new instance that is equal to the old one
     * does not cause a rebind.
     */
    private WishListItem wishListItem;
    /**
     * Passed to the layout as is and compared with equals.
     */
    private WishListPageViewModel vm;
    private View.OnClickListener addClick;
    private View.OnClickListener removeClick;
    private View.OnClickListener deleteItem;
    private View.OnClickListener addToCartClick;

    /**
     * onMutation has to come before the assignment so a change to a model already in use is
     * reported, not silently applied.
     */
    public WishlistItemCellBindingModel_ wishListItem(WishListItem wishListItem) {
        onMutation();
        this.wishListItem = wishListItem;
        return this;
    }

    public WishlistItemCellBindingModel_ vm(WishListPageViewModel vm) {
        onMutation();
        this.vm = vm;
        return this;
    }

    public WishlistItemCellBindingModel_ addClick(View.OnClickListener addClick) {
        onMutation();
        this.addClick = addClick;
        return this;
    }

    public WishlistItemCellBindingModel_ removeClick(View.OnClickListener removeClick) {
        onMutation();
        this.removeClick = removeClick;
        return this;
    }

    public WishlistItemCellBindingModel_ deleteItem(View.OnClickListener deleteItem) {
        onMutation();
        this.deleteItem = deleteItem;
        return this;
    }

    public WishlistItemCellBindingModel_ addToCartClick(View.OnClickListener addToCartClick) {
        onMutation();
        this.addToCartClick = addToCartClick;
        return this;
    }

    /**
     * Overridden only to return this subtype, so a chain such as id(...).wishListItem(...) keeps
     * compiling.
     */
    @Override
    public WishlistItemCellBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_wishlist_item_cell;
    }

    /**
     * Runs on each bind and sets every variable, including nulls, so a recycled view holds nothing
     * from the row it showed before.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.wishListItem, wishListItem);
        binding.setVariable(BR.vm, vm);
        binding.setVariable(BR.addClick, addClick);
        binding.setVariable(BR.removeClick, removeClick);
        binding.setVariable(BR.deleteItem, deleteItem);
        binding.setVariable(BR.addToCartClick, addToCartClick);
    }

    @Override
    public boolean equals(Object o) {
        // super.equals covers Epoxy's own fields such as the id, so rows with different ids are
        // never equal.
        if (!(o instanceof WishlistItemCellBindingModel_) || !super.equals(o)) {
            return false;
        }
        WishlistItemCellBindingModel_ that = (WishlistItemCellBindingModel_) o;
        // A listener is compared only by being null or not, so two builds with fresh lambdas are
        // equal and the view keeps the listener from its last bind unless another compared value
        // changes.
        return Objects.equals(wishListItem, that.wishListItem)
                && Objects.equals(vm, that.vm)
                && (addClick == null) == (that.addClick == null)
                && (removeClick == null) == (that.removeClick == null)
                && (deleteItem == null) == (that.deleteItem == null)
                && (addToCartClick == null) == (that.addToCartClick == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals, listeners hashed as booleans, so equal models always give equal hashes.
        return Objects.hash(super.hashCode(), wishListItem, vm, addClick != null,
                removeClick != null, deleteItem != null, addToCartClick != null);
    }
}
