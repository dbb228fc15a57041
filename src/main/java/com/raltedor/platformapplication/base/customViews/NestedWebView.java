package com.raltedor.platformapplication.base.customViews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name under which the web page layout and its binding know view.NestedWebView.
 */
public class NestedWebView extends com.raltedor.platformapplication.view.NestedWebView {

    public NestedWebView(Context context) {
        super(context);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
