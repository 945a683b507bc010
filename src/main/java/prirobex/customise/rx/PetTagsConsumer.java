/*
 * Reacts to a pet's tag list. When the pet has tags, each one is deleted and a completion action
 * runs afterwards; when it has none, the pet is applied straight away. Each deletion chain gets
 * the thing name from CustomiseProductSource index 1, reaches the connection through
 * CustomiseMapper index 0 and sends the delete through CommandStep. All the deletions are merged
 * into one Completable, and its subscription is tracked in both of the view model's disposable
 * containers.
 */
package prirobex.customise.rx;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.kotlin.DisposableKt;

import app.util3.AppUtilsKt;



import app.error.SwitchRunnable;

import app.ble.CommandStep;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.rensatix.mqtt.PsMqttPetTagAllResponse;
import net.rensatix.platform.viewmodels.prirobex.customization.PsCSDCustomiseProductViewModel;

public final class PetTagsConsumer implements Consumer {
    public final PsCSDCustomiseProductViewModel model;
    public final PsModelPet pet;

    public PetTagsConsumer(PsCSDCustomiseProductViewModel psCSDCustomiseProductViewModel, PsModelPet psModelPet) {
        this.model = psCSDCustomiseProductViewModel;
        this.pet = psModelPet;
    }

    @Override
    public final void accept(Object obj) {
        PsMqttPetTagAllResponse.Data data = (PsMqttPetTagAllResponse.Data) obj;
        Intrinsics.checkNotNullParameter(data, "it");
        // An empty tag list skips deletion entirely and goes to applyPet.
        boolean z = !data.getTags().isEmpty();
        PsModelPet psModelPet = this.pet;
        PsCSDCustomiseProductViewModel psCSDCustomiseProductViewModel = this.model;
        if (z) {
            List<PsMqttPetTagAllResponse.Data.Tag> tags = data.getTags();
            CompositeDisposable petDisposables = psCSDCustomiseProductViewModel.petDisposables;
            // clear disposes any earlier deletion subscription held in petDisposables, so a
            // repeated tag list cancels the previous batch instead of running beside it.
            petDisposables.clear();
            // Starts from an already completed Completable so the loop can merge into it. With two
            // tags the result is complete().mergeWith(d1).mergeWith(d2), which completes after
            // both deletions and fails on the first error.
            Completable completable = Completable.complete();
            // Delete every tag currently paired to the pet, one request per tag
            for (PsMqttPetTagAllResponse.Data.Tag tag : tags) {
                String tagId = tag.getTagId();
                // The tag id is captured per iteration, so each chain deletes its own tag.
                Observable observable = Observable.create(new CustomiseProductSource(psCSDCustomiseProductViewModel, 1))
                        .flatMap(new CustomiseMapper(psCSDCustomiseProductViewModel, 0))
                        .flatMap(new CommandStep(psCSDCustomiseProductViewModel, psModelPet, tagId, 11));
                Intrinsics.checkNotNullExpressionValue(observable, "flatMap(...)");
                // Each chain is narrowed with AppUtilsKt.firstOrError, and DeleteTagResponseMapper
                // then turns the response into completion.
                Completable deleteCompletable = AppUtilsKt.firstOrError(observable).flatMapCompletable(DeleteTagResponseMapper.INSTANCE);
                Intrinsics.checkNotNullExpressionValue(deleteCompletable, "flatMapCompletable(...)");
                // mergeWith subscribes to the deletions concurrently, not one after another.
                completable = completable.mergeWith(deleteCompletable);
            }
            Completable mainCompletable = AppUtilsKt.ioToMainCompletable(completable);
            SwitchRunnable onComplete = new SwitchRunnable(3, psCSDCustomiseProductViewModel, psModelPet);
            // On success, SwitchRunnable index 3 runs with the view model and the pet. A failure
            // goes to CustomiseConsumer index 4, which publishes Left(error) on
            // mutableNameSettings.
            Disposable subscribe = mainCompletable.subscribe(onComplete, new CustomiseConsumer(psCSDCustomiseProductViewModel, 4));
            // Because the subscription is in both containers, either clearing petDisposables or
            // disposing the view model's disposables cancels the batch.
            DisposableKt.addTo(subscribe, petDisposables);
            DisposableKt.addTo(subscribe, psCSDCustomiseProductViewModel.disposables);
        } else {
            // There are no tags to remove, so the pet is applied directly.
            psCSDCustomiseProductViewModel.applyPet(psModelPet);
        }
    }
}
