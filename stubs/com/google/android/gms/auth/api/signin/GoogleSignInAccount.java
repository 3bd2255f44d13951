// Stand-in for Google sign-in's GoogleSignInAccount (com.google.android.gms.auth.api.signin): the
// stand-in sign-in never succeeds, so no account is ever made; the type carries the read members.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public final class GoogleSignInAccount {
    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final String givenName;
    private final String familyName;
    private final Uri photoUrl;

    private GoogleSignInAccount(String id, String idToken, String email, String displayName, String givenName,
            String familyName, Uri photoUrl) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /** The account as one text, for logs. */
    public String zad() {
        return "{id=" + id + ", email=" + email + ", displayName=" + displayName + "}";
    }
}
