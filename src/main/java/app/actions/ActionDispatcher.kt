/*
 * Runs one of many unrelated callbacks from a single Function1 object: invoke switches on
 * caseIndex, casts p1 and the three captured fields to the types that case expects, and acts on
 * them. Cases 0 to 2 go to the Throwable overload, and cases 3 and 11 go to applyDashboardFlag,
 * which switches on caseIndex again. Every other case runs inline. Cases 6, 9 and 10 return a
 * value, and every other path returns Unit. The two secondary constructors fix which captured
 * value lands in which field for cases 4 and 8, and the private extensions at the end let case 5
 * post failure states.
 */
package app.actions

import androidx.appcompat.app.AlertDialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import callbacks.ProductCallback
import app.dratavel.SavingFenceViewData as CollarEntry
import app.collar.state.StaticStimulation as CorrectionLevel
import app.collar.state.VibrationStimulation as CorrectionOff
import app.collar.state.StimulationState as CorrectionOption
import app.data.dao.ActivityInsertTask
import app.data.dao.LteCollarDaoImpl
import dialogs.setActionButton
import dialogs.setDismissButton
import app.fenbeno.items.ButtonLayoutItem as DisplayState
import io.reactivex.rxjava3.kotlin.addTo
import handlers.DialogHandlers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.logging.Forest
import app.cradle.state.CollarUndocked
import app.cradle.state.UpdateFailed as OtaFailed
import com.google.android.gms.maps.GoogleMap as RedrawScope
import app.geometry.path.MapType
import app.fence.search.MapFenceState as MapState
import app.fence.search.Fence as MarkerData
import app.fence2.CreateOrEditFenceFragment as MapFragment
import messaging.MessageActor
import net.rensatix.platform.application.PsApplication
import net.rensatix.platform.data.database.PsDatabase
import net.rensatix.platform.data.models.gpsb.PsGpsbCollarAdditionalData
import net.rensatix.platform.data.models.lte.PsLteInitiateCollarOtaResult
import net.rensatix.platform.data.models.lte.PsProvisionedCollarAssociatedWithPet
import net.rensatix.platform.data.models.pet.PsPetProduct
import net.rensatix.platform.data.models.fenbeno.PsSDTProduct
import net.rensatix.platform.data.models.selretra.PsSelreTraSchedule
import net.rensatix.platform.viewmodels.lte.onboarding.PsLteCollarUpdateViewModel
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel
import net.rensatix.platform.viewmodels.rensatix.PsProductSummaryViewModel
import net.rensatix.platform.viewmodels.fenbeno.PsSDTProductViewModel
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard
import net.rensatix.platform.views.selretra.schedule.ActSmfSchedule
import app.fence2.ObserverAdapter
import observers.ValueSetter
import app.devices.CollarRepository
import app.devices.ProductLookupMapper
import app.devices.FenbeNoRepository
import app.ble.connection.StimLevelWriter as CorrectionUpdate
import app.ble.connection.ConnectionBinder as RpcSession
import app.mivodex.ScheduleComparator
import app.util3.AppUtilsKt.applySchedulers
import app.util3.DeviceListCompanion
import app.util3.TimeUtilsKt.currentTimestampSeconds as currentTimestamp
import util.drawMarker
import app.util3.parseDate
import app.util3.handleCoroutineException
import ui.viewholders.ButtonPairViewHolder as NavigationButtons

// One callback object whose behaviour is selected by [caseIndex]; the other fields hold the captured values.
class ActionDispatcher(
  val receiver: Any?,
  val argument: Any?,
  val payload: Any?,
  val caseIndex: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

  /**
   * The transform becomes receiver, the serial becomes argument and the module id becomes payload,
   * which is the order case 4 casts them back in.
   */
  constructor(collarSerial: String, moduleId: String, transform: Function1<Any?, Any?>) :
    this(transform, collarSerial, moduleId, 4)

  /**
   * The callback becomes receiver, the view model becomes argument and the product becomes
   * payload, matching the casts in case 8.
   */
  constructor(viewModel: PsSDTProductViewModel, callback: ProductCallback, product: PsSDTProduct) :
    this(callback, viewModel, product, 8)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    // Every branch casts without checks, so a caseIndex paired with fields or a p1 of another type
    // fails with ClassCastException.
    when (caseIndex) {
      // Cases 0, 1 and 2 all delegate to the same overload, and it only tells 0 apart from the
      // rest, so 1 and 2 behave identically.
      0 -> invoke(p1 as Throwable)
      1 -> invoke(p1 as Throwable)
      2 -> invoke(p1 as Throwable)
      3 -> applyDashboardFlag(p1 as Boolean)
      4 -> run {
        val items = p1 as MutableList<Any?>
        val collarSerial = argument as String
        val moduleId = payload as String
        // An entry matches only when both its serial and its module id equal the captured ones,
        // and each entry's additionalData must be PsGpsbCollarAdditionalData.
        val index = items.indexOfFirst {
          val entry = it as CollarEntry
          (entry.additionalData as PsGpsbCollarAdditionalData).collarSerial == collarSerial &&
            (entry.additionalData as PsGpsbCollarAdditionalData).moduleId == moduleId
        }
        // With no match, indexOfFirst gives -1 and the list is left unchanged; otherwise only the
        // first matching entry is replaced in place by the transform's result.
        if (index != -1) {
          items[index] = (receiver as (Any?) -> Any?)(items[index])
        }
      }
      5 -> run {
        val result = p1 as PsLteInitiateCollarOtaResult
        val viewModel = receiver as PsLteCollarUpdateViewModel
        val collar = argument as PsProvisionedCollarAssociatedWithPet
        val serial = payload as String
        when (result) {
          // A start that is already running is treated like a fresh success, and both go on to
          // verify the collar.
          PsLteInitiateCollarOtaResult.Success, PsLteInitiateCollarOtaResult.AlreadyInProgress -> {
            viewModel.verifyCollar(collar.thingName)
          }

          // Undocked is the only outcome that turns progress on before posting the failure state
          // for this serial.
          PsLteInitiateCollarOtaResult.CollarIsUndocked -> {
            viewModel.setProgressVisible(true)
            viewModel.otaError.i(OtaFailed(serial))
          }

          PsLteInitiateCollarOtaResult.GenericError -> {
            viewModel.otaError.i(OtaFailed(serial))
          }

          is PsLteInitiateCollarOtaResult.BaseIsOutOfDate -> {
            val thingName = collar.thingName
            val repository = viewModel.lteProductRepo as CollarRepository
            // The cradle list is fetched and flat-mapped through the lookup mapper for this thing
            // name; the collar is verified only if that chain succeeds, and otherwise the
            // undocked-style failure is posted.
            val cradleLookup = repository.api.getLteCradlesList().flatMap(ProductLookupMapper(thingName, 1))
            val subscription = applySchedulers(cradleLookup)
              .subscribe(
                { viewModel.verifyCollar(collar.thingName) },
                {
                  viewModel.setProgressVisible(true)
                  viewModel.otaError.i(OtaFailed(serial))
                },
              )
            // The subscription is added to the view model's disposables, so it is disposed with
            // them.
            subscription.addTo(viewModel.disposables)
          }

          else -> {}
        }
      }
      6 -> run {
        val token = p1 as RpcSession
        val viewModel = receiver as PsLteChangeCorrectionViewModel
        val thingName = argument as String
        val command = payload as CorrectionOption
        // Returns a Completable and not Unit: first the stimulation write over the connection,
        // then the activity insert, chained with andThen so the record is only stored after the
        // write completes.
        return when (command) {
          is CorrectionLevel -> {
            // A static level is sent with false and its own level, and the same level is recorded.
            val update = token.requireConnection().flatMapCompletable(CorrectionUpdate(token, false, command.level))
            val repository = viewModel.repoLteProduct as CollarRepository
            // The timestamp is read when the Completable is built, not when it is subscribed, so a
            // delayed subscription still records the earlier time.
            val timestamp = currentTimestamp()
            val dao = repository.collarDao as LteCollarDaoImpl
            update.andThen(io.reactivex.rxjava3.core.Completable.fromCallable(ActivityInsertTask(dao, command.level, timestamp, thingName)))
          }

          // Turning correction off (CorrectionOff, vibration only) sends true with level 0, and the
          // activity record also stores level 0.
          else -> {
            val update = token.requireConnection().flatMapCompletable(CorrectionUpdate(token, true, 0))
            val repository = viewModel.repoLteProduct as CollarRepository
            val timestamp = currentTimestamp()
            val dao = repository.collarDao as LteCollarDaoImpl
            update.andThen(io.reactivex.rxjava3.core.Completable.fromCallable(ActivityInsertTask(dao, 0, timestamp, thingName)))
          }
        }
      }
      7 -> run {
        val products = p1 as ArrayList<PsPetProduct>
        val helper = receiver as Ref.ObjectRef<LiveData<*>?>
        val liveData = argument as MediatorLiveData<Any?>
        // The Ref holds the summaries source attached last time, so each new product list first
        // detaches it; otherwise the old source would keep writing into liveData alongside the new
        // one.
        val previous = helper.element
        if (previous != null) {
          liveData.removeSource(previous)
        }
        // An empty product list publishes an empty list and attaches no new source.
        if (products.isEmpty()) {
          liveData.setValue(emptyList<Any?>())
        } else {
          val viewModel = payload as PsProductSummaryViewModel
          val productIds = products.map { it.productId }
          val source = viewModel.summariesFor(productIds)
          helper.element = source
          // The new source is stored in the Ref before being attached, so the next call can remove
          // it.
          liveData.addSource(source, ObserverAdapter(6, ValueSetter(liveData, 5)))
        }
      }
      8 -> run {
        val collar = p1 as PsSDTProduct?
        val viewModel = argument as PsSDTProductViewModel
        // A null product skips both database writes but still sets selectedProduct to null and
        // still runs the callback.
        collar?.let {
          val dao = PsDatabase.getDatabase(PsApplication.appContext()).ratingDao() as app.work.ProductDao
          dao.a(it.thingName)
          dao.c(it)
        }
        viewModel.selectedProduct.value = collar
        // The callback receives the product captured at construction in payload, not p1.
        val callback = receiver as (PsSDTProduct?) -> Any?
        callback(payload as PsSDTProduct?)
      }
      9 -> run {
        val schedules = p1 as List<PsSelreTraSchedule>
        val viewModel = receiver as PsSelreTraViewModel
        val thingName = argument as String
        // A missing product, a missing timezone or an exception while resolving it gives null, and
        // then the whole case returns null without looking at the schedules.
        val timezone = viewModel.selreTraRepository.findProduct(thingName)?.timezone
          ?.let { timezoneString ->
            try {
              // TimeZone.getTimeZone does not throw for an unknown ID but returns GMT, so the
              // catch only covers other failures.
              TimeZone.getTimeZone(timezoneString)
            } catch (e: Exception) {
              Forest.broadcaster.error(e)
              null
            }
          }
        return timezone?.let {
          val sdf = payload as SimpleDateFormat
          // Sorted schedules for thing T at 08:00 and 18:00: at 12:00 the 18:00 one is chosen; at
          // 20:00 none is later, so the first sorted candidate (08:00) is returned, whatever its
          // thing name; an empty list gives null.
          val candidates = schedules.sortedWith(ScheduleComparator(1))
          // This mutates the formatter shared through payload, so later users of it also see this
          // timezone.
          sdf.timeZone = timezone
          val currDate = sdf.format(Date())
          // The current time is formatted and reparsed with the same pattern, so it is compared at
          // the same precision as schedule times; a failed parse throws.
          val nowTime = currDate.parseDate(sdf.toPattern(), timezone)!!
          candidates.firstOrNull { schedule ->
            val scheduleTime = schedule.time.parseDate(sdf.toPattern(), timezone)
            schedule.thingName == thingName && nowTime.before(scheduleTime)
          } ?: candidates.firstOrNull()
        }
      }
      10 -> run {
        // The marker is drawn for the captured fence, in satellite style only when the map state's
        // type is SATELLITE.
        val redrawScope = p1 as RedrawScope
        val context = (receiver as MapFragment).requireContext()
        return drawMarker(
          redrawScope,
          context,
          argument as MarkerData,
          (payload as MapState).mapType == MapType.SATELLITE,
        )
      }
      11 -> applyDashboardFlag(p1 as Boolean)
      else -> run {
        // Any caseIndex above 11 lands here and fills the dialog builder with the captured title
        // and message plus confirm and dismiss buttons.
        val builder = p1 as AlertDialog.Builder
        val title = receiver as String
        builder.setTitle(title)
        builder.setMessage(argument as String)
        val schedule = payload as ActSmfSchedule
        val confirmText = schedule.getString(2131954651)
        setActionButton(builder, confirmText, DialogHandlers.onConfirm)
        setDismissButton(schedule, builder, DialogHandlers.onDismiss)
      }
    }
    return Unit
  }

  /**
   * Case 3 replaces a stored product; every other index (11 from invoke) updates the dashboard
   * flag and button descriptions.
   */
  fun applyDashboardFlag(permissionResult: Boolean) {
    when (caseIndex) {
      3 -> {
        // When the result is false, takeIf yields null and nothing is written.
        val dao =
          (receiver as FenbeNoRepository).productDao().takeIf {
            permissionResult
          }
        dao?.apply {
          val wifiModuleId = argument as String
          val sdtProduct = payload as PsSDTProduct
          // The product is removed by wifi module id and then saved again; an exception from
          // either call is logged and not rethrown.
          try {
            removeProduct(wifiModuleId)
            saveProduct(sdtProduct)
          } catch (e: Exception) {
            Forest.broadcaster.error(e)
          }
        }
      }

      else -> {
        // The flag only reaches the activity when it is an ActSDTDashboard that is neither
        // finishing nor destroyed, but the content descriptions below are set in every case.
        val fragment = receiver as Fragment
        val activity = fragment.requireActivity()
        (if (activity is ActSDTDashboard) activity else null)?.apply {
          if (isDestroyed || isFinishing) {
            return@apply
          }
          setDashboardFlag(permissionResult)
        }
        val views = argument as NavigationButtons
        val resources = fragment.resources
        val state = payload as DisplayState
        // Exactly one button carries a description: the left one when full width, the right one
        // otherwise, with the other cleared to an empty string.
        if (state.fullWidth) {
          views.rightButton.contentDescription = ""
          views.leftButton.contentDescription = resources.getString(2131952517)
        } else {
          views.leftButton.contentDescription = ""
          views.rightButton.contentDescription = resources.getString(2131952534)
        }
      }
    }
  }

  @Suppress("UNCHECKED_CAST")
  fun invoke(error: Throwable) {
    when (caseIndex) {
      0 -> {
        // The error is passed to the receiver first, then the actor's queue is closed with it so
        // no further sends succeed.
        val messageProvider = receiver as (Throwable) -> Any?
        messageProvider(error)
        val db = argument as MessageActor<Any?>
        val onSuccess = payload as (Any?, Throwable) -> Any?
        val handlers = db.queue
        handlers.close(error)
        // Hand every element still queued to the undelivered-element callback.
        while (true) {
          // tryReceive fails once the closed queue is empty, getOrNull turns that into null and
          // the loop ends; a queued null element also ends it.
          val type = handlers.tryReceive().getOrNull() ?: break
          onSuccess(type, error)
        }
      }
      else -> {
        // Any exception returned by the undelivered-element handler for the captured element is
        // reported through handleCoroutineException in the captured context.
        val onSuccess = receiver as (Any?) -> Any?
        val scope = payload as CoroutineContext
        @Suppress("UNCHECKED_CAST")
        DeviceListCompanion.run { (onSuccess as (Any?) -> Unit).invokeUndeliveredHandler(argument, null) }?.let {
          handleCoroutineException(scope, it)
        }
      }
    }
  }
}

/** The collar update screen's state, where a failed OTA start is posted (as w0_2 code 11 does). */
private val PsLteCollarUpdateViewModel.otaError: kotlinx.coroutines.flow.MutableStateFlow<Any?>
  get() = updateState as kotlinx.coroutines.flow.MutableStateFlow<Any?>

/**
 * Writes through the StateFlow's value property, so collectors see the new state.
 */
private fun kotlinx.coroutines.flow.MutableStateFlow<Any?>.i(value: Any?) { this.value = value }
