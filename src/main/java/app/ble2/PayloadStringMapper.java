/*
 * Decodes a response body as UTF-8 after skipping its first 13 bytes. A 13-byte array gives an
 * empty string, and a shorter one makes subList throw.
 */
package app.ble2;

import collections.ArrayUtils;
import app.collections.CollectionHelper;
import kotlin.jvm.internal.Intrinsics;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.functions.Function;

import java.util.Collection;

public final class PayloadStringMapper implements Function {
    public static final PayloadStringMapper INSTANCE = new PayloadStringMapper();

    public PayloadStringMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        byte[] bytes = (byte[]) obj;
        Intrinsics.checkNotNullParameter(bytes, "it");
        return new String(CollectionHelper.toByteArray((Collection) ArrayUtils.toList(bytes).subList(13, bytes.length)), StandardCharsets.UTF_8);
    }
}
