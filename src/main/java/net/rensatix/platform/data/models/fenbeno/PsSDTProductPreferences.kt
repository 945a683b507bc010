/*
 * Mutable product settings: primary correction type, left-orientation flag, three button toggles
 * and an integer static level.
 */
package net.rensatix.platform.data.models.fenbeno

data class PsSDTProductPreferences (
    var primaryCorrection: SDTCorrectionType,
    var isOrientationLeft: Boolean,
    var buttonStaticActive: Boolean,
    var buttonToneActive: Boolean,
    var buttonVibrateActive: Boolean,
    var staticLevel: Int
)
