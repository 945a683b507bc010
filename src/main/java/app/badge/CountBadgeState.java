package app.badge;

/**
 * A count badge's state: overrides holds what the caller set (and what a saved badge restores),
 * current what the badge draws. A badge with a text shows that text instead of its count.
 */
public final class CountBadgeState {
    public final CountBadgeStyle overrides;
    public final CountBadgeStyle current;
    public String text;

    public CountBadgeState(CountBadgeStyle saved) {
        overrides = saved != null ? saved : new CountBadgeStyle();
        current = new CountBadgeStyle(overrides);
    }

    public boolean hasText() {
        return text != null;
    }
}
