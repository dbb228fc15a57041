/*
 * Shows the user's orders in an Epoxy-driven list and turns each order's popup-menu choice into a
 * view model request. onCreateView inflates the binding. onActivityCreated then needs both that
 * binding and the injected factory: it obtains the view model, wires the list's model builder and
 * observes five LiveData streams. Each stream maps LOADING, SUCCESS and ERROR to a progress
 * dialog, navigation or an error message. Rescheduling runs in three steps: the menu stores the
 * order's reference number and fetches delivery days, success opens RescheduleDialog, and the
 * dialog's confirm calls back onTimeSelected, which sends that stored number with the chosen slot.
 */
package com.raltedor.platformapplication.order.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.epoxy.EpoxyModel;
import com.raltedor.platformapplication.databinding.FragmentOrdersBinding;
import com.raltedor.platformapplication.epoxy.EpoxyCallbacks;
import com.raltedor.platformapplication.epoxy.EpoxySectionBuilder;
import com.raltedor.platformapplication.features.checkout.data.DeliveryDay;
import com.raltedor.platformapplication.features.checkout.data.DeliveryTime;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.order.viewmodel.OrderListingViewModel;
import com.raltedor.platformapplication.di.cart.fragment.CartFragment;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import java.util.List;

public class OrderListingFragment extends BaseFragment implements
        EpoxyCallbacks.OrderCallbacks, RescheduleDialog.DeliveryTimeListener {
    /**
     * Set by OrderListingFragment_MembersInjector, which writes the field directly, so it must be
     * filled before onActivityCreated reads it.
     */
    ViewModelProvider viewModelFactory;
    DialogHelper dialogHelper;

    private OrderListingViewModel viewModel;
    private FragmentOrdersBinding binding;
    private RescheduleDialog rescheduleDialog;
    /**
     * Each request kind keeps its own progress dialog, so a SUCCESS or ERROR dismisses only the
     * dialog that its own LOADING opened.
     */
    private ProgressDialog cartProgressDialog, cancelProgressDialog, deliveryDaysProgressDialog, rescheduleProgressDialog;
    /**
     * Holds the last order picked for rescheduling until onTimeSelected reads it; picking another
     * order in between replaces it.
     */
    private String selectedReferenceNumber;

    public static OrderListingFragment newInstance() {
        return new OrderListingFragment();
    }

    /**
     * Tolerates null because a SUCCESS or ERROR can arrive before any LOADING has created the
     * dialog.
     */
    private void dismissDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Cancel is offered only while the order is neither COMPLETED nor CANCELLED, reschedule only
     * while it is PENDING, and re-order and view are offered always. The third add argument sets
     * the display order, so a PENDING order lists cancel (1), re-order (3), reschedule (4), view
     * (5) whatever the order of the add calls.
     */
    private void showOrderMenu(View v, Order order) {
        PopupMenu popup = new PopupMenu(context, v);
        Order.Status orderStatus = order.getStatus();
        if (orderStatus != Order.Status.COMPLETED && orderStatus != Order.Status.CANCELLED) {
            popup.getMenu().add(0, 1, 1, ResourceUtils.getString(context, R.string.cancel));
        }
        if (orderStatus == Order.Status.PENDING) {
            popup.getMenu().add(0, 0, 4, ResourceUtils.getString(context, R.string.reschedule));
        }
        popup.getMenu().add(0, 2, 3, ResourceUtils.getString(context, R.string.re_order));
        popup.getMenu().add(0, 4, 5, ResourceUtils.getString(context, R.string.view));
        // Item ids: 0 reschedule, 1 cancel, 2 re-order, 4 view
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 0:
                    // Stored before the fetch because the dialog callback that later uses it
                    // receives only the chosen time.
                    selectedReferenceNumber = order.getReferenceNumber();
                    confirmCancel();
                    break;
                case 1:
                    cancelOrder(order);
                    break;
                case 2:
                    reorder(order);
                    break;
                case 3:
                    onPlaceholderAction(order);
                    break;
                case 4:
                    onOrderAction(order);
                    break;
            }
            return false;
        });
        popup.show();
    }

    /**
     * Shows nothing for a null or empty list, which also keeps RescheduleDialog's constructor from
     * reading element 0 of an empty list. The child fragment manager ties the dialog to this
     * fragment.
     */
    private void showRescheduleDialog(List<DeliveryDay> deliveryDays) {
        if (deliveryDays == null || deliveryDays.isEmpty()) {
            return;
        }
        FragmentManager fm = getChildFragmentManager();
        rescheduleDialog = new RescheduleDialog(deliveryDays, this);
        rescheduleDialog.show(fm, ResourceUtils.getString(context, R.string.reschedule_order));
    }

    /**
     * The loading view and the list are never visible together; showLoading is the exact inverse.
     */
    private void hideLoading() {
        binding.loadingView.setVisibility(View.GONE);
        binding.ordersList.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.ordersList.setVisibility(View.GONE);
    }

    @Override
    public void onOrderClick(View v, Order order) {
        showOrderMenu(v, order);
    }

    @Override
    public void onOrderAction(Order order) {
        showBackAndHideBottomNav(true);
        replaceFragment(OrderDetailsFragment.newInstance(order.getReferenceNumber()), "orderDetailPage", true);
    }

    public void onPlaceholderAction(Order order) {

    }

    @Override
    public void onOrderRefresh() {
        // New data arrives through the orders observer, which requests a model rebuild.
        viewModel.loadNextOrders();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // viewModelFactory must already be injected here; adding the view model as a lifecycle
        // observer lets it react to this fragment's lifecycle events.
        viewModel = viewModelFactory.get(OrderListingViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        getLifecycle().addObserver(viewModel);

        // Attaches Epoxy's visibility tracker, so models in the list receive visibility events.
        new com.airbnb.epoxy.EpoxyVisibilityTracker().attach(binding.ordersList);

        binding.ordersList.setLayoutManager(new LinearLayoutManager(context));
        // The builder reads the current orders value on every build, and a null value, before
        // anything has loaded, builds an empty list. The section builds its models with this
        // fragment as callbacks, so clicks in the list come back to onOrderClick, onOrderAction
        // and onOrderRefresh.
        binding.ordersList.buildModelsWith(controller -> {
            EpoxySectionBuilder.OrderListSection section = viewModel.orders.getValue();
            if (section == null) {
                return;
            }
            for (EpoxyModel<?> model : (List<? extends EpoxyModel<?>>) section.buildModels(this)) {
                model.addTo(controller);
            }
        });

        // The emitted value is ignored because the builder above reads it again itself.
        viewModel.orders.observe(getViewLifecycleOwner(), o -> binding.ordersList.requestModelBuild());

        // On SUCCESS the error layout is hidden and the empty view appears only when the view
        // model reports no orders. On ERROR a message is shown and the error layout is revealed.
        viewModel.loadState.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    showLoading();
                    break;
                case SUCCESS:
                    hideLoading();
                    binding.errorLayout.getRoot().setVisibility(View.GONE);
                    if (viewModel.isOrderListEmpty()) {
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }
                    break;
                case ERROR:
                    hideLoading();
                    dialogHelper.showError(context, response.e.getMessage());
                    binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
                    break;
            }
        });

        // Drives the cancel flow that cancelOrder starts, with its own progress and success
        // messages.
        viewModel.refreshState.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    cancelProgressDialog = dialogHelper.createProgressDialog(context, ResourceUtils.getString(context, R.string.cancelling_order));
                    cancelProgressDialog.show();
                    break;
                case SUCCESS:
                    dismissDialog(cancelProgressDialog);
                    dialogHelper.showSuccess(context, ResourceUtils.getString(context, R.string.order_cancelled));
                    break;
                case ERROR:
                    dismissDialog(cancelProgressDialog);
                    dialogHelper.showError(context, response.e.getMessage());
                    break;
            }
        });

        // Result of reorder: on success the cart screen replaces this one with the bottom
        // navigation shown.
        viewModel.getCartItems().observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    cartProgressDialog = dialogHelper.createProgressDialog(context, ResourceUtils.getString(context, R.string.loading));
                    cartProgressDialog.show();
                    break;
                case SUCCESS:
                    dismissDialog(cartProgressDialog);
                    showBackAndHideBottomNav(false);
                    replaceFragment(CartFragment.newInstance(), "cartPage", true);
                    break;
                case ERROR:
                    dismissDialog(cartProgressDialog);
                    dialogHelper.showError(context, response.e.getMessage());
                    break;
            }
        });

        // Result of confirmCancel: the loaded days feed the reschedule dialog.
        viewModel.deliveryDays.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    deliveryDaysProgressDialog = dialogHelper.createProgressDialog(context, ResourceUtils.getString(context, R.string.loading));
                    deliveryDaysProgressDialog.show();
                    break;
                case SUCCESS:
                    dismissDialog(deliveryDaysProgressDialog);
                    showRescheduleDialog(response.data);
                    break;
                case ERROR:
                    dismissDialog(deliveryDaysProgressDialog);
                    dialogHelper.showError(context, response.e.getMessage());
                    break;
            }
        });

        // Result of updateDeliverySlot: on success only the progress dialog is dismissed.
        viewModel.order2.observe(getViewLifecycleOwner(), response -> {
            switch (response.status) {
                case LOADING:
                    rescheduleProgressDialog = dialogHelper.createProgressDialog(context, ResourceUtils.getString(context, R.string.loading));
                    rescheduleProgressDialog.show();
                    break;
                case SUCCESS:
                    dismissDialog(rescheduleProgressDialog);
                    break;
                case ERROR:
                    dismissDialog(rescheduleProgressDialog);
                    dialogHelper.showError(context, response.e.getMessage());
                    break;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept because onActivityCreated and the loading helpers dereference it
        // later.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_orders, container, false);
        return binding.getRoot();
    }

    public void cancelOrder(Order order) {
        viewModel.refreshOrder(order);
    }

    public void reorder(Order order) {
        viewModel.loadOrderItems(order);
    }

    /**
     * Starts the reschedule flow, whose result the deliveryDays observer turns into the dialog.
     */
    public void confirmCancel() {
        viewModel.fetchDeliveryDays();
    }

    @Override
    public void onTimeSelected(DeliveryTime deliveryTime) {
        // Pairs the reference number stored from the menu with the slot chosen in the dialog; the
        // outcome arrives on order2.
        viewModel.updateDeliverySlot(selectedReferenceNumber, deliveryTime);
    }
}
