package app.errors;

/**
 * Base of the setup errors: a message and the code of the error's family.
 */
public abstract class ErrorCode extends Exception {
    public final int code;

    protected ErrorCode(String message, int code) {
        super(message);
        this.code = code;
    }

    protected ErrorCode(String message) {
        this(message, 0);
    }

    public final int getCode() {
        return code;
    }
}
