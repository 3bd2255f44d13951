// Stand-in for the Cast SDK's RemoteMediaClient (com.google.android.gms.cast.framework.media): keeps
// the media and tracks the app sends to the cast device and reports each request done.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

/**
 * Nothing here reaches a receiver: each request is settled at once on this object, and
 * getMediaInfo reads back the media last loaded, where the SDK reads the receiver's media status.
 */
public class RemoteMediaClient {
    private MediaLoadRequestData loadRequest;
    private long[] activeTrackIds = new long[0];

    public RemoteMediaClient() {
    }

    /** Takes the media; the device plays it from the given position. */
    public PendingResult<MediaChannelResult> load(MediaLoadRequestData request) {
        if (request == null || request.getMediaInfo() == null) {
            return new Done(new ChannelResult(new Status(CommonStatusCodes.DEVELOPER_ERROR),
                    new MediaError("INVALID_REQUEST", null, "No media to load")));
        }
        loadRequest = request;
        // Success here only means the request was kept; unlike the SDK, nothing is sent to a
        // receiver or played.
        return new Done(new ChannelResult(Status.RESULT_SUCCESS, null));
    }

    public PendingResult<MediaChannelResult> setActiveMediaTracks(long[] trackIds) {
        if (loadRequest == null) {
            return new Done(new ChannelResult(new Status(CommonStatusCodes.ERROR),
                    new MediaError("INVALID_REQUEST", null, "No media loaded")));
        }
        activeTrackIds = trackIds.clone();
        return new Done(new ChannelResult(Status.RESULT_SUCCESS, null));
    }

    /** The media last loaded, or null. */
    public MediaInfo getMediaInfo() {
        return loadRequest == null ? null : loadRequest.getMediaInfo();
    }

    /** The last load request, with its autoplay flag and start position, or null. */
    public MediaLoadRequestData getLoadRequest() {
        return loadRequest;
    }

    public long[] getActiveTrackIds() {
        return activeTrackIds.clone();
    }

    public interface MediaChannelResult extends com.google.android.gms.common.api.Result {
        JSONObject getCustomData();

        MediaError getMediaError();
    }

    private static final class ChannelResult implements MediaChannelResult {
        private final Status status;
        private final MediaError error;

        ChannelResult(Status status, MediaError error) {
            this.status = status;
            this.error = error;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public JSONObject getCustomData() {
            // Always null in this stub, where the SDK gives the custom data the receiver sent
            // back.
            return null;
        }

        @Override
        public MediaError getMediaError() {
            return error;
        }
    }

    /** A result that is already there; callbacks get it on the main thread, as in the SDK. */
    private static final class Done extends PendingResult<MediaChannelResult> {
        private final MediaChannelResult result;
        private volatile boolean canceled;

        Done(MediaChannelResult result) {
            this.result = result;
        }

        @Override
        public MediaChannelResult await() {
            return result;
        }

        @Override
        public MediaChannelResult await(long time, TimeUnit unit) {
            return result;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(ResultCallback<? super MediaChannelResult> callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!canceled) {
                    callback.onResult(result);
                }
            });
        }

        @Override
        public void setResultCallback(ResultCallback<? super MediaChannelResult> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }
    }
}
