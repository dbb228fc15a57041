/*
 * Shows the url given to setUrl as the page's title text. setUrl stores the value in mUrl, sets
 * bit 0x1 and asks for a rebind; executeBindings takes the bits under the lock and writes the url
 * into titleText. The progress bar and the web view are only looked up by id and handed to
 * WebViewBinding, and nothing here loads the page.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.base.customViews.NestedWebView;
import com.raltedor.towncart.R;

/**
 * A web page: the address being shown as its title, a progress bar and the page.
 */
public class ActivityWebViewBinding extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pb_web_view, 2);
        // Slots: 0 the root, 1 the bound title text, 2 the progress bar, 3 the web view, giving
        // the 4 passed to mapBindings.
        sViewsWithIds.put(R.id.wv_page, 3);
    }

    /**
     * All bits are set until the constructor's invalidateAll, so pending bindings are reported
     * from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[2]
                , (TextView) bindings[1]
                , (NestedWebView) bindings[3]);
        // Clears the tag that mapBindings used to find the title view, now that the view is held
        // in a field.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; the url uses 0x1.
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
        // Only url belongs to this layout. Any other id is ignored and returns false.
        if (BR.url == variableId) {
            setUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUrl(String url) {
        this.mUrl = url;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.url);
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
        String url = this.mUrl;
        // 0x3 is a new url or a full rebind. A null url clears the title.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, url);
        }
    }
}
