/*
 * Fills a set of text views with an order's amounts and shows or hides some rows according to
 * AppConfig.isEnabled(). setOrder stores the order, sets bit 1 and requests a rebind;
 * invalidateAll sets bit 2. executeBindings refreshes all amount texts when either bit is set, but
 * applies row visibility only on bit 2. Visibility is therefore decided at construction or on an
 * explicit invalidateAll, not on each new order. Amounts are read into local doubles, and the
 * binding component's ViewBindings formats them into the views.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.base.configurations.AppConfig;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.towncart.R;

public class OrderSummaryBinding extends OrderDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps these layout ids to slots 13 to 20 of the 21-slot array, so mapBindings finds those
        // views by id and they can be passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_dashed_line, 13);
        sViewsWithIds.put(R.id.tv_labe_order_summary, 14);
        sViewsWithIds.put(R.id.tv_label_price, 15);
        sViewsWithIds.put(R.id.tv_label_product_discount, 16);
        sViewsWithIds.put(R.id.tv_label_coupon_discount, 17);
        sViewsWithIds.put(R.id.tv_label_shipping_charges, 18);
        sViewsWithIds.put(R.id.tv_label_amount_payable, 19);
        sViewsWithIds.put(R.id.tv_label_amount_paid, 20);
    }

    private final ConstraintLayout mRootView;

    /**
     * Bit 1 means the order changed and bit 2 means a full rebind; the constructor's invalidateAll
     * sets only bit 2.
     */
    private long mDirtyFlags = -1L;

    public OrderSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (92 == variableId) {
            setOrder((Order) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrder(Order value) {
        this.order = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Order order = this.order;
        Double totalAmtDouble = null;
        Double discountCouponDouble = null;
        Double deliveryDouble = null;
        Double discountPriceDouble = null;
        Double refundAmtDouble = null;
        Double shippingAmountDouble = null;
        Double paidAmountDouble = null;

        if ((dirtyFlags & 2L) != 0) {
            if (AppConfig.isEnabled()) {
                dirtyFlags |= 8L | 32L;
            } else {
                dirtyFlags |= 4L | 16L;
            }
        }

        // Mask 3 covers both bits. With a null order every local stays null, and the formatting
        // calls below receive null amounts and a null order.
        if ((3L & dirtyFlags) != 0) {
            if (order != null) {
                // The locals hold the getter results exactly as assigned here. For example,
                // totalAmtDouble holds getDiscount() and refundAmtDouble holds
                // getCouponDiscount(); these two go to the signed-price calls.
                totalAmtDouble = order.getDiscount();
                discountCouponDouble = order.getRefundAmount();
                deliveryDouble = order.getShippingCharges();
                discountPriceDouble = order.getAmount();
                refundAmtDouble = order.getCouponDiscount();
                shippingAmountDouble = order.getAmountPaid();
                paidAmountDouble = order.getPendingAmount();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            // The two discount values go through setSignedPriceText with true and the other
            // amounts through setPriceText. The wallet and gift-card rows receive the whole order
            // rather than one amount.
            this.mBindingComponent.getViewBindings().setPriceText(this.orderIdText, shippingAmountDouble);
            this.mBindingComponent.getViewBindings().setPriceText(this.orderStatusText, paidAmountDouble);
            this.mBindingComponent.getViewBindings().setSignedPriceText(this.orderDateText, refundAmtDouble, true);
            this.mBindingComponent.getViewBindings().bindWalletAmount(this.orderAmountText, order);
            this.mBindingComponent.getViewBindings().bindGiftCardAmount(this.shippingText, order);
            this.mBindingComponent.getViewBindings().setPriceText(this.totalText, discountPriceDouble);
            this.mBindingComponent.getViewBindings().setSignedPriceText(this.deliveryText, totalAmtDouble, true);
            this.mBindingComponent.getViewBindings().setPriceText(this.itemCountText, discountCouponDouble);
            this.mBindingComponent.getViewBindings().setPriceText(this.storeNameText, deliveryDouble);
        }
        if ((dirtyFlags & 2L) != 0) {
            // Rows shown or hidden depending on the app configuration
            this.orderAmountText.setVisibility(AppConfig.isEnabled() ? View.VISIBLE : View.GONE);
            this.shippingText.setVisibility(AppConfig.isEnabled() ? View.VISIBLE : View.GONE);
            this.paymentText.setVisibility(AppConfig.isEnabled() ? View.VISIBLE : View.GONE);
            this.discountText.setVisibility(AppConfig.isEnabled() ? View.VISIBLE : View.GONE);
            // These last two rows take the opposite choice: when enabled, the four rows above are
            // shown and these two hidden; when disabled, the reverse.
            this.taxText.setVisibility(AppConfig.isEnabled() ? View.GONE : View.VISIBLE);
            this.itemCountText.setVisibility(AppConfig.isEnabled() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2 alone; both the mask-3 amount block and the visibility block test it,
            // so one invalidateAll refreshes everything.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private OrderSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] boundLayouts) {
        // Passes the mapped views to the base class in the order its constructor expects. Slot 13
        // is the dashed-line view and slots 14 to 20 are the label-id views from sViewsWithIds.
        super(bindingComponent, root, 0, (View) boundLayouts[13], (TextView) boundLayouts[10],
                (TextView) boundLayouts[9], (TextView) boundLayouts[3], (TextView) boundLayouts[7],
                (TextView) boundLayouts[5], (TextView) boundLayouts[14], (TextView) boundLayouts[20],
                (TextView) boundLayouts[19], (TextView) boundLayouts[17], (TextView) boundLayouts[6],
                (TextView) boundLayouts[4], (TextView) boundLayouts[15], (TextView) boundLayouts[16],
                (TextView) boundLayouts[11], (TextView) boundLayouts[18], (TextView) boundLayouts[1],
                (TextView) boundLayouts[2], (TextView) boundLayouts[12], (TextView) boundLayouts[8]);
        // Throws if the binding component cannot supply ViewBindings, which every amount update
        // needs.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.mRootView = (ConstraintLayout) boundLayouts[0];
        this.mRootView.setTag(null);
        this.orderIdText.setTag(null);
        this.orderStatusText.setTag(null);
        this.orderDateText.setTag(null);
        this.orderAmountText.setTag(null);
        this.shippingText.setTag(null);
        this.paymentText.setTag(null);
        this.discountText.setTag(null);
        this.taxText.setTag(null);
        this.totalText.setTag(null);
        this.deliveryText.setTag(null);
        this.itemCountText.setTag(null);
        this.storeNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
