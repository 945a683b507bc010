/*
 * Exposes ShadowCompanion.INSTANCE to implementers as a constant named Companion.
 */
package app.data.dao;

public interface ShadowCompanionHolder {
    ShadowCompanion Companion = ShadowCompanion.INSTANCE;
}
