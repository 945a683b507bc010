/*
 * One click-handler class serves three buttons on the add-pet collar-found screen, chosen by kind.
 * Kind 0 goes back through the host activity's back dispatcher, and kind 1 opens PetModelFragment
 * for the fragment's collar argument. Any other kind resets the view model's state and asks the
 * repository to delete that collar, with the result reported through CollarFoundConsumer. Kinds 0
 * and 1 need the fragment's listener to be set first, and kinds other than 0 read the collar
 * argument.
 */
package app.zallelia.addpet;

import app.coroutines2.BundleUtils;

import app.devices.GpsbProductRepository;

import android.view.View;

import app.util3.AppUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import app.ui.BaseNavActivity;

import app.pet.filter.CollarFoundConsumer;
import app.pet.filter.CollarFoundSignal;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Pair;

import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollar;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttMessageType;
import net.rensatix.platform.viewmodels.gpsb.addpet.PsGpsbAddPetCollarFoundViewModel;
import net.rensatix.platform.views.gpsb.addpet.ActGpsbAddPet;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final CollarFoundFragment this$0;

    public ActionClickListener(CollarFoundFragment collarFoundFragment, int i) {
        this.kind = i;
        this.this$0 = collarFoundFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        CollarFoundFragment collarFoundFragment = this.this$0;
        switch (i) {
            case 0:
                CollarFoundFragment.Companion onboardingStepAdapter = CollarFoundFragment.Companion;
                Intrinsics.checkNotNullParameter(collarFoundFragment, "this$0");
                // If listener is still null, the click throws UninitializedPropertyAccessException
                // instead of doing nothing.
                Object addPetListener = collarFoundFragment.listener;
                if (addPetListener != null) {
                    ((ActGpsbAddPet) addPetListener).getOnBackPressedDispatcher().onBackPressed();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            case 1:
                CollarFoundFragment.Companion onboardingStepAdapter2 = CollarFoundFragment.Companion;
                Intrinsics.checkNotNullParameter(collarFoundFragment, "this$0");
                Object addPetListener2 = collarFoundFragment.listener;
                if (addPetListener2 != null) {
                    // collarArgument is a holder read through getValue; a null collar fails the
                    // check just below.
                    PsGpsbPetCollar psGpsbPetCollar = (PsGpsbPetCollar) collarFoundFragment.collarArgument.getValue();
                    ActGpsbAddPet actGpsbAddPet = (ActGpsbAddPet) addPetListener2;
                    Intrinsics.checkNotNullParameter(psGpsbPetCollar, "collar");
                    PetModelFragment.Companion.getClass();
                    PetModelFragment petModelFragment = new PetModelFragment();
                    // The new fragment's arguments carry the collar under PET_MODEL_KEY and an
                    // explicit null under CONST_THING_NAME.
                    petModelFragment.setArguments(BundleUtils.bundleOf(new Pair("PET_MODEL_KEY", psGpsbPetCollar), new Pair("CONST_THING_NAME", null)));
                    BaseNavActivity.replaceFragment$default(actGpsbAddPet, petModelFragment, false, false, false, 30);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            default:
                CollarFoundFragment.Companion onboardingStepAdapter3 = CollarFoundFragment.Companion;
                Intrinsics.checkNotNullParameter(collarFoundFragment, "this$0");
                PsGpsbAddPetCollarFoundViewModel viewModel = (PsGpsbAddPetCollarFoundViewModel) collarFoundFragment.viewModel.getValue();
                PsGpsbPetCollar psGpsbPetCollar2 = (PsGpsbPetCollar) collarFoundFragment.collarArgument.getValue();
                Intrinsics.checkNotNullParameter(psGpsbPetCollar2, "petCollar");
                CollarFoundSignal collarFoundSignal = CollarFoundSignal.IDLE;
                // Setting IDLE before the request clears any earlier result while the delete runs.
                viewModel.stateFlow.setValue(collarFoundSignal);
                String thingName = psGpsbPetCollar2.getThingName();
                String collarSerial = psGpsbPetCollar2.getCollarSerial();
                String moduleId = psGpsbPetCollar2.getModuleId();
                GpsbProductRepository repository = (GpsbProductRepository) viewModel.repository;
                repository.getClass();
                // All three identifiers must be non-null; a collar missing any of them throws here
                // before any request is sent.
                Intrinsics.checkNotNullParameter(thingName, "thingName");
                Intrinsics.checkNotNullParameter(collarSerial, "collarSerial");
                Intrinsics.checkNotNullParameter(moduleId, "moduleId");
                // In RxJava's two-argument subscribe, the first CollarFoundConsumer handles each
                // emitted result and the second handles any error, and both act on the same view
                // model.
                Disposable disposableSubscribe = AppUtilsKt.ioToMainObservable(repository.deleteCollar(PsMqttMessageType.GPSB_COLLAR_REQUEST_DELETE, thingName, collarSerial, moduleId, null)).subscribe(new CollarFoundConsumer(viewModel, 0), new CollarFoundConsumer(viewModel, 1));
                Intrinsics.checkNotNullExpressionValue(disposableSubscribe, "subscribe(...)");
                // Adding the subscription to the view model's disposables ties it to the view
                // model's lifetime, so clearing that container cancels an unfinished delete.
                DisposableKt.addTo(disposableSubscribe, viewModel.disposables);
                return;
        }
    }
}
