package androidx.fragment.app;

/**
 * The runtime exception the compiled callers throw under this short name. kind tells what went wrong:
 * 5 a failed remote (binder) call, with its RemoteException as cause; 8 a JSON source that could not
 * be parsed; 11 a when/switch over a value none of its branches expects; 13 a failure in an undelivered
 * element handler; 14 a call that must not return normally.
 */
public final class KindException extends RuntimeException {
    public final int kind;

    public KindException(int kind) {
        super(kind == 11 ? "No branch matched the value" : null);
        this.kind = kind;
    }

    public KindException(int kind, Throwable cause) {
        super(cause);
        this.kind = kind;
    }

    public KindException(Throwable cause, String message, int kind) {
        super(message, cause);
        this.kind = kind;
    }
}
