/*
 * Declares an FAQ row binding that holds a linear layout and a title view. A subclass must
 * implement setFaq, and mFaq is protected so that subclass can keep the bound FAQ.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.model.FAQ;

public abstract class FaqItemBindingBase extends ViewDataBinding {

    public final LinearLayout mLayout;

    public final TextView mTitle;

    protected FAQ mFaq;

    protected FaqItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout mLayout,
                                 TextView mTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLayout = mLayout;
        this.mTitle = mTitle;

    }

    public abstract void setFaq(FAQ faq);

}
