/*
 * Binding base for the contact-us screen, holding a spinner, a title view and a
 * ContactUsViewModel. The constructor receives the phone icon, the container, the map and several
 * text views, but keeps only the spinner and the title view as final fields.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.features.contactus.ui.CustomMapView;
import com.raltedor.platformapplication.presentation.contactus.viewmodel.ContactUsViewModel;

public abstract class ContactUsBinding extends ViewDataBinding {
  public final Spinner spinner;

  public final TextView titleView;

  /**
   * Protected so subclasses can assign it; the only setter is the abstract setViewModel.
   */
  protected ContactUsViewModel mViewModel;

  protected ContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView phoneIcon, ConstraintLayout container, CustomMapView map, Spinner spinner,
      TextView titleView, TextView nameView, TextView hints, TextView phoneView,
      TextView messageView, TextView noteView, TextView subTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
    this.titleView = titleView;
  }

  public abstract void setViewModel(ContactUsViewModel viewModel);
}
