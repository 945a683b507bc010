/*
 * Supplies the app's PsDatabase as a function value. The four shared instances differ only in
 * switch index, and each returns PsDatabase.getDatabase for the application context whenever it is
 * invoked.
 */
package app.devices

import app.di.appContext
import net.rensatix.platform.data.database.PsDatabase

class DatabaseProvider(private val switchIndex: Int) : () -> PsDatabase {
    companion object {
        @JvmField
        val primaryProvider = DatabaseProvider(0)

        @JvmField
        val secondaryProvider = DatabaseProvider(1)

        @JvmField
        val tertiaryProvider = DatabaseProvider(2)

        @JvmField
        val quaternaryProvider = DatabaseProvider(3)
    }

    fun createDatabase(): PsDatabase {
        return when (switchIndex) {
            0 -> {
                PsDatabase.getDatabase(appContext())
            }

            1 -> {
                PsDatabase.getDatabase(appContext())
            }

            2 -> {
                PsDatabase.getDatabase(appContext())
            }

            else -> {
                PsDatabase.getDatabase(appContext())
            }
        }
    }

    /**
     * Lets a provider be passed wherever a () -> PsDatabase is expected; each call goes through
     * createDatabase, and every branch there makes the same getDatabase call.
     */
    override fun invoke(): PsDatabase {
        return createDatabase()
    }
}
