/*
 * Handles a tap on a log file name: it marks the list loading, rescans the logs folder for an
 * exact name match, and either hands the file to the fragment's renderer through fileToShare or
 * stops loading with FileNotFoundError.
 */
package app.ble.debug

import android.os.Environment
import app.errors.FileNotFoundError
import app.logs.LogFile
import app.logs2.copy
import java.io.File
import kotlinx.coroutines.flow.update

internal class LogFileSelector(private val owner: FileListAdapter) : (String) -> Unit {

    override fun invoke(fileName: String) {
        val listener = owner.listener
        val fragment = listener.fragment
        val viewModel = fragment.viewModel
        with(viewModel) {
            logsState.update { it.copy(isLoading = true) }
            val manager = fileLoggingManager as LogFile
            val logsDir = File(
                manager.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                manager.content
            )
            // The folder is listed again, so a file removed since the list was drawn ends in the
            // error.
            File(
                manager.context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                manager.content
            ).list().orEmpty()
                .firstOrNull { it == fileName }
                ?.let { File(logsDir, it) }
                .let { fileToShare ->
                    if (fileToShare == null) {
                        logsState.update { it.copy(isLoading = false, fileToShare = null, error = FileNotFoundError) }
                    } else {
                        // isLoading stays true here; the fragment resets it after sharing.
                        logsState.update { it.copy(fileToShare = fileToShare) }
                    }
                }
        }
    }
}
