// Stand-in for Play services' Status (code 0 = success).
package com.google.android.gms.common.api;

public class Status implements Result {
    private final int code;

    public Status(int code) { this.code = code; }

    public boolean isSuccess() { return code <= 0; }

    public Status getStatus() { return this; }
}
