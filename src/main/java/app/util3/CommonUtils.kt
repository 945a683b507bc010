/*
 * Groups standalone helpers for several areas: LiveData observation, map geometry, a two-step
 * database upsert, schedule responses and "today" checks, bottom-aligned dialog windows, theme
 * attribute lookups, an EGL probe, coroutine error routing and small list and enum factories. Most
 * functions take everything they need as arguments and share no state; `clearPreferences` works on
 * the stores held by `AppPreferences`. A few chain together: `createDialog` places its window
 * through `alignWindowToBottom`, `interpolate` measures its arc with `haversineDistance`, and the
 * short aliases near the end only forward to `listOfElements`, `singletonList2`,
 * `createEnumEntries` or `toPointFList`. No call order between functions is required.
 */
@file:JvmName("CommonUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.util3

import android.app.Activity
import app.prefs.AppPreferences
import compat.ColorCompat
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Point
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.opengl.GLES20
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.TintTypedArray
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlin.collections.builders.ListBuilder as CollectionBuilder
import app.db.room.AppDatabase
import app.db.room.EntityInsertionAdapter as EntityAdapter
import sqlite.SqlStatement
import app.dialog.ActionDialog
import kotlin.enums.EnumEntries
import com.google.android.gms.maps.Projection as MapProjection
import app.network.ApiError
import app.network.NetworkError
import app.network.Success
import app.obledex.ScheduleListItem
import app.schedule.ui.DialogHost
import app.schedule.ui.FunctionObserverAdapter
import app.schedule.ui.LiveDataCallback
import app.schedule.ui.OneShotObserver
import app.ui.listeners2.LteDaoImpl
import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.disposables.Disposable
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineExceptionHandler
import net.rensatix.platform.api.retrofit.NetworkResponse
import net.rensatix.platform.data.models.prirobex.PsCSDScheduleEvent
import net.rensatix.platform.data.models.rating.PsRatingData

@Suppress("UNCHECKED_CAST")
fun <T> observeLiveData(owner: LifecycleOwner, liveData: LiveData<T>, flag: Boolean, action: (T) -> Unit) {
    // The unchecked cast lets any typed action fit `LiveDataCallback`, so a value of an unexpected
    // type fails only when the action runs; `0` and `flag` are passed on unchanged.
    val callback = LiveDataCallback(0, action as (Any?) -> Unit, flag)
    liveData.observe(owner, FunctionObserverAdapter(1, callback))
}

fun observeIfPresent(
    owner: LifecycleOwner,
    liveData: LiveData<*>?,
    observer: Observer<Any?>?
) {
    // A null `liveData` makes this a no-op, while a null `observer` is still handed to
    // `OneShotObserver` as is.
    liveData?.observe(owner, OneShotObserver(liveData, observer))
}

fun getRootView(activity: Activity): ViewGroup {
    // Climbs two levels above the content frame; if the content view or that grandparent is not a
    // `ViewGroup`, or a parent is null, the cast throws.
    return (activity.findViewById<View>(android.R.id.content) as ViewGroup).parent.parent as ViewGroup
}

fun nullTerminate(size: Int, array: Array<Any?>) {
    // Clears only the slot right after the used elements, and only when the array has room: a size
    // of 3 in a length-5 array nulls index 3, and a size of 5 writes nothing.
    if (size < array.size) {
        array[size] = null
    }
}

fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

fun toPointFList(list: List<LatLng>, projection: MapProjection): ArrayList<PointF> {
    // Pre-sized to the input so no regrowth happens; output order matches the input, one `PointF`
    // per `LatLng`.
    val list1 = ArrayList<PointF>(list.size)
    val it: Iterator<LatLng> = list.iterator()
    while (it.hasNext()) {
        val lng: LatLng = it.next()
        list1.add(PointF(projection.toScreenLocation(lng)))
    }
    return list1
}

fun saveRating(dao: LteDaoImpl, data: PsRatingData) {
    val db = dao.db as AppDatabase
    // The assertion runs before the transaction opens, so a call from inside a suspending
    // transaction fails before anything is written.
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    val rowId: Long = try {
        val insertAdapter = dao.insertAdapter as EntityAdapter
        val statement = insertAdapter.acquire() as SqlStatement
        val id = try {
            insertAdapter.bind(statement, data)
            // Yields the new row id, which the check below reads as -1 when nothing was inserted.
            statement.executeInsert()
        } finally {
            // Release sits in `finally` so the statement goes back to the adapter even when `bind`
            // or the insert throws.
            insertAdapter.release(statement)
        }
        // Only a transaction marked successful is committed by `endTransaction`; if an exception
        // skips this line, the insert is rolled back.
        db.setTransactionSuccessful()
        id
    } finally {
        db.endTransaction()
    }
    // Insert was ignored because the row exists: update it instead
    if (rowId == -1L) {
        // The update runs in its own second transaction, so the insert and update together are not
        // atomic; the affected row count is discarded.
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            val updateAdapter = dao.updateAdapter as EntityAdapter
            val statement = updateAdapter.acquire() as SqlStatement
            try {
                updateAdapter.bind(statement, data)
                statement.executeUpdateDelete()
            } finally {
                updateAdapter.release(statement)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}

fun crossProduct(f1: PointF, f2: PointF): Float {
    // This is the z part of the 2D cross product: (1,0)×(0,1) = 1, (0,1)×(1,0) = -1, and parallel
    // vectors give 0, so the sign tells which side one vector lies from the other.
    return f1.x * f2.y - f1.y * f2.x
}

fun containsLetterOrNonAscii(text: String): Boolean {
    var i = 0
    val length: Int = text.length
    while (i < length) {
        val char = text.toCharArray()[i]
        // Stops at the first character with code 128 or more, or any letter; digits, spaces and
        // punctuation pass. "12-34" gives false, "12a" gives true, and an empty string gives
        // false.
        if (char.code >= 128 || char.isLetter()) {
            return true
        }
        i++
    }
    return false
}

fun mapScheduleResponse(
    response: NetworkResponse<*, *>,
    timezoneId: String,
    flag: Boolean
): NetworkResponse<*, *> {
    return when (response) {
        is Success -> {
            // A success body must be a `Pair` whose first part is iterable over events and whose
            // second part is a map, or the casts throw. Each event becomes a `ScheduleListItem`
            // sharing that map, the zone and `flag`. `TimeZone.getTimeZone` falls back to GMT for
            // an unknown id.
            val pair = response.body as Pair<*, *>
            Success(
                (pair.first as Iterable<PsCSDScheduleEvent>).map { event ->
                    ScheduleListItem(
                        event,
                        pair.second as Map<*, *>,
                        TimeZone.getTimeZone(timezoneId),
                        flag
                    )
                }
            )
        }
        is NetworkError -> {
            // The error cases are rebuilt with the same fields, and any other response type is
            // returned untouched.
            NetworkError(response.error)
        }
        is ApiError -> {
            ApiError(response.body, response.code)
        }
        else -> response
    }
}

fun alignWindowToBottom(window: Window) {
    val layoutParams: WindowManager.LayoutParams = window.attributes
    layoutParams.gravity = 80
    // offset the window by the height of the navigation bar
    var height = 0
    val wm = window.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // From API 30 the offset is the navigation bar's bottom inset. Older versions compare usable
    // size with real size. The width gap is checked first: usable 1080×2220 against real 1080×2340
    // gives 120. With no display, both points stay 0,0 and the offset is 0.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = wm.currentWindowMetrics
        val insets = windowMetrics.windowInsets
        val bottomInset = insets.getInsets(WindowInsets.Type.navigationBars()).bottom
        height = bottomInset
    } else {
        val display = wm.defaultDisplay
        val minPoint = Point()
        val maxPoint = Point()
        if (display != null) {
            display.getSize(minPoint)
            display.getRealSize(maxPoint)
        }
        if (minPoint.x < maxPoint.x) {
            height = maxPoint.x - minPoint.x
        } else if (minPoint.y < maxPoint.y) {
            height = maxPoint.y - minPoint.y
        }
    }
    layoutParams.y = height
    // Assigning the attributes back is what applies them; changing the returned `LayoutParams`
    // alone does not update the window.
    window.attributes = layoutParams
}

fun createArrayList(vararg elements: Any?): ArrayList<Any?> {
    // Always returns a new mutable list that copies the elements, so it is independent of the
    // vararg array.
    return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
}

fun awaitCompletion(
    latch: CountDownLatch,
    disposable: Disposable
) {
    // An already-released latch returns at once and leaves the disposable alone.
    if (latch.count == 0L) return
    try {
        // block the current thread until the latch is released
        latch.await()
    } catch (e: InterruptedException) {
        // On interruption the subscription is disposed and the thread's interrupt flag is set
        // again, because catching `InterruptedException` clears it. The wrapped exception then
        // reaches the caller.
        disposable.dispose()
        Thread.currentThread().interrupt()
        throw IllegalStateException(
            "Interrupted while waiting for subscription to complete.", e
        )
    }
}

fun completeAndGet(builder: CollectionBuilder<Any?>): List<Any?> {
    // build() checks the builder is still mutable and marks it read-only.
    // An empty builder yields the shared EMPTY instance, not the builder itself.
    return builder.build()
}

fun createDialog(context: Context, block: (DialogHost) -> Unit): AlertDialog {
    val dialog: DialogHost = ActionDialog(
        context
    )
    // `block` configures the dialog before it is shown. The two `true` arguments go to
    // `showDialog` unchanged, and the window is moved only once the dialog exists.
    block(dialog)

    val n = dialog.showDialog(true, true)
    val window = n.window
    if (window != null) {
        alignWindowToBottom(window)
    }
    return n
}

fun requireNonNullProvision(instance: Any?) {
    // Passes silently for any non-null value.
    if (instance == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

fun clearPreferences() {
    // The first two keys are removed from the encrypted store when it exists, otherwise from the
    // plain one. The third key is always removed from the plain store. Each `apply()` commits its
    // own edit and writes to disk asynchronously.
    val p = (AppPreferences.encryptedPreferences ?: AppPreferences.sharedPreferences).edit()
    p.remove("PREF_LOCALE").apply()

    val q = (AppPreferences.encryptedPreferences ?: AppPreferences.sharedPreferences).edit()
    q.remove("PREF_GROUP_ID").apply()

    val r = AppPreferences.sharedPreferences.edit()
    r.remove("PREF_IS_IOT_POLICY_ATTACHED").apply()
}

// Central angle between the two points, in radians
fun haversineDistance(lng1: LatLng, lng2: LatLng): Double {
    val lat1Rad: Double = Math.toRadians(lng1.latitude)
    val lng1Rad: Double = Math.toRadians(lng1.longitude)
    val lat2Rad: Double = Math.toRadians(lng2.latitude)
    val dLng: Double = lng1Rad - Math.toRadians(lng2.longitude)
    val sinHalfDLat = sin((lat1Rad - lat2Rad) * 0.5)
    val sinHalfDLng = sin(dLng * 0.5)
    // a = sin²(Δlat/2) + cos lat1 · cos lat2 · sin²(Δlng/2), and the result is 2·asin(√a). The
    // sign of Δlng does not matter because it is squared. Example: (0,0) to (0,90) gives a = 0.5
    // and asin(0.7071)·2 = π/2 ≈ 1.5708 radians; multiply by a sphere radius to get a length.
    val a = cos(lat2Rad) * (cos(lat1Rad) * (sinHalfDLng * sinHalfDLng)) + sinHalfDLat * sinHalfDLat
    return asin(sqrt(a)) * 2.0
}

fun <E : Enum<E>> createEnumEntries(entries: Array<E>): EnumEntries<E> {
    return CollectionsHelper.createEnumEntries(entries)
}

fun getColorStateList(context: Context, array: TypedArray, i: Int): ColorStateList? {
    // Resolves through `ColorCompat` by resource id first. It falls back to the array's own lookup
    // when there is no value, the id is 0 (a literal color) or `ColorCompat` returns null.
    if (array.hasValue(i)) {
        val resourceId = array.getResourceId(i, 0)
        if (resourceId != 0) {
            val result = ColorCompat.getColorStateList(context, resourceId)
            if (result != null) {
                return result
            }
        }
    }
    return array.getColorStateList(i)
}

fun getColorStateListFromAttrs(
    context: Context,
    attributes: TintTypedArray,
    i: Int
): ColorStateList? {
    // Same fallback order as `getColorStateList`, but read from a `TintTypedArray`.
    if (attributes.hasValue(i)) {
        val resourceId = attributes.getResourceId(i, 0)
        if (resourceId != 0) {
            val result = ColorCompat.getColorStateList(context, resourceId)
            if (result != null) {
                return result
            }
        }
    }
    return attributes.getColorStateList(i)
}

fun getDimensionPixelSizeFromAttr(
    context: Context, a: TypedArray,
    index: Int, defaultValue: Int
): Int {
    val tv = TypedValue()
    // When the stored value is itself a theme attribute reference, `tv.data` holds that
    // attribute's id and it is resolved against the context theme. Any other value is read
    // directly from `a`.
    return if (a.getValue(index, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
        val ta = context.theme.obtainStyledAttributes(
            intArrayOf(
                tv.data
            )
        )
        val value = ta.getDimensionPixelSize(0, defaultValue)
        // The temporary styled-attributes array is recycled after its single read.
        ta.recycle()
        value
    } else a.getDimensionPixelSize(index, defaultValue)
}

fun getDrawableFromAttr(
    context: Context,
    a: TypedArray,
    i: Int
): Drawable? {
    if (a.hasValue(i)) {
        val resourceId = a.getResourceId(i, 0)
        if (resourceId != 0) {
            // Prefers `AppCompatResources`, which can inflate vector drawables. It falls back to
            // the array's own drawable when there is no value, the id is 0 or the result is null.
            val drawableCompat = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resourceId)
            if (null != drawableCompat) {
                return drawableCompat
            }
        }
    }
    return a.getDrawable(i)
}

fun lastIndex(list: List<*>): Int {
    // Gives -1 for an empty list.
    return list.size - 1
}

// Creates a throwaway pbuffer context to read GL_MAX_TEXTURE_SIZE
fun queryMaxTextureSize(): Int {
    val display: EGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
    val version = IntArray(2)
    // Major and minor versions are written into `version[0]` and `version[1]`.
    EGL14.eglInitialize(display, version, 0, version, 1)
    val attribList = intArrayOf(
        EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
        EGL14.EGL_LEVEL, 0,
        EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
        EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
        EGL14.EGL_NONE
    )
    val configs = arrayOfNulls<EGLConfig>(1)
    val numConfigs = IntArray(1)
    EGL14.eglChooseConfig(display, attribList, 0, configs, 0, configs.size, numConfigs, 0)
    // With no pbuffer-capable ES2 config, the result is 0.
    if (numConfigs[0] == 0) {
        return 0
    }
    val surface: EGLSurface = EGL14.eglCreatePbufferSurface(
        display, configs[0], intArrayOf(
            EGL14.EGL_WIDTH, 64,
            EGL14.EGL_HEIGHT, 64,
            EGL14.EGL_NONE
        ), 0
    )
    val ctxAttribs = intArrayOf(
        EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
        EGL14.EGL_NONE
    )
    val context: EGLContext = EGL14.eglCreateContext(
        display, configs[0], EGL14.EGL_NO_CONTEXT,
        ctxAttribs, 0
    )
    // `glGetIntegerv` needs a current context, so a small 64×64 pbuffer is bound only for this
    // query.
    EGL14.eglMakeCurrent(display, surface, surface, context)
    val maxSize = IntArray(1)
    GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxSize, 0)
    // The context is unbound before the surface and context are destroyed, then the display is
    // terminated.
    EGL14.eglMakeCurrent(
        display,
        EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT
    );
    EGL14.eglDestroySurface(display, surface)
    EGL14.eglDestroyContext(display, context)
    EGL14.eglTerminate(display)
    return maxSize[0]
}

fun formatEventDate(event: PsCSDScheduleEvent, zone: TimeZone?): String? {
    // `nextActionAt` is read as epoch milliseconds, and a null zone falls back to the device
    // default.
    return Date(event.nextActionAt).formatTimeOfDay(zone ?: TimeZone.getDefault())
}

fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        val handler = context[CoroutineExceptionHandler]
        // When the context holds a handler, the exception is delegated to it and nothing else
        // runs.
        if (handler != null) {
            handler.handleException(context, exception)
            return
        }
    } catch (handlerError: Throwable) {
        var error = exception
        // If the handler throws a new error, that error is wrapped with the original attached as
        // suppressed. If the handler rethrows the same object, it is reported as is.
        if (exception !== handlerError) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
            wrapped.addSuppressed(exception)
            error = wrapped
        }
        Thread.currentThread().let { it.uncaughtExceptionHandler?.uncaughtException(it, error) }
        return
    }
    // With no handler in the context, the exception goes to the thread's uncaught handler.
    Thread.currentThread().let { it.uncaughtExceptionHandler?.uncaughtException(it, exception) }
}

// Spherical linear interpolation between the two points
fun interpolate(from: LatLng, to: LatLng, fraction: Double): LatLng {
    val fromLat = Math.toRadians(from.latitude)
    val fromLng = Math.toRadians(from.longitude)
    val toLat = Math.toRadians(to.latitude)
    val toLng = Math.toRadians(to.longitude)
    val cosFromLat = cos(fromLat)
    val cosToLat = cos(toLat)
    val angle = haversineDistance(from, to)
    val sinAngle = sin(angle)
    // When sin of the arc is near zero (nearly identical or antipodal points), the formula would
    // divide by about zero, so plain linear blending in degrees is used instead.
    if (sinAngle < 1e-06) {
        return LatLng(
            (to.latitude - from.latitude) * fraction + from.latitude,
            (to.longitude - from.longitude) * fraction + from.longitude
        )
    }
    // Weights for the slerp: fraction 0 gives a=1, b=0 and returns `from`, while fraction 1
    // returns `to`.
    val a = sin((1.0 - fraction) * angle) / sinAngle
    val b = sin(angle * fraction) / sinAngle
    val fromWeight = cosFromLat * a
    val toWeight = cosToLat * b
    // The endpoints are blended as unit 3D vectors and converted back with `atan2`. From (0,0) to
    // (0,90) at 0.5: a=b≈0.7071, x=y≈0.7071, z=0, which gives latitude 0 and longitude 45.
    val x = cos(toLng) * toWeight + cos(fromLng) * fromWeight
    val y = sin(toLng) * toWeight + sin(fromLng) * fromWeight
    val z = sin(toLat) * b + sin(fromLat) * a
    val lat = atan2(z, sqrt(y * y + x * x))
    val lng = atan2(y, x)
    return LatLng(Math.toDegrees(lat), Math.toDegrees(lng))
}

fun isLargeFontScale(context: Context): Boolean {
    // The 1.3 threshold is inclusive.
    return context.resources.configuration.fontScale >= 1.3f
}

fun isEventToday(event: PsCSDScheduleEvent, timezoneId: String): Boolean {
    // `ZoneId.of` throws on an invalid id before `TimeZone.getTimeZone` can fall back to GMT.
    val timeZoneId: ZoneId = ZoneId.of(timezoneId)
    val localStartTime = LocalTime.MIN
    val today: LocalDate = LocalDate.now(timeZoneId)
    val start = LocalDateTime.of(today, localStartTime).atZone(timeZoneId)
    // Both bounds are in epoch milliseconds; `nowTimestamp` is truncated to whole seconds.
    val startOfDayTimeStamp: Long = start.toEpochSecond() * 1000
    val nowTimestamp =
        (ZonedDateTime.now(ZoneId.of(timezoneId)).toEpochSecond() * 1000)
    val startTime = event.startTime
    val custtimeZoneId: TimeZone = TimeZone.getTimeZone(timezoneId)
    val locale: Locale = Locale.getDefault()
    val originalLongformattedPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    val originalDateFormatZoneAsOffset = SimpleDateFormat(originalLongformattedPattern, locale)
    originalDateFormatZoneAsOffset.timeZone = custtimeZoneId
    val newDateFormat =
        SimpleDateFormat(originalLongformattedPattern + "zzzz", locale)

    // current date and time formatted in the given zone
    val todaysShortFormatTime =
        originalDateFormatZoneAsOffset.format(Date())

    // event start time
    val normalizedStartTime = TimeUtilsKt.normalizeTimeString(startTime)

    // today's date combined with the event start time
    val timeRegex = "[0-2][0-9]:[0-5][0-9]:[0-5][0-9]"
    // Swaps the HH:mm:ss part of the current zoned time for the normalized start time and keeps
    // the date and milliseconds. For example, at 14:05:10.123, a start of 09:30:00 yields
    // …T09:30:00.123.
    val eventStartTimeInCustomZoneToday = Pattern.compile(timeRegex).matcher(todaysShortFormatTime)
        .replaceAll(normalizedStartTime)
    // `newDateFormat` has no zone set, so it takes the zone from the appended name. Parsing once
    // with the standard name finds whether that moment is in daylight time, and the second parse
    // uses the matching long name. A string that fails to parse throws `ParseException`.
    val inDaylightTime = custtimeZoneId.inDaylightTime(
        newDateFormat.parse(eventStartTimeInCustomZoneToday + custtimeZoneId.displayName)
    )
    val eventDate = newDateFormat.parse(
        eventStartTimeInCustomZoneToday + custtimeZoneId.getDisplayName(inDaylightTime, TimeZone.LONG)
    )

    // epoch time of event time
    val eventEpochTime: Long = eventDate.time

    // true if the event falls between the start of today and now
    return startOfDayTimeStamp <= eventEpochTime && eventEpochTime < nowTimestamp
}

fun <T> singletonList2(a: T): MutableList<T> {
    // The list is immutable despite the `MutableList` type, so `add` or `set` throws
    // `UnsupportedOperationException`.
    return Collections.singletonList(a)
}

fun listOfElements(vararg elements: Any?): List<Any?> {
    // `asList` returns a fixed-size view backed by the vararg array rather than a copy.
    return if (elements.isNotEmpty()) elements.asList() else emptyList()
}

fun createMutableList(vararg elements: Any?): ArrayList<Any?> {
    return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
}

@JvmName("enumEntries")
fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): EnumEntries<E> = createEnumEntries(entries)

fun <E : Enum<E>> entriesOf(entries: Array<E>): EnumEntries<E> = createEnumEntries(entries)

fun listOfItems(vararg elements: Any?): List<Any?> = listOfElements(*elements)

@JvmName("listOf")
fun listOfAll(vararg elements: Any?): List<Any?> = listOfElements(*elements)

fun <T> singletonList(a: T): MutableList<T> = singletonList2(a)

fun singleItemList(a: Any?): List<Any?> = singletonList2(a)

fun listOfSingle(a: Any?): List<Any?> = singletonList2(a)

fun toScreenPoints(list: List<LatLng>, projection: MapProjection): ArrayList<PointF> = toPointFList(list, projection)

/**
 * Observes liveData for the owner's lifecycle, calling action with each value that is not null
 */
fun <T> observeNonNull(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(owner) { value -> if (value != null) action(value) }
}
