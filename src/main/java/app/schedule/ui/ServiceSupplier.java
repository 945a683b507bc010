package app.schedule.ui;

import app.ble.connection.ConnectionBinder;
import model.errors.ServiceNotBoundError;

import com.polidea.rxandroidble3.mockrxandroidble.RxBleDeviceMock;

/**
 * Supplier whose result depends on `operationMode`.
 *
 * @param operationMode 0 wraps the connection binder returned by the service function,
 *                      1 returns the source created by the service function,
 *                      any other value reads from a `RxBleDeviceMock`.
 * @param service The service function or the `RxBleDeviceMock`, depending on `operationMode`.
 */
public final class ServiceSupplier implements io.reactivex.rxjava3.functions.Supplier {
    /**
     * operationMode fixes the type of service: kotlin.jvm.functions.Function0 for 0 and 1, RxBleDeviceMock for any other
     * value. A mismatch throws ClassCastException in get.
     */
    public final int operationMode;
    public final Object service;

    public ServiceSupplier(final int operationMode, final Object service) {
        this.operationMode = operationMode;
        this.service = service;
    }

    @Override
    public final Object get() {
        switch (operationMode) {
            case 0:
                // A null binder becomes an error emission, so subscribers get ServiceNotBoundError
                // rather than a null value.
                kotlin.jvm.functions.Function0 supplier = (kotlin.jvm.functions.Function0) service;

                // Retrieve the connection binder from the supplier
                final ConnectionBinder connectionBinder = (ConnectionBinder) supplier.invoke();

                // Emit the connection binder if there is one, otherwise a ServiceNotBoundError.
                return connectionBinder != null
                        ? io.reactivex.rxjava3.core.Single.just(connectionBinder)
                        : io.reactivex.rxjava3.core.Single.error(ServiceNotBoundError.INSTANCE);

            case 1:
                kotlin.jvm.functions.Function0 retryService = (kotlin.jvm.functions.Function0) service;
                // The cast only checks the type. The value from a() is returned as it is.
                return (io.reactivex.rxjava3.core.SingleSource) retryService.invoke();

            default:
                return RxBleDeviceMock.e((RxBleDeviceMock) service);
        }
    }
}
