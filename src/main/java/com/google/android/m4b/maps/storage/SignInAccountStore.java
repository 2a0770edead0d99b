/*
 * Reads the stored default sign-in account from a private SharedPreferences file through one
 * shared instance. getDefaultAccount first reads the default account's key, then the JSON stored
 * under a key built from it, and parses that with GoogleSignInAccount.fromJson.
 */
package com.google.android.m4b.maps.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.m4b.maps.account.GoogleSignInAccount;
import com.google.android.m4b.maps.m.w;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public final class SignInAccountStore {
    private static final Lock instanceLock = new ReentrantLock();
    private static SignInAccountStore instance;
    private final Lock lock = new ReentrantLock();
    private final SharedPreferences preferences;

    public static SignInAccountStore getInstance(Context context) {
        w.a(context);
        instanceLock.lock();
        try {
            // Created once under instanceLock and kept from the application context, so later
            // calls with other contexts get the same store.
            if (instance == null) {
                instance = new SignInAccountStore(context.getApplicationContext());
            }
            SignInAccountStore signInAccountStore = instance;
            return signInAccountStore;
        } finally {
            instanceLock.unlock();
        }
    }

    private SignInAccountStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public final GoogleSignInAccount getDefaultAccount() {
        return loadAccount(readString("defaultGoogleSignInAccount"));
    }

    /**
     * Returns null when the key is null or empty, when nothing is stored under the derived key, or
     * when the stored JSON cannot be parsed.
     */
    private GoogleSignInAccount loadAccount(String str) {
        GoogleSignInAccount googleSignInAccount = null;
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // Builds the lookup key by prefix, e.g. key abc becomes googleSignInAccount:abc; the
        // builder's capacity is just the summed lengths, 19 + 1 + 3 here.
        str = readString(new StringBuilder((String.valueOf("googleSignInAccount").length() + 0) + (String.valueOf(":").length() + String.valueOf(str).length())).append("googleSignInAccount").append(":").append(str).toString());
        if (str != null) {
            try {
                googleSignInAccount = GoogleSignInAccount.fromJson(str);
            } catch (JSONException e) {
                // A stored account that cannot be parsed is treated as absent
            }
        }
        return googleSignInAccount;
    }

    private String readString(String str) {
        // The per-instance lock serializes reads of the preferences.
        this.lock.lock();
        try {
            String string = this.preferences.getString(str, null);
            return string;
        } finally {
            this.lock.unlock();
        }
    }
}
