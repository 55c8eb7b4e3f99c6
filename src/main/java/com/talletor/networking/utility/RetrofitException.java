/*
 * Unchecked exception for failed HTTP responses; fromResponse builds its message from the status
 * code and reason phrase.
 */
package com.talletor.networking.utility;

import retrofit2.Response;

public class RetrofitException extends RuntimeException {

    public static RetrofitException fromResponse(Response response) {
        // A 404 response whose message is "Not Found" yields "404 Not Found".
        String message = response.code() + " " +  response.message();

        return new RetrofitException(message, null);
    }

    public RetrofitException(String message, Throwable cause) {
        super(message, cause);
    }
}
