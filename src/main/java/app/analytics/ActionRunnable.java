/*
 * An RxJava Action that, when run, asks the AnalyticsUploader given at construction to delete its
 * uploaded analytics. The index picks a branch of the switch in run, but both branches make the
 * same deleteUploadedAnalytics call on the same target.
 */
package app.analytics;

import io.reactivex.rxjava3.functions.Action;
import app.mqtt.AnalyticsUploader;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Action {
    public final int index;
    public final AnalyticsUploader target;

    public ActionRunnable(AnalyticsUploader analyticsUploader, int i) {
        this.index = i;
        this.target = analyticsUploader;
    }

    @Override
    public final void run() {
        int i = this.index;
        AnalyticsUploader analyticsUploader = this.target;
        switch (i) {
            case 0:
                int i2 = AnalyticsUploader.DEFAULT_MODE;
                // Throws if the stored uploader is null, before any delete is attempted.
                Intrinsics.checkNotNullParameter(analyticsUploader, "this$0");
                analyticsUploader.deleteUploadedAnalytics();
                return;
            default:
                int i3 = AnalyticsUploader.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(analyticsUploader, "this$0");
                analyticsUploader.deleteUploadedAnalytics();
                return;
        }
    }
}
