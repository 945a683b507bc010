package kotlin.jvm.internal;

import functions.FunctionHandle;

public interface h_2 {
    /**
     * The only member; an implementer supplies just this accessor.
     */
    FunctionHandle a();
}
