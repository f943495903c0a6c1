/*
 * Lists the states an ApiCallback's apiState takes: LOADING until a single reply or failure
 * outcome.
 */
package com.galnovio.manager.api;

public class ApiConstants {
    public enum ApiState {
        LOADING, SUCCESS, API_ERROR, HTTP_ERROR, THROWABLE
    }
}
