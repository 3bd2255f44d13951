/*
 * Gson-mapped label and url pair.
 */
package com.k.p.pojo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import app.crypto.SecureStrings;

@Keep
public class SubjectInfo {
    @SerializedName("label")
    public String label;
    @SerializedName("url")
    public String url;

    /**
     * Returns the looked-up string for key 70 on every call, whatever label and url hold.
     */
    @Override
    public String toString() {
        return SecureStrings.lookup(70);
    }
}
