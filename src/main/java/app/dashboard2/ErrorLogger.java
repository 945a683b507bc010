package app.dashboard2;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;
import app.ui.widget.RuntimeChecks;

/**
 * Consumer that passes a received Throwable to Forest.broadcaster.d. PRIMARY and SECONDARY behave the
 * same, and input that is not a Throwable fails the cast.
 */
public final class ErrorLogger implements Consumer<Object> {
    public static final ErrorLogger PRIMARY = new ErrorLogger(0);
    public static final ErrorLogger SECONDARY = new ErrorLogger(1);
    public final int kind;

    public ErrorLogger(int i) {
        this.kind = i;
    }

    private static void accept$lambda$0(Throwable th) {
        RuntimeChecks.checkNotNullParameter(th, "it");
        Forest.broadcaster.d(th);
    }

    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                accept$lambda$0((Throwable) obj);
                return;
            default:
                accept$lambda$0((Throwable) obj);
                return;
        }
    }
}
