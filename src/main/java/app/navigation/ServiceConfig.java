/*
 * Loads the production service endpoints, credentials and support links from the Keys singleton
 * into constants once, when the class is first initialized. Every stored value except breedApiKey
 * passes through Helpers.requireNonNullValue first. supportedProductTypes separately lists the
 * product types the app handles.
 */
package app.navigation;

import app.ui.widget.Helpers;

import app.util3.CollectionsHelper;

import java.util.List;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.utils.encryption.Keys;

public abstract class ServiceConfig {
    /**
     * Each field is assigned exactly once in the static block below, so reading any one of them
     * runs the whole load.
     */
    public static final String userPool;
    public static final String clientId;
    public static final String secret;
    public static final String sfProductService;
    public static final String notificationService;
    public static final String sfProvisioningService;
    public static final String directoryService;
    public static final String oldDirectoryService;
    public static final String sfReminderService;
    public static final String petService;
    public static final String preferencesService;
    public static final String fenbeNoService;
    public static final String breedApiUrl;
    public static final String breedApiKey;
    public static final String feedbackService;
    public static final String selreTraService;
    public static final String priroBexService;
    public static final String gpsBasicService;
    public static final String awsDrsService;
    public static final String selreTraWifiAddress;
    public static final String otaService;
    public static final String alexaService;
    public static final String supportUrl;
    public static final String liveChatUrl;
    public static final String gpsbFenceLearnMoreUrl;
    public static final String productionPlacesApiKey;

    static {
        // If any call in this block throws, class initialization fails: the first use gets
        // ExceptionInInitializerError and every later use of ServiceConfig gets
        // NoClassDefFoundError.
        Keys keys = Keys.INSTANCE;
        userPool = Helpers.requireNonNullValue(keys.getProdUserPool());
        clientId = Helpers.requireNonNullValue(keys.getProdClientId());
        secret = Helpers.requireNonNullValue(keys.getProdSecret());
        sfProductService = Helpers.requireNonNullValue(keys.getProdSfProductService());
        notificationService = Helpers.requireNonNullValue(keys.getProdNotificationService());
        sfProvisioningService = Helpers.requireNonNullValue(keys.getProdSfProvisioningService());
        directoryService = Helpers.requireNonNullValue(keys.getProdDirectoryService());
        oldDirectoryService = Helpers.requireNonNullValue(keys.getProdOldDirectoryService());
        sfReminderService = Helpers.requireNonNullValue(keys.getProdSfReminderService());
        petService = Helpers.requireNonNullValue(keys.getProdPetService());
        preferencesService = Helpers.requireNonNullValue(keys.getProdPreferencesService());
        fenbeNoService = Helpers.requireNonNullValue(keys.getProdFenbeNoService());
        breedApiUrl = Helpers.requireNonNullValue(keys.getProdBreedApiUrl());
        // The only field stored exactly as the getter returns it, without requireNonNullValue, so
        // code reading it should not assume what that helper gives the other fields.
        breedApiKey = keys.getProdBreedApiKey();
        feedbackService = Helpers.requireNonNullValue(keys.getProdFeedbackService());
        selreTraService = Helpers.requireNonNullValue(keys.getProdSelreTraService());
        priroBexService = Helpers.requireNonNullValue(keys.getProdPriroBexService());
        gpsBasicService = Helpers.requireNonNullValue(keys.getProdGpsBasicService());
        awsDrsService = Helpers.requireNonNullValue(keys.getProdAwsDrsService());
        // Unlike its neighbours, this value and the support and live chat links come from getters
        // without the Prod prefix.
        selreTraWifiAddress = Helpers.requireNonNullValue(keys.getSelreTraWifiAddress());
        otaService = Helpers.requireNonNullValue(keys.getProdOtaService());
        alexaService = Helpers.requireNonNullValue(keys.getProdAlexaService());
        supportUrl = Helpers.requireNonNullValue(keys.getSupportUrl());
        liveChatUrl = Helpers.requireNonNullValue(keys.getLiveChatUrl());
        // The result goes through the check but is not stored, so loading still depends on this
        // getter.
        Helpers.requireNonNullValue(keys.getGpsbSupportUrl());
        gpsbFenceLearnMoreUrl = Helpers.requireNonNullValue(keys.getGpsbFenceLearnMoreUrl());
        // As above, the value is only passed to the check and then dropped.
        Helpers.requireNonNullValue(keys.getWelraLixLearnMoreUrl());
        productionPlacesApiKey = Helpers.requireNonNullValue(keys.getProductionPlacesApiKey());
    }

    /**
     * Raw List of PsProductType values in this order; callers must cast the elements. TORSAVO
     * is not among them.
     */
    public static List supportedProductTypes() {
        // Builds the list from a new array on every call and returns nine types; GPSLTE_2_BASE is
        // included here though GpsLteProducts has no product type constant for it.
        return CollectionsHelper.listOfItems(new PsProductType[]{PsProductType.GPSLTE, PsProductType.GPSLTE_COLLAR, PsProductType.GPSLTE_2_BASE, PsProductType.GPSLTE_2_COLLAR, PsProductType.GPSBASIC, PsProductType.BELNELIX, PsProductType.PRISANO, PsProductType.SELRETRA, PsProductType.FENBENO});
    }
}
