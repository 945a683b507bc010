package app.lte.settings

import app.lte.fence.Loading2

/** The LTE settings screen's loading state (the spinner shows, the content fades out). */
@JvmField
val LoadingState: Loading2 = Loading2.INSTANCE
