package com.king.video.hdtoday.entity.enu;

/**
 * The streaming servers an episode link offers (HDEpisodesInfo). The value is the server's key in
 * the episode's "data-ep" JSON.
 */
public enum Servers {
    Vidstream(41),
    MyCloud(28),
    Streamtape(40),
    VideoVard(45);

    private final int value;

    Servers(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
