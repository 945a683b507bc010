package camera.pipeline;

import app.util.PetUtils;

import app.data.dao.SdtProductLocalDataDao;
import app.data.dao.SdtProductLocalDataUpdateQuery;


import kotlin.jvm.functions.Function0;

import com.google.android.gms.common.api.internal.RemoteCall;

import android.accounts.Account;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.crypto.tink.internal.w_2;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.rensatix.platform.data.database.PsDatabase;

import app.work.InsertionAdapter;

import app.dispatch3.CallbackDispatcher;


/**
 * {@code ConfigHolder} is a multi-purpose holder whose five untyped slots are used
 * differently depending on {@link #kind}: builders for report and surface data,
 * a remote call, a view transition cancel listener, permission requests and image
 * reader bookkeeping. Those library parts (the remote call, the cancel listener, the builders and the
 * image reader bookkeeping) stand word for word in ConfigHolderCopies; kinds 15, 16 and 17 stay here.
 */
public final class ConfigHolder implements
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
                if (kotlin.collections.ArraysKt.contains(bruh, "android.permission.BLUETOOTH_CONNECT")
                        || kotlin.collections.ArraysKt.contains(bruh, "android.permission.BLUETOOTH_SCAN")) {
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
