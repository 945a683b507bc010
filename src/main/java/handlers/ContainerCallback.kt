package handlers

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import extensions.hideKeyboard

/** A tap on the activity's container outside its fields closes the soft keyboard (base.setupContainer). */
class ContainerCallback(private val activity: Activity) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) activity.hideKeyboard()
        return false
    }
}
