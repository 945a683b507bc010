/*
 * Lazy initializer for CollarNameFragment arguments: index 0 reads INPUT_TYPE and returns null for
 * 0, which Bundle.getInt also returns when the key is absent; any other index reads INPUT_VALUE.
 */
package app.settings.ui

class ArgumentProvider<T>(
    private val fragment: CollarNameFragment,
    private val index: Int
) : () -> T {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        return when (index) {
            0 -> {
                val inputType = fragment.requireArguments().getInt(CollarNameFragment.INPUT_TYPE)
                when (inputType == 0) {
                    true -> null
                    else -> inputType
                }
            }
            else -> fragment.requireArguments().getString(CollarNameFragment.INPUT_VALUE)
        } as T
    }
}
