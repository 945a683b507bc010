/*
 * Exposes the single EmptyCompanion instance as a constant named Companion to implementers.
 */
package app.data.dao;

public interface EmptyCompanionHolder {
    EmptyCompanion Companion = EmptyCompanion.INSTANCE;
}
