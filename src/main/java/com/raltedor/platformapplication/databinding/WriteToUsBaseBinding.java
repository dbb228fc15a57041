package com.raltedor.platformapplication.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the "write to us" form: name, number, subject, topic and description with a submit
 * button.
 */
public abstract class WriteToUsBaseBinding extends ViewDataBinding {
    protected WriteToUsBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Button btnSubmit, EditText etDescription, EditText etName, EditText etNumber,
            Spinner spinnerRelatedTo, Spinner spinnerSubject, TextView tvDescription,
            TextView tvEmail, TextView tvHeading, TextView tvName, TextView tvNumber,
            TextView tvRelatedTo, TextView tvSubject) {
        super(bindingComponent, root, localFieldCount);
    }
}
