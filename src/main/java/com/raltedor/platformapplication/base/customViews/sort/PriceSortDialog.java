/*
 * A bottom sheet with minimum and maximum price fields that reports the chosen range to a
 * PriceRangeListener. setListener must be called first, since every apply goes straight to the
 * listener. The last entered strings are kept in fields, so when the sheet is set up again it
 * refills the inputs and re-reports that range at once. OK reports the typed values and the
 * negative button clears both fields and reports an open range.
 */
package com.raltedor.platformapplication.base.customViews.sort;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.raltedor.platformapplication.databinding.AbstractPriceFilterBinding;
import com.raltedor.platformapplication.listeners.PriceRangeListener;
import com.raltedor.platformapplication.listener.SortListener;
import com.raltedor.towncart.R;

public class PriceSortDialog extends BottomSheetDialogFragment {
    private EditText minInput;
    private EditText maxInput;
    private PriceRangeListener listener;
    private AbstractPriceFilterBinding binding;

    private String minPrice = "";
    private String maxPrice = "";

    public PriceSortDialog() {
    }

    public static PriceSortDialog newInstance(SortListener listener1) {
        return new PriceSortDialog();
    }

    // An empty field leaves that end of the range open
    private void applyFilter(String minPrice, String maxPrice) {
        // Non-numeric text makes Double.valueOf throw NumberFormatException.
        double min = minPrice.isEmpty() ? Double.MIN_VALUE : Double.valueOf(minPrice);
        double max = maxPrice.isEmpty() ? Double.MAX_VALUE : Double.valueOf(maxPrice);
        listener.onPriceRangeChanged(min, max);

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.layout_price_sort, null, false);
        dialog.setContentView(binding.getRoot());
        // The content's parent is the sheet container, whose layout params carry the
        // BottomSheetBehavior, and setting it to expanded opens the sheet fully.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) binding.getRoot().getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null) {
            ((BottomSheetBehavior<?>) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        minInput = binding.minPriceInput;
        maxInput = binding.maxPriceInput;

        // A range kept from an earlier use is reported again as soon as the sheet is set up.
        if (!minPrice.isEmpty() || !maxPrice.isEmpty()) {
            applyFilter(minPrice, maxPrice);
        }
        if (!minPrice.isEmpty()) {
            minInput.setText(minPrice);
        }
        if (!maxPrice.isEmpty()) {
            maxInput.setText(maxPrice);
        }
        binding.setOnNegativeClickListener(view -> {
            dialog.dismiss();
            maxInput.getText().clear();
            minInput.getText().clear();
            // Once the fields are cleared, both strings are empty, so both ends are open.
            minPrice = minInput.getText().toString();
            maxPrice = maxInput.getText().toString();
            applyFilter(minPrice, maxPrice);
        });
        binding.setOnPositiveClickListener(view -> {
            dialog.dismiss();
            minPrice = minInput.getText().toString();
            maxPrice = maxInput.getText().toString();
            applyFilter(minPrice, maxPrice);
        });
    }

    public void setListener(PriceRangeListener listener) {
        this.listener = listener;
    }


}
