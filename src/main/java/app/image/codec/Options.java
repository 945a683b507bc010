/*
 * A set of chosen option values that also serves as a Glide cache Key. getValue falls back to the
 * Option's own default when no entry exists. updateDiskCacheKey passes every entry through that
 * Option's callback. Equality and hashing come from the map, so two Options with equal entries
 * make the same key.
 */
package app.image.codec;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import components.DigestCallback;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashCodeArrayMap values;

    public Options() {
        super();
        this.values = new CachedHashCodeArrayMap();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        int index;
        for(index = 0; index < this.values.size(); ++index) {
            Object option = this.values.keyAt(index);
            Object optionValue = this.values.valueAt(index);
            DigestCallback updater = ((Option)option).updater;
            // Encodes the key with Key.CHARSET on first use and stores the result on the Option,
            // so later digests skip the encoding.
            if(((Option)option).keyBytes == null) {
                ((Option)option).keyBytes = ((Option)option).key.getBytes(Key.CHARSET);
            }

            updater.updateDigest(((Option)option).keyBytes, optionValue, messageDigest);
        }
    }

    public final Object getValue(Option key) {
        Object result;
        CachedHashCodeArrayMap map = this.values;
        // containsKey is checked first so that an entry stored as null returns null rather than
        // the default.
        if(map.containsKey(key)) {
            map = this.values;
            result = map.getOrDefault(key, null);
        }
        else {
            result = key.value;
        }

        return result;
    }

    @Override
    public final boolean equals(Object oth) {
        if(oth instanceof Options) {
            return this.values.equals(((Options)oth).values);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
