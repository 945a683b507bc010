package app.devices;

import net.rensatix.platform.data.models.gpsb.PsGpsbActivity;
import net.rensatix.platform.data.models.gpsb.PsGpsbActivityKt;

import checks.NullChecks;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stateless, so one shared instance serves every caller. Maps an API activity to its domain form.
 */
public final class GpsbActivityMapper implements Function {
    public static final GpsbActivityMapper instance;

    static {
        instance = new GpsbActivityMapper();
    }

    @Override
    public final Object apply(Object obj) {
        PsGpsbActivity psGpsbActivity = (PsGpsbActivity)obj;
        NullChecks.checkParameterNotNull(psGpsbActivity, "p0");
        return PsGpsbActivityKt.toDomain(psGpsbActivity);
    }
}
