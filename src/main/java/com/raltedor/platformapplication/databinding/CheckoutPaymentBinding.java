/*
 * Abstract data-binding base for a checkout payment layout that shows a saved card and a wallet
 * alongside a CheckoutViewModel. The constructor receives every mapped view of the layout and
 * keeps a subset as public final fields, including two nested CardItemBindingBase bindings for the
 * card row and the wallet row. The Card, Wallet and CheckoutViewModel variables live in protected
 * fields and are supplied through the abstract setters that a concrete binding implements. Both
 * nested bindings are linked to this one during construction.
 */
package com.raltedor.platformapplication.databinding;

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
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutViewModel;
import com.raltedor.platformapplication.features.hyperpay.data.Card;
import com.raltedor.platformapplication.features.payment.data.Wallet;

public abstract class CheckoutPaymentBinding extends ViewDataBinding {

    public final Button button;
    public final AppCompatCheckBox checkBox;
    public final EditText editText;
    public final ImageView imageView;
    /**
     * Nested binding for the card row; it and walletItem share the same binding type but are
     * separate instances taken from the layout.
     */
    public final com.raltedor.platformapplication.databinding.CardItemBindingBase cardItem;
    public final com.raltedor.platformapplication.databinding.CardItemBindingBase walletItem;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioButton thirdRadio;
    public final AppCompatCheckBox secondCheckBox;
    public final RadioGroup radioGroup;
    public final TextView label;
    public final TextView secondLabel;
    public final TextView thirdError;
    /**
     * Layout variables, read by the concrete binding when it pushes values to the views; each is
     * supplied through its matching abstract setter.
     */
    protected Card card;
    protected Wallet wallet;
    protected CheckoutViewModel checkoutViewModel;

    protected CheckoutPaymentBinding(Object bindingComponent, View root, int localFieldCount
            , Button button
            , AppCompatCheckBox checkBox
            , ConstraintLayout cardLayout
            , EditText firstEditText
            , EditText secondEditText
            , Spinner firstSpinner
            , Spinner secondSpinner
            , Spinner thirdSpinner
            , Spinner fourthSpinner
            , EditText editText
            , EditText thirdEditText
            , EditText fourthEditText
            , ImageView imageView
            , ImageView firstImage
            , ImageView secondImage
            , ImageView thirdImage
            , ImageView fourthImage
            , ConstraintLayout walletLayout
            , com.raltedor.platformapplication.databinding.CardItemBindingBase cardItem
            , com.raltedor.platformapplication.databinding.CardItemBindingBase walletItem
            , RadioButton firstRadio
            , RadioButton secondRadio
            , RadioButton thirdRadio
            , AppCompatCheckBox secondCheckBox
            , RadioGroup radioGroup
            , TextView label
            , TextView thirdLabel
            , TextView firstText
            , TextView secondLabel
            , TextView thirdText
            , TextView fourthLabel
            , TextView firstError
            , TextView secondError
            , TextView thirdError
            , TextView fourthError
            , TextView label2
            , TextView label3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.checkBox = checkBox;
        this.editText = editText;
        this.imageView = imageView;
        this.cardItem = cardItem;
        // setContainedBinding makes this binding the parent of cardItem, so rebind requests raised
        // by the nested binding are forwarded here. It is called after the field is assigned so
        // the registered object is the stored one.
        setContainedBinding(this.cardItem);
        this.walletItem = walletItem;
        // Same parent link for the wallet row, so both nested rows rebind together with this
        // binding.
        setContainedBinding(this.walletItem);
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.secondCheckBox = secondCheckBox;
        this.radioGroup = radioGroup;
        this.label = label;
        this.secondLabel = secondLabel;
        this.thirdError = thirdError;
    }

    /**
     * Typed setters for the three layout variables; callers use these instead of writing the
     * protected fields directly.
     */
    public abstract void setCard(Card card);

    public abstract void setWallet(Wallet wallet);

    public abstract void setCheckoutViewModel(CheckoutViewModel checkoutViewModel);

}
