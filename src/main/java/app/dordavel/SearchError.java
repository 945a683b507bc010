package app.dordavel;

/**
 * Why the search for a collar on the turn-fence-on/off screen found nothing.
 */
public interface SearchError {
}
