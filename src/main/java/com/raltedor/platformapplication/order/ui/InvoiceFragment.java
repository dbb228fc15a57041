/*
 * Shows an invoice for one Order. The order arrives through the arguments or saved state and is
 * handed to an OrderDetailViewModel owned by this fragment. Its items are rendered in an Epoxy
 * list under a single header row. onViewCreated fixes the order of steps: read the order, set up
 * the ViewModel, then load the invoice.
 */
package com.raltedor.platformapplication.order.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedor.platformapplication.FirstInvoiceItemBindingModel_;
import com.raltedor.platformapplication.InvoiceItemsBindingModel_;
import com.raltedor.platformapplication.databinding.InvoiceBinding;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.order.data.OrderItem;
import com.raltedor.platformapplication.features.order.viewmodel.OrderDetailViewModel;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

public class InvoiceFragment extends BaseFragment {

    ViewModelProvider viewModelFactory;

    private InvoiceBinding binding;

    private OrderDetailViewModel viewModel;

    /**
     * Restored in onViewCreated and saved again in onSaveInstanceState under the same order key
     * that newInstance uses.
     */
    private Order order;

    private void setupViewModel() {
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The provider is owned by this fragment, so a ViewModel kept across recreation gets the
        // restored order set on it again.
        OrderDetailViewModel orderDetailViewModel = viewModelFactory.get(OrderDetailViewModel.class);
        orderDetailViewModel.setOrder(order);
        viewModel = orderDetailViewModel;
        binding.setViewModel(viewModel);
    }

    private void loadInvoice() {
        // Delivery info is updated before the list is built; the list itself reads only the order.
        viewModel.updateDeliveryInfo();
        setupItemList();
    }

    public static InvoiceFragment newInstance(Order order) {
        InvoiceFragment fragment = new InvoiceFragment();
        Bundle args = new Bundle();
        args.putSerializable("order", order);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupItemList() {
        binding.mRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.mRecycler
                .buildModelsWith(controller -> {
                    // With no order the build adds no models, which leaves the list empty.
                    if (viewModel.getOrder() == null) return;
                    // The header row gets a generated id, and each item row is keyed by its itemId
                    // so Epoxy can tell rows apart.
                    new FirstInvoiceItemBindingModel_()
                            .id(DialogHelper.generateId())
                            .addTo(controller);
                    for (OrderItem orderItem : viewModel.getOrder().getOrderItems()) {
                        new InvoiceItemsBindingModel_()
                                .id(orderItem.itemId)
                                .orderItem(orderItem)
                                .addTo(controller);
                    }
                });
        // Nothing observes the order here, so one build is requested explicitly after the builder
        // is set.
        binding.mRecycler.requestModelBuild();

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = (InvoiceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_invoice, container, false);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (order != null) {
            outState.putSerializable("order", order);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state takes precedence over arguments; with neither, order stays null and the list
        // builds empty.
        if (savedInstanceState != null) {
            order = (Order) savedInstanceState.getSerializable("order");
        } else if (getArguments() != null) {
            order = (Order) getArguments().getSerializable("order");
        }
        setupViewModel();
        loadInvoice();
    }

}
