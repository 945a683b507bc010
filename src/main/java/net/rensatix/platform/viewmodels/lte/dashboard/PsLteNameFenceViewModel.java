package net.rensatix.platform.viewmodels.lte.dashboard;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.data.dao.WelraLixDao2;

import app.devices.FenceSaveFactory;
import app.devices.CollarRepository;
import app.devices.LteDraftFenceHolder;

import app.lte.fence.FenceNameObserver;
import app.lte.fence.Invalid;
import app.lte.fence.SaveFailed;
import app.lte.fence.SaveInitial;
import app.lte.fence.SaveStatus;
import io.reactivex.rxjava3.core.Completable;
import model.errors.MaxLengthExceededError;
import model.errors.MinLengthRequiredError;

import app.ble.TopicResolver;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Iterator;

import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

import app.util3.PlatformUtils;

/**
 * Validates the name for a new LTE fence against length limits and against the names of stored
 * fences.
 */
public final class PsLteNameFenceViewModel extends PsBaseViewModel {

    public final FenceSaveFactory repository;

    public final LteDraftFenceHolder draftFenceRepository;

    public final MutableLiveData nameValidationState;

    public final MutableLiveData<Invalid> nameValidationStateLive;

    public final MutableLiveData resultState;

    public final MutableLiveData resultStateLive;

    public boolean isNameTaken;

    public PsLteNameFenceViewModel(final FenceSaveFactory repo, final LteDraftFenceHolder repoLteDraftFence) {
        super();

        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(repoLteDraftFence, "repoLteDraftFence");

        this.repository = repo;
        this.draftFenceRepository = repoLteDraftFence;

        this.nameValidationState = new MutableLiveData();
        this.nameValidationStateLive = this.nameValidationState;

        this.resultState = new MutableLiveData();
        this.resultStateLive = this.resultState;
    }

    /**
     * A null name is treated as empty and fails the minimum. Example: "A" counts 1 visible
     * character and gives MinLengthRequiredError. A name of 51 gives MaxLengthExceededError.
     * Counts from 2 to 50 go on to the stored-name check.
     */
    public final Single validateName(String friendlyName) {

        if (friendlyName == null) {
            friendlyName = "";
        }

        final int charCount = PlatformUtils.countVisibleChars(friendlyName);

        Single error;
        if (charCount < 2) {
            error = Single.error(MinLengthRequiredError.INSTANCE);
        } else if (PlatformUtils.countVisibleChars(friendlyName) > 50) {
            error = Single.error(MaxLengthExceededError.INSTANCE);
        } else {
            final CollarRepository repo = (CollarRepository) this.repository;

            repo.getClass();

            // Reads the stored fences immediately when validateName is called, not when the
            // returned Single is subscribed.
            final ArrayList fetchFences = ((WelraLixDao2) repo.fenceDao).getAllFences();

            boolean isNameTaken = false;

            // The loop stops at the first stored fence that sets isNameTaken.
            if (!fetchFences.isEmpty()) {
                final Iterator iterator = fetchFences.iterator();
                while (iterator.hasNext()) {
                    if (Intrinsics.areEqual(((PsWelraLix) iterator.next()).getFriendlyName(), friendlyName)) {
                        isNameTaken = true;
                        break;
                    }
                }
            }

            error = Single.just(isNameTaken);
            Intrinsics.checkNotNullExpressionValue(error, "just(...)");

            error = error.flatMap(new TopicResolver(friendlyName, 9));
        }

        Intrinsics.checkNotNullExpressionValue(error, "let(...)");
        return error;
    }

    // Names ActLteNamingFence and the rename screen (lte.fence.naming) call.

    /** The rename's progress, as FenceNamingObserver kind 0 shows it; starts at SaveInitial. */
    public final MutableLiveData<SaveStatus> saveStatus = new MutableLiveData<>(SaveInitial.instance);

    /** A name that passed validateName: FenceNameObserver kind 0 sets isNameTaken and publishes Valid. */
    public final void onNameValidated(Object name, boolean preventErrorRemoval) {
        new FenceNameObserver(this, preventErrorRemoval, 0).accept(name);
    }

    /** A failed check goes back to the screen with its flag through nameValidationStateLive. */
    public final void onNameError(Throwable error, boolean preventErrorRemoval) {
        this.nameValidationState.setValue(new Invalid(error, preventErrorRemoval));
    }

    /** The rename screen's check: the same length and stored-name rules as validateName. */
    @SuppressWarnings("unchecked")
    public final Single<String> validateFenceName(String friendlyName) {
        return (Single<String>) validateName(friendlyName);
    }

    /** Renames the fence on the server; the stored fence is replaced once the server accepts it. */
    public final Completable updateFenceName(PsWelraLix fence, String friendlyName) {
        return ((CollarRepository) this.repository).renameFence(fence.getFenceId(), friendlyName);
    }

    /**
     * Saves the fence the editor built (now named) on the server, through the editor's save path (the safe
     * start, then FenceActions creates it); success clears the draft (TaskRunnable 10), a failure is
     * reported (CallbackHandler 14), both through saveStatus.
     */
    public final void saveFence(PsWelraLix fence) {
        CollarRepository repo = (CollarRepository) this.repository;
        Completable save = repo.fetchSafeStartData(fence).flatMapCompletable(new app.devices.FenceActions(repo, fence, 4));
        disposables.add(app.util3.AppUtilsKt.ioToMainCompletable(save)
                .subscribe(new app.ble.connection.TaskRunnable(10, this), new ble.lte.commands.CallbackHandler(14, this)));
    }

    public final void onSaveError(Throwable error) {
        this.saveStatus.setValue(new SaveFailed(error));
    }
}
