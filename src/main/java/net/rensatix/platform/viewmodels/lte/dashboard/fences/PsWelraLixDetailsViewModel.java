/*
 * Holds the state of a fence details screen: the repository, detailsState (also readable as
 * detailsStateLive) and the fence with its collars. Nothing is loaded or changed here.
 */
package net.rensatix.platform.viewmodels.lte.dashboard.fences;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.devices.FenceSaveFactory;

import app.fences.state.FenceNameInitial;

import net.rensatix.platform.data.models.lte.PsWelraLixWithCollars;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * detailsState starts at FenceNameInitial. fenceWithCollars stays null until it is assigned
 * from outside this class.
 */
public final class PsWelraLixDetailsViewModel extends PsBaseViewModel {

    public final FenceSaveFactory repository;

    public final MutableLiveData detailsState;

    public final MutableLiveData detailsStateLive;

    public PsWelraLixWithCollars fenceWithCollars;

    public PsWelraLixDetailsViewModel(final FenceSaveFactory repo) {
        super();

        Intrinsics.checkNotNullParameter(repo, "repo");

        this.repository = repo;

        // Seeding the LiveData means an observer receives FenceNameInitial as soon as it
        // subscribes, before any other value is set.
        this.detailsState = new MutableLiveData(FenceNameInitial.INSTANCE);
        this.detailsStateLive = this.detailsState;
    }
}
