// Part of the Cast SDK stand-in (com.google.android.gms.cast.framework): a media route provider
// that offers one cast device, so the route chooser has a device to list and pick.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.IntentFilter;

import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

final class CastDeviceProvider extends MediaRouteProvider {
    static final String DEVICE_ID = "cast-device-1";
    static final String DEVICE_NAME = "Living Room TV";

    CastDeviceProvider(Context context, String category) {
        super(context);
        IntentFilter filter = new IntentFilter();
        filter.addCategory(category);
        MediaRouteDescriptor route = new MediaRouteDescriptor.Builder(DEVICE_ID, DEVICE_NAME)
                .setDescription("Cast device")
                .addControlFilter(filter)
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setDeviceType(MediaRouter.RouteInfo.DEVICE_TYPE_TV)
                .setVolumeHandling(MediaRouter.RouteInfo.PLAYBACK_VOLUME_FIXED)
                .setEnabled(true)
                .build();
        setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(route).build());
    }
}
