/*
 * Reactive BiFunction that pairs a fence list with a collar list and hands both to
 * CollarRepository.combineFencesWithCollars together with the repository it holds. The kind value
 * picks a branch, but every branch runs the same null checks and the same call. The result is
 * therefore the same for any kind. It suits a zip or combineLatest that emits fences first and
 * collars second.
 */
package app.devices;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.functions.BiFunction;
import java.util.ArrayList;
import java.util.List;

public final class FenceCollarCombiner implements BiFunction {
    /**
     * Branch selector given by the caller; each branch below runs identical steps, so any int
     * produces the same combined result.
     */
    public final int kind;
    public final CollarRepository repository;

    public FenceCollarCombiner(CollarRepository collarRepository, int i) {
        this.kind = i;
        this.repository = collarRepository;
    }

    @Override // io.reactivex.rxjava3.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        ArrayList buildFencesWithCollars;
        int i = this.kind;
        CollarRepository collarRepository = this.repository;
        switch (i) {
            case 0:
                List list = (List) obj;
                List list2 = (List) obj2;
                switch (i) {
                    case 0:
                        Intrinsics.checkNotNullParameter(list, "fences");
                        Intrinsics.checkNotNullParameter(list2, "collars");
                        // The local is declared as ArrayList, so the repository's combined result
                        // is typed as an ArrayList and returned unchanged.
                        buildFencesWithCollars = CollarRepository.combineFencesWithCollars(collarRepository, list, list2);
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(list, "fences");
                        Intrinsics.checkNotNullParameter(list2, "collars");
                        buildFencesWithCollars = CollarRepository.combineFencesWithCollars(collarRepository, list, list2);
                        break;
                }
                return buildFencesWithCollars;
            default:
                List list3 = (List) obj;
                List list4 = (List) obj2;
                switch (i) {
                    case 0:
                        Intrinsics.checkNotNullParameter(list3, "fences");
                        Intrinsics.checkNotNullParameter(list4, "collars");
                        buildFencesWithCollars = CollarRepository.combineFencesWithCollars(collarRepository, list3, list4);
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(list3, "fences");
                        Intrinsics.checkNotNullParameter(list4, "collars");
                        buildFencesWithCollars = CollarRepository.combineFencesWithCollars(collarRepository, list3, list4);
                        break;
                }
                return buildFencesWithCollars;
        }
    }
}
