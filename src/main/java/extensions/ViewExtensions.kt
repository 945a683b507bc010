package extensions

import app.permission.ActionLambda
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonSyntaxException
import app.util3.dpToPx
import com.google.gson.internal.Streams
import compat.ColorCompat
import de.hdodenhof.circleimageview.CircleImageView
import app.ui.decoration.SpacingItemDecoration
import app.devices.ApiServices
import app.devices.ProductSource
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.rxjava3.internal.disposables.DisposableHelper as DisposedMarker
import app.config.DrawableUtils
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException
import java.io.StringReader
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.gson.stream.JsonReader as JsonTokenReader
import com.google.gson.stream.JsonToken as JsonTokenType
import com.google.gson.stream.MalformedJsonException as JsonSyntaxError
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import ble.lte.commands.FlatMapFunction
import net.rensatix.platform.R
import net.rensatix.platform.views.customview.PsConstraintLayout
import io.reactivex.rxjava3.exceptions.ProtocolViolationException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import app.scheduler.handler.SchedulerHolder
import kotlinx.coroutines.CoroutineScope
import app.coroutines3.ExceptionWithContext
import app.coroutines3.GlobalExceptionHandlers
import ui.snackbar.AccessibleSnackbar
import ui.snackbar.ClickHandler
import app.schedule.ui.ActionConsumer
import app.schedule.ui.AnimatorListener
import app.schedule.ui.ImageLoadListener
import ui.ImageLoadOption
import app.schedule.ui.ReactiveClickErrorHandler
import app.schedule.ui.TextChangeWatcher
import app.util3.DeviceListCompanion
import app.util3.PetRequestBuilders

/**
 * View extension functions and related helpers
 */

/**
 * Make view visible
 */
fun View.show() = animateVisibility(visible = true, animate = false)

/**
 * Make view invisible
 */
fun View.invisible() = animateVisibility(visible = false, animate = false, hiddenVisibility = View.INVISIBLE)

/**
 * Make view gone
 */
fun View.gone() = animateVisibility(visible = false, animate = false, hiddenVisibility = View.GONE)

/**
 * Check if view is visible
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

fun makeActionSnackbar(
    view: View,
    text: String,
    actionText: String,
    duration: Int,
    action: () -> Unit
): AccessibleSnackbar {
    val themeAttrs = AccessibleSnackbar.THEME_ATTRS
    var parent: ViewGroup? = null
    var parentView: View? = view
    // Walks up from the view. A CoordinatorLayout or the content FrameLayout ends the search. Any
    // other FrameLayout is kept as a fallback and replaced by each higher one, and it is used only
    // if neither is reached.
    do {
        if (parentView is CoordinatorLayout) {
            // We've found a CoordinatorLayout, use it
            parent = parentView
            break
        } else if (parentView is FrameLayout) {
            if (parentView.id == android.R.id.content) {
                // If we've hit the decor content view, then we didn't find a CoL in the
                // hierarchy, so use it.
                parent = parentView
                break
            } else {
                // It's not the content view but we'll use it as our fallback
                parent = parentView
            }
        }

        // Else, we will loop and crawl up the view hierarchy and try to find a parent
        val parentVal = parentView?.parent
        parentView = parentVal as? View
    } while (parentView != null)

    // Neither a CoordinatorLayout nor a FrameLayout was found
    if (parent == null) {
        // Reached only when no FrameLayout or CoordinatorLayout exists anywhere above the view.
        throw IllegalArgumentException(
            "No suitable parent found from the given view. Please provide a valid view."
        )
    }
    val context = parent.context
    val inflater = LayoutInflater.from(context)
    val styledAttributes = context.obtainStyledAttributes(AccessibleSnackbar.THEME_ATTRS)
    // getResourceId yields -1 when the theme does not define the attribute, which picks the layout
    // below.
    val snackbarTextViewStyle =
        styledAttributes.getResourceId(0, -1)

    val actionTextColorAlpha =
        styledAttributes.getResourceId(1, -1)
    // Must come after both reads; the TypedArray cannot be used once recycled.
    styledAttributes.recycle()

    val parentView2: SnackbarContentLayout =
        (if (snackbarTextViewStyle != -1 && actionTextColorAlpha != -1) {
            inflater.inflate(
                R.layout.mtrl_layout_snackbar_include,
                parent,
                false
            )
        } else {
            inflater.inflate(
                R.layout.design_layout_snackbar_include,
                parent,
                false
            )
        }) as SnackbarContentLayout

    val snackbar = AccessibleSnackbar(context, parent, parentView2, parentView2)

    // Text
    val snackbarView = snackbar.snackbarView
    val snackbarTextView: TextView = (snackbarView.getChildAt(0) as SnackbarContentLayout).messageView
    snackbarTextView.text = text
    // Duration
    snackbar.duration = duration

    // Dismiss button
    val dismissBtn = snackbarView.findViewById<View>(R.id.snackbar_btn_close) as Button
    // A tap anywhere on the snackbar body dismisses it.
    snackbarView.setOnClickListener(View.OnClickListener { snackbar.dismiss() })
    dismissBtn.elevation = 0f
    // 70 dp converted to pixels is used as the close button's width.
    val padding = dpToPx(70F, view.context)
    dismissBtn.width = padding

    if (actionText.isNotEmpty()) {
        val actionClickListener = ClickHandler(action, snackbar, 2)
        val sb = snackbarView.getChildAt(0) as SnackbarContentLayout
        val button = sb.actionView
        if (!TextUtils.isEmpty(actionText)) {
            // Now set the action button.
            snackbar.hasAction = true
            button.visibility = View.VISIBLE
            button.text = actionText
            button.setOnClickListener(ClickHandler(0, snackbar, actionClickListener))
        } else {
            button.visibility = View.GONE
            button.setOnClickListener(null)
            snackbar.hasAction = false
        }

        val mutedColor = ColorCompat.getColor(view.context, R.color.snackbar_action_button)
        // finds the button in the layout and sets the color
        val sb2 = snackbarView.getChildAt(0) as SnackbarContentLayout
        val snackButton: TextView = sb2.actionView
        snackButton.setTextColor(mutedColor)
    }

    return snackbar
}

/**
 * Animate status bar color
 * @param window Window object
 * @param targetColor Target color
 * @return ObjectAnimator object, can be used to cancel animation; null if the color is already set
 */
fun animateStatusBarColor(window: android.view.Window, targetColor: Int): android.animation.ObjectAnimator? {
    val currentColor = window.statusBarColor
    if (targetColor != currentColor) {
        val colorAnimator = android.animation.ObjectAnimator.ofInt(window, "statusBarColor",
            currentColor, targetColor)
        colorAnimator.duration = 300L
        // Interpolates each colour channel separately; interpolating the raw int would pass
        // through unrelated colours.
        colorAnimator.setEvaluator(android.animation.ArgbEvaluator())
        // The fade plays once over 300 ms and ends on the target colour.
        colorAnimator.repeatCount = 0
        colorAnimator.start()
        return colorAnimator
    }
    return null
}

/**
 * Get first entry of LinkedHashMap
 * @return Map containing only the first entry; the map must not be empty
 */
fun <K, V> LinkedHashMap<K, V>.firstEntryMap(): Map<K, V> {
    // Throws NoSuchElementException on an empty map; "first" follows the map's iteration order.
    val firstEntry = entries.iterator().next()
    return java.util.Collections.singletonMap(firstEntry.key, firstEntry.value)
}

/**
 * Shows the view unless [hide] is set, otherwise applies [hiddenVisibility]
 * @return whether the view is visible afterwards
 */
fun setVisibilityFlag(hiddenVisibility: Int, view: View, hide: Boolean): Boolean {
    view.visibility = if (!hide) View.VISIBLE else hiddenVisibility
    return view.visibility == View.VISIBLE
}

fun View.fadeInWithOptions(animate: Boolean = true, force: Boolean = false) = animateVisibility(visible = true, animate = animate, force = force)

fun View.fadeOutWithOptions(animate: Boolean = true, hiddenVisibility: Int = View.GONE) = animateVisibility(visible = false, animate = animate, hiddenVisibility = hiddenVisibility, force = false)

/**
 * Shows or hides the view, optionally fading its alpha.
 * @param force apply the change even if the view is already in the requested state
 */
fun View.animateVisibility(
    visible: Boolean = true,
    animate: Boolean = true,
    hiddenVisibility: Int = View.GONE,
    force: Boolean = false,
    duration: Long = 200L,
    targetAlpha: Float = 1.0f
) {
    if (visible) {
        // Does nothing when the view is already visible, unless force is set.
        if (visibility != View.VISIBLE || force) {
            animate().cancel()
            visibility = View.VISIBLE
            if (alpha != targetAlpha && animate) {
                // Starts from fully transparent so the fade runs from 0 to targetAlpha; without
                // animation the view is shown at targetAlpha at once.
                alpha = 0f
                visibility = View.VISIBLE
                animate().setDuration(duration).alpha(targetAlpha).setListener(AnimatorListener())
            } else if (!animate) {
                alpha = targetAlpha
            }
        }
    } else if (visibility == View.VISIBLE || force) {
        visibility = hiddenVisibility
        if (animate) {
            alpha = targetAlpha
            visibility = hiddenVisibility
            animate().setDuration(duration).alpha(0f).setListener(AnimatorListener())
        }
    }
}

/**
 * Creates a scope for this context, adding a job if the context has none
 */
fun CoroutineContext.contextScope(): CoroutineScope = CoroutineScope(this)

/**
 * Suspends until the channel is closed or the coroutine is cancelled, then runs [block]:
 *
 * ```
 * awaitClose {
 *     // cleanup work
 * }
 * ```
 */
suspend fun ProducerScope<*>.awaitClose(block: ActionLambda) {
    // Only the producer may await: the job in the caller's context must be this very receiver, so
    // a call from any other coroutine throws IllegalStateException before suspending.
    if (kotlin.coroutines.coroutineContext[Job] !== this) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            // resumes once the channel is closed
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Runs in finally, so the cleanup happens both when the channel closes and when the
        // waiting coroutine is cancelled.
        block()
    }
}

/**
 * Passes every registered handler the exception, then reports it to the thread's uncaught exception handler
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // A failing handler is reported at once and the loop goes on, so one broken handler cannot
    // keep the rest from seeing the exception.
    for (handler in GlobalExceptionHandlers.handlers) {
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            // If the handler rethrew the same exception it is reported as is; otherwise the
            // handler's failure is wrapped with the original attached as suppressed, so neither is
            // lost.
            val reported = if (exception === t) {
                exception
            } else {
                RuntimeException("Exception while trying to handle coroutine exception", t).also {
                    it.addSuppressed(exception)
                }
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
        }
    }
    try {
        // Adding the context as suppressed can itself throw, which is ignored so the final report
        // below still happens.
        exception.addSuppressed(ExceptionWithContext(context))
    } catch (e: Throwable) {
        // ignored
    }
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
}

/**
 * Loads the products and flat-maps them with [FlatMapFunction]
 */
fun flatMapSingleton(apiServices: ApiServices, singletonRepo: ProductSource) =
        (singletonRepo as app.devices.ProductRepository2).loadProducts(true)
                .flatMap(FlatMapFunction(22, apiServices))

/**
 * Tints the image with the given color resource
 */
fun ImageView.setTintColorRes(colorRes: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ColorCompat.getColor(context, colorRes)))
}

fun PsConstraintLayout.disableTouchAndHide() {
    setDisableTouch(true)
    // Only alpha changes, so the view stays in layout and keeps its space.
    alpha = 0f
}

/**
 * Loads an image url into the view, using the placeholder also as error image
 */
fun ImageView.loadImage(
    url: String?,
    useDiskCache: Boolean = false,
    placeholder: Int = 2131231115,
    crossFade: Boolean = false,
    targetAlpha: Float = 1.0f
) {
    Glide.with(context)
        .load(url)
        .placeholder(placeholder)
        .error(placeholder)
        .diskCacheStrategy(if (useDiskCache) DiskCacheStrategy.ALL else DiskCacheStrategy.NONE)
        .listener(ImageLoadListener(this, crossFade, 600L, targetAlpha, ImageLoadOption.SECONDARY, ImageLoadOption.PRIMARY))
        .into(this)
}

fun ImageView.loadCircleImage(url: String?, useDiskCache: Boolean = true) {
    loadImage(url, useDiskCache = useDiskCache, crossFade = true)
}

/**
 * Hash map capacity for the expected number of entries at the default load factor
 */
fun growCapacity(expectedSize: Int): Int {
    // Negative sizes are returned unchanged.
    if (expectedSize < 0) {
        return expectedSize
    }
    if (expectedSize < 3) {
        return expectedSize + 1
    }
    // Sizes the map to stay under the 0.75 load factor, e.g. 12 entries give 12 / 0.75 + 1 = 17.
    if (expectedSize < 1073741824) {
        return (expectedSize / 0.75f + 1.0f).toInt()
    }
    // From 2^30 entries on, the largest int is returned.
    return Int.MAX_VALUE
}

fun <K, V> singleEntryMap(pair: Pair<K, V>): Map<K, V> {
    return Collections.singletonMap(pair.first, pair.second)
}

/**
 * Parses the reader leniently, restoring its previous leniency afterwards
 */
fun parseReader(reader: JsonTokenReader): JsonElement {
    val lenient = reader.isLenient
    // Parsing is always lenient; the caller's setting is restored in finally even when parsing
    // fails.
    reader.isLenient = true
    try {
        return Streams.parse(reader)
    } catch (e: StackOverflowError) {
        throw androidx.fragment.app.KindException(e, "Failed parsing JSON source: $reader to Json", 8)
    } catch (e: OutOfMemoryError) {
        throw androidx.fragment.app.KindException(e, "Failed parsing JSON source: $reader to Json", 8)
    } finally {
        reader.isLenient = lenient
    }
}

fun parseString(json: String): JsonElement {
    val stringReader = StringReader(json)
    try {
        val reader = JsonTokenReader(stringReader)
        val element = parseReader(reader)
        // Rejects trailing content after the first value, except when that value is JsonNull.
        if (element !is JsonNull && reader.peek() != JsonTokenType.END_DOCUMENT) {
            throw JsonSyntaxException("Did not consume the entire document.")
        }
        return element
    } catch (e: JsonSyntaxError) {
        throw JsonSyntaxException(e)
    } catch (e: IOException) {
        throw JsonIOException(e)
    } catch (e: NumberFormatException) {
        throw JsonSyntaxException(e)
    }
}

fun dimenToPixels(context: Context, dimenRes: Int): Int {
    // Truncates toward zero, e.g. 2.7 px gives 2.
    return context.resources.getDimension(dimenRes).toInt()
}

/**
 * Removes every [SpacingItemDecoration] from the list
 */
fun RecyclerView.removeSpacingDecorations() {
    // iterate backwards so removals do not shift the indices still to be checked
    for (i in itemDecorationCount - 1 downTo 0) {
        if (getItemDecorationAt(i) is SpacingItemDecoration) {
            removeItemDecorationAt(i)
        }
    }
}

fun MaterialCardView.styleCard(selected: Boolean, elevationRes: Int) {
    isFocusable = false
    elevation = dimenToPixels(context, elevationRes).toFloat()
    if (selected) {
        setStrokeWidth(dimenToPixels(context, 2131166054))
        setStrokeColor(ColorCompat.getColor(context, R.color.snackbar_action_button))
    } else {
        setStrokeWidth(dimenToPixels(context, 2131166058))
        setStrokeColor(ColorCompat.getColor(context, 2131099783))
    }
}

fun reportDoubleSubscription(consumer: Class<*>) {
    val name = consumer.name
    RxJavaPlugins.onError(
        ProtocolViolationException(
            "It is not allowed to subscribe with a(n) $name multiple times. Please create a fresh instance of $name and subscribe that to the target source instead."
        )
    )
}

/**
 * Emits clicks at most once per 500 ms on the main thread
 */
fun View.subscribeThrottledClicks(action: () -> Any?): Disposable {
    // Lets the first click of each 500 ms window through and drops the rest of that window.
    return B5.ViewClickObservable(this).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(SchedulerHolder.getScheduler())
        .subscribe(ActionConsumer(action, 0), ReactiveClickErrorHandler.INSTANCE)
}

/**
 * Sets [next] if the reference is still empty; otherwise disposes it and reports a double subscription
 */
fun setOnce(upstream: AtomicReference<Disposable?>, next: Disposable, subscriber: Class<*>): Boolean {
    Objects.requireNonNull(next, "next is null")
    // Retries the swap only while the reference still reads null, so a call that finds another
    // disposable already set falls through instead of spinning.
    do {
        if (upstream.compareAndSet(null, next)) {
            return true
        }
    } while (upstream.get() == null)
    next.dispose()
    // An upstream that already holds the disposed marker is an expected race and is not reported;
    // only a second live subscription is.
    if (upstream.get() !== DisposedMarker.DISPOSED) {
        reportDoubleSubscription(subscriber)
    }
    return false
}

/**
 * Gives the dialog window a layered background
 */
fun BottomSheetDialogFragment.applyDialogBackground(dialog: BottomSheetDialog) {
    // Below API 23 the dialog keeps its default window background.
    if (Build.VERSION.SDK_INT >= 23) {
        val window = dialog.window
        if (window != null) {
            // Uses the full display height from the system metrics, not the window's size.
            val displayMetrics = Resources.getSystem().displayMetrics
            val background = GradientDrawable()
            val foreground = GradientDrawable()
            foreground.shape = GradientDrawable.RECTANGLE
            foreground.setColor(ColorCompat.getColor(requireContext(), 2131099700))
            // Earlier layers draw underneath, so the coloured foreground sits over the plain
            // background.
            val layers = arrayOf<Drawable>(background, foreground)
            val layerDrawable = LayerDrawable(layers)
            DrawableUtils.applyLayerHeight(layerDrawable, displayMetrics.heightPixels)
            window.setBackgroundDrawable(layerDrawable)
        }
    }
}

/**
 * Fades the view in
 */
@JvmOverloads
fun View.fadeIn(animate: Boolean = true) = animateVisibility(visible = true, animate = animate)

/**
 * Fades the view out, then removes it from layout
 */
@JvmOverloads
fun View.fadeOutGone(animate: Boolean = true) = animateVisibility(visible = false, animate = animate, hiddenVisibility = View.GONE)

/**
 * Fades the view out, keeping its space in layout
 */
@JvmOverloads
fun View.fadeOutInvisible(animate: Boolean = true) = animateVisibility(visible = false, animate = animate, hiddenVisibility = View.INVISIBLE)

fun View.fadeInWithDefaults(animate: Boolean = true, force: Boolean = false) = fadeInWithOptions(animate, force)

fun View.visible() = show()

/**
 * Shows the view only when [show] is set, by the flow of a screen's state
 */
fun View.visibilityFlow(show: Boolean = true) = animateVisibility(visible = show, animate = false)

/**
 * Loads an image url into the view with Glide, showing [defaultResourceId] while loading and on failure
 */
fun ImageView.loadImageWithGlide(
    imageUrl: String?,
    applyFitCenter: Boolean = false,
    defaultResourceId: Int = 2131231115,
    crossFade: Boolean = false,
    targetAlpha: Float = 1.0f
) {
    var request = Glide.with(context)
        .load(imageUrl)
        .placeholder(defaultResourceId)
        .error(defaultResourceId)
    if (applyFitCenter) {
        request = request.fitCenter()
    }
    request.listener(ImageLoadListener(this, crossFade, 600L, targetAlpha, ImageLoadOption.SECONDARY, ImageLoadOption.PRIMARY))
        .into(this)
}

/**
 * Calls [action] with the new text after each change
 */
fun EditText.addTextChangedCallback(action: (String) -> Unit) {
    addTextChangedListener(TextChangeWatcher(0, this, action))
}

fun View.hideKeyboard() {
    DeviceListCompanion.hideKeyboardFrom(this)
}

fun Activity.hideKeyboard() {
    val focused = currentFocus ?: return
    DeviceListCompanion.hideKeyboardFrom(focused)
}

fun View.hideKeyboardFrom(): Boolean = DeviceListCompanion.hideKeyboardFrom(this)

fun EditText.showKeyboard() = DeviceListCompanion.showKeyboard(this)

fun setNormalBackground(edt: EditText) = PetRequestBuilders.setNormalBackground(edt)
