package ui.listeners;

/** Is told when a queued spotlight is done, so that the next one can be shown. */
public interface QueueListener {
    void showNext();
}
