package app.devices

import io.reactivex.rxjava3.functions.Function

/** Kind 1: maps each item with the given function (a response to its domain value). */
class ResultMapper(
    @JvmField val kind: Int,
    @JvmField val mapper: (Any?) -> Any?,
) : Function<Any, Any> {
    override fun apply(o: Any): Any = mapper(o)!!
}
