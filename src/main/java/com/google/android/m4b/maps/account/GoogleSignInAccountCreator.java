/*
 * Rebuilds a GoogleSignInAccount from a Parcel by reading numbered field headers up to the bound
 * obtained at the start, dispatching each by id to the matching reader. Fields that never appear
 * keep their defaults: zero for the version and expiration time, null for the strings, photo and
 * scope list. The object is built only if reading stopped exactly at the bound; otherwise an
 * exception carrying the bound is thrown.
 */
package com.google.android.m4b.maps.account;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.m4b.maps.j.h;
import com.google.android.m4b.maps.n.a;
import com.google.android.m4b.maps.n.a$a;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String id = null;
        String tokenId = null;
        // End position of this object's data; the loop below must not read beyond it.
        int end = a.a(parcel);
        int versionCode = 0;
        String email = null;
        String displayName = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        Uri photoUrl = null;
        long expirationTime = 0;
        ArrayList grantedScopes = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch (0xffff & readInt) {
                case 1:
                    versionCode = a.f(parcel, readInt);
                    break;
                case 2:
                    id = a.k(parcel, readInt);
                    break;
                case 3:
                    tokenId = a.k(parcel, readInt);
                    break;
                case 4:
                    email = a.k(parcel, readInt);
                    break;
                case 5:
                    displayName = a.k(parcel, readInt);
                    break;
                case 6:
                    photoUrl = a.a(parcel, readInt, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = a.k(parcel, readInt);
                    break;
                case 8:
                    expirationTime = a.h(parcel, readInt);
                    break;
                case 9:
                    obfuscatedIdentifier = a.k(parcel, readInt);
                    break;
                case 10:
                    grantedScopes = a.c(parcel, readInt, h.CREATOR);
                    break;
                // Ids outside 1 to 10 are handed to a.b rather than failing the read.
                default:
                    a.b(parcel, readInt);
                    break;
            }
        }
        // A position past the bound means a field ran over it, e.g. end 120 with the position at
        // 128, and this is reported instead of returning a partial account.
        if (parcel.dataPosition() == end) {
            return new GoogleSignInAccount(versionCode, id, tokenId, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedIdentifier, grantedScopes);
        }
        StringBuilder stringBuilder = new StringBuilder(37);
        stringBuilder.append("Overread allowed size end=").append(end);
        throw new a$a(stringBuilder.toString(), parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
