/*
 * Supplies one of three fragment arguments on demand, picked by the index given at construction: 0
 * reads the selected device parcelable, 1 the thing name string, and any other index the view
 * state serializable.
 */
package app.csd.onboarding

import app.activity.feed.BleDeviceModel
import app.util3.getParcelableFromBundle
import app.util3.getSerializableFromBundle

class FragmentArgumentProvider(private val fragment: WifiStatusFragment, private val index: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val bundle = fragment.requireArguments()
                return bundle.getParcelableFromBundle("args_selected_device",
                    BleDeviceModel::class.java
                ) as BleDeviceModel?
            }

            1 -> return fragment.requireArguments().getString("CONST_THING_NAME")

            else -> {
                val bundle = fragment.requireArguments()
                // The !! throws if the helper finds no view state under this key, while indexes 0
                // and 1 may return null.
                val serializable = bundle.getSerializableFromBundle("args_view_state",
                    WifiStatusState::class.java
                )!!
                return serializable
            }
        }
    }
}
