package selretra;

/**
 * The smart-feed key check's failure: the server reports the key as not used yet (isKeyUsed != 1).
 */
public final class KeyUnusedError extends Exception {
    public static final KeyUnusedError INSTANCE = new KeyUnusedError();

    private KeyUnusedError() {
        super("Key is not used");
    }
}
