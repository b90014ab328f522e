/*
 * Checked exception that only wraps another throwable as its cause.
 */
package jp.mitenia.sql.exception;

public class LSSQLException extends Exception {

	public LSSQLException(Throwable cause) {
		super(cause);
	}

}
