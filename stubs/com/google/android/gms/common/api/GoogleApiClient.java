// Stand-in for Play services' GoogleApiClient: connect() always succeeds and reports onConnected on the main thread.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.ConnectionResult;
import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final Builder b;
    private boolean wanted, connected;

    GoogleApiClient(Builder b) { this.b = b; }

    public Context getContext() { return b.context; }

    public void connect() {
        wanted = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (wanted && !connected) {
                connected = true;
                for (ConnectionCallbacks c : new ArrayList<>(b.callbacks)) c.onConnected(null);
            }
        });
    }

    public void disconnect() { wanted = connected = false; }

    public interface ConnectionCallbacks {
        void onConnected(Bundle hint);
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        final Context context;
        final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) { this.context = context.getApplicationContext(); }

        /**
         * The API is ignored here; Play services adds it to the client it builds.
         */
        public Builder addApi(Object api) { return this; }

        public Builder addConnectionCallbacks(ConnectionCallbacks c) { callbacks.add(c); return this; }

        /**
         * The listener is dropped, so onConnectionFailed is never called, unlike in Play services.
         */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener l) { return this; }

        public GoogleApiClient build() { return new GoogleApiClient(this); }
    }
}
