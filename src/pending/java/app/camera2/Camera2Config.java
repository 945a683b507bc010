/*
 * Mutable configuration holder backed by an X_2 options object. It is exposed through i, and
 * buildOptions and m convert it into new wrappers around Z_2.a of those options. setCaptureOption
 * stores a value under the key that b_2.h0 derives from a CaptureRequest.Key. For kind 1, the
 * constructors check the target-class option and fill in defaults through applyTargetConfig; other
 * kinds skip that step.
 */
package app.camera2;

import D.k_2;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.core.impl.X_2;
import androidx.camera.core.impl.Z_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.s0_2;
import androidx.camera.core.impl.t0_2;

import java.util.UUID;

import app.camera2.b_2;

import y.y_2;

public final class Camera2Config implements y_2, s0_2 {
    public int kind;
    public final X_2 options;

    public Camera2Config(int kind) {
        this.kind = kind;
        this.options = X_2.c();
        if (kind == 1) {
            applyTargetConfig();
        }
    }

    @Override
    public final X_2 i() {
        return this.options;
    }

    public final b_2 buildOptions() {
        return new b_2(Z_2.a(this.options));
    }

    public final void setCaptureOption(CaptureRequest.Key key, Object obj) {
        this.options.j(b_2.h0(key), obj);
    }

    @Override
    public final t0_2 m() {
        return new J.b_2(Z_2.a(this.options));
    }

    /**
     * Adopts the given options object directly and always validates it, so filling in defaults
     * changes the object the caller passed in.
     */
    public Camera2Config(X_2 x_2) {
        this.kind = 1;
        this.options = x_2;
        applyTargetConfig();
    }

    // Checks the configured target class and fills in the target class and a unique target name.
    private void applyTargetConfig() {
        c_2 targetClassOption = k_2.c;
        Object targetClass = null;
        try {
            // If C throws IllegalArgumentException, the option is treated as unset.
            targetClass = this.options.C(targetClassOption);
        } catch (IllegalArgumentException unused) {
        }
        Class cls = (Class) targetClass;
        if (cls == null || cls.equals(J.a_2.class)) {
            this.options.j(k_2.c, J.a_2.class);
            X_2 x_22 = this.options;
            c_2 targetNameOption = k_2.b;
            Object obj = null;
            try {
                obj = x_22.C(targetNameOption);
            } catch (IllegalArgumentException unused) {
            }
            if (obj == null) {
                // Each config without a name gets a distinct one: the class's canonical name, a
                // hyphen and a random UUID. An existing name is kept.
                x_22.j(k_2.b, J.a_2.class.getCanonicalName() + "-" + UUID.randomUUID());
            }
            return;
        }
        // Any other preset target class is rejected.
        throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
    }
}
