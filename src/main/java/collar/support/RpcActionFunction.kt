/*
 * Builds a collar command stream from a ConnectionBinder. Index 0, exposed as SEND_CURRENT_DATE,
 * hands the time taken at invoke to ScanResultMapper on the required connection. Other indices
 * connect to an MG24 chip and map through ConnectionMapper.
 */
package collar.support

import app.ble.connection.ConnectionBinder
import app.ble.connection.ConnectionMapper
import ble.lte.commands.ScanResultMapper
import protocol.command.ChipFamily
import java.time.Instant
import java.util.Date

class RpcActionFunction(
    private val index: Int
) : (ConnectionBinder) -> Any {
    override fun invoke(binder: ConnectionBinder): Any {
        return when (index) {
            0 -> {
                val date = Date.from(Instant.now())
                binder.requireConnection()
                    .flatMapCompletable(ScanResultMapper(6, binder, date))
            }
            else -> binder.connectTo(ChipFamily.MG24)
                .flatMap(ConnectionMapper(binder, 2))
        }
    }

    companion object {
        @JvmField
        val SEND_CURRENT_DATE = RpcActionFunction(0)
    }
}
