package utils

import android.view.View
import extensions.subscribeThrottledClicks
import io.reactivex.rxjava3.disposables.Disposable

/** Runs [action] on a tap, at most once per 500 ms window. */
fun View.onTapDebounceListener(action: () -> Any?): Disposable = subscribeThrottledClicks(action)
