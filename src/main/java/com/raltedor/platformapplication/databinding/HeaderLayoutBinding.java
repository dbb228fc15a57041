package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The header of the notification page: the message shown while there are no notifications.
 */
public abstract class HeaderLayoutBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView messageText;

    protected HeaderLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconView
            , TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.messageText = messageText;
    }
}
