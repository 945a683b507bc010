/*
 * Builds an explicit Intent that targets PsBleLteService, with the USE_FOREGROUND_SERVICE extra
 * set to false.
 */
package app.ble;

import android.content.Context;
import android.content.Intent;

import net.rensatix.platform.bleProvisioner.lib.PsBleLteService;

public final class ServiceIntentFactory {

    public static Intent createServiceIntent(ServiceIntentFactory factory, Context context) {
        // A null factory throws NullPointerException here, even though the factory is not
        // otherwise used.
        factory.getClass();

        Intent serviceIntent = new Intent(
                context, PsBleLteService.class
        );

        serviceIntent.putExtra("USE_FOREGROUND_SERVICE", false);

        return serviceIntent;
    }
}
