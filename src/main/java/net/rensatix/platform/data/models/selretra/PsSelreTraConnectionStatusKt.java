/*
 * Maps a numeric connection code to PsSelreTraConnectionStatus: 0 gives offline and 2 gives
 * online, while 1 or any other value, such as -1 or 5, gives unknown.
 */
package net.rensatix.platform.data.models.selretra;

public final class PsSelreTraConnectionStatusKt {
    public static final PsSelreTraConnectionStatus toSelreTraConnectionStatus(int status) {
        return switch ((status)) {
            case 0 -> PsSelreTraConnectionStatus.OFFLINE;
            case 2 -> PsSelreTraConnectionStatus.ONLINE;
            case 1 -> PsSelreTraConnectionStatus.UNKNOWN;
            default -> PsSelreTraConnectionStatus.UNKNOWN;
        };
    }
}
