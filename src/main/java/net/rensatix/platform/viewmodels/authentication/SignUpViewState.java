package net.rensatix.platform.viewmodels.authentication;

/** State of sending the sign-up name: initial, sending, sent or failed (app.auth.flow). */
public interface SignUpViewState {
}
