package app.data.dao;

/**
 * Gives implementers a Companion constant bound to CompanionDefaults.INSTANCE.
 */
public interface DefaultsHolder {
    CompanionDefaults Companion = CompanionDefaults.INSTANCE;
}
