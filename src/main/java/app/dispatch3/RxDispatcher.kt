/*
 * Bridges callback-style work into RxJava: one class serves as the body of both an Observable and
 * a Single, with four untyped slots whose meaning depends on caseId. For the Observable, case 2
 * runs an MQTT subscription on the io scheduler and any other value fetches a door's schedule
 * events; for the Single, case 3 publishes bytes over MQTT and any other value refreshes products
 * through a view model. Slots are cast on subscribe, so a mismatched type fails with
 * ClassCastException only then.
 */
package app.dispatch3

import android.os.Parcelable

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.google.crypto.tink.internal.w_2

import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

import java.util.TimeZone

import kotlin.jvm.internal.Ref
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType
import net.rensatix.platform.viewmodels.PsBaseViewModel

import ble4.MqttSubscription
import ble4.PacketExtractor
import app.devices.DoorRepository
import app.devices.ErrorForwarder
import app.devices.ScheduleSyncConsumer
import app.util3.addToComposites
import app.ble.BleResultForwarder
import app.ble.KeyExchangeHandler
import app.iot.DeliveryCallback
import app.iot.IotClient
import app.iot.errors.IotPublishFailure
import app.scheduler.handler.SchedulerHolder
import app.lambdas.MqttConnectConsumer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util3.ioToMainSingle

class RxDispatcher(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val caseId: Int
) : ObservableOnSubscribe<Any>, SingleOnSubscribe<Any> {


    override fun subscribe(z: ObservableEmitter<Any>) {
        when (caseId) {
            2 -> {
                // setDisposable ties the inner subscription to the emitter, so disposing
                // downstream also disposes it; both success and error forwarders feed the same
                // emitter.
                z.setDisposable(Observable.create(
                    MqttSubscription(
                        this.first as Observable<*>,
                        this.second as String,
                        this.third as () -> Any?,
                        this.fourth as (Any?) -> Any?,
                        PacketExtractor::extractPacketFromResponse
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        BleResultForwarder(z, 6), BleResultForwarder(
                            z,
                            7
                        )
                    ))
            }

            else -> {
                // The third slot is one Ref.ObjectRef shared by the subscribe-time consumer, the
                // success consumer and the error forwarder, which lets them pass a value between
                // stages; ioToMainSingle is applied after doOnSubscribe is attached.
                z.setDisposable(((this.first as DoorRepository).apiService.getScheduleEventsList(
                        this.second as String
                    ).doOnSubscribe(
                        ScheduleSyncConsumer(
                            this.third as Ref.ObjectRef<Any?>,
                            this.first as DoorRepository,
                            this.second as String,
                            this.fourth as TimeZone,
                            z
                        )
                    )).ioToMainSingle().subscribe(
                    ScheduleSyncConsumer(
                        this.first as DoorRepository,
                        this.third as Ref.ObjectRef<Any?>,
                        this.fourth as TimeZone,
                        this.second as String,
                        z
                    ), ErrorForwarder(this.third as Ref.ObjectRef<*>, z, 2)
                ))
            }
        }

    }

    override fun subscribe(l: SingleEmitter<Any>) {
        when (caseId) {
            3 -> {
                val transport = first as IotClient
                val data = second as ByteArray
                val topic = third as String
                val qos = fourth as AWSIotMqttQos
                val amz = transport.mqttManager
                // Without an MQTT manager the Single fails at once with IotPublishFailure;
                // otherwise the delivery callback settles it.
                if (amz == null) {
                    l.onError(IotPublishFailure())
                } else {
                    amz.publishData(data, topic, qos, DeliveryCallback(l), null)
                }
            }

            else -> {
                val model = first as PsBaseViewModel
                // The subscription is added to the model's disposables, so clearing those disposes
                // it; the refresh runs on io and its result is handled on the holder's scheduler.
                PsBaseViewModel.refreshProducts(model)
                    .subscribeOn(Schedulers.io())
                    .observeOn(SchedulerHolder.getScheduler())
                    .subscribe(
                        MqttConnectConsumer(
                            model,
                            second as PsMqttMessageType,
                            third as Parcelable,
                            fourth as String,
                            l
                        ), KeyExchangeHandler(l, 12)
                    )
                    .addToComposites(model.disposables)
            }
        }

    }
}
