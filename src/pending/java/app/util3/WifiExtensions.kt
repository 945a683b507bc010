package app.util3

import android.net.wifi.WifiManager
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

/** The SSID of the Wi-Fi network the phone is on, without the quotes Android puts around it. */
@Suppress("DEPRECATION")
fun WifiManager.currentSsid(): String = connectionInfo?.ssid?.removeSurrounding("\"") ?: ""

/** Subscribes again five seconds after each error, for as long as the subscription lasts. */
fun <T : Any> Observable<T>.retryAfterFiveSeconds(): Observable<T> =
    retryWhen { errors -> errors.delay(5, TimeUnit.SECONDS) }
