/*
 * Keeps one do-nothing Consumer and one do-nothing Action as static instances for reuse.
 */
package app.rx.internal;

/** The shared no-op hooks. */
public final class RxFunctions {
    public static final EmptyConsumer EMPTY_CONSUMER = new EmptyConsumer();
    public static final EmptyAction EMPTY_ACTION = new EmptyAction();

    /**
     * Private, so the class is never instantiated.
     */
    private RxFunctions() {
    }
}
