/*
 * Lookups compare against entries[0] and answer with entries[1]; size is fixed at 1 and isEmpty is
 * false. The key, value and entry views are built on first request and cached, so later calls
 * return the same objects. put, remove(key), clear and putAll throw UnsupportedOperationException.
 * compute, computeIfAbsent, computeIfPresent, merge, putIfAbsent, replace and remove(key, value)
 * use Map defaults, which change the map only through put or remove, so any change they attempt
 * fails the same way.
 */
package app.util3;

import java.util.Objects;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Immutable map holding exactly one key/value pair, stored as entries[0] -> entries[1].
 */
public final class SingletonImmutableMap implements Map, Serializable {
    /**
     * Index 0 must hold a non-null key and index 1 a non-null value, since get calls
     * requireNonNull on both; the array is kept as passed in.
     */
    public final transient Object[] entries;
    /**
     * Filled on the first entrySet call and reused afterwards.
     */
    public transient ImmutableEntrySet entrySetCache;
    /**
     * Filled on the first keySet call and reused afterwards.
     */
    public transient ImmutableKeySet keySetCache;
    /**
     * Shared by values and hasValue; whichever runs first creates it.
     */
    public transient SingletonImmutableList valuesCache;

    public SingletonImmutableMap(final Object[] entries) {
        this.entries = entries;
    }

    public final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * A null from get means no match, because the stored value is required to be non-null.
     */
    public final boolean hasKey(final Object obj) {
        return this.get(obj) != null;
    }

    @Override
    public final void clear() {
        // throwUnsupported throws UnsupportedOperationException, so clear never returns normally.
        throwUnsupported();
        throw null;
    }

    @Override
    public final Object compute(Object obj, BiFunction function) {
        // The default calls put or remove whenever the function's result would change the map, so
        // those cases throw; a key that is not stored, with a null result, returns null and
        // changes nothing.
        return Map.super.compute(obj, function);
    }

    @Override
    public final Object computeIfAbsent(Object obj, Function function) {
        // For the stored key the existing value is returned without calling function; for any
        // other key a non-null result reaches put and throws.
        return Map.super.computeIfAbsent(obj, function);
    }

    @Override
    public final Object computeIfPresent(Object obj, BiFunction function) {
        return Map.super.computeIfPresent(obj, function);
    }

    @Override
    public final boolean containsKey(Object obj) {
        return this.hasKey(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        return this.hasValue(obj);
    }

    @Override
    public final Set keySet() {
        return this.buildKeySet();
    }

    public final boolean hasValue(final Object obj) {
        SingletonImmutableList singletonImmutableList = this.valuesCache;
        if (singletonImmutableList == null) {
            singletonImmutableList = new SingletonImmutableList(this.entries, 1);
            this.valuesCache = singletonImmutableList;
        }
        return singletonImmutableList.contains(obj);
    }

    public final boolean equalsImpl(final Object objectToCompareWithThis) {
        // Any Map with an equal entry set counts as equal, whatever its class.
        return objectToCompareWithThis == this || ((objectToCompareWithThis instanceof Map) && this.entrySet().equals(((Map) objectToCompareWithThis).entrySet()));
    }

    @Override
    public final boolean equals(final Object objectToCompareWithThis) {
        return this.equalsImpl(objectToCompareWithThis);
    }

    public final int hashCodeImpl() {
        return WifiPasswordListener.hashOf(this.entrySet());
    }

    @Override
    public final void forEach(BiConsumer consumer) {
        Map.super.forEach(consumer);
    }

    @Override
    public final int hashCode() {
        return this.hashCodeImpl();
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int size() {
        return 1;
    }

    /**
     * The list is built from entries and 0 (values use 1), then cached in keySetCache.
     */
    public final Set buildKeySet() {
        ImmutableKeySet immutableSet = this.keySetCache;
        if (immutableSet == null) {
            SingletonImmutableList singletonImmutableList = new SingletonImmutableList(this.entries, 0);
            immutableSet = new ImmutableKeySet(this, singletonImmutableList);
            this.keySetCache = immutableSet;
        }
        return immutableSet;
    }

    @Override
    public final Object get(final Object obj) {
        Object obj2 = null;
        // A null key never matches and returns null without touching entries.
        if (obj != null) {
            final Object[] entries = this.entries;
            final Object obj3 = entries[0];
            Objects.requireNonNull(obj3);
            // Matching uses the stored key's equals. Example: with key "a", get("a") returns
            // entries[1], while any key not equal to it returns null.
            if (obj3.equals(obj)) {
                final Object obj4 = entries[1];
                Objects.requireNonNull(obj4);
                obj2 = obj4;
            }
        }
        return (obj2 == null) ? null : obj2;
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        Object value = this.get(obj);
        // Stored values are non-null, so obj2 is returned exactly when obj is not the stored key.
        return value != null ? value : obj2;
    }

    public final void rejectPutAll(final Map map) {
        throw new UnsupportedOperationException();
    }

    public final java.lang.String toStringImpl() {
        // Capacity is size*8, capped at 1073741824 so that the long product fits an int; with size
        // 1 it starts at 8. Example: key "a" and value 1 give "{a=1}".
        final java.lang.StringBuilder sb = new java.lang.StringBuilder((int) Math.min(this.size() * 8L, 1073741824L));
        sb.append('{');
        boolean first = true;
        for (final Object object : this.entrySet()) {
            final Map.Entry entry = (Map.Entry) object;
            if (!first) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            first = false;
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Object merge(Object obj, Object obj2, BiFunction function) {
        // The default always ends in put or remove, both of which throw; a null obj2 is rejected
        // first with NullPointerException.
        return Map.super.merge(obj, obj2, function);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        rejectPutAll(map);
        throw null;
    }

    @Override
    public final Object putIfAbsent(Object obj, Object obj2) {
        // Returns the existing value for the stored key; for any other key the default reaches put
        // and throws.
        return Map.super.putIfAbsent(obj, obj2);
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        // Returns false unless the key and value match the stored pair; a match calls remove(key),
        // which throws.
        return Map.super.remove(obj, obj2);
    }

    @Override
    public final Object replace(Object obj, Object obj2) {
        // For the stored key the default calls put and throws; for any other key it returns null.
        return Map.super.replace(obj, obj2);
    }

    @Override
    public final void replaceAll(BiFunction function) {
        Map.super.replaceAll(function);
    }

    @Override
    public final java.lang.String toString() {
        return this.toStringImpl();
    }

    @Override
    public final Collection values() {
        SingletonImmutableList singletonImmutableList = this.valuesCache;
        if (singletonImmutableList == null) {
            singletonImmutableList = new SingletonImmutableList(this.entries, 1);
            this.valuesCache = singletonImmutableList;
        }
        return singletonImmutableList;
    }

    @Override
    public final ImmutableEntrySet entrySet() {
        ImmutableEntrySet immutableSet = this.entrySetCache;
        if (immutableSet == null) {
            final Object[] entries = this.entries;
            immutableSet = new ImmutableEntrySet(this, entries);
            this.entrySetCache = immutableSet;
        }
        return immutableSet;
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean replace(Object obj, Object obj2, Object obj3) {
        // Reaches put and throws only when the key and old value match the stored pair; otherwise
        // returns false.
        return Map.super.replace(obj, obj2, obj3);
    }
}
