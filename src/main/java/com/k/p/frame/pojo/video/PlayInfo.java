/*
 * Gson-mapped play target: a type, season and episode IDs, numbers and names, and a free-form
 * parameter map.
 */
package com.k.p.frame.pojo.video;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

@Keep
public class PlayInfo {

    /**
     * Transient, so Gson neither writes nor reads it.
     */
    public transient long id;

    @SerializedName("type")
    public String type = "video";

    @SerializedName("ssName")
    public String ssName;

    @SerializedName("seasonID")
    public long seasonID;

    @SerializedName("season")
    public int season;

    @SerializedName("epName")
    public String epName;

    @SerializedName("episodeID")
    public long episodeID;

    @SerializedName("episode")
    public int episode;

    @SerializedName("p")
    public HashMap<String, Object> params;
}
