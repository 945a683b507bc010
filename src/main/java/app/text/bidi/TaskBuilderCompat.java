/*
 * Static wrappers that each make one platform builder call: buildParams calls build() and discards
 * its result, and the JobInfo helpers mark a job important while foreground or set its required
 * network.
 */
package app.text.bidi;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;

public abstract class TaskBuilderCompat {
    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }
}
