/*
 * Hosts LTE collar BLE work in a service: onCreate builds the collar and beacon-scanner managers
 * over one RxBleClient, and each bind returns a new ConnectionBinder over them and the shared
 * state subject. A start records the instance and, if its intent asked for it, goes foreground
 * with a notification, or stops itself when BLUETOOTH_ADMIN is not granted. onDestroy disconnects
 * the last binder and clears the instance.
 */
package net.rensatix.platform.bleProvisioner.lib

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.ble.ActionDispatcher
import com.polidea.rxandroidble3.RxBleClient
import app.ble.connection.ConnectionBinder
import app.factory.NotificationHelper
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.ble2.BleDeviceManager
import app.ble2.BleManagerHolder

class PsBleLteService : Service() {
    /**
     * False until a start intent sets it; while false, starts return the superclass result.
     */
    private var useForegroundService: Boolean = false
    /**
     * Assigned in onCreate, which runs before onBind reads it.
     */
    private lateinit var lteBeaconScannerRepository: BleManagerHolder
    private lateinit var lteCollarRepository: BleDeviceManager

    /**
     * Only the latest binder is kept, so onDestroy disconnects that one alone; null before any
     * bind.
     */
    private var lteConnectionManager: ConnectionBinder? = null

    override fun onBind(intent: Intent?): IBinder {
        val binder = ConnectionBinder(
            applicationContext,
            lteCollarRepository,
            lteBeaconScannerRepository,
            scanFilter
        )
        lteConnectionManager = binder
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        val bleClient = RxBleClient.create(applicationContext)

        lteCollarRepository = BleDeviceManager(
            this,
            bleClient
        )

        lteBeaconScannerRepository = BleManagerHolder(
            context = applicationContext,
            rxBleClient = bleClient
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        lteConnectionManager?.disconnect()
        lteConnectionManager = null
        // Cleared so instance does not point at a destroyed service.
        instance = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        instance = this
        // A restart without an intent keeps the previous mode
        if (intent != null) {
            useForegroundService = intent.getBooleanExtra("USE_FOREGROUND_SERVICE", false)
        }
        return if (useForegroundService) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_ADMIN") == PackageManager.PERMISSION_GRANTED) {
                val builder: NotificationCompat.Builder = NotificationCompat.Builder(this, "LTE_COLLAR_CONNECTION_CHANNEL_ID")
                notificationConfigurer.invoke(builder)
                val notification: android.app.Notification = builder.build()
                // Notification channels exist from API 26; the notification is posted under id 1,
                // the same id then passed to startForeground.
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationHelper.reset()
                    val channel: NotificationChannel = NotificationHelper.createCollarChannel()
                    val notificationManager: NotificationManager = getSystemService("notification") as NotificationManager
                    notificationManager.createNotificationChannel(channel)
                    notificationManager.notify(1, notification)
                }
                startForeground(1, notification)
            } else {
                stopSelf()
            }
            // 1 is START_STICKY and is returned even after stopSelf; a sticky restart arrives with
            // a null intent, which is why the mode is kept.
            1
        } else {
            super.onStartCommand(intent, flags, startId)
        }
    }

    companion object {
        var instance: PsBleLteService? = null
            private set

        // The binders' connection state: each published connect, failure and disconnect
        private val scanFilter = BehaviorSubject.create<Any>()

        // Fills in the foreground notification before it is built
        private val notificationConfigurer = ActionDispatcher(1)
    }
}
