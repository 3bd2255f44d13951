package com.king.video.android.entity;

public class StreamlareInfo {
    public String type;
    public String link;
    public String title;
    /**
     * Returns the text after the first "/e/", or the whole link when it has none; a null link throws.
     */
    public String getVideoID(){
        int i = link.indexOf("/e/");
        if (i < 0) {
            return link;
        }
        return link.substring(i+3);
    }

    @Override
    public String toString() {
        return "StreamlareInfo{" +
                "type='" + type + '\'' +
                ", link='" + link + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
