package debugoptions

/** Marks the host of the debug session options screen (ActDebugOptions). */
interface DebugSessionOptionsListener
