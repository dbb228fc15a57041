package com.raltedor.platformapplication;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.features.hyperpay.data.Card;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_card layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class CardBindingModel_ extends DataBindingEpoxyModel {
    private Card card;
    private View.OnClickListener cardClick;

    public CardBindingModel_ card(Card card) {
        onMutation();
        this.card = card;
        return this;
    }

    public CardBindingModel_ cardClick(View.OnClickListener cardClick) {
        onMutation();
        this.cardClick = cardClick;
        return this;
    }

    @Override
    public CardBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_card;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.card, card);
        binding.setVariable(BR.cardClick, cardClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CardBindingModel_) || !super.equals(o)) {
            return false;
        }
        CardBindingModel_ that = (CardBindingModel_) o;
        return Objects.equals(card, that.card)
                && (cardClick == null) == (that.cardClick == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), card, cardClick != null);
    }
}
