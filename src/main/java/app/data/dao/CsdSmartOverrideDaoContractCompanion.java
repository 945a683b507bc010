package app.data.dao;

public final class CsdSmartOverrideDaoContractCompanion {
    /**
     * Single shared instance, exposed through the CsdSmartOverrideDaoContract interface constant.
     */
    public static final CsdSmartOverrideDaoContractCompanion instance = new CsdSmartOverrideDaoContractCompanion();
}
