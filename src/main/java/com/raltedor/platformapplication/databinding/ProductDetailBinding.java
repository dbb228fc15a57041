/*
 * Binding base for a product detail view with a container, a name view and a price view, plus the
 * bound Item and an in-stock flag supplied through the two abstract setters.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.widget.productdetail.data.Item;

public abstract class ProductDetailBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final TextView nameView;

  public final TextView priceView;

  /**
   * Boxed Boolean, so it starts as null.
   */
  protected Boolean mInStock;

  protected Item mItem;

  protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView nameView, TextView priceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nameView = nameView;
    this.priceView = priceView;
  }

  public abstract void setInStock(Boolean inStock);

  public abstract void setItem(Item item);
}
