/*
 * Turns each incoming Firebase data message into a pair of grouped system notifications that open
 * a deep link built from the payload. onMessageReceived parses the JSON fields, records an
 * analytics event, builds the link and intent, rewrites clock times in the body, and makes sure
 * the channel exists. It then posts a per-category group summary and a child notification. Once 24
 * or more notifications are active, it first cancels the oldest one. Payloads it won't show are
 * reported to Crashlytics instead. A background worker is enqueued for every message, whichever
 * branch runs.
 */
package net.rensatix.platform.utils.notifications

import app.di.AppServicesKt.getAnalytics as firebaseAnalytics
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import appstate.AppForegroundState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import errors.NonFatalException
import java.net.URI
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Collections
import java.util.Locale
import net.rensatix.platform.R
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.analytic.PsDataAnalyticType
import app.factory.AppNotificationListener
import app.factory.NotificationCategory
import org.json.JSONObject
import app.prefs.AppPreferences
import timber.log.Timber
import app.util3.TimeUtilsKt.formatTimeString

class PsNotificationService : FirebaseMessagingService() {

    /**
     * Created on first use and then reused for each later message this service instance handles.
     */
    private val appForegroundState by lazy { AppForegroundState() }

    /**
     * Keys are product identifiers as sent in the payload's productName. Products missing from the
     * map fall back to defaultIconRes.
     */
    private val productIconMap = mapOf(
        PsProductType.BELNELIX.productIdentifier to R.drawable.ic_appicon_round_belnelix,
        PsProductType.SELRETRA.productIdentifier to R.drawable.ic_appicon_round_selretra,
        PsProductType.PELVETEC.productIdentifier to R.drawable.ic_appicon_round_selretra,
        PsProductType.PRISANO.productIdentifier to R.drawable.ic_appicon_round_rensatix,
        PsProductType.GPSBASIC.productIdentifier to R.drawable.ic_appicon_round_gps,
        PsProductType.GPSLTE.productIdentifier to R.drawable.ic_appicon_round_gps_lte,
        PsProductType.GPSLTE_COLLAR.productIdentifier to R.drawable.ic_appicon_round_gps_lte,
        PsProductType.GPSLTE_2_BASE.productIdentifier to R.drawable.ic_appicon_round_gps_lte,
        PsProductType.GPSLTE_2_COLLAR.productIdentifier to R.drawable.ic_appicon_round_gps_lte
    )

    private val defaultIconRes = R.mipmap.ic_launcher

    // Newest first, so the oldest notification ends up last after sorting
    private val notificationComparator = Comparator<StatusBarNotification> { first, second ->
        second.postTime.compareTo(first.postTime)
    }

    override fun onMessageReceived(message: RemoteMessage) {

        val json = JSONObject(message.data)

        // valueOf needs the exact enum name, so a value such as "alert" is uppercased to "ALERT".
        // Locale.ROOT keeps the uppercasing independent of the device locale. An unknown name
        // throws IllegalArgumentException, which is swallowed so the type stays DEFAULT.
        var pushType: NotificationCategory = NotificationCategory.DEFAULT
        if (json.has("pushType")) {
            try {
                pushType = NotificationCategory.valueOf(json.getString("pushType").uppercase(Locale.ROOT))
            } catch (_: IllegalArgumentException) {
            }
        }

        // Missing text fields become empty strings. screenName and templateName become null
        // instead, because null is what selects the link and suppression branches below.
        val messageTitle = if (json.has("title")) json.getString("title") else ""
        val messageText = if (json.has("body")) json.getString("body") else ""
        val thingName = if (json.has("thingName")) json.getString("thingName") else ""
        val productName = if (json.has("productName")) json.getString("productName") else ""
        val screenName = if (json.has("screenName")) json.getString("screenName") else null
        val templateName = if (json.has("templateName")) json.getString("templateName") else null

        // A notification is shown only when a thing is named. The "system is ready" template is
        // also dropped while the app is in the foreground.
        if (thingName.isNotBlank() && !(templateName == "ps-wirelessfence-gps-lte-system-is-ready" && appForegroundState.value.isForeground)) {
            val bundle = bundleOf(
                "ps_thing_name" to thingName,
                "ps_product_type" to productName
            )
            // The safe call skips this record when appServices is null. The Firebase event below
            // is logged with the same bundle either way.
            PsApplication.appServices?.record(
                "app_notification_received",
                PsDataAnalyticType.EVENT,
                bundle
            )
            firebaseAnalytics().logEvent("app_notification_received", bundle)

            val deepLinkUrl: String? = if (screenName != null) {
                String.format(
                    "%s/%s",
                    String.format("%s://%s", getString(R.string.ps_scheme), getString(R.string.ps_host)),
                    screenName
                )
            } else {
                PsProductType.entries.firstOrNull { it.productIdentifier == productName }?.let {
                    String.format(
                        "%s/%s/%s",
                        String.format("%s://%s", getString(R.string.ps_scheme), getString(R.string.ps_host)),
                        it.productIdentifier,
                        thingName
                    )
                }
            }

            val intent: Intent = if (deepLinkUrl != null) {
                // The raw, still-encoded parts are copied with the encoded* setters, so the Uri
                // builder does not encode them a second time.
                val safeLink = URI(deepLinkUrl)
                val b = Uri.Builder().scheme(safeLink.scheme).encodedAuthority(safeLink.rawAuthority).encodedPath(safeLink.rawPath)
                    .encodedQuery(safeLink.rawQuery).encodedFragment(safeLink.rawFragment)
                Intent(Intent.ACTION_VIEW, b.build())
            } else {
                // With no link, the notification carries an empty intent.
                Intent()
            }

            // An unmapped or empty productName falls back to the launcher icon.
            val imgSmall = productIconMap[productName] ?: defaultIconRes

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Matches H:MM or HH:MM, with hours 0–23 and minutes 00–59. In "Gate opened 7:05", the
            // match is "7:05". The stored 24-hour preference defaults to false.
            val pattern = Regex("((([0]?+)[0-9])|([0-1][0-9])|([2][0-3])):([0-5][0-9])")
            // Rewrites every time in the body in the user's 12/24 hour format
            val messageFinal = pattern.replace(messageText) { match ->
                formatTimeString(match.value, AppPreferences.sharedPreferences.getBoolean("PREF_TIME_FORMAT_24_HOUR", false))
            }

            // All notifications share request code 0. The intent is immutable on API 23 and above
            // and one-shot below it.
            val pIntent = PendingIntent.getActivity(
                this@PsNotificationService, 0, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
            )

            val channel = getString(R.string.ps_default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            // Group summary for the category. Because it is later posted with a null tag and id
            // pushType.value, each new summary replaces the previous one of the same category.
            val notificationBuilder = NotificationCompat.Builder(
                this@PsNotificationService,
                channel
            ).apply {
                setSmallIcon(imgSmall)
                setContentTitle(messageTitle)
                setStyle(NotificationCompat.BigTextStyle().bigText(messageFinal))
                setContentText(messageFinal)
                setAutoCancel(true)
                setSound(defaultSoundUri)
                setContentIntent(pIntent)
                setGroupSummary(true)
                setGroup(pushType.name)
            }

            // Same content as the summary but without the summary flag, so it shows as an
            // individual entry inside the pushType.name group.
            val notificationBuilder2 = NotificationCompat.Builder(
                this@PsNotificationService,
                channel
            ).apply {
                setSmallIcon(imgSmall)
                setContentTitle(messageTitle)
                setStyle(NotificationCompat.BigTextStyle().bigText(messageFinal))
                setContentText(messageFinal)
                setAutoCancel(true)
                setSound(defaultSoundUri)
                setContentIntent(pIntent)
                setGroup(pushType.name)
            }

            val notificationManagerCompat = NotificationManagerCompat.from(this)
            val notificationManager = this@PsNotificationService.getSystemService(NOTIFICATION_SERVICE)
                    as NotificationManager
            // Channels exist only from API 26. Calling this again with the same id does not create
            // a duplicate channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelObject: NotificationChannel = NotificationChannel(
                    channel, getString(R.string.ps_default_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManagerCompat.createNotificationChannel(channelObject)
            }

            // From API 23 the system reports active notifications directly. Below that, the list
            // kept by AppNotificationListener is used.
            val activeNotifications: MutableList<StatusBarNotification> = mutableListOf<StatusBarNotification>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activeNotifications.addAll(notificationManager.activeNotifications.toMutableList())
            } else {
                @Suppress("UNCHECKED_CAST")
                activeNotifications.addAll(AppNotificationListener.activeNotifications as Collection<StatusBarNotification>)
            }

            val activeNotificationsCount = activeNotifications.size

            // Covers 0 to 23 active notifications. The child uses a nanoTime string as its tag and
            // a truncated nanoTime as its id, so each message adds a new entry instead of
            // replacing an old one.
            if (activeNotificationsCount in zeroValue until 24) {
                notificationManagerCompat.notify(
                    null, pushType.value, notificationBuilder.build()
                )
                notificationManagerCompat.notify(
                    System.nanoTime().toString(),
                    System.nanoTime().toInt(),
                    notificationBuilder2.build()
                )
            } else {
                // The comparator sorts newest first, so last() is the oldest. That one is
                // cancelled by its tag and id before the new pair is posted.
                Collections.sort(activeNotifications, notificationComparator)
                if (activeNotifications.isNotEmpty()) {
                    notificationManagerCompat.cancel(activeNotifications.last().tag, activeNotifications.last().id)
                    notificationManagerCompat.notify(null, pushType.value, notificationBuilder.build())
                    notificationManagerCompat.notify(
                        System.nanoTime().toString(),
                        System.nanoTime().toInt(),
                        notificationBuilder2.build()
                    )
                }
            }
        } else {
            // Records the whole payload and foreground state so the suppressed message can still
            // be traced.
            val appIsInForeground = appForegroundState.value.isForeground
            FirebaseCrashlytics.getInstance().recordException(
                NonFatalException("Push notification received but wont show: payload: $json, appIsInForeground: $appIsInForeground")
            )
        }

        Timber.d("Message data payload: ${message.notification}")
        /** Code for handling background messaging */
        val myWorkRequest: WorkRequest = OneTimeWorkRequest.Builder(PsNotificationWorker::class.java).build()
        // Runs after either branch, so a worker is enqueued even for messages that showed nothing.
        WorkManager.getInstance().enqueue(listOf(myWorkRequest))
        // Check if message contains a notification payload.
        message.notification?.let { payload ->
            Timber.d("Message Notification Body: ${payload.body}")
        }
    }
    /**
     * Only logs the token and marks it as sent in preferences. The token itself is not stored
     * here.
     */
    override fun onNewToken(token: String) {
        Timber.d("Refreshed token: $token")
        Timber.d("sendRegistrationTokenToServer($token)")
        AppPreferences.setTokenSent(true)
    }

    companion object {
        /**
         * Lower bound of the active-notification range that decides whether the oldest
         * notification is cancelled first.
         */
        const val zeroValue = 0
    }
}
