/*
 * RandomSource that returns whatever Random randomHolder currently yields, failing with
 * NullPointerException if the holder gives null.
 */
package util.random;

import kotlin.jvm.internal.Intrinsics;

import util.threads.ThreadLocalHolder;

import java.util.Random;

public final class DefaultRandomSource extends RandomSource {
    public final ThreadLocalHolder randomHolder = new ThreadLocalHolder(11);

    @Override // util.random.RandomSource
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
