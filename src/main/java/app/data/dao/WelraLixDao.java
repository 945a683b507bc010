/*
 * Declares the store for PsWelraLix fences: a blocking read of all fences, an Observable of the
 * fence list, and Completables that insert a list or delete every fence.
 */
package app.data.dao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.data.models.lte.PsWelraLix;

public interface WelraLixDao {
    /**
     * Every implementation shares the single WelraLixDaoCompanion instance.
     */
    WelraLixDaoCompanion Companion = WelraLixDaoCompanion.INSTANCE;

    ArrayList<PsWelraLix> getAllFences();

    Observable<List<PsWelraLix>> observeAllFences();

    Completable insertFences(List<PsWelraLix> fences);

    Completable deleteAllFences();
}
