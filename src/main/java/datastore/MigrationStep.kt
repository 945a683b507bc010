package datastore

/** One pass of a store's migrations: the migrations to run and the cleanups they leave to run after. */
class MigrationStep(
    val migrations: List<*>,
    val cleanups: MutableList<suspend () -> Unit>,
    val previous: Any?,
)
