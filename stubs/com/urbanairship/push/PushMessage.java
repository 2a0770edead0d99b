// Stand-in for Urban Airship's PushMessage: the push payload bundle.
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {
    private final Bundle bundle;

    public PushMessage(Bundle bundle) { this.bundle = bundle == null ? new Bundle() : bundle; }

    public Bundle getPushBundle() { return bundle; }

    public String getAlert() { return bundle.getString("com.urbanairship.push.ALERT"); }
}
