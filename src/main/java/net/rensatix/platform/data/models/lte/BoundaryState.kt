/*
 * Parses a stored status string into a boundary sync state; null or any name not matched exactly
 * becomes UP_TO_DATE.
 */
package net.rensatix.platform.data.models.lte

enum class BoundaryState {
    NEW_APPLIED_NOT_SYNCED,
    UPDATED_APPLIED_NOT_SYNCED,
    UPDATED_SYNCED_NOT_APPLIED,
    UP_TO_DATE;

    companion object {
        fun fromStatus(s: String?): BoundaryState {
            return values().firstOrNull { it.name == s } ?: UP_TO_DATE
        }
    }
}
