package util.random;

/** RandomSourceFactory's companion; it holds no state of its own. */
public final class Sentinel {
}
