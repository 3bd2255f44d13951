/*
 * Turns a jsoup selection of season elements into TVSeasons in the same order, one per element.
 * Each id comes from the element's data-id attribute and each title from its text.
 */
package com.king.video.android.entity;

import org.jsoup.select.Elements;

public class TVSeasons {
    public String title;
    public String id;
    public static TVSeasons[] parse(Elements item){
        TVSeasons[] tvSeasons = new TVSeasons[item.size()];
        for (int i = 0; i < item.size(); i++) {
            tvSeasons[i] = new TVSeasons();
            // jsoup's attr gives an empty string, not null, when data-id is absent.
            tvSeasons[i].id = item.get(i).attr("data-id");
            tvSeasons[i].title = item.get(i).text();
        }
        return tvSeasons;
    }

    @Override
    public String toString() {
        return "TVSeasons{" +
                "title='" + title + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}
