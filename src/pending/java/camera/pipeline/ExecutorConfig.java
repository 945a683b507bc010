package camera.pipeline;

import java.util.concurrent.Executor;

import I0.SegmentPath;

/**
 * {@code ExecutorConfig} holds the shared {@link SegmentPath} settings and whether
 * the deferred setting is present in them.
 */
public final class ExecutorConfig {
    public final SegmentPath cameraInfo;
    public final boolean isDeferred;

    public ExecutorConfig(final Executor executor) {
        // The settings always come from QuirkRegistry.ALL and are shared by every instance.
        this.cameraInfo = E.QuirkRegistry.ALL;
        final Object brokenSdkQuirk = this.cameraInfo.get(
                E.BrokenSdkQuirk.class);
        if (brokenSdkQuirk != null) {
            new B.WrappedExecutor(executor);
        }

        // This is true only when DeferredQuirk is present in those settings.
        isDeferred = cameraInfo.contains(
                E.DeferredQuirk.class);
    }
}
