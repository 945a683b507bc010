/*
 * Holds a non-null key with a non-null time string, both checked at construction; it keeps default
 * identity equality.
 */
package prirobex.activity;

import kotlin.jvm.internal.Intrinsics;

public final class TimedKeyItem extends DoorActivityDataItem {
    public final String isoTime;
    public final String key;

    public TimedKeyItem(String key, String isoTime) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(isoTime, "isoTime");
        this.key = key;
        this.isoTime = isoTime;
    }
}
