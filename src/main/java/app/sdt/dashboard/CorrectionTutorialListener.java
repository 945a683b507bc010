package app.sdt.dashboard;

/**
 * Host of the training collar remote (ActSDTDashboard): the remote's fragment and click handlers
 * reach the collar's commander and product through it.
 */
public interface CorrectionTutorialListener {
}
