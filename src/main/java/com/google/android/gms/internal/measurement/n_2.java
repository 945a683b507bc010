package com.google.android.gms.internal.measurement;

/**
 * A value of the measurement scripts that PrimitiveRegistry scopes hold and evaluate.
 */
public interface n_2 {
    /** The undefined value: the result of an empty block. */
    n_2 Q = new n_2() {
        @Override
        public String toString() {
            return "undefined";
        }
    };
}
