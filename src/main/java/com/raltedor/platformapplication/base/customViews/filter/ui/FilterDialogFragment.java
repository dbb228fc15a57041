/*
 * A full-screen dialog that shows one collapsible FilterGroupView per filter group, each
 * pre-checked from the caller's earlier choices. newInstance must supply the groups, current
 * selections, listener and language. onCreateView inflates the binding, then onActivityCreated
 * builds the groups and wires the buttons. Apply gathers every group's checked items into one map
 * for the listener. Clear only unchecks the views. The message text asks the listener to dismiss.
 */
package com.raltedor.platformapplication.base.customViews.filter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.raltedor.platformapplication.base.customViews.filter.data.FilterGroup;
import com.raltedor.platformapplication.base.customViews.filter.data.FilterSelectionItem;
import com.raltedor.platformapplication.databinding.FooterBinding;
import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.platformapplication.listener.FilterListener;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterDialogFragment extends DialogFragment {
    private ArrayList<FilterGroup> filters;
    private FilterListener listener;
    private FooterBinding binding;
    private HashMap<String, ArrayList<FilterSelectionItem>> selectedItems;
    private AccountFragment.Language mode;

    public FilterDialogFragment() {

    }

    /**
     * Fields are set directly instead of through arguments, so they exist only on this instance.
     */
    public static FilterDialogFragment newInstance(ArrayList<FilterGroup> filters, HashMap<String, ArrayList<FilterSelectionItem>> selectedItems, FilterListener listener, AccountFragment.Language mode) {
        FilterDialogFragment fragment = new FilterDialogFragment();
        fragment.setFilters(filters);
        fragment.listener = listener;
        fragment.setSelectedItems(selectedItems);
        fragment.mode = mode;
        return fragment;
    }

    public void setSelectedItems(HashMap<String, ArrayList<FilterSelectionItem>> selectedItems) {
        this.selectedItems = selectedItems;
    }

    private void setFilters(ArrayList<FilterGroup> filters) {
        this.filters = filters;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-created by the system, the dialog has neither filters nor listener: it closes, and
        // the page's filter button builds a new one.
        if (filters == null) {
            dismiss();
            return;
        }
        // The container is emptied first so that a second pass does not stack duplicate groups.
        binding.buttonContainer.removeAllViews();
        for (FilterGroup group : this.filters) {
            // selectedItems must be non-null. A group with no earlier entry starts with an empty
            // list, so every option begins unchecked.
            ArrayList<FilterSelectionItem> alreadySelectedItems = selectedItems.get(group.getKey());
            if (alreadySelectedItems == null) {
                alreadySelectedItems = new ArrayList<>();
            }
            FilterGroupView ui = FilterGroupView.create(getContext(), group, alreadySelectedItems);
            // The view is attached before bind, which builds its list and header.
            binding.buttonContainer.addView(ui);
            ui.bind(mode);
        }
        binding.messageText.setOnClickListener(v -> listener.dismissFilter());
        binding.positiveButton.setOnClickListener(v -> {
            LinearLayout linearLayout = binding.buttonContainer;
            // Each group returns a single-entry map, its key mapped to the checked items, possibly
            // an empty list. Merged, two groups give two entries, and a repeated group key keeps
            // the later group's list.
            HashMap<String, ArrayList<FilterSelectionItem>> finalSelectedItems = new HashMap<>();
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                FilterGroupView filterGroupView = (FilterGroupView) linearLayout.getChildAt(i);
                finalSelectedItems.putAll(filterGroupView.getSelectedItems());
            }
            listener.applyFilter(finalSelectedItems);
        });
        // Clearing only resets the checkboxes in the views. Nothing reaches the listener until
        // Apply is pressed.
        binding.negativeButton.setOnClickListener(v -> {
            LinearLayout linearLayout = binding.buttonContainer;
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                FilterGroupView filterGroupView = (FilterGroupView) linearLayout.getChildAt(i);
                filterGroupView.clearSelections();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept for onActivityCreated, which runs after this and needs its container
        // and buttons.
        binding = DataBindingUtil.inflate(inflater, R.layout.filter_bottom_view, container, false);
        return binding.getRoot();
    }
}
