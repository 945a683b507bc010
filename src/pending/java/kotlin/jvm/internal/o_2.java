/*
 * A one-argument property reference with no bound receiver. Its owner class is given directly or
 * taken from the container's a(), and computeReflected returns the object itself.
 */
package kotlin.jvm.internal;

import reflect.ReflectedCallable;
import reflect.ReflectedProperty1;

public final class o_2 extends q_2 implements ReflectedProperty1 {
    public o_2(e_2 container, String s, String s1) {
        super(c_2.NO_RECEIVER, container.a(), s, s1, 0);
    }

    @Override
    public final ReflectedCallable computeReflected() {
        u_2.a.getClass();
        return this;
    }

    public final void e() {
        ((o_2) (ReflectedProperty1) getReflected()).e();
    }

    @Override
    public final Object invoke(Object o1) {
        e();
        // invoke never returns a value: after e(), throw null raises NullPointerException.
        throw null;
    }

    public o_2(Class c, String s, String s1) {
        super(c_2.NO_RECEIVER, c, s, s1, 0);
    }
}
