package remote;

/**
 * Told when the static level of a remote command button changes; the button hands the change to
 * the remote dashboard through it (app.sdt.settings.RemoteCommandCallback).
 */
public interface ChangeLevelListener {
}
