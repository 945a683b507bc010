/*
 * Multi-purpose holder whose four untyped slots (holder, session, region and listener) take a
 * different meaning in each use. Those uses are camera crop-region and zoom callbacks, wrapping of
 * a platform ActionMode.Callback, builders that validate filled slots, SystemIdInfo reads and
 * writes, a counted coroutine launch, a one-time preview setup and statement evaluation over a
 * script registry. Each method casts the slots to the types it expects, so the constructor or
 * caller must fill them to match; a wrong type fails with ClassCastException at the first cast.
 * The completion callbacks clear their slots afterwards so the same pending request is not settled
 * twice.
 */
package app.work;

import F4.P_2;
import F4.b0_2;

import app.actions.ScopedLaunchLoop;
import app.boundary.SharedHelpers;
import app.config.LocationNotFoundException;
import app.coroutines2.IconHolder;
import app.db.room.AppDatabase;
import app.db.room.QueryStatement;
import app.product.click.ClickAction;
import app.util3.AppUtilsKt;
import app.util3.LiveDataTransformations;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Size;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.room.util.CursorUtil;

import com.google.android.gms.internal.measurement.V4_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.f1_2;

import f.ObserverLambda;

import keyset.registry.PrimitiveRegistry;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import k.F_2;
import k.w_2;

import app.dispatch3.L0_2;
import app.dispatch3.StringFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class MixedHolder implements j.b_2, P5.ViewModelFactoryModule, L0_2 {
    public Object holder;
    public Object session;
    public Object region;
    public Object listener;

    /**
     * In this layout region holds the camera that linkConsumer passes on, and holder holds the
     * target.
     */
    public MixedHolder(androidx.camera.core.impl.u_2 camera, H.t_2 target) {
        this.region = camera;
        this.holder = target;
    }

    /**
     * Picks a slot layout by variant. Values 10 and 11 leave every slot null for a caller to fill,
     * as the builders below expect, and any unlisted value takes the default layout.
     */
    public MixedHolder(int variant) {
        switch (variant) {
            case 6:
                // Script runtime: the formatter is shared by the registry and later by
                // executeStatements. The registry's new scope goes in region, and listener holds
                // the module table given to the require binding.
                StringFormatter stringFormatter = new StringFormatter(14);
                this.holder = stringFormatter;
                PrimitiveRegistry registry = new PrimitiveRegistry(null, stringFormatter);
                this.session = registry;
                this.region = registry.createScope();
                q5.c_2 modules = new q5.c_2();
                this.listener = modules;
                ((PrimitiveRegistry) this.session).assign("require", new V4_2(modules));
                q5.c_2 module = (q5.c_2) this.listener;
                f0_2 module_name = f0_2.X;
                module.a.put("internal.platform", module_name);
                ((PrimitiveRegistry) this.session).assign("runtime.counter", new com.google.android.gms.internal.measurement.g_2(Double.valueOf(0.0D)));
                break;
            case 7:
                // Animator layout: holder collects the entries from addAnimatorWithIds, and
                // listener is the listener attached to every animator.
                this.holder = new ArrayList();
                this.region = null;
                this.session = null;
                this.listener = new l.d_2(7, this);
                break;
            case 8:
                this.region = null;
                this.session = null;
                this.holder = null;
                // AES parameter layout: only the variant is preset, so buildAesKeyParams still
                // needs the key, IV and tag sizes to be set.
                this.listener = f4.o_2.d;
                break;
            case 10:
            case 11:
                break;
            default:
                this.holder = new P.b_2();
                this.region = new SparseArray();
                this.session = new P.e_2();
                this.listener = new P.b_2();
                break;
        }
    }

    public MixedHolder() {}

    @Override
    public void a(TotalCaptureResult result) {
        // Nothing is done unless a crop-region change is pending.
        if (((Q.CaptureCompleter) this.session) == null) {
            return;
        }
        CaptureRequest request = result.getRequest();
        // A missing request yields a null rect, which never equals the pending region, so
        // completion waits for a later result.
        Rect rect = request == null ? null : (Rect) request.get(CaptureRequest.SCALER_CROP_REGION);

        Object pendingRegion = this.listener;
        if (pendingRegion == null) {
            return;
        }
        if (!((Rect) pendingRegion).equals(rect)) {
            return;
        }
        ((Q.CaptureCompleter) this.session).a(null);
        this.session = null;
        this.listener = null;
    }

    @Override
    public boolean b(j.c_2 mode, MenuItem item) {
        ActionMode.Callback callback = (ActionMode.Callback) this.holder;
        Context next = (Context) this.region;
        // The callback gets a mode wrapper reused per mode and a new item wrapper built with the
        // context in region.
        w_2 listener = new w_2(next, (f0.b_2) item);
        return callback.onActionItemClicked(getActionModeWrapper(mode), listener);
    }

    @Override
    public void c(r.a_2 options) {
        // Applies the current crop region to the next request; with no region set, the options are
        // left untouched.
        Rect next = (Rect) this.region;
        if (next == null) {
            return;
        } else {
            options.b(CaptureRequest.SCALER_CROP_REGION, next);
        }
    }

    @Override
    public float d() {
        // Reads the maximum digital zoom and floors it at 1.0. A missing value or 0.5 yields 1.0,
        // while 4.0 is returned unchanged.
        Float f8 = (Float) ((t.r_2) this.holder).a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (f8 == null) {
            return 1.0F;
        } else {
            float value = f8;
            if (value < 1.0F) {
                return 1.0F;
            }

            return f8;
        }
    }

    @Override
    public boolean e(j.c_2 mode, k.o_2 menu) {
        ActionMode.Callback callback = (ActionMode.Callback) this.holder;
        return callback.onCreateActionMode(getActionModeWrapper(mode), getMenuWrapper(menu));
    }

    @Override
    public void f(j.c_2 mode) {
        ActionMode.Callback callback = (ActionMode.Callback) this.holder;
        callback.onDestroyActionMode(getActionModeWrapper(mode));
    }

    @Override
    public float g() {
        // Fixed at 1.0, the same floor that d() applies.
        return 1.0F;
    }

    @Override
    public boolean h(j.c_2 mode, k.o_2 menu) {
        ActionMode.Callback callback = (ActionMode.Callback) this.holder;
        return callback.onPrepareActionMode(getActionModeWrapper(mode), getMenuWrapper(menu));
    }

    @Override
    public void i() {
        // Drops the region and the pending rect, then fails any pending completer with a
        // LocationNotFoundException. The completer is nulled afterwards so it is failed only once.
        this.listener = null;
        this.region = null;
        if (((Q.CaptureCompleter) this.session) == null) {
            return;
        }
        ((Q.CaptureCompleter) this.session).b(new LocationNotFoundException("Camera is not active."));
        this.session = null;
    }

    public final void addAnimatorWithIds(int[] states, ValueAnimator animator) {
        // Pairs the state ids with the animator. The listener from the variant-7 constructor is
        // attached before the pair is stored.
        Object obj = new SharedHelpers(states, animator);
        animator.addListener((Animator.AnimatorListener) (this.listener));
        ((ArrayList) this.holder).add(obj);
    }

    public final P_2 buildBinaryImage() {
        // Collects the name of every missing required value before throwing. With holder and
        // session null, the message ends in " baseAddress name". The path in listener is optional.
        String status = "";
        if ((Long) this.holder == null) {
            status = " baseAddress";
        }
        if ((Long) this.region == null) {
            status = status + " size";
        }
        if ((String) this.session == null) {
            status = status + " name";
        }
        if (!status.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + status);
        } else {
            Long baseAddress = (Long) this.holder;
            Long size = (Long) this.region;
            String name = (String) this.session;
            String path = (String) this.listener;
            return new P_2(baseAddress, size, name, path);
        }
    }

    public final b0_2 buildOsInfo() {
        // All four slots are required, and missing names accumulate in order. For example, only
        // listener null gives "Missing required properties: jailbroken".
        String missing = "";
        if ((Integer) this.holder == null) {
            missing = " platform";
        }
        if ((String) this.region == null) {
            missing = missing + " version";
        }
        if ((String) this.session == null) {
            missing = missing + " buildVersion";
        }
        if ((Boolean) this.listener == null) {
            missing = missing + " jailbroken";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        Integer platform = (Integer) this.holder;
        String version = (String) this.region;
        String buildVersion = (String) this.session;
        Boolean jailbroken = (Boolean) this.listener;
        return new b0_2(platform, version, buildVersion, jailbroken);
    }

    public final f4.p_2 buildAesKeyParams() throws GeneralSecurityException {
        // Stops at the first missing value, checking key size, variant, IV size and tag size in
        // that order. Each failure raises GeneralSecurityException instead of collecting names.
        Integer keySizeBytes = (Integer) this.holder;
        if (keySizeBytes == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if ((f4.o_2) this.listener == null) {
            throw new GeneralSecurityException("Variant is not set");
        }
        Integer ivSizeBytes = (Integer) this.region;
        if (ivSizeBytes == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        Integer tagSizeBytes = (Integer) this.session;
        if (tagSizeBytes == null) {
            throw new GeneralSecurityException("Tag size is not set");
        }
        return new f4.p_2(keySizeBytes, ivSizeBytes, tagSizeBytes, (f4.o_2) this.listener);
    }

    public final void linkConsumer(H.KeyValueRecord source, Map.Entry entry) {
        // The geometry comes from the entry key and the consumer records from its value. The
        // camera in region is forwarded only when source.c is true.
        H.KeyValueRecord records = (H.KeyValueRecord) entry.getValue();
        Size size = source.f.a;
        int rotationDegrees = ((H.e_2) entry.getKey()).c;
        Rect cropRect = ((H.e_2) entry.getKey()).d;
        int mirroringMode = ((H.e_2) entry.getKey()).f;
        boolean implementationSet = ((H.e_2) entry.getKey()).g;
        androidx.camera.core.impl.u_2 camera = (source.c) ? (androidx.camera.core.impl.u_2) this.region : null;
        // Must run on the main thread. The link flag is tested with the message "Consumer can only
        // be linked once." and then set to true, so a repeat call finds it already set.
        Threads.checkMainThread();
        records.a();
        com.google.crypto.tink.internal.w_2.h("Consumer can only be linked once.", !records.j);
        records.j = true;
        H.q_2 data = records.l;
        // The follow-up work and its completion callback are both scheduled on the main-thread
        // executor.
        C.f_2.a(C.f_2.g(data.c(), new H.p_2(records, data, rotationDegrees, size, cropRect, mirroringMode, implementationSet, camera), CameraXExecutors.mainThreadExecutor()),
                new ObserverLambda(10, this), CameraXExecutors.mainThreadExecutor());
    }

    public final j.h_2 getActionModeWrapper(j.c_2 mode) {
        // Linear search for a cached wrapper whose b field is the same object as mode. Null
        // entries are skipped, and a miss creates and caches a new wrapper, so the list grows by
        // one per distinct mode.
        for (int i = 0; i < ((ArrayList) this.session).size(); ++i) {
            j.h_2 wrapper = (j.h_2) ((ArrayList) this.session).get(i);
            if (wrapper == null || wrapper.b != mode) continue;
            return wrapper;
        }

        j.h_2 created = new j.h_2((Context) this.region, mode);
        ((ArrayList) this.session).add(created);
        return created;
    }

    public final Menu getMenuWrapper(k.o_2 menu) {
        // Menu wrappers are cached per menu in the listener map. A miss wraps the menu with the
        // context from region and stores the wrapper for later calls.
        Menu next = (Menu) ((P.k_2) this.listener).getOrDefault(menu, null);
        if (next == null) {
            F_2 wrapped = new F_2((Context) this.region, menu);
            ((P.k_2) this.listener).put(menu, wrapped);
            return wrapped;
        } else {
            return next;
        }
    }

    public final SystemIdInfo getSystemIdInfo(WorkGenerationalId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        QueryStatement query = QueryStatement.b(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        String workSpecId = id.workSpecId;
        if (workSpecId == null) {
            query.v(1);
        } else {
            query.n(1, workSpecId);
        }
        query.H(2, id.generation);
        ((AppDatabase) this.holder).b();
        Cursor cursor = V2.a_2.m((AppDatabase) this.holder, query);
        SystemIdInfo result;
        try {
            int workSpecIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "work_spec_id");
            int generationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "generation");
            int systemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "system_id");
            result = null;
            // Only the first row is read; with no row the method returns null.
            if (cursor.moveToFirst()) {
                String rowWorkSpecId = !cursor.isNull(workSpecIdIndex) ? cursor.getString(workSpecIdIndex) : null;
                int generation = cursor.getInt(generationIndex);
                int systemId = cursor.getInt(systemIdIndex);
                result = new SystemIdInfo(rowWorkSpecId, generation, systemId);
            }
        } finally {
            // The cursor is closed and query.r() runs even if reading a column throws.
            cursor.close();
            query.r();
        }
        return result;
    }

    public final void insertSystemIdInfo(SystemIdInfo systemIdInfo) {
        AppDatabase database = (AppDatabase) this.holder;
        // endTransaction in the finally block commits only if setTransactionSuccessful was reached
        // first.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            N0.e_2 adapter = (N0.e_2) this.region;
            adapter.E(systemIdInfo);

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void launchCollect(w0.q_2 message) {
        // Hands the message to the ClickAction in session and branches on the result's type.
        Object m = ((ClickAction) this.session).j(message);
        if (!(m instanceof W6.i_2)) {
            if (m instanceof W6.j_2) {
                throw new IllegalStateException("Check failed.".toString());
            }

            // The counter in listener starts the loop only on the step from 0 to 1. The first send
            // sees 0 and launches it, while later sends see 1 or more and do not.
            if (((AtomicInteger) this.listener).getAndIncrement() == 0) {
                AppUtilsKt.startCoroutine((IconHolder) this.holder, null, new ScopedLaunchLoop(this, null), 3);
            }
            return;
        }

        Throwable cause = null;
        W6.i_2 next;
        if ((m instanceof W6.i_2)) {
            next = (W6.i_2) m;
        } else {
            next = null;
        }

        if (next != null) {
            cause = next.a;
        }

        // A W6.i_2 result without a cause is reported as a DuplicateSubscriptionException saying
        // the channel closed normally.
        if (cause == null) {
            cause = new u3.DuplicateSubscriptionException("Channel was closed normally");
        }

        // rethrowUnchecked never returns normally; the throw keyword only satisfies Java's rule
        // that this path must end.
        throw rethrowUnchecked(cause);
    }

    public final void startPreviewSession() {
        H.ConditionalRunner runner = (H.ConditionalRunner) this.holder;
        // getAndSet(true) makes the runner's setup call happen only on the first invocation, while
        // the preview runnable is posted to the main thread on every call.
        if (!runner.e.getAndSet(true)) {
            runner.b(new androidx.activity.d_2(16, runner), new s.e_2(2));
        }
        Executor mainThreadExecutor = CameraXExecutors.mainThreadExecutor();
        Runnable startPreviewRunnable = new androidx.activity.d_2(19, this);
        mainThreadExecutor.execute(startPreviewRunnable);
    }

    public final com.google.android.gms.internal.measurement.ScriptValue executeStatements(PrimitiveRegistry registry, f1_2... statementList) {
        // Evaluates the statements in order and returns the last result, or UNDEFINED for an empty
        // list. Results of the two matched kinds pass through the formatter in holder, with the
        // given registry, before the next statement runs.
        com.google.android.gms.internal.measurement.ScriptValue result = com.google.android.gms.internal.measurement.ScriptValue.UNDEFINED;
        for (f1_2 statement : statementList) {
            result = com.google.crypto.tink.internal.w_2.E(statement);

            LiveDataTransformations.n((PrimitiveRegistry) this.session);
            boolean success = result instanceof com.google.android.gms.internal.measurement.o_2;
            if (success || result instanceof com.google.android.gms.internal.measurement.m_2) {
                result = ((StringFormatter) this.holder).r(registry, result);
            }
        }

        return result;
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
