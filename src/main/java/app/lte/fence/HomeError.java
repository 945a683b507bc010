package app.lte.fence;

/** An error the LTE fences screen reports to the user. */
public interface HomeError {
}
