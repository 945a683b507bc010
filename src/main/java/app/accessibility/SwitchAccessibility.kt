@file:JvmName("SwitchAccessibility")

package app.accessibility

import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Makes the row [container] speak for [switch]: TalkBack reads the row as one switch with the
 * switch's current checked state, so the state has to be refreshed after each change.
 */
@JvmName("updateSwitchDescriptionOf")
fun CompoundButton.updateSwitchDescription(container: View) {
    val switch = this
    ViewCompat.setAccessibilityDelegate(container, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = Switch::class.java.name
            info.isCheckable = true
            info.isChecked = switch.isChecked
            info.isEnabled = switch.isEnabled
        }
    })
    container.sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_SELECTED)
}

fun updateSwitchDescription(switch: CompoundButton, container: View) = switch.updateSwitchDescription(container)

/** The row reads "label, description" and the switch state; the title and switch are not read on their own. */
fun setupAccessibleSwitch(title: TextView, container: View, switch: CompoundButton, label: String, description: String) {
    container.contentDescription = "$label, $description"
    title.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    switch.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    switch.updateSwitchDescription(container)
}
