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
 * {@code ConfigHolder} is a multi-purpose holder whose five untyped slots are used
 * differently depending on {@link #kind}: builders for report and surface data,
 * a remote call, a view transition cancel listener, permission requests and image
 * reader bookkeeping.
 */
public final class ConfigHolder implements
        androidx.core.os.CancellationSignal.OnCancelListener,
        RemoteCall,
        SdtProductLocalDataDao {
    /**
     * The kind is fixed at construction and decides what the five untyped slots hold. Kind 15
     * holds database helpers, 2 view transition state, 16 a permission array, 17 a single
     * permission, and 0 image reader bookkeeping.
     */
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    /**
     * Constructor backed by the database, with its insertion adapter and update queries.
     */
    public ConfigHolder(final PsDatabase database) {
        kind = 15;
        // first holds the database and second the insertion adapter. third, fourth and fifth get
        // update query variants 2, 0 and 1; the order of assignment does not matter.
        first = database;
        second = new InsertionAdapter(this, database, 26);
        fourth = new SdtProductLocalDataUpdateQuery(database, 0);
        fifth = new SdtProductLocalDataUpdateQuery(database, 1);
        third = new SdtProductLocalDataUpdateQuery(database, 2);
    }

    /**
     * The int argument is ignored, and every slot starts as null.
     */
    public ConfigHolder(int kind, int i) {
        this.kind = kind;
    }

    public ConfigHolder(int kind) {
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
    public ConfigHolder(final View view, final ViewGroup container, final androidx.fragment.app.k_2 operation,
            final androidx.fragment.app.n_2 listener, final y0_2 fragmentStateManager) {
        kind = 2;
        third = listener;
        first = view;
        second = container;
        fourth = operation;
        fifth = fragmentStateManager;
    }

    /**
     * Constructor that registers a launcher requesting the given permissions.
     */
    public ConfigHolder(final Fragment fragment, final String[] permissions) {
        // The launcher is registered when the holder is constructed, so the holder has to be
        // created while the fragment is being set up.
        kind = 16;
        first = permissions;
        androidx.activity.result.ActivityResultLauncher requestPermissions = fragment.registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions(), new CallbackDispatcher(23, this, fragment));
        third = requestPermissions;
    }

    /**
     * Constructor that registers a launcher requesting the fine location permission.
     */
    public ConfigHolder(final Fragment fragment) {
        kind = 17;
        // Kind 17 keeps a single String in first, which the default branch of requestPermissions
        // casts to String.
        first = "android.permission.ACCESS_FINE_LOCATION";
        androidx.activity.result.ActivityResultLauncher requestPermissions = fragment.registerForActivityResult(
                new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new CallbackDispatcher(24, this, fragment));
        third = requestPermissions;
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
        com.bumptech.glide.c_2.a();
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
        com.bumptech.glide.c_2.a();
        // At least one image must be available before second is checked and cleared.
        w_2.h("Too many acquire images. Close image to be able to process next.",
                this.getAvailableImages() > 0);
        PetUtils.check(this.second);
        second = null;
        throw null;
    }

    /** The permission launcher that kinds 16 and 17 register (held in third). */
    public final androidx.activity.result.ActivityResultLauncher getLauncher() {
        return (androidx.activity.result.ActivityResultLauncher) third;
    }

    public final void requestPermissions(
            Function0 supplier,
            Function0 supplier2,
            Function0 supplier3) {
        // Kind 16 passes the String[] in first to the launcher, and every other kind passes it as
        // a String.
        switch (kind) {
            case 16:
                String[] bruh = (String[]) first;
                // Bluetooth runtime permissions are only requested from Android 12 (API 31)
                if (B6.ArrayUtils.contains(bruh, "android.permission.BLUETOOTH_CONNECT")
                        || B6.ArrayUtils.contains(bruh, "android.permission.BLUETOOTH_SCAN")) {
                    // Below API 31, a Bluetooth request stores nothing and does not start the
                    // launcher.
                    if (Build.VERSION.SDK_INT >= 31) {
                        // The three suppliers are stored before the launch and replace any set
                        // stored earlier.
                        this.second = supplier;
                        this.fourth = supplier2;
                        this.fifth = supplier3;
                        ((androidx.activity.result.ActivityResultLauncher) third).launch((String[]) first, null);
                    }
                } else {
                    this.second = supplier;
                    this.fourth = supplier2;
                    this.fifth = supplier3;
                    ((androidx.activity.result.ActivityResultLauncher) third).launch((String[]) first, null);
                }
                break;
            default:
                // This branch is meant for kind 17, where first holds a String; a String[] in
                // first throws ClassCastException here.
                this.second = supplier;
                this.fourth = supplier2;
                this.fifth = supplier3;
                ((androidx.activity.result.ActivityResultLauncher) third).launch((String) first, null);
                break;
        }
    }
}
