// Stand-in for the carouselview library's ImageListener (not served here): fills one carousel page.
package com.synnapps.carouselview;

import android.widget.ImageView;

/**
 * Called by {@link CarouselView} when it builds the page at {@code position}; the implementation
 * puts the page's picture into {@code imageView}.
 */
public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
