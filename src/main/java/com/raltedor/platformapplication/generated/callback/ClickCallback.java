package com.raltedor.platformapplication.generated.callback;

import android.view.View;

/**
 * Click listener that a binding hands to its views. A click calls back into the binding with the
 * source id given here, so one binding can tell its clickable views apart.
 */
public final class ClickCallback implements View.OnClickListener {
    private final Listener mListener;
    private final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onClick(int sourceId, View callbackArg_0);
    }

    public interface OnClickCallback extends Listener {
    }
}
