package com.google.android.gms.internal.measurement;

/**
 * A value of the measurement scripts that PrimitiveRegistry scopes hold and evaluate.
 */
public interface ScriptValue {
    /** The undefined value: the result of an empty block. */
    ScriptValue UNDEFINED = new ScriptValue() {
        @Override
        public String toString() {
            return "undefined";
        }
    };
}
