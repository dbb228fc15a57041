package com.raltedor.platformapplication.presentation.contactus.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The contact-us layout's view model. Nothing reads a member of it yet: the contact-us screen
 * (features.contactus.ui.ContactUsModule) is missing.
 */
public class ContactUsViewModel extends ViewModel {
}
