package com.raltedor.platformapplication.common.util;

import androidx.lifecycle.MutableLiveData;

/**
 * Live state of a request (a Response) that a view model posts and a screen observes.
 */
public class ResponseLiveData<T> extends MutableLiveData<T> {
}
