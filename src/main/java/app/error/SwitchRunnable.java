/*
 * Acts as an RxJava Action whose kind selects one of twelve branches run on the captured first and
 * second objects. Kinds 0 and 1 detach a Room invalidation observer or an Android broadcast
 * receiver. The rest update view model state, usually by pushing a new state object into a holder
 * or by starting follow-up work. Most branches first check both objects with
 * Intrinsics.checkNotNullParameter, which throws NullPointerException on null. The casts assume
 * the constructor was given the types the chosen branch expects; a mismatch throws
 * ClassCastException when run executes.
 */
package app.error;

import app.collar.state.CradleNameSavedState;
import app.collar.state.ChangeCorrectionRunnable;
import app.collar.state.NotificationChanged;
import app.collar.state.StimulationState;
import app.collar.viewdata.CollarFoundState;
import app.collar.viewdata.SavingFenceState;
import app.collar.viewdata.CollarSerialState;
import app.cradle.state.ProvisioningHandler;
import app.db.room.AppDatabase;
import androidx.room.InvalidationTracker;
import app.fences.state.SuccessSavingFenceName;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.lte.fence.FenceViewState;
import app.logging.Forest;
import app.permission.ActionLambda;
import app.dratavel.SavingFenceViewData;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;
import app.util3.AppUtilsKt2;

import io.reactivex.rxjava3.functions.Action;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.concurrent.TimeUnit;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.viewmodels.PsAccountViewModel;
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel;
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSavingFenceViewModel;
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSearchingCollarViewModel;
import net.rensatix.platform.viewmodels.gpsb.connecting.PsGpsbSettingUpYourCollarViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixDetailsViewModel;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.savingfence.PsLteSavingFenceListViewModel;
import net.rensatix.platform.viewmodels.lte.settings.PsLteChangeCorrectionViewModel;
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsCradleDetailsViewModel;
import net.rensatix.platform.viewmodels.lte.settings.PsLteSettingsNotificationsViewModel;

public final class SwitchRunnable implements Action {
	public final int kind;
	public final Object first;
	public final Object second;

	public SwitchRunnable(final int kind, final Object first, final Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				((AppDatabase) first).invalidationTracker.removeObserver((InvalidationTracker.Observer) second);
				break;
			case 1:
				AppUtilsKt2.log(Forest.broadcaster, "Disposing Bonding completable and unregistering Broadcast Receiver");
				((Context) first).unregisterReceiver((BroadcastReceiver) second);
				break;
			case 2:
				final PsAccountViewModel accountModel = (PsAccountViewModel) first;
				final String firstName = (String) second;

				Intrinsics.checkNotNullParameter(accountModel, "this$0");
				Intrinsics.checkNotNullParameter(firstName, "$firstName");

				// get2 on the ActionLambda of kind 6 returns before loadingLiveData is set to
				// false.
				new ActionLambda(6, accountModel, firstName).get2();
				accountModel.loadingLiveData.setValue(Boolean.FALSE);

				break;
			case 3:
				((PsCSDCustomiseProductViewModel) first).updatePet((PsModelPet) second);
				break;
			case 4:
				final PsGpsbSavingFenceViewModel savingFenceModel = (PsGpsbSavingFenceViewModel) first;
				final String savingThingName = (String) second;

				Intrinsics.checkNotNullParameter(savingFenceModel, "this$0");
				Intrinsics.checkNotNullParameter(savingThingName, "$thingName");

				MutableStateFlow stateHolder = savingFenceModel.state;
				SavingFenceState value;

				// Retries until compareAndSet wins, so a concurrent update between the read and
				// the write is not overwritten.
				do {
					// Under Kotlin's copy$default convention, mask 23 (binary 10111) leaves only
					// bit 3 clear. Only the fourth field is therefore replaced, by false, and the
					// other fields keep their current values.
					value = (SavingFenceState) stateHolder.getValue();
				} while (!stateHolder.compareAndSet(value, SavingFenceState.copy$default(value, null, null, null, false, false, 23)));

				// Reads the state again after the swap, so the collars passed on are those of the
				// state just stored, or of a newer one.
				savingFenceModel.refreshCollars(savingThingName, ((SavingFenceState) stateHolder.getValue()).collars);

				break;
			case 5:
				final PsGpsbSearchingCollarViewModel searchingModel = (PsGpsbSearchingCollarViewModel) first;
				final String searchingThingName = (String) second;

				Intrinsics.checkNotNullParameter(searchingModel, "this$0");
				Intrinsics.checkNotNullParameter(searchingThingName, "$thingName");

				searchingModel.mutableState.setValue(new CollarSerialState(searchingThingName));

				break;
			case 6:
				final PsGpsbSettingUpYourCollarViewModel setUpModel = (PsGpsbSettingUpYourCollarViewModel) first;
				final PsGpsbPetCollar collar = (PsGpsbPetCollar) second;

				Intrinsics.checkNotNullParameter(setUpModel, "this$0");
				Intrinsics.checkNotNullParameter(collar, "$collar");

				// Replaces the screen state with a CollarFoundState holding the captured collar.
				setUpModel.mutableState.setValue(new CollarFoundState(collar));

				break;
			case 7:
				final PsWelraLixDetailsViewModel fenceDetailsModel = (PsWelraLixDetailsViewModel) first;
				final String fenceName = (String) second;

				Intrinsics.checkNotNullParameter(fenceDetailsModel, "this$0");
				Intrinsics.checkNotNullParameter(fenceName, "$name");

				fenceDetailsModel.detailsState.setValue(new SuccessSavingFenceName(fenceName));

				break;
			case 8:
				final PsLteSavingFenceListViewModel savingListModel = (PsLteSavingFenceListViewModel) first;
				final SavingFenceViewData viewData = (SavingFenceViewData) second;

				Intrinsics.checkNotNullParameter(savingListModel, "this$0");
				Intrinsics.checkNotNullParameter(viewData, "$viewData");

				savingListModel.markInProgress(viewData, 80);

				break;
			case 9:
				final PsLteChangeCorrectionViewModel correctionModel = (PsLteChangeCorrectionViewModel) first;
				final StimulationState correctionType = (StimulationState) second;

				Intrinsics.checkNotNullParameter(correctionModel, "this$0");
				Intrinsics.checkNotNullParameter(correctionType, "$correctionType");

				String thingName = correctionModel.pendingThingName;

				// A missing pending thing name falls back to an empty string, so the timer
				// callbacks always receive a non-null name.
				if (thingName == null) {
					thingName = "";
				}

				// Delays the change by one second. On completion ChangeCorrectionRunnable runs
				// with the model, type and name; on error, ProvisioningHandler of kind 3 gets the
				// model and name.
				final io.reactivex.rxjava3.core.Completable timer = io.reactivex.rxjava3.core.Completable.timer(
					1000L,
					TimeUnit.MILLISECONDS
				);

				final ChangeCorrectionRunnable onComplete = new ChangeCorrectionRunnable(correctionModel, correctionType, thingName);

				// Adding the subscription to the model's disposables lets it be disposed with
				// them, which cancels the timer if it has not fired yet.
				DisposableKt.addTo(
					timer.subscribe(onComplete, new ProvisioningHandler(3, correctionModel, thingName)),
					correctionModel.disposables
				);

				break;
			case 10:
				final PsLteSettingsCradleDetailsViewModel cradleModel = (PsLteSettingsCradleDetailsViewModel) first;
				final String cradleName = (String) second;

				Intrinsics.checkNotNullParameter(cradleModel, "this$0");
				Intrinsics.checkNotNullParameter(cradleName, "$name");

				cradleModel.validationState.setValue(new CradleNameSavedState(cradleName));

				break;
			default:
				final PsLteSettingsNotificationsViewModel notificationsModel = (PsLteSettingsNotificationsViewModel) first;
				final FenceViewState notificationType = (FenceViewState) second;

				Intrinsics.checkNotNullParameter(notificationsModel, "this$0");
				Intrinsics.checkNotNullParameter(notificationType, "$notificationType");

				notificationsModel.notificationState.setValue(new NotificationChanged(notificationType));

				break;
		}
	}
}
