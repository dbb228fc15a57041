/*
 * Binds a Customer's email, phone and name into three TextViews of the profile layout. setCustomer
 * stores the customer, sets bit 0x1 and requests a rebind. executeBindings then reads the three
 * getters and pushes the values through the library's TextViewBindingAdapter. The tab layout,
 * frames and other views are found by id only and are not bound here.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.towncart.R;

public class ProfileBindingImpl extends ProfileBinding  {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views fill slots 4 to 11. Slot 0 is the root and slots 1 to 3 are the bound
     * TextViews: 1 name, 2 email, 3 phone, as the constructor casts show.
     */
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraintLayout4, 4);
        sViewsWithIds.put(R.id.iv_profile_pic, 5);
        sViewsWithIds.put(R.id.dummy_view, 6);
        sViewsWithIds.put(R.id.tab_card, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.orders_frame, 9);
        sViewsWithIds.put(R.id.addresses_frame, 10);
        sViewsWithIds.put(R.id.password_frame, 11);
    }

    public ProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Argument order follows the ProfileBinding constructor, so bindings[2] reaches textView9,
        // which becomes emailText, and bindings[3] reaches textView8, which becomes phoneText.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // There is no ensureBindingComponentIsNotNull here: executeBindings uses only the library
        // adapter, not mBindingComponent, so a null component is accepted.
        this.rootLayout.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-bind bit; mask 0x3 includes it, so the first pass fills all
                // three texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The customer is the only variable; any other id returns false.
        if (38 == variableId) {
            setCustomer((Customer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomer(@Nullable Customer Customer) {
        this.customer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltedor.platformapplication.repository.db.room.entity.Customer Customer = customer;
        java.lang.String customerEmail = null;
        java.lang.String customerPhone = null;
        java.lang.String customerName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null customer leaves all three strings null, so the three TextViews are
                // cleared.
                if (Customer != null) {
                    // read Customer.email
                    customerEmail = Customer.getEmail();
                    // read Customer.phone
                    customerPhone = Customer.getPhone();
                    // read Customer.name
                    customerName = Customer.getName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, customerEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, customerPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, customerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customer
        flag 1 (0x2L): null
    flag mapping end*/
}
