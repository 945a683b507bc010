package app.rx

import app.ble.BleConnectionHolder
import app.dispatch.CallbackDispatcher
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.kotlin.addTo

/**
 * A provisioning step by kind. Kind 29 (checkExchangeKeys): the key check of the connected
 * device (CallbackDispatcher mode 0: an unsecured device passes at once, a secured one exchanges
 * keys); it succeeds with Unit.
 */
class SourceOnSubscribe(val kind: Int) : SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        Single.create<Any>(CallbackDispatcher(0))
            .subscribe({ emitter.onSuccess(Unit) }, { emitter.tryOnError(it) })
            .addTo(BleConnectionHolder.disposables)
    }
}
