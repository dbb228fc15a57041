/*
 * Lays out one step of an order progress bar from six variables: two flags hide the connecting
 * lines at the ends, a completion flag colors both lines and picks between two icon resources, and
 * a resource id supplies the label. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits and touches only the views
 * whose mask overlaps them. The line colors and the icon go through the ViewBindings helper from
 * the DataBindingComponent, so that component must provide one.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.BR;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.towncart.R;

/**
 * One step of the order progress: the step icon (done or not), its label, and the lines to the
 * neighbouring steps, left out before the first and after the last.
 */
public class ViewHolderOrderStateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The line container has an id but no binding expression, so mapBindings finds it by id
        // and stores it at slot 5 of the array; slots 1 to 4 hold the bound views.
        sViewsWithIds.put(R.id.ll_order_state_line, 5);
    }

    public final LinearLayout lineLayout;
    public final View leftLine;
    public final ImageView stateIcon;
    public final View rightLine;
    public final TextView stateText;
    /**
     * The values are boxed so that an unset one stays null. safeUnbox reads null as false or 0, so
     * before any setter runs both lines show and no icon or label is set.
     */
    private Boolean mIsFirst;
    private Boolean mIsLast;
    private Boolean mCompleted;
    private Integer mOrderText;
    private Integer mIconSelected;
    private Integer mIconUnselected;
    /**
     * There is one bit per variable, from 0x1 for isFirst up to 0x20 for iconUnselected, plus 0x40
     * for a full rebind. The starting value of all ones is narrowed to 0x40 by the constructor's
     * invalidateAll, and every mask in executeBindings includes that bit.
     */
    private long mDirtyFlags = -1L;

    public ViewHolderOrderStateBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 covers array slots 0 to 5; slot 0 is not kept by this class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewHolderOrderStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.lineLayout = (LinearLayout) bindings[5];
        this.leftLine = (View) bindings[1];
        this.stateIcon = (ImageView) bindings[2];
        this.rightLine = (View) bindings[3];
        this.stateText = (TextView) bindings[4];
        // This fails at construction when the component has no ViewBindings, rather than later
        // inside executeBindings, where it is called for the lines and the icon.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        // Drops the binding tags by which mapBindings located these views.
        this.leftLine.setTag(null);
        this.stateIcon.setTag(null);
        this.rightLine.setTag(null);
        this.stateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough, because every mask in executeBindings includes it, so the next
            // pass rebinds every view.
            mDirtyFlags = 0x40L;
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
        if (BR.isFirst == variableId) {
            // A null value unboxes to false or 0, so setting a variable to null resets it instead
            // of throwing.
            setIsFirst(ViewDataBinding.safeUnbox((Boolean) variable));
        } else if (BR.isLast == variableId) {
            setIsLast(ViewDataBinding.safeUnbox((Boolean) variable));
        } else if (BR.completed == variableId) {
            setCompleted(ViewDataBinding.safeUnbox((Boolean) variable));
        } else if (BR.orderText == variableId) {
            setOrderText(ViewDataBinding.safeUnbox((Integer) variable));
        } else if (BR.iconSelected == variableId) {
            setIconSelected(ViewDataBinding.safeUnbox((Integer) variable));
        } else if (BR.iconUnselected == variableId) {
            setIconUnselected(ViewDataBinding.safeUnbox((Integer) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Each setter only records the value and its bit; the views change on the next executeBindings
     * pass, not here.
     */
    public void setIsFirst(boolean isFirst) {
        this.mIsFirst = isFirst;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isFirst);
        super.requestRebind();
    }

    public void setIsLast(boolean isLast) {
        this.mIsLast = isLast;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLast);
        super.requestRebind();
    }

    public void setCompleted(boolean completed) {
        this.mCompleted = completed;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.completed);
        super.requestRebind();
    }

    public void setOrderText(int orderText) {
        this.mOrderText = orderText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.orderText);
        super.requestRebind();
    }

    public void setIconSelected(int iconSelected) {
        this.mIconSelected = iconSelected;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.iconSelected);
        super.requestRebind();
    }

    public void setIconUnselected(int iconUnselected) {
        this.mIconUnselected = iconUnselected;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.iconUnselected);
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
            // Flags are read and cleared under the same lock the setters use, so a setter running
            // meanwhile leaves its bit for the following pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isFirst = this.mIsFirst;
        Boolean isLast = this.mIsLast;
        Boolean completed = this.mCompleted;
        Integer orderText = this.mOrderText;
        Integer iconSelected = this.mIconSelected;
        Integer iconUnselected = this.mIconUnselected;
        if ((dirtyFlags & 0x41L) != 0) {
            // INVISIBLE rather than GONE keeps the line's space in the layout. For example,
            // isFirst true hides the left line but still reserves its width.
            this.leftLine.setVisibility(ViewDataBinding.safeUnbox(isFirst) ? View.INVISIBLE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.rightLine.setVisibility(ViewDataBinding.safeUnbox(isLast) ? View.INVISIBLE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            boolean done = ViewDataBinding.safeUnbox(completed);
            // Both lines take the same completed state, so a done step colors its connections to
            // both neighbours.
            this.mBindingComponent.getViewBindings().setHighlightBackground(this.leftLine, done);
            this.mBindingComponent.getViewBindings().setHighlightBackground(this.rightLine, done);
        }
        if ((dirtyFlags & 0x74L) != 0) {
            // Mask 0x74 reruns this on a change to completed, to either icon, or on a full rebind.
            // For example, completed true with iconSelected unset gives 0 and the call is skipped,
            // so the icon keeps whatever it showed before.
            int icon = ViewDataBinding.safeUnbox(ViewDataBinding.safeUnbox(completed) ? iconSelected : iconUnselected);
            if (icon != 0) {
                this.mBindingComponent.getViewBindings().setImageResourceId(this.stateIcon, icon);
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            int text = ViewDataBinding.safeUnbox(orderText);
            // A zero resource id is skipped, leaving the previous label in place, since
            // setText(int) expects a real string resource.
            if (text != 0) {
                this.stateText.setText(text);
            }
        }
    }
}
