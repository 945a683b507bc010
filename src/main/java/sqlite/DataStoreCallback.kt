package sqlite

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** Opens the SQLite helper of a database configuration (the role of SupportSQLiteOpenHelper.Factory). */
interface DataStoreCallback {
    fun createDataStore(config: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper
}
