package datastore

/** What a store does when its file turns out corrupt: a replacement value, or the failure again. */
interface ActionCallback {
    fun rethrowFailure(e: StoreCorruptionException): Any
}
