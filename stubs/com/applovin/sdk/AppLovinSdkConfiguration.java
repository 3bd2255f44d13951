// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration (com.applovin.sdk): what an
// initialization reports; here no ad network is set up.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }

    @Override
    public String toString() {
        return "AppLovinSdkConfiguration{networks=[]}";
    }
}
