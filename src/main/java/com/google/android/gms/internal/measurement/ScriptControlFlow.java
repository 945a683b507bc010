package com.google.android.gms.internal.measurement;

/**
 * A control-flow result (return, break, continue) that ends the evaluation of a block, carrying the
 * returned value.
 */
public final class ScriptControlFlow implements ScriptValue {
    public final String kind;
    public final ScriptValue value;

    public ScriptControlFlow(String kind, ScriptValue value) {
        this.kind = kind;
        this.value = value;
    }
}
