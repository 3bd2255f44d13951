// Stand-in for an AppLovin SDK internal ad view part (shrunk name com.applovin.impl.adview.y_2):
// never made by the stand-in SDK.
package com.applovin.impl.adview;

public class y_2 {
}
