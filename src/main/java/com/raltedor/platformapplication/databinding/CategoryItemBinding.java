/*
 * Binding base for one category row, holding a container, an icon and a name view plus the bound
 * Category, which the abstract setCategory supplies.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.repository.db.room.entity.Category;

public abstract class CategoryItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView icon;

  public final TextView nameView;

  protected Category mCategory;

  protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView icon, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.nameView = nameView;
  }

  /**
   * CategoryItemBindingImpl stores the value, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setCategory(Category category);
}
