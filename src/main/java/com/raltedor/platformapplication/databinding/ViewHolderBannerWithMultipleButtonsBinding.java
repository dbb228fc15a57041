/*
 * Binds a banner with two buttons to its views: an image, a title, a details text and two buttons,
 * each wired to its own click listener. The banner and the two listeners come in through separate
 * setters or through setVariable, and each one owns a dirty bit. executeBindings clears the
 * pending bits and then updates only the views that depend on the inputs that changed. The button
 * row container is found by its id and held for callers, but nothing is bound to it.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.widget.banner.data.BannerWithMultipleButtons;
import com.raltedor.towncart.R;

/**
 * A banner: image, title, text and two buttons, each running its own click listener.
 */
public class ViewHolderBannerWithMultipleButtonsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button row has an id but no binding expression, so mapBindings puts it in slot 6
        // through this id table.
        sViewsWithIds.put(R.id.ll_banner_buttons, 6);
    }

    public final ImageView bannerImage;
    public final TextView titleText;
    public final TextView detailsText;
    public final LinearLayout buttonLayout;
    public final Button firstButton;
    public final Button secondButton;
    private BannerWithMultipleButtons mBannerWithMultipleButtons;
    private View.OnClickListener mOnButtonClick1;
    private View.OnClickListener mOnButtonClick2;
    /**
     * Bits: 0x1 banner, 0x2 first listener, 0x4 second listener, 0x8 everything.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderBannerWithMultipleButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 1 to 5 hold the bound views and 6 holds the id-only button row.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewHolderBannerWithMultipleButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bannerImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.detailsText = (TextView) bindings[3];
        this.buttonLayout = (LinearLayout) bindings[6];
        this.firstButton = (Button) bindings[4];
        this.secondButton = (Button) bindings[5];
        // Required because executeBindings loads the banner image through getViewBindings().
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.bannerImage.setTag(null);
        this.titleText.setTag(null);
        this.detailsText.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);
        // Starts with the all-bit set so the first pass fills every view and wires both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the only bit tested by all three branches in executeBindings, so setting it
            // alone refreshes everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare; a non-null value of the wrong type
        // throws at the cast.
        boolean variableSet = true;
        if (BR.bannerWithMultipleButtons == variableId) {
            setBannerWithMultipleButtons((BannerWithMultipleButtons) variable);
        } else if (BR.onButtonClick1 == variableId) {
            setOnButtonClick1((View.OnClickListener) variable);
        } else if (BR.onButtonClick2 == variableId) {
            setOnButtonClick2((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBannerWithMultipleButtons(BannerWithMultipleButtons bannerWithMultipleButtons) {
        this.mBannerWithMultipleButtons = bannerWithMultipleButtons;
        synchronized (this) {
            // Changes only text and image inputs; the listener bits are untouched, so neither
            // button is rewired on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bannerWithMultipleButtons);
        super.requestRebind();
    }

    public void setOnButtonClick1(View.OnClickListener onButtonClick1) {
        this.mOnButtonClick1 = onButtonClick1;
        synchronized (this) {
            // Each listener has its own bit, so replacing one listener leaves the other button's
            // wiring alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onButtonClick1);
        super.requestRebind();
    }

    public void setOnButtonClick2(View.OnClickListener onButtonClick2) {
        this.mOnButtonClick2 = onButtonClick2;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onButtonClick2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so it never reacts to changes inside the model object;
        // only a setter call schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under one lock, so a setter that runs during this pass marks
        // the next pass instead of being cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerWithMultipleButtons bannerWithMultipleButtons = this.mBannerWithMultipleButtons;
        View.OnClickListener onButtonClick1 = this.mOnButtonClick1;
        View.OnClickListener onButtonClick2 = this.mOnButtonClick2;
        // 0x9 is banner or all; with a null banner, the image call receives a null URL and all
        // four texts are set to null.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mBindingComponent.getViewBindings().loadImage(this.bannerImage, bannerWithMultipleButtons != null ? bannerWithMultipleButtons.getImageUrl() : null);
            TextViewBindingAdapter.setText(this.titleText, bannerWithMultipleButtons != null ? bannerWithMultipleButtons.getTitle() : null);
            TextViewBindingAdapter.setText(this.detailsText, bannerWithMultipleButtons != null ? bannerWithMultipleButtons.getDetails() : null);
            TextViewBindingAdapter.setText(this.firstButton, bannerWithMultipleButtons != null ? bannerWithMultipleButtons.getButtonOneText() : null);
            TextViewBindingAdapter.setText(this.secondButton, bannerWithMultipleButtons != null ? bannerWithMultipleButtons.getButtonTwoText() : null);
        }
        // Example: after setOnButtonClick1 alone, the flags are 0x2; 0x2 & 0xa is nonzero and 0x2
        // & 0xc is 0, so only the first button is rewired.
        if ((dirtyFlags & 0xaL) != 0) {
            this.firstButton.setOnClickListener(onButtonClick1);
        }
        // 0xc is second listener or all; passing a null listener clears the second button's click
        // handler.
        if ((dirtyFlags & 0xcL) != 0) {
            this.secondButton.setOnClickListener(onButtonClick2);
        }
    }
}
