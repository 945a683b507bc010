package datastore

/** Runs a migration pass over the stored data. */
interface DataUpdater {
    suspend fun update(step: MigrationStep)
}
