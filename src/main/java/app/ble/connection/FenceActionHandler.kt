/*
 * Maps values inside RxJava chains for collar fences, with the constructor picking one branch:
 * send the fence on/off command over BLE, resolve the user's group id, convert a schedule
 * response, or save a collar copy with its fence flag set. The boolean flag is the enable value in
 * the BLE and collar branches, and it decides whether a stored group id is reused in the group
 * branch.
 */
package app.ble.connection


import app.ble2.BleDeviceManager
import app.ble2.IgnoredNotifyMapper
import app.collections.CollectionHelper
import app.devices.GroupOwnerResolver
import app.devices.CollarRepository
import app.devices.ProductRepository2
import app.devices.RepositoryErrorHandler
import app.network.ApiDirectoryServiceFactory
import app.prefs.AppPreferences
import io.reactivex.rxjava3.functions.Function
import app.util3.PetRequestBuilders
import app.util3.mapScheduleResponse
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession
import com.polidea.rxandroidble3.RxBleConnection
import io.reactivex.rxjava3.core.Single
import net.rensatix.platform.api.retrofit.NetworkResponse
import net.rensatix.platform.data.models.lte.PsLteCollar
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel
import protocol.command.CommandType
import protocol.command.ReservedCommandL

/**
 * Groups several mapping operations; [arity] selects which one [apply] runs.
 */
class FenceActionHandler(val arity: Int, val receiver: Any?, val owner: Boolean) :
    Function<Any, Any> {
    /**
     * Each branch casts obj and receiver to its own types, so a mismatched pairing throws
     * ClassCastException; any arity other than 0, 1 and 2 runs the collar branch.
     */
    override fun apply(obj: Any): Any {
        return when (this.arity) {
            0 -> {
                // Sends the fence enable/disable command over the BLE connection
                val rxBleConnection = obj as RxBleConnection
                val bleDeviceManager = (receiver as ConnectionBinder).device as BleDeviceManager
                // The payload is the flag as an integer, 1 or 0, converted to bytes; the reply is
                // reduced to an acknowledgement and then to a Completable.
                BleDeviceManager.extractAck(
                    BleDeviceManager.sendRequest(
                        bleDeviceManager,
                        Single.just(rxBleConnection),
                        ReservedCommandL(
                            CommandType.LTE_SET_ENABLE_FENCE, null,
                            CollectionHelper.toByteArray(PetRequestBuilders.toIntBytes(if (owner) 1 else 0) as Collection<Byte>),
                            10
                        )
                    )
                ).flatMapCompletable(IgnoredNotifyMapper.INSTANCE)
            }

            1 -> {
                // Uses the stored group id when allowed, otherwise resolves it from the shared groups
                val session = obj as CognitoUserSession
                val f = AppPreferences.getPreferences().getString("PREF_GROUP_ID", null)
                // With the flag false the id is fetched again, even when one is stored.
                if (f != null && owner) {
                    Single.just(Pair(session.username, f))
                } else {
                    // singleOrError fails when the stream yields no item or more than one; only a
                    // success reaches groupIdSaver.
                    ApiDirectoryServiceFactory.create2().getSharedGroups()
                        .map(GroupOwnerResolver(session))
                        .singleOrError()
                        .doOnSuccess(RepositoryErrorHandler.groupIdSaver)
                }
            }

            2 -> {
                mapScheduleResponse(
                    obj as NetworkResponse<*, *>,
                    receiver as String,
                    owner
                )
            }

            else -> {
                val collar = obj as PsLteCollar
                // A collar with no fence keeps fence null and is still sent to updateCollar2.
                val copy = collar.copy(
                    fence = collar.fence?.copy(enabled = owner)
                )
                ((receiver as PsLteHomeViewModel).lteProductRepo as CollarRepository).updateCollar2(copy)
            }
        }
    }
}
