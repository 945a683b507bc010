package app.welralix

/** Fence screen event: a request failed and the screen shows its error toast. */
object ToastError
