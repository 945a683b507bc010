/*
 * Gathers stateless helpers for the collar screens: accessibility descriptions for switch cards,
 * pickers and selectable rows, permission launcher registration, map geometry, pet marker icon
 * rendering, conversion of collars into fence-sync view data, and low-level coroutine and RxJava
 * plumbing. Every member sits in the companion object and is marked @JvmStatic, so Java and Kotlin
 * callers reach them as static methods and no instance state is shared. The marker path runs from
 * loadMarkerIcon through one of the two inflate helpers to Glide, then to drawMarker, which hands
 * the finished bitmap to the caller's callback. The picker helpers set a description at once and
 * then install a listener that keeps it current, so they should run after the picker holds its
 * starting value.
 */
package uiutils

import android.content.Context
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function1 as w0_2
import app.base2.BaseMqttActivity
import app.base2.BaseFragment
import androidx.viewbinding.ViewBinding as BoundLayout
import app.ui.common.ResultCallbackAdapter
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.card.MaterialCardView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.shawnlin.numberpicker.NumberPicker
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as MultiplePermissionsContract
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission as PermissionContract
import databinding.AvatarWithDotBinding
import databinding.SimpleViewBinding
import de.hdodenhof.circleimageview.CircleImageView
import app.di.FragmentComponentImpl
import app.geofence.LineSegment
import net.rensatix.platform.data.models.PsUserLocation
import kotlin.math.hypot
import com.bumptech.glide.load.engine.DiskCacheStrategy as CacheStrategy
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.FunctionBase
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.data.models.lte.PsLteCollarUpdateData
import net.rensatix.platform.data.models.lte.PsWelraLix
import net.rensatix.platform.data.models.lte.PsLteLocation
import net.rensatix.platform.data.models.lte.collarNameFormatted
import io.reactivex.rxjava3.internal.util.NotificationLite as NotificationHelper
import io.reactivex.rxjava3.internal.observers.BlockingObserver as QueueingObserver
import app.lte.fence.MarkerIconType
import app.lte.fence.PetMapMarker
import app.dratavel.SavingFenceViewData
import app.dratavel.SyncMode
import app.dratavel.SyncStatus
import res.ResourceHelper as ColorLookup
import io.reactivex.rxjava3.functions.Action as ActionCallback
import io.reactivex.rxjava3.functions.Consumer as ConsumerCallback
import app.util3.formatMacAddress
import uihelpers.ClickActionListener
import app.schedule.ui.PickerValueListener
import app.schedule.ui.SwitchCardAccessibilityDelegate
import app.schedule.ui.ValueFormatter
import androidx.core.view.ViewCompat as ViewHelper

/**
 * Abstract and holding only a companion object, so it is never instantiated; its functions act as
 * static utilities.
 */
abstract class CollarUiUtilsKt {
    companion object {
        /** A picker group's accessibility description: the picked value, then the screen's own wording when it has one. */
        @JvmStatic
        fun setGroupDescription(group: android.widget.LinearLayout, description: String, customWording: String?) {
            // For example, description "5" with wording "minutes" gives "5 minutes", while a null
            // or empty wording leaves just "5", with no trailing space.
            group.contentDescription = if (customWording.isNullOrEmpty()) description else "$description $customWording"
        }

        /** A switch row's accessibility description follows the switch state (reminder and alert rows). */
        @JvmStatic
        fun updateSwitchContainer(switch: android.widget.CompoundButton, container: View) =
            app.accessibility.updateSwitchDescription(switch, container)


        // Subscribes and delivers every notification to the observer on the calling thread until terminated.
        @JvmStatic
        fun <T : Any> blockingSubscribe(source: ObservableSource<T>, observer: Observer<in T>) {
            // The queue receives every notification the BlockingObserver wraps: items, the error
            // or completion marker, and its TERMINATED sentinel when it is disposed.
            val queue = LinkedBlockingQueue<Any>()
            val blockingObserver = QueueingObserver<T>(queue)
            // The caller's observer gets the blocking observer as its disposable, so disposing
            // from inside onNext ends the loop below on its next check.
            observer.onSubscribe(blockingObserver)
            source.subscribe(blockingObserver)
            while (!blockingObserver.isDisposed) {
                // Poll first so queued notifications are drained without blocking; take() only
                // waits when the queue is empty.
                var value: Any? = queue.poll()
                if (value == null) {
                    try {
                        value = queue.take()
                    } catch (e: InterruptedException) {
                        // An interrupted wait disposes the upstream subscription and reports the
                        // interruption as the observer's error, then returns without further
                        // delivery.
                        blockingObserver.dispose()
                        observer.onError(e)
                        return
                    }
                }
                // acceptFull hands the notification to the observer and returns true only for a
                // terminal error or completion, so the loop stops after the stream ends, after
                // disposal, or on the sentinel.
                if (blockingObserver.isDisposed || value === QueueingObserver.TERMINATED ||
                    NotificationHelper.acceptFull(value, observer)
                ) {
                    break
                }
            }
        }

        @JvmStatic
        fun PsLteLocation.toLatLng(): LatLng {
            return LatLng(lat, lng)
        }

        @JvmStatic
        fun toSavingFenceViewData(
            collar: PsLteCollar,
            context: Context,
            updateData: PsLteCollarUpdateData,
            mode: SyncMode,
            status: SyncStatus,
            progress: Int
        ): SavingFenceViewData {
            // Pet and profile may be absent, so the image is null for collars with no pet profile.
            val profileImage = collar.pet?.profile?.profileImage
            val name = collar.collarNameFormatted(context)
            // The update data is copied with the formatted MAC address of this collar replacing
            // its first property, so each entry carries its own collar's address.
            val data = updateData.copy(formatMacAddress(collar.macAddress))
            return SavingFenceViewData(collar.thingName, profileImage, name, status, progress, mode, data)
        }

        @JvmStatic
        fun toSavingFenceViewDataList(
            collars: ArrayList<PsLteCollar>,
            status: SyncStatus,
            fence: PsWelraLix,
            mode: SyncMode,
            context: Context
        ): ArrayList<SavingFenceViewData> {
            // Sized to the collar count because each collar yields exactly one entry, in the same
            // order.
            val viewData = ArrayList<SavingFenceViewData>(collars.size)
            for (collar in collars) {
                // The MAC is formatted and upper-cased with Locale.ROOT so the result does not
                // depend on the device language.
                val mac = formatMacAddress(collar.macAddress).uppercase(Locale.ROOT)
                // Every entry starts at progress 0 and shares the same status, mode and fence.
                viewData.add(toSavingFenceViewData(collar, context, PsLteCollarUpdateData(mac, fence), mode, status, 0))
            }
            return viewData
        }

        // Throws a ClassCastException unless obj is null or a function of the given arity.
        @JvmStatic
        fun checkFunctionArity(arity: Int, obj: Any?) {
            // Null always passes. For a lambda, FunctionBase reports its declared arity; other
            // objects are matched against Function0 to Function4, and anything else gets -1 and so
            // fails. For example, a Function1 checked with arity 2 gives 1 != 2 and throws.
            if (obj != null && (obj !is Function<*> || when (obj) {
                    is FunctionBase<*> -> obj.arity
                    is Function0<*> -> 0
                    is Function1<*, *> -> 1
                    is Function2<*, *, *> -> 2
                    is Function3<*, *, *, *> -> 3
                    is Function4<*, *, *, *, *> -> 4
                    else -> -1
                } != arity)
            ) {
                val functionClassName = "kotlin.jvm.functions.Function$arity"
                val e = ClassCastException(obj.javaClass.name + " cannot be cast to " + functionClassName)
                // Frames up to and including the last one from this class or its companion are
                // dropped, so the trace starts at the caller; if none match, indexOfLast gives -1
                // and the whole trace is kept.
                e.stackTrace = e.stackTrace.let { frames -> frames.copyOfRange(frames.indexOfLast { it.className.startsWith(CollarUiUtilsKt::class.java.name) } + 1, frames.size) }
                throw e
            }
        }


        @JvmStatic
        fun toLatLng(location: PsUserLocation): LatLng = LatLng(location.lat, location.lng)

        /** The distance from [point] to the nearest point of [line]. */
        @JvmStatic
        fun distanceToLine(point: PointF, line: LineSegment): Float {
            // The nearest point is start + t·(dx, dy), with t the projection of the point onto the
            // segment, clamped to [0, 1] so it never lies beyond either end.
            val dx = line.end.x - line.start.x
            val dy = line.end.y - line.start.y
            val lengthSquared = dx * dx + dy * dy
            // A zero-length segment makes t 0, giving the distance to its start. For example,
            // segment (0,0)–(10,0) and point (3,4): lengthSquared 100, t = 30/100 = 0.3, nearest
            // (3,0), distance 4; point (-3,4) clamps t from -0.3 to 0, giving 5.
            val t = if (lengthSquared == 0f) 0f
            else (((point.x - line.start.x) * dx + (point.y - line.start.y) * dy) / lengthSquared).coerceIn(0f, 1f)
            return hypot(point.x - (line.start.x + t * dx), point.y - (line.start.y + t * dy))
        }

        @JvmStatic
        fun PointF.dot(other: PointF): Float {
            return x * other.x + y * other.y
        }

        @JvmStatic
        fun setupSwitchCardAccessibility(
            titleView: AppCompatTextView,
            card: MaterialCardView,
            switchView: SwitchMaterial,
            title: String,
            subtitle: String
        ) {
            // A disabled switch hides the whole card from accessibility services, and no delegate
            // is installed.
            if (!switchView.isEnabled) {
                card.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                return
            }
            // The switch stops taking focus and clicks of its own, so the card is announced and
            // operated as one item through the delegate.
            switchView.isFocusable = false
            switchView.isClickable = false
            ViewHelper.setAccessibilityDelegate(card, SwitchCardAccessibilityDelegate(titleView, card, switchView, subtitle, title))
        }

        @JvmStatic
        fun SwitchMaterial.setContentDescriptionFrom(viewToSetCD: ViewGroup) {
            // Only TextView children add text; other children are skipped, and an index past the
            // last child returns null from getChildAt, which the safe cast also skips.
            val childCount = viewToSetCD.childCount
            var description = ""
            for (i in 0..childCount) {
                val textView = viewToSetCD.getChildAt(i) as? TextView
                if (textView != null) {
                    // Each text is prefixed with ", ", so children "Night" and "22:00" build ",
                    // Night, 22:00" before the state is appended.
                    description = description + ", " + textView.text
                }
            }
            contentDescription = String.format(
                "%s. %s",
                description,
                if (isChecked) context.getString(2131952523) else context.getString(2131952522)
            )
        }

        @JvmStatic
        fun setPickerContentDescription(group: ViewGroup, value: String, suffix: String) {
            // The value and suffix are passed as the two format arguments of a string resource.
            group.contentDescription = group.resources.getString(2131952526, value, suffix)
        }

        @JvmStatic
        fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            // The element matches only its own key; any other key yields null.
            return if (element.key != key) null else element
        }

        @JvmStatic
        fun BaseFragment.registerFragmentPermissionLauncher(
            onSuccess: () -> Unit,
            onFailure: () -> Unit
        ): ActivityResultLauncher<String> {
            // registerForActivityResult must be called while the fragment is being created, before
            // it starts, so this belongs in field initialisers or onCreate. A grant calls
            // onSuccess; a refusal calls onFailure.
            return registerForActivityResult(PermissionContract()) { granted -> if (granted) onSuccess() else onFailure() }
        }

        @JvmStatic
        fun BaseMqttActivity.registerActivityPermissionLauncher(
            onSuccess: () -> Unit,
            onFailure: () -> Unit
        ): ActivityResultLauncher<String> {
            // Same contract as the fragment version, registered on the activity, so it must be
            // called before the activity starts.
            return registerForActivityResult(PermissionContract()) { granted -> if (granted) onSuccess() else onFailure() }
        }

        @JvmStatic
        fun BaseFragment.registerFragmentMultiPermissionLauncher(
            onSuccess: () -> Unit,
            onFailure: () -> Unit
        ): ActivityResultLauncher<Array<String>> {
            // Success needs every requested permission granted; one refusal calls onFailure. An
            // empty result map passes all() and so calls onSuccess.
            return registerForActivityResult(MultiplePermissionsContract()) { results -> if (results.values.all { it }) onSuccess() else onFailure() }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun getFragmentFactory(fragment: Fragment, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory {
            // The fragment's injected view models come from its component; others from the delegate
            return FragmentComponentImpl.createScopedFactory(fragment, Objects.requireNonNull(delegateFactory))
        }

        /** The name HiltBaseFragment calls [getFragmentFactory] by. */
        @JvmStatic
        fun createScopedFactory(fragment: Fragment, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
            getFragmentFactory(fragment, delegateFactory)

        @JvmStatic
        fun isTouchExplorationEnabled(context: Context): Boolean {
            // The system service is looked up by its platform name and cast to
            // AccessibilityManager.
            val accessibilityManager = context.getSystemService("accessibility") as AccessibilityManager
            // Touch exploration is on while a screen reader is active, so callers can use this to
            // switch to accessible interaction.
            return accessibilityManager.isTouchExplorationEnabled
        }

        @JvmStatic
        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
            // The mode sets how the first computation is synchronised across threads; the
            // initializer runs at most once for SYNCHRONIZED.
            return lazy(mode, initializer)
        }

        @JvmStatic
        fun PetMapMarker.loadMarkerIcon(context: Context, iconData: w0_2<Bitmap, Unit>) {
            // The when must cover every MarkerIconType, so a new marker type needs its own branch
            // here.
            val binding: BoundLayout = when (markerType) {
                MarkerIconType.PICTURE_WHITE -> {
                    // Both picture types use the plain circular avatar and differ only in border
                    // colour.
                    val avatarBinding = inflateAvatar(context)
                    (avatarBinding.rootView as CircleImageView).borderColor =
                        ColorLookup.getColor(context.resources, 2131099785)
                    avatarBinding
                }
                MarkerIconType.PICTURE_RED -> {
                    val avatarBinding = inflateAvatar(context)
                    (avatarBinding.rootView as CircleImageView).borderColor =
                        ColorLookup.getColor(context.resources, 2131099715)
                    avatarBinding
                }
                MarkerIconType.PICTURE_AND_DOT_BLUE -> {
                    // Both dot types use the avatar-with-dot layout and differ only in the marker
                    // and dot images.
                    val dotBinding = inflateAvatarWithDot(context)
                    dotBinding.ivMarker.setImageResource(2131230858)
                    dotBinding.ivDot.setImageResource(2131231047)
                    dotBinding
                }
                MarkerIconType.PICTURE_AND_DOT_RED -> {
                    val dotBinding = inflateAvatarWithDot(context)
                    dotBinding.ivMarker.setImageResource(2131230859)
                    dotBinding.ivDot.setImageResource(2131231048)
                    dotBinding
                }
            }
            // With a dot layout the picture goes into its avatar child; otherwise the root itself
            // is the circular image.
            val avatarView: CircleImageView = if (binding is AvatarWithDotBinding) {
                binding.ivAvatar
            } else {
                binding.root as CircleImageView
            }
            // Loaded or failed (the placeholder then shows), the marker layout is drawn into the icon.
            Glide.with(avatarView.context).asBitmap()
                .load(petProfile)
                .placeholder(2131231115)
                .error(2131231115)
                .diskCacheStrategy(CacheStrategy.AUTOMATIC)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        avatarView.setImageBitmap(resource)
                        // The whole layout root is drawn, not only the avatar, so the border,
                        // marker and dot appear in the icon passed to iconData.
                        iconData(drawMarker(binding.root))
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        avatarView.setImageDrawable(errorDrawable)
                        // A failed load still produces an icon, drawn with the error drawable in
                        // place of the picture.
                        iconData(drawMarker(binding.root))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // Clearing only resets the image and never calls iconData.
                        avatarView.setImageDrawable(placeholder)
                    }
                })
        }

        /** Lays the detached marker view out at its own size and draws it into a bitmap. */
        @JvmStatic
        fun drawMarker(view: View): Bitmap {
            // UNSPECIFIED lets the detached view measure at its content size; without measure and
            // layout it has no size and draws nothing.
            val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(unspecified, unspecified)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            // Each size is raised to at least 1 because createBitmap throws for a zero width or
            // height.
            val bitmap = Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap
        }

        @JvmStatic
        fun inflateAvatarWithDot(context: Context): AvatarWithDotBinding {
            // Inflated with no parent because the view is only drawn into a bitmap, never
            // attached.
            val view = LayoutInflater.from(context).inflate(2131559040, null, false)
            // missingId follows the lookup in progress, so the exception names the first required
            // child that is missing.
            var missingId = 2131362629
            val avatar: CircleImageView? = ViewBindings.findChildViewById(view, 2131362629) as CircleImageView?
            if (avatar != null) {
                missingId = 2131362640
                val marker: ImageView? = ViewBindings.findChildViewById(view, 2131362640) as ImageView?
                if (marker != null) {
                    missingId = 2131362695
                    val dot: ImageView? = ViewBindings.findChildViewById(view, 2131362695) as ImageView?
                    if (dot != null) {
                        return AvatarWithDotBinding(view as ConstraintLayout, avatar, marker, dot)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            // Any missing child throws here with its resource name; no partial binding is
            // returned.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun inflateAvatar(context: Context): SimpleViewBinding {
            val view = LayoutInflater.from(context).inflate(2131559039, null, false)
            if (view == null) {
                throw NullPointerException("rootView")
            }
            // The inflated root must be a CircleImageView; any other root type throws
            // ClassCastException.
            return SimpleViewBinding(view as CircleImageView, 3)
        }

        @JvmStatic
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            // Removing the element's own key leaves an empty context; any other key leaves the
            // element unchanged.
            return if (element.key == key) EmptyCoroutineContext else element
        }

        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            // The comparison is case-sensitive: only exact "GET" and "HEAD" return false, and
            // every other string, including lower-case "get", returns true.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            // An empty context adds nothing, so the element is returned as is.
            return if (context !== EmptyCoroutineContext) {
                // Each element of context is added on top of element in fold order, so an element
                // of context with the same key replaces element.
                context.fold(element as CoroutineContext) { accumulated, item -> accumulated + item }
            } else {
                element
            }
        }

        // Distance from the point to the closest point on the segment.
        @JvmStatic
        fun distanceToSegment(p: PointF, segment: LineSegment): Float {
            val start = segment.start
            val relative = PointF(p.x - start.x, p.y - start.y)
            // Same result as distanceToLine, with the direction taken from the segment and the
            // arithmetic done in double before converting back to Float.
            val direction = segment.direction()
            val lengthSquared = direction.y * direction.y + direction.x * direction.x
            val distance = if (lengthSquared == 0.0f) {
                // A zero-length segment has no direction, so the distance is measured straight to
                // its start.
                Math.hypot(relative.x.toDouble(), relative.y.toDouble())
            } else {
                // t is the clamped projection onto the segment, so a point beyond either end
                // measures to that end.
                val t = (relative.dot(direction) / lengthSquared).coerceIn(0.0f, 1.0f)
                val projection = PointF(start.x + direction.x * t, start.y + t * direction.y)
                Math.hypot((p.x - projection.x).toDouble(), (p.y - projection.y).toDouble())
            }
            return distance.toFloat()
        }

        @JvmStatic
        fun View.setOnClickAction(action: () -> Unit) {
            // Wraps the lambda in a ClickActionListener, replacing any listener already set on the
            // view.
            setOnClickListener(ClickActionListener(action))
        }

        @JvmStatic
        fun bindNumberPickerWithSuffix(
            picker: NumberPicker,
            layout: LinearLayout,
            suffix: String = "",
            formatter: (Int) -> String = ValueFormatter.NUMBER_TEXT as (Int) -> String
        ) {
            // The description is set from the current value at once, so it is right before the
            // first change.
            setPickerContentDescription(layout, formatter(picker.value), suffix)
            picker.setOnValueChangedListener(PickerValueListener(layout, formatter, suffix, 0))
        }

        @JvmStatic
        fun setSelectableContentDescription(layout: LinearLayout, view: TextView) {
            val state = view.context.getString(if (view.isSelected) 2131952523 else 2131952522)
            layout.contentDescription = String.format("%s. %s", view.text, state)
        }

        @JvmStatic
        fun bindNumberPicker(picker: NumberPicker, layout: LinearLayout, formatter: (Int) -> String) {
            // The same formatter feeds both the description and the picker's displayed text,
            // keeping what is shown and what is announced in step.
            setPickerContentDescription(layout, formatter(picker.value), "")
            picker.setOnValueChangedListener(PickerValueListener(layout, formatter, "", 1))
            picker.setFormatter { value -> formatter(value) }
        }

        @JvmStatic
        fun <R, T> startCoroutineCancellable(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
            try {
                // The coroutine is created unintercepted, then intercepted so it starts on its
                // context's dispatcher, and resumed with Unit to begin running block on receiver.
                block.createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
            } catch (e: Throwable) {
                // If creation or the first resume throws synchronously, completion receives the
                // failure and the exception is still rethrown to the caller.
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }

        @JvmStatic
        fun <T : Any> blockingSubscribeWithCallbacks(
            source: ObservableSource<T>,
            onNext: ConsumerCallback<in T>,
            onError: ConsumerCallback<in Throwable>,
            onComplete: ActionCallback
        ) {
            // Each callback is checked before subscribing, so a null one throws with its own
            // message and nothing is subscribed.
            Objects.requireNonNull(onNext, "onNext is null")
            Objects.requireNonNull(onError, "onError is null")
            Objects.requireNonNull(onComplete, "onComplete is null")
            // wrap adapts any ObservableSource; blockingSubscribe then runs every callback on the
            // calling thread and returns only after the stream ends.
            Observable.wrap(source).blockingSubscribe(onNext, onError, onComplete)
        }
    }
}
