/*
 * Binds the checkout payment section. The chosen card goes to the nested card binding, the wallet
 * name (or a default label) goes to a checkbox, and the gift card number flows both ways between
 * an edit field and the view model's LiveData. Each setter sets one dirty bit, a change in the
 * observed LiveData arrives through onFieldChange, and executeBindings applies only the groups
 * whose bits are set, then runs the two nested bindings. Invalidation, pending checks and the
 * lifecycle owner are all passed on to those nested bindings as well.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.checkout.ui.CheckoutFragment2;
import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutViewModel;
import com.raltedor.platformapplication.features.hyperpay.data.Card;
import com.raltedor.platformapplication.features.payment.data.Wallet;
import com.raltedor.towncart.R;

/**
 * The payment section of the TM checkout: credit card, debit card or cash on delivery, the chosen
 * card (with its "change" link), wallet balance, a gift card number with its scan button, and
 * "clear payment". The card-entry fields of the base stay hidden, because cards are added through
 * the payment provider's own screen. CheckoutFragment2 reaches the views by the names declared here.
 */
public class PaymentCardLayoutBinding extends CheckoutPaymentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 38 slots of mapBindings. The container in slot 9 holds an included
        // layout_saved_card whose binding goes into slot 2, and the container in slot 10 holds one
        // whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(9
            , new String[] {"layout_saved_card"}
            , new int[] {2}
            , new int[] {R.layout.layout_saved_card});
        sIncludes.setIncludes(10
            , new String[] {"layout_saved_card"}
            , new int[] {3}
            , new int[] {R.layout.layout_saved_card});
        // IDs map to slots 4 to 37. Slot 0 is the root and slot 1 is the gift card field, which
        // mapBindings finds by its binding tag instead, and slots 2 and 3 hold the included
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_payment_method, 4);
        sViewsWithIds.put(R.id.rg_payment, 5);
        sViewsWithIds.put(R.id.radio_credit_card, 6);
        sViewsWithIds.put(R.id.radio_debit_card, 7);
        sViewsWithIds.put(R.id.radio_cash_on_delivery, 8);
        sViewsWithIds.put(R.id.cl_payment_card, 9);
        sViewsWithIds.put(R.id.cl_payment_wallet, 10);
        sViewsWithIds.put(R.id.cb_wallet, 11);
        sViewsWithIds.put(R.id.cb_gift_card, 12);
        sViewsWithIds.put(R.id.iv_scan_gift_card, 13);
        sViewsWithIds.put(R.id.btn_clear_payment, 14);
        sViewsWithIds.put(R.id.tv_card_number_label, 15);
        sViewsWithIds.put(R.id.et_card_number, 16);
        sViewsWithIds.put(R.id.tv_card_number_error, 17);
        sViewsWithIds.put(R.id.tv_card_holder_label, 18);
        sViewsWithIds.put(R.id.et_card_holder, 19);
        sViewsWithIds.put(R.id.tv_card_holder_error, 20);
        sViewsWithIds.put(R.id.tv_card_expiry_label, 21);
        sViewsWithIds.put(R.id.sp_expiry_month, 22);
        sViewsWithIds.put(R.id.sp_expiry_year, 23);
        sViewsWithIds.put(R.id.tv_card_expiry_error, 24);
        sViewsWithIds.put(R.id.tv_card_cvv_label, 25);
        sViewsWithIds.put(R.id.et_card_cvv, 26);
        sViewsWithIds.put(R.id.tv_card_cvv_error, 27);
        sViewsWithIds.put(R.id.tv_card_type_label, 28);
        sViewsWithIds.put(R.id.sp_card_type, 29);
        sViewsWithIds.put(R.id.sp_card_country, 30);
        sViewsWithIds.put(R.id.et_card_nickname, 31);
        sViewsWithIds.put(R.id.tv_card_form_note, 32);
        sViewsWithIds.put(R.id.tv_card_form_hint, 33);
        sViewsWithIds.put(R.id.iv_card_visa, 34);
        sViewsWithIds.put(R.id.iv_card_master, 35);
        sViewsWithIds.put(R.id.iv_card_amex, 36);
        sViewsWithIds.put(R.id.iv_card_mada, 37);
    }

    /** the payment type choice */
    public final RadioGroup paymentRadioGroup;
    /** pay by credit card */
    public final RadioButton creditCardRadio;
    /** pay by debit card */
    public final RadioButton debitCardRadio;
    /** use the wallet balance */
    public final AppCompatCheckBox walletCheckbox;
    /** pay with a gift card */
    public final AppCompatCheckBox giftCardCheckbox;
    /** the gift card number */
    public final EditText giftCardInput;
    /** scans the gift card number */
    public final ImageView giftCardScanButton;
    /** clears every payment choice */
    public final Button clearPaymentButton;
    /** the chosen credit card */
    public final CardItemBindingBase creditCardSection;
    /** the chosen debit card */
    public final CardItemBindingBase debitCardSection;
    // writes the text typed into editText back into checkoutViewModel.giftCardNumber
    private final InverseBindingListener editTextTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String, so an empty field gives an empty string.
            String text = TextViewBindingAdapter.getTextString(editText);
            CheckoutViewModel checkoutViewModel = PaymentCardLayoutBinding.this.checkoutViewModel;
            // With no view model, or no LiveData on it, the typed text is not written anywhere and
            // only the field itself changes.
            if (checkoutViewModel != null && checkoutViewModel.giftCardNumber != null) {
                checkoutViewModel.giftCardNumber.setValue(text);
            }
        }
    };
    /**
     * Bits: card 0x1, wallet 0x2, view model 0x4, gift card LiveData 0x8, full refresh 0x10.
     * Starting with all bits set is narrowed to 0x10 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PaymentCardLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    private PaymentCardLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field slot, index 0, which executeBindings uses for the gift card LiveData.
        // The slot casts that follow must match sViewsWithIds and sIncludes.
        super(bindingComponent, root, 1
                , (Button) bindings[14]
                , (AppCompatCheckBox) bindings[11]
                , (ConstraintLayout) bindings[9]
                , (EditText) bindings[16]
                , (EditText) bindings[19]
                , (Spinner) bindings[22]
                , (Spinner) bindings[23]
                , (Spinner) bindings[29]
                , (Spinner) bindings[30]
                , (EditText) bindings[1]
                , (EditText) bindings[26]
                , (EditText) bindings[31]
                , (ImageView) bindings[13]
                , (ImageView) bindings[34]
                , (ImageView) bindings[35]
                , (ImageView) bindings[36]
                , (ImageView) bindings[37]
                , (ConstraintLayout) bindings[10]
                , (CardItemBindingBase) bindings[2]
                , (CardItemBindingBase) bindings[3]
                , (RadioButton) bindings[6]
                , (RadioButton) bindings[7]
                , (RadioButton) bindings[8]
                , (AppCompatCheckBox) bindings[12]
                , (RadioGroup) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[18]
                , (TextView) bindings[32]
                , (TextView) bindings[15]
                , (TextView) bindings[33]
                , (TextView) bindings[21]
                , (TextView) bindings[17]
                , (TextView) bindings[20]
                , (TextView) bindings[24]
                , (TextView) bindings[27]
                , (TextView) bindings[25]
                , (TextView) bindings[28]);
        // These are the same slot objects handed to the base constructor, stored again under this
        // class's field names.
        this.paymentRadioGroup = (RadioGroup) bindings[5];
        this.creditCardRadio = (RadioButton) bindings[6];
        this.debitCardRadio = (RadioButton) bindings[7];
        this.walletCheckbox = (AppCompatCheckBox) bindings[11];
        this.giftCardCheckbox = (AppCompatCheckBox) bindings[12];
        this.giftCardInput = (EditText) bindings[1];
        this.giftCardScanButton = (ImageView) bindings[13];
        this.clearPaymentButton = (Button) bindings[14];
        this.creditCardSection = (CardItemBindingBase) bindings[2];
        this.debitCardSection = (CardItemBindingBase) bindings[3];
        // Clears the binding tag that mapBindings used to find the gift card field.
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // The nested bindings are refreshed too, so a full refresh also rebinds the included card
        // and wallet layouts.
        cardItem.invalidateAll();
        walletItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in either nested binding counts as pending for this one.
        if (cardItem.hasPendingBindings()) {
            return true;
        }
        if (walletItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((Card) variable);
        } else if (BR.wallet == variableId) {
            setWallet((Wallet) variable);
        } else if (BR.checkoutViewModel == variableId) {
            setCheckoutViewModel((CheckoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCard(Card card) {
        this.card = card;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.wallet);
        super.requestRebind();
    }

    @Override
    public void setCheckoutViewModel(CheckoutViewModel checkoutViewModel) {
        this.checkoutViewModel = checkoutViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.checkoutViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that LiveData observations in the nested bindings follow the same
        // lifecycle as this one.
        cardItem.setLifecycleOwner(lifecycleOwner);
        walletItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the gift card LiveData. Its change sets bit 0x8, and returning true asks
            // for a rebind.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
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
        Card card = this.card;
        Wallet wallet = this.wallet;
        CheckoutViewModel checkoutViewModel = this.checkoutViewModel;
        // observed values are read on every pass; registering the same source again changes nothing
        MutableLiveData<String> giftCardNumberLive = checkoutViewModel != null ? checkoutViewModel.giftCardNumber : null;
        // A null here, meaning no view model or no LiveData, drops any observation previously held
        // in slot 0.
        updateLiveDataRegistration(0, giftCardNumberLive);
        String giftCardNumber = giftCardNumberLive != null ? giftCardNumberLive.getValue() : null;
        // Mask 0x11: a new card or a full refresh pushes the card into the nested card binding.
        if ((dirtyFlags & 0x11L) != 0) {
            this.cardItem.setCard(card);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Without a wallet the checkbox shows the use_wallet_balance string, and otherwise it
            // shows the wallet's name.
            this.checkBox.setText(wallet == null ? this.checkBox.getContext().getString(R.string.use_wallet_balance)
                    : wallet.getName());
        }
        // Mask 0x14: the listener captures the local view model, so it is replaced whenever the
        // model changes (0x4) or on a full refresh (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            this.editText.setOnEditorActionListener((v, actionId, event) -> {
                if (checkoutViewModel != null) {
                    checkoutViewModel.redeemGiftCard();
                }
                // Returns true for every editor action, even with no view model, so the action is
                // always treated as handled.
                return true;
            });
        }
        // Mask 0x1C: a new view model, a LiveData change or a full refresh. For example, when the
        // LiveData emits, onFieldChange sets 0x8, and 0x8 & 0x1C = 0x8, so the field is updated.
        if ((dirtyFlags & 0x1CL) != 0) {
            // TextViewBindingAdapter.setText skips text that is unchanged, so a value typed by the
            // user and echoed back through the LiveData does not rewrite the field.
            TextViewBindingAdapter.setText(this.editText, giftCardNumber);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher is attached only on a full refresh. It carries the inverse listener that
            // copies typed text into the view model.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextTextAttrChanged);
        }
        // The nested bindings are run after this binding's own views, so any card pushed in above
        // is applied in the same pass.
        ViewDataBinding.executeBindingsOn(cardItem);
        ViewDataBinding.executeBindingsOn(walletItem);
    }
}
