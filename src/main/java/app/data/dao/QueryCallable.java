/*
 * Runs one prepared query statement against the products store's database and turns the cursor
 * rows into platform model objects. The kind given to the constructor decides the mapping. call
 * sends kinds 0, 2, 4, 5 and 6 to queryList, which returns an ArrayList. Kind 1 yields one pet or
 * null, and kind 3 or any other value goes to queryProduct for one product or null. Each path
 * opens its own cursor, resolves every column index by name before reading rows, and closes the
 * cursor in a finally block. The statement is released only in finalize.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.db.room.QueryStatement;
import app.db.util.CursorQueries;
import net.rensatix.platform.data.models.pet.PsModelPet;
import net.rensatix.platform.data.models.belnelix.PsModelReminder;
import net.rensatix.platform.data.models.belnelix.PsProduct;
import net.rensatix.platform.data.models.belnelix.PsProductActivity;
import net.rensatix.platform.data.models.belnelix.PsProductRakeCount;

/**
 * Implements the raw Callable, so the object returned by call differs by kind: an ArrayList, a
 * PsModelPet or a PsProduct, any of the last two possibly null. Callers must cast according to the
 * kind they constructed with.
 */
public final class QueryCallable implements Callable {
    /**
     * The same statement is reused by every call, and each call opens a fresh cursor from it. It
     * is released in finalize, so it stays held for as long as this callable is reachable.
     */
    public final QueryStatement query;
    /**
     * Used only for its database and for the two pet converters that decode the profile and tags
     * columns.
     */
    public final ProductsDaoImpl store;
    /**
     * Selects the mapping. 0 is a pet list, 1 a single pet, 2 a product list, 3 a single product,
     * 4 rake-count rows, 5 reminders and 6 activity rows. Any other value, 7 included, reaches
     * queryProduct's default branch from call.
     */
    public final int kind;

    /**
     * Stores the arguments without checking them, so any int is accepted as a kind and only
     * affects which branch runs later.
     */
    public QueryCallable(ProductsDaoImpl productsDaoImpl, QueryStatement queryStatement, int i) {
        this.kind = i;
        this.store = productsDaoImpl;
        this.query = queryStatement;
    }

    /**
     * Maps every row of the cursor into a new list and returns it, even when the list is empty.
     * Kinds 0, 2, 4 and 5 have their own branches, and every other kind falls to the activity
     * mapping. Called directly with kind 1 or 3 it would therefore also read activity columns,
     * though call never routes those kinds here.
     */
    public final ArrayList queryList() {
        QueryStatement sqlquery;
        ProductsDaoImpl store = this.store;
        switch (this.kind) {
            case 0:
                // Opens the cursor before the try, so a failure here leaves nothing to close. Once
                // it is open, the finally below closes it even if a column lookup throws because
                // the result set lacks that name.
                Cursor query = CursorQueries.query(store.database, this.query);
                try {
                    int indexOfPetId = CursorUtil.getColumnIndexOrThrow(query, "petId");
                    int indexOfGroupId = CursorUtil.getColumnIndexOrThrow(query, "groupId");
                    int indexOfProfile = CursorUtil.getColumnIndexOrThrow(query, "profile");
                    int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int indexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    int indexOfTags = CursorUtil.getColumnIndexOrThrow(query, "tags");
                    // Pre-sizing to the row count avoids regrowth. An empty result gives a list of
                    // size zero, not null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // The profile and tags strings go through the store's converters before
                        // construction. Only createdAt and updatedAt are tested with isNull, so an
                        // SQL NULL there becomes a Java null rather than whatever getString would
                        // give.
                        arrayList.add(new PsModelPet(query.getString(indexOfPetId), query.getString(indexOfGroupId), store.petProfileConverter.toPetPetProfile(query.getString(indexOfProfile)), query.isNull(indexOfCreatedAt) ? null : query.getString(indexOfCreatedAt), query.isNull(indexOfUpdatedAt) ? null : query.getString(indexOfUpdatedAt), store.petTagListConverter.toPetTag(query.getString(indexOfTags))));
                    }
                    // The list is returned from inside the try, and the finally still closes the
                    // cursor before control leaves the method.
                    return arrayList;
                } finally {
                    query.close();
                }
            // Reads 28 product columns by name. Their values are passed positionally to the
            // PsProduct constructor, so the argument order here must match that constructor
            // exactly. Two same-typed arguments swapped would still compile.
            case 2:
                sqlquery = this.query;
                Cursor query2 = CursorQueries.query(store.database, sqlquery);
                try {
                    int indexOfThingName = CursorUtil.getColumnIndexOrThrow(query2, "thingName");
                    int indexOfNumberOfPetsUsing = CursorUtil.getColumnIndexOrThrow(query2, "numberOfPetsUsing");
                    int indexOfNumberOfLitterBoxes = CursorUtil.getColumnIndexOrThrow(query2, "numberOfLitterBoxes");
                    int indexOfSendErrorNotifications = CursorUtil.getColumnIndexOrThrow(query2, "sendErrorNotifications");
                    int indexOfSendUnusualActivityNotifications = CursorUtil.getColumnIndexOrThrow(query2, "sendUnusualActivityNotifications");
                    int indexOfSendLateTrayChangeNotifications = CursorUtil.getColumnIndexOrThrow(query2, "sendLateTrayChangeNotifications");
                    int indexOfSendExtendedOfflineNotifications = CursorUtil.getColumnIndexOrThrow(query2, "sendExtendedOfflineNotifications");
                    int indexOfUpdatedAt2 = CursorUtil.getColumnIndexOrThrow(query2, "updatedAt");
                    int indexOfGroupId2 = CursorUtil.getColumnIndexOrThrow(query2, "groupId");
                    int indexOfCreatedAt2 = CursorUtil.getColumnIndexOrThrow(query2, "createdAt");
                    int indexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(query2, "friendlyName");
                    int indexOfSessionIdentifier = CursorUtil.getColumnIndexOrThrow(query2, "sessionIdentifier");
                    int indexOfSendReminderNotifications = CursorUtil.getColumnIndexOrThrow(query2, "sendReminderNotifications");
                    int indexOfProductName = CursorUtil.getColumnIndexOrThrow(query2, "productName");
                    int indexOfRakeCount = CursorUtil.getColumnIndexOrThrow(query2, "rakeCount");
                    int indexOfRakeDelayTime = CursorUtil.getColumnIndexOrThrow(query2, "rakeDelayTime");
                    int indexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(query2, "deviceStatus");
                    int indexOfFirmware = CursorUtil.getColumnIndexOrThrow(query2, "firmware");
                    int indexOfRssi = CursorUtil.getColumnIndexOrThrow(query2, "rssi");
                    int indexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(query2, "connectionStatus");
                    int indexOfRakeCountTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "rakeCountTimeStamp");
                    int indexOfRakeDelayTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "rakeDelayTimeStamp");
                    int indexOfDeviceStatusTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "deviceStatusTimeStamp");
                    int indexOfFirmwareTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "firmwareTimeStamp");
                    int indexOfRssiTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "rssiTimeStamp");
                    int indexOfConnectionStatusTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "connectionStatusTimeStamp");
                    int indexOfVersion = CursorUtil.getColumnIndexOrThrow(query2, "version");
                    int indexOfTimestamp = CursorUtil.getColumnIndexOrThrow(query2, "timestamp");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        // Each notification flag is stored as an integer and mapped with != 0, so
                        // a stored 1 gives true, 0 gives false and any other non-zero value also
                        // gives true. Counts, rssi and version are read as int, and the six
                        // timestamps plus the final timestamp as long.
                        arrayList2.add(new PsProduct(query2.getString(indexOfThingName), query2.getInt(indexOfNumberOfPetsUsing), query2.getInt(indexOfNumberOfLitterBoxes), query2.getInt(indexOfSendErrorNotifications) != 0 ? true : false, query2.getInt(indexOfSendUnusualActivityNotifications) != 0 ? true : false, query2.getInt(indexOfSendLateTrayChangeNotifications) != 0 ? true : false, query2.getInt(indexOfSendExtendedOfflineNotifications) != 0 ? true : false, query2.getString(indexOfUpdatedAt2), query2.getString(indexOfGroupId2), query2.getString(indexOfCreatedAt2), query2.getString(indexOfFriendlyName), query2.getString(indexOfSessionIdentifier), query2.getInt(indexOfSendReminderNotifications) != 0 ? true : false, query2.getString(indexOfProductName), query2.getInt(indexOfRakeCount), query2.getInt(indexOfRakeDelayTime), query2.getString(indexOfDeviceStatus), query2.getString(indexOfFirmware), query2.getInt(indexOfRssi), query2.getString(indexOfConnectionStatus), query2.getLong(indexOfRakeCountTimeStamp), query2.getLong(indexOfRakeDelayTimeStamp), query2.getLong(indexOfDeviceStatusTimeStamp), query2.getLong(indexOfFirmwareTimeStamp), query2.getLong(indexOfRssiTimeStamp), query2.getLong(indexOfConnectionStatusTimeStamp), query2.getInt(indexOfVersion), query2.getLong(indexOfTimestamp)));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                }
            // Rake-count rows carry only a date string, a thing name and an integer value.
            case 4:
                sqlquery = this.query;
                Cursor query3 = CursorQueries.query(store.database, sqlquery);
                try {
                    int indexOfDate = CursorUtil.getColumnIndexOrThrow(query3, "date");
                    int indexOfThingName2 = CursorUtil.getColumnIndexOrThrow(query3, "thingName");
                    int indexOfValue = CursorUtil.getColumnIndexOrThrow(query3, "value");
                    ArrayList arrayList3 = new ArrayList(query3.getCount());
                    while (query3.moveToNext()) {
                        arrayList3.add(new PsProductRakeCount(query3.getString(indexOfDate), query3.getString(indexOfThingName2), query3.getInt(indexOfValue)));
                    }
                    return arrayList3;
                } finally {
                    query3.close();
                }
            // Reminder rows read ten columns, mostly strings. Counter is an int, and paused is an
            // int turned into a boolean by the same != 0 rule as the product flags.
            case 5:
                sqlquery = this.query;
                Cursor query4 = CursorQueries.query(store.database, sqlquery);
                try {
                    int indexOfThingNameReminderType = CursorUtil.getColumnIndexOrThrow(query4, "thingNameReminderType");
                    int indexOfThingName3 = CursorUtil.getColumnIndexOrThrow(query4, "thingName");
                    int indexOfCounter = CursorUtil.getColumnIndexOrThrow(query4, "counter");
                    int indexOfNextExecution = CursorUtil.getColumnIndexOrThrow(query4, "nextExecution");
                    int indexOfReminderType = CursorUtil.getColumnIndexOrThrow(query4, "reminderType");
                    int indexOfStatus = CursorUtil.getColumnIndexOrThrow(query4, "status");
                    int indexOfCounterType = CursorUtil.getColumnIndexOrThrow(query4, "counterType");
                    int indexOfTime = CursorUtil.getColumnIndexOrThrow(query4, "time");
                    int indexOfReminderPeriod = CursorUtil.getColumnIndexOrThrow(query4, "reminderPeriod");
                    int indexOfPaused = CursorUtil.getColumnIndexOrThrow(query4, "paused");
                    ArrayList arrayList4 = new ArrayList(query4.getCount());
                    while (query4.moveToNext()) {
                        arrayList4.add(new PsModelReminder(query4.getString(indexOfThingNameReminderType), query4.getString(indexOfThingName3), query4.getInt(indexOfCounter), query4.getString(indexOfNextExecution), query4.getString(indexOfReminderType), query4.getString(indexOfStatus), query4.getString(indexOfCounterType), query4.getString(indexOfTime), query4.getString(indexOfReminderPeriod), query4.getInt(indexOfPaused) != 0 ? true : false));
                    }
                    return arrayList4;
                } finally {
                    query4.close();
                }
            // Kind 6 from call lands here, along with any kind without its own case. Rows become
            // activity records.
            default:
                sqlquery = this.query;
                Cursor query5 = CursorQueries.query(store.database, sqlquery);
                try {
                    int indexOfTimestamp2 = CursorUtil.getColumnIndexOrThrow(query5, "timestamp");
                    int indexOfOfflineRakeCount = CursorUtil.getColumnIndexOrThrow(query5, "offlineRakeCount");
                    int indexOfRssi2 = CursorUtil.getColumnIndexOrThrow(query5, "rssi");
                    int indexOfTicks = CursorUtil.getColumnIndexOrThrow(query5, "ticks");
                    int indexOfBoots = CursorUtil.getColumnIndexOrThrow(query5, "boots");
                    int indexOfFirmware2 = CursorUtil.getColumnIndexOrThrow(query5, "firmware");
                    int indexOfBootReason = CursorUtil.getColumnIndexOrThrow(query5, "bootReason");
                    int indexOfCode = CursorUtil.getColumnIndexOrThrow(query5, "code");
                    int indexOfThingName4 = CursorUtil.getColumnIndexOrThrow(query5, "thingName");
                    ArrayList arrayList5 = new ArrayList(query5.getCount());
                    while (query5.moveToNext()) {
                        // Ticks is the only long among these columns. Timestamp, firmware, code
                        // and thingName are strings, and offlineRakeCount, rssi, boots and
                        // bootReason are ints, all passed positionally to the constructor.
                        arrayList5.add(new PsProductActivity(query5.getString(indexOfTimestamp2), query5.getInt(indexOfOfflineRakeCount), query5.getInt(indexOfRssi2), query5.getLong(indexOfTicks), query5.getInt(indexOfBoots), query5.getString(indexOfFirmware2), query5.getInt(indexOfBootReason), query5.getString(indexOfCode), query5.getString(indexOfThingName4)));
                    }
                    return arrayList5;
                } finally {
                    query5.close();
                }
        }
    }

    /**
     * Maps at most one row into a PsProduct. It returns null when the cursor is empty and ignores
     * any rows after the first.
     */
    public final PsProduct queryProduct() {
        QueryStatement sqlquery;
        ProductsDaoImpl store = this.store;
        switch (this.kind) {
            // This branch and the default branch are identical, so any change to the product
            // mapping has to be made in both to keep kind 3 and the other kinds consistent.
            case 3: {
                sqlquery = this.query;
                Cursor query2 = CursorQueries.query(store.database, sqlquery);
                // Starts as null so that an empty result, where moveToFirst fails, returns null
                // without an exception.
                PsProduct psProduct = null;
                try {
                    int indexOfThingName = CursorUtil.getColumnIndexOrThrow(query2, "thingName");
                    int indexOfNumberOfPetsUsing = CursorUtil.getColumnIndexOrThrow(query2, "numberOfPetsUsing");
                    int indexOfNumberOfLitterBoxes = CursorUtil.getColumnIndexOrThrow(query2, "numberOfLitterBoxes");
                    int indexOfSendErrorNotifications = CursorUtil.getColumnIndexOrThrow(query2, "sendErrorNotifications");
                    int indexOfSendUnusualActivityNotifications = CursorUtil.getColumnIndexOrThrow(query2, "sendUnusualActivityNotifications");
                    int indexOfSendLateTrayChangeNotifications = CursorUtil.getColumnIndexOrThrow(query2, "sendLateTrayChangeNotifications");
                    int indexOfSendExtendedOfflineNotifications = CursorUtil.getColumnIndexOrThrow(query2, "sendExtendedOfflineNotifications");
                    int indexOfUpdatedAt2 = CursorUtil.getColumnIndexOrThrow(query2, "updatedAt");
                    int indexOfGroupId2 = CursorUtil.getColumnIndexOrThrow(query2, "groupId");
                    int indexOfCreatedAt2 = CursorUtil.getColumnIndexOrThrow(query2, "createdAt");
                    int indexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(query2, "friendlyName");
                    int indexOfSessionIdentifier = CursorUtil.getColumnIndexOrThrow(query2, "sessionIdentifier");
                    int indexOfSendReminderNotifications = CursorUtil.getColumnIndexOrThrow(query2, "sendReminderNotifications");
                    int indexOfProductName = CursorUtil.getColumnIndexOrThrow(query2, "productName");
                    int indexOfRakeCount = CursorUtil.getColumnIndexOrThrow(query2, "rakeCount");
                    int indexOfRakeDelayTime = CursorUtil.getColumnIndexOrThrow(query2, "rakeDelayTime");
                    int indexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(query2, "deviceStatus");
                    int indexOfFirmware = CursorUtil.getColumnIndexOrThrow(query2, "firmware");
                    int indexOfRssi = CursorUtil.getColumnIndexOrThrow(query2, "rssi");
                    int indexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(query2, "connectionStatus");
                    int indexOfRakeCountTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "rakeCountTimeStamp");
                    int indexOfRakeDelayTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "rakeDelayTimeStamp");
                    int indexOfDeviceStatusTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "deviceStatusTimeStamp");
                    int indexOfFirmwareTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "firmwareTimeStamp");
                    int indexOfRssiTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "rssiTimeStamp");
                    int indexOfConnectionStatusTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "connectionStatusTimeStamp");
                    int indexOfVersion = CursorUtil.getColumnIndexOrThrow(query2, "version");
                    int indexOfTimestamp = CursorUtil.getColumnIndexOrThrow(query2, "timestamp");
                    // moveToFirst returns false on an empty cursor. Otherwise only the first row
                    // is read, whatever the result count.
                    if (query2.moveToFirst()) {
                        psProduct = new PsProduct(query2.getString(indexOfThingName), query2.getInt(indexOfNumberOfPetsUsing), query2.getInt(indexOfNumberOfLitterBoxes), query2.getInt(indexOfSendErrorNotifications) != 0 ? true : false, query2.getInt(indexOfSendUnusualActivityNotifications) != 0 ? true : false, query2.getInt(indexOfSendLateTrayChangeNotifications) != 0 ? true : false, query2.getInt(indexOfSendExtendedOfflineNotifications) != 0 ? true : false, query2.getString(indexOfUpdatedAt2), query2.getString(indexOfGroupId2), query2.getString(indexOfCreatedAt2), query2.getString(indexOfFriendlyName), query2.getString(indexOfSessionIdentifier), query2.getInt(indexOfSendReminderNotifications) != 0 ? true : false, query2.getString(indexOfProductName), query2.getInt(indexOfRakeCount), query2.getInt(indexOfRakeDelayTime), query2.getString(indexOfDeviceStatus), query2.getString(indexOfFirmware), query2.getInt(indexOfRssi), query2.getString(indexOfConnectionStatus), query2.getLong(indexOfRakeCountTimeStamp), query2.getLong(indexOfRakeDelayTimeStamp), query2.getLong(indexOfDeviceStatusTimeStamp), query2.getLong(indexOfFirmwareTimeStamp), query2.getLong(indexOfRssiTimeStamp), query2.getLong(indexOfConnectionStatusTimeStamp), query2.getInt(indexOfVersion), query2.getLong(indexOfTimestamp));
                    }
                } finally {
                    query2.close();
                }
                // Returned after the finally has closed the cursor, so the caller never sees an
                // open cursor.
                return psProduct;
            }
            // Reached by every kind other than 3 when queryProduct is entered, including 7 and
            // unlisted values from call.
            default: {
                sqlquery = this.query;
                Cursor query2 = CursorQueries.query(store.database, sqlquery);
                PsProduct psProduct = null;
                try {
                    int indexOfThingName = CursorUtil.getColumnIndexOrThrow(query2, "thingName");
                    int indexOfNumberOfPetsUsing = CursorUtil.getColumnIndexOrThrow(query2, "numberOfPetsUsing");
                    int indexOfNumberOfLitterBoxes = CursorUtil.getColumnIndexOrThrow(query2, "numberOfLitterBoxes");
                    int indexOfSendErrorNotifications = CursorUtil.getColumnIndexOrThrow(query2, "sendErrorNotifications");
                    int indexOfSendUnusualActivityNotifications = CursorUtil.getColumnIndexOrThrow(query2, "sendUnusualActivityNotifications");
                    int indexOfSendLateTrayChangeNotifications = CursorUtil.getColumnIndexOrThrow(query2, "sendLateTrayChangeNotifications");
                    int indexOfSendExtendedOfflineNotifications = CursorUtil.getColumnIndexOrThrow(query2, "sendExtendedOfflineNotifications");
                    int indexOfUpdatedAt2 = CursorUtil.getColumnIndexOrThrow(query2, "updatedAt");
                    int indexOfGroupId2 = CursorUtil.getColumnIndexOrThrow(query2, "groupId");
                    int indexOfCreatedAt2 = CursorUtil.getColumnIndexOrThrow(query2, "createdAt");
                    int indexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(query2, "friendlyName");
                    int indexOfSessionIdentifier = CursorUtil.getColumnIndexOrThrow(query2, "sessionIdentifier");
                    int indexOfSendReminderNotifications = CursorUtil.getColumnIndexOrThrow(query2, "sendReminderNotifications");
                    int indexOfProductName = CursorUtil.getColumnIndexOrThrow(query2, "productName");
                    int indexOfRakeCount = CursorUtil.getColumnIndexOrThrow(query2, "rakeCount");
                    int indexOfRakeDelayTime = CursorUtil.getColumnIndexOrThrow(query2, "rakeDelayTime");
                    int indexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(query2, "deviceStatus");
                    int indexOfFirmware = CursorUtil.getColumnIndexOrThrow(query2, "firmware");
                    int indexOfRssi = CursorUtil.getColumnIndexOrThrow(query2, "rssi");
                    int indexOfConnectionStatus = CursorUtil.getColumnIndexOrThrow(query2, "connectionStatus");
                    int indexOfRakeCountTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "rakeCountTimeStamp");
                    int indexOfRakeDelayTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "rakeDelayTimeStamp");
                    int indexOfDeviceStatusTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "deviceStatusTimeStamp");
                    int indexOfFirmwareTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "firmwareTimeStamp");
                    int indexOfRssiTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "rssiTimeStamp");
                    int indexOfConnectionStatusTimeStamp = CursorUtil.getColumnIndexOrThrow(query2, "connectionStatusTimeStamp");
                    int indexOfVersion = CursorUtil.getColumnIndexOrThrow(query2, "version");
                    int indexOfTimestamp = CursorUtil.getColumnIndexOrThrow(query2, "timestamp");
                    if (query2.moveToFirst()) {
                        psProduct = new PsProduct(query2.getString(indexOfThingName), query2.getInt(indexOfNumberOfPetsUsing), query2.getInt(indexOfNumberOfLitterBoxes), query2.getInt(indexOfSendErrorNotifications) != 0 ? true : false, query2.getInt(indexOfSendUnusualActivityNotifications) != 0 ? true : false, query2.getInt(indexOfSendLateTrayChangeNotifications) != 0 ? true : false, query2.getInt(indexOfSendExtendedOfflineNotifications) != 0 ? true : false, query2.getString(indexOfUpdatedAt2), query2.getString(indexOfGroupId2), query2.getString(indexOfCreatedAt2), query2.getString(indexOfFriendlyName), query2.getString(indexOfSessionIdentifier), query2.getInt(indexOfSendReminderNotifications) != 0 ? true : false, query2.getString(indexOfProductName), query2.getInt(indexOfRakeCount), query2.getInt(indexOfRakeDelayTime), query2.getString(indexOfDeviceStatus), query2.getString(indexOfFirmware), query2.getInt(indexOfRssi), query2.getString(indexOfConnectionStatus), query2.getLong(indexOfRakeCountTimeStamp), query2.getLong(indexOfRakeDelayTimeStamp), query2.getLong(indexOfDeviceStatusTimeStamp), query2.getLong(indexOfFirmwareTimeStamp), query2.getLong(indexOfRssiTimeStamp), query2.getLong(indexOfConnectionStatusTimeStamp), query2.getInt(indexOfVersion), query2.getLong(indexOfTimestamp));
                    }
                } finally {
                    query2.close();
                }
                return psProduct;
            }
        }
    }

    /**
     * Dispatches on kind, and each invocation runs the query afresh. For example, kind 6 goes to
     * queryList, misses cases 0, 2, 4 and 5 there, and returns a list of PsProductActivity. Kind 9
     * goes to queryProduct's default branch and returns a PsProduct or null.
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return queryList();
            // The single-pet mapping lives inline here and is not in queryList or queryProduct. It
            // reads the same six columns as kind 0 and uses the same converters and null checks,
            // but only for the first row.
            case 1: {
                ProductsDaoImpl store = this.store;
                Cursor query = CursorQueries.query(store.database, this.query);
                // Null is the result when the query matches no pet.
                PsModelPet psModelPet = null;
                try {
                    int indexOfPetId = CursorUtil.getColumnIndexOrThrow(query, "petId");
                    int indexOfGroupId = CursorUtil.getColumnIndexOrThrow(query, "groupId");
                    int indexOfProfile = CursorUtil.getColumnIndexOrThrow(query, "profile");
                    int indexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    int indexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    int indexOfTags = CursorUtil.getColumnIndexOrThrow(query, "tags");
                    // Only the first row is mapped. An empty cursor skips construction and keeps
                    // the null.
                    if (query.moveToFirst()) {
                        psModelPet = new PsModelPet(query.getString(indexOfPetId), query.getString(indexOfGroupId), store.petProfileConverter.toPetPetProfile(query.getString(indexOfProfile)), query.isNull(indexOfCreatedAt) ? null : query.getString(indexOfCreatedAt), query.isNull(indexOfUpdatedAt) ? null : query.getString(indexOfUpdatedAt), store.petTagListConverter.toPetTag(query.getString(indexOfTags)));
                    }
                } finally {
                    query.close();
                }
                return psModelPet;
            }
            // These kinds share queryList, which picks the row type by its own switch on the same
            // field.
            case 2:
            case 4:
            case 5:
            case 6:
                return queryList();
            // Kind 3 and every unlisted kind return a single product. They differ only in which
            // identical branch of queryProduct runs.
            case 3:
                return queryProduct();
            default:
                return queryProduct();
        }
    }

    /**
     * Runs when the garbage collector finalizes this object. Every branch releases the query
     * statement the same way, so after finalization the statement must not be used through this
     * callable again.
     */
    @Override
    public final void finalize() {
        switch (this.kind) {
            case 6:
                this.query.release();
                return;
            case 7:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
