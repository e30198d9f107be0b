// Stands in for the leochuan layout managers' ScaleLayoutManager (com.leochuan is not served here).
package com.leochuan;

import android.content.Context;
import android.view.View;

/**
 * A view-pager row whose centred item shows at full size and whose neighbours shrink to 80%.
 */
public class ScaleLayoutManager extends ViewPagerLayoutManager {
    private static final float MIN_SCALE = 0.8f;

    public ScaleLayoutManager(Context context, int itemSpace) {
        super(context, itemSpace);
    }

    @Override
    protected void setItemViewProperty(View itemView, float pagesFromCenter) {
        float scale = 1f - (1f - MIN_SCALE) * Math.min(1f, Math.abs(pagesFromCenter));
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }
}
