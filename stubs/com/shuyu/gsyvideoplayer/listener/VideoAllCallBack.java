// Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer.listener), with the
// method names the app's callbacks override. objects are the video title and the player.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /** Preparing starts. */
    void h(Object... objects);

    /** Prepared: playback begins. */
    void i(String url, Object... objects);

    /** Playback failed. */
    void d(String url, Object... objects);

    /** Playback reached the end. */
    void f(String url, Object... objects);

    /** The player went full screen. */
    void t(String url, Object... objects);
}
