/*
 * Lists the reasons a provisioning attempt can fail.
 */
package net.rensatix.platform.data.models

enum class PsProvisioningFailureReason {
    INVALID_UUID, INVALID_BIRTH_CERT, INVALID_BRAND, THINGSTREAM_ERROR, ADD_PRODUCT_GROUP_ERROR, UPDATE_FRIENDLY_NAME_ERROR, UNKNOWN;

    companion object {
        /**
         * Matches names regardless of case, so "invalid_uuid" gives INVALID_UUID; any unmatched
         * name returns UNKNOWN instead of throwing.
         */
        fun find(value: String): PsProvisioningFailureReason {
            return try {
                valueOf(value.uppercase())
            } catch (ex: IllegalArgumentException) {
                UNKNOWN
            }
        }
    }
}
