package com.k.p.pojo;

import androidx.annotation.Keep;

import json.FieldName;
import app.crypto.SecureStrings;

@Keep
public class SubjectInfo {
    @FieldName("label")
    public String label;
    @FieldName("url")
    public String url;

    /**
     * Returns the same looked-up string for every instance, whatever label and url hold.
     */
    @Override
    public String toString() {
        return SecureStrings.lookup(70);
    }
}
