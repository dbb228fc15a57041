package com.raltedor.platformapplication;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.platformapplication.model.AccountMenuItem;
import com.raltedor.towncart.R;

import java.util.Objects;

/**
 * Epoxy model of the view_holder_account_menu_item layout, written by hand in the shape that
 * Epoxy's data-binding processor gives (no processor runs here). Each setter stores a layout
 * variable, bound under its BR id. Listeners count in equals/hashCode only by being set,
 * as a new lambda comes with every build.
 */
public class AccountMenuItemBindingModel_ extends DataBindingEpoxyModel {
    private AccountMenuItem menuItem;
    private AccountFragment.MenuItemSelectListener itemClick;

    public AccountMenuItemBindingModel_ menuItem(AccountMenuItem menuItem) {
        onMutation();
        this.menuItem = menuItem;
        return this;
    }

    public AccountMenuItemBindingModel_ itemClick(AccountFragment.MenuItemSelectListener itemClick) {
        onMutation();
        this.itemClick = itemClick;
        return this;
    }

    @Override
    public AccountMenuItemBindingModel_ id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_account_menu_item;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        binding.setVariable(BR.menuItem, menuItem);
        binding.setVariable(BR.itemClick, itemClick);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AccountMenuItemBindingModel_) || !super.equals(o)) {
            return false;
        }
        AccountMenuItemBindingModel_ that = (AccountMenuItemBindingModel_) o;
        return Objects.equals(menuItem, that.menuItem)
                && (itemClick == null) == (that.itemClick == null);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), menuItem, itemClick != null);
    }
}
