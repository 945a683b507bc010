/*
 * Holds four untyped slots whose meaning depends on the constructor and the method used. The uses
 * are: builders that check slots and build value objects (rollout variant, stream spec, MAC
 * parameters), a depth-first dependency ordering, cached permission checks, AWS request signing,
 * serialized task chaining, persisting a Bundle as JSON in SharedPreferences, and building an
 * emoji lookup from a metadata table. Each method casts the slots to the types it expects, so an
 * instance must be filled by the matching constructor or caller first. A slot holding another type
 * fails the cast at the first use.
 */
package app.config;

import analytics.AnalyticsLogger;
import analytics.AnalyticsRuntime;
import analytics.PreferenceStore;

import app.util.LookupMap;
import app.work.UseCaseObserverHolder;

import callbacks.BoundaryCoordinateListConverter;

import camera.DynamicRange;

import http.ClickListener;
import http.ContentType;
import http.DashboardRunnable;
import http.HttpRequest;
import http.RequestBuilder;
import http.UrlBuilder;

import keys.KeyVariant;

import mac.HashType;
import mac.Variant;

import R.ObjectPool;

import app.onboarding.steps.BaseOnboardingFragment;
import rollout.Companion;

import runtime.NullChecks;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import androidx.camera.core.impl.StreamConfig;
import androidx.camera.core.impl.ToStringHelper;

import com.amazonaws.DefaultRequest;
import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.auth.PsAWSCustom4Signer;
import com.amazonaws.http.HttpMethodName;
import com.amazonaws.regions.Regions;

import com.google.crypto.tink.internal.Checks;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsStore {
    /**
     * Untyped slot. Each method below casts it to the type that method needs, and unset slots are
     * null.
     */
    public Object slotA;
    public Object slotB;
    public Object slotC;
    public Object slotD;
    /**
     * Created lazily by getInstance with kind 0, which takes the default branch of the kind
     * constructor and leaves slotD an empty ArrayDeque.
     */
    public static SettingsStore instance = null;

    /**
     * Leaves all four slots null, which is the state the build methods report as missing
     * properties.
     */
    public SettingsStore() {
        this.slotA = null;
        this.slotB = null;
        this.slotC = null;
        this.slotD = null;
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore(0);
        }
        return instance;
    }

    /**
     * Appends a space-prefixed name for each null slot and throws if any were missing. For
     * example, slotB and slotD null give "Missing required properties: rolloutVariant
     * templateVersion". The Companion receives slotB, slotA, slotC, slotD in that order.
     */
    public final Companion buildVariant() {
        String str = ((BaseOnboardingFragment) this.slotB) == null ? " rolloutVariant" : "";
        if (((String) this.slotA) == null) {
            str = str.concat(" parameterKey");
        }
        if (((String) this.slotC) == null) {
            str = ToStringHelper.concat(str, " parameterValue");
        }
        if (((Long) this.slotD) == null) {
            str = ToStringHelper.concat(str, " templateVersion");
        }
        if (str.isEmpty()) {
            return new Companion((BaseOnboardingFragment) this.slotB, (String) this.slotA, (String) this.slotC, (Long) this.slotD);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Only slotA, slotB and slotC are required; slotD (the StreamConfig) may be null and is passed
     * through as is. With slotC alone null, the message is "Missing required properties:
     * expectedFrameRateRange".
     */
    public final androidx.camera.core.impl.StreamSpec buildResolution() {
        String str = ((Size) this.slotA) == null ? " resolution" : "";
        if (((DynamicRange) this.slotB) == null) {
            str = str.concat(" dynamicRange");
        }
        if (((Range) this.slotC) == null) {
            str = ToStringHelper.concat(str, " expectedFrameRateRange");
        }
        if (str.isEmpty()) {
            return new androidx.camera.core.impl.StreamSpec((Size) this.slotA, (DynamicRange) this.slotB, (Range) this.slotC, (StreamConfig) this.slotD);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Reads slotA as key size in bytes, slotB as tag size in bytes, slotC as HashType and slotD as
     * Variant. All four must be set, the key must be at least 16 bytes, and the tag must be at
     * least 10 bytes and no longer than the chosen hash's digest. For example, key 32 with tag 33
     * and SHA256 fails, while tag 32 passes.
     */
    public final mac.MacParameters buildKeyParameters() throws GeneralSecurityException {
        if (((Integer) this.slotA) == null) {
            throw new GeneralSecurityException("key size is not set");
        }
        if (((Integer) this.slotB) == null) {
            throw new GeneralSecurityException("tag size is not set");
        }
        if (((HashType) this.slotC) == null) {
            throw new GeneralSecurityException("hash type is not set");
        }
        if (((Variant) this.slotD) == null) {
            throw new GeneralSecurityException("variant is not set");
        }
        if (((Integer) this.slotA).intValue() >= 16) {
            int intValue = ((Integer) this.slotB).intValue();
            HashType hashType = (HashType) this.slotC;
            // The 10-byte minimum applies to every hash type, before the per-hash maximum is
            // checked.
            if (intValue < 10) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", ((Integer) this.slotB)));
            }
            if (hashType == HashType.SHA1) {
                if (intValue > 20) {
                    throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", ((Integer) this.slotB)));
                }
            } else if (hashType == HashType.SHA224) {
                if (intValue > 28) {
                    throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", ((Integer) this.slotB)));
                }
            } else if (hashType == HashType.SHA256) {
                if (intValue > 32) {
                    throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", ((Integer) this.slotB)));
                }
            } else if (hashType == HashType.SHA384) {
                if (intValue > 48) {
                    throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", ((Integer) this.slotB)));
                }
            } else {
                // Any hash type other than the five handled here is rejected.
                if (hashType != HashType.SHA512) {
                    throw new GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512");
                }
                if (intValue > 64) {
                    throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", ((Integer) this.slotB)));
                }
            }
            // The constructor takes the variant before the hash type, the reverse of the slot
            // order.
            return new mac.MacParameters(((Integer) this.slotA).intValue(), ((Integer) this.slotB).intValue(), (Variant) this.slotD, (HashType) this.slotC);
        }
        // Reached only when the key is under 16 bytes, so no tag checks run in that case.
        // InvalidAlgorithmParameterException is a GeneralSecurityException, which keeps the
        // declared throws clause valid.
        throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", ((Integer) this.slotA)));
    }

    /**
     * Depth-first topological sort. arrayList collects finished nodes with dependencies before
     * dependents, and hashSet holds the nodes on the current path. slotB must be the LookupMap
     * from a node to its list of dependencies, as set by kind 3. For example, A->[B] with B having
     * no entry yields [B, A]. For A->[B], B->[A], visiting A puts A on the path, B then revisits A
     * while it is still there, and the call throws.
     */
    public final void visitDependency(Object obj, ArrayList arrayList, HashSet hashSet) {
        // A node already in the output was fully handled by an earlier route, so it is skipped
        // rather than reported as a cycle.
        if (arrayList.contains(obj)) {
            return;
        }
        if (!hashSet.contains(obj)) {
            hashSet.add(obj);
            LookupMap dependencyMap = (LookupMap) this.slotB;
            ArrayList arrayList2 = (ArrayList) dependencyMap.getOrDefault(obj, null);
            if (arrayList2 != null) {
                int size = arrayList2.size();
                for (int i = 0; i < size; i++) {
                    visitDependency(arrayList2.get(i), arrayList, hashSet);
                }
            }
            // Leaving the path before finishing lets a node reached along two separate routes
            // (A->B, A->C, B->D, C->D) pass without a false cycle.
            hashSet.remove(obj);
            arrayList.add(obj);
            return;
        }
        throw new RuntimeException("This graph contains cyclic dependencies");
    }

    /**
     * Caches the permission result in slotC on the first call, and 0 from
     * checkCallingOrSelfPermission means granted. The cache is never cleared, so a later grant is
     * not seen. The debug log (level 3) fires on every call while the permission is missing.
     */
    public final boolean hasNetworkStatePermission(Context context) {
        if (((Boolean) this.slotC) == null) {
            this.slotC = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
        }
        if (!((Boolean) this.slotC).booleanValue() && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) this.slotC).booleanValue();
    }

    /**
     * Same pattern as the network-state check, cached in slotB instead.
     */
    public final boolean hasWakeLockPermission(Context context) {
        if (((Boolean) this.slotB) == null) {
            this.slotB = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
        }
        if (!((Boolean) this.slotB).booleanValue() && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }
        return ((Boolean) this.slotB).booleanValue();
    }

    /**
     * Expects slotA as the service name, slotB as the outgoing HttpRequest, slotC as the Cognito
     * credentials provider and slotD as the region. It copies the body, method, endpoint and path
     * into an AWS DefaultRequest and signs it. It then builds a new request for the same url that
     * carries the signed headers.
     */
    public final HttpRequest signRequest() {
        DefaultRequest defaultRequest = new DefaultRequest(null, (String) this.slotA);
        buffers.DataBuffer buffer = new buffers.DataBuffer();
        DashboardRunnable dashboardRunnable = ((HttpRequest) this.slotB).body;
        String str;
        // A request without a body is signed over the empty string.
        if (dashboardRunnable != null) {
            dashboardRunnable.writeTo(buffer);
            str = buffer.readText();
        } else {
            str = "";
        }
        Charset charset = StandardCharsets.UTF_8;
        NullChecks.checkValueNotNull(charset, "UTF_8");
        // The body is signed as UTF-8 bytes of its text form.
        byte[] bytes = str.getBytes(charset);
        NullChecks.checkValueNotNull(bytes, "getBytes(...)");
        defaultRequest.setContent(new ByteArrayInputStream(bytes));
        defaultRequest.setHttpMethod(HttpMethodName.valueOf(((HttpRequest) this.slotB).method));
        ClickListener requestUrl = ((HttpRequest) this.slotB).url;
        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.setScheme(requestUrl.scheme);
        urlBuilder.setHost(requestUrl.host);
        urlBuilder.setPort(requestUrl.port);
        String urlString = urlBuilder.build().fullUrl;
        // Strips only one trailing slash, so a url string ending in "/" loses just that last
        // character before it becomes the endpoint, and the encoded path is set separately next.
        Pattern compile = Pattern.compile("/$");
        NullChecks.checkValueNotNull(compile, "compile(...)");
        NullChecks.checkArgumentNotNull(urlString, "input");
        String replaceAll = compile.matcher(urlString).replaceAll("");
        NullChecks.checkValueNotNull(replaceAll, "replaceAll(...)");
        defaultRequest.setEndpoint(URI.create(replaceAll));
        defaultRequest.setResourcePath(((HttpRequest) this.slotB).url.encodedPath());
        PsAWSCustom4Signer psAWSCustom4Signer = new PsAWSCustom4Signer();
        psAWSCustom4Signer.setServiceName((String) this.slotA);
        psAWSCustom4Signer.setRegionName(((Regions) this.slotD).getName());
        psAWSCustom4Signer.sign(defaultRequest, ((CognitoCredentialsProvider) this.slotC).getCredentials());
        // Every header produced by the signer is carried over.
        Map headers = defaultRequest.getHeaders();
        NullChecks.checkValueNotNull(headers, "getHeaders(...)");
        HashMap hashMap = new HashMap();
        // All signed headers are copied onto the outgoing request.
        Iterator it = headers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            hashMap.put(entry.getKey(), entry.getValue());
        }
        // The new builder starts from the original url only. The method and body are attached
        // below only when the body reports a content type; otherwise the builder keeps its own
        // default method.
        RequestBuilder requestBuilder = new RequestBuilder();
        ClickListener clickListener = ((HttpRequest) this.slotB).url;
        NullChecks.checkArgumentNotNull(clickListener, "url");
        requestBuilder.url = clickListener;
        Iterator it2 = hashMap.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry3 = (Map.Entry) it2.next();
            String name = (String) entry3.getKey();
            String value = (String) entry3.getValue();
            NullChecks.checkArgumentNotNull(name, "name");
            NullChecks.checkArgumentNotNull(value, "value");
            requestBuilder.headers.add(name, value);
        }
        DashboardRunnable dashboardRunnable2 = ((HttpRequest) this.slotB).body;
        if (dashboardRunnable2 != null) {
            ContentType contentType = dashboardRunnable2.contentType();
            if (contentType != null) {
                String contentTypeValue = contentType.value;
                NullChecks.checkArgumentNotNull(contentTypeValue, "value");
                // The Content-Type header is added after the copied signed headers, from the
                // body's own content type.
                requestBuilder.headers.add("Content-Type", contentTypeValue);
                requestBuilder.method(((HttpRequest) this.slotB).method, dashboardRunnable2);
            }
        }
        return requestBuilder.build();
    }

    // Chains the callable after the previous task so submitted work runs one at a time.
    public final com.google.android.gms.tasks.Task runSerialized(Callable callable) {
        com.google.android.gms.tasks.Task result;
        // slotC is the lock, slotA the executor and slotB the tail of the chain. Replacing slotB
        // under the lock with a continuation of result makes each later submission wait for this
        // one, and two threads can't both chain onto the same tail.
        synchronized (this.slotC) {
            result = ((com.google.android.gms.tasks.Task) this.slotB).continueWith((Executor) this.slotA, new UseCaseObserverHolder(20, this, callable));
            this.slotB = result.continueWith((Executor) this.slotA, new BoundaryCoordinateListConverter(11, this));
        }
        return result;
    }

    /**
     * Uses continueWithTask, so the callable returns a Task and the chain's tail waits for that
     * inner task to complete, not just for the callable to return.
     */
    public final com.google.android.gms.tasks.Task runSerializedAsync(Callable callable) {
        com.google.android.gms.tasks.Task result;
        synchronized (this.slotC) {
            result = ((com.google.android.gms.tasks.Task) this.slotB).continueWithTask((Executor) this.slotA, new UseCaseObserverHolder(20, this, callable));
            this.slotB = result.continueWith((Executor) this.slotA, new BoundaryCoordinateListConverter(11, this));
        }
        return result;
    }

    // The kind selects which set of slots this instance starts with.
    public SettingsStore(int kind) {
        switch (kind) {
            // Kinds 2 and 10 leave every slot null, the same as the no-argument constructor.
            case 2:
            case 10:
                break;
            // Prepares slotB as the LookupMap that visitDependency reads dependencies from.
            case 3:
                this.slotA = new ObjectPool(10, 1);
                this.slotB = new LookupMap();
                this.slotC = new ArrayList();
                this.slotD = new HashSet();
                break;
            // slotC starts as a fresh list, and slotB and slotD stay null.
            case 5:
                this.slotB = null;
                this.slotC = new ArrayList();
                this.slotD = null;
                this.slotA = "";
                break;
            // slotD is preset to a default KeyVariant, and the other slots are left for the
            // caller.
            case 7:
                this.slotA = null;
                this.slotB = null;
                this.slotC = null;
                this.slotD = KeyVariant.DEFAULT;
                break;
            // slotD is preset to Variant.DEFAULT, so buildKeyParameters then needs only key size,
            // tag size and hash type.
            case 8:
                this.slotA = null;
                this.slotB = null;
                this.slotC = null;
                this.slotD = Variant.DEFAULT;
                break;
            // Any other kind, including 0 from getInstance, gets an empty ArrayDeque in slotD.
            default:
                this.slotA = null;
                this.slotB = null;
                this.slotC = null;
                this.slotD = new ArrayDeque();
                break;
        }
    }

    /**
     * Expects slotA as the preference key, slotB as the default bundle, slotC as the cached bundle
     * and slotD as the PreferenceStore. After the first successful load or save, later calls
     * return slotC without reading preferences. The stored value is a JSON array of objects with
     * "n" (name), "t" (type) and "v" (value as text). For example, [{"n":"x","t":"l","v":"5"}]
     * yields a bundle with long x = 5.
     */
    public final Bundle loadBundle() {
        if (((Bundle) this.slotC) == null) {
            String string = ((PreferenceStore) this.slotD).getPreferences().getString((String) this.slotA, null);
            if (string != null) {
                try {
                    Bundle bundle = new Bundle();
                    JSONArray jSONArray = new JSONArray(string);
                    for (int i = 0; i < jSONArray.length(); i++) {
                        // A bad entry (missing field or unparsable number) is logged and dropped,
                        // and the rest of the array still loads.
                        try {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            String name = jSONObject.getString("n");
                            String type = jSONObject.getString("t");
                            switch (type) {
                                case "s":
                                    bundle.putString(name, jSONObject.getString("v"));
                                    break;
                                case "l":
                                    bundle.putLong(name, Long.parseLong(jSONObject.getString("v")));
                                    break;
                                case "d":
                                    bundle.putDouble(name, Double.parseDouble(jSONObject.getString("v")));
                                    break;
                                // An unknown type tag is logged and its entry skipped.
                                default:
                                    AnalyticsLogger logger = ((AnalyticsRuntime) ((PreferenceStore) this.slotD).runtime).logger;
                                    AnalyticsRuntime.checkInitialized(logger);
                                    logger.warnings.logWithArg(type, "Unrecognized persisted bundle type. Type");
                                    break;
                            }
                        } catch (JSONException | NumberFormatException unused) {
                            AnalyticsLogger logger2 = ((AnalyticsRuntime) ((PreferenceStore) this.slotD).runtime).logger;
                            AnalyticsRuntime.checkInitialized(logger2);
                            logger2.warnings.log("Error reading value from SharedPreferences. Value dropped");
                        }
                    }
                    this.slotC = bundle;
                } catch (JSONException e) {
                    AnalyticsLogger logger3 = ((AnalyticsRuntime) ((PreferenceStore) this.slotD).runtime).logger;
                    AnalyticsRuntime.checkInitialized(logger3);
                    logger3.warnings.log("Error loading bundle from SharedPreferences. Values will be lost");
                }
            }
            // Falls back to the default bundle. If that is also null, the next call reads
            // preferences again.
            if (((Bundle) this.slotC) == null) {
                this.slotC = (Bundle) this.slotB;
            }
        }
        return (Bundle) this.slotC;
    }

    /**
     * A null bundle is treated as empty, and an empty bundle removes the key instead of storing
     * "[]". Only String, Long and Double values are kept, each saved as its toString text with tag
     * "s", "l" or "d". For example, Long 5 under key k becomes {"n":"k","v":"5","t":"l"}.
     */
    public final void saveBundle(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        SharedPreferences.Editor editor = ((PreferenceStore) this.slotD).getPreferences().edit();
        if (bundle.size() == 0) {
            editor.remove((String) this.slotA);
        } else {
            String str = (String) this.slotA;
            JSONArray jSONArray = new JSONArray();
            for (String key : bundle.keySet()) {
                Object obj = bundle.get(key);
                // Null values are skipped without a log.
                if (obj != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("n", key);
                        jSONObject.put("v", obj.toString());
                        if (obj instanceof String) {
                            jSONObject.put("t", "s");
                        } else if (obj instanceof Long) {
                            jSONObject.put("t", "l");
                        } else if (obj instanceof Double) {
                            jSONObject.put("t", "d");
                        } else {
                            AnalyticsLogger logger = ((AnalyticsRuntime) ((PreferenceStore) this.slotD).runtime).logger;
                            AnalyticsRuntime.checkInitialized(logger);
                            logger.warnings.logWithArg(obj.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                            // Jumps past the put, so values of other types (Integer, Boolean and
                            // so on) are logged and left out of the stored array.
                            continue;
                        }
                        jSONArray.put(jSONObject);
                    } catch (JSONException e) {
                        AnalyticsLogger logger2 = ((AnalyticsRuntime) ((PreferenceStore) this.slotD).runtime).logger;
                        AnalyticsRuntime.checkInitialized(logger2);
                        logger2.warnings.logWithArg(e, "Cannot serialize bundle value to SharedPreferences");
                    }
                }
            }
            editor.putString(str, jSONArray.toString());
        }
        // apply writes in the background, so the cache is updated right after without waiting for
        // the disk.
        editor.apply();
        // The given bundle object itself becomes the cache, so loadBundle returns it until the
        // next save. If the store had rejected some values, they are therefore still visible
        // through the cache.
        this.slotC = bundle;
    }

    /**
     * Keeps the typeface in slotD and the metadata table in slotA. It fills slotB with each
     * entry's first code point, two chars per entry, and adds each entry to the EmojiNode root in
     * slotC.
     */
    public SettingsStore(Typeface typeface, metadata.MetadataTable metadataTable) {
        this.slotD = typeface;
        this.slotA = metadataTable;
        this.slotC = new androidx.emoji2.text.EmojiNode(1024);
        // Field 6 of the metadata table is a vector; its length is read from the buffer.
        metadata.FlatTable table = (metadata.MetadataTable) this.slotA;
        int offset = table.fieldOffset(6);
        int count;
        if (offset != 0) {
            int position = offset + table.position;
            // The int at the field's position is a relative offset to the vector, whose first int
            // is its length. For example, field offset 8 and table position 100 read the int at
            // 108; if it holds 20, the length is read at 128.
            int vectorStart = table.buffer.getInt(position) + position;
            count = table.buffer.getInt(vectorStart);
        } else {
            count = 0;
        }
        // Two chars per entry fit any code point, since Character.toChars writes one or two chars.
        this.slotB = new char[count * 2];
        metadata.FlatTable table2 = (metadata.MetadataTable) this.slotA;
        // Reads the same vector length again, so total equals count and the loop stays within
        // slotB.
        int offset2 = table2.fieldOffset(6);
        int total;
        if (offset2 != 0) {
            int position = offset2 + table2.position;
            int vectorStart = table2.buffer.getInt(position) + position;
            total = table2.buffer.getInt(vectorStart);
        } else {
            total = 0;
        }
        for (int index = 0; index < total; index++) {
            androidx.emoji2.text.EmojiEntry entry = new androidx.emoji2.text.EmojiEntry(this, index);
            metadata.FlatTable item = entry.metadataItem();
            int codepointOffset = item.fieldOffset(4);
            // Field 4 of each item holds the code point, and an absent field writes 0. Each entry
            // writes at index*2, so entry 3 lands at chars 6 and 7.
            Character.toChars(codepointOffset != 0 ? item.buffer.getInt(codepointOffset + item.position) : 0, (char[]) this.slotB, index * 2);
            // Every entry must have at least one code point before it is added over the range 0 to
            // length-1.
            Checks.checkArgument(entry.codepointsLength() > 0, "invalid metadata codepoint length");
            ((androidx.emoji2.text.EmojiNode) this.slotC).put(entry, 0, entry.codepointsLength() - 1);
        }
    }
}
