// Stand-in for Singular's SingularConfig (com.singular.sdk): holds the attribution settings the
// app passes to Singular.init.
package com.singular.sdk;

public class SingularConfig {
    public final String apiKey;
    public final String secret;
    public boolean collectOAID;
    public boolean limitDataSharing;
    public String customUserId;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    public SingularConfig withOAIDCollection() {
        collectOAID = true;
        return this;
    }

    public SingularConfig withLimitDataSharing(boolean limitDataSharing) {
        this.limitDataSharing = limitDataSharing;
        return this;
    }

    public SingularConfig withCustomUserId(String customUserId) {
        this.customUserId = customUserId;
        return this;
    }
}
