package com.raltedor.platformapplication.generated.callback;

import android.view.View;

/**
 * Click listener that a binding hands to its views. A click calls back into the binding, through
 * whichever of the two listener forms it implements, with the source id given here.
 */
public final class OnClickCallback implements View.OnClickListener {
    private final OnClickListener mOnClickListener;
    private final Listener mListener;
    private final int mSourceId;

    public OnClickCallback(OnClickListener listener, int sourceId) {
        mOnClickListener = listener;
        mListener = null;
        mSourceId = sourceId;
    }

    public OnClickCallback(Listener listener, int sourceId) {
        mOnClickListener = null;
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        if (mOnClickListener != null) {
            mOnClickListener.onClick(mSourceId, callbackArg_0);
        } else {
            mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
        }
    }

    public interface OnClickListener {
        void onClick(int sourceId, View callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
