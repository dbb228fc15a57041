// Stand-in for CarouselView's ImageListener (com.synnapps:carouselview), which no registry here
// serves.
package com.synnapps.carouselview;

import android.widget.ImageView;

/**
 * Fills the image of one page.
 */
public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
