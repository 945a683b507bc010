/*
 * Gathers stand-alone Android helpers: Google Maps markers, polygons and dashed fence lines,
 * location and intent shortcuts, AppPreferences-backed debug and encryption flags, analytics
 * bundles, SDK-version shims for bundle and intent extras, whole-stream reading, flow and
 * continuation helpers, and raw duration encoding. The functions keep no shared state of their
 * own, and each preference-backed property calls AppPreferences.get() on every read, so a changed
 * setting takes effect at the next access. Some values feed others: UseMqttForProvisioning decides
 * ProvisioningTransport, whose only results 1 and 2 are the modes isValidMode accepts. The
 * raw-duration builders fall back to rawDurationOfMillis once a value is past the nanosecond
 * range. The file-level suppression lets it call kotlinx.coroutines internal members directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("CsdUtilsKt")

package app.util3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Patterns
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import java.io.Closeable
import java.io.IOException
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import net.rensatix.platform.data.models.PsProductType
import net.rensatix.platform.data.models.prirobex.PsCSDAccessKey
import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode
import net.rensatix.platform.data.models.prirobex.PsCSDProductShadow
import net.rensatix.platform.data.models.prirobex.getProductShadowGson
import net.rensatix.platform.data.models.pet.PsPetType
import net.rensatix.platform.data.models.rensatix.PsProductSummary
import app.prefs.AppPreferences
import app.logging.Forest
import app.analytics.AnalyticsTracker
import app.base2.BaseFragment
import app.base2.BaseMqttActivity
import app.fence.search.Fence
import app.geofence.FenceStyle
import java.io.InputStream as InputStreamLike
import app.geofence.FenceLine

/**
 * Writes the prefix, then two lowercase hex digits per byte with the separator between bytes, and
 * uppercases the whole string, prefix included. For example, bytes 1 and -1 with separator ":"
 * give "0x01:ff", which becomes "0X01:FF". A negative byte prints as its unsigned two-digit form,
 * and an empty array yields just the uppercased prefix.
 */
fun ByteArray.toHexString(separator: String = "", prefix: String = "0x"): String {
    val transform: (Byte) -> String = { b -> String.format("%02x", b) }
    val acc = StringBuilder()
    acc.append(prefix)
    var next = 0
    for (element in this) {
        if (++next > 1) acc.append(separator)
        acc.append(transform(element))
    }
    acc.append("")
    return acc.toString().uppercase()
}

/**
 * Returns true when either the GPS or the network provider is enabled, so network-only location
 * counts as enabled.
 */
fun Context.isLocationEnabled(): Boolean {
    val locationManager =
        getSystemService(Context.LOCATION_SERVICE) as LocationManager

    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

/**
 * A fragment that is not attached has no context, and then this reports false.
 */
fun Fragment.isFragmentLocationEnabled(): Boolean {
    return context?.isLocationEnabled() ?: false
}

/**
 * The block mutates a private mutable copy, so the receiver list is never changed, and a read-only
 * copy of the edited list is returned.
 */
inline fun <T> List<T>.copyAndModify(block: (MutableList<T>) -> Unit): List<T> {
    val localList = this.toMutableList()
    block(localList)
    return localList.toList()
}

/**
 * Returns true only when the chooser was started. Blank or malformed addresses and a missing
 * handler activity return false; the handler case is logged.
 */
fun FragmentActivity.composeEmail(email: String): Boolean {
    // Strips only the first "mailto:" so that a bare address and a mailto link validate the same
    // way.
    val formattedEmail = email.replaceFirst("mailto:", "")
    if(!formattedEmail.isBlank() && Patterns.EMAIL_ADDRESS.matcher(formattedEmail).matches()) {
        try {
            // The scheme is "mailto", the part before the colon, and the address becomes the
            // scheme-specific part.
            val uri = Uri.fromParts("mailto:".substringBefore(":", ""), formattedEmail, null)

            val intent = Intent(Intent.ACTION_SENDTO, uri)
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, "")

            startActivity(Intent.createChooser(intent, this.getString(R.string.cse_send_email)))

            return true
        } catch (activityNotFoundException: ActivityNotFoundException) {
            Forest.d(activityNotFoundException)
        }
    }


    return false
}

/**
 * No ActivityNotFoundException handling happens here, so a URL with no handler throws to the
 * caller.
 */
fun FragmentActivity.openUrl(url: String){
    val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    startActivity(viewIntent)
}

/**
 * Rasterises the ic_redpin drawable at its intrinsic size into an ARGB bitmap and uses it as a
 * centred, non-draggable icon. The non-null assertion throws if the drawable cannot be loaded.
 */
fun createPinMarkerOptions(zIndex: Float, context: Context, latLng: LatLng): MarkerOptions {
    val options = MarkerOptions().apply {
        position(latLng)
        zIndex(zIndex)
        anchor(0.5f, 0.5f)

        val drawable: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_redpin)!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)

        icon(BitmapDescriptorFactory.fromBitmap(bitmap))

        draggable(false)
    }

    return options
}

/**
 * Renders the view to a bitmap, scales it to width by height without filtering, and places it one
 * z-level above the given zIndex. When viewToBitmap returns null, the icon is passed as null.
 */
fun createViewMarkerOptions(
    markerView: View,
    location: LatLng,
    width: Int,
    height: Int,
    zIndex: Int,
): MarkerOptions {

    val bitmap = AppUtilsKt.viewToBitmap(markerView)
    val bitmap2 = bitmap?.let { Bitmap.createScaledBitmap(it, width, height, false) }
    val markerIcon = bitmap2?.let { BitmapDescriptorFactory.fromBitmap(it) }

    return MarkerOptions().apply {
        position(location)
        icon(markerIcon)
        zIndex((zIndex + 1f))
        draggable(false)
    }
}

/**
 * Parses the JSON shadow with the product-shadow Gson each time it is read. It is true only when
 * the door mode is ERROR and errorState is exactly "FINAL_ACT", and false when the shadow or the
 * Gson instance is null.
 */
val PsProductSummary.isFinalActError: Boolean
    get() {
        val gson = getProductShadowGson()
        val shadow = this.shadow?.let { shadow ->
            gson?.fromJson(shadow, PsCSDProductShadow::class.java)
        }

        return shadow?.mode == PsCSDDoorMode.ERROR &&
            shadow?.errorState == "FINAL_ACT"
    }

/**
 * Reads the task state once and turns it into a failure or success Result. It then resumes either
 * in place, under the delegate's thread context, or through the given continuation's own
 * resumeWith.
 */
internal fun <T> DispatchedTask<T>.resumeContinuation(continuation: Continuation<T>, resumeDirect: Boolean) {
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null) {
        Result.failure<T>(exception)
    } else {
        Result.success(getSuccessfulResult<T>(state))
    }

    if (resumeDirect) {
        // In direct mode the continuation must be a DispatchedContinuation; any other type fails
        // this cast with ClassCastException.
        continuation as DispatchedContinuation<T>

        // Resume in place, with the delegate's thread context installed for the call
        val delegate = continuation.continuation
        val context = delegate.context
        val oldValue = updateThreadContext(context, continuation.countOrElement)
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            delegate.updateUndispatchedCompletion(context, oldValue)
        } else null
        try {
            delegate.resumeWith(result)
        } finally {
            // The restore is skipped only when an undispatched completion exists and its
            // clearThreadContext returns false. The thread context is not reset twice in that
            // case.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        continuation.resumeWith(result)
    }
}

/**
 * Does nothing unless the host activity is a BaseMqttActivity, and nothing when the fragment is
 * detached and activity is null.
 */
fun BaseFragment.setActivityBusy(isBusy: Boolean) {
    (activity as? BaseMqttActivity)?.showProgressDialog(isBusy)
}

fun BaseFragment.clearActivityBusy() {
    (activity as? BaseMqttActivity)?.dismissProgressDialog()
}

/**
 * Yields -1 when the key is absent. Use hasDebugNetworkTimeout to tell that apart from a stored
 * -1.
 */
val DebugNetworkTimeout: Long
    get() = AppPreferences.get().getLong(
        "PREF_CSD_DEBUG_REQUEST_NETWORK_TIMEOUT",
        -1L,
    )

val hasDebugNetworkTimeout: Boolean
    get() = AppPreferences.get().contains("PREF_CSD_DEBUG_REQUEST_NETWORK_TIMEOUT")

/**
 * Checks only whether the key exists, not its value; isObEncryptionEnabled reads the value.
 */
val hasObEncryptionSetting: Boolean
    get() = AppPreferences.get().contains("PREF_CSD_OB_ENCRYPTION")

/** The same check in the call form OnboardingSubscriber uses. */
fun hasObEncryptionSetting(): Boolean = hasObEncryptionSetting

/** The encryption flag ProvisioningSubscription passes to ProvisioningUseCase.connect, under the names it calls
 * (BleConnectTimeoutSource passes the same flag as hasObEncryptionSetting / isObEncryptionEnabled). */
fun needsRuntimeCheck(): Boolean = hasObEncryptionSetting
/**
 * Returns the stored encryption flag, which is true when the preference was never written.
 */
fun runtimeCheckPassed(): Boolean = isObEncryptionEnabled

/**
 * Accepts exactly the two values ProvisioningTransport can return, 1 and 2.
 */
fun isValidMode(mode: Int) = mode == 1
    || mode == 2

/**
 * Converts a fixed ground radius into screen pixels at the given zoom and latitude, then adds a 4
 * dp margin. At latitude 0 and zoom 20 there are about 0.1493 metres per pixel and 7.62 / 0.1493 ≈
 * 51.04, which truncates to 51. With density 2 that gives 51·2 + 8 = 110. The truncation happens
 * before density is applied.
 */
fun calculatePixelRadius(context: Context, mapZoom: Float, firstPoint: LatLng): Float {
    val pixelAdjust = 4 * context.resources.displayMetrics.density

    // Get the number of metres per pixel at the current zoom level:
    val mapPixelRadius = 7.62f

    // Metres per pixel scale with the cosine of the latitude and halve at each extra zoom level.
    val metresPerPixel = 156543.03392 * Math.cos(firstPoint.latitude * Math.PI / 180) /
            (2.0.pow(mapZoom.toDouble()))

    return mapPixelRadius.div(metresPerPixel.toFloat()).toInt() *
            context.resources.displayMetrics.density + pixelAdjust
}

/**
 * Replaces the marker's icon with a scaled render of the view. The z-index becomes one above
 * zIndex, or Float.MAX_VALUE when equalWidth is true, which puts the marker above every finite
 * z-index.
 */
fun Marker.setMarkerBitmap(
    markerView: View,
    width: Int,
    height: Int,
    zIndex: Int,
    equalWidth: Boolean,
) {
    val bitmap = AppUtilsKt.viewToBitmap(markerView)
    val bitmap2 = bitmap?.let { Bitmap.createScaledBitmap(it, width, height, false) }
    val markerIcon = bitmap2?.let { BitmapDescriptorFactory.fromBitmap(it) }

    setIcon(markerIcon)

    val zIndex2 = if (!equalWidth) {
        zIndex + 1f
    } else null

    setZIndex((zIndex2 ?: Float.MAX_VALUE))
}

/**
 * Adds a flat, centred, draggable marker rotated to the camera's current bearing. A null position
 * throws IllegalArgumentException before anything is added, and a null result from addMarker fails
 * the non-null assertion.
 */
fun GoogleMap.addIconMarker(latLng: LatLng?, zIndex: Int, icon: Int): Marker {
    val target = BitmapDescriptorFactory.fromResource(icon)
    val marker = addMarker(
        MarkerOptions()
            .position(latLng ?: throw IllegalArgumentException("latlng cannot be null - a position is required."))
            .flat(true)
            .anchor(0.5f, 0.5f)
            .title("")
            .icon(target)
            .rotation(cameraPosition.bearing)
            .draggable(true)
    )!!

    // The z-index is set on the marker after it is added rather than through the options.
    marker.zIndex = zIndex.toFloat()

    return marker
}

/**
 * Returns options only: no points are added, so the caller must supply the circle's vertices. The
 * stroke is dashed with dash and gap each 10 dp. The 40 px width is not scaled by density. A
 * z-index of -1 draws it beneath overlays with the default z-index of 0.
 */
fun createRadiusCircleOptions(context: Context): PolygonOptions {
    val circleStrokeWidth = 40f
    val circleDrawColor = ContextCompat.getColor(context, R.color.position_accuracy_icon_fg_color)
    val strokePatternLength = 10 * context.resources.displayMetrics.density
    val circleStrokePattern = listOf<PatternItem>(
        Dash(strokePatternLength), Gap(strokePatternLength),
    )

    return PolygonOptions().apply {
        strokeWidth(circleStrokeWidth)
        strokeColor(circleDrawColor)
        strokePattern(circleStrokePattern)
        zIndex(-1f)
    }
}

/**
 * Draws each fence edge between consecutive posts as many short polylines that alternate between
 * the edge's style colour and white or transparent, which gives a dashed look. The caller owns the
 * returned polylines and needs them to remove the drawing later. A fence with fewer than two posts
 * draws nothing and returns an empty list.
 */
fun GoogleMap.buildFencePolylines(
    context: Context,
    fence: Fence,
    edgeLines: Boolean,
): List<Polyline> {

    val lines = ArrayList<Polyline>()
    val scale = context.resources.displayMetrics.density

    // separate the line into segments
    val lineSegmentLength = 4

    val posts = fence.posts as List<LatLng>
    for (postIndex in 0 until posts.size - 1) {
        val point1 = posts[postIndex]
        val point2 = posts[postIndex + 1]

        // The match compares the ordered pair, so a special line stored as (point2, point1) does
        // not style this edge.
        val specialline = (fence.specialLines as List<FenceLine>).firstOrNull {
            it.points == (point1 to point2)
        }

        val lineStyle = specialline?.style ?: FenceStyle.DEFAULT

        // calculate distance between the points, in meters
        val distance = haversineDistance(point1, point2)

        val segmentsByDistance = ArrayList<Pair<LatLng, LatLng>>()
        // The result of haversineDistance is multiplied by 6.371009E06 and then split into 4 m
        // pieces. For example, a product of 100 gives 25 segments.
        var iterations = (((distance * 6.371009E06) / lineSegmentLength.toDouble()).toInt())

        // An edge shorter than one piece still gets a single full-length segment. For example, a
        // product of 3 gives 0 and is raised to 1.
        if (iterations < 1) {
            iterations = 1
        }

        // Segment i spans fractions i/n to (i+1)/n of the edge, so the pieces join end to end.
        // With n = 2 they cover 0–0.5 and 0.5–1.
        repeat(iterations) { i ->
            val interpolationPointStart = interpolate(point1, point2, i.toDouble() / iterations.toDouble())
            val interpolationPointEnd = interpolate(point1, point2, (i + 1) / iterations.toDouble())
            segmentsByDistance.add(interpolationPointStart to interpolationPointEnd)
        }

        segmentsByDistance.forEachIndexed { index, segment ->
            val lineColor = if (index % 2 == 0) {
                ContextCompat.getColor(context, lineStyle.strokeColor)
            } else {
                when {
                    edgeLines -> Color.WHITE
                    else -> null
                } ?: Color.TRANSPARENT
            }

            // draw polylines on the map
            val polyOptions = PolylineOptions().apply {
                add(segment.first, segment.second)
                color(lineColor)
                // Every piece is 4 dp wide regardless of its style.
                width(4 * scale)
            }
            lines.add(addPolyline(polyOptions))
        }
    }

    return lines.toList()
}

/**
 * Adds two polygons over the same points. The geofence polygon has a wider 30 px stroke and no
 * z-index set. The boundary polygon has a 20 px rounded stroke, a fill, and z-index 10, so it is
 * drawn above the geofence polygon. Both are added even when the point list is empty.
 */
fun addBoundaryOverlays(
    map: GoogleMap,
    boundaryPoints: List<LatLng>,
    context: Context,
): Pair<Polygon, Polygon> {
    val geofencePolygonOptions = PolygonOptions()
    val boundaryPolygonOptions = PolygonOptions().apply {
        strokeWidth(20f)
        zIndex(10f)
        strokeColor(ContextCompat.getColor(context, R.color.geofence_boundary_color))
        fillColor(ContextCompat.getColor(context, R.color.geofence_boundary_bg_color))
        strokeJointType(JointType.ROUND)
    }

    boundaryPoints.forEach { point ->
        boundaryPolygonOptions.add(point)
        geofencePolygonOptions.add(point)
    }

    geofencePolygonOptions.strokeWidth(30f)
    geofencePolygonOptions.strokeColor(ContextCompat.getColor(context, R.color.geofence_bg_color))

    // geofence overlay
    val geofencePolygon = map.addPolygon(geofencePolygonOptions)

    // boundary overlay
    val boundaryPolygon = map.addPolygon(boundaryPolygonOptions)

    // The pair puts the boundary polygon first and the geofence polygon second, the reverse of the
    // order they were added.
    return boundaryPolygon to geofencePolygon
}

/**
 * Collects into the given collector and returns an exception raised upstream instead of throwing
 * it; it returns null on normal completion. Exceptions thrown by the collector and this job's own
 * cancellation are rethrown. When both sides failed, one exception carries the other as
 * suppressed.
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun <T> Flow<T>.collectSuspending(
    collector: FlowCollector<T>,
): Throwable? {
    var fromDownstream: Throwable? = null
    try {
        collect { value ->
            try {
                collector.emit(value)
            } catch (e: Throwable) {
                // Records which exception came from the collector so the outer catch can tell it
                // apart from an upstream failure.
                fromDownstream = e
                throw e
            }
        }
    } catch (e: Throwable) {
        val downstreamException = fromDownstream
        if (downstreamException != null && downstreamException == e) throw e

        val job = coroutineContext[Job]
        // Cancellation of this coroutine's own job must propagate and not be handed back as an
        // upstream result.
        if (job != null && job.isCancelled && job.getCancellationException() == e) throw e

        if (downstreamException == null) return e

        // An upstream CancellationException is secondary to the collector's real failure, so the
        // downstream exception is thrown with it attached. Any other upstream error is thrown with
        // the downstream one attached.
        if (e is CancellationException) {
            downstreamException.addSuppressed(e)
            throw downstreamException
        } else {
            e.addSuppressed(downstreamException)
            throw e
        }
    }
    return null
}

/**
 * A null receiver is a no-op. With no pending cause, close exceptions propagate. With a cause, a
 * close failure is only added as suppressed to it, and the cause is left for the caller to throw.
 */
fun Closeable?.closeFinally(cause: Throwable?) {
    when {
        this == null -> {}
        cause == null -> close()
        else -> try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}

/**
 * Returns the first emitted value and stops the flow. It throws NoSuchElementException when the
 * flow completes empty.
 */
suspend fun <T> Flow<T>.firstEmitted(): T {
    // The NULL sentinel separates "nothing emitted" from a flow whose first element is null.
    var result: Any? = NULL
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result = value
            throw AbortFlowException(this)
        }
    }
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        // Only the abort thrown by this collector is swallowed. An AbortFlowException owned by
        // another collector keeps propagating.
        if (e.owner !== collector) throw e
    }
    if (result === NULL) throw NoSuchElementException("Expected at least one element")
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/**
 * Both branches request the same flag value 1; API 33 and later take it through PackageInfoFlags.
 */
fun getPackageInfoCompat(manager: PackageManager, packageName: String): PackageInfo {
    return if (Build.VERSION.SDK_INT >= 33) {
        manager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(1L))
    } else {
        @Suppress("DEPRECATION")
        manager.getPackageInfo(packageName, 1)
    }
}

/**
 * Joins a US-English date pattern and time pattern with a space. For example, MEDIUM with SHORT
 * gives "MMM d, yyyy h:mm a". FULL and LONG time styles share one pattern. Any style outside the
 * four DateFormat constants throws IllegalArgumentException.
 */
fun createDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
    val dateFormat = StringBuilder()
    dateFormat.append(
        when (dateStyle) {
            DateFormat.FULL -> "EEEE, MMMM d, yyyy"
            DateFormat.LONG -> "MMMM d, yyyy"
            DateFormat.MEDIUM -> "MMM d, yyyy"
            DateFormat.SHORT -> "M/d/yy"
            else -> throw IllegalArgumentException("Unknown DateFormat style: $dateStyle")
        },
    )
    dateFormat.append(" ")
    dateFormat.append(
        when (timeStyle) {
            DateFormat.FULL, DateFormat.LONG -> "h:mm:ss a z"
            DateFormat.MEDIUM -> "h:mm:ss a"
            DateFormat.SHORT -> "h:mm a"
            else -> throw IllegalArgumentException("Unknown DateFormat style: $timeStyle")
        },
    )

    return SimpleDateFormat(dateFormat.toString(), Locale.US)
}

/**
 * True only when the key exists and its stored value is false. An absent key, or one set to true,
 * yields false.
 */
val UseMqttForProvisioning: Boolean
    get() = AppPreferences.get()
        .contains("PREF_CSD_DEBUG_USE_MQTT_FOR_PROVISIONING") &&
        !AppPreferences.get()
            .getBoolean("PREF_CSD_DEBUG_USE_MQTT_FOR_PROVISIONING", true)

val ProvisioningTransport: Int
    get() = if (UseMqttForProvisioning) {
        2
    } else {
        1
    }

/**
 * The door serial text fills both the thing-name and BLE MAC entries. Null arguments are stored as
 * null values.
 */
fun buildPrisaNoBundle(
    doorSerialText: String?,
    bleFirmware: String?,
) = bundleOf(
    "ps_thing_name" to doorSerialText,
    "ps_product_type" to PsProductType.PRISANO.productIdentifier,
    "ps_ble_mac_address" to doorSerialText,
    "ps_ble_fw_version" to bleFirmware,
)

/**
 * Extends the base bundle with the pet species and the key type's enum name lowercased. A null pet
 * or key type stores null under its key.
 */
fun buildPetAccessBundle(
    doorSerialText: String?,
    bleFirmware: String?,
    petType: PsPetType?,
    keyType: PsCSDAccessKey?,
) = buildPrisaNoBundle(
    doorSerialText, bleFirmware,
).also {
    it.putString(
        "ps_pet_type",
        petType?.species,
    )

    it.putString(
        "ps_pet_key_type",
        keyType?.name?.lowercase(),
    )
}

/**
 * Defaults to true when the preference was never written.
 */
val isObEncryptionEnabled: Boolean
    get() = AppPreferences.get().getBoolean("PREF_CSD_OB_ENCRYPTION", true)

fun trackSmartInfoTapped(thingName: String) {
    AnalyticsTracker.trackEvent(
        "csd_settings_smart_info_tapped",
        bundleOf(
            "ps_product_type" to PsProductType.PRISANO.productIdentifier,
            "ps_thing_name" to thingName,
        ),
    )
}

fun trackBluetoothExitTapped() {
    AnalyticsTracker.trackEvent(
        "csd_ob_enable_bluetooth_exit_tapped",
        bundleOf(
            "ps_product_type" to PsProductType.PRISANO.productIdentifier,
        ),
    )
}

/**
 * Returns null when the key is absent or the stored object is not of the requested class. Before
 * API 34 the generic cast is unchecked, so the isInstance check does the real type filtering.
 */
internal fun <T : Parcelable> Bundle.getParcelableBySdkCompat(
    key: String,
    definition: Class<T>,
): T? {
    return if(Build.VERSION.SDK_INT >= 34) {
        getParcelable(key, definition)
    } else {
        @Suppress("DEPRECATION")
        (getParcelable<Parcelable>(key) as? T?).takeIf(definition::isInstance)
    }
}

/**
 * Same contract as the Parcelable version: a value of the wrong class comes back as null on every
 * API level.
 */
internal fun <T : Serializable> Bundle.getSerializableBySdkCompat(
    key: String,
    definition: Class<T>,
): T? {
    return if(Build.VERSION.SDK_INT >= 34) {
        getSerializable(key, definition)
    } else {
        (getSerializable(key) as? T?).takeIf(definition::isInstance)
    }
}

/**
 * Returns null for a missing extra or one of another class. The pre-34 path relies on isInstance
 * because the cast to T is unchecked.
 */
internal fun <T : Parcelable> Intent.getParcelableExtraBySdkCompat(
    key: String,
    definition: Class<T>,
): T? {
    return if(Build.VERSION.SDK_INT >= 34) {
        getParcelableExtra(key, definition)
    } else {
        @Suppress("DEPRECATION")
        (getParcelableExtra<Parcelable>(key) as? T?).takeIf(definition::isInstance)
    }
}

/**
 * A missing extra, or one of another type, yields null on both API branches.
 */
internal fun <T : Serializable> Intent.getSerializableExtraBySdkCompat(
    key: String,
    definition: Class<T>,
): T? {
    return if(Build.VERSION.SDK_INT >= 34) {
        getSerializableExtra(key, definition)
    } else {
        (getSerializableExtra(key) as? T?).takeIf(definition::isInstance)
    }
}

/**
 * Each of these wrappers only forwards to the matching SDK-compat helper under a different name.
 */
fun <T : Parcelable> Bundle.getParcelableFromBundle(key: String, clazz: Class<T>): T? = getParcelableBySdkCompat(key, clazz)

/**
 * The reified form passes T's class, so callers can omit the Class argument.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableFromBundle(key: String): T? = getParcelableFromBundle(key, T::class.java)

fun <T : Parcelable> Bundle.getParcelableCompat(key: String, clazz: Class<T>): T? = getParcelableBySdkCompat(key, clazz)

fun <T : Parcelable> Intent.getParcelableFromIntent(key: String, clazz: Class<T>): T? = getParcelableExtraBySdkCompat(key, clazz)

fun <T : Parcelable> Intent.getParcelableExtraCompat(key: String, clazz: Class<T>): T? = getParcelableExtraBySdkCompat(key, clazz)

fun <T : Serializable> Bundle.getSerializableFromBundle(key: String, clazz: Class<T>): T? = getSerializableBySdkCompat(key, clazz)

fun <T : Serializable> Intent.getSerializableFromIntent(key: String, clazz: Class<T>): T? = getSerializableExtraBySdkCompat(key, clazz)

/**
 * Reads the stream to its end into a chain of growing buffers and joins them into one array. It
 * throws OutOfMemoryError if more than MAX_BUFFER_SIZE bytes are available.
 */
@Throws(IOException::class)
fun InputStreamLike.readAllBytes(): ByteArray {
    val buffers = ArrayDeque<ByteArray>(20)
    // highestOneBit(0) is 0, so the first buffer is 128 bytes. Capacity then grows 128, 512, 2048,
    // 8192, 16384 and so on.
    var capacity = minOf(8192, maxOf(128, Integer.highestOneBit(0) * 2))

    var nread = 0

    while (nread < MAX_BUFFER_SIZE) {
        val chunkSize = minOf(capacity, MAX_BUFFER_SIZE - nread)
        val buffer = ByteArray(chunkSize)
        buffers.add(buffer)

        var offset = 0
        while (offset < chunkSize) {
            val n = read(buffer, offset, chunkSize - offset)
            // End of stream may arrive mid-buffer. For example, a 600-byte stream fills the
            // 128-byte buffer and puts 472 bytes into the 512-byte one, then passes nread 600.
            if (n == -1) return combineBuffers(buffers, nread)
            offset += n
            nread += n
        }

        // each following buffer grows, saturating at the Int range
        capacity = (capacity.toLong() * (if (capacity < 4096) 4 else 2))
            .coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong())
            .toInt()
    }

    // Probes one more byte at the cap; any data left means the stream cannot fit in an array.
    if (read() != -1) throw OutOfMemoryError("input is too large to fit in a byte array")
    return combineBuffers(buffers, MAX_BUFFER_SIZE)
}

/**
 * The last buffer may be only partly filled, so totalLength, not the buffer sizes, decides how
 * much is copied.
 */
fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
    if (buffers.isEmpty()) return ByteArray(0)

    val first = buffers.remove()
    // If a single buffer holds exactly the total, it is returned itself, with no copy.
    if (first.size == totalLength) return first

    // For an empty stream the first buffer is 128 bytes and the total is 0, so remaining is
    // negative, copyOf yields an empty array, and the loop never runs.
    var remaining = totalLength - first.size
    val result = Arrays.copyOf(first, totalLength)
    while (remaining > 0) {
        val buffer = buffers.remove()
        val bytesToCopy = minOf(remaining, buffer.size)
        // Each buffer's bytes go right after those already copied. In the 600-byte case, 472 bytes
        // land at offset 128.
        System.arraycopy(buffer, 0, result, totalLength - remaining, bytesToCopy)
        remaining -= bytesToCopy
    }
    return result
}

private const val MAX_BUFFER_SIZE = Int.MAX_VALUE - 8

// Raw duration values hold nanoseconds shifted left by one; an odd value holds milliseconds.
fun rawDurationOfDouble(value: Double, unit: DurationUnit): Long {
    // Uses the nanosecond form when the rounded value fits its range. Otherwise it retries in
    // milliseconds, and only clamps to the millisecond form when even that overflows. NaN throws
    // IllegalArgumentException.
    val valueInNs = DeviceListCompanion.convertDouble(value, unit, DurationUnit.NANOSECONDS)
    require(!valueInNs.isNaN()) { "Duration value cannot be NaN." }
    val nanos = valueInNs.roundToLong()
    return if (nanos in -4611686018426999999L until 4611686018427000000L) {
        nanos shl 1
    } else {
        val millis = DeviceListCompanion.convertDouble(value, unit, DurationUnit.MILLISECONDS).roundToLong()
        if (millis in -4611686018426L until 4611686018427L) {
            // Within this millisecond range the value is still stored as even nanoseconds, after
            // multiplying by a million.
            millis * 1000000 shl 1
        } else {
            rawDurationOfMillis(coerceDurationMillis(millis))
        }
    }
}

/**
 * Units up to SECONDS go straight to shifted nanoseconds, since an Int of seconds stays in range.
 * For example, 3 seconds gives 3,000,000,000 ns and raw 6,000,000,000. Larger units take the
 * range-checked Long path.
 */
fun rawDurationOfInt(value: Int, unit: DurationUnit): Long {
    return if (unit <= DurationUnit.SECONDS) {
        DeviceListCompanion.convertLong(value.toLong(), unit, DurationUnit.NANOSECONDS) shl 1
    } else {
        rawDurationOfLong(value.toLong(), unit)
    }
}

/**
 * Expresses the nanosecond limit in the caller's unit to check range without overflow. Values
 * outside it become milliseconds via TimeUnit.convert, which saturates instead of overflowing, and
 * are then clamped and tagged.
 */
fun rawDurationOfLong(value: Long, unit: DurationUnit): Long {
    val maxNsInUnit = DeviceListCompanion.convertLong(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
    if (value in -maxNsInUnit..maxNsInUnit) {
        return DeviceListCompanion.convertLong(value, unit, DurationUnit.NANOSECONDS) shl 1
    }
    return rawDurationOfMillis(
        coerceDurationMillis(DurationUnit.MILLISECONDS.toTimeUnit().convert(value, unit.toTimeUnit())),
    )
}

// Milliseconds beyond the raw form's range are clamped to it (an infinite duration).
private fun coerceDurationMillis(millis: Long): Long = millis.coerceIn(-4611686018427387903L, 4611686018427387903L)

/**
 * Shifting left and adding one makes the value odd, which marks it as milliseconds. For example, 5
 * ms becomes raw 11.
 */
fun rawDurationOfMillis(millis: Long): Long {
    return (millis shl 1) + 1L
}

/** Int.toDuration in its raw-long form, as the Java callers name it. */
fun toDuration(value: Int, unit: DurationUnit): Long = rawDurationOfInt(value, unit)

/** Int.toDuration in its raw-long form (the other name Java callers use). */
fun toDurationFromInt(value: Int, unit: DurationUnit): Long = rawDurationOfInt(value, unit)
