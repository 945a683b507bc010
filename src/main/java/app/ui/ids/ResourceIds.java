/*
 * Fixed arrays of Android attribute resource ids, grouped as styleable attribute sets. The first
 * group names its ids through R. The lettered groups list raw ids, and some ids appear in more
 * than one group. The last seven fields alias styleable arrays from R.
 */
package app.ui.ids;

import net.rensatix.platform.R;

public abstract class ResourceIds {
    /**
     * Attribute arrays like these are read back by index, so reordering entries changes which
     * attribute an index refers to.
     */
    public static final int[] idGroupA = {R.attr.itemIcon, R.attr.itemIconEnabled, R.attr.itemText};
    public static final int[] idGroupB = {2130969328, 2130969767, 2130969909, 2130969952};
    public static final int[] idGroupC = {2130969963};
    public static final int[] idGroupD = {2130968649, 2130968702};
    public static final int[] idGroupE = {2130969603, 2130969607};
    public static final int[] idGroupF = {2130968818, 2130968850, 2130968851, 2130969024, 2130969909, 2130969995};
    public static final int[] idGroupG = {2130969080, 2130969081, 2130969647, 2130969648, 2130969705, 2130969881, 2130969909};
    public static final int[] idGroupH = {2130968803, 2130969082, 2130969163, 2130969720};
    public static final int[] idGroupI = {2130969162, 2130969577};
    public static final int[] idGroupJ = {2130969631};
    public static final int[] idGroupK = {2130968745};
    public static final int[] idGroupL = {2130969425};
    public static final int[] idGroupM = {2130969596, 2130969597, 2130969598, 2130969599, 2130969600};
    public static final int[] idGroupN = {2130968782, 2130969655, 2130969656, 2130969692, 2130969693, 2130969694, 2130969706, 2130969707, 2130969767, 2130969909, 2130969919, 2130969995, 2130969996};
    public static final int[] idGroupO = {2130968658, 2130969166, 2130969703, 2130969755, 2130969993};
    public static final int[] idGroupP = {2130969989};
    /**
     * These fields point at R's own arrays rather than copies, so the same array objects are
     * reachable under both names.
     */
    public static final int[] remoteCommandButtonAttrs = R.styleable.PsSDTRemoteCommandButtonView;
    public static final int[] PsAlarmCollarView = R.styleable.PsAddProductListItemView;
    public static final int[] PsSettingRowView = R.styleable.PsSettingRowView;
    public static final int[] bulletList = R.styleable.PsBulletListView;
    public static final int[] arrowBackButton = R.styleable.PsArrowBackButtonView;
    public static final int[] avatarWithBottomIcon = R.styleable.PsAvatarWithBottomIconView;
    public static final int[] circularButtonWithIndicator = R.styleable.PsCircularButtonWithIndicatorView;
}
