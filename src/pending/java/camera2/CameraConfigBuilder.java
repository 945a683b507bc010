/*
 * Wraps an X_2 config in a builder whose mode is set at construction. In mode 1 the constructor
 * checks the TARGET_CLASS entry and passes CollarStateFlow.class, plus a generated TARGET_NAME if
 * none is found, to config.j. create instead makes a mode-0 builder and hands it to d.X inside a
 * CallbackDispatcher. buildCaptureConfig and m each wrap Z_2.a(config), taken at the moment of the
 * call.
 */
package camera2;

import androidx.camera.core.impl.D_2;
import androidx.camera.core.impl.K_2;
import androidx.camera.core.impl.X_2;
import androidx.camera.core.impl.Z_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.s0_2;
import androidx.camera.core.impl.t0_2;

import java.util.UUID;

import app.dispatch3.CallbackDispatcher;

import common.ConnectionFailure;
import config.AccountRepository;
import interop.CollarStateFlow;
import app.fence.search.IconHolder;

public final class CameraConfigBuilder implements IconHolder, s0_2 {

    public final X_2 config;
    /**
     * A value of 1 enables the target checks in the constructor. Other values, such as 0 from
     * create, skip them.
     */
    public int mode;

    public CameraConfigBuilder(int i) {
        this(i, X_2.c());
    }

    public CameraConfigBuilder(X_2 baseSettingsFragment) {
        this(1, baseSettingsFragment);
    }

    // Only mode 1 checks the target class and fills in the target options
    private CameraConfigBuilder(int i, X_2 baseSettingsFragment) {
        this.mode = i;
        this.config = baseSettingsFragment;
        if (i != 1) {
            return;
        }
        // An IllegalArgumentException from C is treated as no value. Any class found other than
        // CollarStateFlow is rejected.
        c_2 connectionFailure = AccountRepository.TARGET_CLASS;
        Class cls = null;
        try {
            cls = (Class) baseSettingsFragment.C(connectionFailure);
        } catch (IllegalArgumentException unused) {
        }
        if (cls != null && !cls.equals(CollarStateFlow.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        c_2 connectionFailure2 = AccountRepository.TARGET_CLASS;
        // j is called whether or not a class was already present.
        baseSettingsFragment.j(connectionFailure2, CollarStateFlow.class);
        c_2 connectionFailure3 = AccountRepository.TARGET_NAME;
        Object str = null;
        try {
            str = baseSettingsFragment.C(connectionFailure3);
        } catch (IllegalArgumentException unused2) {
        }
        if (str == null) {
            // For example, this yields "interop.CollarStateFlow-" followed by a random UUID, so
            // unnamed builders get distinct names. An existing name is left unchanged.
            String str2 = CollarStateFlow.class.getCanonicalName() + "-" + UUID.randomUUID();
            c_2 connectionFailure4 = AccountRepository.TARGET_NAME;
            baseSettingsFragment.j(connectionFailure4, str2);
        }
    }

    public static CameraConfigBuilder create(D_2 d) {
        // Mode 0, so the constructor skips all target handling.
        CameraConfigBuilder builder = new CameraConfigBuilder(0);
        d.X(new CallbackDispatcher(1, builder, d));
        return builder;
    }

    public final ConnectionFailure buildCaptureConfig() {
        return new ConnectionFailure(8, Z_2.a(this.config));
    }

    @Override
    public final X_2 i() {
        return this.config;
    }

    @Override
    public final t0_2 m() {
        return new K_2(Z_2.a(this.config));
    }
}
