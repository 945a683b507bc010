package net.rensatix.platform.viewmodels.lte.dashboard.fences;

import N3.q_2;

import androidx.lifecycle.MutableLiveData;

import app.devices.FenceSaveFactory;

import app.fences.state.FencePickerItem;

import java.util.ArrayList;
import java.util.Iterator;

import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

/**
 * Chooses a fence for a collar. isCollarFenceChanged compares the selected fence's id with
 * initialFenceId.
 */
public final class PsWelraLixSelectViewModel extends PsBaseViewModel {

    public final FenceSaveFactory repository;

    public final MutableLiveData collarsState;

    public final MutableLiveData collarsStateLive;

    public final MutableLiveData fencesState;

    public final MutableLiveData fencesStateLive;

    public final ArrayList collars;

    public final ArrayList fences;

    public PsLteCollar selectedCollar;

    public FencePickerItem selectedFence;

    public String initialFenceId;

    public String selectedFenceId;

    public PsWelraLixSelectViewModel(final FenceSaveFactory repo) {
        super();

        q_2.l(repo, "repo");

        this.repository = repo;

        this.collarsState = new MutableLiveData();
        this.collarsStateLive = this.collarsState;

        this.fencesState = new MutableLiveData();
        this.fencesStateLive = this.fencesState;

        this.collars = new ArrayList();
        this.fences = new ArrayList();
    }

    /**
     * Only items with a non-null fence are checked. At the first item that passes the q_2.c check
     * against the selected fence id, the answer is decided by comparing that id with
     * initialFenceId. An empty list, or no passing item, gives false.
     */
    public final boolean isCollarFenceChanged(final ArrayList collarsWithFences) {

        if (!collarsWithFences.isEmpty()) {
            final Iterator iterator = collarsWithFences.iterator();

            while (iterator.hasNext()) {
                final FencePickerItem next = (FencePickerItem) iterator.next();

                if (next.fence != null) {
                    final FencePickerItem selectedFence = this.selectedFence;

                    PsWelraLix fence;
                    String fenceId;

                    if (selectedFence != null && (fence = selectedFence.fence) != null) {
                        fenceId = fence.getFenceId();
                    } else {
                        fenceId = null;
                    }

                    if (q_2.c(fenceId, next.fence.getFenceId()) != false) {
                        // fenceId is read again from selectedFence before it is compared with
                        // initialFenceId.
                        fenceId = null;
                        final FencePickerItem selectedFence2 = this.selectedFence;

                        if (selectedFence2 != null) {
                            final PsWelraLix fence2 = selectedFence2.fence;
                            if (fence2 != null) {
                                fenceId = fence2.getFenceId();
                            }
                        }

                        if (!q_2.c(fenceId, this.initialFenceId)) {
                            return true;
                        }
                        // Only the first passing item counts. Later items are never checked.
                        break;
                    }
                }
            }
        }
        return false;
    }
}
