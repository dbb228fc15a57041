/*
 * Holds the payment screen's title text, progress bar and web view, and keeps the title text in
 * step with a single String variable. setTitle() or invalidateAll() sets bits in mDirtyFlags under
 * the object lock and asks for a rebind. executeBindings() later takes and clears those bits, and
 * it writes the title only if one of them is set. The progress bar and web view are looked up and
 * exposed, but nothing here writes to them.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.BR;
import com.raltedor.towncart.R;

/**
 * The online payment page: its title, a progress bar and the payment web page.
 */
public class ActivityPaymentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The value is the slot in the bindings array. Slot 3 is the highest, so mapBindings gets
        // an array size of 4, and slot 1 (the title) is found by its binding tag rather than by
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_payment, 2);
        sViewsWithIds.put(R.id.wv_payment, 3);
    }

    public final TextView titleText;
    public final ProgressBar progressBar;
    public final WebView webView;
    private String mTitle;
    /**
     * Bit 0x1 means the title changed and 0x2 means rebind everything. The constructor's
     * invalidateAll() replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityPaymentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields: nothing here is observed, so onFieldChange() has
        // no work.
        super(bindingComponent, root, 0);
        this.titleText = (TextView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.webView = (WebView) bindings[3];
        // Removes the tag mapBindings used to find the title view.
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass writes the title even if setTitle() is never
        // called.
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
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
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
            // Copy and clear under the lock, so a setTitle() arriving while views are written
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.mTitle;
        // 0x3 accepts either bit, so the title is written after setTitle() and on a full pass; a
        // null title is handed to the adapter as is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
