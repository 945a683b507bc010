package app.collections

/** Marks a result holder that has received nothing yet. */
object ErrorCompanion
