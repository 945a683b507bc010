/*
 * Kind 0 triggers fetchThing for the fragment's thing name and returns Unit. Other kinds return
 * the CONST_THING_NAME argument, throwing IllegalStateException if it is absent.
 */
package app.zallelia.fence

class GpsbThingNameSupplier(
    private val home: GpsbFenceFragment,
    private val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any { when (kind) {
    0 -> {
        home.viewModel.fetchThing(home.thingName)
        return Unit
    }
    else -> {
        val thingName = home.requireArguments().getString("CONST_THING_NAME")
        checkNotNull(thingName)
        return thingName
    }
} }
}
