/*
 * Shows the account page: a profile header fed by UserViewModel and a three-tab area. The tabs are
 * orders, addresses and password, and each has its own child fragment. All three child fragments
 * are loaded at once into separate frames, and switching tabs only toggles which frame is visible.
 * The selected tab position lives in the view model's selectedTab. A tab click writes it, and the
 * observer then shows the frame and selects the tab. Because the position is kept in the view
 * model, the chosen tab can outlast view recreation for as long as the view model does.
 */
package com.raltedor.platformapplication.account.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.customer.viewmodel.UserViewModel;
import com.raltedor.platformapplication.databinding.ProfileBinding;
import com.raltedor.platformapplication.order.ui.OrderListingFragment;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.platformapplication.address.ui.ChangeDeliveryAddressFragment;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.towncart.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class MyAccountFragment extends BaseFragment {
    ViewModelProvider viewModelProvider;
    private ProfileBinding binding;
    private UserViewModel viewModel;
    /**
     * The icon order must match the order of tab positions used by showTabContent: 0 orders, 1
     * address, 2 password.
     */
    private int[] tabIcons = {R.drawable.ic_my_orders, R.drawable.ic_address, R.drawable.ic_password};

    /**
     * All three loaders replace the contents of their frame in the child fragment manager. Calling
     * one again swaps in a fresh child rather than stacking a second one.
     */
    private void loadAddressesFragment() {
        ChangeDeliveryAddressFragment fragment = ChangeDeliveryAddressFragment.newInstance();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.addresses_frame, fragment);
        // commitAllowingStateLoss lets the commit go ahead even if the host state has already been
        // saved. In that case the transaction may not be restored after recreation.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void loadOrdersFragment() {
        OrderListingFragment fragment = OrderListingFragment.newInstance();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.orders_frame, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void loadPasswordFragment() {
        ChangePasswordFragment fragment = ChangePasswordFragment.newInstance();
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.password_frame, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Instantiates a new my account fragment.
     *
     * @return my account fragment
     */
    public static MyAccountFragment newInstance() {
        return new MyAccountFragment();
    }

    private void loadProfileImage(Customer customer) {
        // The same account drawable is shown while the image loads and when loading fails,
        // including when the URL cannot be loaded.
        Glide.with(this).load(customer.getImageUrl()).apply(new RequestOptions().placeholder(R.drawable.ic_account)
                .error(R.drawable.ic_account)).into(binding.profileImage);
    }

    /**
     * Tabs are added in the fixed order 0, 1, 2. getTabAt in the selectedTab observer relies on
     * these positions existing.
     */
    private void addTabs() {
        binding.tabLayout.addTab(binding.tabLayout.newTab()
                .setText(ResourceUtils.getString(context, R.string.my_orders))
                .setIcon(tabIcons[0]));
        binding.tabLayout.addTab(binding.tabLayout.newTab()
                .setText(ResourceUtils.getString(context, R.string.address))
                .setIcon(tabIcons[1]));
        binding.tabLayout.addTab(binding.tabLayout.newTab()
                .setText(ResourceUtils.getString(context, R.string.password))
                .setIcon(tabIcons[2]));
    }

    /**
     * All three children load up front, so switching tabs keeps each child's state instead of
     * rebuilding it.
     */
    private void setupTabs() {
        loadOrdersFragment();
        loadAddressesFragment();
        loadPasswordFragment();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab click only writes the position into the view model. The selectedTab callback
                // then shows the matching frame and selects the tab.
                viewModel.setSelectedTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //Not using
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //Not using
            }
        });
        // bringToFront raises the tab layout above its siblings in drawing order, which keeps it
        // visible over the content frames.
        binding.tabLayout.bringToFront();
        // The content is shown directly from the current value because the observer may not have
        // delivered yet. The value must be non-null here, since the switch unboxes it.
        showTabContent(viewModel.selectedTab.getValue());
    }

    private void showAddressContent() {
        binding.ordersFrame.setVisibility(View.GONE);
        binding.addressesFrame.setVisibility(View.VISIBLE);
        binding.passwordFrame.setVisibility(View.GONE);
    }

    private void showOrdersContent() {
        binding.ordersFrame.setVisibility(View.VISIBLE);
        binding.addressesFrame.setVisibility(View.GONE);
        binding.passwordFrame.setVisibility(View.GONE);
    }

    private void showPasswordContent() {
        binding.ordersFrame.setVisibility(View.GONE);
        binding.addressesFrame.setVisibility(View.GONE);
        binding.passwordFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Each branch shows exactly one of the three frames. For example, position 1 hides orders and
     * password and shows addresses. Any other value leaves visibility unchanged.
     */
    private void showTabContent(Integer tabPositionToDisplay) {
        switch (tabPositionToDisplay) {
            case 0:
                showOrdersContent();
                break;
            case 1:
                showAddressContent();
                break;
            case 2:
                showPasswordContent();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = viewModelProvider.get(UserViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Each customer emission rebinds the header and reloads the image, so the header always
        // reflects the latest customer.
        viewModel.customer.observe(getViewLifecycleOwner(), customer -> {
            binding.setCustomer(customer);
            loadProfileImage(customer);

        });
        // A tab click already selects the tab, so select() here hits an already-selected tab.
        // TabLayout then calls onTabReselected, which does nothing, so there is no loop back into
        // the view model.
        viewModel.selectedTab.observe(getViewLifecycleOwner(),
                integer -> {
                    showTabContent(integer);
                    // getTabAt returns null for positions outside 0 to 2. The view model must only
                    // emit valid positions.
                    binding.tabLayout.getTabAt(integer).select();
                });
        // The tabs are created before setupTabs reads the selected value. LiveData delivers to
        // this observer only once the view is started, which is after this method returns, so the
        // tabs exist by then.
        addTabs();
        setupTabs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_my_account, container, false);
        return binding.getRoot();

    }
}
