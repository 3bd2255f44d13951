// Stand-in for the Cast SDK's CastOptions (com.google.android.gms.cast.framework): the receiver
// app and launch options a CastContext uses.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;

public class CastOptions {
    private final String receiverApplicationId;
    private final LaunchOptions launchOptions;

    private CastOptions(String receiverApplicationId, LaunchOptions launchOptions) {
        this.receiverApplicationId = receiverApplicationId;
        this.launchOptions = launchOptions;
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public LaunchOptions getLaunchOptions() {
        return launchOptions;
    }

    public static final class Builder {
        private String receiverApplicationId = "";
        private LaunchOptions launchOptions = new LaunchOptions.Builder().build();

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            this.receiverApplicationId = receiverApplicationId;
            return this;
        }

        public Builder setLaunchOptions(LaunchOptions launchOptions) {
            this.launchOptions = launchOptions;
            return this;
        }

        public CastOptions build() {
            return new CastOptions(receiverApplicationId, launchOptions);
        }
    }
}
