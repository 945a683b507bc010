package util.random;

import java.util.Random;

/**
 * Where the shared generator comes from: each source hands out the java.util.Random that callers
 * draw from.
 */
public abstract class RandomSource {
    public abstract Random getRandom();
}
