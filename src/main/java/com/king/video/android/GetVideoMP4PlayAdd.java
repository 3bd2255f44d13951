/*
 * Resolves a playable MP4 address by requesting the given URI with redirects turned off and
 * returning the Location header of a 302 reply as a URI. generateContext must run before getData,
 * since it sets the request URL and disables redirect following on the shared client. Any other
 * status, or a 302 with an empty Location, gives a failure carrying the code and body text.
 */
package com.king.video.android;

import com.king.video.entity.DataMap;

import java.io.IOException;
import java.net.URI;

import okhttp3.Response;

import util.StringUtils;

public class GetVideoMP4PlayAdd extends BaseOperation {
    private String _uriAdd;
    private String _token;
    private String _path;
    private String _host;
    public GetVideoMP4PlayAdd(URI uri) {
        _uriAdd = uri.toString();
    }
    @Override
    public void  generateContext() throws IOException {
        _build.url(_uriAdd);
        // the redirect target is the result, so it must not be followed
        _client.followRedirects(false);
    }
    @Override
    public DataMap getData() {
        try {
            Response execue = execue();
            if (execue.code()==302) {
                String location = execue.header("Location");
                if (!StringUtils.isEmpty(location)){
                    // The response is closed only on this path; the failure path below reads the
                    // body through string() instead.
                    execue.close();
                    return DataMap.succ(URI.create(location));
                }
            }

            return DataMap.fail("Response code["+execue.code()+"]  : "+ execue.body().string());
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}
