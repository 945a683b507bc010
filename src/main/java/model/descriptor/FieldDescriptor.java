/*
 * Immutable value that pairs a field name with a map from annotation class to annotation instance.
 * Equality and hashing cover both parts, so two descriptors with the same name but different
 * annotations are not equal.
 */
package model.descriptor;

import model.builder.FieldDescriptorBuilder;
import model.keys.Key;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String str, Map map) {
        this.name = str;
        this.properties = map;
    }

    public static Key createNameKey(String str) {
        return new Key(23, str);
    }

    public static FieldDescriptorBuilder builder(String name) {
        return new FieldDescriptorBuilder(name);
    }

    public static FieldDescriptorBuilder a(String name) {
        return builder(name);
    }

    public static FieldDescriptor withName(String str) {
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    /**
     * Looks the annotation up by its class key; a class with no entry yields null.
     */
    public final Annotation getAnnotation(Class cls) {
        return (Annotation) this.properties.get(cls);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    public final int hashCode() {
        // Computed as name hash times 31 plus map hash; a null name throws here and in equals.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        // Only the map's values are printed, not its class keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
