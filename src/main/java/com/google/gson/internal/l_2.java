package com.google.gson.internal;

/** Maps one value to another (the short name the compiled code uses). */
public interface l_2 {
    Object apply(Object value);
}
