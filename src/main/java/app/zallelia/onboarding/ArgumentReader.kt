package app.zallelia.onboarding

// kind 0 reads the update result flag, any other kind reads the thing name
class ArgumentReader(
    private val kind: Int,
    private val fragment: GpsbUpdateResultFragment,
) : () -> Any? {
    /**
     * Kind 0 gives false when arguments are absent; other kinds throw if the thing name is
     * missing.
     */
    override fun invoke(): Any? =
        when (this.kind) {
            0 -> fragment.arguments?.getBoolean("UPDATE_RESULT_KEY") ?: false
            else -> fragment.arguments?.getString("CONST_THING_NAME")!!
        }
}
