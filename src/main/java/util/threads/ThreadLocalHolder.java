package util.threads;

import java.util.Random;

/**
 * A per-thread value; kind picks what each thread starts with (11: its own java.util.Random).
 */
public final class ThreadLocalHolder extends ThreadLocal<Object> {
    private final int kind;

    public ThreadLocalHolder(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (this.kind) {
            case 11:
                return new Random();
            default:
                throw new IllegalStateException("Unknown thread-local kind " + this.kind);
        }
    }
}
