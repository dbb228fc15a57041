/*
 * Base binding for a clickable text block that exposes the root layout and one content TextView
 * and declares setters for the text and its click listener.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView contentText;

    protected View.OnClickListener onClickListener;
    protected String text;


    /**
     * Only the last TextView argument is kept, as contentText; TextBinding passes bindings slot 1
     * there.
     */
    protected AbstractTextBinding(Object component, View root, int localFieldCount,
                                  ConstraintLayout rootLayout, TextView contentText, TextView contentText2, TextView contentText3) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentText = contentText3;
    }

    public abstract void setOnTextClickListener(View.OnClickListener onClickListener);

    public abstract void setText(String text);
}
