/*
 * Reads one string argument from a PetProductFragment's arguments bundle, as a function object
 * that the fragment's lazy properties invoke. Kind 0 reads the product type, and any other kind
 * reads the thing name.
 */
package belnelix.settings

class FragmentArgumentReader(val fragment: PetProductFragment, val kind: Int) : () -> String {
    override fun invoke(): String {
        return getArgumentString()
    }

    fun getArgumentString(): String {
        // Stays empty when the fragment has no arguments or the key is absent, so callers never
        // get null.
        var s = ""
        return when (kind) {
            0 -> {
                val arguments1 = fragment.arguments
                if (arguments1 != null) {
                    val string = arguments1.getString("args_product_type")
                    if (string != null) {
                        s = string
                    }
                }
                s
            }
            else -> {
                val arguments = fragment.arguments
                if (arguments != null) {
                    val string = arguments.getString("CONST_THING_NAME")
                    if (string != null) {
                        s = string
                    }
                }
                s
            }
        }
    }
}
