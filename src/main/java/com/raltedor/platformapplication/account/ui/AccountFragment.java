/*
 * Shows the account screen: a three-column grid of menu items built from
 * AccountViewModel.menuItems, the current customer bound into the layout, and popups for wallet
 * balance and language choice. onCreateView inflates the binding, then onActivityCreated gets the
 * view model from the injected factory, loads the account and starts observers tied to the view
 * lifecycle. A menu click reaches menuItemListener with a tag. Depending on the tag, the listener
 * swaps in another fragment, opens a popup, or asks the view model for work whose result comes
 * back through walletBalanceResult. showLoading and dismissLoading share the loadingDialog field.
 */
package com.raltedor.platformapplication.account.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.raltedor.platformapplication.AccountMenuItemBindingModel_;
import com.raltedor.platformapplication.databinding.AccountBinding;
import com.raltedor.platformapplication.features.contactus.ui.ContactUsModule;
import com.raltedor.platformapplication.features.dynamicpage.ui.DynamicPageFragment;
import com.raltedor.platformapplication.features.dynamicpage.ui.ProductListingFragment;
import com.raltedor.platformapplication.model.AccountMenuItem;
import com.raltedor.platformapplication.customer.viewmodel.AccountViewModel;
import com.raltedor.platformapplication.address.ui.ChangeDeliveryAddressFragment;
import com.raltedor.platformapplication.order.ui.OrderListingFragment;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import javax.inject.Inject;

public class AccountFragment extends BaseFragment {
    @Inject
    ViewModelProvider viewModelFactory;
    @Inject
    ViewBindings textHelper;
    @Inject
    DialogHelper dialogHelper;

    private AccountViewModel viewModel;
    private AccountBinding binding;
    private ProgressDialog loadingDialog;

    /**
     * Switches on the tag string, and a tag matching no case does nothing. Cases that open a
     * fragment first adjust the action bar or bottom navigation, then push the fragment with a
     * back-stack entry.
     */
    private MenuItemSelectListener menuItemListener = (tag) -> {
        switch (tag) {
            case "ADDRESS":
                setActionBar(true, true);
                replaceFragment(ChangeDeliveryAddressFragment.newInstance(), "changeDeliveryAddress", true);
                break;
            case "MY_ORDERS":
                showBackAndHideBottomNav(true);
                replaceFragment(OrderListingFragment.newInstance(), "orders", true);
                break;
            case "MY_WALLET":
                // Shows nothing here. The balance arrives through the walletBalanceResult
                // observer, which drives the loading dialog and the popup.
                viewModel.requestWalletBalance();
                break;
            case "TAMIMI_REWARDS":
                dialogHelper.showRewards(context);
                break;
            case "MY_PRODUCTS":
                showBackAndHideBottomNav(true);
                replaceFragment(ProductListingFragment.newMyProductsInstance(true),
                        "productListing", true);
                break;
            case "CONTACT_US":
                showBackAndHideBottomNav(true);
                replaceFragment(ContactUsModule.newInstance(), "contactUs", true);
                break;
            case "PASSWORD":
                showBackAndHideBottomNav(true);
                replaceFragment(ChangePasswordFragment.newInstance(), "changePassword", true);
                break;
            case "LANGUAGE":
                showLanguagePopup();
                break;
            case "LOG_OUT":
                // Clears the account first, then restores drawer and bottom navigation and starts
                // a fresh fragment stack on the home page.
                viewModel.clearAccount();
                showDrawerAndBottomNav(1, true);
                startNewFragmentStack(DynamicPageFragment.newInstance("home", singlePageActivity), "home");
                break;
        }
    };

    /**
     * Closes only the dialog that showLoading stored last. Before any LOADING status the field is
     * null and nothing happens.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    private void showLanguagePopup() {
        // With a null parent the layout's root params are not applied. The PopupWindow sizes it
        // WRAP_CONTENT both ways, and its last argument makes it focusable.
        View popupView = getLayoutInflater().inflate(R.layout.language_popup, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(binding.container, Gravity.CENTER, 0, 0);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Comes after showAtLocation because the dimming edits the popup's own window, which
        // exists only once it is shown.
        dimBackground(popupWindow);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Both language choices use the same order: store the language, close the popup, clear the
        // child back stack, then ask dialogHelper to restart the activity.
        popupView.findViewById(R.id.tv_select_eng).setOnClickListener(view -> {
            viewModel.setLanguage(Language.en);
            popupWindow.dismiss();
            // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE. With a null name, this pops
            // every entry on the child back stack.
            if (getChildFragmentManager() != null)
                getChildFragmentManager().popBackStack(null, 1);
            dialogHelper.restartActivity(context);
        });

        popupView.findViewById(R.id.tv_select_arab).setOnClickListener(view -> {
            viewModel.setLanguage(Language.ar);
            popupWindow.dismiss();
            if (getChildFragmentManager() != null)
                getChildFragmentManager().popBackStack(null, 1);
            dialogHelper.restartActivity(context);
        });
    }

    /**
     * Dims what lies behind the popup by setting FLAG_DIM_BEHIND with a dim amount of 0.3 on the
     * popup window's own layout params, then re-applying them through the WindowManager. The cast
     * to WindowManager.LayoutParams holds because the content's root view is the attached popup
     * window.
     */
    private static void dimBackground(final PopupWindow popupWindow) {
        View container = popupWindow.getContentView().getRootView();
        Context context = popupWindow.getContentView().getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.3f;
        wm.updateViewLayout(container, p);

    }

    /**
     * viewModel.setLanguage receives the constant, and getCode returns its code string, "ar" or
     * "en".
     */
    public enum Language {
        ar("ar"),en("en");
        String code;

        Language(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    private void showLoading() {
        loadingDialog = dialogHelper.createProgressDialog(context,
                ResourceUtils.getString(context, R.string.loading));
        loadingDialog.show();
    }

    public interface MenuItemSelectListener {
        void onSelect(String Tag);
    }

    private void showWalletBalancePopup(String amount) {
        View popupView = getLayoutInflater().inflate(R.layout.wallet_balance_popup, null);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(binding.container, Gravity.CENTER, 0, 0);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dimBackground(popupWindow);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        TextView tvAmount = popupView.findViewById(R.id.tv_wallet_balance);
        // Double.valueOf parses the text, so "12.5" becomes 12.5 before setPriceText formats it.
        // Null or non-numeric text throws here.
        textHelper.setPriceText(tvAmount,Double.valueOf(amount));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the injected factory, so member injection must have run before this callback.
        viewModel = viewModelFactory.get(AccountViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel.loadAccount();
        // Binds viewModel.customer.getValue() once up front. Later changes reach the binding through the
        // observer below.
        binding.setCustomer(viewModel.customer.getValue());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerView.setHasFixedSize(true);
        // Models are rebuilt from viewModel.menuItems on each build. Each item's tag becomes its
        // model id.
        binding.recyclerView.buildModelsWith(controller -> {
            for (AccountMenuItem menuItem : viewModel.menuItems) {
                new AccountMenuItemBindingModel_()
                        .id(menuItem.getTag())
                        .menuItem(menuItem)
                        .itemClick(menuItemListener)
                        .addTo(controller);
            }
        });

        // The view lifecycle owner removes this observer when the view is destroyed.
        viewModel.customer.observe(getViewLifecycleOwner(), customer -> {
            binding.setCustomer(customer);
        });

        // LOADING opens the dialog. SUCCESS and ERROR both close it first, then show either the
        // balance popup or the error message.
        viewModel.walletBalanceResult.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case SUCCESS:
                    dismissLoading();
                    showWalletBalancePopup(response.data);
                    break;

                case ERROR:
                    dismissLoading();
                    dialogHelper.showMessage(context, response.e.getMessage());
                    break;

                case LOADING:
                    showLoading();
                    break;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before onActivityCreated, which reads binding at once. attachToParent is false
        // because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_account, container, false);
        return binding.getRoot();
    }
}
