package app.pelvetec

// kind 0 toggles the time zone search; any other kind reads the thing name argument
class ThingNameAction(private val kind: Int, private val fragment: SmfTimeZoneFragment) : () -> Any {
    /**
     * Kind 0 returns whatever toggleSearch returns; otherwise the thing name, which throws if the
     * argument is missing.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                with(fragment) {
                    toggleSearch()
                }
            }
            else -> with(fragment) {
                requireArguments().getString("CONST_THING_NAME")!!
            }
        }
    }
}
