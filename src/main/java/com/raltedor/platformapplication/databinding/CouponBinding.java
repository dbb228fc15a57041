/*
 * Abstract base for a coupon row binding. The constructor hands the binding component, root and
 * local-field count to ViewDataBinding, then stores an image view, the root ConstraintLayout and a
 * code TextView. A subclass fills the protected Coupon and click-listener slots.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.model.Coupon;

public abstract class CouponBinding extends ViewDataBinding {

    // views
    public final ImageView couponImage;
    public final ConstraintLayout rootLayout;
    public final TextView codeText;
    // variables
    protected Coupon coupon;
    // listeners
    protected View.OnClickListener clickListener;

    protected CouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView couponImage
        , ConstraintLayout rootLayout
        , TextView codeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponImage = couponImage;
        this.rootLayout = rootLayout;
        this.codeText = codeText;
    }
}
