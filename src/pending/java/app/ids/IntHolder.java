/*
 * Wraps a single int as an immutable Value.
 */
package app.ids;

import app.values.Value;

public final class IntHolder implements Value {
    public final int value;

    public IntHolder(int i) {
        this.value = i;
    }
}
