package completables

/** The Completable that runs a task when subscribed (kind 3: a Callable), under the name the fence details screen uses. */
typealias ActionCompletable = rxtasks.ActionCompletable
