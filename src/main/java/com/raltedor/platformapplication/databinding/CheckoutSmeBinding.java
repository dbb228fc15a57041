/*
 * Binds the SME checkout screen to a CheckoutSmeViewModel, an Order, a cash-on-delivery flag and a
 * click listener using a dirty-bit scheme. Eleven LiveData observer slots watch view-model fields.
 * Each change reaches onFieldChange and then a per-slot handler that ORs one bit into dirtyFlags,
 * while the four variable setters set bits 0x800 to 0x4000 and request a rebind. executeBindings
 * snapshots and clears those bits, rereads only the affected values, re-registers observers, and
 * pushes text, prices, visibility and listeners to the views. Two OnClickCallback instances route
 * button taps back into onClick, and an inverse listener copies coupon-code edits into the view
 * model.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutSmeViewModel;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.features.order.data.Order;
import com.raltedor.platformapplication.generated.callback.OnClickCallback;
import com.raltedor.towncart.R;

public class CheckoutSmeBinding extends CheckoutBinding implements OnClickCallback.OnClickListener {

    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps IDs of views that carry no binding expression to their slots 17 through 37 in the
     * bindings array. Slots 0 through 16 are the bound views that mapBindings finds through their
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Root view, taken from index 0 of the mapped bindings array.
     */
    private final ConstraintLayout rootLayout;

    /**
     * OnClickCallback with source id 2; it is attached to placeOrderButton, and onClick routes it
     * to viewModel.placeOrder().
     */
    private final View.OnClickListener backClickListener;

    /**
     * OnClickCallback with source id 1; it is attached to applyCouponButton, and onClick routes it
     * to viewModel.applyCoupon().
     */
    private final View.OnClickListener proceedClickListener;

    // Writes the coupon code typed by the user back into the view model
    private InverseBindingListener textCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change of couponCodeInput. When the view model or its couponCode
            // LiveData is null, the typed text is dropped and nothing is stored.
            String itemNameInput = TextViewBindingAdapter.getTextString(couponCodeInput);
            CheckoutSmeViewModel viewModel = CheckoutSmeBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> couponCode = viewModel.couponCode;
                if (couponCode != null) {
                    couponCode.setValue(itemNameInput);
                }
            }
        }
    };

    /**
     * Pending-change bitmask. Bits 0x1 through 0x400 are LiveData slots 0 through 10, 0x800 is
     * viewModel, 0x1000 codEnabled, 0x2000 clickListener, 0x4000 order, and 0x8000 a full rebind.
     * The initial -1 is replaced by 0x8000 when the constructor calls invalidateAll. After
     * construction it is read and written only under synchronized(this).
     */
    private long dirtyFlags = -1;

    static {
        // Each slot number must stay below the 38 entries passed to mapBindings and must match the
        // cast in the private constructor; for example, index 33 is cast to RadioGroup.
        sViewsWithIds.put(R.id.main_layout, 17);
        sViewsWithIds.put(R.id.main_scroll_view, 18);
        sViewsWithIds.put(R.id.cl_body, 19);
        sViewsWithIds.put(R.id.horizontal_line1, 20);
        sViewsWithIds.put(R.id.tv_delivery_day_slot, 21);
        sViewsWithIds.put(R.id.epoxy_rv_delivery_date, 22);
        sViewsWithIds.put(R.id.tv_delivery_time_slot, 23);
        sViewsWithIds.put(R.id.epoxy_rv_delivery_time_slots, 24);
        sViewsWithIds.put(R.id.horizontal_line2, 25);
        sViewsWithIds.put(R.id.cl_order_summary, 26);
        sViewsWithIds.put(R.id.tv_order_summary, 27);
        sViewsWithIds.put(R.id.tv_price, 28);
        sViewsWithIds.put(R.id.tv_price_discount, 29);
        sViewsWithIds.put(R.id.tv_discount, 30);
        sViewsWithIds.put(R.id.tv_shipping, 31);
        sViewsWithIds.put(R.id.rv_coupons, 32);
        sViewsWithIds.put(R.id.rg_payment_method, 33);
        sViewsWithIds.put(R.id.rb_cod, 34);
        sViewsWithIds.put(R.id.tv_total, 35);
        sViewsWithIds.put(R.id.fl_coupon_message, 36);
        sViewsWithIds.put(R.id.tv_inclusive_of_taxes, 37);
    }

    public CheckoutSmeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and fills a 38-entry array indexed by
        // slot, which the private constructor then casts into typed view references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private CheckoutSmeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of LiveData observer slots. It must cover every index passed to
        // updateLiveDataRegistration (0 to 10) and every case in onFieldChange.
        super(bindingComponent, root, 11
                , (Button) bindings[13]
                , (Button) bindings[16]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[26]
                , (EpoxyRecyclerView) bindings[22]
                , (EpoxyRecyclerView) bindings[24]
                , (EditText) bindings[12]
                , (FrameLayout) bindings[36]
                , (View) bindings[20]
                , (View) bindings[25]
                , (ConstraintLayout) bindings[17]
                , (NestedScrollView) bindings[18]
                , (RadioButton) bindings[34]
                , (RadioButton) bindings[14]
                , (RadioGroup) bindings[33]
                , (EpoxyRecyclerView) bindings[32]
                , (ShimmerFrameLayout) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[21]
                , (TextView) bindings[23]
                , (TextView) bindings[30]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[37]
                , (TextView) bindings[2]
                , (TextView) bindings[27]
                , (TextView) bindings[3]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[31]
                , (TextView) bindings[11]
                , (TextView) bindings[35]
                , (TextView) bindings[15]
                , (View) bindings[4]
        );
        // executeBindings calls mBindingComponent.getViewBindings() for prices and the selected
        // state, so construction fails immediately when no binding component is supplied rather
        // than at the first bind.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        // Resets the tags that mapBindings read to locate the bound views, leaving each tag null.
        this.applyCouponButton.setTag(null);
        this.placeOrderButton.setTag(null);
        this.couponCodeInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codRadioButton.setTag(null);
        this.loader.setTag(null);
        this.clickableText.setTag(null);
        this.deliveryAddressText.setTag(null);
        this.couponDiscountText.setTag(null);
        this.customerEmailText.setTag(null);
        this.customerNameText.setTag(null);
        this.customerPhoneText.setTag(null);
        this.totalAmountText.setTag(null);
        this.payableTotalText.setTag(null);
        this.shippingAmountText.setTag(null);
        this.payableAmountText.setTag(null);
        this.deliveryInfoView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The source ids select the branch in onClick; swapping 1 and 2 would swap which button
        // calls applyCoupon and which calls placeOrder.
        this.backClickListener = new OnClickCallback(this, 2);
        this.proceedClickListener = new OnClickCallback(this, 1);
        // Sets dirtyFlags to 0x8000 so the first executeBindings runs every block and registers
        // all eleven observers.
        invalidateAll();
    }

    /**
     * Slot 9 handler. executeBindings registers viewModel.deliveryAddress in this slot, so a
     * change sets 0x200 and refreshes deliveryAddressText.
     */
    private boolean onChangeTitleText(MutableLiveData<String> LiveData
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 handler for viewModel.customerEmail; bit 0x400 makes the next pass reread the email
     * and update customerEmailText.
     */
    private boolean onChangeDiscountText(MutableLiveData<String> LiveData
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSubtotal((MediatorLiveData<Double>) object, fieldId);
            case 1:
                return onChangeDiscountAmount((MediatorLiveData<Double>) object, fieldId);
            case 2:
                return onChangeTotalAmount((LiveData<Double>) object, fieldId);
            case 3:
                return onChangeDeliveryText((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeShippingText((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeTaxAmount((MutableLiveData<Double>) object, fieldId);
            case 6:
                return onChangeShippingAmount((MutableLiveData<Double>) object, fieldId);
            case 7:
                return onChangeCodVisible((MutableLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeCouponText((MutableLiveData<String>) object, fieldId);
            case 9:
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 10:
                return onChangeDiscountText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 handler. The LiveData registered here is viewModel.couponDiscount, so bit 0x1 drives
     * couponDiscountText.
     */
    private boolean onChangeSubtotal(MediatorLiveData<Double> LiveData
            , int fieldId) {
        // fieldId 0 is the value-changed notification from a LiveData observer. Any other id
        // leaves dirtyFlags untouched and returns false, so no rebind is requested; the other
        // handlers follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 handler for viewModel.payableTotal; bit 0x2 refreshes payableTotalText.
     */
    private boolean onChangeDiscountAmount(MediatorLiveData<Double> LiveData
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (registered with viewModel.payableLiveData) sets bit 0x4.
     */
    private boolean onChangeTotalAmount(LiveData<Double> LiveData
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 handler for viewModel.couponCode; bit 0x8 rewrites the text of couponCodeInput.
     */
    private boolean onChangeDeliveryText(MutableLiveData<String> LiveData
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 handler for viewModel.customerName; bit 0x10 refreshes customerNameText.
     */
    private boolean onChangeShippingText(MutableLiveData<String> LiveData
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 handler for viewModel.shippingAmount; bit 0x20 refreshes shippingAmountText.
     */
    private boolean onChangeTaxAmount(MutableLiveData<Double> LiveData
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 handler for viewModel.payableAmount; bit 0x40 refreshes payableAmountText.
     */
    private boolean onChangeShippingAmount(MutableLiveData<Double> LiveData
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 (registered with viewModel.canPlaceOrder) sets bit 0x80.
     */
    private boolean onChangeCodVisible(MutableLiveData<Boolean> LiveData
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 handler for viewModel.customerPhone; bit 0x100 refreshes customerPhoneText.
     */
    private boolean onChangeCouponText(MutableLiveData<String> LiveData
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (125 == variableId) {
            setViewModel((CheckoutSmeViewModel) variable);
        } else if (91 == variableId) {
            setCodEnabled((Boolean) variable);
        } else if (29 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            if (92 != variableId) {
                return false;
            }
            setOrder((Order) variable);
        }
        return true;
    }

    @Override
    public void setCodEnabled(boolean codEnabled) {
        this.codEnabled = codEnabled;
        // Bit 0x1000 limits the next pass to the visibility of codRadioButton.
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        // Notifies property-change listeners on this binding, then schedules executeBindings
        // instead of running it now; the other setters do the same with their own ids.
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 0x2000 rebinds only the listener of clickableText.
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CheckoutSmeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x800 is part of every view-model mask (0x8800 plus a slot bit). Replacing the
            // view model therefore rereads all eleven LiveData fields and moves each observer
            // registration to the new instance.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reads this.viewModel when the tap happens, so a later setViewModel takes effect without
        // re-attaching listeners. A null view model makes the tap a no-op.
        switch (sourceId) {
            case 1: {
                CheckoutSmeViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyCoupon();
                }
                break;
            }
            case 2: {
                CheckoutSmeViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.placeOrder();
                }
                break;
            }
        }
    }

    public void setOrder(Order order) {
        this.order = order;
        synchronized (this) {
            // Bit 0x4000 makes the next pass recheck order.deliveryType for the three
            // delivery-only views.
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears dirtyFlags under the lock, so changes that arrive during this pass set
        // fresh bits and request another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field viewModel
        CheckoutSmeViewModel viewModel = this.viewModel;
        // field codEnabled
        boolean codEnabled = this.codEnabled;
        // field clickListener
        View.OnClickListener clickListener = this.clickListener;
        // field order
        Order order = this.order;

        // Locals start as null, 0.0 or false. When the view model is null they keep those values,
        // so text views receive null and price views receive 0.0.
        MediatorLiveData<Double> viewModelCouponDiscount = null;
        boolean viewModelCouponDiscountGetValueJavaLangObjectNull = false;
        Double viewModelCouponDiscountGetValue = null;
        double currentViewModelDiscountAmountLiveData = 0.0;

        MediatorLiveData<Double> viewModelPayableTotal = null;
        boolean viewModelPayableTotalGetValueJavaLangObjectNull = false;
        Double viewModelPayableTotalGetValue = null;
        double currentViewModelPayableTotal = 0.0;

        LiveData<Double> viewModelTotalAmount = null;
        boolean viewModelTotalAmountGetValueJavaLangObjectNull = false;
        Double viewModelTotalAmountGetValue = null;
        double currentViewModelTotalAmount = 0.0;

        MutableLiveData<String> viewModelCouponCode = null;
        boolean viewModelCouponCodeGetValueJavaLangObjectNull = false;
        String viewModelCouponCodeGetValue = null;

        MutableLiveData<String> viewModelCustomerName = null;
        boolean viewModelCustomerNameGetValueJavaLangObjectNull = false;
        String viewModelCustomerNameGetValue = null;

        MutableLiveData<Double> viewModelShippingAmount = null;
        boolean viewModelShippingAmountGetValueJavaLangObjectNull = false;
        Double viewModelShippingAmountGetValue = null;
        double currentViewModelSubtotal = 0.0;

        MutableLiveData<Double> viewModelPayableAmount = null;
        boolean viewModelPayableAmountGetValueJavaLangObjectNull = false;
        Double viewModelPayableAmountGetValue = null;
        double currentViewModelPayableLiveData = 0.0;

        MutableLiveData<Boolean> viewModelCanPlaceOrder = null;
        boolean viewModelCanPlaceOrderGetValueJavaLangObjectNull = false;
        Boolean viewModelCanPlaceOrderGetValue = null;
        boolean currentViewModelCanPlaceOrder = false;

        MutableLiveData<String> viewModelCustomerPhone = null;
        boolean viewModelCustomerPhoneGetValueJavaLangObjectNull = false;
        String viewModelCustomerPhoneGetValue = null;

        MutableLiveData<String> viewModelDeliveryAddress = null;
        boolean viewModelDeliveryAddressGetValueJavaLangObjectNull = false;
        String viewModelDeliveryAddressGetValue = null;

        MutableLiveData<String> viewModelCustomerEmail = null;
        boolean viewModelCustomerEmailGetValueJavaLangObjectNull = false;
        String viewModelCustomerEmailGetValue = null;

        int codEnabledViewINVISIBLEViewVISIBLE = 0;
        // field order.deliveryType
        DeliveryType orderDeliveryType = null;
        // field order != null
        boolean orderJavaLangObjectNull = false;
        boolean orderDeliveryTypeDELIVERY = false;
        int orderDeliveryTypeDELIVERYViewVISIBLEViewGONE = 0;

        // The 0x10000/0x20000 and 0x40000/0x80000 bits set below only record the chosen branch in
        // the local copy; no later mask tests them.
        if ((dirtyFlags & 0x9000L) != 0) {
            if ((dirtyFlags & 0x9000L) != 0) {
                if (codEnabled) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // read codEnabled ? View.VISIBLE : View.GONE
            codEnabledViewINVISIBLEViewVISIBLE = codEnabled ? View.VISIBLE : View.GONE;
        }
        // Runs for a new order or a full rebind. A null order, or any deliveryType other than
        // DELIVERY, yields GONE; for example, an order with deliveryType DELIVERY makes the email,
        // phone and delivery info views VISIBLE.
        if ((dirtyFlags & 0xc000L) != 0) {
            // read order != null
            orderJavaLangObjectNull = (order) != (null);
            if (orderJavaLangObjectNull) {
                // read order.deliveryType
                orderDeliveryType = order.getDeliveryType();
            }
            // read order.deliveryType == DeliveryType.DELIVERY
            orderDeliveryTypeDELIVERY = (orderDeliveryType) == (DeliveryType.DELIVERY);
            if ((dirtyFlags & 0xc000L) != 0) {
                if (orderDeliveryTypeDELIVERY) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }

            // read order.deliveryType == DeliveryType.DELIVERY ? View.VISIBLE : View.GONE
            orderDeliveryTypeDELIVERYViewVISIBLEViewGONE = ((orderDeliveryTypeDELIVERY) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x8fff covers bits 0x1 to 0x800 plus 0x8000, meaning any LiveData change, a new view
        // model or a full rebind. For example, when customerPhone changes only 0x100 is set, so
        // only the 0x8900 block runs and only customerPhoneText is updated.
        if ((dirtyFlags & 0x8fffL) != 0) {

            if ((dirtyFlags & 0x8801L) != 0) {

                if (viewModel != null) {
                    // read viewModel.couponDiscount
                    viewModelCouponDiscount = viewModel.couponDiscount;
                }
                // Re-registers slot 0 each time this block runs, so after setViewModel the
                // observer follows the new view model's LiveData. Passing null drops the previous
                // observer.
                updateLiveDataRegistration(0, viewModelCouponDiscount);
                viewModelCouponDiscountGetValueJavaLangObjectNull = (viewModelCouponDiscount) != (null);
                if (viewModelCouponDiscountGetValueJavaLangObjectNull) {
                    // read viewModel.couponDiscount.getValue()
                    viewModelCouponDiscountGetValue = viewModelCouponDiscount.getValue();
                }
                // safeUnbox turns a null Double into 0.0, so an unset couponDiscount is shown as
                // 0.0.
                currentViewModelDiscountAmountLiveData
                        = safeUnbox(viewModelCouponDiscountGetValue);
            }
            if ((dirtyFlags & 0x8802L) != 0) {

                if (viewModel != null) {
                    // read viewModel.payableTotal
                    viewModelPayableTotal = viewModel.payableTotal;
                }
                updateLiveDataRegistration(1, viewModelPayableTotal);
                viewModelPayableTotalGetValueJavaLangObjectNull = (viewModelPayableTotal) != (null);
                if (viewModelPayableTotalGetValueJavaLangObjectNull) {
                    // read viewModel.payableTotal.getValue()
                    viewModelPayableTotalGetValue = viewModelPayableTotal.getValue();
                }
                currentViewModelPayableTotal = safeUnbox(viewModelPayableTotalGetValue);
            }
            if ((dirtyFlags & 0x8804L) != 0) {

                if (viewModel != null) {
                    // read viewModel.payableLiveData
                    viewModelTotalAmount = viewModel.payableLiveData;
                }
                updateLiveDataRegistration(2, viewModelTotalAmount);
                viewModelTotalAmountGetValueJavaLangObjectNull = (viewModelTotalAmount) != (null);
                if (viewModelTotalAmountGetValueJavaLangObjectNull) {
                    // read viewModel.payableLiveData.getValue()
                    viewModelTotalAmountGetValue = viewModelTotalAmount.getValue();
                }
                // Holds the unboxed viewModel.payableLiveData value, which is later shown in
                // totalAmountText.
                currentViewModelTotalAmount = safeUnbox(viewModelTotalAmountGetValue);
            }
            if ((dirtyFlags & 0x8808L) != 0) {

                if (viewModel != null) {
                    // read viewModel.couponCode
                    viewModelCouponCode = viewModel.couponCode;
                }
                updateLiveDataRegistration(3, viewModelCouponCode);
                viewModelCouponCodeGetValueJavaLangObjectNull = (viewModelCouponCode) != (null);
                if (viewModelCouponCodeGetValueJavaLangObjectNull) {
                    // read viewModel.couponCode.getValue()
                    viewModelCouponCodeGetValue = viewModelCouponCode.getValue();
                }
            }
            if ((dirtyFlags & 0x8810L) != 0) {

                if (viewModel != null) {
                    // read viewModel.customerName
                    viewModelCustomerName = viewModel.customerName;
                }
                updateLiveDataRegistration(4, viewModelCustomerName);
                viewModelCustomerNameGetValueJavaLangObjectNull = (viewModelCustomerName) != (null);
                if (viewModelCustomerNameGetValueJavaLangObjectNull) {
                    // read viewModel.customerName.getValue()
                    viewModelCustomerNameGetValue = viewModelCustomerName.getValue();
                }
            }
            if ((dirtyFlags & 0x8820L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shippingAmount
                    viewModelShippingAmount = viewModel.shippingAmount;
                }
                updateLiveDataRegistration(5, viewModelShippingAmount);
                viewModelShippingAmountGetValueJavaLangObjectNull = (viewModelShippingAmount) != (null);
                if (viewModelShippingAmountGetValueJavaLangObjectNull) {
                    // read viewModel.shippingAmount.getValue()
                    viewModelShippingAmountGetValue = viewModelShippingAmount.getValue();
                }
                // Holds the unboxed viewModel.shippingAmount value, which is later passed to
                // setPriceText for shippingAmountText.
                currentViewModelSubtotal = safeUnbox(viewModelShippingAmountGetValue);
            }
            if ((dirtyFlags & 0x8840L) != 0) {

                if (viewModel != null) {
                    // read viewModel.payableAmount
                    viewModelPayableAmount = viewModel.payableAmount;
                }
                updateLiveDataRegistration(6, viewModelPayableAmount);
                viewModelPayableAmountGetValueJavaLangObjectNull = (viewModelPayableAmount) != (null);
                if (viewModelPayableAmountGetValueJavaLangObjectNull) {
                    // read viewModel.payableAmount.getValue()
                    viewModelPayableAmountGetValue = viewModelPayableAmount.getValue();
                }
                // Holds the unboxed viewModel.payableAmount value, which is later passed to
                // setPriceText for payableAmountText.
                currentViewModelPayableLiveData = safeUnbox(viewModelPayableAmountGetValue);
            }
            if ((dirtyFlags & 0x8880L) != 0) {

                if (viewModel != null) {
                    // read viewModel.canPlaceOrder
                    viewModelCanPlaceOrder = viewModel.canPlaceOrder;
                }
                updateLiveDataRegistration(7, viewModelCanPlaceOrder);
                viewModelCanPlaceOrderGetValueJavaLangObjectNull = (viewModelCanPlaceOrder) != (null);
                if (viewModelCanPlaceOrderGetValueJavaLangObjectNull) {
                    // read viewModel.canPlaceOrder.getValue()
                    viewModelCanPlaceOrderGetValue = viewModelCanPlaceOrder.getValue();
                }
                // A null canPlaceOrder value unboxes to false.
                currentViewModelCanPlaceOrder = safeUnbox(viewModelCanPlaceOrderGetValue);
            }
            if ((dirtyFlags & 0x8900L) != 0) {

                if (viewModel != null) {
                    // read viewModel.customerPhone
                    viewModelCustomerPhone = viewModel.customerPhone;
                }
                updateLiveDataRegistration(8, viewModelCustomerPhone);
                viewModelCustomerPhoneGetValueJavaLangObjectNull = (viewModelCustomerPhone) != (null);
                if (viewModelCustomerPhoneGetValueJavaLangObjectNull) {
                    // read viewModel.customerPhone.getValue()
                    viewModelCustomerPhoneGetValue = viewModelCustomerPhone.getValue();
                }
            }
            if ((dirtyFlags & 0x8a00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deliveryAddress
                    viewModelDeliveryAddress = viewModel.deliveryAddress;
                }
                updateLiveDataRegistration(9, viewModelDeliveryAddress);
                viewModelDeliveryAddressGetValueJavaLangObjectNull = (viewModelDeliveryAddress) != (null);
                if (viewModelDeliveryAddressGetValueJavaLangObjectNull) {
                    // read viewModel.deliveryAddress.getValue()
                    viewModelDeliveryAddressGetValue = viewModelDeliveryAddress.getValue();
                }
            }
            if ((dirtyFlags & 0x8c00L) != 0) {

                if (viewModel != null) {
                    // read viewModel.customerEmail
                    viewModelCustomerEmail = viewModel.customerEmail;
                }
                updateLiveDataRegistration(10, viewModelCustomerEmail);
                viewModelCustomerEmailGetValueJavaLangObjectNull = (viewModelCustomerEmail) != (null);
                if (viewModelCustomerEmailGetValueJavaLangObjectNull) {
                    // read viewModel.customerEmail.getValue()
                    viewModelCustomerEmailGetValue = viewModelCustomerEmail.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            this.codRadioButton.setVisibility(codEnabledViewINVISIBLEViewVISIBLE);
        }
        // Click listeners and the text watcher are attached only on a full rebind, because the
        // callbacks read this.viewModel when they fire and need no refresh when it changes.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.applyCouponButton.setOnClickListener(proceedClickListener);
            this.placeOrderButton.setOnClickListener(backClickListener);
            // The three nulls attach no before, on or after text watchers of their own; only
            // textCallback is wired in, and it runs on each text change.
            TextViewBindingAdapter.setTextWatcher(this.couponCodeInput, null, null, null, textCallback);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            this.customerEmailText.setVisibility(orderDeliveryTypeDELIVERYViewVISIBLEViewGONE);
            this.customerPhoneText.setVisibility(orderDeliveryTypeDELIVERYViewVISIBLEViewGONE);
            this.deliveryInfoView.setVisibility(orderDeliveryTypeDELIVERYViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8808L) != 0) {
            // Also runs after textCallback stores the typed value. TextViewBindingAdapter.setText
            // leaves the view alone when the text is unchanged, so the round trip neither loops
            // nor resets the cursor.
            TextViewBindingAdapter.setText(this.couponCodeInput, viewModelCouponCodeGetValue);
        }
        if ((dirtyFlags & 0x8810L) != 0) {
            TextViewBindingAdapter.setText(this.customerNameText, viewModelCustomerNameGetValue);
        }
        if ((dirtyFlags & 0x8900L) != 0) {
            TextViewBindingAdapter.setText(this.customerPhoneText, viewModelCustomerPhoneGetValue);
        }
        if ((dirtyFlags & 0x8a00L) != 0) {
            TextViewBindingAdapter.setText(this.deliveryAddressText, viewModelDeliveryAddressGetValue);
        }
        if ((dirtyFlags & 0x8c00L) != 0) {
            TextViewBindingAdapter.setText(this.customerEmailText, viewModelCustomerEmailGetValue);
        }
        if ((dirtyFlags & 0x8820L) != 0) {
            mBindingComponent.getViewBindings().setPriceText(this.shippingAmountText, currentViewModelSubtotal);
        }
        if ((dirtyFlags & 0x8840L) != 0) {
            mBindingComponent.getViewBindings().setPriceText(this.payableAmountText, currentViewModelPayableLiveData);
        }
        if ((dirtyFlags & 0x8880L) != 0) {
            // The selected state of placeOrderButton follows canPlaceOrder, while its click
            // listener stays attached either way.
            mBindingComponent.getViewBindings().setSelectedState(this.placeOrderButton, currentViewModelCanPlaceOrder);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            // The mask 0xa000 means a clickListener change or a full rebind; a null listener is
            // passed through to clickableText as is.
            this.clickableText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x8802L) != 0) {
            mBindingComponent.getViewBindings().setPriceText(this.payableTotalText, currentViewModelPayableTotal);
        }
        if ((dirtyFlags & 0x8804L) != 0) {
            // totalAmountText shows the viewModel.payableLiveData value through the signed-price
            // formatter.
            mBindingComponent.getViewBindings().setSignedPriceText(this.totalAmountText, currentViewModelTotalAmount, true);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            mBindingComponent.getViewBindings().setSignedPriceText(this.couponDiscountText, currentViewModelDiscountAmountLiveData, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work. This layout has no included bindings
        // to check.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8000 is in every mask that executeBindings tests
            // and already forces a complete pass.
            dirtyFlags = 0x8000L;
        }
        requestRebind();
    }
}
