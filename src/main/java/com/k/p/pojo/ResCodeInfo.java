package com.k.p.pojo;

import androidx.annotation.Keep;

import json.FieldName;
import app.crypto.SecureStrings;

@Keep
public class ResCodeInfo {

    /**
     * Sets only name and code; preparatory and description stay null, and platform keeps its
     * lookup default.
     */
    public ResCodeInfo(String name, int code) {
        this.name = name;
        this.code = code;
    }

    @FieldName("name")
    public String name;
    @FieldName("code")
    public int code;
    @FieldName("preparatory")
    public String preparatory;
    @FieldName("description")
    public String description;
    @FieldName("platform")
    public String platform = SecureStrings.lookup(129);
}
