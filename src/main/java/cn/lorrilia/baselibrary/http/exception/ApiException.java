/*
 * Checked exception carrying only a message, no cause, to onError.
 */
package cn.lorrilia.baselibrary.http.exception;

/**
 * A failed request: the server's msg for a refused answer, or a short text for a transport error.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
