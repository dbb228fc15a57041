/*
 * Every method resolves a position through getItem, which maps it to a variant or, for row 0, to
 * the one whose id equals selectedId. getItemId, getView and getDropDownView build on that result.
 * The selection is fixed at construction, and the selected look is applied through AppStateHolder.
 * Each call inflates a new view, and convertView is not reused.
 */
package com.raltedor.platformapplication.features.widget.productcollection.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.platformapplication.features.widget.productdetail.data.Item;
import com.raltedor.towncart.R;

import java.util.List;

/**
 * The variant spinner of a product. Row 0 comes ahead of the variants: closed, it shows the
 * selected variant's name, and in the open list it is the "choose a variant" heading. Row p is
 * variant p - 1, and the selected variant is marked in the list.
 */
public class DropDownSpinnerAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<Item> variants;
    private final long selectedId;
    private final AppStateHolder appStateHolder;

    public DropDownSpinnerAdapter(Context context, List<Item> variants, long selectedId, AppStateHolder appStateHolder) {
        this.inflater = LayoutInflater.from(context);
        this.variants = variants;
        this.selectedId = selectedId;
        this.appStateHolder = appStateHolder;
    }

    @Override
    public int getCount() {
        // One more than the variant count, for row 0. An empty list still gives a count of 1.
        return variants.size() + 1;
    }

    @Override
    public Item getItem(int position) {
        // Positions 1 to n map to variants 0 to n-1. For example position 3 returns
        // variants.get(2).
        if (position > 0) {
            return variants.get(position - 1);
        }
        // Row 0 looks up the selected id and returns null when no variant has it.
        for (Item variant : variants) {
            if (variant.getId() == selectedId) {
                return variant;
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        Item item = getItem(position);
        // -1 is returned for row 0 when no variant matches.
        return item == null ? -1 : item.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        Item item = getItem(position);
        // Empty text when no variant matches selectedId.
        view.setText(item == null ? "" : item.getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            // The heading row has its own layout and gets no selection marking.
            return inflater.inflate(R.layout.choose_variants_text_view, parent, false);
        }
        TextView view = (TextView) inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        Item item = getItem(position);
        view.setText(item.getName());
        // The selected variant gets the selected look, and every other row is explicitly marked
        // unselected.
        if (item.getId() == selectedId) {
            appStateHolder.markSelected(view);
        } else {
            appStateHolder.markUnselected(view);
        }
        return view;
    }
}
