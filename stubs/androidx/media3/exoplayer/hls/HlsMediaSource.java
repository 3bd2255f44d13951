// Stand-in for media3's HLS module (androidx.media3:media3-exoplayer-hls, HlsMediaSource.Factory),
// which is not served here. media3's DefaultMediaSourceFactory loads this Factory by name for .m3u8
// addresses. It plays a playlist as one progressive stream: opening the address reads the playlist
// (a master playlist's first variant is followed), then the segments are read one after another
// through the DataSource.Factory handed in (http and file both; relative addresses are resolved
// against the playlist's). A segment that can't be read fails the read with its IOException, and
// that ends the play with a player error (no retries: a progressive load of unknown length can't
// resume part-way). No bit-rate switching, live playlists or encryption; when every segment tells its
// length the stream has one, and duration and seeking come from the segments' extractor (MPEG-TS:
// from its PCRs).
package androidx.media3.exoplayer.hls;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UriUtil;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceUtil;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class HlsMediaSource {

    private HlsMediaSource() {
    }

    public static final class Factory implements MediaSource.Factory {
        private final DataSource.Factory dataSourceFactory;
        @Nullable
        private DrmSessionManagerProvider drmSessionManagerProvider;
        private LoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            this.drmSessionManagerProvider = drmSessionManagerProvider;
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {C.CONTENT_TYPE_HLS};
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            ProgressiveMediaSource.Factory factory =
                    new ProgressiveMediaSource.Factory(() -> new PlaylistDataSource(dataSourceFactory));
            if (drmSessionManagerProvider != null) {
                factory.setDrmSessionManagerProvider(drmSessionManagerProvider);
            }
            factory.setLoadErrorHandlingPolicy(new NoRetries(loadErrorHandlingPolicy));
            return factory.createMediaSource(mediaItem);
        }
    }

    /** The policy handed in, except that no load is retried: every load error is final. */
    private static final class NoRetries implements LoadErrorHandlingPolicy {
        private final LoadErrorHandlingPolicy policy;

        NoRetries(LoadErrorHandlingPolicy policy) {
            this.policy = policy;
        }

        @Nullable
        @Override
        public FallbackSelection getFallbackSelectionFor(FallbackOptions fallbackOptions, LoadErrorInfo loadErrorInfo) {
            return policy.getFallbackSelectionFor(fallbackOptions, loadErrorInfo);
        }

        @Override
        public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
            return C.TIME_UNSET;
        }

        @Override
        public int getMinimumLoadableRetryCount(int dataType) {
            return policy.getMinimumLoadableRetryCount(dataType);
        }
    }

    /** Reads a playlist's segments as one stream; positions count from the first segment's start. */
    private static final class PlaylistDataSource implements DataSource {
        private final DataSource.Factory upstreamFactory;
        private final List<TransferListener> transferListeners = new ArrayList<>();
        private final byte[] skipBuffer = new byte[4096];
        @Nullable
        private Uri uri;
        private List<Uri> segments = new ArrayList<>();
        private int nextSegment;
        @Nullable
        private DataSource segment;
        private long bytesToSkip;
        private long bytesRemaining;

        PlaylistDataSource(DataSource.Factory upstreamFactory) {
            this.upstreamFactory = upstreamFactory;
        }

        @Override
        public void addTransferListener(TransferListener transferListener) {
            transferListeners.add(transferListener);
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            uri = dataSpec.uri;
            Uri playlistUri = dataSpec.uri;
            List<String> lines = readLines(playlistUri);
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).startsWith("#EXT-X-STREAM-INF")) {
                    String variant = firstUri(lines, i + 1);
                    if (variant == null) {
                        throw new IOException("No stream after #EXT-X-STREAM-INF in " + playlistUri);
                    }
                    playlistUri = UriUtil.resolveToUri(playlistUri.toString(), variant);
                    lines = readLines(playlistUri);
                    break;
                }
            }
            segments = new ArrayList<>();
            for (String line : lines) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    segments.add(UriUtil.resolveToUri(playlistUri.toString(), line));
                }
            }
            // With every segment's length known the stream has a length, and a position past the
            // first segments starts at the segment that holds it.
            long total = 0;
            nextSegment = 0;
            bytesToSkip = dataSpec.position;
            for (Uri address : segments) {
                long length = lengthOf(address);
                if (length == C.LENGTH_UNSET) {
                    total = C.LENGTH_UNSET;
                    nextSegment = 0;
                    bytesToSkip = dataSpec.position;
                    break;
                }
                total += length;
                if (total <= dataSpec.position) {
                    nextSegment++;
                    bytesToSkip -= length;
                }
            }
            bytesRemaining = dataSpec.length;
            if (bytesRemaining == C.LENGTH_UNSET && total != C.LENGTH_UNSET) {
                bytesRemaining = Math.max(0, total - dataSpec.position);
            }
            return bytesRemaining;
        }

        /** The length of the segment at [address], or C.LENGTH_UNSET when it can't be told. */
        private long lengthOf(Uri address) {
            DataSource upstream = upstreamFactory.createDataSource();
            try {
                return upstream.open(new DataSpec(address));
            } catch (IOException e) {
                // A segment that can't be opened fails the read when it is reached.
                return C.LENGTH_UNSET;
            } finally {
                DataSourceUtil.closeQuietly(upstream);
            }
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            if (length == 0) {
                return 0;
            }
            if (bytesRemaining == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            while (true) {
                if (segment == null) {
                    if (nextSegment == segments.size()) {
                        return C.RESULT_END_OF_INPUT;
                    }
                    segment = openUpstream(segments.get(nextSegment++));
                }
                int read;
                if (bytesToSkip > 0) {
                    read = segment.read(skipBuffer, 0, (int) Math.min(skipBuffer.length, bytesToSkip));
                    if (read != C.RESULT_END_OF_INPUT) {
                        bytesToSkip -= read;
                        continue;
                    }
                } else {
                    int wanted = bytesRemaining == C.LENGTH_UNSET ? length : (int) Math.min(length, bytesRemaining);
                    read = segment.read(buffer, offset, wanted);
                    if (read != C.RESULT_END_OF_INPUT) {
                        if (bytesRemaining != C.LENGTH_UNSET) {
                            bytesRemaining -= read;
                        }
                        return read;
                    }
                }
                DataSource done = segment;
                segment = null;
                done.close();
            }
        }

        @Nullable
        @Override
        public Uri getUri() {
            return uri;
        }

        @Override
        public void close() throws IOException {
            uri = null;
            DataSource open = segment;
            segment = null;
            if (open != null) {
                open.close();
            }
        }

        private DataSource openUpstream(Uri address) throws IOException {
            DataSource upstream = upstreamFactory.createDataSource();
            for (TransferListener listener : transferListeners) {
                upstream.addTransferListener(listener);
            }
            try {
                upstream.open(new DataSpec(address));
            } catch (IOException e) {
                DataSourceUtil.closeQuietly(upstream);
                throw e;
            }
            return upstream;
        }

        private List<String> readLines(Uri address) throws IOException {
            DataSource upstream = openUpstream(address);
            byte[] bytes;
            try {
                bytes = DataSourceUtil.readToEnd(upstream);
            } finally {
                upstream.close();
            }
            List<String> lines = new ArrayList<>();
            for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
                lines.add(line.trim());
            }
            if (lines.isEmpty() || !lines.get(0).equals("#EXTM3U")) {
                throw new IOException("Not an m3u8 playlist: " + address);
            }
            return lines;
        }

        @Nullable
        private static String firstUri(List<String> lines, int from) {
            for (int i = from; i < lines.size(); i++) {
                String line = lines.get(i);
                if (!line.isEmpty() && !line.startsWith("#")) {
                    return line;
                }
            }
            return null;
        }
    }
}
