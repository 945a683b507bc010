package app.melravio

/** The host (parent fragment or activity) of WifiResetInstructionsFragment. */
interface WifiResetListener
