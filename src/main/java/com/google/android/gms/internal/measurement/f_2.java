package com.google.android.gms.internal.measurement;

/**
 * A control-flow result (return, break, continue) that ends the evaluation of a block, carrying the
 * returned value.
 */
public final class f_2 implements n_2 {
    public final String kind;
    public final n_2 value;

    public f_2(String kind, n_2 value) {
        this.kind = kind;
        this.value = value;
    }
}
