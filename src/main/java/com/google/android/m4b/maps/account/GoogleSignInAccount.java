/*
 * Represents a signed-in account: it builds an instance from a JSON string, writes itself to a
 * Parcel as ten numbered fields that GoogleSignInAccountCreator reads back, and bases equals and
 * hashCode on its own JSON text. The static comparator sorts granted scopes before they go into
 * that JSON, so two accounts whose scope lists differ only in order give the same text and compare
 * equal.
 */
package com.google.android.m4b.maps.account;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.m4b.maps.j.h;
import com.google.android.m4b.maps.m.w;
import com.google.android.m4b.maps.n.b;
import com.google.android.m4b.maps.p.c;
import com.google.android.m4b.maps.p.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignInAccount implements Parcelable {
    /**
     * Rebuilds instances from a Parcel; the creator's field ids must match the ids used in
     * writeToParcel.
     */
    public static final Creator<GoogleSignInAccount> CREATOR;
    private static c clock;
    private static Comparator<h> scopeComparator;
    final int versionCode;
    private String id;
    private String tokenId;
    private String email;
    private String displayName;
    private Uri photoUrl;
    private String serverAuthCode;
    private long expirationTime;
    private String obfuscatedIdentifier;
    /**
     * Package-visible and mutable; toJson sorts this list in place each time it runs.
     */
    List<h> grantedScopes;

    static {
        CREATOR = new GoogleSignInAccountCreator();
        clock = d.c();
        scopeComparator = new ScopeComparator();
    }

    public static GoogleSignInAccount fromJson(String str) throws JSONException {
        GoogleSignInAccount googleSignInAccount = null;
        if (!TextUtils.isEmpty(str)) {
            JSONObject json = new JSONObject(str);
            String photoUrlString = json.optString("photoUrl", null);
            // An absent or empty photoUrl leaves the photo as null rather than an empty Uri.
            Uri photoUri = !TextUtils.isEmpty(photoUrlString) ? Uri.parse(photoUrlString) : null;
            Long parseLong = Long.parseLong(json.getString("expirationTime"));
            Set hashSet = new HashSet();
            JSONArray scopesArray = json.getJSONArray("grantedScopes");
            int length = scopesArray.length();
            for (int i = 0; i < length; i++) {
                hashSet.add(new h(scopesArray.getString(i)));
            }
            // Unlike the keys below, a missing id becomes an empty string, since optString without
            // a fallback returns one.
            String id = json.optString("id");
            String tokenId = json.optString("tokenId", null);
            String email = json.optString("email", null);
            String displayName = json.optString("displayName", null);
            String obfuscatedIdentifier = json.getString("obfuscatedIdentifier");
            // Always marks the result as version 2, whatever the JSON held; the server auth code
            // is set just after, because this constructor call passes null for it.
            googleSignInAccount = new GoogleSignInAccount(2, id, tokenId, email, displayName, photoUri, null, parseLong == null ? Long.valueOf(clock.a() / 1000L) : parseLong, w.a(obfuscatedIdentifier), new ArrayList(w.a(hashSet)));
            googleSignInAccount.serverAuthCode = json.optString("serverAuthCode", null);
        }
        return googleSignInAccount;
    }

    GoogleSignInAccount(int versionCode, String id, String tokenId, String email, String displayName, Uri photoUrl, String serverAuthCode, long expirationTime, String obfuscatedIdentifier, List<h> grantedScopes) {
        this.versionCode = versionCode;
        this.id = id;
        this.tokenId = tokenId;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.expirationTime = expirationTime;
        this.obfuscatedIdentifier = obfuscatedIdentifier;
        this.grantedScopes = grantedScopes;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Each field is tagged with the id that createFromParcel switches on, e.g. the email under
        // 4 and the expiration time under 8; changing an id here but not there would put the value
        // in the wrong field or drop it.
        int headerPosition = b.a(parcel);
        b.a(parcel, 1, this.versionCode);
        b.a(parcel, 2, this.id, false);
        b.a(parcel, 3, this.tokenId, false);
        b.a(parcel, 4, this.email, false);
        b.a(parcel, 5, this.displayName, false);
        b.a(parcel, 6, this.photoUrl, i, false);
        b.a(parcel, 7, this.serverAuthCode, false);
        b.a(parcel, 8, this.expirationTime);
        b.a(parcel, 9, this.obfuscatedIdentifier, false);
        b.b(parcel, 10, this.grantedScopes, false);
        b.a(parcel, headerPosition);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof GoogleSignInAccount)) {
            return false;
        }
        // Compares the JSON text of both accounts, so every field but versionCode counts; e.g.
        // accounts holding scopes in the orders b,a and a,b are equal because toJson sorts both
        // lists first.
        return ((GoogleSignInAccount) obj).toJson().toString().equals(toJson().toString());
    }

    @Override
    public final int hashCode() {
        return toJson().toString().hashCode();
    }

    private final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.id != null) {
                json.put("id", this.id);
            }
            if (this.tokenId != null) {
                json.put("tokenId", this.tokenId);
            }
            if (this.email != null) {
                json.put("email", this.email);
            }
            if (this.displayName != null) {
                json.put("displayName", this.displayName);
            }
            if (this.photoUrl != null) {
                json.put("photoUrl", this.photoUrl.toString());
            }
            if (this.serverAuthCode != null) {
                json.put("serverAuthCode", this.serverAuthCode);
            }
            json.put("expirationTime", this.expirationTime);
            json.put("obfuscatedIdentifier", this.obfuscatedIdentifier);
            JSONArray scopesArray = new JSONArray();
            // Sorts the field's own list rather than a copy, so grantedScopes stays in comparator
            // order after any equals or hashCode call.
            Collections.sort(this.grantedScopes, scopeComparator);
            for (h scope : this.grantedScopes) {
                scopesArray.put(scope.a());
            }
            json.put("grantedScopes", scopesArray);
            return json;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
