/*
 * Adds group main's route to the atlas map, so "/main/LPlayerActivity" resolves to
 * VideoPlayerActivity with one declared parameter named uri.
 */
package com.alibaba.android.arouter.routes;

import app.entry.VideoPlayerActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Double-brace initialisation creates an anonymous HashMap subclass holding the single entry
    // uri → 8, where the other groups pass null.
    atlas.put("/main/LPlayerActivity", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/main/lplayeractivity", "main", new HashMap<String, Integer>() {{put("uri", 8); }}, -1, Integer.MIN_VALUE));
  }
}
