/*
 * Fills the inherited fields of TmCartItemModel through chained setters, then tells Epoxy by
 * equals and hashCode whether a rebuilt model differs from the one already bound. Each setter
 * first calls onMutation, which lets Epoxy reject a change once the model is in a controller, and
 * only then writes the field. So all setters must run before the model is added.
 */
package com.raltedor.platformapplication.epoxy;

import com.raltedor.platformapplication.features.cart.data.CartWithSubstitution;
import com.raltedor.platformapplication.features.cart.viewmodel.CartPageViewModel;
import com.raltedor.platformapplication.state.CartItemState;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of TmCartItemModel on the tm_cart_item_cell layout, written by hand in the shape
 * Epoxy's processor gives a model class (no processor runs here): a setter for each attribute the
 * cart sets. Listeners count in equals/hashCode only by being set, as a new lambda comes with every
 * build.
 */
public class TmCartItemModel_ extends TmCartItemModel {

    public TmCartItemModel_ viewModel(CartPageViewModel viewModel) {
        onMutation();
        this.viewModel = viewModel;
        return this;
    }

    public TmCartItemModel_ cartWithSubstitution(CartWithSubstitution cartWithSubstitution) {
        onMutation();
        this.cartWithSubstitution = cartWithSubstitution;
        return this;
    }

    public TmCartItemModel_ discount(int discount) {
        onMutation();
        this.discount = discount;
        return this;
    }

    public TmCartItemModel_ allowSubstitution(boolean allowSubstitution) {
        onMutation();
        this.allowSubstitution = allowSubstitution;
        return this;
    }

    public TmCartItemModel_ doneClickListener(CartItemState doneClickListener) {
        onMutation();
        this.doneClickListener = doneClickListener;
        return this;
    }

    public TmCartItemModel_ onClickListener(EpoxyCallbacks.SubstitutionCallbacks onClickListener) {
        onMutation();
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * Overridden only to return this type, so id can sit in the same chain as the attribute
     * setters.
     */
    @Override
    public TmCartItemModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.tm_cart_item_cell;
    }

    @Override
    public boolean equals(Object o) {
        // The super call brings in the fields Epoxy itself compares, such as the id. A model of
        // any other class is never equal.
        if (!(o instanceof TmCartItemModel_) || !super.equals(o)) {
            return false;
        }
        TmCartItemModel_ that = (TmCartItemModel_) o;
        // Data fields are compared by value, but the two listeners only by being null or not. So a
        // model whose listener alone was replaced counts as unchanged.
        return Objects.equals(cartWithSubstitution, that.cartWithSubstitution)
                && Objects.equals(viewModel, that.viewModel)
                && discount == that.discount
                && allowSubstitution == that.allowSubstitution
                && Objects.equals(showSubstitution, that.showSubstitution)
                && (doneClickListener == null) == (that.doneClickListener == null)
                && (onClickListener == null) == (that.onClickListener == null);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals, with each listener reduced to a set/unset flag, so
        // equal models always hash alike.
        return Objects.hash(super.hashCode(), cartWithSubstitution, viewModel, discount, allowSubstitution,
                showSubstitution, doneClickListener != null, onClickListener != null);
    }
}
