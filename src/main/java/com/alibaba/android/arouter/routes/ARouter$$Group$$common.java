/*
 * Fills the caller's atlas map with group common's one route, mapping
 * "/common/PreviewPictureActivity" to PreviewPictureActivity as an activity target.
 */
package com.alibaba.android.arouter.routes;

import app.model.ads.PreviewPictureActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry under the same key, so calling loadInto again leaves a
    // single entry.
    atlas.put("/common/PreviewPictureActivity", RouteMeta.build(RouteType.ACTIVITY, PreviewPictureActivity.class, "/common/previewpictureactivity", "common", null, -1, Integer.MIN_VALUE));
  }
}
