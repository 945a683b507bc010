/*
 * Routes RxJava emissions into PsWelraLixSelectViewModel. The index fixed at construction picks
 * the role. Index 0 watches fence lists for a newly added fence, index 1 rebuilds the picker rows,
 * and any other index treats the value as a Throwable and posts FencesLoadError. Both list roles
 * go through handleFences, which reads the view model's fences, selectedCollar, selectedFenceId
 * and selectedFence, writes selectedFence, selectedFenceId and collars, and reports through
 * collarsState. LiveData.setValue must run on the main thread, so emissions need to arrive there.
 */
package app.fences.state;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import collections.CollectionExtensions;
import app.collections.CollectionHelper;
import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.data.models.lte.PsWelraLix;
import net.rensatix.platform.viewmodels.lte.dashboard.fences.PsWelraLixSelectViewModel;

public final class FenceSelectConsumer implements Consumer {

    /**
     * Chooses the branch in both accept and handleFences. Only 0 and 1 expect a List.
     */
    public final int index;
    public final PsWelraLixSelectViewModel viewModel;

    public FenceSelectConsumer(PsWelraLixSelectViewModel viewModel, int return_type) {
        this.index = return_type;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        // Indexes 0 and 1 receive fence lists, any other index receives a loading error
        switch (this.index) {
            // Both list cases call handleFences, which switches on index again, so case 1 ends up
            // in its default branch.
            case 0:
                this.handleFences((List)o);
                return;
            case 1:
                this.handleFences((List)o);
                return;
            default:
                // A value that is not a Throwable here fails with ClassCastException before any
                // state is set.
                final Throwable error = (Throwable)o;
                Intrinsics.checkNotNullParameter(error, "it");
                viewModel.collarsState.setValue(FencesLoadError.INSTANCE);
                return;
        }
    }

    /**
     * The list elements are cast to PsWelraLix, so any other element type fails during iteration.
     */
    public void handleFences(List list) {
        String selectedCollarFenceId = null;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(list, "newList");
                // Only a list longer than the stored viewModel.fences is examined. An equal or
                // shorter list returns with no state change, and viewModel.fences itself is not
                // updated here.
                if (list.size() > viewModel.fences.size()) {
                    // Look for the first fence of the new list that the current list does not contain
                    Iterator iterator = ((Iterable)list).iterator();
                    Object candidate;
                    Object match;
                    // The inner loop leaves match as the old fence with the same id, or null if
                    // there is none. The outer loop repeats while a match exists, so candidate
                    // ends as the first new fence whose id is missing from the old list, or null.
                    // Example: old ids A, B and new ids A, B, C give C.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                        PsWelraLix newFence = (PsWelraLix)candidate;
                        Iterator oldIterator = this.viewModel.fences.iterator();
                        do {
                            if (!oldIterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = oldIterator.next();
                        } while (!Intrinsics.areEqual(((PsWelraLix)match).getFenceId(), newFence.getFenceId()));
                    } while (match != null);

                    PsWelraLix addedFence = (PsWelraLix)candidate;
                    if (addedFence != null) {
                        // The collar's fence id stays null when no collar is selected or the
                        // collar has no fence.
                        PsLteCollar selectedCollar = this.viewModel.selectedCollar;
                        if (selectedCollar != null) {
                            PsWelraLix collarFence = selectedCollar.getFence();
                            if (collarFence != null) {
                                selectedCollarFenceId = collarFence.getFenceId();
                            }
                        }
                        // Example: the added fence has id C and the selected collar's fence id is
                        // also C, so ClickedCancel is posted. Any other id leaves collarsState
                        // unchanged.
                        if (Intrinsics.areEqual(selectedCollarFenceId, addedFence.getFenceId())) {
                            this.viewModel.collarsState.setValue(ClickedCancel.INSTANCE);
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(list, "it");
                // A pending selectedFenceId is resolved once. The fence with that id becomes
                // selectedFence, and the id is cleared so later emissions reuse selectedFence. If
                // no fence in the list has that id, both fields are left as they were.
                if (viewModel.selectedFenceId != null) {
                    Iterator iterator = ((Iterable)list).iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!Intrinsics.areEqual(((PsWelraLix)found).getFenceId(), viewModel.selectedFenceId));

                    PsWelraLix fence = (PsWelraLix)found;
                    if (fence != null) {
                        FencePickerType fencePickType = FencePickerType.FENCE;
                        // This is true here, because the search above stops only on a fence whose
                        // id equals selectedFenceId.
                        boolean isSelected = Intrinsics.areEqual(fence.getFenceId(), viewModel.selectedFenceId);
                        viewModel.selectedFence = new FencePickerItem(fencePickType, fence, isSelected);
                        viewModel.selectedFenceId = null;
                    }
                }

                FencePickerItem selectedFence = viewModel.selectedFence;
                // Keep every fence except the selected one
                ArrayList remainingFences = new ArrayList<>();
                for (Object element : (Iterable)list) {
                    String fenceId = ((PsWelraLix)element).getFenceId();
                    PsWelraLix chosenFence;
                    String selectedId;
                    // selectedId is null when nothing is selected or the selected row has no
                    // fence. In that case fences are compared against null.
                    if (selectedFence != null && (chosenFence = selectedFence.fence) != null) {
                        selectedId = chosenFence.getFenceId();
                    } else {
                        selectedId = null;
                    }
                    if (!Intrinsics.areEqual(fenceId, selectedId)) {
                        remainingFences.add(element);
                    }
                }

                // Sizes the output list to the filtered count so it does not grow while being
                // filled.
                int capacity = CollectionExtensions.sizeOf(remainingFences);
                ArrayList fenceItems = new ArrayList<>(capacity);
                for (PsWelraLix fence : (ArrayList<PsWelraLix>)remainingFences) {
                    FencePickerType fenceType = FencePickerType.FENCE;
                    String fenceId = fence.getFenceId();
                    PsWelraLix chosenFence;
                    String selectedId;
                    if (selectedFence != null && (chosenFence = selectedFence.fence) != null) {
                        selectedId = chosenFence.getFenceId();
                    } else {
                        selectedId = null;
                    }
                    // Each row is marked selected by comparing its fence id with the selected
                    // fence's id.
                    boolean isSelected = Intrinsics.areEqual(fenceId, selectedId);
                    fenceItems.add(new FencePickerItem(fenceType, fence, isSelected));
                }

                FencePickerType addType = FencePickerType.ADD_FENCE;
                // One ADD_FENCE row with no fence, not selected, is joined to the fence rows.
                // Example: fences A, B, C with B selected give rows A, C and then the add row.
                ArrayList pickerItems = CollectionHelper.plus(fenceItems, new FencePickerItem(addType, null, false));
                ArrayList collars = this.viewModel.collars;
                // collars is cleared before the refill, so it mirrors this emission's rows instead
                // of piling up across emissions.
                collars.clear();
                collars.addAll(pickerItems);
                MutableLiveData collarsState = this.viewModel.collarsState;
                // The view model judges the finished rows, and its answer becomes the state's
                // enableButtonContinue flag.
                boolean enableButtonContinue = this.viewModel.isCollarFenceChanged(pickerItems);
                collarsState.setValue(new FencesLoaded(pickerItems, enableButtonContinue));
                return;
        }
    }

}
