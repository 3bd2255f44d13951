/*
 * Gson-mapped name and code pair with optional preparatory, description and platform text.
 */
package com.k.p.pojo;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import app.crypto.SecureStrings;

@Keep
public class ResCodeInfo {

    public ResCodeInfo(String name, int code) {
        this.name = name;
        this.code = code;
    }

    @SerializedName("name")
    public String name;
    @SerializedName("code")
    public int code;
    @SerializedName("preparatory")
    public String preparatory;
    @SerializedName("description")
    public String description;
    /**
     * Set from SecureStrings.lookup(129) whenever the constructor runs; the only constructor takes
     * name and code.
     */
    @SerializedName("platform")
    public String platform = SecureStrings.lookup(129);
}
