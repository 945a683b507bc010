package net.rensatix.platform.lte;

import net.rensatix.platform.testing.AndroidHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import androidx.test.core.app.ApplicationProvider;
import app.ble.connection.ConnectionBinder;
import net.rensatix.platform.stubs.devices.LteCollarStandIn;
import net.rensatix.platform.stubs.devices.NearbyDevices;
import net.rensatix.platform.R;
import net.rensatix.platform.bleProvisioner.lib.PsBleLteService;
import net.rensatix.platform.service.PsBleLteCollarBeaconScanService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** A6 the LTE collar background scan and A7 the LTE BLE link service, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class LteServicesTest {

    @Before
    public void androidHost() {
        AndroidHost.startProviders();
    }

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void collarScanRunsInTheForegroundWhileStartedAndStopsOnDestroy() {
        ServiceController<PsBleLteCollarBeaconScanService> controller =
                Robolectric.buildService(PsBleLteCollarBeaconScanService.class,
                        new Intent(context, PsBleLteCollarBeaconScanService.class)).create().startCommand(0, 1);
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals(context.getString(R.string.ps_ble_notification_title),
                shadowOf(notification).getContentTitle().toString());
        assertTrue(PsBleLteCollarBeaconScanService.isRunning);

        controller.destroy();
        assertFalse(PsBleLteCollarBeaconScanService.isRunning);
    }

    @Test
    public void bleLinkServiceGoesToTheForegroundOnlyWithBluetoothAdminAndHandsOutItsConnectionBinder() {
        Intent foreground = new Intent(context, PsBleLteService.class).putExtra("USE_FOREGROUND_SERVICE", true);
        ServiceController<PsBleLteService> refused = Robolectric.buildService(PsBleLteService.class, foreground)
                .create().startCommand(0, 1);
        assertTrue(shadowOf(refused.get()).isStoppedBySelf());
        refused.destroy();
        assertNull(PsBleLteService.Companion.getInstance());

        shadowOf((Application) context).grantPermissions("android.permission.BLUETOOTH_ADMIN");
        ServiceController<PsBleLteService> started = Robolectric.buildService(PsBleLteService.class, foreground)
                .create().startCommand(0, 1);
        assertSame(started.get(), PsBleLteService.Companion.getInstance());
        assertFalse(shadowOf(started.get()).isStoppedBySelf());
        assertEquals(1, shadowOf(started.get()).getLastForegroundNotificationId());
        assertTrue(started.get().onBind(foreground) instanceof ConnectionBinder);
    }

    @Test
    public void bleLinkServiceConnectsItsBinderToTheCollarAndSetsItsClock() {
        shadowOf((Application) context).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        LteCollarStandIn collar = new LteCollarStandIn("09LTE-0001", "AA:BB:CC:DD:EE:01", "2.1.0");
        NearbyDevices.put(collar, new LteCollarStandIn("09LTE-0002", "AA:BB:CC:DD:EE:02", "2.1.0"));
        // As the fence save and the correction connect through the bound service's binder.
        ConnectionBinder binder = (ConnectionBinder) Robolectric.buildService(PsBleLteService.class).create().get().onBind(null);
        java.util.List<Object> links = new java.util.ArrayList<>();
        app.util3.AppUtilsKt.connectDevice(binder, "AA:BB:CC:DD:EE:01", "collar-1", "09LTE-0001").subscribe(links::add, error -> links.add(error));
        LteOnboardingSubscriptionTest.waitFor(() -> !links.isEmpty());
        assertTrue(String.valueOf(links.get(0)), links.get(0) instanceof com.polidea.rxandroidble3.RxBleConnection);
        assertTrue(binder.connection != null);
        assertTrue(collar.isConnected());
        assertFalse(collar.requests(28).isEmpty());
    }
}
