package net.rensatix.platform.data.models.lte;

import kotlin.enums.EnumEntries;

import app.util3.CommonUtils;

/**
 * Maps each battery reading to three integer resources: a main icon, an icon for the avatar, and
 * an avatar tint color. Every state has its own main icon, but avatar resources are shared.
 * Strong, Good and Charging use one avatar pair, Fair and Unknown another, and only Poor has its
 * own, so the avatar distinguishes three cases where the main icon distinguishes six.
 */
public enum PsLteBatteryState {
    /**
     * Constructor arguments are, in order, main icon, avatar icon and avatar tint color.
     */
    Strong(2131231028, 2131230909, 2131099721),
    Good(2131231026, 2131230909, 2131099721),
    Fair(2131231025, 2131230911, 2131099740),
    Poor(2131231027, 2131230910, 2131099715),
    Charging(2131231024, 2131230909, 2131099721),
    Unknown(2131231029, 2131230911, 2131099740);
    
    private static final EnumEntries<PsLteBatteryState> ENTRIES;
    private final int iconRes;
    private final int iconResForAvatar;
    private final int tintColorForAvatar;

    PsLteBatteryState(int iconRes, int iconResForAvatar, int tintColorForAvatar) {
        this.iconRes = iconRes;
        this.iconResForAvatar = iconResForAvatar;
        this.tintColorForAvatar = tintColorForAvatar;
    }
    
    static {
        ENTRIES = CommonUtils.enumEntries(PsLteBatteryState.values());
    }
    
    public static EnumEntries<PsLteBatteryState> getEntries() {
        return ENTRIES;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getIconResForAvatar() {
        return this.iconResForAvatar;
    }

    public final int getTintColorForAvatar() {
        return this.tintColorForAvatar;
    }
}
