/*
 * Holds the values for one search result row in an Epoxy list and binds them into its data-binding
 * layout. A controller chains the setters, and Epoxy's diff uses equals and hashCode to find rows
 * that need a rebind. On bind, every stored data field except the snapshot goes to the binding.
 * The selectedVariant setter records quantity and wishlist mark as a snapshot for comparison only.
 * An optional visibility listener receives Epoxy's visibility events for the row, ahead of the
 * base class handling.
 */
package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.platformapplication.viewmodel.ItemViewModel;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_search_item layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class SearchItemBindingModel_ extends DataBindingEpoxyModel {
    private Item item;
    private Item selectedVariant;
    /** The quantity and wishlist mark the item had when set: items change in place, and a change must rebind. */
    private String shownState;
    /**
     * Boxed Float, so it is null when unset; it is compared by value, so a changed scale makes the
     * row rebind.
     */
    private Float imageScale;
    private ItemViewModel variantChange;
    private View.OnClickListener brandClick;
    private View.OnClickListener addClick;
    private View.OnClickListener removeClick;
    private View.OnClickListener manualQuantityUpdateClick;
    private View.OnClickListener productClick;
    private OnModelVisibilityStateChangedListener<SearchItemBindingModel_, DataBindingHolder> visibilityChangedListener;

    public SearchItemBindingModel_ item(Item item) {
        // Runs before each write so Epoxy can refuse a change to a model already added to a built
        // list; every setter here, including the visibility one, does the same.
        onMutation();
        this.item = item;
        return this;
    }

    public SearchItemBindingModel_ selectedVariant(Item selectedVariant) {
        onMutation();
        this.selectedVariant = selectedVariant;
        // The snapshot is taken at set time. A variant with quantity 0, not wishlisted, gives
        // "0/false". After the same object is changed to quantity 1, a newly built model holds
        // "1/false", so the models differ and the row rebinds. A null variant leaves the snapshot
        // null.
        this.shownState = selectedVariant == null ? null : selectedVariant.getQuantity() + "/" + selectedVariant.isWishlisted();
        return this;
    }

    public SearchItemBindingModel_ imageScale(Float imageScale) {
        onMutation();
        this.imageScale = imageScale;
        return this;
    }

    public SearchItemBindingModel_ variantChange(ItemViewModel variantChange) {
        onMutation();
        this.variantChange = variantChange;
        return this;
    }

    public SearchItemBindingModel_ brandClick(View.OnClickListener brandClick) {
        onMutation();
        this.brandClick = brandClick;
        return this;
    }

    public SearchItemBindingModel_ addClick(View.OnClickListener addClick) {
        onMutation();
        this.addClick = addClick;
        return this;
    }

    public SearchItemBindingModel_ removeClick(View.OnClickListener removeClick) {
        onMutation();
        this.removeClick = removeClick;
        return this;
    }

    public SearchItemBindingModel_ manualQuantityUpdateClick(View.OnClickListener manualQuantityUpdateClick) {
        onMutation();
        this.manualQuantityUpdateClick = manualQuantityUpdateClick;
        return this;
    }

    public SearchItemBindingModel_ productClick(View.OnClickListener productClick) {
        onMutation();
        this.productClick = productClick;
        return this;
    }

    @Override
    public SearchItemBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public SearchItemBindingModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * This overload stores the listener, while the override below, with a different signature, is
     * what Epoxy calls. Storing it counts as a mutation, so it has to happen while the model is
     * still being built.
     */
    public SearchItemBindingModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchItemBindingModel_, DataBindingHolder> listener) {
        onMutation();
        this.visibilityChangedListener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
        // The listener is optional. When one is set, it receives this model, the holder and the
        // state before the base class handles the event.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        // Runs after the listener, and also when no listener is set, so the base handling is never
        // skipped.
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_search_item;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Neither shownState nor the visibility listener is bound. Each value goes to the layout
        // under its BR id, and the false result for an undeclared id is ignored.
        binding.setVariable(BR.item, item);
        binding.setVariable(BR.selectedVariant, selectedVariant);
        binding.setVariable(BR.imageScale, imageScale);
        binding.setVariable(BR.variantChange, variantChange);
        binding.setVariable(BR.brandClick, brandClick);
        binding.setVariable(BR.addClick, addClick);
        binding.setVariable(BR.removeClick, removeClick);
        binding.setVariable(BR.manualQuantityUpdateClick, manualQuantityUpdateClick);
        binding.setVariable(BR.productClick, productClick);
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test also turns away null; super.equals checks the base model state
        // first.
        if (!(o instanceof SearchItemBindingModel_) || !super.equals(o)) {
            return false;
        }
        SearchItemBindingModel_ that = (SearchItemBindingModel_) o;
        // variantChange and the visibility listener are compared by presence only, so swapping one
        // instance for another causes no rebind on its own.
        return Objects.equals(item, that.item)
                && Objects.equals(selectedVariant, that.selectedVariant)
                && Objects.equals(shownState, that.shownState)
                && Objects.equals(imageScale, that.imageScale)
                && (variantChange == null) == (that.variantChange == null)
                && (brandClick == null) == (that.brandClick == null)
                && (addClick == null) == (that.addClick == null)
                && (removeClick == null) == (that.removeClick == null)
                && (manualQuantityUpdateClick == null) == (that.manualQuantityUpdateClick == null)
                && (productClick == null) == (that.productClick == null)
                && (visibilityChangedListener == null) == (that.visibilityChangedListener == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals field for field, with presence-only fields hashed as booleans, so equal
        // models hash alike.
        return Objects.hash(super.hashCode(), item, selectedVariant, shownState, imageScale,
                variantChange != null, brandClick != null, addClick != null, removeClick != null,
                manualQuantityUpdateClick != null, productClick != null,
                visibilityChangedListener != null);
    }
}
