package app.data.dao;

/**
 * Exposes the shared companion instance as a constant on the interface.
 */
public interface CsdSmartOverrideDaoContract {
    CsdSmartOverrideDaoContractCompanion Companion = CsdSmartOverrideDaoContractCompanion.instance;
}
