/*
 * RxJava Function for the home view model whose kind picks the mapping. Kind 0 fetches a collar's
 * distance and flat-maps it with LoadStepMapper 1. Kind 1 passes a user location on only when it
 * differs from the model's lastUserLocation. Any other kind maps a Cognito session to the model's
 * home data stream.
 */
package app.lte.fence;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;

import checks.Checks;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Observable;
import net.rensatix.platform.data.models.PsUserLocation;
import net.rensatix.platform.data.models.lte.PsLteCollar;
import net.rensatix.platform.viewmodels.lte.dashboard.PsLteHomeViewModel;

public final class HomeSessionMapper implements Function {
    public final int kind;
    public final PsLteHomeViewModel model;

    public HomeSessionMapper(final PsLteHomeViewModel model, final int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object apply(final Object lambdaArg) {
        Object homeData = null;

       switch (kind){
            case 0:
                PsLteCollar collar = (PsLteCollar) lambdaArg;

                Checks.checkNotNullParameter(collar, "collar");

                // The collar goes to LoadStepMapper so that each distance result stays tied to the
                // collar it was fetched for.
                homeData = PsLteHomeViewModel.fetchCollarDistance(model, collar)
                        .flatMap(new LoadStepMapper(1, collar));
                break;
            case 1:
                PsUserLocation it = (PsUserLocation) lambdaArg;

                Checks.checkNotNullParameter(it, "it");

                // An unchanged location yields an empty Observable, so the same position is not
                // processed twice.
                if (!Checks.areEqual(model.lastUserLocation, it)) {
                    homeData = Observable.just(it);
                } else {
                    homeData = Observable.empty();
                }
                break;
            default:
                CognitoUserSession it2 = (CognitoUserSession) lambdaArg;
                Checks.checkNotNullParameter(it2, "it");
                it2.getUsername();
                PsLteHomeViewModel ll = model;

                // distinctUntilChanged drops consecutive equal home data values, so repeated
                // identical emissions do not reach subscribers.
                homeData = ll.observeHomeData().distinctUntilChanged();
                
                break;
        };

        return homeData;
    }
}
