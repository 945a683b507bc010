package app.settings.ui;

/** Injector of ConfirmVelnoNixDialog; implemented by the fragment component. */
public interface GeneratedFragmentComponent {
}
