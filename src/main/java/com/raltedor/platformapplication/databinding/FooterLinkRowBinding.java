/*
 * Shows a footer link's name: setFooterLink, or setVariable with BR.footerLink, stores the link
 * and asks for a pass, and executeBindings writes getName() into the text view. No view ids are
 * mapped, so mapBindings finds both views by their layout tags: the root LinearLayout at 0 and the
 * text at 1. Bit 0x1 marks a new link and 0x2 a full rebind.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.repository.db.room.entity.FooterLink;

/**
 * A footer link in the drawer: its name; the adapter handles the click.
 */
public class FooterLinkRowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Null because no view here is looked up by id.
        sViewsWithIds = null;
    }

    public final TextView nameView;
    public final LinearLayout container;
    private FooterLink mFooterLink;
    private long mDirtyFlags = -1L;

    public FooterLinkRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FooterLinkRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameView = (TextView) bindings[1];
        this.container = (LinearLayout) bindings[0];
        // Frees the tags mapBindings used to find both views.
        this.container.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; the constructor's call replaces the initial -1 so that
            // the first pass writes the text even before any link is set.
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
        if (BR.footerLink == variableId) {
            setFooterLink((FooterLink) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFooterLink(FooterLink footerLink) {
        this.mFooterLink = footerLink;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.footerLink);
        // Schedules a pass instead of binding at once, so a burst of setter calls binds once.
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
        FooterLink footerLink = this.mFooterLink;
        if ((dirtyFlags & 0x3L) != 0) {
            // 0x3 covers a new link and the full rebind. A null link gives null text, which clears
            // the label.
            TextViewBindingAdapter.setText(this.nameView, footerLink != null ? footerLink.getName() : null);
        }
    }
}
