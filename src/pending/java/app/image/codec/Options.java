package app.image.codec;

import a2.c_2;

import I1.i_2;
import I1.j_2;

import java.security.MessageDigest;

public final class Options implements i_2 {
    public final c_2 values;

    public Options() {
        super();
        this.values = new c_2();
    }

    @Override
    public final void a(MessageDigest messageDigest) {
        int index;
        for(index = 0; index < this.values.Z; ++index) {
            Object option = this.values.i(index);
            Object optionValue = this.values.m(index);
            j_2 updater = ((Option)option).updater;
            if(((Option)option).keyBytes == null) {
                ((Option)option).keyBytes = ((Option)option).key.getBytes(i_2.a);
            }

            updater.g(((Option)option).keyBytes, optionValue, messageDigest);
        }
    }

    public final Object getValue(Option key) {
        Object result;
        c_2 map = this.values;
        // Checking containsKey first lets an explicitly stored null win over the option's default
        // value.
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
        // Options are equal when their stored maps are equal; default values play no part.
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
