/*
 * Unchecked exception; the tests expect it when logging in fails.
 */
package cn.pelronia.facehunter;

public class AuthException extends RuntimeException {

	public AuthException(String message) {
		super(message);
	}
}
