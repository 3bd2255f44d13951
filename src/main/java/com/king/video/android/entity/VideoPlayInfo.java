package com.king.video.android.entity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A player-list answer (GetVideoPlayerList): the playable sources and the subtitle tracks, each a
 * {file, label, type} entry. A body that is not a JSON object gives an empty info that keeps the
 * raw text.
 */
public class VideoPlayInfo {
    public static class Item {
        public String file;
        public String label;
        public String type;

        @Override
        public String toString() {
            return "Item{" +
                    "file='" + file + '\'' +
                    ", label='" + label + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    public final List<Item> sources = new ArrayList<>();
    public final List<Item> tracks = new ArrayList<>();
    public String raw;

    /**
     * Reads "sources" and "tracks"; a track's type is its "kind". Entries that are not objects or
     * have no "file" are skipped.
     */
    public static VideoPlayInfo parse(String body) {
        VideoPlayInfo info = new VideoPlayInfo();
        info.raw = body;
        Object parsed;
        try {
            parsed = JSON.parse(body);
        } catch (Exception e) {
            return info;
        }
        if (!(parsed instanceof JSONObject)) return info;
        JSONObject json = (JSONObject) parsed;
        readItems(json.get("sources"), "type", info.sources);
        readItems(json.get("tracks"), "kind", info.tracks);
        return info;
    }

    private static void readItems(Object value, String typeKey, List<Item> into) {
        if (!(value instanceof JSONArray)) return;
        for (Object o : (JSONArray) value) {
            if (!(o instanceof JSONObject)) continue;
            JSONObject entry = (JSONObject) o;
            String file = entry.getString("file");
            if (file == null || file.isEmpty()) continue;
            Item item = new Item();
            item.file = file;
            item.label = entry.getString("label");
            item.type = entry.getString(typeKey);
            into.add(item);
        }
    }

    @Override
    public String toString() {
        return "VideoPlayInfo{" +
                "sources=" + sources +
                ", tracks=" + tracks +
                '}';
    }
}
