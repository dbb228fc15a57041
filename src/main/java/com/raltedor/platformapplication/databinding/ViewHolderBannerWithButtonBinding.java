/*
 * Binds a banner row's view model to its views: an image, a title, a details text and one button
 * whose click goes to a supplied listener. Callers set the banner and the listener through the two
 * setters or through setVariable. Each setter records a dirty bit and asks for a rebind.
 * executeBindings later clears the bits and refreshes only the views whose inputs changed. The
 * content and the listener are tracked separately, so swapping one leaves the other's views alone.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.platformapplication.features.widget.banner.data.BannerWithButton;

/**
 * A banner: image, title, text and one button that runs the click listener.
 */
public class ViewHolderBannerWithButtonBinding extends ViewDataBinding {

    /**
     * Both tables are null because the layout has no included layouts and no views found by id
     * alone, so mapBindings fills slots only from tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final ImageView bannerImage;
    public final TextView titleText;
    public final TextView detailsText;
    public final Button actionButton;
    private BannerWithButton mBannerWithButton;
    private View.OnClickListener mOnButtonClick;
    /**
     * Bit 0x1 marks the banner as changed, 0x2 the listener and 0x4 everything; the constructor
     * replaces the initial -1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderBannerWithButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a five-slot array; the private constructor reads slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewHolderBannerWithButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bannerImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.detailsText = (TextView) bindings[3];
        this.actionButton = (Button) bindings[4];
        // executeBindings calls getViewBindings().loadImage, so this binding needs a
        // DataBindingComponent that provides ViewBindings.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.bannerImage.setTag(null);
        this.titleText.setTag(null);
        this.detailsText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Sets the all-bit so the first pass binds every view, even when no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the flag rather than OR-ing it discards the finer bits, since 0x4 already
            // covers every branch in executeBindings.
            mDirtyFlags = 0x4L;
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
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // a value of the wrong type fails at the cast, while null passes through.
        boolean variableSet = true;
        if (BR.bannerWithButton == variableId) {
            setBannerWithButton((BannerWithButton) variable);
        } else if (BR.onButtonClick == variableId) {
            setOnButtonClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBannerWithButton(BannerWithButton bannerWithButton) {
        this.mBannerWithButton = bannerWithButton;
        // The bit is OR-ed in under the lock, so several setter calls before the next pass are
        // merged into one rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bannerWithButton);
        super.requestRebind();
    }

    public void setOnButtonClick(View.OnClickListener onButtonClick) {
        this.mOnButtonClick = onButtonClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onButtonClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared together under the lock, so a setter that runs during
        // binding sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerWithButton bannerWithButton = this.mBannerWithButton;
        View.OnClickListener onButtonClick = this.mOnButtonClick;
        // Example: after only setBannerWithButton, the flags are 0x1; 0x1 & 0x5 is nonzero, so the
        // image and texts refresh, and with a null banner each of them receives null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mBindingComponent.getViewBindings().loadImage(this.bannerImage, bannerWithButton != null ? bannerWithButton.getImageUrl() : null);
            TextViewBindingAdapter.setText(this.titleText, bannerWithButton != null ? bannerWithButton.getTitle() : null);
            TextViewBindingAdapter.setText(this.detailsText, bannerWithButton != null ? bannerWithButton.getDetails() : null);
            TextViewBindingAdapter.setText(this.actionButton, bannerWithButton != null ? bannerWithButton.getButtonText() : null);
        }
        // With the same flags 0x1, 0x1 & 0x6 is 0, so the button keeps its current listener; only
        // a listener change or a full invalidation reaches this branch.
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionButton.setOnClickListener(onButtonClick);
        }
    }
}
