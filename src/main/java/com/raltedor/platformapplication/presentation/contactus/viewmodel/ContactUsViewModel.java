package com.raltedor.platformapplication.presentation.contactus.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The contact-us layout's view model. The contact-us screen (features.contactus.ui.ContactUsModule)
 * sets it on the layout's binding; it has no members, and the binding reads none.
 */
public class ContactUsViewModel extends ViewModel {
}
