package app.belnelix

class DeferredCall(private val fragment: ScfRakeCountFragment, private val variant: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                // Refreshes only while isViewActive() is true; otherwise this only returns Unit.
                if (fragment.isViewActive()) fragment.viewModel.refresh(fragment.thingName)
                return Unit
            }
            else -> return fragment.requireArguments().getString("CONST_THING_NAME")!!
        }
    }
}
