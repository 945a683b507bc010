package screens

/**
 * A screen hosted in a settings container that sets its toolbar from the screen's ToolbarConfig (title, auto-sized
 * title); it adds no member of its own.
 */
interface ScreenOptions
