/*
 * Stand-in for com.google.android.gms.common.api.Status (Google Play services base): a status
 * code, successful when it is 0 (SUCCESS) or below (SUCCESS_CACHE).
 */
package com.google.android.gms.common.api;

public final class Status implements Result {
    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
