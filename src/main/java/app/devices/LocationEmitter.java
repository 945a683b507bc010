/*
 * Feeds location results into an ObservableEmitter. With switchId 0 each location is emitted as
 * the next item. Any other switchId treats the input as a failure and ends the stream with an
 * error.
 */
package app.devices;

import app.config.LocationNotFoundException;
import io.reactivex.rxjava3.functions.Consumer;
import app.ui.widget.NullChecks;
import io.reactivex.rxjava3.core.ObservableEmitter;
import net.rensatix.platform.data.models.PsUserLocation;

public final class LocationEmitter implements Consumer {

    public final int switchId;
    public final ObservableEmitter emitter;

    public LocationEmitter(ObservableEmitter emitter, int i) {
        this.switchId = i;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.switchId;
        ObservableEmitter emitter = this.emitter;
        switch (i) {
            case 0:
                PsUserLocation location = (PsUserLocation) obj;
                NullChecks.checkParameter(location, "location");
                emitter.onNext(location);
                break;
            default:
                // Any location failure is reported as a LocationNotFoundException.
                NullChecks.checkParameter((Throwable) obj, "<anonymous parameter 0>");
                // Subscribers receive a newly built exception; the incoming throwable is not
                // handed to it.
                emitter.onError(new LocationNotFoundException(5));
                break;
        }
    }
}
