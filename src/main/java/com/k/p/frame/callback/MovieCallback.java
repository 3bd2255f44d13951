package com.k.p.frame.callback;

import com.k.p.frame.pojo.video.PlayInfo;
import com.k.p.pojo.ResCodeInfo;
import com.k.p.pojo.VSource;

/**
 * Told how one play source lookup (VideoPlaySourceFactory.getPlaySource) goes: each source found,
 * each failure of a platform, and the end of the lookup (onDestroy with the looked-up info).
 */
public interface MovieCallback {
    void onSuccess(VSource source);

    void onSuccess(VSource source, PlayInfo info);

    void onError(Throwable error);

    void onError(ResCodeInfo info, String platform);

    void onDestroy();

    void onDestroy(PlayInfo info);
}
