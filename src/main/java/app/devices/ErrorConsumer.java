/*
 * Reports an RxJava error to CradleDataUtils.reportBleError together with the RPC command, device
 * id and tag fixed at construction. accept casts the incoming object to Throwable and passes it to
 * handleRpcError, where mode picks the label: modes 0 and 1 choose it by whether the error is a
 * TimeoutException, and any other mode uses the disconnect label.
 */
package app.devices;

import java.util.concurrent.TimeoutException;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorConsumer implements Consumer {
    public final int mode;
    public final String rpcCommand;
    public final String deviceId;
    public final String tag;

    /**
     * The parameter order differs from the field order: str is the RPC command, str2 the device
     * id, str3 the tag, and the mode comes last.
     */
    public ErrorConsumer(String str, String str2, String str3, int i) {
        this.mode = i;
        this.rpcCommand = str;
        this.deviceId = str2;
        this.tag = str3;
    }

    public final void handleRpcError(Throwable th) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(th, "it");
                // A TimeoutError gets the timeout label. Every other error gets the security error
                // label. Mode 1 below is identical.
                CradleDataUtils.reportBleError(th, th instanceof TimeoutException ? "shouldShowTimeoutError(rpcCommand)" : "handleRpcResponse(securityError)", this.rpcCommand, this.deviceId, this.tag);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(th, "it");
                CradleDataUtils.reportBleError(th, th instanceof TimeoutException ? "shouldShowTimeoutError(rpcCommand)" : "handleRpcResponse(securityError)", this.rpcCommand, this.deviceId, this.tag);
                return;
            // Reached by every mode other than 0 and 1, for example 2, and ignores the error's
            // type.
            default:
                Intrinsics.checkNotNullParameter(th, "it");
                CradleDataUtils.reportBleError(th, "didDisconnectPeripheral", this.rpcCommand, this.deviceId, this.tag);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                handleRpcError((Throwable) obj);
                return;
            case 1:
                handleRpcError((Throwable) obj);
                return;
            default:
                handleRpcError((Throwable) obj);
                return;
        }
    }
}
