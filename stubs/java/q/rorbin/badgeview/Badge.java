package q.rorbin.badgeview;

/**
 * Stand-in for QBadgeView's Badge interface (library not served), with the members the code
 * chains after bindTarget.
 */
public interface Badge {
    Badge setBadgeGravity(int gravity);

    Badge setBadgeNumber(int number);

    Badge setBadgeTextColor(int color);

    Badge setBadgeBackgroundColor(int color);
}
