/*
 * Binding base for one substitute row in the cart, holding a checkbox, image, name and price view
 * plus the item substitute and its SubstitutionCallbacks. The constructor hands the root and field
 * count to ViewDataBinding and keeps the four views as final fields.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.raltedor.platformapplication.epoxy.EpoxyCallbacks.SubstitutionCallbacks;
import com.raltedor.platformapplication.features.cart.data.ItemSubstitute;

public abstract class CartItemSubstituteBinding extends ViewDataBinding {
  public final MaterialCheckBox checkBox;

  public final ImageView image;

  public final TextView nameView;

  public final TextView priceView;

  /**
   * Assigned only by subclasses; no setter is declared in this class.
   */
  protected SubstitutionCallbacks mSubstituteViewModel;

  protected ItemSubstitute mItemSubstitute;

  protected CartItemSubstituteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkBox, ImageView image, TextView nameView, TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.image = image;
    this.nameView = nameView;
    this.priceView = priceView;
  }
}
