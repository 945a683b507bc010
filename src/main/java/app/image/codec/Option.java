/*
 * A named option made of a non-empty string key, a default value, and a DigestCallback that writes
 * the option into a cache-key digest. Identity is the key alone, so two Options with the same key
 * but different values or callbacks are equal and hash the same.
 */
package app.image.codec;

import android.text.TextUtils;

import app.boundary.SharedHelpers;

import components.DigestCallback;

import app.util.PetUtils;

public final class Option {
    public static final SharedHelpers emptyUpdater;
    public final String key;
    public final Object value;
    public final DigestCallback updater;
    /**
     * Null until Options.updateDiskCacheKey first encodes the key; later digests reuse these
     * bytes.
     */
    public volatile byte[] keyBytes;

    static {
        emptyUpdater = new SharedHelpers();
    }

    public Option(String key, Object value, DigestCallback updater) {
        if(TextUtils.isEmpty(((CharSequence)key))) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    public static Option of(Object value, String key) {
        return new Option(key, value, emptyUpdater);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Option) {
            return this.key.equals(((Option)other).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return PetUtils.concat(new StringBuilder("Option{key='"), this.key, "\'}");
    }
}
