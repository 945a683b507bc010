package net.rensatix.platform.utils.glide;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Adds nothing of its own; all behaviour comes from Glide's AppGlideModule.
 */
public final class PsAppGlideModule extends AppGlideModule {
}
