/*
 * Adapter for a horizontal strip of image thumbnails that tracks one selected index. Cell taps and
 * outside calls both go through setSelectedPosition. That method checks the range, stores the
 * index, reports it to the ImageClickListener, and rebinds every cell, so only the selected one
 * carries the highlight background supplied by AppStateHolder.
 */
package com.raltedor.platformapplication.features.widget.productdetail.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedor.platformapplication.databinding.ImageBinding;
import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.towncart.R;

import java.util.ArrayList;

public class ImageViewerRVAdapter extends RecyclerView.Adapter<ImageViewerRVAdapter.ImageViewerViewHolder> {

    public interface ImageClickListener {
        /**
         * @param pos position of the selected image
         */
        void imageClicked(int pos);
    }

    /**
     * The caller's list itself is kept and returned by getImages; the item count and the range
     * checks read its current size.
     */
    private ArrayList<String> images;

    /**
     * Starts at 1, so a first call with 0 passes the equality guard and fires the listener, while
     * a first call with 1 is ignored. Until a call is accepted, the cell at index 1 is
     * highlighted.
     */
    private int selectedPosition = 1;

    private Context context;

    private ImageClickListener imageClickListener;

    private AppStateHolder viewUtils;

    /**
     * @param context context used to load the selection background
     * @param images  urls of the images to show
     */
    public ImageViewerRVAdapter(Context context, AppStateHolder viewUtils, ArrayList<String> images, ImageClickListener imageClickListener) {
        this.context = context;
        this.images = images;
        this.imageClickListener = imageClickListener;
        this.viewUtils = viewUtils;
    }

    /**
     * Return Arraylist of images
     */
    public ArrayList<String> getImages() {
        return images;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Get position of the item that is selected
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Set Selected Position of Images
     *
     * @param selectedPosition (New selection Position)
     */
    public void setSelectedPosition(int selectedPosition) {
        // Out-of-range and unchanged indexes are dropped silently. With 3 images, 3 and -1 are
        // ignored, and so is a repeat of the current index, so the listener never receives them.
        if (selectedPosition >= images.size()) {
            return;
        }

        if (selectedPosition < 0) {
            return;
        }

        if (this.selectedPosition == selectedPosition) {
            return;

        }

        this.selectedPosition = selectedPosition;

        // The listener runs after the new index is stored, so getSelectedPosition already returns
        // it inside the callback.
        imageClickListener.imageClicked(selectedPosition);
        // Rebinding every cell clears the old highlight and draws the new one.
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(ImageViewerViewHolder holder, int position) {
        holder.bindData(images.get(position), position);
    }

    @Override
    public ImageViewerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageBinding imageViewerCellBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.image_viewer_cell, parent, false);
        return new ImageViewerViewHolder(imageViewerCellBinding);
    }

    /**
     * Declared non-static so each cell can read the adapter's selection, context and
     * AppStateHolder.
     */
    public class ImageViewerViewHolder extends RecyclerView.ViewHolder {

        ImageBinding imageViewerCellBinding;

        /**
         * @param imageViewerCellBinding binding of the image cell
         */
        public ImageViewerViewHolder(final ImageBinding imageViewerCellBinding) {
            super(imageViewerCellBinding.getRoot());
            this.imageViewerCellBinding = imageViewerCellBinding;
        }

        /**
         * @param image   URL of image
         * @param ordinal position of object in the layout
         */
        public void bindData(final String image, final int ordinal) {
            imageViewerCellBinding.setImageUrl(image);
            // The click captures the index at bind time; it stays correct because every selection
            // change rebinds all cells.
            imageViewerCellBinding.imageView.setOnClickListener(view -> setSelectedPosition(ordinal));
            if (selectedPosition == ordinal) {
                imageViewerCellBinding.imageView.setBackground(ContextCompat.getDrawable(context, viewUtils.getSelectedBackground()));
            } else {
                // Cleared explicitly because a recycled view may still carry the highlight from
                // another position.
                imageViewerCellBinding.imageView.setBackground(null);
            }
        }
    }

}
