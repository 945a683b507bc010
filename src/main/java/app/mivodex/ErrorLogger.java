package app.mivodex;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogger implements Consumer {
    public static final ErrorLogger messageOnly = new ErrorLogger(0);
    public static final ErrorLogger stackTraceLogger =  new ErrorLogger(1);
    public static final ErrorLogger defaultLogger =  new ErrorLogger(2);

    public final int kind;

    public ErrorLogger(int kind) { this.kind = kind; }

    /**
     * Kinds 1 and 2, and any unknown kind, log the whole Throwable. Kind 0 logs only
     * getLocalizedMessage(), which may be null.
     */
    public final void logError(Throwable error) {
        switch(kind)
        {
            default:
            case 2:
                Zc.c_2.a.d(error);
                break;
            case 1:
                Zc.c_2.a.d(error);
                break;
            case 0:
                Zc.c_2.a.f(error.getLocalizedMessage());
                break;
        }
    }

    @Override
    public final void accept(Object t) {
        logError((Throwable) t);
    }
}
