package androidx.activity;

import android.webkit.WebView;

import net.rensatix.platform.views.authentication.ActTermsAndConditions;

/**
 * The back handlers the screens register, chosen by kind: 2 steps back through the terms page's
 * history before leaving it; 20 and 21 (a door's firmware update offer and check) hold back while
 * they are shown, so the update flow is not left half way.
 */
public final class ScreenBackCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public ScreenBackCallback(int kind, Object owner) {
        super(true);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void handleOnBackPressed() {
        switch (this.kind) {
            case 2: {
                ActTermsAndConditions activity = (ActTermsAndConditions) this.owner;
                WebView webView = activity.getBinding().webView;
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
                return;
            }
            default:
                // Back is consumed and the screen stays.
                return;
        }
    }
}
