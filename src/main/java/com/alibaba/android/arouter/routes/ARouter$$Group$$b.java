/*
 * Adds group b's single route to the atlas map passed in, so a lookup of "/b/BActivity" resolves
 * to MainActivity as an activity target.
 */
package com.alibaba.android.arouter.routes;

import app.ui.MainActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouter$$Group$$b implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its mixed case, while the path stored in the RouteMeta is lower-cased.
    atlas.put("/b/BActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/b/bactivity", "b", null, -1, Integer.MIN_VALUE));
  }
}
