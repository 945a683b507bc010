/*
 * Runs a bound product query against its owner's database and maps the first row into a
 * PsCSDProduct. It is the Callable that CsdProductStore.observeProduct hands to the invalidation
 * tracker's live data. Each run opens a new cursor from the same bound statement and closes it
 * before returning. The statement stays with this object until finalize releases it. The
 * converters come from the owning CsdProductStore, so this mapping matches findByThingName field
 * for field, and a change to the csd_product columns must be made in both places.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import java.util.Date;
import java.util.concurrent.Callable;

import app.db.room.QueryStatement;
import app.db.util.CursorQueries;
import app.converters.ValueConverter;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorMode;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorPower;
import net.rensatix.platform.data.models.prirobex.PsCSDFinalAct;
import net.rensatix.platform.data.models.prirobex.PsCSDProduct;
import net.rensatix.platform.data.models.prirobex.PsCSDProductPreferences;
import net.rensatix.platform.data.models.prirobex.PsCSDProductShadow;
import net.rensatix.platform.data.models.prirobex.PsCSDProductVariant;
import net.rensatix.platform.data.models.prirobex.PsCSDSystemStatus;

public final class ProductQueryCallable implements Callable {
    /**
     * Picks the branch of loadProduct. CsdProductStore passes 0, and every other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Bound once by its creator and reused on every run. It is released only in finalize, so it
     * has to stay valid for as long as this callable may be called.
     */
    public final QueryStatement statement;
    /**
     * Supplies the database to query and the converters that turn stored text into model values.
     */
    public final CsdProductStore owner;

    public ProductQueryCallable(CsdProductStore owner, QueryStatement statement, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.statement = statement;
    }

    /**
     * Returns the product mapped from the first row, or null when the query yields no rows. Once a
     * cursor is opened, it is closed on every path, including when a named column is missing and
     * getColumnIndexOrThrow throws.
     */
    public final PsCSDProduct loadProduct() {
        switch (kind) {
            case 0: {
                // A new cursor is opened on every call, so each rerun after an invalidation reads
                // the rows as they are at that moment.
                Cursor cursor = CursorQueries.query(this.owner.database, statement);
                try {
                    // Indexes are resolved by column name, so the mapping does not rely on column
                    // order in SELECT *. A missing column fails here, before any value is read.
                    int thingNameCol = CursorUtil.getColumnIndexOrThrow(cursor, "thingName");
                    int productTypeCol = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
                    int mqttConnectionStatusCol = CursorUtil.getColumnIndexOrThrow(cursor, "mqttConnectionStatus");
                    int mqttConnectionStatusLastUpdatedCol = CursorUtil.getColumnIndexOrThrow(cursor, "mqttConnectionStatusLastUpdated");
                    int modeCol = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
                    int errorStateCol = CursorUtil.getColumnIndexOrThrow(cursor, "errorState");
                    int productVariantCol = CursorUtil.getColumnIndexOrThrow(cursor, "productVariant");
                    int buttonsLockedCol = CursorUtil.getColumnIndexOrThrow(cursor, "buttonsLocked");
                    int connectionStatusCol = CursorUtil.getColumnIndexOrThrow(cursor, "connectionStatus");
                    int firmwareCol = CursorUtil.getColumnIndexOrThrow(cursor, "firmware");
                    int rssiCol = CursorUtil.getColumnIndexOrThrow(cursor, "rssi");
                    int batteryLevelCol = CursorUtil.getColumnIndexOrThrow(cursor, "batteryLevel");
                    int hasAdapterCol = CursorUtil.getColumnIndexOrThrow(cursor, "hasAdapter");
                    int finalActCol = CursorUtil.getColumnIndexOrThrow(cursor, "finalAct");
                    int friendlyNameCol = CursorUtil.getColumnIndexOrThrow(cursor, "friendlyName");
                    int tzCol = CursorUtil.getColumnIndexOrThrow(cursor, "tz");
                    PsCSDProduct result = null;
                    // Only the first row is mapped, and any later rows are ignored.
                    if (cursor.moveToFirst()) {
                        final String thingName = cursor.getString(thingNameCol);
                        final String productTypeText = cursor.getString(productTypeCol);
                        // The type text is read without a NULL check, so the converter gets
                        // whatever getString returns for that column.
                        final PsProductType productType = this.owner.productTypeConverter.toProductType(productTypeText);
                        final String mqttConnectionStatus;
                        if (cursor.isNull(mqttConnectionStatusCol)) {
                            mqttConnectionStatus = null;
                        } else {
                            mqttConnectionStatus = cursor.getString(mqttConnectionStatusCol);
                        }
                        final String mqttConnectionStatusLastUpdatedText;
                        if (cursor.isNull(mqttConnectionStatusLastUpdatedCol)) {
                            mqttConnectionStatusLastUpdatedText = null;
                        } else {
                            mqttConnectionStatusLastUpdatedText = cursor.getString(mqttConnectionStatusLastUpdatedCol);
                        }
                        // The timestamp text, which may be null, goes to the static
                        // ValueConverter.toDate.
                        final Date mqttConnectionStatusLastUpdated = ValueConverter.toDate(mqttConnectionStatusLastUpdatedText);
                        final PsCSDProductShadow shadow;
                        // The shadow is null only when all ten of its columns are NULL. A row with
                        // only batteryLevel set still yields a shadow, holding a power object, a
                        // null system status and the converters' results for null mode and
                        // variant.
                        if (cursor.isNull(modeCol) && cursor.isNull(errorStateCol) && cursor.isNull(productVariantCol) && cursor.isNull(buttonsLockedCol) && cursor.isNull(connectionStatusCol) && cursor.isNull(firmwareCol) && cursor.isNull(rssiCol) && cursor.isNull(batteryLevelCol) && cursor.isNull(hasAdapterCol) && cursor.isNull(finalActCol)) {
                            shadow = null;
                        } else {
                            String modeText = null;
                            if (!cursor.isNull(modeCol)) {
                                modeText = cursor.getString(modeCol);
                            }
                            // A NULL mode column reaches the converter as null, and the converter
                            // decides which mode that becomes.
                            PsCSDDoorMode mode = this.owner.doorModeConverter.toDoorMode(modeText);
                            String errorState;
                            if (cursor.isNull(errorStateCol)) {
                                errorState = null;
                            } else {
                                errorState = cursor.getString(errorStateCol);
                            }
                            String productVariantText;
                            if (cursor.isNull(productVariantCol)) {
                                productVariantText = null;
                            } else {
                                productVariantText = cursor.getString(productVariantCol);
                            }
                            // A NULL variant column reaches the converter as null in the same way.
                            PsCSDProductVariant productVariant = this.owner.productVariantConverter.toProductVariant(productVariantText);
                            Integer buttonsLockedInt;
                            if (cursor.isNull(buttonsLockedCol)) {
                                buttonsLockedInt = null;
                            } else {
                                buttonsLockedInt = cursor.getInt(buttonsLockedCol);
                            }
                            // The stored integer becomes a Boolean: 0 gives false, and any
                            // non-zero value such as 1 or 2 gives true. NULL stays null, so a
                            // missing value stays distinct from false.
                            final Boolean buttonsLocked;
                            if (buttonsLockedInt == null) {
                                buttonsLocked = null;
                            } else {
                                buttonsLocked = Boolean.valueOf(buttonsLockedInt.intValue() != 0);
                            }
                            // Unlike the columns around it, connectionStatus is read without a
                            // NULL check.
                            String connectionStatus = cursor.getString(connectionStatusCol);
                            final PsCSDSystemStatus systemStatus;
                            // The system status is built when either firmware or rssi is non-NULL.
                            // The other column of the pair is then read without its own check, so
                            // a row with firmware set and rssi NULL still reaches getInt on rssi.
                            if (cursor.isNull(firmwareCol) && cursor.isNull(rssiCol)) {
                                systemStatus = null;
                            } else {
                                systemStatus = new PsCSDSystemStatus(cursor.getString(firmwareCol), cursor.getInt(rssiCol));
                            }
                            final PsCSDDoorPower power;
                            // Power exists when any one of batteryLevel, hasAdapter or finalAct is
                            // non-NULL. For example, a battery level of 40 with the other two NULL
                            // gives power built from 40, null, and the converter's result for
                            // null.
                            if (cursor.isNull(batteryLevelCol) && cursor.isNull(hasAdapterCol) && cursor.isNull(finalActCol)) {
                                power = null;
                            } else {
                                final Integer batteryLevel;
                                if (cursor.isNull(batteryLevelCol)) {
                                    batteryLevel = null;
                                } else {
                                    batteryLevel = Integer.valueOf(cursor.getInt(batteryLevelCol));
                                }
                                Integer hasAdapterInt;
                                if (cursor.isNull(hasAdapterCol)) {
                                    hasAdapterInt = null;
                                } else {
                                    hasAdapterInt = Integer.valueOf(cursor.getInt(hasAdapterCol));
                                }
                                final Boolean hasAdapter;
                                if (hasAdapterInt == null) {
                                    hasAdapter = null;
                                } else {
                                    // Uses the same zero or non-zero rule as buttonsLocked, and
                                    // NULL stays null.
                                    hasAdapter = Boolean.valueOf(hasAdapterInt.intValue() != 0);
                                }
                                String finalActText;
                                if (cursor.isNull(finalActCol)) {
                                    finalActText = null;
                                } else {
                                    finalActText = cursor.getString(finalActCol);
                                }
                                // The final act text, which may be null, is converted by the
                                // owner's converter.
                                final PsCSDFinalAct finalAct = this.owner.finalActConverter.toFinalAct(finalActText);
                                power = new PsCSDDoorPower(batteryLevel, hasAdapter, finalAct);
                            }
                            // The constructor takes positional arguments, and errorState and
                            // connectionStatus are both Strings. Swapping them would compile and
                            // silently store each value in the wrong field.
                            shadow = new PsCSDProductShadow(mode, errorState, productVariant, buttonsLocked, connectionStatus, systemStatus, power);
                        }
                        final PsCSDProductPreferences preferences;
                        // Preferences are null only when friendlyName and tz are both NULL.
                        // friendlyName is then read without a NULL check, while tz is checked.
                        if (cursor.isNull(friendlyNameCol) && cursor.isNull(tzCol)) {
                            preferences = null;
                        } else {
                            preferences = new PsCSDProductPreferences(cursor.getString(friendlyNameCol), (cursor.isNull(tzCol) ? null : cursor.getString(tzCol)));
                        }
                        // thingName comes first and mqttConnectionStatus fifth. Both are Strings,
                        // so this argument order must match the PsCSDProduct constructor exactly.
                        result = new PsCSDProduct(thingName, productType, shadow, preferences, mqttConnectionStatus, mqttConnectionStatusLastUpdated);
                    }
                    // Stays null when moveToFirst found no row.
                    return result;
                } finally {
                    // Closes only the cursor, because the statement is still needed for the next
                    // run.
                    cursor.close();
                }
            }
            // Every kind other than 0 lands here. This branch opens its own cursor and maps the
            // row exactly as the case-0 branch does, so an edit to either mapping has to be copied
            // to the other.
            default: {
                Cursor cursor = CursorQueries.query(this.owner.database, statement);
                try {
                    // Column lookup by name, as in the first branch. A missing column throws
                    // before moveToFirst.
                    int thingNameCol = CursorUtil.getColumnIndexOrThrow(cursor, "thingName");
                    int productTypeCol = CursorUtil.getColumnIndexOrThrow(cursor, "productType");
                    int mqttConnectionStatusCol = CursorUtil.getColumnIndexOrThrow(cursor, "mqttConnectionStatus");
                    int mqttConnectionStatusLastUpdatedCol = CursorUtil.getColumnIndexOrThrow(cursor, "mqttConnectionStatusLastUpdated");
                    int modeCol = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
                    int errorStateCol = CursorUtil.getColumnIndexOrThrow(cursor, "errorState");
                    int productVariantCol = CursorUtil.getColumnIndexOrThrow(cursor, "productVariant");
                    int buttonsLockedCol = CursorUtil.getColumnIndexOrThrow(cursor, "buttonsLocked");
                    int connectionStatusCol = CursorUtil.getColumnIndexOrThrow(cursor, "connectionStatus");
                    int firmwareCol = CursorUtil.getColumnIndexOrThrow(cursor, "firmware");
                    int rssiCol = CursorUtil.getColumnIndexOrThrow(cursor, "rssi");
                    int batteryLevelCol = CursorUtil.getColumnIndexOrThrow(cursor, "batteryLevel");
                    int hasAdapterCol = CursorUtil.getColumnIndexOrThrow(cursor, "hasAdapter");
                    int finalActCol = CursorUtil.getColumnIndexOrThrow(cursor, "finalAct");
                    int friendlyNameCol = CursorUtil.getColumnIndexOrThrow(cursor, "friendlyName");
                    int tzCol = CursorUtil.getColumnIndexOrThrow(cursor, "tz");
                    PsCSDProduct result = null;
                    // An empty result leaves result null. Otherwise only the first row is read.
                    if (cursor.moveToFirst()) {
                        final String thingName = cursor.getString(thingNameCol);
                        final String productTypeText = cursor.getString(productTypeCol);
                        final PsProductType productType = this.owner.productTypeConverter.toProductType(productTypeText);
                        final String mqttConnectionStatus;
                        if (cursor.isNull(mqttConnectionStatusCol)) {
                            mqttConnectionStatus = null;
                        } else {
                            mqttConnectionStatus = cursor.getString(mqttConnectionStatusCol);
                        }
                        final String mqttConnectionStatusLastUpdatedText;
                        if (cursor.isNull(mqttConnectionStatusLastUpdatedCol)) {
                            mqttConnectionStatusLastUpdatedText = null;
                        } else {
                            mqttConnectionStatusLastUpdatedText = cursor.getString(mqttConnectionStatusLastUpdatedCol);
                        }
                        final Date mqttConnectionStatusLastUpdated = ValueConverter.toDate(mqttConnectionStatusLastUpdatedText);
                        final PsCSDProductShadow shadow;
                        // The shadow is skipped only when all ten shadow columns are NULL. Any
                        // single non-NULL column yields a shadow.
                        if (cursor.isNull(modeCol) && cursor.isNull(errorStateCol) && cursor.isNull(productVariantCol) && cursor.isNull(buttonsLockedCol) && cursor.isNull(connectionStatusCol) && cursor.isNull(firmwareCol) && cursor.isNull(rssiCol) && cursor.isNull(batteryLevelCol) && cursor.isNull(hasAdapterCol) && cursor.isNull(finalActCol)) {
                            shadow = null;
                        } else {
                            String modeText = null;
                            if (!cursor.isNull(modeCol)) {
                                modeText = cursor.getString(modeCol);
                            }
                            PsCSDDoorMode mode = this.owner.doorModeConverter.toDoorMode(modeText);
                            String errorState;
                            if (cursor.isNull(errorStateCol)) {
                                errorState = null;
                            } else {
                                errorState = cursor.getString(errorStateCol);
                            }
                            String productVariantText;
                            if (cursor.isNull(productVariantCol)) {
                                productVariantText = null;
                            } else {
                                productVariantText = cursor.getString(productVariantCol);
                            }
                            PsCSDProductVariant productVariant = this.owner.productVariantConverter.toProductVariant(productVariantText);
                            Integer buttonsLockedInt;
                            if (cursor.isNull(buttonsLockedCol)) {
                                buttonsLockedInt = null;
                            } else {
                                buttonsLockedInt = cursor.getInt(buttonsLockedCol);
                            }
                            // 0 gives false, non-zero gives true, and NULL stays null.
                            final Boolean buttonsLocked;
                            if (buttonsLockedInt == null) {
                                buttonsLocked = null;
                            } else {
                                buttonsLocked = Boolean.valueOf(buttonsLockedInt.intValue() != 0);
                            }
                            String connectionStatus = cursor.getString(connectionStatusCol);
                            final PsCSDSystemStatus systemStatus;
                            // Built when firmware or rssi is present, reading the other column of
                            // the pair unchecked.
                            if (cursor.isNull(firmwareCol) && cursor.isNull(rssiCol)) {
                                systemStatus = null;
                            } else {
                                systemStatus = new PsCSDSystemStatus(cursor.getString(firmwareCol), cursor.getInt(rssiCol));
                            }
                            final PsCSDDoorPower power;
                            // Built when any of the three power columns is present.
                            if (cursor.isNull(batteryLevelCol) && cursor.isNull(hasAdapterCol) && cursor.isNull(finalActCol)) {
                                power = null;
                            } else {
                                final Integer batteryLevel;
                                if (cursor.isNull(batteryLevelCol)) {
                                    batteryLevel = null;
                                } else {
                                    batteryLevel = Integer.valueOf(cursor.getInt(batteryLevelCol));
                                }
                                Integer hasAdapterInt;
                                if (cursor.isNull(hasAdapterCol)) {
                                    hasAdapterInt = null;
                                } else {
                                    hasAdapterInt = Integer.valueOf(cursor.getInt(hasAdapterCol));
                                }
                                final Boolean hasAdapter;
                                if (hasAdapterInt == null) {
                                    hasAdapter = null;
                                } else {
                                    hasAdapter = Boolean.valueOf(hasAdapterInt.intValue() != 0);
                                }
                                String finalActText;
                                if (cursor.isNull(finalActCol)) {
                                    finalActText = null;
                                } else {
                                    finalActText = cursor.getString(finalActCol);
                                }
                                final PsCSDFinalAct finalAct = this.owner.finalActConverter.toFinalAct(finalActText);
                                power = new PsCSDDoorPower(batteryLevel, hasAdapter, finalAct);
                            }
                            // Same positional order as the first branch: mode, errorState,
                            // variant, buttonsLocked, connectionStatus, systemStatus, power.
                            shadow = new PsCSDProductShadow(mode, errorState, productVariant, buttonsLocked, connectionStatus, systemStatus, power);
                        }
                        final PsCSDProductPreferences preferences;
                        if (cursor.isNull(friendlyNameCol) && cursor.isNull(tzCol)) {
                            preferences = null;
                        } else {
                            // tz is checked for NULL, but friendlyName is not.
                            preferences = new PsCSDProductPreferences(cursor.getString(friendlyNameCol), (cursor.isNull(tzCol) ? null : cursor.getString(tzCol)));
                        }
                        result = new PsCSDProduct(thingName, productType, shadow, preferences, mqttConnectionStatus, mqttConnectionStatusLastUpdated);
                    }
                    return result;
                } finally {
                    // The statement is left bound for later runs. Only the cursor is closed.
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final Object call() {
        return this.loadProduct();
    }

    // Releases the query statement once this callable is collected.
    @Override
    public final void finalize() {
        // Both kinds release the same single statement. After this, the statement must not be
        // bound or queried through this object again.
        switch (this.kind) {
            case 0:
                this.statement.release();
                return;
            default:
                this.statement.release();
                return;
        }
    }
}
