/*
 * One expandable filter section: a header with a title and arrow over an Epoxy list of checkbox
 * rows, one per option in the group. create seeds the set of preselected slugs, then bind turns
 * each option into a FilterSelectionItem, wires the header toggle and builds the list. Checkbox
 * changes write into the shared items, which clearSelections resets and getSelectedItems reads
 * back.
 */
package com.raltedor.platformapplication.base.customViews.filter.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.raltedor.platformapplication.FilterSelectionViewBindingModel_;
import com.raltedor.platformapplication.base.customViews.filter.data.FilterGroup;
import com.raltedor.platformapplication.base.customViews.filter.data.FilterKeyDataHolder;
import com.raltedor.platformapplication.base.customViews.filter.data.FilterSelectionItem;
import com.raltedor.platformapplication.account.ui.AccountFragment;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterGroupView extends ConstraintLayout {
    ConstraintLayout header;
    TextView titleView;
    ImageView arrowView;
    EpoxyRecyclerView listView;
    private FilterGroup group;
    private ArrayList<FilterSelectionItem> items = new ArrayList<>();
    /**
     * Holds the slugs preselected on entry. Only the keys matter: each value is true.
     */
    private HashMap<String, Boolean> selectedKeys = new HashMap<>();
    private Context context;

    public FilterGroupView(Context context, FilterGroup group) {
        super(context);
        this.context = context;
        this.group = group;
        inflate(context, R.layout.filter_group_selection_view, this);
        header = findViewById(R.id.layout_header);
        titleView = findViewById(R.id.tv_filter_header);
        arrowView = findViewById(R.id.iv_arrow);
        listView = findViewById(R.id.epoxy_view_list);
    }

    /**
     * Two earlier items with the same slug collapse into one key.
     */
    private HashMap<String, Boolean> buildSelectedKeys(ArrayList<FilterSelectionItem> alreadySelected) {
        HashMap<String, Boolean> keys = new HashMap<>();
        for (FilterSelectionItem item : alreadySelected) {
            keys.put(item.data.getSlug(), true);
        }
        return keys;
    }

    /**
     * selectedKeys must be set before bind, which reads it to decide each option's starting state.
     */
    public static FilterGroupView create(Context context, FilterGroup group, ArrayList<FilterSelectionItem> alreadySelected) {
        FilterGroupView filterGroupView = new FilterGroupView(context, group);
        filterGroupView.selectedKeys = filterGroupView.buildSelectedKeys(alreadySelected);
        return filterGroupView;
    }

    public void clearSelections() {
        for (FilterSelectionItem item : items) {
            item.isSelected = false;
        }
        listView.requestModelBuild();
        postInvalidate();
    }

    public void bind(AccountFragment.Language mode) {
        for (FilterKeyDataHolder holder : this.group.getOptions()) {
            FilterSelectionItem item = new FilterSelectionItem(false, holder);
            // An option starts checked when its slug was among the earlier selections.
            item.isSelected = this.selectedKeys.containsKey(item.data.getSlug());
            items.add(item);
        }
        // A group titled "Brand" in any letter case shows the localised brand string, and any
        // other title is shown as given.
        if (group.getTitle().equalsIgnoreCase("Brand")) {
            titleView.setText(ResourceUtils.getString(context, R.string.brand));
        } else {
            titleView.setText(group.getTitle());

        }
        header.setOnClickListener(view -> {
            // The arrow turns the other way in right-to-left layouts
            boolean rtl = mode == AccountFragment.Language.ar;
            // Each tap flips the list between shown and gone and turns the arrow a quarter turn
            // over 500 ms, the opposite way from the last tap. The Arabic mode reverses both
            // directions.
            if (listView.getVisibility() == View.VISIBLE) {
                listView.setVisibility(View.GONE);
                arrowView.animate().rotationBy(rtl ? 90 : -90).setDuration(500).start();
            } else {
                listView.setVisibility(View.VISIBLE);
                arrowView.animate().rotationBy(rtl ? -90 : 90).setDuration(500).start();
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));

        listView.buildModelsWith(controller -> {
            // With duplicate filtering on, Epoxy drops models that share an id. Ids come from
            // option names, so two options with the same name yield a single row.
            controller.setFilterDuplicates(true);
            for (FilterSelectionItem item : items) {
                new FilterSelectionViewBindingModel_()
                        .id("id_" + item.data.getName())
                        .filterSelectionItem(item)
                        .checkedChange((buttonView, isChecked) -> {
                            // The item itself holds the checked state. Rebuilding redraws the rows
                            // from it, and getSelectedItems reads the same items.
                            item.isSelected = isChecked;
                            listView.requestModelBuild();
                        })
                        .onClickToggle(view -> {
                        })
                        .addTo(controller);
            }

        });
        listView.requestModelBuild();
    }

    /**
     * Example: options a, b and c with only b checked give a map from the group key to a list
     * holding b.
     */
    public HashMap<String, ArrayList<FilterSelectionItem>> getSelectedItems() {
        HashMap<String, ArrayList<FilterSelectionItem>> result = new HashMap<>();
        ArrayList<FilterSelectionItem> items = new ArrayList<>();
        for (FilterSelectionItem item : this.items) {
            if (item.isSelected) {
                items.add(item);
            }
        }
        result.put(group.getKey(), items);
        return result;
    }
}
