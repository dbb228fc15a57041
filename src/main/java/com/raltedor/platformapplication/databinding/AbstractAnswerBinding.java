/*
 * Base binding for an answer row that hands the component, root and observed-field count to
 * ViewDataBinding and exposes the answer TextView, which AnswerBinding takes from bindings slot 2.
 */
package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractAnswerBinding extends ViewDataBinding {
    public final TextView answerText;

    protected AbstractAnswerBinding(Object component, View root, int localFieldCount, ImageView constraintLayout, TextView textView) {
        super(component, root, localFieldCount);
        this.answerText = textView;
    }
}
