package app.fences.ui

import app.fences.options.FenceOption

/** A button of a fence row: what a tap on it does with the row's fence. */
internal class ClickAction(val listener: (FenceOption) -> Unit)
