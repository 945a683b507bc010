/*
 * Supplies the calling thread's ThreadLocalRandom as its Random, so each thread draws from its own
 * generator. The not-null check guards the result of the platform call.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

import util.random.RandomSource;

public final class ThreadLocalRandomSource extends RandomSource {
   @Override
   public final Random getRandom() {
      ThreadLocalRandom random = ThreadLocalRandom.current();
      Intrinsics.checkNotNullExpressionValue(random, "current(...)");
      return (Random)random;
   }
}
