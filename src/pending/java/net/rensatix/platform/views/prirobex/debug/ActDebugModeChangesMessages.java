package net.rensatix.platform.views.prirobex.debug;

import kotlin.LazyThreadSafetyMode;

import bindings.DebugModeMessagesActivityLayout;

import app.debug.mqtt.DebugActivityBase;

import checks.NullChecks;

import uiutils.CollarUiUtilsKt;

import app.collar.state.ScreenArgsResolver;

import settingstabs.SettingsTabHost;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;

import app.util3.CommonUtils;
import app.util3.ViewExtensions;

import app.base2.BindingFactory;

import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

public final class ActDebugModeChangesMessages extends DebugActivityBase {

    public static final int INITIAL_VALUE = 0;

    /**
     * The binding is built on the first getValue call, and every later call returns the same
     * instance.
     */
    public final kotlin.Lazy binding = CollarUiUtilsKt.createLazy(LazyThreadSafetyMode.NONE, new BindingFactory(this, 7));

    public ActDebugModeChangesMessages() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view has to be set before setupLayout and the lines below touch the bound
        // views.
        setContentView(((DebugModeMessagesActivityLayout) binding.getValue()).root);

        setupLayout();
        ((DebugModeMessagesActivityLayout) binding.getValue()).title.setMovementMethod(new ScrollingMovementMethod());
        // A ScrollingMovementMethod is installed on the title just before this, so long message
        // text can be scrolled inside the TextView.
        CommonUtils.observeLiveData(this, debugMessages, false, new SettingsTabHost(10, this));

        PsArrowBackButtonView btnBack = ((DebugModeMessagesActivityLayout) binding.getValue()).backButton;
        NullChecks.checkExpressionNotNull(btnBack, "btnBack");
        // Back clicks go through a throttled subscription, so rapid repeated taps are not each
        // delivered.
        ViewExtensions.subscribeThrottledClicks(btnBack, new ScreenArgsResolver(11, this));
    }
}
