package app.lte.collars;

import N3.q_2;

import Z5.g_2;

public final class ErrorLogger implements g_2 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object obj) {
        Throwable it = (Throwable) obj;
        q_2.l(it, "it");
        // The error is passed on and not rethrown.
        Zc.c_2.a.d(it);
    }
}
