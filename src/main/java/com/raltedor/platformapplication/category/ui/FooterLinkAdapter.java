/*
 * A RecyclerView adapter for footer links. Each row receives the FooterLink as a binding variable,
 * gets its name set on nameView, and forwards taps to OnFooterLinkClickListener. The list starts
 * empty and is replaced as a whole by setFooterLinks, which does not notify the adapter.
 */
package com.raltedor.platformapplication.category.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedor.platformapplication.databinding.FooterLinkRowBinding;
import com.raltedor.platformapplication.repository.db.room.entity.FooterLink;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.List;

public class FooterLinkAdapter extends RecyclerView.Adapter<FooterLinkAdapter.FooterLinkViewHolder> {
    private OnFooterLinkClickListener listener;
    private List<FooterLink> footerLinks;

    public interface OnFooterLinkClickListener {
        void onFooterLinkClick(FooterLink category);
    }

    public FooterLinkAdapter(Context context, OnFooterLinkClickListener listener) {
        this.listener = listener;
        // Starting with an empty list keeps the count and binds valid before setFooterLinks is
        // called.
        footerLinks = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(FooterLinkViewHolder holder, int position) {
        holder.bind(footerLinks.get(position));
    }

    @Override
    public FooterLinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FooterLinkRowBinding footerLinkRowBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.footer_link_row, parent, false);
        return new FooterLinkViewHolder(footerLinkRowBinding);
    }

    /**
     * Replaces the list reference without notifying; the owner must refresh the adapter for the
     * change to show.
     */
    public void setFooterLinks(List<FooterLink> footerLinks) {
        this.footerLinks = footerLinks;
    }

    @Override
    public int getItemCount() {
        // The null check covers setFooterLinks(null), which would replace the initial empty list.
        return footerLinks == null ? 0 : footerLinks.size();
    }

    public class FooterLinkViewHolder extends RecyclerView.ViewHolder {

        FooterLinkRowBinding binding;

        public FooterLinkViewHolder(FooterLinkRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        public void bind(FooterLink footerLink) {
            binding.setFooterLink(footerLink);
            // The name is written to nameView here in addition to the binding variable set above.
            binding.nameView.setText(footerLink.getName());
            // The listener captures the FooterLink object itself, so it reports the link that was
            // bound when the tap happens.
            binding.container.setOnClickListener(v -> listener.onFooterLinkClick(footerLink));
        }
    }
}
