/*
 * Binds a delivery-time row in three ways. A focus flag picks the clock icon, border background
 * and label color. A DeliveryTime becomes label text through the ViewBindings component. A click
 * on the root passes that slot to CheckoutSmeViewModel.selectDeliveryTime. Setters record which
 * input changed as a bit in mDirtyFlags and request a rebind; executeBindings then snapshots and
 * clears those bits and updates only the views whose inputs changed. The initial-bind bit set by
 * invalidateAll makes a pass update every view, and only such a pass attaches the click listener.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.checkout.viewmodel.CheckoutSmeViewModel;
import com.raltedor.platformapplication.generated.callback.ClickCallback;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.towncart.R;

public class CheckoutDeliveryTimeBindingImpl extends CheckoutDeliveryTimeBinding implements ClickCallback.Listener {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds views only by their
     * binding tags.
     */
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings fills a 3-slot array: index 0 is the root ConstraintLayout, 1 the icon ImageView
     * and 2 the label TextView, matching the private constructor's casts.
     */
    public CheckoutDeliveryTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private CheckoutDeliveryTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Fails at construction if the binding component cannot supply ViewBindings, because
        // executeBindings calls mBindingComponent.getViewBindings() for the label text.
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        // Clears the tag mapBindings used to locate each view; setRootTag then tags the root with
        // this binding.
        this.mIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Schedules the first full bind through the initial-bind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 is the mapping's null bit, and every mask in
                // executeBindings (0x9, 0x8, 0xc) includes it, so one pass rebinds everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters and executeBindings use, so a bit set by a
            // setter on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the numeric id that each setter also passes to notifyPropertyChanged; an
        // unknown id returns false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (71 == variableId) {
            setIsFocused((java.lang.Boolean) variable);
        }
        else if (125 == variableId) {
            setViewModel((CheckoutSmeViewModel) variable);
        }
        else if (43 == variableId) {
            setDeliveryTime((com.raltedor.platformapplication.features.checkout.data.DeliveryTime) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which only mask 0xc tests, so a new slot recomputes the label text alone.
     */
    public void setDeliveryTime(@Nullable com.raltedor.platformapplication.features.checkout.data.DeliveryTime DeliveryTime) {
        this.mSlot = DeliveryTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Bit 0x1 falls in mask 0x9, so a focus change redraws the icon, background and label color
     * but not the label text. At bind time, null counts as false.
     */
    public void setIsFocused(@Nullable java.lang.Boolean isFocused) {
        this.mIsSelected = isFocused;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests 0x2, so changing the view model rebinds no view. It is read
     * only in onClick.
     */
    public void setViewModel(@Nullable CheckoutSmeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no field change
        // to react to.
        return false;
    }

    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        CheckoutSmeViewModel viewModel = mViewModel;
        // deliveryTime
        com.raltedor.platformapplication.features.checkout.data.DeliveryTime deliveryTime = mSlot;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model and slot are read at click time, not bind time. With no view model the
        // click does nothing, but a null slot is still passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.selectDeliveryTime(deliveryTime);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a setter running during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFocused = mIsSelected;
        com.raltedor.platformapplication.features.checkout.data.DeliveryTime deliveryTime = mSlot;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFocused = false;
        android.graphics.drawable.Drawable androidxAppcompatContentResContextCompatGetDrawableMIconContextIsFocusedR3Drawable_ic_access_time_black_18dp = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResContextCompatGetDrawableRootLayoutContextIsFocusedR1Drawable_edit_text_with_border_blackR1Drawable_edit_text_with_border = null;
        int androidxDatabindingViewDataBindingGetColorFromResourceMLabelIsFocusedR1Color_blackR1Color_hint_color = 0;

        // Mask 0x9 means focus change or initial bind. Example: setIsFocused(true) leaves bit 0x1,
        // 0x1 & 0x9 is nonzero, so the black icon, black-bordered background and black label color
        // are chosen. setIsFocused(null) unboxes to false and picks the gray icon, plain border
        // and hint color.
        if ((dirtyFlags & 0x9L) != 0) {



                // read safeUnbox(isFocused)
                androidxDatabindingViewDataBindingSafeUnboxIsFocused = androidx.databinding.ViewDataBinding.safeUnbox(isFocused);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsFocused) {
                        dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
                if (androidxDatabindingViewDataBindingSafeUnboxIsFocused) {
                    androidxAppcompatContentResContextCompatGetDrawableMIconContextIsFocusedR3Drawable_ic_access_time_black_18dp = androidx.appcompat.content.res.AppCompatResources.getDrawable(mIcon.getContext(), R.drawable.ic_access_time_black_18dp);
                } else {
                    androidxAppcompatContentResContextCompatGetDrawableMIconContextIsFocusedR3Drawable_ic_access_time_black_18dp = androidx.appcompat.content.res.AppCompatResources.getDrawable(mIcon.getContext(), R.drawable.ic_access_time_gray_18dp);
                }
                if (androidxDatabindingViewDataBindingSafeUnboxIsFocused) {
                    androidxAppcompatContentResContextCompatGetDrawableRootLayoutContextIsFocusedR1Drawable_edit_text_with_border_blackR1Drawable_edit_text_with_border = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.edit_text_with_border_black);
                } else {
                    androidxAppcompatContentResContextCompatGetDrawableRootLayoutContextIsFocusedR1Drawable_edit_text_with_border_blackR1Drawable_edit_text_with_border = androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.edit_text_with_border);
                }
                // read getColorFromResource(isFocused ? @color/black : @color/hint_color)
                androidxDatabindingViewDataBindingGetColorFromResourceMLabelIsFocusedR1Color_blackR1Color_hint_color = getColorFromResource(mLabel, androidxDatabindingViewDataBindingSafeUnboxIsFocused ? R.color.black : R.color.hint_color);
        }

        // Only a pass with the initial-bind bit attaches the click callback; setters never
        // reattach it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mIcon, androidxAppcompatContentResContextCompatGetDrawableMIconContextIsFocusedR3Drawable_ic_access_time_black_18dp);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidxAppcompatContentResContextCompatGetDrawableRootLayoutContextIsFocusedR1Drawable_edit_text_with_border_blackR1Drawable_edit_text_with_border);
            this.mLabel.setTextColor(androidxDatabindingViewDataBindingGetColorFromResourceMLabelIsFocusedR1Color_blackR1Color_hint_color);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Mask 0xc means a new slot or initial bind. The slot is handed to the component's
            // setDeliveryTimeText as is, null included.
            this.mBindingComponent.getViewBindings().setDeliveryTimeText(this.mLabel, deliveryTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isFocused
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): deliveryTime
        flag 3 (0x8L): null
        flag 4 (0x10L): !isFocused
        flag 5 (0x20L): isFocused
        flag 6 (0x40L): !isFocused
        flag 7 (0x80L): isFocused
        flag 8 (0x100L): !isFocused
        flag 9 (0x200L): isFocused
    flag mapping end*/
}
