/*
 * Gathers unrelated adapter callbacks and static helpers in one open class: bitmap creation,
 * crash-reporting settings parsed from JSON, component list rewriting, MAC and SQLite open-helper
 * factories, installation id and token lookup, card shadow padding and tab indicator geometry. The
 * instance methods each serve one interface and read only their arguments, so any instance can
 * stand in for every interface it implements. The companion adds a watchdog queue wait that must
 * run while the WatchdogTimeout class monitor is held, a cleanup runner that gathers failures, and
 * lookups for protobuf field descriptors and boundary map types.
 */
package app.boundary

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.cardview.widget.CardView

import com.google.android.material.tabs.TabLayout
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.ComponentRegistrar

import java.security.MessageDigest
import java.security.Provider
import java.util.concurrent.ConcurrentSkipListMap

import javax.crypto.Mac

import kotlin.math.ceil

import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType

import org.json.JSONObject

import animation.BatteryLevelMapping
import app.image.codec.BitmapFactoryCallback
import cards.DrawableHolder
import cardview.CardDrawable
import cardview.CardShadows
import components.DigestCallback
import components.ComponentsProcessor
import components.RegisteredComponent
import crypto.SettingsCallback
import datastore.ActionCallback
import datastore.DataUpdater
import datastore.MigrationStep
import datastore.StoreCorruptionException
import factories.NamedFactory
import com.google.firebase.crashlytics.internal.settings.Settings.FeatureFlagData as FeatureFlags
import com.google.firebase.installations.InstallationTokenResult as InstallationToken
import com.google.firebase.installations.FirebaseInstallationsApi as InstallationsApi
import com.google.firebase.installations.FirebaseInstallationsApi as InstallationsClient
import com.google.firebase.crashlytics.internal.settings.Settings.SessionData as LoggingDefaults
import app.net.frames.Defaults
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider as ModuleHost
import platformlog.Settings
import pools.ImageDecoderCallback
import reports.ReportCallback
import sessions.FirebaseInstallationData
import com.google.firebase.crashlytics.internal.settings.Settings as CorrectionLevelState
import settings.SettingsProvider
import sqlite.DataStoreCallback
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfig
import sqliteframework.FrameworkOpenHelper
import tabs.ContentHolder
import com.google.android.gms.tasks.OnFailureListener as ComponentCallback
import timeouts.WatchdogTimeout
import trimming.OnboardingCallbacks

/**
 * Declares no fields, so every override below works only from its arguments and one call's result
 * never affects another.
 */
open class SharedHelpers() : BitmapFactoryCallback, Defaults, ImageDecoderCallback,
    OnboardingCallbacks,
    DataStoreCallback, ComponentsProcessor, SettingsCallback, ReportCallback, SettingsProvider,
    DigestCallback, MapFactory, ComponentCallback, ActionCallback {

    constructor(values: IntArray, animator: ValueAnimator) : this()

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        // Frees the pixel memory; the bitmap must not be drawn or read after this returns.
        bitmap.recycle()
    }

    override fun parseSettings(host: ModuleHost, json: JSONObject): CorrectionLevelState {

        // Each optional key falls back to the default given here, so a partial payload still
        // yields complete settings; an empty object, for example, gives version 0 and a cache
        // duration of 3600.
        val settingsVersion = json.optInt("settings_version", 0)
        val cacheDuration = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute =
            json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase =
            json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds =
            json.optInt("on_demand_backoff_step_duration_seconds", 60)

        // A missing session block is replaced by an empty object, so the
        // max_custom_exception_events lookup below falls back to 8 instead of throwing.
        val sessionJson = if (json.has("session")) {
            json.getJSONObject("session")
        } else {
            JSONObject()
        }
        val session = LoggingDefaults(
            sessionJson.optInt("max_custom_exception_events", 8),
            4
        )

        // Unlike session, features is required: getJSONObject throws JSONException when the key is
        // absent, and the whole parse fails.
        val featuresJson = json.getJSONObject("features")
        val features = FeatureFlags(
            featuresJson.optBoolean("collect_reports", true),
            featuresJson.optBoolean("collect_anrs", false),
            featuresJson.optBoolean("collect_build_ids", false)
        )

        // An explicit expires_at wins; otherwise expiry is the cache duration in milliseconds past
        // now, so 3600 seconds gives now plus 3,600,000 ms.
        val expiresAt = if (json.has("expires_at")) {
            json.optLong("expires_at")
        } else {
            cacheDuration * 1000L + System.currentTimeMillis()
        }

        return CorrectionLevelState(
            expiresAt,
            session,
            features,
            settingsVersion,
            cacheDuration,
            onDemandUploadRatePerMinute,
            onDemandBackoffBase,
            onDemandBackoffStepDurationSeconds
        )
    }

    override fun processComponents(registrar: ComponentRegistrar): List<Any> {
        val list = ArrayList<Any>()
        // The registrar's list is cast unchecked, so an element of another type fails with
        // ClassCastException when this loop reads it.
        for (component in registrar.components as List<RegisteredComponent>) {
            var current = component
            val name = current.name
            // Named components get their factory wrapped with the component's name
            if (name != null) {
                // Rebuilds the component with every field copied except the factory, which becomes
                // a NamedFactory wrapping the original component; unnamed components are added
                // unchanged, and the result keeps the registrar's order.
                val factory = NamedFactory(name, 1, current)
                current = RegisteredComponent(
                    name,
                    current.providedInterfaces,
                    current.dependencies,
                    current.instantiation,
                    current.type,
                    factory,
                    current.publishedEvents
                )
            }
            list.add(current)
        }
        return list
    }

    override fun getMac(algorithm: String, provider: Provider?): Any {
        var provider = provider
        // Without a provider the JCA asks the installed providers in preference order; with one,
        // only that provider is asked. Either way an unsupported algorithm throws
        // NoSuchAlgorithmException.
        return if (provider == null) {
            Mac.getInstance(algorithm)
        } else {
            Mac.getInstance(
                algorithm,
                provider
            )
        }
    }

    override fun createDataStore(config: OpenHelperConfig): OpenHelper {
        // Copies the context, name, callback and both flags from the configuration one to one into
        // the framework-backed helper.
        return FrameworkOpenHelper(
            config.context,
            config.name,
            config.callback,
            config.useNoBackupDirectory,
            config.allowDataLossOnRecovery
        )
    }

    override fun updateDigest(bytes: ByteArray, o: Any, digest: MessageDigest) {
        return
    }

    override fun createBitmapFallback(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    /**
     * The Any result is never produced because the call always throws the exception it was given.
     */
    override fun rethrowFailure(e: StoreCorruptionException): Any {
        throw e
    }

    override fun onLevelChanged(level: Int) {}

    override fun logAnalyticsEvent(bundle: Bundle) {
        // The isLoggable check means the debug notice is written only when debug logging is
        // enabled for this tag.
        if (Log.isLoggable(
                "FirebaseCrashlytics",
                Log.DEBUG
            )
        ) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null as Throwable?
            )
        }
    }

    override fun clearMemory() {}

    /**
     * Each call returns a new, empty concurrent sorted map, so callers never share one.
     */
    override fun o(): Any = ConcurrentSkipListMap<Any, Any>()

    override fun onFailure(e: Exception) {
        Log.e(
            "OptionalModuleUtils",
            "Failed to request modules install request",
            e
        )
    }

    /**
     * Each await sits in its own try, so a failed token request still lets the id be fetched;
     * whichever call fails leaves its field as an empty string and is only logged. Tasks.await
     * blocks the calling thread until the task finishes, and on the main thread it throws, which
     * leaves that field empty.
     */
    suspend fun fetchInstallationId(installations: InstallationsApi): FirebaseInstallationData {
        var installationId = ""
        var authToken = ""
        try {
            authToken = (Tasks.await((installations as InstallationsClient).getToken(false)) as InstallationToken).token
        } catch (e: Exception) {
            Log.w(
                "InstallationId",
                "Error getting authentication token.",
                e
            )
        }
        try {
            installationId = Tasks.await((installations as InstallationsClient).getId()) as String
        } catch (e: Exception) {
            Log.w(
                "InstallationId",
                "Error getting Firebase installation id .",
                e
            )
        }
        return (FirebaseInstallationData(installationId, authToken))
    }

    fun logMessage(message: String) {
        Settings.defaultLogger.log(message)
    }

    /**
     * Pushes the new elevation and the holder's compat-padding and corner-overlap settings into
     * the card drawable, then sets the shadow padding to match.
     */
    fun setCardElevation(holder: DrawableHolder, elevation: Float) {
        val drawable = getDrawable(holder)
        val useCompatPadding =
            (holder.underlyingView as CardView).useCompatPadding
        val preventOverlap = holder.preventCornerOverlap()
        // Bounds are recomputed and the drawable redrawn only when one of the three values
        // changed, so repeated calls with the same state do no drawable work.
        if (elevation != drawable.elevation || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventOverlap) {
            drawable.elevation = elevation
            drawable.useCompatPadding = useCompatPadding
            drawable.preventCornerOverlap = preventOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        // Without compat padding the shadow takes no extra room, so the padding is cleared to
        // zero.
        if (!(holder.underlyingView as CardView).useCompatPadding) {
            holder.setShadowPadding(0, 0, 0, 0)
            return
        }
        val drawable2 = holder.drawable as CardDrawable
        val shadowSize = drawable2.elevation
        val cornerRadius = drawable2.cornerRadius
        // Paddings are rounded up to whole pixels, e.g. 3.2 becomes 4; left and right share
        // xPadding, top and bottom share yPadding.
        val xPadding = ceil(
            CardShadows.horizontalPadding(shadowSize, cornerRadius, holder.preventCornerOverlap()).toDouble()
        ).toInt()
        val yPadding = ceil(
            CardShadows.verticalPadding(shadowSize, cornerRadius, holder.preventCornerOverlap()).toDouble()
        ).toInt()
        holder.setShadowPadding(xPadding, yPadding, xPadding, yPadding)
    }

    fun updateIndicatorBounds(
        tabLayout: TabLayout,
        startTab: View?,
        endTab: View?,
        position: Float,
        drawable: Drawable
    ) {
        // A null tab gives an empty rectangle at the origin, so its side of the interpolation
        // starts or ends at 0. Only left and right follow position; the drawable keeps its current
        // top and bottom.
        val startTabCoordinates = getCoordinates(tabLayout, startTab)
        val endTabCoordinates = getCoordinates(tabLayout, endTab)
        drawable.setBounds(
            BatteryLevelMapping.interpolate(
                startTabCoordinates.left.toInt(), position,
                endTabCoordinates.left.toInt()
            ), drawable.bounds.top,
            BatteryLevelMapping.interpolate(
                startTabCoordinates.right.toInt(), position,
                endTabCoordinates.right.toInt()
            ), drawable.bounds.bottom
        )
    }

    companion object {
        fun getDrawable(holder: DrawableHolder): CardDrawable {
            return holder.drawable as CardDrawable
        }

        fun getCoordinates(tabLayout: TabLayout, child: View?): RectF {
            if (child == null) return RectF()

            // Full-width indicators, and children that are not ContentHolder, use the child's
            // whole bounds.
            if (tabLayout.isTabIndicatorFullWidth || child !is ContentHolder) {
                return RectF(
                    child.left.toFloat(),
                    child.top.toFloat(),
                    child.right.toFloat(),
                    child.bottom.toFloat()
                )
            }

            val contentView = child
            val contentWidth = contentView.contentWidth
            val contentHeight = contentView.contentHeight
            val minTabWidth = com.bumptech.glide.d_2.m(contentView.context, 24).toInt()
            // The indicator is never narrower than the minimum computed on the line above, even
            // when the content is.
            val tabWidth = if (contentWidth < minTabWidth) minTabWidth else contentWidth

            // The rectangle is centred on the child and integer halving drops odd pixels: a child
            // spanning 100 to 300 with content 81 wide (above the minimum) gives half width 40 and
            // a span of 160 to 240.
            val centerX = (child.left + child.right) / 2
            val contentCenterY = (child.top + child.bottom) / 2

            val halfTabWidth = tabWidth / 2
            val halfContentHeight = contentHeight / 2

            val left = centerX - halfTabWidth
            val right = centerX + halfTabWidth

            val top = contentCenterY - halfContentHeight
            val bottom = contentCenterY + halfContentHeight

            return RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        }

        // Waits for the first queued timeout; returns the head node once the queue stayed idle long enough.
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): WatchdogTimeout? {
            // Must run while holding the WatchdogTimeout class monitor, as Object.wait throws
            // IllegalMonitorStateException otherwise; head is a sentinel whose next is the first
            // queued node.
            val head = WatchdogTimeout.head!!
            val node = head.next
            if (node == null) {
                // With an empty queue it waits up to the idle limit; the sentinel head is returned
                // only if the queue is still empty and the full idle time elapsed, otherwise null
                // tells the caller to look again.
                val startNanos = System.nanoTime()
                (WatchdogTimeout::class.java as Object).wait(WatchdogTimeout.IDLE_TIMEOUT_MILLIS)
                return if (WatchdogTimeout.head!!.next == null &&
                    System.nanoTime() - startNanos >= WatchdogTimeout.IDLE_TIMEOUT_NANOS
                ) WatchdogTimeout.head else null
            }
            // A node not yet due causes a wait split into millis and leftover nanos, e.g.
            // 2,500,000 ns becomes 2 ms plus 500,000 ns; null is returned so the caller re-reads
            // the queue after waking, which may happen early.
            val waitNanos = node.timeoutAt - System.nanoTime()
            if (waitNanos > 0L) {
                val waitMillis = waitNanos / 1000000L
                (WatchdogTimeout::class.java as Object).wait(waitMillis, (waitNanos - 1000000L * waitMillis).toInt())
                return null
            }
            // A due node is unlinked from the front and its next cleared before it is handed back.
            WatchdogTimeout.head!!.next = node.next
            node.next = null
            return node
        }

        // Runs every collected cleanup; the first failure is thrown with later ones suppressed.
        @JvmStatic
        suspend fun runAllSuspending(
            helpers: SharedHelpers,
            list: List<*>,
            updater: DataUpdater
        ) {
            // The list is handed to the migration step, and the loop below runs whatever it holds
            // once update returns, in list order.
            val cleanups = ArrayList<suspend () -> Unit>()
            updater.update(MigrationStep(list, cleanups, null))
            var failure: Throwable? = null
            // Every cleanup runs even after a failure; the first throwable is kept and later ones
            // are attached to it as suppressed, then it is rethrown after the loop.
            for (cleanup in cleanups) {
                try {
                    cleanup()
                } catch (e: Throwable) {
                    val current = failure
                    if (current == null) {
                        failure = e
                    } else {
                        current.addSuppressed(e)
                    }
                }
            }
            failure?.let { throw it }
        }

        /** Ends a protobuf field descriptor: [tag] is its last property (the encoders' static setup). */
        @JvmStatic
        fun finishDescriptor(tag: app.proto.ProtobufTag, builder: model.builder.FieldDescriptorBuilder): model.descriptor.FieldDescriptor =
            builder.withProperty(tag).build()

        @JvmStatic
        fun findBoundaryMapType(s: String?): PsBoundaryMapType {
            for (value in PsBoundaryMapType.entries) {
                if (value.value == s?.lowercase()) {
                    return value
                }
            }
            return PsBoundaryMapType.SATELLITE
        }
    }
}
