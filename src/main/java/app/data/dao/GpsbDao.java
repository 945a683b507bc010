/*
 * Declares product persistence operations. They remove products whose thing names are not in a
 * kept list, save one product or a batch of reminders, and overwrite a product's stored details
 * and per-field timestamps by thing name, returning an int.
 */
package app.data.dao;

import java.util.ArrayList;
import net.rensatix.platform.data.models.belnelix.PsProduct;

public interface GpsbDao {

    public static final GpsbDaoCompanion Companion = GpsbDaoCompanion.$$INSTANCE;

    void deleteProductsNotIn(ArrayList thingNames);

    void saveProduct(PsProduct product);

    void saveReminders(ArrayList reminders);

    int updateProductDetails(String thingName, int numberOfPetsUsing, int numberOfLitterBoxes, String updatedAt, String groupId, String createdAt, String friendlyName, String sessionIdentifier, int rakeCount, int rakeDelayTime, String deviceStatus, String firmware, int rssi, String connectionStatus, long rakeCountTimeStamp, long rakeDelayTimeStamp, long deviceStatusTimeStamp, long firmwareTimeStamp, long rssiTimeStamp, long connectionStatusTimeStamp, int version, long timestamp);
}
