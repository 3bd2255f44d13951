/*
 * Fetches subtitles for an episode server token. It calls /ajax/episode/info with the token as id,
 * decodes the returned "url" with SignUtils, strips a fixed embed prefix and URL-decodes the rest.
 * It then hands that URL's path to GetSubtitlesByPath and returns its result. The constructor runs
 * generateContext itself, so getData can be called straight away.
 */
package com.king.video.hdtoday.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.king.net.NetWorkException;
import com.king.net.RequestMethod;
import com.king.video.entity.DataMap;
import com.king.video.videosysdk.utils.SignUtils;

import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import util.StringUtils;

public class GetVideoSubtitlesByServerToken extends HdToDayBaseSdk {
    final String _token ;

    public GetVideoSubtitlesByServerToken(String token) {
        super(RequestMethod.GET);
        _token = token;
        try {
            generateContext();
        } catch (IOException ignored) {}
    }

    @Override
    public void generateContext() throws IOException {
        url.setPath("/ajax/episode/info");
        url.addQueryParam("id",_token);
        request.setAddress(url.build());
    }

    @Override
    public DataMap getData() {
        try {
            String contentStr = request.sendRequest().getContentStr();

            // A body that is not a JSON object fails this cast and is reported as an unknown
            // error.
            JSONObject object = (JSONObject) JSON.parse(contentStr);
            if (object.containsKey("url")){
                String url = object.getString("url");
                String decodeUrl = SignUtils.decodeUrl(url);
                if (!StringUtils.isEmpty(decodeUrl)){
                    // Removing the prefix leaves only the sub.info value, which is URL-decoded and
                    // then parsed as a URL below; a malformed result lands in the generic catch.
                    decodeUrl = URLDecoder.decode(decodeUrl.replace("https://mcloud.to/e/k098o4?sub.info=",""),
                            String.valueOf(StandardCharsets.UTF_8));

                    URL my = new URL(decodeUrl);

                    // Only the path is forwarded; the host and query of the decoded URL are
                    // dropped.
                    if (!StringUtils.isEmpty(my.getPath()))
                        return new GetSubtitlesByPath(my.getPath())
                                .getData();
                }
                return DataMap.fail("decode url param error :"+contentStr);
            }
            return DataMap.fail("server data error :"+contentStr);
        } catch (NetWorkException e){
            return DataMap.fail("net work error :"+e.getMessage(),-2);
        }catch (Exception e) {
            return DataMap.fail("unknown error :"+e.getMessage());
        }

    }
}
