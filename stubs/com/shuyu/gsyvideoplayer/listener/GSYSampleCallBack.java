// Stand-in for GSYVideoPlayer's GSYSampleCallBack (com.shuyu.gsyvideoplayer.listener): a callback
// that does nothing, for subclasses to override what they need.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void h(Object... objects) {
    }

    @Override
    public void i(String url, Object... objects) {
    }

    @Override
    public void d(String url, Object... objects) {
    }

    @Override
    public void f(String url, Object... objects) {
    }

    @Override
    public void t(String url, Object... objects) {
    }
}
