/*
 * Binding base for a section row. The constructor passes the root and field count to
 * ViewDataBinding and keeps only the container as a final field, alongside a protected click
 * listener.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class SectionBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  protected View.OnClickListener mListener;

  protected SectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView recyclerView, View subSectionDivider, ImageView arrow,
      ConstraintLayout container, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
