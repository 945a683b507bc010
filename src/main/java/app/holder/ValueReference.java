/*
 * Atomic reference plus a plain, non-atomic value field kept apart from the atomic slot.
 */
package app.holder;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueReference extends AtomicReference<Object> {
    public Object value;
}
