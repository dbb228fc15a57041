// Stand-in for CarouselView's ImageClickListener (com.synnapps:carouselview), which no registry
// here serves.
package com.synnapps.carouselview;

/**
 * Told which page was tapped.
 */
public interface ImageClickListener {
    void onClick(int position);
}
