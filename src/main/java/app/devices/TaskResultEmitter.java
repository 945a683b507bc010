/*
 * Bridges Play services Task callbacks into an RxJava SingleEmitter. The constructor's integer
 * chooses one of three variants for both the completion and the failure callbacks. On completion,
 * variant 0 logs and then signals Unit or the task's error. Variant 1 signals Unit or an error
 * unless the emitter is disposed. The remaining variant emits the task's string result. On
 * failure, each variant passes an error to the emitter: variant 0 logs a warning first, and the
 * remaining variant substitutes a LocationNotFoundException.
 */
package app.devices;

import app.config.LocationNotFoundException;
import kotlin.Unit;
import app.logging.Forest;
import io.reactivex.rxjava3.core.SingleEmitter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CodeHelpers;

public final class TaskResultEmitter implements OnCompleteListener, OnFailureListener {
    // Selects which of the shared task handlers this instance serves.
    public final int classId;
    public final io.reactivex.rxjava3.core.SingleEmitter emitter;

    public TaskResultEmitter(SingleEmitter singleEmitterAdapter, int i) {
        this.classId = i;
        this.emitter = singleEmitterAdapter;
    }

    @Override // OnCompleteListener
    public void onComplete(Task task) {
        // Unit serves as the success value, and in the default branch it also marks whether a
        // token was emitted.
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        io.reactivex.rxjava3.core.SingleEmitter singleEmitter = this.emitter;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(singleEmitter, "$emitter");
                Intrinsics.checkNotNullParameter(task, "task");
                if (!task.isSuccessful()) {
                    Forest.INSTANCE.warn("delete firebase instanceId failed: " + task + ".exception");
                    Throwable exception = task.getException();
                    SingleEmitter failedEmitter = (SingleEmitter) singleEmitter;
                    // A failed task without an exception still errors the Single, using a bare
                    // Throwable.
                    if (exception == null) {
                        exception = new Throwable();
                    }
                    failedEmitter.onError(exception);
                    return;
                }
                Forest.INSTANCE.info("Successfully deleted Instance Id and the associated data.");
                SingleEmitter completedEmitter = (SingleEmitter) singleEmitter;
                completedEmitter.onSuccess(unit);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(singleEmitter, "$emitter");
                Intrinsics.checkNotNullParameter(task, "task");
                SingleEmitter taskEmitter = (SingleEmitter) singleEmitter;
                // A disposed emitter gets no signal at all, so a task result that arrives after
                // the subscriber has left is dropped.
                if (!taskEmitter.isDisposed()) {
                    if (!task.isSuccessful()) {
                        Throwable exception = task.getException();
                        taskEmitter.onError(exception == null ? new Throwable("Unknown Exception") : exception);
                        return;
                    }
                    taskEmitter.onSuccess(unit);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(singleEmitter, "$emitter");
                Intrinsics.checkNotNullParameter(task, "task");
                SingleEmitter tokenEmitter = (SingleEmitter) singleEmitter;
                if (!tokenEmitter.isDisposed()) {
                    // A failed task is reported as an error.
                    if (!task.isSuccessful()) {
                        Throwable exception = task.getException();
                        tokenEmitter.onError(exception == null ? new Throwable("Unknown Exception") : exception);
                        return;
                    }
                    // The task result is cast to String. A null token sets unit to null, which
                    // leads to the error below instead of a success.
                    String str = (String) task.getResult();
                    if (str != null) {
                        tokenEmitter.onSuccess(str);
                    } else {
                        unit = null;
                    }
                    // unit stays non-null only after onSuccess, so this branch fires only for a
                    // null token.
                    if (unit == null) {
                        tokenEmitter.onError(new Throwable("InstallationTokenResult is null"));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // OnFailureListener
    public void onFailure(Exception exception) {
        int i = this.classId;
        io.reactivex.rxjava3.core.SingleEmitter singleEmitter = this.emitter;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(singleEmitter, "$emitter");
                // These checks make a null emitter or a null exception throw from the callback
                // instead of signalling the Single.
                Intrinsics.checkNotNullParameter(exception, "exception");
                // The warning is logged before the error is forwarded, with the exception's
                // message appended to the prefix.
                Forest.INSTANCE.warn(CodeHelpers.concat("Prediction error: ", exception.getMessage()));
                SingleEmitter predictionEmitter = (SingleEmitter) singleEmitter;
                predictionEmitter.onError(exception);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(singleEmitter, "$emitter");
                Intrinsics.checkNotNullParameter(exception, "exception");
                SingleEmitter failureEmitter = (SingleEmitter) singleEmitter;
                failureEmitter.onError(exception);
                return;
            default:
                Intrinsics.checkNotNullParameter(singleEmitter, "$emitter");
                Intrinsics.checkNotNullParameter(exception, "it");
                // The task's own exception is discarded, so subscribers always receive a
                // LocationNotFoundException built with 5, whatever failure the task reported.
                LocationNotFoundException locationNotFoundException = new LocationNotFoundException(5);
                SingleEmitter locationEmitter = (SingleEmitter) singleEmitter;
                locationEmitter.onError(locationNotFoundException);
                return;
        }
    }
}
