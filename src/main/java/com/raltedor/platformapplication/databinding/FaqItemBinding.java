/*
 * Binds one FAQ entry: the question text and a start drawable showing whether the entry is
 * expanded. setFaq stores the item, sets bit 0x1 and requests a rebind. invalidateAll sets 0x2,
 * and executeBindings refreshes the title when either bit is set. The answers container is only
 * located by id and passed to the base class; nothing here writes to it.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.raltedor.towncart.R;

public class FaqItemBinding extends FaqItemBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array is not given to the base constructor, so it is kept here to
     * clear its tag.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The answers container has no bound expression, so it is found by id into slot 2 of the
        // three-slot array.
        sViewsWithIds.put(R.id.answers_container, 2);
    }

    public FaqItemBinding(final DataBindingComponent bindingComponent,
                          final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FaqItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only library adapters are used in executeBindings, so this binding makes no
        // binding-component check.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2], (android.widget.TextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 50 is the same id that setFaq passes to notifyPropertyChanged(...).
        if (50 == variableId) {
            setFaq((com.raltedor.platformapplication.model.FAQ) variable);
        } else {
            // Unknown ids return false, so the caller knows the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFaq(final com.raltedor.platformapplication.model.FAQ Faq) {
        this.mFaq = Faq;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so a setFaq call during the pass marks a new rebind
            // instead of being dropped.
            mDirtyFlags = 0;
        }
        com.raltedor.platformapplication.model.FAQ faq = mFaq;
        boolean faqIsExpanded = false;
        java.lang.String faqTitle = null;
        android.graphics.drawable.Drawable faqIsExpandedDrawable = null;

        // 0x3 means the faq (0x1) or a full refresh (0x2) changed. A null faq leaves the title
        // null and isExpanded false, which selects the unchecked icon.
        if ((dirtyFlags & 0x3L) != 0) {

            if (faq != null) {
                faqTitle = faq.getQuestion();
                faqIsExpanded = faq.isExpanded();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (faqIsExpanded) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if (faqIsExpanded) {
                // Both drawables are resolved with the title's own context, so they follow that
                // view's theme.
                faqIsExpandedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mTitle.getContext(), R.drawable.ic_radio_button_checked_red_15dp);
            } else {
                faqIsExpandedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mTitle.getContext(), R.drawable.ic_radio_button_unchecked_red_15dp);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The icon and the text come from the same faq snapshot, so they always describe the
            // same entry.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mTitle, faqIsExpandedDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitle, faqTitle);
        }
    }
}
