/*
 * Zero-argument function that reads one value from a WifiConnectedFragment's arguments, chosen by
 * switchIndex; requireArguments() throws if the fragment has no arguments yet.
 */
package belnelix.onboarding

import kotlin.jvm.internal.Lambda

class ArgumentLambda(
    val fragment: WifiConnectedFragment,
    val switchIndex: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // Kind 0 returns the args_is_manual flag, kind 1 the CONST_THING_NAME string (null if
        // absent), and any other kind the args_success flag; both flags default to false.
        return when (switchIndex) {
            0 -> when (switchIndex) {
                0 -> fragment.requireArguments().getBoolean("args_is_manual", false)
                else -> fragment.requireArguments().getBoolean("args_success", false)
            }

            1 -> fragment.requireArguments().getString("CONST_THING_NAME")
            else -> when (switchIndex) {
                0 -> fragment.requireArguments().getBoolean("args_is_manual", false)
                else -> fragment.requireArguments().getBoolean("args_success", false)
            }
        }
    }
}
