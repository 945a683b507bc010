package styleables;

import net.rensatix.platform.R;

/**
 * Attribute arrays that the custom views pass to obtainStyledAttributes. Each is the styleable of the
 * same view in res/values/attrs.xml; its entries keep the index order the views read.
 */
public final class Styleables {
    public static final int[] PS_OVERLAPPED_AVATARS_LIST_VIEW_WITH_COUNTER = R.styleable.PsOverlappedAvatarsListViewWithCounter;
    public static final int[] PS_HEADER_AVATAR_WITH_ARROW_AND_ICON = R.styleable.PsHeaderAvatarWithArrowAndIcon;
    public static final int[] PS_INCREASE_DECREASE_VIEW = R.styleable.PsIncreaseDecreaseView;
    public static final int[] PS_INFO_MESSAGE_VIEW = R.styleable.PsInfoMessageView;
    public static final int[] PS_CHART_OPTION_VIEW = R.styleable.PsChartOptionView;
    public static final int[] PS_CHART_WITH_TABS_VIEW = R.styleable.PsChartWithTabsView;
    public static final int[] PS_CIRCULAR_WHITE_BUTTON_WITH_ICON = R.styleable.PsCircularWhiteButtonWithIcon;

    private Styleables() {
    }
}
