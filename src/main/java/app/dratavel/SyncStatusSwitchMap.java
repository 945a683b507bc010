/*
 * Table from SyncStatus ordinal to SyncItemAdapter's case numbers: SUCCESS 1, ERROR 2, IN_QUEUE 3,
 * IN_PROGRESS 4. It is built from ordinal() at class load, so reordering the enum keeps it right;
 * a missing constant leaves its slot at 0.
 */
package app.dratavel;

public abstract class SyncStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SyncStatus.values().length];
        try {
            mapping[SyncStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[SyncStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            mapping[SyncStatus.IN_QUEUE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
        try {
            mapping[SyncStatus.IN_PROGRESS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored4) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
