/*
 * Consumes the results of a SelreTra sync for one thing name. Modes 0 and 1 receive a web-service
 * result: mode 0 publishes the thing name and status to the view model, and mode 1 fetches the
 * activities from the repository. Other modes receive an activity response and overwrite the local
 * activities with the server's when the two differ.
 */
package app.mivodex

import app.either.Right
import app.util3.ActivityTextFormatter
import io.reactivex.rxjava3.functions.Consumer
import net.rensatix.platform.data.models.PsWebServiceResult
import net.rensatix.platform.data.models.selretra.PsSelreTraActivityResponse
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel

/**
 * Mode picks the callback. 0 and 1 take a PsWebServiceResult and any other value takes a
 * PsSelreTraActivityResponse. The cast throws ClassCastException if the result does not match the
 * mode.
 */
class SelreTraSyncHandler(
    private val viewModel: PsSelreTraViewModel,
    private val thingName: String,
    private val mode: Int
) : Consumer<Any> {

    override fun accept(result: Any) {
        val vm = viewModel
        val thing = thingName
        when (mode) {
            0 -> {
                handleResult(result as PsWebServiceResult)
            }
            1 -> {
                handleResult(result as PsWebServiceResult)
            }
            else -> {
                val response = result as PsSelreTraActivityResponse
                val localList = vm.selreTraRepository.getLocalActivities(thing)
                // Each remote activity is stamped with this thing name before the comparison and
                // the insert, so the server's entries are filed under it.
                val remoteList = response.activity.map { it.copy(thingName = thing) }
                val localCopy = ActivityTextFormatter.copy(localList)
                val remoteCopy = ActivityTextFormatter.copy(remoteList)
                // Replace the stored activities only when they differ from the server's list
                if (localCopy != remoteCopy) {
                    val repo = vm.selreTraRepository
                    // Deleting first matters: a delete after the insert would also remove the new
                    // rows stored under the same thing name.
                    repo.deleteActivities(thing)
                    repo.insertActivities(remoteCopy)
                }
            }
        }
    }

    fun handleResult(result: PsWebServiceResult) {
        val viewModel = this.viewModel
        val thingName = this.thingName
        when (mode) {
            0 -> {
                // The thing name is set before the result, so an observer reacting to syncResult
                // can read the matching syncedThingName.
                viewModel.syncedThingName.setValue(thingName)
                viewModel.syncResult.setValue(Right(result.status))
            }
            else -> {
                val repo = viewModel.selreTraRepository
                val disposable = repo.getSelreTra(thingName).subscribe(
                    SelreTraCallback(viewModel, 29),
                    SelreTraErrorCallback(viewModel, 0)
                )
                // The same subscription is kept in both composites, so clearing either one
                // disposes it.
                viewModel.feedDisposables.add(disposable)
                viewModel.disposables.add(disposable)
            }
        }
    }
}
