package com.bumptech.glide;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.camera.core.impl.utils.Threads;
import androidx.core.widget.ImageViewCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.security.cert.X509Certificate;
import java.util.List;

/**
 * OkHttp's certificate chain cleaner (b: the verified chain for a host) and three library helpers
 * under this one short name: CameraX's main-thread check (a), the lifecycle scope of an owner (c)
 * and an image view's tint (l).
 */
public abstract class c_2 {
    public abstract List<X509Certificate> b(String hostname, List<X509Certificate> chain) throws Exception;

    public static void a() {
        Threads.checkMainThread();
    }

    public static LifecycleCoroutineScope c(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static void l(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
