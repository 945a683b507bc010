/*
 * Holds a scrolling settings-style screen: a ScrollView root, an image, one inner LinearLayout,
 * eight card views and three text views. The cards serve as tappable rows, so click handling goes
 * on each card field. Every reference comes from the constructor, which stores it unchecked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/** View binding of the scroll_cards layout. */
public final class ScrollCardsBinding implements ViewBinding {
    public final ScrollView root;
    public final ImageView image;
    public final LinearLayout llVoiceAssistantContainer;
    /**
     * Each of these eight fields is typed MaterialCardView whatever prefix its name carries, so
     * the same card API applies to all of them.
     */
    public final MaterialCardView mcvBtnAlexa;
    public final MaterialCardView mcvHelpCenter;
    public final MaterialCardView rlBtnFeederDateTime;
    public final MaterialCardView rlBtnFeederDetails;
    public final MaterialCardView rlBtnFeederNotifications;
    public final MaterialCardView rlBtnFeederPetLock;
    public final MaterialCardView rlBtnFeederPets;
    public final MaterialCardView rlBtnWifiNetwork;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;

    /**
     * The eight cards share one type, as do the three texts. A misordered argument still compiles
     * and silently wires a listener to the wrong card.
     */
    public ScrollCardsBinding(ScrollView root, ImageView image, LinearLayout llVoiceAssistantContainer, MaterialCardView mcvBtnAlexa, MaterialCardView mcvHelpCenter, MaterialCardView rlBtnFeederDateTime, MaterialCardView rlBtnFeederDetails, MaterialCardView rlBtnFeederNotifications, MaterialCardView rlBtnFeederPetLock, MaterialCardView rlBtnFeederPets, MaterialCardView rlBtnWifiNetwork, TextView text1, TextView text2, TextView text3) {
        this.root = root;
        this.image = image;
        this.llVoiceAssistantContainer = llVoiceAssistantContainer;
        this.mcvBtnAlexa = mcvBtnAlexa;
        this.mcvHelpCenter = mcvHelpCenter;
        this.rlBtnFeederDateTime = rlBtnFeederDateTime;
        this.rlBtnFeederDetails = rlBtnFeederDetails;
        this.rlBtnFeederNotifications = rlBtnFeederNotifications;
        this.rlBtnFeederPetLock = rlBtnFeederPetLock;
        this.rlBtnFeederPets = rlBtnFeederPets;
        this.rlBtnWifiNetwork = rlBtnWifiNetwork;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }
}
