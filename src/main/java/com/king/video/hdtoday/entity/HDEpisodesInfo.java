/*
 * Builds an episode entry from a jsoup element that contains an anchor. otherTitle comes from
 * data-kname, title joins the texts of the anchor's spans, and serversToken maps four servers to
 * tokens read from the anchor's data-ep JSON. The LinkedHashMap keeps insertion order: Vidstream,
 * MyCloud, Streamtape, VideoVard.
 */
package com.king.video.hdtoday.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.king.video.hdtoday.entity.enu.Servers;

import java.util.LinkedHashMap;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import util.StringUtils;

public class HDEpisodesInfo {

    public String title;
    public String otherTitle;

    public LinkedHashMap<Servers, String> serversToken = new LinkedHashMap<>();

    public static HDEpisodesInfo getInstance(Element element){
        HDEpisodesInfo hdEpisodesInfo = new HDEpisodesInfo();
        // selectFirst gives null when there is no anchor, so the next line would throw.
        Element item = element.selectFirst("a");
        hdEpisodesInfo.otherTitle = item.attr("data-kname");

        Elements name = item.select("span");

        for (int i = 0; i < name.size(); i++) {
            String text = name.get(i).text();
            // Empty spans and the literal text "null" are skipped. The remaining texts are joined
            // without a separator, so "Episode 1" and "Pilot" give "Episode 1Pilot".
            if (!StringUtils.isEmpty(text)&&!"null".equals(text)){
                if (StringUtils.isEmpty(hdEpisodesInfo.title)){
                    hdEpisodesInfo.title = name.get(i).text();
                }else {
                    hdEpisodesInfo.title += name.get(i).text();
                }
            }
        }

        String dataEp = item.attr("data-ep");
        JSONObject serversInfo = (JSONObject) JSON.parse(dataEp);
        // Each key is the server's getValue() as a string; a key missing from the JSON stores a
        // null token.
        hdEpisodesInfo.serversToken.put(Servers.Vidstream,serversInfo.getString(""+Servers.Vidstream.getValue()));
        hdEpisodesInfo.serversToken.put(Servers.MyCloud,serversInfo.getString(""+Servers.MyCloud.getValue()));
        hdEpisodesInfo.serversToken.put(Servers.Streamtape,serversInfo.getString(""+Servers.Streamtape.getValue()));
        hdEpisodesInfo.serversToken.put(Servers.VideoVard,serversInfo.getString(""+Servers.VideoVard.getValue()));
        return hdEpisodesInfo;
    }


}
