/*
 * Returns configuration strings named for production services, API keys and help URLs, all
 * produced by native code, not Java. Each getter is a native instance method, so the class must be
 * initialised before any getter can be called. Its static block creates INSTANCE and then loads
 * native-lib, which supplies the method bodies.
 */
package net.rensatix.platform.utils.encryption;

public final class Keys{

    /**
     * Assigned once in the static block. The class has no other fields, so an instance carries no
     * state of its own.
     */
    public static final Keys INSTANCE;


    /**
     * Like every getter below, this has no Java body. Calling it before native-lib is loaded
     * throws UnsatisfiedLinkError.
     */
    public final native String getProdSecret();

    public final native String getProdClientId();

    public final native String getProdUserPool();

    public final native String getProdPetService();

    public final native String getProductionPlacesApiKey();

    public final native String getProdOtaService();

    public final native String getProdNotificationService();

    public final native String getProdDirectoryService();

    public final native String getProdPreferencesService();

    public final native String getProdFeedbackService();

    public final native String getProdSfProductService();

    public final native String getProdOldDirectoryService();

    public final native String getProdSfReminderService();

    public final native String getProdAlexaService();

    public final native String getProdBreedApiUrl();

    public final native String getProdBreedApiKey();

    public final native String getProdSelreTraService();

    public final native String getProdFenbeNoService();

    public final native String getProdGpsBasicService();

    public final native String getProdSfProvisioningService();

    public final native String getProdPriroBexService();

    public final native String getProdAwsDrsService();

    public final native String getWelraLixLearnMoreUrl();

    public final native String getLteTrainingGuideUrl();

    public final native String getGpsbSupportUrl();

    public final native String getGpsbFenceLearnMoreUrl();

    public final native String getLiveChatUrl();

    public final native String getSupportUrl();

    public final native String getDoorAccessoriesUrl();

    public final native String getSelreTraWifiAddress();



    static {
        // INSTANCE is set before the library loads. If System.loadLibrary throws, initialisation
        // of Keys fails, and later uses of the class fail as well.
        Keys keys = new Keys();
        INSTANCE = keys;

        System.loadLibrary("native-lib");
    }
}
