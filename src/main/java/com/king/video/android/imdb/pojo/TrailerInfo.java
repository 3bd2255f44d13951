package com.king.video.android.imdb.pojo;

import java.util.List;

/** A trailer's page data: its play entries, each with the address of one encoding. */
public class TrailerInfo {
    public List<Play> plays;

    public static class Play {
        public String url;
    }
}
