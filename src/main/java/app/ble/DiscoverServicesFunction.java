/*
 * Maps an RxBleConnection to the result of its discoverServices() call. The stateless INSTANCE can
 * serve as a mapping function in a reactive chain.
 */
package app.ble;

import io.reactivex.rxjava3.functions.Function;
import app.ui.widget.NullChecks;
import com.polidea.rxandroidble3.RxBleConnection;

public final class DiscoverServicesFunction implements Function
{
    public static final DiscoverServicesFunction INSTANCE = new DiscoverServicesFunction();

    @Override
    public Object apply(Object obj)
    {
        RxBleConnection connection = (RxBleConnection) obj;
        // A null connection fails this check before discovery is requested.
        NullChecks.checkNotNullParameter(connection, "it");
        Object services = connection.discoverServices();
        return services;
    }
}
