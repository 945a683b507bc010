package common

import android.view.View
import extensions.subscribeThrottledClicks
import io.reactivex.rxjava3.disposables.Disposable

/** Runs [action] on a click, at most once per 500 ms window. */
fun View.setOnClickListenerThrottled(action: () -> Any?): Disposable = subscribeThrottledClicks(action)
