/*
 * Pushes a Category into its row views. setCategory or invalidateAll marks dirty bits under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits in one
 * locked step, then writes the name text and shows or hides the icon. The constructor maps the
 * three views and starts with a full invalidation, so the first pass always binds.
 */
package com.raltedor.platformapplication.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.repository.db.room.entity.Category;

/**
 * Dirty bits: 0x1 means the category was set, 0x2 means a full rebind through invalidateAll(). 0x8 and 0x4
 * exist only on the local copy in executeBindings().
 */
public class CategoryItemBindingImpl extends CategoryItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * All bits stay set until the first executeBindings() clears them, so hasPendingBindings() is
   * true from construction.
   */
  private long mDirtyFlags = -1L;

  public CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three binding slots: the root container at 0, the name view at 1 and the icon at 2, with no
    // included layouts and no id-only views.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2],
        (TextView) bindings[1]);
    this.container.setTag(null);
    this.icon.setTag(null);
    this.nameView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false. 3 is also the id passed to notifyPropertyChanged() in setCategory.
    if (3 == variableId) {
      setCategory((Category) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCategory(Category Category) {
    this.mCategory = Category;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call passes 0 local fields, so no observed field can report a change here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copy, then zero, under the lock. A setCategory() that runs after this block sets its bit for
    // the next pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.raltedor.platformapplication.repository.db.room.entity.Category category = mCategory;
    int categoryJavaLangObjectNullViewGONEViewVISIBLE = 0;
    java.lang.String categoryName = null;
    java.util.List<com.raltedor.platformapplication.repository.db.room.entity.Category> categorySubCategories = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null category leaves name and subCategories null, so the name text is set to null and
      // the icon is hidden.
      if (category != null) {
        // read category.name
        categoryName = category.getName();
        // read category.subCategories
        categorySubCategories = category.getSubCategories();
      }


      // read (category.subCategories) == (null)
      boolean categorySubCategoriesJavaLangObjectNull = (categorySubCategories) == (null);
      if ((dirtyFlags & 0x3L) != 0) {
        if (categorySubCategoriesJavaLangObjectNull) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }


      // read (category.subCategories) == (null) ? View.GONE : View.VISIBLE
      categoryJavaLangObjectNullViewGONEViewVISIBLE = ((categorySubCategoriesJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
    }
    // Uses the same 0x3 mask. For example, dirtyFlags 0x2 from invalidateAll() passes (0x2 & 0x3 =
    // 0x2), so both views are written.
    if ((dirtyFlags & 0x3L) != 0) {

      this.icon.setVisibility(categoryJavaLangObjectNullViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, categoryName);
    }
  }
}
