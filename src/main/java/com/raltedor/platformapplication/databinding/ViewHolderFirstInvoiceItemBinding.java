/*
 * Supplies the fixed head row of the invoice items list: column titles, marker views, a divider
 * and three guidelines. It binds no variables. The constructor only locates the views and hands
 * them to GuidelineLayoutBinding. Its rebind pass does nothing except clear the pending flag.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.towncart.R;

/**
 * The head row of the invoice items (item, price, quantity and total columns); nothing is bound.
 */
public class ViewHolderFirstInvoiceItemBinding extends GuidelineLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These ids let mapBindings find views by id and place them in slots 1 to 11. Slot 0 holds
        // the root, which is why 12 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_invoice_head_start, 1);
        sViewsWithIds.put(R.id.tv_invoice_head_item, 2);
        sViewsWithIds.put(R.id.tv_invoice_head_price, 3);
        sViewsWithIds.put(R.id.tv_invoice_head_quantity, 4);
        sViewsWithIds.put(R.id.tv_invoice_head_total, 5);
        sViewsWithIds.put(R.id.v_invoice_head_end, 6);
        sViewsWithIds.put(R.id.v_invoice_head_mark, 7);
        sViewsWithIds.put(R.id.v_invoice_head_divider, 8);
        sViewsWithIds.put(R.id.gl_invoice_first, 9);
        sViewsWithIds.put(R.id.gl_invoice_second, 10);
        sViewsWithIds.put(R.id.gl_invoice_last, 11);
    }

    private long mDirtyFlags = -1L;

    public ViewHolderFirstInvoiceItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ViewHolderFirstInvoiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not the slot order.
        // For example, slot 11 (last guideline) is passed before slot 10 (second guideline).
        super(bindingComponent, root, 0
                , (View) bindings[8]
                , (Guideline) bindings[9]
                , (Guideline) bindings[11]
                , (Guideline) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (View) bindings[7]
                , (View) bindings[1]
                , (View) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit: there are no variables, so this just marks one pending pass.
            mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
        // Always reports the variable as not taken, whatever its id, because the layout declares
        // none.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all the pass does. After it runs, hasPendingBindings returns false
        // until invalidateAll is called again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
