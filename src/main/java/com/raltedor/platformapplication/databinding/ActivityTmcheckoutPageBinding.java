/*
 * Binds the checkout layout to a CheckoutViewModel, a selected card and a selected store address,
 * and drives an included payment-card layout held as paymentSection. Each setter, and each change
 * in the seven observed LiveData values, sets its own bit in mDirtyFlags. executeBindings reads
 * every LiveData, updates only the views whose bit or the full-rebind bit 0x800 is set, and last
 * runs the pending bindings of paymentSection. The coupon field is two-way: a text watcher pushes
 * typed text into couponCode, and a change of couponCode comes back through onFieldChange.
 * Invalidation, pending checks and the lifecycle owner are passed down to paymentSection so the
 * two layouts stay in step.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.checkout.ui.CheckoutFragment2;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutViewModel;
import com.raltedor.platformapplication.features.hyperpay.data.Card;
import com.raltedor.platformapplication.features.order.data.DeliveryType;
import com.raltedor.platformapplication.features.payment.data.Wallet;
import com.raltedor.platformapplication.repository.db.room.entity.StoreAddress;
import com.raltedor.towncart.R;

/**
 * Binds the TM checkout to CheckoutViewModel: store label and name, coupon code both ways with
 * apply, the amounts, place order (disabled while an order is in progress), and the payment
 * section's view model, card and wallet.
 */
public class ActivityTmcheckoutPageBinding extends CheckoutBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 22 slots: 0 is the root, 1 to 9 the bound views, 10 the included payment card, and 11 to
        // 21 views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The payment_card_layout include sits inside the LinearLayout in slot 13, and its binding
        // is placed in slot 10.
        sIncludes.setIncludes(13
            , new String[] {"payment_card_layout"}
            , new int[] {10}
            , new int[] {R.layout.payment_card_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_checkout, 11);
        sViewsWithIds.put(R.id.nsv_checkout, 12);
        sViewsWithIds.put(R.id.ll_checkout_content, 13);
        sViewsWithIds.put(R.id.sp_pickup, 14);
        sViewsWithIds.put(R.id.rv_delivery_days, 15);
        sViewsWithIds.put(R.id.rv_delivery_times, 16);
        sViewsWithIds.put(R.id.ll_comment, 17);
        sViewsWithIds.put(R.id.tv_addComment, 18);
        sViewsWithIds.put(R.id.remove_textview, 19);
        sViewsWithIds.put(R.id.fl_coupon, 20);
        sViewsWithIds.put(R.id.ll_checkout_footer, 21);
    }

    // writes the text typed into couponCodeInput back into viewModel.couponCode
    private final InverseBindingListener couponCodeInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each edit. Nothing is written when there is no view model or its couponCode
            // is null, so text typed before setViewModel stays only in the field.
            String text = TextViewBindingAdapter.getTextString(couponCodeInput);
            CheckoutViewModel viewModel = ActivityTmcheckoutPageBinding.this.mViewModel;
            if (viewModel != null && viewModel.couponCode != null) {
                // The new value marks local field 1 dirty, and the next pass sets the same text
                // back into the field. TextViewBindingAdapter.setText skips text equal to what is
                // already shown, which stops this round trip from looping or moving the cursor.
                viewModel.couponCode.setValue(text);
            }
        }
    };
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x800.
     */
    private long mDirtyFlags = -1L;

    public ActivityTmcheckoutPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityTmcheckoutPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observed local fields, matching ids 0 to 6 in onFieldChange and
        // executeBindings.
        super(bindingComponent, root, 7
                , (ProgressBar) bindings[11]
                , (NestedScrollView) bindings[12]
                , (LinearLayout) bindings[13]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (Spinner) bindings[14]
                , (EpoxyRecyclerView) bindings[15]
                , (EpoxyRecyclerView) bindings[16]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (EditText) bindings[4]
                , (Button) bindings[5]
                , (FrameLayout) bindings[20]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[21]
                , (Button) bindings[9]
                , (PaymentCardLayoutBinding) bindings[10]);
        // Required because executeBindings calls getViewBindings on the component. This fails at
        // construction instead of on the first rebind.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.addressLabelText.setTag(null);
        this.addressButton.setTag(null);
        this.addressText.setTag(null);
        this.couponCodeInput.setTag(null);
        this.applyCouponButton.setTag(null);
        this.orderAmountText.setTag(null);
        this.couponDiscountText.setTag(null);
        this.payableAmountText.setTag(null);
        this.placeOrderButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is the full-rebind bit. 0x1 is fragment, 0x2 viewModel, 0x4 card, 0x8 address,
            // and 0x10 to 0x400 are LiveData fields 0 to 6.
            mDirtyFlags = 0x800L;
        }
        // The included layout is also fully redrawn, so it does not keep values from before this
        // page's full invalidation.
        paymentSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included layout counts as pending for this page.
        if (paymentSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((CheckoutFragment2) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CheckoutViewModel) variable);
        } else if (BR.selectedCard == variableId) {
            setSelectedCard((Card) variable);
        } else if (BR.selectedAddress == variableId) {
            setSelectedAddress((StoreAddress) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(CheckoutFragment2 fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CheckoutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setSelectedCard(Card selectedCard) {
        this.mSelectedCard = selectedCard;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectedCard);
        super.requestRebind();
    }

    @Override
    public void setSelectedAddress(StoreAddress selectedAddress) {
        this.mSelectedAddress = selectedAddress;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selectedAddress);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout needs the same owner to observe its own LiveData for the same
        // lifecycle.
        paymentSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. 0 (storeAddress) maps to
        // 0x10 and 1 (couponCode) to 0x20, doubling up to 6 (selectedWallet), which maps to 0x400.
        // Returning true makes the binding schedule a rebind; any other id returns false.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 1:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 2:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            case 3:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 4:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            case 5:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            case 6:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutFragment2 fragment = this.mFragment;
        CheckoutViewModel viewModel = this.mViewModel;
        Card selectedCard = this.mSelectedCard;
        StoreAddress selectedAddress = this.mSelectedAddress;
        // observed values are read on every pass; registering the same source again changes nothing
        LiveData<StoreAddress> storeAddressLive = viewModel != null ? viewModel.storeAddress : null;
        updateLiveDataRegistration(0, storeAddressLive);
        StoreAddress storeAddress = storeAddressLive != null ? storeAddressLive.getValue() : null;
        MutableLiveData<String> couponCodeLive = viewModel != null ? viewModel.couponCode : null;
        updateLiveDataRegistration(1, couponCodeLive);
        String couponCode = couponCodeLive != null ? couponCodeLive.getValue() : null;
        LiveData<Double> orderAmountLive = viewModel != null ? viewModel.orderAmount : null;
        updateLiveDataRegistration(2, orderAmountLive);
        Double orderAmount = orderAmountLive != null ? orderAmountLive.getValue() : null;
        LiveData<Double> couponDiscountLive = viewModel != null ? viewModel.couponDiscount : null;
        updateLiveDataRegistration(3, couponDiscountLive);
        Double couponDiscount = couponDiscountLive != null ? couponDiscountLive.getValue() : null;
        LiveData<Double> remainingAmountLive = viewModel != null ? viewModel.remainingAmount : null;
        updateLiveDataRegistration(4, remainingAmountLive);
        Double remainingAmount = remainingAmountLive != null ? remainingAmountLive.getValue() : null;
        LiveData<Boolean> canPlaceOrderLive = viewModel != null ? viewModel.canPlaceOrder : null;
        updateLiveDataRegistration(5, canPlaceOrderLive);
        Boolean canPlaceOrder = canPlaceOrderLive != null ? canPlaceOrderLive.getValue() : null;
        LiveData<Wallet> selectedWalletLive = viewModel != null ? viewModel.selectedWallet : null;
        updateLiveDataRegistration(6, selectedWalletLive);
        Wallet selectedWallet = selectedWalletLive != null ? selectedWalletLive.getValue() : null;
        // 0x812 is the full-rebind bit, a new view model (0x2) or a storeAddress change (0x10).
        if ((dirtyFlags & 0x812L) != 0) {
            this.mBindingComponent.getViewBindings().bindStoreLabel(this.addressLabelText, storeAddress);
            // The store name is written only for a pickup address or one with a customer delivery
            // address. Otherwise addressButton keeps its earlier text, while the label above is
            // always rebound, even for a null address.
            if (storeAddress != null && (storeAddress.deliveryType == DeliveryType.PICKUP || storeAddress.customerDeliveryAddress != null)) {
                this.mBindingComponent.getViewBindings().setStoreName(this.addressButton, storeAddress);
            }
        }
        // 0x808 covers a new selectedAddress or a full rebind. Store-address LiveData changes do
        // not touch this text.
        if ((dirtyFlags & 0x808L) != 0) {
            this.mBindingComponent.getViewBindings().setAddressText(this.addressText, selectedAddress);
        }
        // Each amount has its own mask: the view model bit, the full-rebind bit and that amount's
        // LiveData bit. Here 0x40 is orderAmount, so a change in the discount alone leaves this
        // text alone.
        if ((dirtyFlags & 0x842L) != 0) {
            this.mBindingComponent.getViewBindings().setPriceText(this.orderAmountText, orderAmount);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            this.mBindingComponent.getViewBindings().setSignedPriceText(this.couponDiscountText, couponDiscount, true);
            // The discount line is shown only for a positive amount. Null, 0.0 and negative values
            // hide it; 5.0 shows it.
            this.couponDiscountText.setVisibility(couponDiscount != null && couponDiscount > 0 ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            this.mBindingComponent.getViewBindings().setPriceText(this.payableAmountText, remainingAmount);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            // safeUnbox turns a null canPlaceOrder into false, so the button stays disabled until
            // the view model publishes true.
            this.placeOrderButton.setEnabled(ViewDataBinding.safeUnbox(canPlaceOrder));
        }
        // The click listeners are set only on a full rebind. They read mViewModel when clicked,
        // not the local copy, so a view model set later is still used, and a click with none does
        // nothing.
        if ((dirtyFlags & 0x800L) != 0) {
            this.applyCouponButton.setOnClickListener(v -> {
                if (mViewModel != null) {
                    mViewModel.applyCoupon();
                }
            });
        }
        if ((dirtyFlags & 0x800L) != 0) {
            this.placeOrderButton.setOnClickListener(v -> {
                if (mViewModel != null) {
                    mViewModel.placeOrder();
                }
            });
        }
        // 0x802 hands a new view model to the included layout; its own setter marks its dirty
        // state there.
        if ((dirtyFlags & 0x802L) != 0) {
            this.paymentSection.setCheckoutViewModel(viewModel);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.paymentSection.setCard(selectedCard);
        }
        // 0xc02 covers a replaced view model, whose LiveData differs, or a change in the
        // selectedWallet value.
        if ((dirtyFlags & 0xc02L) != 0) {
            this.paymentSection.setWallet(selectedWallet);
        }
        // 0x822 covers a couponCode change, a new view model or a full rebind.
        if ((dirtyFlags & 0x822L) != 0) {
            TextViewBindingAdapter.setText(this.couponCodeInput, couponCode);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The watcher is attached only on a full rebind. The null before, on and after
            // callbacks leave only the inverse listener active.
            TextViewBindingAdapter.setTextWatcher(this.couponCodeInput, null, null, null, couponCodeInputTextAttrChanged);
        }
        // Runs after the included layout's variables were set above, so it binds them in this same
        // pass.
        ViewDataBinding.executeBindingsOn(paymentSection);
    }
}
