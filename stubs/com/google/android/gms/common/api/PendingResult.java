// Stand-in for Play services' PendingResult: the result is ready and goes to the callback on the main thread.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.TimeUnit;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) { this.result = result; }

    public void setResultCallback(ResultCallback<? super R> c) {
        new Handler(Looper.getMainLooper()).post(() -> c.onResult(result));
    }

    public void setResultCallback(ResultCallback<? super R> c, long timeout, TimeUnit unit) { setResultCallback(c); }
}
