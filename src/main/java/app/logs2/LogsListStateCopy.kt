package app.logs2

import java.io.File

/** A copy of this state with the given values in place of its own. */
fun LogsListState.copy(
    fileNames: List<*> = this.fileNames,
    fileToShare: File? = this.fileToShare,
    isLoading: Boolean = this.isLoading,
    error: Throwable? = this.error,
): LogsListState = LogsListState(fileNames, fileToShare, isLoading, error)
