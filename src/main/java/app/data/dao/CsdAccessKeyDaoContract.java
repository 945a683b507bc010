/*
 * Interface with no methods that exposes only the shared companion instance.
 */
package app.data.dao;

public interface CsdAccessKeyDaoContract {
    CsdAccessKeyDaoCompanion Companion = CsdAccessKeyDaoCompanion.instance;
}
