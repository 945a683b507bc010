/*
 * Consumer that logs a warning for each status read result; it only reports that a value arrived
 * and does not parse or store the bytes.
 */
package app.ble;

import app.logging.Forest;
import app.util3.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.Consumer;

public final class ReadStatusBytesLogger implements Consumer {
    public static final ReadStatusBytesLogger INSTANCE = new ReadStatusBytesLogger();

    @Override
    public final void accept(Object obj) {
        byte[] bArr = (byte[]) obj;
        Intrinsics.checkNotNullParameter(bArr, "it");
        AppUtilsKt.logWarnWithArgs(Forest.broadcaster, "bleReadStatus() - subscribe " + bArr);
    }
}
