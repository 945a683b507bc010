/*
 * A two-argument property reference fixed to the dataStore property and its getDataStore(Context)
 * signature, with no bound receiver; computeReflected returns the object itself.
 */
package kotlin.jvm.internal;

import reflect.ReflectedCallable;
import reflect.ReflectedProperty2;

public final class p_2 extends q_2 implements ReflectedProperty2 {
    public p_2(Class c) {
        super(c_2.NO_RECEIVER, c, "dataStore",
                "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    @Override
    public final Object c(Object o, Object o1) {
        e();
        // c never returns a value: it calls e(), then throw null raises NullPointerException.
        throw null;
    }

    @Override
    public final ReflectedCallable computeReflected() {
        u_2.a.getClass();
        return this;
    }

    public final void e() {
        ((p_2) (ReflectedProperty2) getReflected()).e();
    }
}
