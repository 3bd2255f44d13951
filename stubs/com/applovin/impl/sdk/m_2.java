// Stand-in for an AppLovin SDK internal tracker (shrunk name com.applovin.impl.sdk.m_2): never made
// by the stand-in SDK, so its timed task has nothing to record.
package com.applovin.impl.sdk;

public class m_2 {
    public static void c(m_2 tracker, long time) {
    }
}
