// Stand-in for AppLovin MAX's MaxReward (com.applovin.mediation): what a rewarded ad grants.
package com.applovin.mediation;

public interface MaxReward {
}
