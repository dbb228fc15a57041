/*
 * Abstract data-binding base for a page that shows web content in a NestedWebView with a progress
 * bar and title text; a subclass implements setUrl, with mUrl as protected storage for the
 * address.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.view.NestedWebView;

public abstract class WebViewBinding extends ViewDataBinding {

    // views
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final NestedWebView webView;

    protected WebViewBinding(Object bindingComponent
            , View root
            , int localFieldCount
            , ProgressBar progressBar
            , TextView titleText
            , NestedWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.webView = webView;
    }

    // variables
    protected String mUrl;

    /**
     * The URL is nullable, so a subclass's binding must cope with no address being set.
     */
    public abstract void setUrl(@Nullable String Url);
}
