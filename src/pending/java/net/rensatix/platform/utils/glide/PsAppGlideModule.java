package net.rensatix.platform.utils.glide;

import support.ObserverLambda;

/**
 * Adds nothing of its own; all behaviour comes from ObserverLambda.
 */
public final class PsAppGlideModule extends ObserverLambda {
}
