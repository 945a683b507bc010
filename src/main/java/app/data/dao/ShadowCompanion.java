package app.data.dao;

public final class ShadowCompanion {
    /**
     * Single shared instance, exposed through the ShadowCompanionHolder interface constant.
     */
    public static final ShadowCompanion INSTANCE = new ShadowCompanion();
}
