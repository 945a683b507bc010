package app.actions

/**
 * MultiCaseFunction1 case 0: the completion handler of androidx DataStore's SingleProcessDataStore
 * (its actor's scope ends: the final state is published and the file is released), copied word
 * for word from the library's internals. Nothing in the app builds case 0 (the library runs its
 * own); kept apart so that MultiCaseFunction1, which the app uses widely, compiles.
 */
internal object MultiCaseFunction1Copies {
    fun onDataStoreCompletion(target: Any?, e: Throwable?) {
        // A non-null cause is published as the final state; the file path is released
        // either way.
        if (e != null) {
            (target as SingleProcessDataStore<Any?>).downstreamFlow.value = Final(e)
        }
        val lock = SingleProcessDataStore.activeFilesLock
        val dataStore = target as SingleProcessDataStore<*>
        // activeFiles is shared, so the path is removed only while holding the lock that
        // guards it.
        synchronized(lock) {
            SingleProcessDataStore.activeFiles.remove(dataStore.file.absolutePath)
        }
    }
}
