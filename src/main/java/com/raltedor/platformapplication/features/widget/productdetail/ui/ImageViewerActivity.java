/*
 * Shows a list of image URLs as a horizontal strip of thumbnails above a zoomable main image, with
 * previous and next buttons. newInstance stores the list in the arguments under "IMAGES".
 * onCreateView inflates the binding, and onActivityCreated, which runs after it, wires the two
 * buttons and calls initView. The adapter owns the selected index. The buttons and thumbnail taps
 * all go through its setSelectedPosition, whose callback here swaps the main image and calls
 * refreshArrows.
 */
package com.raltedor.platformapplication.features.widget.productdetail.ui;

import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.raltedor.platformapplication.databinding.AbstractImageSliderBinding;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.AppStateHolder;
import com.raltedor.towncart.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class ImageViewerActivity extends BaseFragment {

    /**
     * Set in onCreateView, and every other method here reads it, so none of them may run before
     * the view is created.
     */
    private AbstractImageSliderBinding binding;

    /**
     * Created in initView; the arrow methods and refreshArrows read it, so they need initView to
     * have run first.
     */
    private ImageViewerRVAdapter imageViewerRVAdapter;

    @Inject
    AppStateHolder viewUtils;

    /**
     * required empty constructor
     */
    public ImageViewerActivity() {
    }

    /**
     * @param imageString urls of the images to show
     * @return returns Instance of ImageViewerActivity
     */
    public static ImageViewerActivity newInstance(ArrayList<String> imageString) {
        ImageViewerActivity imageViewerActivity = new ImageViewerActivity();
        Bundle bundle = new Bundle();
        // The key must match the one read back in onActivityCreated.
        bundle.putStringArrayList("IMAGES", imageString);
        imageViewerActivity.setArguments(bundle);
        return imageViewerActivity;
    }

    /**
     * Initialise view
     */
    public void initView(final ArrayList<String> images) {
        // Captured for the delayed transition below, which animates changes within this layout.
        ConstraintLayout root = binding.rootLayout;
        // The callback runs only when the adapter accepts a new index, and only after the adapter
        // has stored it, so refreshArrows already sees the new position.
        imageViewerRVAdapter = new ImageViewerRVAdapter(context, viewUtils, images, pos -> {
            // Clears any zoom left over from the previous image before the new one is shown.
            binding.zoomImageView.resetZoom();
            // TransitionManager is only available from API 19, so older devices switch images
            // without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                TransitionManager.beginDelayedTransition(root);
            }
            // Hiding and then showing around the URL change gives the delayed transition a
            // visibility change to animate.
            binding.zoomImageView.setVisibility(View.INVISIBLE);
            binding.setImageUrl(images.get(pos));
            binding.zoomImageView.setVisibility(View.VISIBLE);
            refreshArrows();


        });
        // The adapter starts at index 1, so 0 differs from it and fires the callback, which shows
        // the first image and sets the arrows. With an empty list, 0 is out of range, so nothing
        // is shown and the arrows keep their layout state.
        imageViewerRVAdapter.setSelectedPosition(0);
        binding.imagesList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.imagesList.setAdapter(imageViewerRVAdapter);
    }

    /**
     * It handles click for left arrow press
     */
    public void leftArrowPressed() {
        // At index 0 the adapter rejects -1, so pressing previous on the first image does nothing.
        imageViewerRVAdapter.setSelectedPosition(imageViewerRVAdapter.getSelectedPosition() - 1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The close button acts as the next arrow and the image view as the previous arrow;
        // refreshArrows hides them at the last and first positions to match.
        binding.setOnCloseClickListener(v -> rightArrowPressed());
        binding.setOnImageClickListener(v -> leftArrowPressed());
        Bundle bundle = getArguments();
        // Without an image list initView is skipped, so no adapter is created.
        if (bundle != null && bundle.getStringArrayList("IMAGES") != null) {
            initView(bundle.getStringArrayList("IMAGES"));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_image_viewer, container, false);
        return binding.getRoot();
    }


    /**
     * Refresh the arrows depending  on the position whether
     * the current position is first or last
     */
    public void refreshArrows() {

        // A single image needs neither arrow. For three images, index 2 hides next and shows
        // previous, index 0 shows next and hides previous, and index 1 shows both.
        if (imageViewerRVAdapter.getImages().size() == 1) {
            binding.closeButton.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.GONE);
        } else if (imageViewerRVAdapter.getSelectedPosition() == imageViewerRVAdapter.getImages().size() - 1) {
            binding.closeButton.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);
        } else if (imageViewerRVAdapter.getSelectedPosition() == 0) {
            binding.imageView.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.VISIBLE);
        } else {
            binding.closeButton.setVisibility(View.VISIBLE);
            binding.imageView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Show next image when pressed on right arrow
     */
    public void rightArrowPressed() {
        // At the last index the adapter rejects size(), so next does nothing there.
        imageViewerRVAdapter.setSelectedPosition(imageViewerRVAdapter.getSelectedPosition() + 1);
    }

}
