/*
 * Checks for firmware upgrades and follows OTA progress for products. A product key built from the
 * product type and variant is sent with the thing name to the OTA service. checkUpgradesAndAct
 * also passes the check's result on to PupInitiator. filterUpgradeProducts turns incoming MQTT
 * messages into OTA progress items filtered by product type or thing name.
 */
package app.devices;

import app.ui.widget.NullChecks;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.rensatix.platform.api.services.PsApiOtaService;
import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.prirobex.PsCSDProductVariant;

public final class UpgradeRepository implements OtaPendingMarker {

    public final PsApiOtaService apiService;
    public final MqttMessenger mqttHandler;
    public final ApiServices accountRepo;
    public final ProductSource singletonRepo;

    public UpgradeRepository(PsApiOtaService apiService, MqttMessenger mqttHandler, ApiServices accountRepo, ProductSource singletonRepo) {
        NullChecks.checkParameter(apiService, "apiService");
        NullChecks.checkParameter(mqttHandler, "mqttHandler");
        NullChecks.checkParameter(accountRepo, "accountRepo");
        NullChecks.checkParameter(singletonRepo, "singletonRepo");
        this.apiService = apiService;
        this.mqttHandler = mqttHandler;
        this.accountRepo = accountRepo;
        this.singletonRepo = singletonRepo;
    }

    // Lower-case product identifier, suffixed with the variant when one is set.
    public static String buildProductKey(PsProductType productType, PsCSDProductVariant productVariant) {
        String productIdentifier;
        // A variant whose value is empty counts as no variant.
        if (productVariant.getValue().length() > 0) {
            // For example, identifier ABC with variant V2 gives abc_v2, and with an empty variant
            // just abc.
            String format = String.format("%s_%s", Arrays.copyOf(new Object[]{productType.getProductIdentifier(), productVariant.getValue()}, 2));
            Locale locale = Locale.ROOT;
            productIdentifier = format.toLowerCase(locale);
            NullChecks.checkExpression(productIdentifier, "toLowerCase(...)");
        } else {
            productIdentifier = productType.getProductIdentifier().toLowerCase(Locale.ROOT);
            NullChecks.checkExpression(productIdentifier, "toLowerCase(...)");
        }
        return productIdentifier;
    }

    public final Single checkUpgrades(PsProductType productType, PsCSDProductVariant productVariant, String thingName) {
        NullChecks.checkParameter(productType, "productType");
        NullChecks.checkParameter(productVariant, "productVariant");
        NullChecks.checkParameter(thingName, "thingName");
        // Only returns the check; nothing else runs on its result.
        return this.apiService.checkAvailableUpgrades(buildProductKey(productType, productVariant), thingName);
    }

    public final Single checkUpgradesAndAct(PsProductType productType, PsCSDProductVariant productVariant, String thingName) {
        NullChecks.checkParameter(productType, "productType");
        NullChecks.checkParameter(productVariant, "productVariant");
        NullChecks.checkParameter(thingName, "thingName");
        String strBuildProductKey = buildProductKey(productType, productVariant);
        // The check's result goes to PupInitiator together with the same key and thing name, and
        // the returned Single emits what it produces.
        Single upgrades = this.apiService.checkAvailableUpgrades(strBuildProductKey, thingName).flatMap((io.reactivex.rxjava3.functions.Function) new PupInitiator(this, strBuildProductKey, thingName));
        NullChecks.checkExpression(upgrades, "flatMap(...)");
        return upgrades;
    }

    public final Observable filterUpgradeProducts(List productTypes, List thingNames) {
        NullChecks.checkParameter(productTypes, "productTypes");
        NullChecks.checkParameter(thingNames, "thingNames");
        // Each MQTT message passes through the two SwitchMapper steps and the OTA progress parser,
        // in that order, before DeviceProductFilter. With both lists empty, every parsed item gets
        // through.
        Observable progress = this.mqttHandler.observeMessages().flatMapSingle(new SwitchMapper(this, 1)).flatMap(new SwitchMapper(this, 0)).flatMap(MqttOtaProgressParser.INSTANCE).filter(new DeviceProductFilter(productTypes, thingNames));
        NullChecks.checkExpression(progress, "filter(...)");
        return progress;
    }
}
