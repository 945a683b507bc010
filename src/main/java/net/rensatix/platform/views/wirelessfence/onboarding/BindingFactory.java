/*
 * Builds the onboarding screen's view binding when the lazy in ActWFOnboarding is first read: it
 * inflates act_wf_onboarding without a parent, checks that the wfOnboardingContainer child is
 * present and wraps the root in ActWfOnboardingBinding.
 */
package net.rensatix.platform.views.wirelessfence.onboarding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import bindings.ActWfOnboardingBinding;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;


import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

public final class BindingFactory extends Lambda implements Function0 {
    public final AppCompatActivity owner;

    @Override
    public final Object invoke() {
        View view = this.owner.getLayoutInflater().inflate(net.rensatix.platform.R.layout.act_wf_onboarding, null, false);
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout layout = (LinearLayout) view;
        if ((FrameLayout) ViewBindings.findChildViewById(view, net.rensatix.platform.R.id.wfOnboardingContainer) == null) {
            String resourceName = view.getResources().getResourceName(net.rensatix.platform.R.id.wfOnboardingContainer);
            // Fails at inflation with the container's resource name, rather than later when a
            // fragment targets a missing frame.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ActWfOnboardingBinding(layout);
    }

    public BindingFactory(AppCompatActivity owner) {
        super(0);
        this.owner = owner;
    }
}
