/*
 * Picks one RandomSource at class load: DefaultRandomSource when the SDK level is known and below
 * 34, otherwise ThreadLocalRandomSource.
 */
package util.random;

import util.platform.BuildInfo;

import app.random.ThreadLocalRandomSource;

public abstract class RandomSourceFactory {
    public static final Sentinel Companion = new Sentinel();
    public static final RandomSource randomSource;

    static {
        Integer sdkInt = BuildInfo.sdkInt;
        randomSource = sdkInt != null && sdkInt.intValue() < 34 ? new DefaultRandomSource() : new ThreadLocalRandomSource();
    }
}
