/*
 * Interface with no methods that only exposes the door-mode DAO companion instance.
 */
package app.data.dao;

public interface CsdDoorModeDaoHolder {
    CsdDoorModeDaoCompanion Companion = CsdDoorModeDaoCompanion.instance;
}
