/*
 * A bottom sheet listing sort choices as radio buttons built at runtime from a key-to-label map.
 * setupDialog inflates the layout and stores the context, which the labels need, then adds the
 * buttons. Tapping a choice stores its key, passes it to the listener's applySort and dismisses
 * the sheet. The stored key marks which button is checked the next time this instance is set up.
 */
package com.raltedor.platformapplication.base.customViews.sort;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.raltedor.platformapplication.listener.SortListener;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.towncart.R;

import java.util.HashMap;
import java.util.Map;

public class SortDialog extends BottomSheetDialogFragment {

    private SortListener listener;
    private Context context;
    private View root;
    /**
     * Popularity is checked until the user picks another choice.
     */
    private String selectedKey = "POPULARITY";
    private final HashMap<String, String> labels = new HashMap<>();


    private void dismissSheet() {
        dismiss();
    }

    private HashMap<String, String> buildLabels() {
        // The keys are the values passed to applySort, and the labels are the localised text
        // shown. Repeated calls overwrite the same three entries.
        labels.put("POPULARITY", ResourceUtils.getString(context, R.string.Popularity));
        labels.put("NEW_FIRST", ResourceUtils.getString(context, R.string.Newest));
        labels.put("NEW_LAST", ResourceUtils.getString(context, R.string.Oldest));
        return labels;
    }

    public SortDialog() {
    }

    public static SortDialog newInstance(SortListener listener1) {
        SortDialog sortDialog = new SortDialog();
        sortDialog.setListener(listener1);
        return sortDialog;
    }


    private void addOptions() {
        // HashMap iteration order is unspecified, so the buttons may not follow the order the
        // labels were put in.
        for (Map.Entry<String, String> entry : buildLabels().entrySet()) {

            RadioButton button = new RadioButton(context);

            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            // Margins and padding are in pixels, and setTextSize(12) uses sp units.
            layoutParams.setMargins(0, 0, 0, 15);

            button.setLayoutParams(layoutParams);
            button.setPadding(15, 0, 15, 0);
            button.setButtonDrawable(getResources().getDrawable(R.drawable.checkbox));
            button.setText(entry.getValue());
            button.setTextSize(12);
            button.setOnClickListener(v -> {
                selectedKey = entry.getKey();
                listener.applySort(entry.getKey());
                dismissSheet();
            });

            // The buttons are added to a LinearLayout, not a RadioGroup, so only this check sets
            // the starting mark.
            if (selectedKey.equals(entry.getKey()))
                button.setChecked(true);

            LinearLayout linearLayout = root.findViewById(R.id.layout_radiogroup);
            linearLayout.addView(button);
        }
    }


    private void setListener(SortListener listener) {
        this.listener = listener;
    }

    public void showOptions() {
        addOptions();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        root = LayoutInflater.from(getActivity()).inflate(R.layout.layout_sort, null);
        dialog.setContentView(root);
        // context is set before showOptions because the labels are read through it.
        context = getContext();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) root.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior != null) {
            ((BottomSheetBehavior<?>) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        showOptions();
    }
}
