package app.dashboard2;

/** Step of the dashboard's app-review dialog: AskForFeedback, PositiveFeedback or NegativeFeedback. */
public interface ReviewDialogState {
}
