/*
 * Binds a header row: the title goes through the ViewBindings component's setHeaderText, while the
 * subtitle's click listener and visibility are set directly. Each setter stores its value in an
 * inherited field, marks its dirty bit and requests a rebind. executeBindings then takes and
 * clears the bits under the object's lock and updates only the views whose masks match.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.common.util.ViewBindings;

/**
 * Binding for a header row with a title and a subtitle. Dirty bits are 0x1 title, 0x2 visibility,
 * 0x4 click listener and 0x8 full rebind. Each view update in executeBindings() runs when its own bit or 0x8 is
 * set.
 */
public class ViewHolderCollectionHeaderBinding extends AbstractLabelBinding  {

    /**
     * Both are null because there are no included layouts and no id-only views to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mRootLayout;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll() replaces it with 0x8 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderCollectionHeaderBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Maps three views: slot 0 is the root ConstraintLayout, and slots 1 and 2 are the two
        // text views handed to the superclass.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3,
                sIncludes, sViewsWithIds));
    }

    private ViewHolderCollectionHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
                                              Object[] bindings) {
        // The local field count is 0 because there are no observable variables, so onFieldChange
        // never has a field to report and returns false.
        super(bindingComponent, view, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Requires a binding component, because every pass may call its getViewBindings.
        this.ensureBindingComponentIsNotNull(ViewBindings.class);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of OR-ing, so pending bits are dropped. Nothing is lost,
            // because 0x8 is part of every mask in executeBindings().
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id reaches one setter, which notifies with the same id. An unknown id changes
        // nothing and returns false.
        if (59 == variableId) {
            setTitle((String) variable);
        }
        else if (49 == variableId) {
            // The cast passes null through, and executeBindings turns null into false through
            // safeUnbox, so the subtitle becomes INVISIBLE.
            setVisible((Boolean) variable);
        }
        else if (123 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVisible(Boolean Visible) {
        // The value goes into the inherited enabled field, which executeBindings turns into the
        // subtitle's visibility, not its enabled state.
        this.enabled = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    public void setClickListener(View.OnClickListener ClickListener) {
        this.onClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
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
            // Reading and clearing the bits together under the lock means that a setter running
            // during the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.Boolean enabled = this.enabled;
        android.view.View.OnClickListener onClickListener = this.onClickListener;
        int enabledViewVisibility = 0;

        // Example: setVisible(true) leaves 0x2. Because 0x2 & 0xa is nonzero, the subtitle becomes
        // VISIBLE; because 0x2 & 0x9 and 0x2 & 0xc are zero, the title and listener are untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            boolean synchronizedenabled = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0xaL) != 0) {
                if(synchronizedenabled) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            enabledViewVisibility = synchronizedenabled ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mBindingComponent.getViewBindings().setHeaderText(
                    this.titleText,
                    title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.subtitleText.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.subtitleText.setVisibility(enabledViewVisibility);
        }
    }
}
