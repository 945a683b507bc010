/*
 * Completes an RxJava Single from callback-style results by signalling the SingleEmitter given at
 * construction. accept casts the value according to kind, as the class comment lists, and forwards
 * it to one of four emit methods. Response and Unit values are reduced to Unit and Boolean values
 * pass through. Errors are logged at debug through Forest, then either fail the Single or, for
 * kinds 5, 13 and 25, complete it with FALSE. The emitter is fixed per instance, so one instance
 * serves one Single.
 */
package app.provisioning;

import io.reactivex.rxjava3.core.SingleEmitter;

import kotlin.Unit;
import checks.Checks;
import app.logging.Forest;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.data.models.PsWebServiceResult;

/**
 * Completes the downstream, cast to SingleEmitter, from a single callback value. The kind
 * decides how accept reads that value: kinds 0, 8, 16 and 20 take a response, 4, 12 and 24 a
 * Boolean, 6, 14, 18 and 26 a Unit, and every other kind a Throwable.
 */
public final class ResultEmitter implements Consumer {
    /**
     * Picks the emit method in accept and, inside emitError, whether an error fails the Single or
     * becomes FALSE. No other method's outcome depends on it.
     */
    public final int kind;
    /**
     * Receives the terminal signal. A SingleEmitter ignores a second onSuccess and sends a second
     * onError to RxJavaPlugins.onError, so repeated callbacks on one instance never reach the
     * subscriber twice.
     */
    public final SingleEmitter downstream;

    public ResultEmitter(SingleEmitter emitter, int i) {
        this.kind = i;
        this.downstream = emitter;
    }

    /**
     * Every branch does the same thing, so the Boolean reaches the subscriber unchanged whatever
     * the kind.
     */
    public final void emitBoolean(boolean success) {
        int i = this.kind;
        SingleEmitter emitter = this.downstream;
        switch (i) {
            case 4:
                ((SingleEmitter) emitter).onSuccess(Boolean.valueOf(success));
                break;
            case 12:
                ((SingleEmitter) emitter).onSuccess(Boolean.valueOf(success));
                break;
            default:
                ((SingleEmitter) emitter).onSuccess(Boolean.valueOf(success));
                break;
        }
    }

    /**
     * Logs through Forest before signalling, so the error is recorded even when the downstream has
     * already been disposed.
     */
    public final void emitError(Throwable error) {
        int i = this.kind;
        SingleEmitter emitter = this.downstream;
        switch (i) {
            // Kinds 1, 2 and 3, like most kinds here, pass the same Throwable unchanged to onError
            // after logging.
            case 1:
                Checks.checkParameter(error, "it");
                Forest.INSTANCE.debugThrowable(error);
                ((SingleEmitter) emitter).onError(error);
                break;
            case 2:
                Checks.checkParameter(error, "it");
                Forest.INSTANCE.debugThrowable(error);
                ((SingleEmitter) emitter).onError(error);
                break;
            case 3:
                Checks.checkParameter(error, "it");
                Forest.INSTANCE.debugThrowable(error);
                ((SingleEmitter) emitter).onError(error);
                break;
            // Kind 5 reports failure as a successful FALSE, so the subscriber's error path never
            // runs for it. Kinds 13 and 25 do the same.
            case 5:
                Checks.checkParameter(error, "it");
                Forest.INSTANCE.debugThrowable(error);
                ((SingleEmitter) emitter).onSuccess(Boolean.FALSE);
                break;
            case 7:
                Checks.checkParameter(error, "it");
                Forest.INSTANCE.debugThrowable(error);
                ((SingleEmitter) emitter).onError(error);
                break;
            case 9:
                Checks.checkParameter(error, "it");
                Forest.INSTANCE.debugThrowable(error);
                ((SingleEmitter) emitter).onError(error);
                break;
            case 10:
                Checks.checkParameter(error, "it");
                Forest.INSTANCE.debugThrowable(error);
                ((SingleEmitter) emitter).onError(error);
                break;
            case 11:
                Checks.checkParameter(error, "it");
                Forest.INSTANCE.debugThrowable(error);
                ((SingleEmitter) emitter).onError(error);
                break;
            case 13:
                Checks.checkParameter(error, "it");
                Forest.INSTANCE.debugThrowable(error);
                ((SingleEmitter) emitter).onSuccess(Boolean.FALSE);
                break;
            case 15:
                Checks.checkParameter(error, "it");
                Forest.INSTANCE.debugThrowable(error);
                ((SingleEmitter) emitter).onError(error);
                break;
            case 17:
                Checks.checkParameter(error, "it");
                Forest.INSTANCE.debugThrowable(error);
                ((SingleEmitter) emitter).onError(error);
                break;
            case 19:
                Checks.checkParameter(error, "it");
                Forest.INSTANCE.debugThrowable(error);
                ((SingleEmitter) emitter).onError(error);
                break;
            case 21:
                Checks.checkParameter(error, "it");
                Forest.INSTANCE.debugThrowable(error);
                ((SingleEmitter) emitter).onError(error);
                break;
            case 22:
                Checks.checkParameter(error, "it");
                Forest.INSTANCE.debugThrowable(error);
                ((SingleEmitter) emitter).onError(error);
                break;
            case 23:
                Checks.checkParameter(error, "it");
                Forest.INSTANCE.debugThrowable(error);
                ((SingleEmitter) emitter).onError(error);
                break;
            // Kind 25 is one of the three error kinds that complete with FALSE. This gives the
            // subscriber the same Boolean shape that the Boolean kinds 4, 12 and 24 deliver.
            case 25:
                Checks.checkParameter(error, "it");
                Forest.INSTANCE.debugThrowable(error);
                ((SingleEmitter) emitter).onSuccess(Boolean.FALSE);
                break;
            // Kinds without a case of their own fail the Single, so only 5, 13 and 25 turn an
            // error into FALSE.
            default:
                Checks.checkParameter(error, "it");
                Forest.INSTANCE.debugThrowable(error);
                ((SingleEmitter) emitter).onError(error);
                break;
        }
    }

    /**
     * The result is only passed to Checks.checkParameter. Its fields are never read, and the
     * Single succeeds with Unit in every branch.
     */
    public final void emitResponse(PsWebServiceResult result) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SingleEmitter emitter = this.downstream;
        switch (i) {
            case 0:
                Checks.checkParameter(result, "it");
                ((SingleEmitter) emitter).onSuccess(unit);
                break;
            case 8:
                Checks.checkParameter(result, "it");
                ((SingleEmitter) emitter).onSuccess(unit);
                break;
            case 16:
                Checks.checkParameter(result, "it");
                ((SingleEmitter) emitter).onSuccess(unit);
                break;
            default:
                Checks.checkParameter(result, "it");
                ((SingleEmitter) emitter).onSuccess(unit);
                break;
        }
    }

    /**
     * The incoming Unit is checked but not forwarded. Unit.INSTANCE is emitted instead, the same
     * value in every branch.
     */
    public final void emitUnit(Unit unit) {
        Unit unit2 = Unit.INSTANCE;
        int i = this.kind;
        SingleEmitter emitter = this.downstream;
        switch (i) {
            case 6:
                Checks.checkParameter(unit, "it");
                ((SingleEmitter) emitter).onSuccess(unit2);
                break;
            case 14:
                Checks.checkParameter(unit, "it");
                ((SingleEmitter) emitter).onSuccess(unit2);
                break;
            case 18:
                Checks.checkParameter(unit, "it");
                ((SingleEmitter) emitter).onSuccess(unit2);
                break;
            default:
                Checks.checkParameter(unit, "it");
                ((SingleEmitter) emitter).onSuccess(unit2);
                break;
        }
    }

    /**
     * The cast happens before any emit, so a value of the wrong type for the kind throws
     * ClassCastException out of accept and leaves the emitter unsignalled.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                emitResponse((PsWebServiceResult) obj);
                break;
            case 1:
                emitError((Throwable) obj);
                break;
            case 2:
                emitError((Throwable) obj);
                break;
            case 3:
                emitError((Throwable) obj);
                break;
            case 4:
                // Unboxing a null Boolean throws NullPointerException before emitBoolean runs. The
                // same applies to kinds 12 and 24.
                emitBoolean(((Boolean) obj).booleanValue());
                break;
            case 5:
                emitError((Throwable) obj);
                break;
            case 6:
                emitUnit((Unit) obj);
                break;
            case 7:
                emitError((Throwable) obj);
                break;
            case 8:
                emitResponse((PsWebServiceResult) obj);
                break;
            case 9:
                emitError((Throwable) obj);
                break;
            case 10:
                emitError((Throwable) obj);
                break;
            case 11:
                emitError((Throwable) obj);
                break;
            case 12:
                emitBoolean(((Boolean) obj).booleanValue());
                break;
            case 13:
                emitError((Throwable) obj);
                break;
            case 14:
                emitUnit((Unit) obj);
                break;
            case 15:
                emitError((Throwable) obj);
                break;
            case 16:
                emitResponse((PsWebServiceResult) obj);
                break;
            case 17:
                emitError((Throwable) obj);
                break;
            case 18:
                emitUnit((Unit) obj);
                break;
            case 19:
                emitError((Throwable) obj);
                break;
            case 20:
                emitResponse((PsWebServiceResult) obj);
                break;
            case 21:
                emitError((Throwable) obj);
                break;
            case 22:
                emitError((Throwable) obj);
                break;
            case 23:
                emitError((Throwable) obj);
                break;
            case 24:
                emitBoolean(((Boolean) obj).booleanValue());
                break;
            case 25:
                emitError((Throwable) obj);
                break;
            case 26:
                emitUnit((Unit) obj);
                break;
            // Kinds outside 0 to 26 are treated as error kinds, so their value is cast to
            // Throwable.
            default:
                emitError((Throwable) obj);
                break;
        }
    }
}
