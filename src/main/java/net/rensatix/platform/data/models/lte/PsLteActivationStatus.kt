/*
 * Looks up an activation status by upper-cased name, so matching ignores case; no match returns
 * null, not UNKNOWN.
 */
package net.rensatix.platform.data.models.lte

enum class PsLteActivationStatus {
    NOT_REGISTERED,
    ACTIVATION_PENDING,
    ACTIVATED,
    DEACTIVATED,
    UNKNOWN;

    companion object {
        fun findByName(key: String) : PsLteActivationStatus? {
            return values().find {
                it.name == key.uppercase()
            }
        }
    }
}
