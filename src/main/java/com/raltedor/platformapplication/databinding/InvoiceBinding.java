/*
 * Declares the invoice screen binding: a root layout, an included toolbar binding, an Epoxy
 * recycler view and nine text views for address, customer, reference, dates, notes and slot, bound
 * to an order detail view model. The constructor takes the views in a fixed order, registers the
 * toolbar as a contained binding and assigns the trailing text views by position. A subclass
 * implements setViewModel.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.order.viewmodel.OrderDetailViewModel;

public abstract class InvoiceBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout mLayout;

    /**
     * The binding of an included layout; registering it as contained makes its rebind requests
     * reach this binding.
     */
    public final OrderDetailBaseBinding mToolbar;

    public final com.airbnb.epoxy.EpoxyRecyclerView mRecycler;

    public final TextView addressLabel;

    public final TextView addressText;

    public final TextView customerNameText;

    public final TextView referenceNumberText;

    public final TextView createdAtText;

    public final TextView notesContainer;

    public final TextView notesText;

    public final TextView preferredDateText;

    public final TextView preferredSlotText;

    protected OrderDetailViewModel mViewModel;

    protected InvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View mLoader, View mButton, View mEmpty
            , androidx.constraintlayout.widget.ConstraintLayout mLayout
            , View mProgress
            , View mFastScroll
            , View mDraw
            , OrderDetailBaseBinding mToolbar
            , com.airbnb.epoxy.EpoxyRecyclerView mRecycler
            , TextView mError
            , TextView mInvoiceTitleText
            , TextView mInvoiceNumberText
            , TextView mInvoiceDateText
            , TextView mInvoiceAmountText
            , TextView mInvoiceStatusText
            , TextView mCustomerNameText
            , TextView mCustomerPhoneText
            , TextView mCustomerEmailText
            , TextView mTotalAmountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLayout = mLayout;
        this.mToolbar = mToolbar;
        // Must follow the assignment above, since setContainedBinding receives the field and would otherwise get
        // null.
        setContainedBinding(this.mToolbar);
        this.mRecycler = mRecycler;
        // The nine text fields take the last nine text-view arguments in order, so the first text
        // view after mError lands in addressLabel and the last in preferredSlotText, whatever the
        // parameter names say.
        this.addressLabel = mInvoiceTitleText;
        this.addressText = mInvoiceNumberText;
        this.customerNameText = mInvoiceDateText;
        this.referenceNumberText = mInvoiceAmountText;
        this.createdAtText = mInvoiceStatusText;
        this.notesContainer = mCustomerNameText;
        this.notesText = mCustomerPhoneText;
        this.preferredDateText = mCustomerEmailText;
        this.preferredSlotText = mTotalAmountText;
    }

    public abstract void setViewModel(OrderDetailViewModel ViewModel);
}
