/*
 * show builds a fresh popup window on each call: it inflates the layout, binds the English and
 * Arabic options through bind, and centres the window over the root view. Each option's click
 * listener closes that window and, only for a language other than the current one, passes the
 * choice on. Between calls the class keeps just the root view and the listener.
 */
package com.raltedor.platformapplication.view;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.towncart.R;

/**
 * A popup over the screen that offers the app's languages, the current one in bold. Choosing
 * another language hands it to the listener; choosing the current one only closes the popup.
 */
public class LanguagePopUp {
    private final View root;
    private final LanguageSelectionListener listener;

    public LanguagePopUp(View root, LanguageSelectionListener listener) {
        this.root = root;
        this.listener = listener;
    }

    public void show(AccountFragment.Language current) {
        View layout = LayoutInflater.from(root.getContext()).inflate(R.layout.language_popup, null);
        // The final true makes the window focusable, so it takes key input such as Back while it
        // is open.
        PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        bind(layout.findViewById(R.id.tv_select_eng), AccountFragment.Language.en, current, popupWindow);
        bind(layout.findViewById(R.id.tv_select_arab), AccountFragment.Language.ar, current, popupWindow);
        // Gravity.CENTER with zero offsets places the popup in the middle of the root view's
        // window.
        popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
    }

    private void bind(TextView option, AccountFragment.Language language, AccountFragment.Language current,
                      PopupWindow popupWindow) {
        // Enum constants compare by identity; a null current marks neither option, so both then
        // reach the listener.
        boolean isCurrent = language == current;
        option.setSelected(isCurrent);
        option.setTypeface(null, isCurrent ? Typeface.BOLD : Typeface.NORMAL);
        option.setOnClickListener(view -> {
            // Dismissing first means the popup is already gone when the listener acts, for example
            // by restarting the screen.
            popupWindow.dismiss();
            if (!isCurrent) {
                listener.onLanguageSelected(language);
            }
        });
    }

    public interface LanguageSelectionListener {
        void onLanguageSelected(AccountFragment.Language language);
    }
}
