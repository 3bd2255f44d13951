package com.k.p.frame.pojo.video;

import androidx.annotation.Keep;

import json.FieldName;

import java.util.HashMap;

/**
 * Each mapped field's key equals its name except params, whose key is "p"; type stays "video"
 * unless a parsed value replaces it.
 */
@Keep
public class PlayInfo {

    public transient long id;

    @FieldName("type")
    public String type = "video";

    @FieldName("ssName")
    public String ssName;

    @FieldName("seasonID")
    public long seasonID;

    @FieldName("season")
    public int season;

    @FieldName("epName")
    public String epName;

    @FieldName("episodeID")
    public long episodeID;

    @FieldName("episode")
    public int episode;

    @FieldName("p")
    public HashMap<String, Object> params;
}
