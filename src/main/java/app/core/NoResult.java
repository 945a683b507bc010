package app.core;

/** The one value of a step that has no result of its own (Kotlin's Unit as decompiled code names it). */
public final class NoResult {
    public static final NoResult INSTANCE = new NoResult();

    private NoResult() {
    }
}
