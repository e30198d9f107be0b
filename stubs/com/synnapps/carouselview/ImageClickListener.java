// Stand-in for the carouselview library's ImageClickListener (not served here): page tap callback.
package com.synnapps.carouselview;

/**
 * Called by {@link CarouselView} with the position of the page the user tapped.
 */
public interface ImageClickListener {
    void onClick(int position);
}
