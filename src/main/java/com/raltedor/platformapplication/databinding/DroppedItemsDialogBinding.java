/*
 * Shows how many items were dropped: the Integer given through setCount, or setVariable with
 * BR.count, is handed with the message TextView to ViewBindings.setDroppedText on the next binding
 * pass. The list and OK button are only exposed as fields; nothing here fills or wires them. Bit
 * 0x1 marks a new count and 0x2 a full rebind.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.towncart.R;

/**
 * The dialog that lists the items dropped from the cart, with its message and OK button.
 */
public class DroppedItemsDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list and button are found by id; the message view at index 1 and the root at 0
        // come from their layout tags.
        sViewsWithIds.put(R.id.rv_dropped_items, 2);
        sViewsWithIds.put(R.id.btn_dropped_ok, 3);
    }

    public final TextView messageText;
    public final EpoxyRecyclerView itemList;
    public final Button okButton;
    /**
     * Boxed, so it stays null until setCount runs, and that null is passed on to setDroppedText as
     * is.
     */
    private Integer mCount;
    private long mDirtyFlags = -1L;

    public DroppedItemsDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DroppedItemsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.messageText = (TextView) bindings[1];
        this.itemList = (EpoxyRecyclerView) bindings[2];
        this.okButton = (Button) bindings[3];
        // Fails during construction, rather than at the first pass, when no binding component is
        // given, since executeBindings calls getViewBindings() on it.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        // Frees the tag mapBindings used to find the message view.
        this.messageText.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.count == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCount(Integer count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
        // Schedules a pass instead of binding at once, so several setter calls share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = this.mCount;
        // 0x3 covers a new count and the full rebind; for example setCount(3) right after
        // construction leaves 0x3, and setDroppedText runs once with 3.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mBindingComponent.getViewBindings().setDroppedText(this.messageText, count);
        }
    }
}
