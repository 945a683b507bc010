/*
 * Lists the log files in a folder named by the logging manager's content under the app's external
 * Documents directory, and shares one through the system chooser on request. onViewCreated
 * subscribes the renderer to logsFlow, installs the adapter, then scans the folder and writes the
 * names into logsState between isLoading true and false. actOnViewStateChanged redraws each
 * delivered state and acts once on fileToShare, which LogFileSelector sets on a tap, and once on
 * error, clearing each afterwards.
 */
package app.ble.debug

import app.logs2.copy
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import app.logs.LogFile
import app.logs2.LogsListState
import app.ui.binding.ListWithProgressBinding
import app.ui.common.viewBinding
import extensions.animateVisibility
import extensions.fadeInWithDefaults
import extensions.fadeOutWithOptions
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.update
import net.rensatix.platform.R
import net.rensatix.platform.viewmodels.ble.debug.FragBleDebugLogsListViewModel
import timber.log.Timber

/**
 * Shows log files
 */
@AndroidEntryPoint
class BleDebugLogsFragment : BaseHiltFragment() {

    companion object

    /**
     * Read by LogFileSelector through the adapter's listener's fragment, so it cannot be private.
     */
    val viewModel: FragBleDebugLogsListViewModel by viewModels()

    //region view binding
    private val binding by viewBinding(ListWithProgressBinding::bind)
    //endregion view binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ListWithProgressBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewModel) {
            // Each delivered item must be a LogsListState; anything else fails the cast.
            logsFlow.observe(viewLifecycleOwner) { actOnViewStateChanged(it as LogsListState) }
        }

        with(binding) {
            with(rvBleDebugLogs) {
                adapter = FileListAdapter(
                    FileListListener(this@BleDebugLogsFragment)
                )
            }
            // With no item animator, resubmitted lists redraw at once without change animations.
            rvBleDebugLogs.itemAnimator = null
        }

        with(viewModel) {
            logsState.update { it.copy(isLoading = true) }
            // File.list returns null when the folder is missing or not a directory; orEmpty turns
            // that into an empty list, which later shows the no-data text.
            val fileNames = (fileLoggingManager as LogFile).let { manager ->
                File(
                    manager.context.getExternalFilesDir(
                        Environment.DIRECTORY_DOCUMENTS
                    ),
                    manager.content
                ).list().orEmpty().toList()
            }
            logsState.update {
                it.copy(
                    isLoading = false,
                    fileNames = fileNames
                )
            }
        }
    }

    private fun actOnViewStateChanged(viewState: LogsListState) {
        val binding = binding

        // The cast relies on onViewCreated having installed a FileListAdapter, and each name must
        // be a String.
        with(binding.rvBleDebugLogs.adapter as FileListAdapter) {
            submitList(viewState.fileNames.map { ParcelableFileName(it as String) })
        }

        val fileNames = viewState.fileNames

        // Once loaded, one of empty text and list is shown: with no files the text appears and the
        // list hides, with three files the reverse.
        when (viewState.isLoading) {
            false -> {
                binding.tvNoData.animateVisibility(
                    visible = fileNames.isEmpty(),
                    animate = fileNames.isEmpty()
                )
                binding.rvBleDebugLogs.animateVisibility(
                    visible = !fileNames.isEmpty(),
                    animate = !fileNames.isEmpty()
                )
                binding.pbLoadingContent.fadeOutWithOptions(false)
            }

            true -> {
                binding.tvNoData.fadeOutWithOptions(false)
                binding.rvBleDebugLogs.fadeOutWithOptions(false)
                binding.pbLoadingContent.fadeInWithDefaults()
            }
        }

        with(viewModel) {
            viewState.fileToShare?.let { fileToShare ->
                val context = requireContext()
                // getUriForFile throws when the file lies outside the paths declared for this
                // provider authority; the error is logged and no chooser opens.
                val shareIntent: Intent? = try {
                    val uri = FileProvider.getUriForFile(
                        context,
                        "net.rensatix.platform.fileProvider",
                        fileToShare
                    )
                    Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // Lets the app picked in the chooser read the content URI.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                } catch (e: Exception) {
                    Timber.d(e)
                    null
                }
                shareIntent?.let { intent ->
                    val chooserIntent = Intent.createChooser(
                        intent,
                        getString(R.string.ble_debug_logs_share_via)
                    )
                    startActivity(chooserIntent)
                }

                // Cleared even when the intent could not be built, so a later state does not
                // reopen the chooser; isLoading is reset because LogFileSelector set it before
                // locating the file.
                logsState.update {
                    it.copy(
                        fileToShare = null,
                        isLoading = false
                    )
                }
            }
            viewState.error?.let { error ->
                Toast.makeText(requireContext(), error.message, Toast.LENGTH_LONG).show()
                // Cleared after one toast so redelivered states do not repeat it.
                logsState.update { it.copy(error = null) }
            }
        }
    }
}
