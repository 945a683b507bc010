/*
 * Supplier base for property references: a() returns the value from compute(), and
 * computeReflected returns this object.
 */
package kotlin.jvm.internal;

import app.functional.Supplier;
import lambdas.ResultLambda;
import reflect.ReflectedCallable;

public abstract class n_2 extends q_2 implements Supplier {
    @Override
    public final Object a() {
        // Subclasses must also implement ResultLambda, or this cast throws ClassCastException.
        return ((ResultLambda) this).compute();
    }

    @Override
    public final ReflectedCallable computeReflected() {
        u_2.a.getClass();
        return this;
    }

    public n_2(Object o, Class c, String s, String s1, int i) {
        super(o, c, s, s1, i);
    }
}
