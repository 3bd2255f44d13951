/*
 * Fetches a player-list document and parses its body into a VideoPlayInfo. generateContext builds
 * the URL from host, optional port and token path into the shared request builder, so it must run
 * before getData, which wraps the parsed result or an I/O error message in a DataMap.
 */
package com.king.video.android;

import com.king.video.android.entity.VideoPlayInfo;
import com.king.video.entity.DataMap;

import java.io.IOException;
import java.util.Objects;

public class GetVideoPlayerList extends BaseOperation {

    String _host;
    String _token;
    int _port;
    public GetVideoPlayerList(String host,int port, String token) {
        _host = host;
        _token = token;
        _port = port;
    }
    @Override
    public void generateContext() throws IOException {
        // A port of -1 means none, so no ":port" suffix is added; for example, host "a.b" with
        // port 8080 gives "a.b:8080".
        if (_port!=-1)
            _url.setHost(_host+":"+_port);
        else
            _url.setHost(_host);
        _url.setPath(_token);
        _build.url(_url.build());
    }
    @Override
    public DataMap getData() {
        try {
            String string = Objects.requireNonNull(execue().body()).string();
            VideoPlayInfo videoPlayInfo = VideoPlayInfo.parse(string);
            return DataMap.succ(videoPlayInfo);
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}
