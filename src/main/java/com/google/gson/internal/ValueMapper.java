package com.google.gson.internal;

/** Maps one value to another (the short name the compiled code uses). */
public interface ValueMapper {
    Object apply(Object value);
}
