/*
 * Looks up an IMDb id for a title through the v2.sg.media-imdb.com suggestion JSON.
 * generateContext builds the path from the title, using the /suggestion/titles/ branch when a year
 * is given. getData then scans the "d" array for the first entry matching that title or year.
 */
package com.king.video.android.imdb;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.king.video.entity.DataMap;

import java.io.IOException;
import java.util.Locale;

import util.StringUtils;

public class FindVideoId extends IMDBBaseOperation {
    private final String _title;
    private final String _year;

    public FindVideoId(String title, String year) {
        _title = title;
        _year = year;
    }
    @Override
    public void generateContext() throws IOException {
        _url.setHost("v2.sg.media-imdb.com");
        // Spaces become underscores and the lowercased first character picks the folder; for
        // example, "The Matrix" gives /suggestion/t/The_Matrix.json. An empty title makes
        // substring(0,1) throw.
        String replaceTemp = _title.replaceAll(" ", "_");
        if(StringUtils.isEmpty(_year)){
            _url.setPath("/suggestion/"+(replaceTemp.substring(0,1).toLowerCase(Locale.ROOT))+"/"+replaceTemp+".json");
        }else{
            _url.setPath("/suggestion/titles/"+replaceTemp.substring(0,1).toLowerCase(Locale.ROOT)+"/"+replaceTemp+".json");
        }
        _build.url( _url.build());
    }

    @Override
    public DataMap getData() throws IOException {
        // The body is read outside the try, so an I/O error propagates instead of becoming a
        // failed DataMap.
        String string = execue().body().string();
        try {
            JSONObject json = JSON.parseObject(string);
            JSONArray d = json.getJSONArray("d");
            if(d==null||d.size()<1)
                return DataMap.fail("not found video trailer source !");

            // Each entry is checked first on its "l" title with colons stripped, then on its "y"
            // year. The first entry passing either check with a non-empty id wins, so a year match
            // alone can return a different title.
            for (JSONObject object : (Iterable<JSONObject>) (Iterable) d) {
                String title = object.getString("l");
                String y = object.getString("y");
                if (!StringUtils.isEmpty(title))
                    if (title.replaceAll(":","").equals(_title.replaceAll(":",""))) {
                        String id = object.getString("id");
                        if (!StringUtils.isEmpty(id))
                            return DataMap.succ(id);
                    }
                if (!StringUtils.isEmpty(y))
                    if (y.equals(_year)) {
                        String id = object.getString("id");
                        if (!StringUtils.isEmpty(id))
                            return DataMap.succ(id);
                    }
            }
            return DataMap.fail("not found video trailer source !");
        }catch (Throwable e){
            return DataMap.fail("error parse Data : "+string);
        }
    }
}
