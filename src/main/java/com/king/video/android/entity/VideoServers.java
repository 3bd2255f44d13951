/*
 * Turns a jsoup selection of server elements into VideoServers in the same order, reading each id
 * from data-id and each title from the element text. An empty selection gives an empty array.
 */
package com.king.video.android.entity;

import org.jsoup.select.Elements;

public class VideoServers {
    public String title;
    public String id;
    public static VideoServers[] parse(Elements item){
        VideoServers[] tvSeasons = new VideoServers[item.size()];
        for (int i = 0; i < item.size(); i++) {
            tvSeasons[i] = new VideoServers();
            tvSeasons[i].id = item.get(i).attr("data-id");
            tvSeasons[i].title = item.get(i).text();
        }
        return tvSeasons;
    }

    @Override
    public String toString() {
        return "VideoServers{" +
                "title='" + title + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
