package app.dispatch3

import android.database.sqlite.SQLiteDatabase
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
import builders.ResultBuilder
import camera.CameraDeviceWrapper
import compat.CaptureSessionCreator
import app.devices.DoorRepository
import app.devices.ErrorForwarder
import app.devices.ScheduleSyncConsumer
import emitters.CreateEmitter
import eventstore.DatabaseFunction
import app.connection.DatabaseReader
import app.util3.addToComposites
import app.ble.BleResultForwarder
import app.ble.KeyExchangeHandler
import futures.Completer
import futures.CompleterResolver
import handlers.CursorMapper
import app.iot.DeliveryCallback
import app.iot.IotClient
import app.iot.errors.IotPublishFailure
import app.scheduler.handler.SchedulerHolder
import app.lambdas.MqttConnectConsumer
import params.SessionConfig
import results.QueryResult
import app.rx.SharedStreams
import singles.DisposableHolder
import app.util3.ioToMainSingle

/**
 * Four untyped slots read by every override below. Each override casts them to the types it
 * expects, so a wrongly built instance fails with ClassCastException only when that method runs.
 * caseId chooses the branch in both subscribe overloads.
 */
class RxDispatcher(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val caseId: Int
) : CompleterResolver, DatabaseFunction, ObservableOnSubscribe<Any>, SingleOnSubscribe {


    override fun onAdvance(completer: Completer): String {
        val session = first as Subscription
        val surfaces = second as List<*>
        val device = third as CameraDeviceWrapper
        val sessionConfig = fourth as SessionConfig
        // The surfaces are held and the completer is stored under session.lock before
        // createCaptureSession is called. Anything that later resolves the completer under the
        // same lock will find it set.
        synchronized(session.lock) {
            session.holdSurfaces(surfaces)
            w_2.h("The openCaptureSessionCompleter can only set once!", session.openCaptureSessionCompleter == null)
            session.openCaptureSessionCompleter = completer
            (device.impl as CaptureSessionCreator).createCaptureSession(sessionConfig)
            // The return value is only a label built from the session's string form.
            return "openCaptureSession[session=$session]"
        }
    }


    override fun apply(o: Any): Any {
        val reader = first as DatabaseReader
        val sql = second as String
        val params = third as Map<*, *>
        val builder = fourth as ResultBuilder
        val db = o as SQLiteDatabase
        // rawQuery gets an empty argument array, so the SQL must not depend on bound placeholders.
        // params goes only to the CursorMapper.
        return DatabaseReader.withCursor(
            db.rawQuery(sql, emptyArray<String>()),
            CursorMapper(reader, params, builder, 9)
        ) as QueryResult
    }


    override fun subscribe(z: ObservableEmitter<Any>) {
        // caseId 2 runs the MQTT subscription on SharedStreams.io and forwards to z through
        // BleResultForwarder codes 6 and 7. Every other value fetches schedule events.
        when (caseId) {
            2 -> {
                Observable.create(
                    MqttSubscription(
                        this.first as Observable<*>,
                        this.second as String,
                        this.third as () -> Any?,
                        this.fourth as (Any?) -> Any?,
                        PacketExtractor::extractPacketFromResponse
                    )
                )
                    .subscribeOn(SharedStreams.io)
                    .subscribe(
                        BleResultForwarder(z, 6), BleResultForwarder(
                            z,
                            7
                        )
                    )
            }

            else -> {
                // The doOnSubscribe consumer runs when the request is subscribed, before any
                // result arrives. Success and error both report back through z.
                ((this.first as DoorRepository).apiService.getScheduleEventsList(
                        this.second as String
                    ).doOnSubscribe(
                        ScheduleSyncConsumer(
                            this.third as Ref.ObjectRef<*>,
                            this.first as DoorRepository,
                            this.second as String,
                            this.fourth as TimeZone,
                            z as DisposableHolder
                        )
                    )).ioToMainSingle().subscribe(
                    ScheduleSyncConsumer(
                        this.first as DoorRepository,
                        this.third as Ref.ObjectRef<*>,
                        this.fourth as TimeZone,
                        this.second as String,
                        z as DisposableHolder
                    ), ErrorForwarder(this.third as Ref.ObjectRef<*>, z, 2)
                )
            }
        }

    }

    override fun subscribe(l: SingleEmitter) {
        // caseId 3 publishes to IoT. Every other value fetches products and connects.
        when (caseId) {
            3 -> {
                val transport = first as IotClient
                val data = second as ByteArray
                val topic = third as String
                val qos = fourth as AWSIotMqttQos
                val amz = transport.mqttManager
                // Without an mqttManager nothing is sent and the emitter gets IotPublishFailure
                // instead.
                if (amz == null) {
                    (l as CreateEmitter).signalError(IotPublishFailure())
                } else {
                    // The DeliveryCallback owns the emitter, and no user data object is attached.
                    amz.publishData(data, topic, qos, DeliveryCallback(l as CreateEmitter), null)
                }
            }

            else -> {
                val model = first as PsBaseViewModel
                // Work runs on SharedStreams.io and results arrive on SchedulerHolder's scheduler.
                // The subscription is registered in model.disposables.
                PsBaseViewModel.fetchProducts(model)
                    .subscribeOn(SharedStreams.io)
                    .observeOn(SchedulerHolder.getScheduler())
                    .subscribe(
                        MqttConnectConsumer(
                            model,
                            second as PsMqttMessageType,
                            third as Parcelable,
                            fourth as String,
                            l as CreateEmitter
                        ), KeyExchangeHandler(l, 12)
                    )
                    .addToComposites(model.disposables)
            }
        }

    }
}
