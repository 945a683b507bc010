package app.badge;

/**
 * One set of a count badge's values: the number shown (-1: none yet), background and label
 * colours (null: not set) and the padding around the number, in pixels.
 */
public final class CountBadgeStyle {
    public int count = -1;
    public Integer backgroundColor;
    public Integer labelTextColor;
    public int paddingTop;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;

    public CountBadgeStyle() {
    }

    public CountBadgeStyle(CountBadgeStyle source) {
        count = source.count;
        backgroundColor = source.backgroundColor;
        labelTextColor = source.labelTextColor;
        paddingTop = source.paddingTop;
        paddingBottom = source.paddingBottom;
        paddingLeft = source.paddingLeft;
        paddingRight = source.paddingRight;
    }
}
