/*
 * Asks myflixer.to's /ajax/get_link/<id> endpoint for a source link and returns the JSON "link"
 * field. generateContext must run first to set the request URL. getData then parses the body and
 * fails with the raw text when the link is missing or empty.
 */
package com.king.video.android;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.king.video.entity.DataMap;

import java.io.IOException;

import util.StringUtils;

public class GetVideoSourceHydrax extends BaseOperation {

    String _id ;
    public GetVideoSourceHydrax(String id) {
        _id = id;
    }

    @Override
    public void generateContext() throws IOException {
        _url.setHost("myflixer.to");
        _url.setPath("/ajax/get_link/"+_id);
        String url = _url.build();
        _build.url(url);
    }

    @Override
    public DataMap getData() {
        try {
            String string = execue().body().string();
            JSONObject object = JSON.parseObject(string);
            String link = object.getString("link");
            if (!StringUtils.isEmpty(link))
                return DataMap.succ(link);

            return DataMap.fail("unknown data parse : "+string);
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}
