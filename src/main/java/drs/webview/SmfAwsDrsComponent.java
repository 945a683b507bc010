package drs.webview;

/** Injector of ActSmfAwsDrs; implemented by the activity component. */
public interface SmfAwsDrsComponent {
}
