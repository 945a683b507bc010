/*
 * Bundles an Android context with a download service into one immutable holder, refusing a null
 * service when it is built.
 */
package app.devices;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import net.rensatix.platform.api.services.PsDownloadService;

public final class DownloadConfig {
    public final Context context;
    public final PsDownloadService downloadService;

    public DownloadConfig(Context context, PsDownloadService psDownloadService) {
        // Only the service is null-checked and this call throws if it is null, while the context
        // is stored even when null.
        Intrinsics.checkNotNullParameter(psDownloadService, "downloadService");
        this.context = context;
        this.downloadService = psDownloadService;
    }
}
