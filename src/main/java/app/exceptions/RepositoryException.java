package app.exceptions;

import app.errors.ErrorCode;

/** A repository could not store or read what it was given. */
public final class RepositoryException extends ErrorCode {
    public RepositoryException(String message, int code) {
        super(message, code);
    }
}
