/*
 * Stand-in setting for the Cognito SDK under Robolectric: when the user pool's client is given its
 * region, it is pointed at this machine's stand-in (rensatix.stubs.url + cognito-idp/, answered by
 * ApiStandInServer and CognitoStandIn) instead of the region's Cognito host, and so is the identity
 * pool's client (cognito-identity/, CognitoIdentityStandIn). Other AWS clients keep their region.
 */
package net.rensatix.platform.stubs;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.amazonaws.AmazonWebServiceClient;
import com.amazonaws.regions.Region;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProviderClient;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(AmazonWebServiceClient.class)
public class ShadowCognitoEndpoint {
    @RealObject
    private AmazonWebServiceClient client;

    @Implementation
    public void setRegion(Region region) {
        if (client instanceof AmazonCognitoIdentityProviderClient) {
            client.setEndpoint(StandInKeys.baseUrl() + "cognito-idp/");
        } else if (client instanceof AmazonCognitoIdentityClient) {
            client.setEndpoint(StandInKeys.baseUrl() + "cognito-identity/");
        } else {
            reflector(ClientReflector.class, client).setRegion(region);
        }
    }

    @ForType(AmazonWebServiceClient.class)
    interface ClientReflector {
        @Direct
        void setRegion(Region region);
    }
}
