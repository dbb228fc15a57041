/*
 * Binds a banner layout to a BannerWithText value and a click listener. Each setter stores its
 * input, sets a dirty bit (0x1 banner, 0x2 listener, 0x4 full invalidation) and schedules a
 * rebind. executeBindings then checks those bits, pushes the banner's image, title, details and
 * text colours into the views through the binding component's ViewBindings, and attaches the
 * listener to the root layout, touching only views whose inputs changed.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.features.widget.banner.data.BannerWithText;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.towncart.R;

public class BannerWithTextBinding extends BannerWithTextBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // The guideline is located by id and placed in slot 4 of the five-slot bindings array that
        // the private constructor casts from.
        VIEW_IDS.put(R.id.guideline8, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // bit flags of the variables changed since the last binding pass
    private long dirtyFlags = -1L;

    public BannerWithTextBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private BannerWithTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (Guideline) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Fails at construction when no binding component is supplied, rather than later when
        // executeBindings calls mBindingComponent.getViewBindings().
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        this.bannerImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the initial flags with 0x4, which matches both masks in executeBindings, so the
        // first pass binds every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable by its numeric id: 17 goes to setBanner and 14 to setClickListener;
        // any other id changes nothing and returns false.
        if (17 == variableId) {
            setBanner((BannerWithText) variable);
        }
        else if (14 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setBanner(@Nullable BannerWithText Banner) {
        this.banner = Banner;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Field declarations go here
        String title = null;
        String description = null;
        String titleColor = null;
        BannerWithText banner = this.banner;
        String imageUrl = null;
        String descriptionColor = null;
        // [End] Field Declaration
        // value evaluation
        View.OnClickListener clickListener = this.clickListener;
        // [End] Value evaluation
        // field assignments
        if ((dirtyFlags & 0x5L)!= 0 ) {
            if( banner != null) {
                title = banner.getTitle();
                description = banner.getDetails();
                titleColor = banner.getTextColorForTitle();
                imageUrl = banner.getImageUrl();
                descriptionColor = banner.getTextColorForDesc();
            }
        }
        if ((dirtyFlags & 0x5L)!= 0) {
        // [Start] Custom Setters
        mBindingComponent.getViewBindings().loadImage(this.bannerImage, imageUrl);
        TextViewBindingAdapter.setText(this.subtitleText, description);
        mBindingComponent.getViewBindings().setTextColorHex(this.subtitleText, descriptionColor);
        TextViewBindingAdapter.setText(this.titleText, title);
        mBindingComponent.getViewBindings().setTextColorHex(this.titleText, titleColor);
        // [END] Custom setters
        }
        // Mask 0x6 is listener (0x2) or invalidation (0x4), so a banner-only change leaves the
        // root's listener untouched.
        if ((dirtyFlags & 0x6L)!= 0) {
            // [Start] Standard Setters
            this.rootLayout.setOnClickListener(clickListener);
            // [End] Standard Setters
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
