/*
 * Builds an image capture pipeline on the main thread and tears part of it down in release(). The
 * constructor reads the executor and the formats from the config and creates a CaptureInput with
 * an image edge and a request edge. It then picks a surface source: a MetadataImageReader, or a
 * platform ImageReader wrapped in an ImageReaderAdapter. Each Edge is given a consumer. The
 * ConfigHolder slots are the shared state: third holds the CaptureInput, fourth the
 * ImageReaderHolder and fifth the OutputConfig. release() reads these slots back, so it depends on
 * the constructor having filled them.
 */
package camera.pipeline;

import app.util.PetUtils;

import H.Edge;

import I0.SegmentPath;

import app.config.PickerListener;

import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.A_2;
import androidx.camera.core.impl.G_2;
import androidx.camera.core.impl.L_2;
import androidx.camera.core.impl.S_2;
import androidx.camera.core.impl.Z_2;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.z_2;

import com.bumptech.glide.manager.t_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.crypto.tink.internal.w_2;

import java.util.Objects;

import java.util.concurrent.Executor;

import app.dispatch3.DispatchRunnable;

import y.ImageReaderHolder;
import y.ImmediateSurface;
import y.MetadataImageReader;

/**
 * Sets up the image capture pipeline: the capture surface, the image reader
 * and the edges that connect its processing stages.
 */
public final class ImageCaptureNode {
    public final ConfigHolder holder;
    public final CaptureInput node;
    public final ExecutorConfig executorConfig;
    public final m1_2 pipeline;
    public final L_2 config;

    /**
     * Constructs an {@code ImageCaptureNode} with the given configuration.
     *
     * @param config      the image capture configuration
     * @param size        resolution for the captured images
     * @param isVirtual   whether the reader is created from a platform {@link ImageReader}
     */
    public ImageCaptureNode(L_2 config,
                            Size size,
                            boolean isVirtual) {
        // Construction is tied to the main thread, and the same holds for release(), which checks
        // it again.
        Threads.checkMainThread();

        this.config = config;
        final A_2 optionProvider = config.a();
        // If the config has no option provider, construction stops with an IllegalStateException
        // whose message includes a description of the config.
        if (optionProvider == null) {
            throw new IllegalStateException("Implementation is missing option unpacker for "
                    + PetUtils.describe(config, config.toString()));
        }
        final z_2 optionsBuilder = new z_2();
        optionProvider.a(config, optionsBuilder);
        optionsBuilder.d();

        holder = new ConfigHolder(0);
        pipeline = new m1_2(4, 0);

        // When the config sets no IO_EXECUTOR option, the CameraX I/O executor is used instead;
        // ExecutorConfig receives whichever executor results.
        final Executor executor = (Executor) ((Z_2) config.w()).W(
                D.IoConfig.IO_EXECUTOR,
                CameraXExecutors.ioExecutor());

        Objects.requireNonNull(executor);

        executorConfig = new ExecutorConfig(executor);

        int inputFormat = config.y();
        Integer outputFormatOption = (Integer) ((Z_2) config.w()).W(L_2.e0, null);
        int maxBufferSize;
        // The option L_2.e0 is used when it is set, and 256 otherwise. The same value goes into
        // the outputFormat slot of both OutputConfig and InputConfig below, so an unset option
        // gives 256 there.
        if (outputFormatOption != null) {
            maxBufferSize = outputFormatOption;
        } else {
            maxBufferSize = 256;
        }
        PetUtils.check(((Z_2) config.w()).W(L_2.f0, null));

        Edge imageEdge = new Edge();
        Edge requestEdge = new Edge();

        node = new CaptureInput(
                size,
                inputFormat,
                maxBufferSize,
                isVirtual,
                imageEdge,
                requestEdge
        );

        // The holder's third and fourth slots must still be empty at this point, because the next
        // lines fill them with the node and the reader holder.
        w_2.h(
                "CaptureNode does not support recreation yet.",
                holder.third == null && holder.fourth == null
        );

        holder.third = node;

        final k0.Consumer appEdge0;
        final S_2 surfaceProcessor;

        // Both paths use a depth of 4. For the platform ImageReader, that last argument is its
        // maximum image count.
        if (!isVirtual) {
            surfaceProcessor = new MetadataImageReader(
                    size.getWidth(),
                    size.getHeight(),
                    inputFormat,
                    4
            );
            // Depending on the path, the image edge gets either ConsumerDispatch kind 0 or
            // SurfaceConsumer kind 0. Both are bound to the same holder.
            appEdge0 = new ConsumerDispatch(0, holder);
        } else {
            ImageReader imageReader = ImageReader.newInstance(
                    size.getWidth(), size.getHeight(), inputFormat, 4);
            final t_2 onDiskImageReader = new t_2(imageReader);

            app.work.ImageReaderAdapter readerAdapter = new app.work.ImageReaderAdapter();
            surfaceProcessor = readerAdapter;
            readerAdapter.reader = onDiskImageReader;
            appEdge0 = new SurfaceConsumer(0, holder, surfaceProcessor);
        }

        Surface surface0 = surfaceProcessor.a();
        Objects.requireNonNull(surface0);
        // The node's surface may be set only once, and only here, with the surface that the chosen
        // source supplied.
        w_2.h("The surface is already set.", node.surface == null);
        node.surface = new ImmediateSurface(surface0, size, inputFormat);
        holder.fourth = new ImageReaderHolder(surfaceProcessor);

        // The PickerListener of kind 2 over the holder is run on the main-thread executor.
        surfaceProcessor.j(new PickerListener(2, holder), CameraXExecutors.mainThreadExecutor());

        imageEdge.listener = appEdge0;
        // The request edge's consumer (kind 1) checks for the main thread and then reads
        // holder.second.
        requestEdge.listener = new ConsumerDispatch(1, holder);

        final Edge inputEdge = new Edge();
        final Edge outputEdge = new Edge();

        holder.fifth = new OutputConfig(
                inputEdge,
                outputEdge,
                inputFormat,
                maxBufferSize
        );

        // The stage's input and output edges feed the pipeline through ConsumerAction of kind 0
        // and kind 1 respectively.
        inputEdge.listener = new ConsumerAction(pipeline, 0);
        outputEdge.listener = new ConsumerAction(pipeline, 1);

        final Edge outputEdge2 = new Edge();

        this.pipeline.Z = new InputConfig(
                outputEdge2,
                inputFormat,
                maxBufferSize
        );

        outputEdge2.listener = new ConsumerDispatch(2, executorConfig);

        SegmentPath segmentPath = executorConfig.cameraInfo;
        final d5.QuirkSettings passResource = new d5.QuirkSettings(segmentPath);
    }

    /**
     * Releases the capture surface and closes the image reader once the surface is terminated.
     */
    public final void release() {
        Threads.checkMainThread();

        ConfigHolder ImageReader1 = this.holder;
        {
            Threads.checkMainThread();
            // Each slot is checked with requireNonNull, so a slot that is empty here makes
            // release() throw a NullPointerException.
            final CaptureInput node1 = (CaptureInput) ImageReader1.third;
            Objects.requireNonNull(node1);
            {
                final ImageReaderHolder imageReader = (ImageReaderHolder) ImageReader1.fourth;
                Objects.requireNonNull(imageReader);
                {
                    final G_2 captureNodeEdge = node1.surface;
                    Objects.requireNonNull(captureNodeEdge);
                    {
                        captureNodeEdge.a();

                        G_2 surface = node1.surface;
                        Objects.requireNonNull(surface);
                        // The DispatchRunnable of kind 2 over the reader holder is attached as a
                        // listener to the future chain built from the surface's e field. It runs
                        // on the main-thread executor.
                        C.FutureChain.from(surface.e)
                                .addListener(new DispatchRunnable(imageReader, 2), CameraXExecutors.mainThreadExecutor());
                    }
                }
            }
        }
    }
}
