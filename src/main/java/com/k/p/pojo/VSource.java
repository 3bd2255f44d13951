package com.k.p.pojo;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The play source a video source answers with: the play addresses by quality ("auto", "1080",
 * ...), the subtitles, and the name of the platform that gave them.
 */
public class VSource {
    public LinkedHashMap<String, String> source = new LinkedHashMap<>();
    public List<SubjectInfo> subject;
    public String platform;

    public LinkedHashMap<String, String> source() {
        return source;
    }

    public List<SubjectInfo> subject() {
        return subject;
    }

    public String platform() {
        return platform;
    }
}
