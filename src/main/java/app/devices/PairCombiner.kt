package app.devices

import io.reactivex.rxjava3.functions.BiFunction

/** Pairs the latest list of pets with the latest list of collars. */
object PairCombiner {
    @JvmField
    val PET_COLLAR_FILTER = BiFunction<Any, Any, Pair<Any, Any>> { pets, collars -> Pair(pets, collars) }
}
