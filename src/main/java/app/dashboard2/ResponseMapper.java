/*
 * Rx mapping function with four preset kinds for the dashboard's response streams. Kinds 0 and 3
 * return Observables, kind 1 returns one of two preset singletons, and kind 2 unwraps the pet
 * product list from its response.
 */
package app.dashboard2;

import app.error.ErrorCompanion;
import app.error.NoOpCompletable;
import io.reactivex.rxjava3.functions.Function;
import strings.StringChecks;
import app.ui.widget.RuntimeChecks;

import net.rensatix.platform.data.models.pet.PsPetProductResponse;
import net.rensatix.platform.data.models.rensatix.PsGetAccountResponse;
import net.rensatix.platform.data.models.rensatix.PsMemberResponse;

import io.reactivex.rxjava3.core.Observable;

public final class ResponseMapper implements Function<Object, Object> {
    public static final ResponseMapper MEMBERS = new ResponseMapper(0);
    public static final ResponseMapper FIRST_NAME = new ResponseMapper(1);
    public static final ResponseMapper PET_PRODUCTS = new ResponseMapper(2);
    public static final ResponseMapper ERRORS = new ResponseMapper(3);
    public final int kind;

    public ResponseMapper(int i) {
        this.kind = i;
    }

    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                PsMemberResponse psMemberResponse = (PsMemberResponse) obj;
                RuntimeChecks.checkNotNullParameter(psMemberResponse, "members");
                // Only responses with two or more members pass through. Fewer yields
                // Observable.never, which emits nothing and never completes.
                if (psMemberResponse.getData().size() >= 2) {
                    return Observable.just(psMemberResponse);
                }
                return Observable.never();
            case 1:
                PsGetAccountResponse psGetAccountResponse = (PsGetAccountResponse) obj;
                RuntimeChecks.checkNotNullParameter(psGetAccountResponse, "response");
                // ErrorCompanion.INSTANCE is returned when the request flag is exactly
                // Boolean.TRUE; a null or false flag falls through to the name check.
                if (RuntimeChecks.areEqual((Object) psGetAccountResponse.getData().getFirstNameRequestFlag(), (Object) Boolean.TRUE)) {
                    return ErrorCompanion.INSTANCE;
                }
                String firstName = psGetAccountResponse.getData().getFirstName();
                // NoOpCompletable.INSTANCE is returned only when the flag is not true and the
                // first name is null or blank. A non-blank name also yields
                // ErrorCompanion.INSTANCE.
                if (firstName == null || StringChecks.isBlank(firstName)) {
                    return NoOpCompletable.INSTANCE;
                }
                return ErrorCompanion.INSTANCE;
            case 2:
                PsPetProductResponse psPetProductResponse = (PsPetProductResponse) obj;
                RuntimeChecks.checkNotNullParameter(psPetProductResponse, "it");
                return psPetProductResponse.getPetProducts();
            default:
                // The Throwable is replaced by Observable.empty, a stream that completes at once
                // without items.
                RuntimeChecks.checkNotNullParameter((Throwable) obj, "it");
                return Observable.empty();
        }
    }
}
