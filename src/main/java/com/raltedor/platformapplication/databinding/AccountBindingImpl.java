package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.platformapplication.repository.db.room.entity.Customer;
import com.raltedor.towncart.R;

/**
 * Dirty bits: 0x1 means the customer was set, 0x2 means a full rebind was requested through invalidateAll().
 * executeBindings() refreshes every view when either bit is set.
 */
public class AccountBindingImpl extends AccountBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The numbers here are slots in the bindings array. The private constructor casts bindings[4],
    // [5] and [6] by the same numbers, so the two must stay in step. Slots 0 to 3 are the
    // container and text views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.welcome, 4);
    sViewsWithIds.put(R.id.btn_editAccount, 5);
    sViewsWithIds.put(R.id.recycleContents, 6);
  }

  /**
   * Starts with all bits set, so the first executeBindings() binds everything even if no setter has run yet.
   */
  private long mDirtyFlags = -1L;

  public AccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[5], (ConstraintLayout) bindings[0],
        (EpoxyRecyclerView) bindings[6], (TextView) bindings[3], (TextView) bindings[1],
        (TextView) bindings[2], (TextView) bindings[4]);
    this.container.setTag(null);
    this.emailView.setTag(null);
    this.nameView.setTag(null);
    this.phoneView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Only this binding's own flags are checked. It has no child bindings to consult.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than ORs the flags. Any pending 0x1 is dropped, but 0x2 alone still passes
      // the 0x3 mask in executeBindings(), so nothing is skipped.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false so the caller knows the variable was not taken. 38 is also the id
    // passed to notifyPropertyChanged() in setCustomer.
    if (38 == variableId) {
      setCustomer((Customer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCustomer(Customer Customer) {
    this.mCustomer = Customer;
    synchronized (this) {
      // The flag is set under the same lock executeBindings() uses. A setter that races executeBindings() therefore leaves its
      // bit for the next pass instead of losing it.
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
    // Take and clear the flags in one locked step. Changes made after this point are picked up by
    // a later pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String customerPhonejava = null;
    com.raltedor.platformapplication.repository.db.room.entity.Customer customer = mCustomer;
    java.lang.String customerNamejavaLangStringEmpty1 = null;
    java.lang.String customerName = null;
    java.lang.String customerPhone = null;
    java.lang.String customerEmail = null;
    java.lang.String customerEmail1 = null;
    int customerEmailJavaLangObjectNullViewGONEViewVISIBLE = 0;

    // 0x3 covers the customer bit and the full-rebind bit. Example: after setCustomer only,
    // dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {

      if (customer != null) {
        // read customer.name
        customerName = customer.getName();
        // read customer.phone
        customerPhone = customer.getPhone();
        // read customer.email
        customerEmail = customer.getEmail();
        // read customer.email
        customerEmail1 = customer.getEmail();
      }


      // String concatenation never yields null. A null customer or null name shows the text
      // "null", and the same holds for phone below.
      customerNamejavaLangStringEmpty1 = ("") + (customerName);


      customerPhonejava = ("") + (customerPhone);


      // read (customer.email) == (null)
      boolean customerEmailJavaLangObjectNull = (customerEmail) == (null);
      // 0x8 and 0x4 are set only on the local copy, so they never outlive this pass.
      if ((dirtyFlags & 0x3L) != 0) {
        if (customerEmailJavaLangObjectNull) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }


      // read (customer.email) == (null) ? View.GONE : View.VISIBLE
      customerEmailJavaLangObjectNullViewGONEViewVISIBLE = ((customerEmailJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
    }
    // With a null customer the email view is hidden (GONE) and its text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailView, customerEmail1);
      this.emailView.setVisibility(customerEmailJavaLangObjectNullViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, customerNamejavaLangStringEmpty1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneView, customerPhonejava);
    }
  }
}
