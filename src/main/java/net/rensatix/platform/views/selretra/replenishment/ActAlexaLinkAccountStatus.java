/*
 * Shows the outcome of an account-linking attempt. A lazily computed flag chooses one of two sets
 * of title, subtitle, image and button text. The same flag chooses which analytics event is logged
 * on each resume. The done button sends throttled clicks to an action on this activity.
 */
package net.rensatix.platform.views.selretra.replenishment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;


import checks.Checks;


import android.os.Bundle;

import com.google.android.material.button.MaterialButton;

import app.util3.PlatformUtils;
import app.util3.ViewExtensions;

import app.binding.ViewBindingFactory;

import alexa.linking.LinkAccountStatusIntent;
import alexa.linking.AlexaLinkStatusAction;

import app.base2.InjectingActivity;
import app.base2.BaseMqttActivity;

import app.ui.binding.LinearMediaBinding;

public final class ActAlexaLinkAccountStatus extends InjectingActivity {
    public static final LinkAccountStatusIntent Companion = new LinkAccountStatusIntent();
    public final Lazy accountLinkedLazy;
    /**
     * The binding is created without synchronization, so it must be read only from the main
     * thread.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 21));
    public final Lazy messageLazy;
    public final Lazy titleLazy;

    public ActAlexaLinkAccountStatus() {
        super(14);
        AlexaLinkStatusAction action = new AlexaLinkStatusAction(this, 1);
        this.accountLinkedLazy = LazyKt.lazy(action);
        AlexaLinkStatusAction action2 = new AlexaLinkStatusAction(this, 2);
        this.titleLazy = LazyKt.lazy(action2);
        AlexaLinkStatusAction action3 = new AlexaLinkStatusAction(this, 3);
        this.messageLazy = LazyKt.lazy(action3);
    }

    public final LinearMediaBinding getBinding() {
        return (LinearMediaBinding) this.binding.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        PlatformUtils.showGenericError(this);
        // The lazy computes the flag once, so onCreate and every onResume see the same value and
        // the screen always matches the logged event.
        if (((Boolean) this.accountLinkedLazy.getValue()).booleanValue()) {
            getBinding().title.setText(getString(2131954644));
            getBinding().subtitle.setText(getString(2131954643));
            getBinding().image.setImageResource(2131231330);
            getBinding().button.setText(getString(2131952475));
        } else {
            getBinding().title.setText(getString(2131954640));
            getBinding().subtitle.setText(getString(2131954639));
            getBinding().button.setText(getString(2131954638));
            getBinding().image.setImageResource(2131231329);
        }
        MaterialButton materialButton = getBinding().button;
        Checks.checkNotNullExpressionValue(materialButton, "btnDone");
        // Clicks are throttled, so fast repeated taps do not run the action more than once in
        // quick succession.
        ViewExtensions.subscribeThrottledClicks(materialButton, new AlexaLinkStatusAction(this, 0));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the event is logged again each time the screen returns to the
        // foreground.
        if (((Boolean) this.accountLinkedLazy.getValue()).booleanValue()) {
            logAnalyticsEvent("smf_drs_account_linked");
        } else {
            logAnalyticsEvent("smf_drs_error_setting");
        }
    }
}
