/*
 * Turns a response byte array into either the same array or a BleProtocolException, based on a
 * code read from bytes 13 to 16. A code of zero passes the bytes through. Any other code is put
 * into the exception message, both in decimal and as hex bytes. Arrays shorter than 17 bytes make
 * subList throw, which becomes a stream error.
 */
package app.ble2;

import collections.ArrayUtils;
import app.collections.CollectionHelper;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CsdUtilsKt;
import app.util3.PetRequestBuilders;
import blecore.BleProtocolException;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collection;

public final class ErrorCodeChecker implements Function {
    public static final ErrorCodeChecker INSTANCE = new ErrorCodeChecker();

    public ErrorCodeChecker() {
    }

    @Override
    public final Object apply(Object obj) {
        byte[] it = (byte[]) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        int intValue = com.google.crypto.tink.internal.w_2.x(ArrayUtils.toList(it).subList(13, 17));
        if (intValue == 0) {
            return Single.just(it);
        }
        return Single.error(new BleProtocolException("Error occurred during getting the response. ERROR_CODE = " + intValue + "(" + CsdUtilsKt.toHexString(CollectionHelper.toByteArray((Collection) PetRequestBuilders.toIntBytes(intValue)), "", "") + ")"));
    }
}
