package camera.pipeline;

import app.util.PetUtils;

import app.data.dao.SdtProductLocalDataDao;
import app.data.dao.SdtProductLocalDataUpdateQuery;

import F4.ExceptionData;
import F4.ExceptionRecord;
import F4.FrameRecord;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.common.api.internal.RemoteCall;

import android.accounts.Account;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.impl.G_2;
import androidx.camera.core.impl.utils.Threads;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.y0_2;

import com.google.crypto.tink.internal.w_2;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.rensatix.platform.data.database.PsDatabase;

import app.work.InsertionAdapter;

import app.dispatch3.CallbackDispatcher;

import y.DynamicRange;
import y.ImageReaderHolder;

/**
 * Library code moved word for word out of ConfigHolder: the Play services remote call (accept), the
 * fragment view-transition cancel listener (its constructor and onCancel), the Crashlytics and
 * sign-in record builders and CameraX's surface-output builder and image-reader bookkeeping (the
 * int-kind constructor). No file of the app builds these; the libraries run their own copies. Not
 * compiled: the minified types they name exist nowhere here.
 */
final class ConfigHolderCopies implements
        androidx.core.os.CancellationSignal.OnCancelListener,
        RemoteCall {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    public ConfigHolderCopies(int kind) {
        this.kind = kind;
        // Kinds 1, 3, 4 and 11 to 14 leave every slot null. Kind 5 presets third, and every other
        // kind, including 0, starts with an empty HashSet in first.
        if (kind != 1) {
            if (kind != 3) {
                if (kind != 4) {
                    if (kind != 5) {
                        switch (kind) {
                            case 11:
                                break;
                            case 12:
                                break;
                            case 13:
                                break;
                            case 14:
                                break;
                            default:
                                first = new HashSet();
                                second = null;
                                break;

                        }
                        return;
                    }
                    // buildAccountRequest reads the default sign-in options from third.
                    third = r3.SignInOptions.DEFAULT;
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * Constructor for view transition state used by fragment operations.
     */
    public ConfigHolderCopies(final View view, final ViewGroup container, final androidx.fragment.app.k_2 operation,
            final androidx.fragment.app.n_2 listener, final y0_2 fragmentStateManager) {
        kind = 2;
        third = listener;
        first = view;
        second = container;
        fourth = operation;
        fifth = fragmentStateManager;
    }

    /**
     * Sends the request with its callback stub to the bound service.
     */
    @Override
    public final void accept(final Object obj, final Object obj2) throws RemoteException {
        // The slots must hold a callback in first, an AtomicReference in second and request
        // parameters in fifth; a wrong type throws ClassCastException.
        final O2.RemoteClient repository = (O2.RemoteClient) obj;
        u3.TaskCompletionSource taskCompletionSource = (u3.TaskCompletionSource) obj2;
        S2.ResultCallback remoteCallback = (S2.ResultCallback) first;
        AtomicReference remoteExceptionHolder = (AtomicReference) second;
        PetUtils.check(fourth);
        S2.CallbackStub callbackStub = new S2.CallbackStub(remoteCallback, remoteExceptionHolder, taskCompletionSource);
        Z2.BaseProxy settings = (S2.ServiceProxy) repository.getService();
        S2.RequestParams repositoryInfo = (S2.RequestParams) fifth;
        PetUtils.check(third);
        // Values are written in a fixed order: interface token, callback binder, typed request,
        // then a null binder. The receiving side reads them back in that same order, and the
        // request is sent with transaction code 2.
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(settings.descriptor);
        Z2.ParcelUtils.writeStrongBinder(obtain, callbackStub);
        Z2.ParcelUtils.writeTypedObject(obtain, repositoryInfo);
        Z2.ParcelUtils.writeStrongBinder(obtain, null);
        settings.transact(obtain, 2);
    }

    /**
     * Cancels a running view animation and ends the container's view transition.
     */
    @Override
    public final void onCancel() {
        ((View) first).clearAnimation();
        ((ViewGroup) second).endViewTransition((View) first);
        ((androidx.fragment.app.k_2) fourth).a();
        // Level 2 is Log.VERBOSE, so the message is only built when verbose logging is enabled for
        // the tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animation from operation " + (y0_2) fifth + " has been cancelled.");
        }
    }

    /**
     * Builds an {@link ExceptionRecord} from the held fields.
     *
     * @throws IllegalStateException if type, frames or overflow count is missing.
     */
    public final ExceptionRecord buildFrame() {
        // Missing names are appended with a leading space. For example, null type and
        // overflowCount give "Missing required properties: type overflowCount". second and fifth
        // are optional and may be null.
        String missing = "";
        if (first == null) {
            missing = " type";
        }
        if (fourth == null) {
            missing += " frames";
        }
        if (third == null) {
            missing += " overflowCount";
        }
        if (missing.isEmpty()) {
            return new ExceptionRecord((String) first, (String) second, (List) fourth, (ExceptionData) fifth, (Integer) third);
        } else {
            throw new IllegalStateException(""
                    + "Missing required properties:" + missing);
        }
    }

    /**
     * Builds an {@code O2.AccountSettings} instance from the held fields.
     */
    public final O2.AccountSettings buildAccountRequest() {
        // There is no null check here. A slot of the wrong type throws ClassCastException, and
        // third holds the sign-in options that kind 5 presets.
        return new O2.AccountSettings(
                (Account) this.first,
                (P.ArraySet) this.second,
                (String) this.fourth,
                (String) this.fifth,
                (r3.SignInOptions) this.third
        );
    }

    /**
     * Builds a {@link FrameRecord} instance from the held fields.
     *
     * @throws IllegalStateException if any required field is missing.
     */
    public final FrameRecord buildSymbol() {
        // The casts run before the null checks, so a slot of the wrong type fails with
        // ClassCastException rather than this message. fourth is the only slot that may be null.
        String missing = "";
        if ((Long) this.first == null) {
            missing = " pc";
        }
        if ((String) this.second == null) {
            missing += " symbol";
        }
        if ((Long) this.fifth == null) {
            missing += " offset";
        }
        if ((Integer) this.third == null) {
            missing += " importance";
        }
        if (missing.isEmpty()) {
            return new FrameRecord(
                    (Long) this.first,
                    (String) this.second,
                    (String) this.fourth,
                    (Long) this.fifth,
                    (Integer) this.third
            );
        } else {
            throw new IllegalStateException(""
                    + "Missing required properties:" + missing);
        }
    }

    /**
     * Builds an {@code androidx.camera.core.impl.e_2} instance.
     *
     * @return a new {@code androidx.camera.core.impl.e_2}
     * @throws IllegalStateException if any required field is missing
     */
    public final androidx.camera.core.impl.e_2 buildSurfaceOutput() {
        // fourth is the only optional slot. first holds the surface, second the shared surfaces,
        // fifth the group id and third the dynamic range.
        String missing = "";
        if (this.first == null) {
            missing = " surface";
        }
        if (this.second == null) {
            missing += " sharedSurfaces";
        }
        if (this.fifth == null) {
            missing += " surfaceGroupId";
        }
        if (this.third == null) {
            missing += " dynamicRange";
        }
        if (missing.isEmpty()) {
            return new androidx.camera.core.impl.e_2(
                    (G_2) this.first,
                    (List) this.second,
                    (String) this.fourth,
                    (Integer) this.fifth,
                    (DynamicRange) this.third
            );
        } else {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }

    /**
     * Returns the number of images that can still be acquired from the bound {@link ImageReaderHolder}.
     */
    public final int getAvailableImages() {
        Threads.checkMainThread();
        // fourth must already hold an ImageReaderHolder, which ImageCaptureNode sets after
        // creating the surface.
        w_2.h("The ImageReader is not initialized.",
                this.fourth != null);
        ImageReaderHolder imageReaderProxy2 = (ImageReaderHolder) this.fourth;
        synchronized (imageReaderProxy2.lock) {
            // Both operands are read under the same lock, so the difference comes from one
            // consistent state.
            return imageReaderProxy2.reader.h() - imageReaderProxy2.openImageCount;
        }
    }

    /**
     * Checks that another image may be acquired before closing one.
     */
    public final void checkAcquireLimit() {
        Threads.checkMainThread();
        // At least one image must be available before second is checked and cleared.
        w_2.h("Too many acquire images. Close image to be able to process next.",
                this.getAvailableImages() > 0);
        PetUtils.check(this.second);
        second = null;
        throw null;
    }
}
