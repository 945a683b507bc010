/*
 * Maps PetDisplayField constants to case numbers by ordinal: PET_AVATAR to 1, ITEM_COUNT to 2, and
 * every other constant to 0. A constant absent at load time is skipped.
 */
package app.collar2;

import app.dratavel.PetDisplayField;

public abstract class ProfileItemSwitchMap
{
    public static final int[] $SwitchMap$app$dratavel$ProfileItemType;

    static {
        int[] map = new int[PetDisplayField.values().length];
        try {
            map[PetDisplayField.PET_AVATAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PetDisplayField.ITEM_COUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$dratavel$ProfileItemType = map;
    }
}
