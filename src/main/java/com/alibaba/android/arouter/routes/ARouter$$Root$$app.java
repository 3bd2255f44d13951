package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The route root of this module, as ARouter's annotation processor writes it beside the group
 * tables: each group name (a path's first segment) to its table.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("b", ARouter$$Group$$b.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("main", ARouter$$Group$$main.class);
  }
}
