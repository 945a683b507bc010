package app.data.dao;

public final class CsdDoorModeDaoContractCompanion {
    /**
     * Single shared instance, exposed through the CsdDoorModeDaoContract interface constant.
     */
    public static final CsdDoorModeDaoContractCompanion instance = new CsdDoorModeDaoContractCompanion();
}
