/*
 * Serves several unrelated jobs over the same four fields, and each job expects the layout made by
 * one particular constructor. As a keyset builder, addPrimitive turns enabled keys into
 * PrimitiveEntry objects, groups them by prefix in parsers and keeps the primary entry in
 * primitives. As a registry, the register methods keep one parser or serializer per index and
 * reject unequal replacements. As a script scope, primitives holds variables, serializers points
 * to the parent scope and parsers holds the evaluator. build and the future callbacks read the
 * slots as builder properties, or as a future, a completer and a name.
 */
package keyset.registry;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.camera.core.CameraControl.OperationCanceledException;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.impl.utils.futures.FutureCallback;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.CryptoFormat;
import com.google.crypto.tink.util.Bytes;
import keyset.PrimitiveEntry;

import R.ObjectPool;
import androidx.constraintlayout.core.SolverVariable;

import com.google.firebase.sessions.ProcessDetails;

import com.google.crypto.tink.proto.KeyStatusType;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;

import script.ScriptEvaluator;

import android.view.Surface;

import com.google.crypto.tink.internal.KeyParser;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.w_2;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentMap;

/**
 * Four general-purpose slots whose meaning depends on the constructor that filled them.
 */
public final class PrimitiveRegistry
        implements FutureCallback {
    public Object parsers;
    public Object serializers;
    public Object primitives;
    public Object keyParsers;

    public PrimitiveRegistry() {
    }

    /**
     * Copies each of the maps in a2, so later registrations here leave a2 unchanged. a2's
     * serializers go to serializers and its parsers to parsers.
     */
    public PrimitiveRegistry(PrimitiveRegistry a2) {
        serializers = new HashMap<>((Map) a2.serializers);
        parsers = new HashMap<>((Map) a2.parsers);
        primitives = new HashMap<>((Map) a2.primitives);
        keyParsers = new HashMap<>((Map) a2.keyParsers);
    }

    /**
     * Stores each argument in its slot as given, with no copying or checks.
     */
    public PrimitiveRegistry(final Object serializers, final String parsers, final Serializable primitives, final Object keyParsers) {
        this.serializers = serializers;
        this.parsers = parsers;
        this.primitives = primitives;
        this.keyParsers = keyParsers;
    }

    /**
     * 7 fills all four slots with empty HashMaps. 2 fills three slots with ObjectPools built from
     * (256, 0) and puts a 32-element SolverVariable array in keyParsers. Any other value leaves
     * every slot null.
     */
    public PrimitiveRegistry(final int n) {
        if (n != 2) {
            if (n != 7) {
                return;
            }
            this.serializers = new HashMap<String, Object>();
            this.parsers = new HashMap<String, Object>();
            this.primitives = new HashMap<String, Object>();
            this.keyParsers = new HashMap();
        }
        else {
            this.serializers = new ObjectPool(256, 0);
            this.parsers = new ObjectPool(256, 0);
            this.primitives = new ObjectPool(256, 0);
            this.keyParsers = new SolverVariable[32];
        }
    }

    public final void addPrimitive(final Object fullPrimitive, final Object primitive, final Keyset.Key key, final boolean isPrimary) throws GeneralSecurityException {
        // A null parsers slot stops any further additions.
        if ((ConcurrentMap)this.parsers == null) {
            throw new IllegalStateException("addPrimitive cannot be called after build");
        }
        // At least one of the two primitive forms must be present, and only ENABLED keys are
        // accepted; otherwise a GeneralSecurityException is thrown.
        if (fullPrimitive != null || primitive != null) {
            if (key.getStatus() == KeyStatusType.ENABLED) {
                final Map map = (Map)this.parsers;
                final Integer keyId = key.getKeyId();
                Integer idRequirement;
                // RAW keys carry no ID requirement, so their parsed key is not bound to the key
                // ID; every other prefix type passes the ID.
                if (key.getOutputPrefixType() == OutputPrefixType.RAW) {
                    idRequirement = null;
                }
                else {
                    idRequirement = keyId;
                }
                // Parses the key through the global serialization registry, with a legacy
                // fallback. InsecureSecretKeyAccess allows parsing to reach secret key material.
                final Key parsedKey = MutableSerializationRegistry.globalInstance().parseKeyWithLegacyFallback(ProtoKeySerialization.create(key.getKeyData().getTypeUrl(), key.getKeyData().getValue(), key.getKeyData().getKeyMaterialType(), key.getOutputPrefixType(), idRequirement), InsecureSecretKeyAccess.get());
                byte[] outputPrefix = null;
                // Any prefix type other than TINK, LEGACY, CRUNCHY or RAW throws here, after the
                // key has already been parsed.
                switch (key.getOutputPrefixType()) {
                    default: {
                        throw new GeneralSecurityException("unknown output prefix type");
                    }
                    case TINK: {
                        // 5 bytes: a marker byte, then the key ID in ByteBuffer's default
                        // big-endian order. For key ID 0x01020304 this gives 01 01 02 03 04;
                        // LEGACY and CRUNCHY give 00 01 02 03 04.
                        outputPrefix = ByteBuffer.allocate(5).put((byte)1).putInt(key.getKeyId()).array();
                        break;
                    }
                    case LEGACY:
                    case CRUNCHY: {
                        outputPrefix = ByteBuffer.allocate(5).put((byte)0).putInt(key.getKeyId()).array();
                        break;
                    }
                    case RAW: {
                        outputPrefix = CryptoFormat.RAW_PREFIX;
                        break;
                    }
                }
                final PrimitiveEntry entry = new PrimitiveEntry(fullPrimitive, primitive, outputPrefix, key.getStatus(), key.getOutputPrefixType(), key.getKeyId(), key.getKeyData().getTypeUrl(), parsedKey);
                final ArrayList<PrimitiveEntry> list = new ArrayList<PrimitiveEntry>();
                list.add(entry);
                byte[] identifierCopy;
                // The map key comes from a copy of the entry's identifier; a null identifier stays
                // null.
                if (entry.identifier != null) {
                    final byte[] identifier = entry.identifier;
                    identifierCopy = Arrays.copyOf(identifier, identifier.length);
                }
                else {
                    identifierCopy = null;
                }
                final Bytes prefix = Bytes.copyFrom(identifierCopy);
                // Entries with the same key share one list, kept in the order they were added. The
                // first put stores a one-element list. If a list was already there, it is replaced
                // by a new list holding the old entries plus this one. Stored lists are
                // unmodifiable and are never changed in place.
                final List previous = (List) map.put(prefix, Collections.unmodifiableList((List<?>)list));
                if (previous != null) {
                    final ArrayList<Object> merged = new ArrayList<Object>();
                    merged.addAll(previous);
                    merged.add(entry);
                    map.put(prefix, Collections.unmodifiableList((List<?>)merged));
                }
                // Only one primary entry is allowed. A second primary call throws, but its entry
                // is already in the parsers map by then.
                if (isPrimary) {
                    if (this.primitives != null) {
                        throw new IllegalStateException("you cannot set two primary primitives");
                    }
                    this.primitives = entry;
                }
                return;
            }
            throw new GeneralSecurityException("only ENABLED key is allowed");
        }
        else {
            throw new GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set");
        }
    }

    public final ProcessDetails build() {
        // Each missing property adds a name with a leading space. For example, if pid and
        // defaultProcess are null, the message reads "Missing required properties: pid
        // defaultProcess".
        String missingName = "";
        if (this.primitives == null) {
            missingName = " processName";
        }
        String missingPid = missingName;
        if (this.serializers == null) {
            missingPid = missingName.concat(" pid");
        }
        String missingImportance = missingPid;
        if (this.parsers == null) {
            missingImportance = missingPid + " importance";
        }
        String missing = missingImportance;
        if (this.keyParsers == null) {
            missing = missingImportance + " defaultProcess";
        }
        if (missing.isEmpty()) {
            // Slots map to properties as follows: primitives is the process name, serializers the
            // pid, parsers the importance and keyParsers the default-process flag.
            return new ProcessDetails((String)this.primitives, (Integer)this.serializers, (Integer)this.parsers, (Boolean)this.keyParsers);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    public final void registerParser(final ParametersParser parser) throws GeneralSecurityException {
        final ParserIndex id = new ParserIndex(parser.getSerializationClass(), parser.getObjectIdentifier());
        // Registering under an index already in use is accepted only if the two parsers are equal
        // in both directions; the existing parser is then kept. Checking both directions means a
        // one-sided equals cannot pass.
        if (((Map)this.parsers).containsKey(id)) {
            final ParametersParser existing = ((Map<Object, ParametersParser>)this.parsers).get(id);
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + id);
            }
        }
        else {
            ((Map)this.parsers).put(id, parser);
        }
    }

    public final void registerSerializer(final ParametersSerializer serializer) throws GeneralSecurityException {
        final SerializerIndex id = new SerializerIndex(serializer.getParametersClass(), serializer.getSerializationClass());
        // Same rule as registerParser: an equal serializer under the same index is a no-op, and an
        // unequal one throws.
        if (((Map)this.serializers).containsKey(id)) {
            final ParametersSerializer existing = ((Map<Object, ParametersSerializer>)this.serializers).get(id);
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + id);
            }
        }
        else {
            ((Map)this.serializers).put(id, serializer);
        }
    }

    public final void registerKeyParser(final KeyParser parser) throws GeneralSecurityException {
        final ParserIndex id = new ParserIndex(parser.getSerializationClass(), parser.getObjectIdentifier());
        // Key parsers live in keyParsers, kept apart from parameter parsers, and follow the same
        // equal-or-throw rule.
        if (((Map)this.keyParsers).containsKey(id)) {
            final KeyParser existing = ((Map<Object, KeyParser>)this.keyParsers).get(id);
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + id);
            }
        }
        else {
            ((Map)this.keyParsers).put(id, parser);
        }
    }

    public final void registerKeySerializer(final KeySerializer serializer) throws GeneralSecurityException {
        final SerializerIndex id = new SerializerIndex(serializer.getKeyClass(), serializer.getSerializationClass());
        // Key serializers are kept in the primitives slot and follow the same equal-or-throw rule
        // as the other register methods.
        if (((Map)this.primitives).containsKey(id)) {
            final KeySerializer existing = ((Map<Object, KeySerializer>)this.primitives).get(id);
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + id);
            }
        }
        else {
            ((Map)this.primitives).put(id, serializer);
        }
    }

    public final PrimitiveRegistry createScope() {
        // The child scope points to this scope as its parent and shares its evaluator. It starts
        // with its own empty variable and reserved-name maps.
        return new PrimitiveRegistry(this, (ScriptEvaluator)this.parsers);
    }

    public final com.google.android.gms.internal.measurement.ScriptValue evaluate(final com.google.android.gms.internal.measurement.ScriptValue value) {
        // The evaluator receives this scope, so names in the value resolve here first and then up
        // the parent chain.
        return ((ScriptEvaluator)this.parsers).evaluate(this, value);
    }

    /**
     * Evaluates each indexed statement in order and stops at the first result that is a ScriptControlFlow,
     * returning it. Otherwise it returns the last result, or ScriptValue.UNDEFINED when there are no indices.
     */
    public final com.google.android.gms.internal.measurement.ScriptValue evaluateAll(final com.google.android.gms.internal.measurement.ScriptBlock block) {
        com.google.android.gms.internal.measurement.ScriptValue result = com.google.android.gms.internal.measurement.ScriptValue.UNDEFINED;
        final Iterator indices = block.s();
        while (indices.hasNext()) {
            final int intValue = (Integer) indices.next();
            result = ((ScriptEvaluator)this.parsers).evaluate(this, block.p(intValue));
            if (result instanceof com.google.android.gms.internal.measurement.ScriptControlFlow) {
                break;
            }
        }
        return result;
    }

    public final com.google.android.gms.internal.measurement.ScriptValue resolve(final String str) {
        // Looks the name up in this scope's variables first, then asks each parent in turn. Only
        // when no scope on the chain has the name does it throw.
        if (((Map)this.primitives).containsKey(str)) {
            return ((Map<Object, com.google.android.gms.internal.measurement.ScriptValue>)this.primitives).get(str);
        }
        final PrimitiveRegistry parent = (PrimitiveRegistry)this.serializers;
        if (parent != null) {
            return parent.resolve(str);
        }
        throw new IllegalArgumentException(str + " is not defined");
    }

    public final void setIfAbsent(final String s, final com.google.android.gms.internal.measurement.ScriptValue value) {
        // Affects only this scope and never a parent. A name listed in keyParsers is left as it
        // is. A null value removes the name rather than storing null.
        if (((Map)this.keyParsers).containsKey(s)) {
            return;
        }
        if (value == null) {
            ((Map)this.primitives).remove(s);
        }
        else {
            ((Map)this.primitives).put(s, value);
        }
    }

    public final void assign(final String s, final com.google.android.gms.internal.measurement.ScriptValue value) {
        // A name that this scope lacks but an ancestor has is updated in that ancestor; the
        // recursive call walks up to the scope that holds it. For example, if the parent holds x,
        // child.assign("x", v) changes the parent's x. A name found nowhere is defined in this
        // scope.
        if (!((Map)this.primitives).containsKey(s)) {
            final PrimitiveRegistry parent = (PrimitiveRegistry)this.serializers;
            if (parent != null && parent.contains(s)) {
                ((PrimitiveRegistry)this.serializers).assign(s, value);
                return;
            }
        }
        // Names listed in keyParsers are not changed by assign either.
        if (((Map)this.keyParsers).containsKey(s)) {
            return;
        }
        if (value == null) {
            ((Map)this.primitives).remove(s);
        }
        else {
            ((Map)this.primitives).put(s, value);
        }
    }

    public final boolean contains(final String s) {
        // Checks this scope's variables, then every parent up the chain.
        if (((Map)this.primitives).containsKey(s)) {
            return true;
        }
        final PrimitiveRegistry parent = (PrimitiveRegistry)this.serializers;
        return parent != null && parent.contains(s);
    }

    public PrimitiveRegistry(final PrimitiveRegistry parent, final ScriptEvaluator evaluator) {
        // Slot roles for a script scope: primitives holds variables, keyParsers holds names that
        // setIfAbsent and assign skip, serializers is the parent (null for a root scope), and
        // parsers is the evaluator.
        this.primitives = new HashMap();
        this.keyParsers = new HashMap();
        this.serializers = parent;
        this.parsers = evaluator;
    }

    @Override
    public final void onSuccess(final Object o) {
        final Surface surface = (Surface)o;
        // The delivered value is not used. The future in serializers is propagated to the
        // completer in parsers instead.
        Futures.propagate((ListenableFuture)this.serializers, (Completer)this.parsers);
    }

    @Override
    public final void onFailure(final Throwable t) {
        // A cancellation completes the completer with an OperationCanceledException whose message
        // starts with the name in primitives. Any other failure completes it with null instead of
        // an exception.
        if (t instanceof CancellationException) {
            w_2.h(null, ((Completer)this.parsers).setException(new OperationCanceledException((String)this.primitives + " cancelled.", t)));
        }
        else {
            ((Completer)this.parsers).set(null);
        }
    }

    /**
     * Parsers are registered under the serialization class and the object identifier they read.
     */
    private static final class ParserIndex {
        private final Class<?> serializationClass;
        private final Bytes objectIdentifier;

        ParserIndex(final Class<?> serializationClass, final Bytes objectIdentifier) {
            this.serializationClass = serializationClass;
            this.objectIdentifier = objectIdentifier;
        }

        @Override
        public boolean equals(final Object o) {
            // Both fields must match. hashCode hashes the same two fields, so equal indexes land
            // in the same hash bucket.
            return o instanceof ParserIndex && ((ParserIndex) o).serializationClass.equals(serializationClass) && ((ParserIndex) o).objectIdentifier.equals(objectIdentifier);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(serializationClass, objectIdentifier);
        }

        @Override
        public String toString() {
            // Used in the duplicate-registration error messages.
            return serializationClass.getSimpleName() + ", object identifier: " + objectIdentifier;
        }
    }

    /**
     * Serializers are registered under the class they read and the serialization class they write.
     */
    private static final class SerializerIndex {
        private final Class<?> keyClass;
        private final Class<?> serializationClass;

        SerializerIndex(final Class<?> keyClass, final Class<?> serializationClass) {
            this.keyClass = keyClass;
            this.serializationClass = serializationClass;
        }

        @Override
        public boolean equals(final Object o) {
            // Both classes must match, and hashCode uses the same pair so that equal indexes hash
            // alike.
            return o instanceof SerializerIndex && ((SerializerIndex) o).keyClass.equals(keyClass) && ((SerializerIndex) o).serializationClass.equals(serializationClass);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(keyClass, serializationClass);
        }

        @Override
        public String toString() {
            // Used in the duplicate-registration error messages.
            return keyClass.getSimpleName() + " with serialization type: " + serializationClass.getSimpleName();
        }
    }
}
