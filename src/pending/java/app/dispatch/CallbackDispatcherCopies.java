/*
 * Turns one fixed mode number into several callbacks, one per interface the class implements:
 * Firebase component factories in create, Single sources in subscribe, WorkManager, CameraX and
 * SQLite work in apply, Tink key parsing in a, and a text length counter in countLength. Each
 * method switches on the same mode field, so the same number picks unrelated work in different
 * methods; mode 5 builds the Installations component in create but starts a Messaging task in
 * subscribe. The only state is that field, set once in the constructor, so one instance serves
 * every call of whichever interface its caller holds.
 */
package app.dispatch;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.util.Base64;

import com.google.android.material.textfield.TextInputLayout;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import app.callbacks.ActivityCallback;
import app.components.ComponentFactory;
import app.components.ComponentHost;
import app.components.LazyComponent;
import app.concurrent.MainThreadExecutor;
import app.concurrent.NamedThreadFactory;
import app.connection.DatabaseLockException;
import app.connection.DatabaseQuery;
import app.connection.DatabaseReader;
import app.crypto.Key;
import app.devices.TaskResultEmitter;
import app.crypto.KeyAccess;
import app.crypto.aead.AesEaxParams;
import app.crypto.aead.AesEaxSerialization;
import app.crypto.aead.AesGcmParams;
import app.crypto.aead.AesGcmSerialization;
import app.crypto.aead.AesGcmSivParams;
import app.crypto.aead.AesGcmSivSerialization;
import app.crypto.aead.ChaChaKey;
import app.crypto.aead.ChaChaSerialization;
import app.crypto.aead.XChaChaKey;
import app.crypto.aead.XChaChaSerialization;
import app.crypto.builder.AesGcmParamsBuilder;
import app.crypto.keys.CmacKeyMarker;
import app.crypto.keys.CmacParamsMarker;
import app.crypto.keys.KeyBuilder;
import app.crypto.mac.AesCmacParams;
import app.crypto.mac.AesCmacSerialization;
import app.crypto.markers.GcmSivKeyMarker;
import app.crypto.proto.AesCmacKeyProto;
import app.crypto.proto.AesEaxKeyProto;
import app.crypto.proto.AesGcmKeyProto;
import app.crypto.proto.AesGcmSivKeyProto;
import app.crypto.proto.ChaChaKeyProto;
import app.crypto.proto.XChaChaKeyProto;
import app.crypto.util.SecretBytes;
import app.dispatch3.AesGcmSivParamsBuilder;
import app.dispatch3.CaptureConfig;
import app.firebase.AppInstance;
import app.firebase.FirebaseStateHolder;
import app.functions.ApplyFunction;
import app.installations.InstallationsApi;
import app.installations.InstallationsService;
import app.messaging.MessagingTask;
import app.platforminfo.LibraryVersionInfo;
import app.platforminfo.UserAgentPublisher;
import app.platforminfo.VersionRegistrar;
import app.rx.single.SingleEmitterAdapter;
import app.storage.StorageFunction;
import app.storage.StoreConfig;
import app.tasks.IndexedCallable;
import app.tasks.PendingTask;
import app.tasks.TaskCompletionListener;
import app.tasks.TaskUtils;
import app.transport.TransportContext;
import app.transport.build.TransportContextBuilder;
import app.transport.priority.PriorityMapping;
import app.work.ConditionalRunner;
import app.work.model.WorkConstant;
import app.work.model.WorkConstants;
import app.work.model.WorkRequest;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import com.google.firebase.messaging.FirebaseMessaging;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Library code moved word for word out of CallbackDispatcher: create (Firebase component
 * registrars: shared executors, Datatransport, Installations, Messaging, platform-info user agent,
 * Sessions), apply (WorkManager and CameraX constants, the Datatransport event store's SQLite
 * queries and cursor readers, modes 21-28 and default), a (Tink key parsers), countLength (Material
 * TextInputLayout's default length counter) and the original modes 5, 6 and default of
 * subscribe(SingleEmitter), which reached into Firebase Messaging and Installations internals
 * (CallbackDispatcher now runs them on the public getToken/delete/deleteToken calls). No file of the
 * app builds these kinds; the libraries run their own copies. Not compiled: the minified types they
 * name exist nowhere here.
 */
final class CallbackDispatcherCopies implements BaseFragmentHost, com.google.crypto.tink.internal.e_2, com.google.crypto.tink.internal.r_2, SingleOnSubscribe, ActivityCallback, ApplyFunction, StorageFunction, DatabaseQuery, ComponentFactory {
    /**
     * Read by every method's switch and never changed after construction; a mode with no case of
     * its own in a method falls to that method's default branch.
     */
    public final int mode;

    CallbackDispatcherCopies(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object create(ComponentHost container) {
        // Cases 0 to 2 hand out the shared scheduled executors held as lazy components, 4 to 6 and
        // 8 onwards pass the container to the registrars' own builders, and any mode above 12
        // reaches the Sessions default.
        switch (this.mode) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 3: {
                LazyComponent blockingExecutor = ExecutorsRegistrar.a;
                // Mode 3 always yields the main-thread executor singleton, whatever the container
                // holds.
                return MainThreadExecutor.INSTANCE;
            }
            case 4:
                return TransportRegistrar.a(container);
            case 5:
                return FirebaseInstallationsRegistrar.a(container);
            case 6:
                return FirebaseMessagingRegistrar.a(container);
            // Collects every registered LibraryVersionInfo from the container for the user agent
            // publisher.
            case 7: {
                Set versions = container.setOf(LibraryVersionInfo.class);
                VersionRegistrar registrar = VersionRegistrar.instance;
                // Double-checked creation: the unlocked read skips the lock once the shared
                // registrar exists, and the second read inside the lock stops two threads that
                // both saw null from each storing their own instance.
                if (registrar == null) {
                    synchronized (VersionRegistrar.class) {
                        registrar = VersionRegistrar.instance;
                        if (registrar == null) {
                            registrar = new VersionRegistrar(0);
                            VersionRegistrar.instance = registrar;
                        }
                    }
                }
                return new UserAgentPublisher(versions, registrar);
            }
            case 8:
                return FirebaseSessionsRegistrar.e(container);
            case 9:
                return FirebaseSessionsRegistrar.f(container);
            case 10:
                return FirebaseSessionsRegistrar.a(container);
            case 11:
                return FirebaseSessionsRegistrar.b(container);
            case 12:
                return FirebaseSessionsRegistrar.d(container);
            default:
                return FirebaseSessionsRegistrar.c(container);
        }
    }

    @Override
    public final void subscribe(SingleEmitter listener) {
        // Each branch starts asynchronous work and returns at once; the listener is only reached
        // later, through the TaskResultEmitter added to the task, which takes the
        // SingleEmitterAdapter and a small selector number.
        switch (this.mode) {
            case 5: {
                FirebaseMessaging messaging = FirebaseMessaging.c();
                messaging.getClass();
                TaskCompletionListener completion = new TaskCompletionListener();
                // The messaging work runs on the executor kept in the messaging instance, and its
                // outcome reaches the emitter only when the completion listener's task finishes.
                messaging.f.execute(new MessagingTask(messaging, completion, 0));
                completion.task.addListener(new TaskResultEmitter((SingleEmitterAdapter) listener, 2));
                return;
            }
            case 6: {
                Object lock = InstallationsService.LOCK;
                // Mode 6 looks the service up in the default app's components and runs an
                // IndexedCallable of kind 3 on the service's own executor.
                InstallationsService service = (InstallationsService) AppInstance.getDefault().get(InstallationsApi.class);
                service.getClass();
                IndexedCallable callable = new IndexedCallable(3, service);
                TaskUtils.call(service.executor, callable).addListener(new TaskResultEmitter((SingleEmitterAdapter) listener, 0));
                return;
            }
            default: {
                FirebaseStateHolder store = FirebaseMessaging.k;
                FirebaseMessaging instance;
                // Fetching the instance under the FirebaseMessaging class lock keeps concurrent
                // subscribers from racing on it.
                synchronized (FirebaseMessaging.class) {
                    instance = FirebaseMessaging.getInstance(AppInstance.getDefault());
                }
                PendingTask tokenTask;
                // When f() returns null there is nothing to run, so an already finished task with
                // a null result feeds the emitter straight away.
                if (instance.f() == null) {
                    tokenTask = TaskUtils.forResult(null);
                } else {
                    TaskCompletionListener completion = new TaskCompletionListener();
                    // Otherwise a new single-thread executor, its threads named for network I/O,
                    // runs the messaging task, and the emitter waits on its completion task.
                    Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io")).execute(new MessagingTask(instance, completion, 2));
                    tokenTask = completion.task;
                }
                tokenTask.addListener(new TaskResultEmitter((SingleEmitterAdapter) listener, 1));
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Cases 0 to 10 return constant answers or wrap the argument; 21 to 28 and the default
        // take a Throwable, an SQLiteDatabase or a Cursor, so the caller must pass the type its
        // mode expects or the cast fails.
        switch (this.mode) {
            case 0:
                return Boolean.TRUE;
            case 2:
                // True when at least one element of the list equals Boolean.TRUE; an empty list
                // gives false.
                return ((List) obj).contains(Boolean.TRUE);
            case 4: {
                int captureMode = CaptureConfig.mode;
                return Boolean.FALSE;
            }
            case 6: {
                WorkConstant defaultConstant = WorkConstants.DEFAULT;
                return null;
            }
            case 10:
                return new ConditionalRunner((WorkRequest) obj);
            case 21: {
                Throwable th = (Throwable) obj;
                StoreConfig config = DatabaseReader.CONFIG;
                // Modes 21 and 22 never return: they wrap the given cause in a
                // DatabaseLockException whose message tells a lock timeout from a timeout while
                // opening the database.
                throw new DatabaseLockException("Timed out while trying to acquire the lock.", th);
            }
            case 22: {
                Throwable th = (Throwable) obj;
                StoreConfig config = DatabaseReader.CONFIG;
                throw new DatabaseLockException("Timed out while trying to open db.", th);
            }
            case 23: {
                SQLiteDatabase db = (SQLiteDatabase) obj;
                StoreConfig config = DatabaseReader.CONFIG;
                // Lists each transport context that has at least one event, distinct so a context
                // with many events appears once; the cursor goes to DatabaseReader.useCursor with
                // a CallbackDispatcher of mode 25 and the result is cast to List.
                return (List) DatabaseReader.useCursor(db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new CallbackDispatcher(25));
            }
            case 24: {
                Cursor cursor = (Cursor) obj;
                StoreConfig config = DatabaseReader.CONFIG;
                // Mode 24 reads the first column of the first row as a long and gives 0 when the
                // cursor has no rows, so an empty result cannot be told from a stored 0.
                return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0L);
            }
            case 25: {
                Cursor cursor = (Cursor) obj;
                StoreConfig config = DatabaseReader.CONFIG;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    TransportContextBuilder builder = TransportContext.builder();
                    // Column positions follow the query above: 1 is the backend name, 2 the
                    // priority number mapped through PriorityMapping, 3 the extras text.
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    // Extras are stored as Base64 text and decoded with the default flags; a null
                    // column leaves extras null instead of an empty array.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
                return arrayList;
            }
            case 26: {
                Cursor cursor = (Cursor) obj;
                StoreConfig config = DatabaseReader.CONFIG;
                // Unlike mode 24, an empty cursor gives null here, so callers can tell "no row"
                // apart from a value of 0.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
            case 27:
                // Moves the cursor forward, so this check consumes the first row it reports on.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 28: {
                Cursor cursor = (Cursor) obj;
                StoreConfig config = DatabaseReader.CONFIG;
                // Uses the row count and leaves the cursor where it was; a query with rows gives
                // true.
                return Boolean.valueOf(cursor.getCount() > 0);
            }
            default: {
                // Concatenates the blob of every row into a single array.
                Cursor cursor = (Cursor) obj;
                StoreConfig config = DatabaseReader.CONFIG;
                ArrayList blobs = new ArrayList();
                int totalLength = 0;
                // Blobs are buffered first because the total size must be known before allocating
                // the result.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    blobs.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                // Example: blobs of 3 and 5 bytes make an 8-byte result; the first is copied at
                // offset 0, the second at offset 3. No rows give an empty array.
                for (int index = 0; index < blobs.size(); index++) {
                    byte[] part = (byte[]) blobs.get(index);
                    System.arraycopy(part, 0, result, offset, part.length);
                    offset += part.length;
                }
                return result;
            }
        }
    }

    @Override
    public final Key a(com.google.crypto.tink.internal.x_2 proto) throws GeneralSecurityException {
        // Builds a Tink key from a serialized key; the mode picks the algorithm: 4 EAX, 8 GCM, 12
        // GCM-SIV, 16 ChaCha20-Poly1305, 20 XChaCha20-Poly1305, any other mode AES-CMAC.
        KeyAccess access = KeyAccess.INSTANCE;
        int mode = this.mode;
        // The 16-byte tag size is used for EAX and GCM whatever the stored key says, since neither
        // case reads a tag size from the proto.
        int defaultTagSize = 16;
        com.google.crypto.tink.internal.v_2 serialization = (com.google.crypto.tink.internal.v_2) proto;
        com.google.crypto.tink.internal.p_2 entry = null;
        switch (mode) {
            case 4:
                entry = AesEaxSerialization.ENTRY;
                // The string in field a must equal the type URL exactly; a mismatch throws
                // IllegalArgumentException outside the try, so it is not turned into a
                // GeneralSecurityException.
                if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    AesEaxKeyProto keyProto = AesEaxKeyProto.parse(serialization.c, ExtensionRegistryLite.getEmptyRegistry());
                    // Only version 0 is accepted, in every mode of this method.
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int keySize = keyProto.getKeyValue().size();
                    // AES keys must be 16, 24 or 32 bytes; a 20-byte key fails with the size in
                    // the message. InvalidAlgorithmParameterException extends
                    // GeneralSecurityException and is not caught by the protobuf catch, so it
                    // reaches the caller unchanged.
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
                    }
                    int ivSize = keyProto.getParams().getIvSize();
                    // The IV size comes from the stored parameters and must be 12 or 16 bytes; any
                    // other value ends in the exception after this block.
                    if (ivSize == 12 || ivSize == 16) {
                        AesEaxParams parameters = new AesEaxParams(keySize, ivSize, defaultTagSize, AesEaxSerialization.toVariant(serialization.e));
                        KeyBuilder keyBuilder = new KeyBuilder();
                        keyBuilder.parameters = parameters;
                        // The key bytes are copied into SecretBytes through the KeyAccess token,
                        // and field f is carried into the built key.
                        keyBuilder.keyBytes = SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray(), access);
                        keyBuilder.extra = serialization.f;
                        return keyBuilder.buildAesEaxKey();
                    }
                    throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            case 8:
                entry = AesGcmSerialization.ENTRY;
                if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    AesGcmKeyProto keyProto = AesGcmKeyProto.parse(serialization.c, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    AesGcmParamsBuilder paramsBuilder = new AesGcmParamsBuilder(8);
                    int keySize = keyProto.getKeyValue().size();
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
                    }
                    paramsBuilder.keySize = keySize;
                    // GCM keys always get a 12-byte IV and the default 16-byte tag; the stored
                    // proto's parameters are not read.
                    paramsBuilder.ivSize = 12;
                    paramsBuilder.tagSize = defaultTagSize;
                    paramsBuilder.variant = AesGcmSerialization.toVariant(serialization.e);
                    AesGcmParams parameters = paramsBuilder.build();
                    KeyBuilder keyBuilder = new KeyBuilder((Object) null);
                    keyBuilder.parameters = parameters;
                    keyBuilder.keyBytes = SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray(), access);
                    keyBuilder.extra = serialization.f;
                    return keyBuilder.buildAesGcmKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
            case 12:
                entry = AesGcmSivSerialization.ENTRY;
                if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                try {
                    AesGcmSivKeyProto keyProto = AesGcmSivKeyProto.parse(serialization.c, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    AesGcmSivParamsBuilder paramsBuilder = new AesGcmSivParamsBuilder();
                    int keySize = keyProto.getKeyValue().size();
                    // GCM-SIV accepts only 16 or 32 bytes, so a 24-byte key valid for GCM is
                    // rejected here.
                    if (keySize != 16 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
                    }
                    paramsBuilder.keySize = keySize;
                    paramsBuilder.variant = AesGcmSivSerialization.toVariant(serialization.e);
                    AesGcmSivParams parameters = paramsBuilder.build();
                    KeyBuilder keyBuilder = new KeyBuilder((GcmSivKeyMarker) null);
                    keyBuilder.parameters = parameters;
                    keyBuilder.keyBytes = SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray(), access);
                    keyBuilder.extra = serialization.f;
                    return keyBuilder.buildAesGcmSivKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
                }
            case 16:
                entry = ChaChaSerialization.ENTRY;
                if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    ChaChaKeyProto keyProto = ChaChaKeyProto.parse(serialization.c, ExtensionRegistryLite.getEmptyRegistry());
                    // The ChaCha20-Poly1305 and XChaCha20-Poly1305 cases check only the version;
                    // key length is left to the create call.
                    if (keyProto.getVersion() == 0) {
                        return ChaChaKey.create(ChaChaSerialization.toVariant(serialization.e), SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray(), access), serialization.f);
                    }
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
                }
            case 20:
                entry = XChaChaSerialization.ENTRY;
                if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
                }
                try {
                    XChaChaKeyProto keyProto = XChaChaKeyProto.parse(serialization.c, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() == 0) {
                        return XChaChaKey.create(XChaChaSerialization.toVariant(serialization.e), SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray(), access), serialization.f);
                    }
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                }
            default:
                entry = AesCmacSerialization.ENTRY;
                if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                try {
                    AesCmacKeyProto keyProto = AesCmacKeyProto.parse(serialization.c, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    KeyBuilder paramsBuilder = new KeyBuilder((CmacParamsMarker) null);
                    // For CMAC both key size and tag size come from the stored proto, and the
                    // setters, not this method, decide which values pass.
                    paramsBuilder.setKeySize(keyProto.getKeyValue().size());
                    paramsBuilder.setTagSize(keyProto.getParams().getTagSize());
                    paramsBuilder.extra = AesCmacSerialization.toVariant(serialization.e);
                    AesCmacParams parameters = paramsBuilder.buildAesCmacParams();
                    KeyBuilder keyBuilder = new KeyBuilder((CmacKeyMarker) null);
                    keyBuilder.parameters = parameters;
                    keyBuilder.keyBytes = SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray(), access);
                    keyBuilder.extra = serialization.f;
                    return keyBuilder.buildAesCmacKey();
                } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                    throw new GeneralSecurityException("Parsing AesCmacKey failed");
                }
        }
    }

    @Override
    public final int countLength(Editable editable) {
        int[][] states = TextInputLayout.D1;
        // Counts characters of the edited text, treating null as empty: "abc" gives 3, null gives
        // 0.
        return editable != null ? editable.length() : 0;
    }

}
