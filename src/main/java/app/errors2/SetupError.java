/*
 * Abstract ErrorCode whose subclasses all start from a null constructor argument.
 */
package app.errors2;

import app.errors.ErrorCode;

public abstract class SetupError extends ErrorCode {
	
	protected SetupError() {
		super(null);
	}
	
}
