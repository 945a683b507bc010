package com.google.crypto.tink.shaded.protobuf;

import android.content.Context;

import encoders.ResolveResult;
import resolution.Resolver;

/** Picks the local or the remote version of a named module (the short name the compiled code uses). */
public interface ModuleVersionResolver {
    ResolveResult resolve(Context context, String key, Resolver resolver);
}
