/*
 * Stand-in for the app's native library "native-lib" (not in the tree), for runs under Robolectric:
 * each getter of Keys answers from StandInKeys, which points every service at this machine (the
 * setting rensatix.stubs.url) and gives the local stand-ins' ids. It holds none of the library's values.
 */
package net.rensatix.platform.stubs;

import net.rensatix.platform.utils.encryption.Keys;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Keys.class)
public class ShadowKeys {

    @Implementation
    protected String getProdSecret() {
        return StandInKeys.value("getProdSecret");
    }

    @Implementation
    protected String getProdClientId() {
        return StandInKeys.value("getProdClientId");
    }

    @Implementation
    protected String getProdUserPool() {
        // Gives the fixed pool id us-east-1_localpool.
        return StandInKeys.value("getProdUserPool");
    }

    @Implementation
    protected String getProdPetService() {
        return StandInKeys.value("getProdPetService");
    }

    @Implementation
    protected String getProductionPlacesApiKey() {
        return StandInKeys.value("getProductionPlacesApiKey");
    }

    @Implementation
    protected String getProdOtaService() {
        return StandInKeys.value("getProdOtaService");
    }

    @Implementation
    protected String getProdNotificationService() {
        return StandInKeys.value("getProdNotificationService");
    }

    @Implementation
    protected String getProdDirectoryService() {
        return StandInKeys.value("getProdDirectoryService");
    }

    @Implementation
    protected String getProdPreferencesService() {
        return StandInKeys.value("getProdPreferencesService");
    }

    @Implementation
    protected String getProdFeedbackService() {
        return StandInKeys.value("getProdFeedbackService");
    }

    @Implementation
    protected String getProdSfProductService() {
        return StandInKeys.value("getProdSfProductService");
    }

    @Implementation
    protected String getProdOldDirectoryService() {
        return StandInKeys.value("getProdOldDirectoryService");
    }

    @Implementation
    protected String getProdSfReminderService() {
        return StandInKeys.value("getProdSfReminderService");
    }

    @Implementation
    protected String getProdAlexaService() {
        return StandInKeys.value("getProdAlexaService");
    }

    @Implementation
    protected String getProdBreedApiUrl() {
        return StandInKeys.value("getProdBreedApiUrl");
    }

    @Implementation
    protected String getProdBreedApiKey() {
        // Neither a service nor a URL, so it gives local-breedapikey.
        return StandInKeys.value("getProdBreedApiKey");
    }

    @Implementation
    protected String getProdSelreTraService() {
        return StandInKeys.value("getProdSelreTraService");
    }

    @Implementation
    protected String getProdFenbeNoService() {
        return StandInKeys.value("getProdFenbeNoService");
    }

    @Implementation
    protected String getProdGpsBasicService() {
        return StandInKeys.value("getProdGpsBasicService");
    }

    @Implementation
    protected String getProdSfProvisioningService() {
        return StandInKeys.value("getProdSfProvisioningService");
    }

    @Implementation
    protected String getProdPriroBexService() {
        return StandInKeys.value("getProdPriroBexService");
    }

    @Implementation
    protected String getProdAwsDrsService() {
        return StandInKeys.value("getProdAwsDrsService");
    }

    @Implementation
    protected String getWelraLixLearnMoreUrl() {
        return StandInKeys.value("getWelraLixLearnMoreUrl");
    }

    @Implementation
    protected String getLteTrainingGuideUrl() {
        return StandInKeys.value("getLteTrainingGuideUrl");
    }

    @Implementation
    protected String getGpsbSupportUrl() {
        return StandInKeys.value("getGpsbSupportUrl");
    }

    @Implementation
    protected String getGpsbFenceLearnMoreUrl() {
        return StandInKeys.value("getGpsbFenceLearnMoreUrl");
    }

    @Implementation
    protected String getLiveChatUrl() {
        return StandInKeys.value("getLiveChatUrl");
    }

    @Implementation
    protected String getSupportUrl() {
        return StandInKeys.value("getSupportUrl");
    }

    @Implementation
    protected String getDoorAccessoriesUrl() {
        return StandInKeys.value("getDoorAccessoriesUrl");
    }

    @Implementation
    protected String getSelreTraWifiAddress() {
        return StandInKeys.value("getSelreTraWifiAddress");
    }
}
