// Stand-in for an InMobi SDK internal ad container (shrunk name com.inmobi.media.c8_2): never made
// by the stand-in SDK.
package com.inmobi.media;

public class c8_2 {
}
