// Stands in for the badgeview library's Badge interface (q.rorbin.badgeview is not served here).
package q.rorbin.badgeview;

/**
 * A count badge drawn over a target view. Each setter returns the badge.
 */
public interface Badge {

    /** Shows the number; 0 hides the badge and a negative number shows a plain dot. */
    Badge setBadgeNumber(int badgeNumber);

    /** False shows numbers above 99 as "99+"; true shows them in full. */
    Badge setExactMode(boolean exact);

    Badge setShowShadow(boolean showShadow);

    /** Where the badge sits on the target, as android.view.Gravity flags. */
    Badge setBadgeGravity(int gravity);

    /** The number's text size, in sp when isSpValue is true, otherwise in px. */
    Badge setBadgeTextSize(float size, boolean isSpValue);
}
