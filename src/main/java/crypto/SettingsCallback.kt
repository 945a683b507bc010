package crypto

import java.security.Provider

/** Gives the JCA engine (a Mac) of an algorithm, from [provider] when one is given. */
interface SettingsCallback {
    fun getMac(algorithm: String, provider: Provider?): Any
}
