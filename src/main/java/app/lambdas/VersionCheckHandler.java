/*
 * Handles the version-list response of the version view model. Id 0 looks for the app's
 * versionName in the list and publishes that entry's validity to versionData. Any other id takes a
 * Throwable and logs its localized message.
 */
package app.lambdas;

import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;
import java.util.Iterator;

import net.rensatix.platform.data.models.rensatix.PsModelVersion;
import net.rensatix.platform.data.models.rensatix.PsModelVersionResponse;
import net.rensatix.platform.viewmodels.PsVersionViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class VersionCheckHandler implements Consumer {
    public final int caseId;
    public final PsVersionViewModel model;

    public VersionCheckHandler(PsVersionViewModel psVersionViewModel, int i) {
        this.caseId = i;
        this.model = psVersionViewModel;
    }

    @Override
    public final void accept(Object p0) {
        int i = this.caseId;
        PsVersionViewModel psVersionViewModel = this.model;
        switch (i) {
            case 0:
                PsModelVersionResponse it = (PsModelVersionResponse) p0;
                Intrinsics.checkNotNullParameter(it, "p0");
                psVersionViewModel.getClass();
                // Stops at the first entry whose version equals versionName. If nothing matches,
                // versionData is left as it was; for example, versionName "2.1" absent from the
                // list posts no value.
                Iterator<PsModelVersion> it2 = it.getVersionList().iterator();
                while (true) {
                    if (it2.hasNext()) {
                        PsModelVersion next = it2.next();
                        if (Intrinsics.areEqual(psVersionViewModel.versionName, next.getVersion())) {
                            if (!next.isValid()) {
                                psVersionViewModel.versionData.setValue(Boolean.FALSE);
                                break;
                            } else {
                                psVersionViewModel.versionData.setValue(Boolean.TRUE);
                                break;
                            }
                        }
                    } else {
                        break;
                    }
                }
                break;
            default:
                Throwable it3 = (Throwable) p0;
                Intrinsics.checkNotNullParameter(it3, "p0");
                psVersionViewModel.getClass();
                // Only the message is logged, not the stack trace.
                Forest.broadcaster.error(it3.getLocalizedMessage());
                break;
        }
    }
}
