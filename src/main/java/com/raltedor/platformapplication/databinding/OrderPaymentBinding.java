/*
 * Binds a payment row to a PaymentDetail, its Order and a click listener. Setters store the value,
 * set a dirty bit (0x1 listener, 0x2 payment detail, 0x4 order, 0x8 full invalidation) and
 * schedule a rebind. executeBindings derives the transaction status, creation time and amount and
 * passes them through the binding component's ViewBindings to the amount, date, payment type,
 * status and reference texts and to the pay-now text's visibility. Pay-now visibility depends on
 * both the payment detail and the order; the other texts depend only on the payment detail.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.features.payment.data.PaymentDetail;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.towncart.R;

public class OrderPaymentBinding extends OrderPaymentBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // The card is located by id into slot 7 of the eight-slot bindings array, and the private
        // constructor casts it to ConstraintLayout.
        VIEW_IDS.put(R.id.cl_card, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // bit flags of the variables changed since the last binding pass
    private long dirtyFlags = -1L;

    public OrderPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private OrderPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // Fails at construction when no binding component is supplied, because every data setter
        // in executeBindings goes through mBindingComponent.getViewBindings().
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payNowText.setTag(null);
        this.amountText.setTag(null);
        this.createdAtText.setTag(null);
        this.paymentTypeText.setTag(null);
        this.statusText.setTag(null);
        this.referenceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 96, 98 and 92 route to the click listener, payment detail and order setters; any
        // other id returns false.
        if (96 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (98 == variableId) {
            setPaymentDetail((PaymentDetail) variable);
        }
        else if (92 == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrder(@Nullable Order Order) {
        this.order = Order;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setPaymentDetail(@Nullable PaymentDetail PaymentDetail) {
        this.paymentDetail = PaymentDetail;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock lets a setter called mid-pass mark a
            // new pass instead of being lost.
            this.dirtyFlags = 0;
        }
        // Field declarations go here
        String createdAt = null;
        PaymentDetail.TransactionStatus transactionStatus = null;
        double paymentAmount = 0.0;
        PaymentDetail paymentDetail = this.paymentDetail;
        // [End] Field Declaration
        // value evaluation
        View.OnClickListener clickListener = this.clickListener;
        Order order = this.order;
        // [End] Value evaluation
        // field assignments
        if ((dirtyFlags & 0xeL)!= 0 ) {
            if( paymentDetail != null) {
                transactionStatus = paymentDetail.getTransactionStatus();
            }
            if ((dirtyFlags & 0xaL)!= 0 ) {
                if( paymentDetail != null) {
                    createdAt = paymentDetail.getTransactionCreatedAt();
                    Double paymentPrice = paymentDetail.getAmount();
                    // A null amount or a null payment detail leaves paymentAmount at 0.0, which is
                    // then passed to setPriceText.
                    paymentAmount = safeUnbox(paymentPrice);
                }
            }
        }
        // Mask 0x9 is listener or invalidation, so data changes never reattach the listener.
        if ((dirtyFlags & 0x9L)!= 0) {
            // [Start] Standard Setters
            this.payNowText.setOnClickListener(clickListener
            );
            // [End] Standard Setters
        }
        if ((dirtyFlags & 0xeL)!= 0) {
            // [Start] Custom Setters
            mBindingComponent.getViewBindings().setPayNowVisibility(this.payNowText, transactionStatus, order);
            // [END] Custom setters
        }
        // Mask 0xa is payment detail or invalidation; paymentDetail itself, possibly null, is
        // passed to the payment type and reference setters.
        if ((dirtyFlags & 0xaL)!= 0) {
        // [Start] Custom Setters
        mBindingComponent.getViewBindings().setPriceText(this.amountText, paymentAmount);
        mBindingComponent.getViewBindings().setFormattedDate(this.createdAtText, createdAt);
        mBindingComponent.getViewBindings().bindPaymentType(this.paymentTypeText, paymentDetail);
        mBindingComponent.getViewBindings().bindTransactionStatus(this.statusText, transactionStatus);
        mBindingComponent.getViewBindings().setTransactionReference(this.referenceText, paymentDetail);
        // [END] Custom setters
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags!= 0) {
                return true;
            }
        }
            return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of every mask in executeBindings (0xe, 0xa, 0x9), so after this the next
            // pass refreshes all views.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
