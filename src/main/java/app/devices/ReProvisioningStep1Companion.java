/*
 * Supplies the PsDatabase on demand as a single Function0 object.
 */
package app.devices;

import app.di.AppServicesKt;
import kotlin.jvm.functions.Function0;
import net.rensatix.platform.data.database.PsDatabase;

/**
 * Opens the app-wide database for the repositories' lazy database fields.
 */
public final class ReProvisioningStep1Companion implements Function0<PsDatabase> {
    public static final ReProvisioningStep1Companion INSTANCE = new ReProvisioningStep1Companion();
    /**
     * Same object as INSTANCE under a second name.
     */
    public static final ReProvisioningStep1Companion DATABASE_PROVIDER = INSTANCE;

    private ReProvisioningStep1Companion() {
    }

    @Override
    public PsDatabase invoke() {
        // No instance is kept here; each invoke asks PsDatabase.getDatabase with the app context.
        return PsDatabase.getDatabase(AppServicesKt.getAppContext());
    }
}
