/*
 * Maps PetDisplayField ordinals to case numbers, PET_AVATAR 1 and ITEM_COUNT 2; a constant missing
 * at runtime leaves its slot at 0.
 */
package app.dratavel;

public abstract class PetDisplayFieldSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PetDisplayField.values().length];
        try {
            mapping[PetDisplayField.PET_AVATAR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[PetDisplayField.ITEM_COUNT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
