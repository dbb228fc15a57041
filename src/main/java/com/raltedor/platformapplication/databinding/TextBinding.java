/*
 * Binds a text block: setText and setOnTextClickListener store their values with bits 0x2 and 0x1.
 * executeBindings applies the text and the listener to contentText when the matching bit or the
 * rebind-all bit 0x4 is set.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextBinding extends AbstractTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 uses the title id from the Firebase R class and slot 3 the app's content id; slot
        // 1, which becomes contentText, is filled by mapBindings without this table.
        sViewsWithIds.put(com.google.firebase.R.id.title, 2);
        sViewsWithIds.put(com.raltedor.towncart.R.id.content, 3);
    }

    private long mDirtyFlags = -1L;

    public TextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 2 are passed as well, but AbstractTextBinding keeps only slot 1, as
        // contentText.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Ids 20 and 100 match the ones the setters pass to notifyPropertyChanged; other ids
        // return false.
        if (20 == variableId) {
            setOnTextClickListener((View.OnClickListener) variable);
        } else if (100 == variableId) {
            setText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setOnTextClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Takes and resets the flags under the lock, so a setter after this point triggers a new
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.onClickListener;
        String text = this.text;

        // Example: setText alone leaves 0x2. 0x2 & 0x5 is zero, so the listener is kept, and 0x2 &
        // 0x6 is nonzero, so the text is set again.
        if ((dirtyFlags & 0x5L) != 0) {
            this.contentText.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, text);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls in both masks, so the next pass sets both the text and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


}
