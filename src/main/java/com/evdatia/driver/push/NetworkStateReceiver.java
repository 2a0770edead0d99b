/*
 * Reacts to connectivity broadcasts by logging the change and telling the active DriverSession
 * listener whether the device is offline or connected. The broadcast's extras (reason, failover
 * flag, current and other network info) are only logged. The decision itself comes from the
 * ConnectivityManager's active network.
 */
package com.evdatia.driver.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import unnamed.ControllerListener;
import unnamed.DriverSession;

public class NetworkStateReceiver extends BroadcastReceiver {

    public NetworkStateReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // network ends up true when there is no connected active network, for example when there
        // is none at all or it is still connecting. So "Status : true" in the log means offline.
        boolean network = true;
        if (info != null && info.isConnected()) {
            network = false;
        }
        String reason = intent.getStringExtra(ConnectivityManager.EXTRA_REASON);
        boolean fover = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);
        NetworkInfo currentNetworkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
        NetworkInfo otherNetworkInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
        Log.i("Connection", "Status : " + network + ", Reason :" + reason + ", FailOver :" + fover + ", Current Network Info : " + currentNetworkInfo + ", OtherNetwork Info :" + otherNetworkInfo);
        if (context != null) {
            ControllerListener listener = DriverSession.getActiveState();
            if (listener != null) {
                // Offline calls onReset and connected calls onCleared; nothing happens when no
                // listener is active.
                if (network) {
                    listener.onReset();
                } else {
                    listener.onCleared();
                }
            }
        }
    }

}
