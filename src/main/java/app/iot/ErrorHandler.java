/*
 * Supplies four shared, stateless functions for the connection stream's error handling. MAP_RESULT
 * turns an Interruption outcome into an IotPublishFailure error and passes other outcomes through.
 * AUTH_FAILURE relabels MQTT security errors as IotAuthFailure. RETRY_ERRORS takes the whole error
 * stream and maps each error through RETRY_DELAY, which waits 500 ms for an IotAuthFailure and
 * re-emits any other error.
 */
package app.iot;

import app.connection2.Interruption;
import app.connection2.Outcome;
import app.iot.errors.IotAuthFailure;
import app.iot.errors.IotPublishFailure;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import java.util.concurrent.TimeUnit;

/**
 * Maps connection outcomes and errors to retry or error streams, chosen by kind.
 */
public final class ErrorHandler implements Function {
    public static final ErrorHandler MAP_RESULT = new ErrorHandler(0);
    public static final ErrorHandler AUTH_FAILURE = new ErrorHandler(1);
    public static final ErrorHandler RETRY_DELAY = new ErrorHandler(2);
    public static final ErrorHandler RETRY_ERRORS = new ErrorHandler(3);
    public final int kind;

    public ErrorHandler(int kind){
        super();
        this.kind = kind;
    }

    @Override
    public final Object apply(Object out) {
        switch(kind){
            case 0:
                Outcome outcome = (Outcome) out;
                Intrinsics.checkNotNullParameter(outcome, "it");
                // An Interruption becomes an IotPublishFailure error, which ClientConsumer kind 1
                // turns back into an Interruption status before erroring the status subject.
                return outcome instanceof Interruption ?
                        Observable.error(new IotPublishFailure()) :
                        Observable.just(outcome);
            case 1:
                // Cases 1 and 2 both go through mapError, which branches on kind a second time.
                return mapError((Throwable) out);
            case 2:
                return mapError((Throwable) out);
            default:
                Observable errorStream = (Observable) out;
                Intrinsics.checkNotNullParameter(errorStream, "errorStream");
                // Each error maps to either a 500 ms timer, whose single emission is the retry
                // signal, or an error that ends the stream. Example: IotAuthFailure waits 500 ms
                // each time with no count limit, while IotPublishFailure ends the stream at once.
                return errorStream.flatMap(RETRY_DELAY);
        }
    }

    public final ObservableSource mapError(Throwable throwable){
        ObservableSource error;
        switch(kind){
            case 1:
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // Only MqttSecurityException errors are relabelled as IotAuthFailure, which RETRY_DELAY treats as
                // retryable. The message keeps the original exception text.
                if (throwable instanceof org.eclipse.paho.client.mqttv3.MqttSecurityException) {
                    error = Observable.error(new IotAuthFailure("Not authorized from cognito data, exception " + throwable));
                }else{
                    error = Observable.error(throwable);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                if (throwable instanceof IotAuthFailure){
                    // The timer emits 0L once after 500 ms and then completes.
                    error = Observable.timer(500L, TimeUnit.MILLISECONDS);
                }else{
                    error = Observable.error(throwable);
                }
                break;
        }

        return error;
    }

}
