/*
 * Shows a list of image slides as the pages of a ViewPager whose adapter is made once in the
 * constructor and reads the view's slides field on each call. updateSlides swaps that list and
 * asks for new pages and a new layout, and onMeasure sizes the pager from the first slide. The
 * click listener is looked up when a page is tapped, not when the page is made, so it can be
 * changed or cleared at any time.
 */
package com.raltedor.platformapplication.epoxy.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.raltedor.platformapplication.epoxy.EpoxyCallbacks;
import com.raltedor.platformapplication.features.widget.imageslideshow.data.ImageSlideShow;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The page's image slideshow: one swipeable page per slide, as high as the width over the slides'
 * width/height ratio. A tap hands the slide to the listener. The fashion theme shows the pages edge
 * to edge, the others with a gap between pages. Epoxy builds it through SlideShowViewModel_.
 */
public class SlideShowView extends ViewPager {
    /**
     * Never null, since updateSlides turns null into an empty list; getCount and onMeasure rely on
     * that.
     */
    private List<ImageSlideShow> slides = new ArrayList<>();
    private EpoxyCallbacks.SlideShowCallbacks onSlideClick;

    public SlideShowView(Context context) {
        super(context);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return slides.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page key returned by instantiateItem is the ImageView itself, so identity is
                // the whole test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageSlideShow slide = slides.get(position);
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Glide shows the generic placeholder while loading and again if the load fails.
                Glide.with(imageView.getContext())
                        .load(slide.getImageUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_generic).error(R.drawable.ic_placeholder_generic))
                        .into(imageView);
                imageView.setOnClickListener(v -> {
                    if (onSlideClick != null) {
                        onSlideClick.onSlideShowClick(slide);
                    }
                });
                container.addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes ViewPager drop and rebuild every page after
                // notifyDataSetChanged, so new slides are never shown through old page views.
                return POSITION_NONE;
            }
        });
    }

    public void setIsFashion(boolean isFashion) {
        // A gap of 8 dp turned into pixels: at density 2.75 that is (int) 22.0, so 22 px. The
        // fashion theme gets no gap.
        setPageMargin(isFashion ? 0 : (int) (8 * getResources().getDisplayMetrics().density));
    }

    public void setOnSlideClick(EpoxyCallbacks.SlideShowCallbacks onSlideClick) {
        this.onSlideClick = onSlideClick;
    }

    public void updateSlides(List<ImageSlideShow> slides) {
        // The given list is kept as is, not copied. requestLayout follows because the height
        // depends on the first slide.
        this.slides = slides == null ? new ArrayList<>() : slides;
        getAdapter().notifyDataSetChanged();
        requestLayout();
    }

    /** The height follows the width and the first slide's ratio; without a ratio the given height stands. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float scale = slides.isEmpty() ? 0 : slides.get(0).getScale();
        if (scale > 0) {
            // Example: a width of 1080 px and a scale of 2.0 give 540 px, forced as EXACTLY, and
            // the cast drops any fraction. An empty list or a scale of 0 or less leaves the
            // parent's height spec untouched.
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) / scale);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
