package app.welralix

/** Hosts FenceSaveErrorFragment within the fence-saving flow. */
interface FenceSaveListener
