/*
 * Reads fragment arguments lazily: kind 0 gives the integer rake timeout, and any other kind gives
 * the required thing-name string.
 */
package belnelix.settings

class ArgumentReader(private val fragment: RakeTimeoutFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireArguments().getInt("ARGS_RAKE_TIMEOUT")
            else -> fragment.requireArguments().getString("CONST_THING_NAME")!!
        }
    }
}
