package app.widgets

import androidx.fragment.app.Fragment
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * Applies a switch's checked state later, posted on a fragment's handler (kind 2: the reminder
 * list's enable switch). Nothing happens once the fragment has left its host.
 */
class SwitchStateRunnable(
    private val kind: Int,
    private val fragment: Fragment,
    private val switch: SwitchMaterial,
    private val checked: Boolean
) : Runnable {
    override fun run() {
        if (fragment.isAdded && switch.isChecked != checked) {
            switch.isChecked = checked
        }
    }
}
