package app.belnelix

class DeferredCall(private val fragment: ScfRakeCountFragment, private val variant: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                // Reloads the dashboard only while isViewActive is true; otherwise this only returns Unit.
                if (fragment.isViewActive) fragment.viewModel.loadDashboard(fragment.thingName)
                return Unit
            }
            else -> return fragment.requireArguments().getString("CONST_THING_NAME")!!
        }
    }
}
