package com.synnapps.carouselview;

/**
 * Stand-in for CarouselView's ImageClickListener (com.synnapps:carouselview), which no registry
 * here serves: told which page was tapped.
 */
public interface ImageClickListener {
    void onClick(int position);
}
