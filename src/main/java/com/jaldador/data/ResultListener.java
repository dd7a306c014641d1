/*
 * Delivers an operation's outcome: parsed data on success, or an error-key string on failure.
 */
package com.jaldador.data;

public interface ResultListener<T> {
    void onSuccess(T data);

    void onError(String errorKey);
}
