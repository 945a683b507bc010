package t6;

public interface c_2 extends g_2 {
    /**
     * Receives the requested mode and returns an int result.
     */
    int requestFusion(int requestedMode);
}
