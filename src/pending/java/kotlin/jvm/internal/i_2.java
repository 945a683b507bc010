/*
 * A function type that reports its number of parameters through getArity.
 */
package kotlin.jvm.internal;

import core.FunctionType;

public interface i_2 extends FunctionType {
    int getArity();
}
