/*
 * Binder that gives bound clients the PsMqttService instance through a public field.
 */
package app.mqtt;

import android.os.Binder;
import net.rensatix.platform.service.PsMqttService;

public final class MqttServiceBinder extends Binder {
    public PsMqttService service;
}
