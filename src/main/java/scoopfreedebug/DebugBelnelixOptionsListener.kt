package scoopfreedebug

/** Marks the host of the Belnelix debug options screen (ActDebugOptions). */
interface DebugBelnelixOptionsListener
