package com.raltedor.platformapplication.view;

import com.raltedor.platformapplication.account.ui.AccountFragment;

/**
 * The first-run language choice. The splash screen shows the choice itself and takes the answer
 * through this listener; the language is the en/ar one the app stores.
 */
public class LanguagePicker {

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(AccountFragment.Language language);
    }
}
