package com.raltedor.platformapplication.common.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.towncart.R;

/**
 * The look that the screens share: the colour of the theme the app runs in (from Config), the
 * badge and selection backgrounds, and the selected state of a view.
 */
public class AppStateHolder {
    private final Config config;

    public AppStateHolder(Config config) {
        this.config = config;
    }

    /** Colour resource of the current theme. */
    public int getThemeColor() {
        switch (config.getCurrentTheme()) {
            case RUBY:
                return R.color.theme_color_ruby;
            case EMERALD:
            case WHITE:
                return R.color.theme_color_emerald;
            case SAPPHIRE:
                return R.color.theme_color_sapphire;
            case FASHION:
                return R.color.theme_color_fashion;
            default:
                return R.color.theme_color_default;
        }
    }

    /** Drawable resource behind a count badge. */
    public int getBadgeBackground() {
        return R.drawable.badge_background;
    }

    /** Drawable resource framing the selected thumbnail. */
    public int getSelectedBackground() {
        return R.drawable.selected_image_border;
    }

    /** Drawable resource filling the selected row. */
    public int getSelectedBackgroundRes() {
        return R.drawable.selected_background;
    }

    public void markSelected(View view) {
        view.setSelected(true);
        view.setAlpha(1f);
    }

    public void markUnselected(View view) {
        view.setSelected(false);
        view.setAlpha(0.4f);
    }

    /** Reports the text's length after each change. */
    public void watchTextLength(AutoCompleteTextView textView, TextLengthListener listener) {
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onLengthChanged(s.length());
            }
        });
    }

    public interface TextLengthListener {
        void onLengthChanged(int length);
    }
}
