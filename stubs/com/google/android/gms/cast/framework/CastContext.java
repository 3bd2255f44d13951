// Stand-in for the Cast SDK's CastContext (com.google.android.gms.cast.framework): reads the
// app's CastOptions from the provider class named in the manifest, puts the stand-in cast device
// on the media router and runs sessions with it through its SessionManager.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

public class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY =
            "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext instance;

    private final Context appContext;
    private final CastOptions castOptions;
    private final MediaRouteSelector selector;
    private final SessionManager sessionManager;

    private CastContext(Context context, CastOptions castOptions) {
        this.appContext = context;
        this.castOptions = castOptions;
        String category = "com.google.android.gms.cast.CATEGORY_CAST/" + castOptions.getReceiverApplicationId();
        selector = new MediaRouteSelector.Builder().addControlCategory(category).build();
        MediaRouter router = MediaRouter.getInstance(context);
        router.addProvider(new CastDeviceProvider(context, category));
        sessionManager = new SessionManager(router);
        router.addCallback(selector, new MediaRouter.Callback() {
            @Override
            public void onRouteSelected(MediaRouter mediaRouter, MediaRouter.RouteInfo route) {
                if (route.matchesSelector(selector)) {
                    sessionManager.onDeviceSelected(route.getId(), route.getName());
                }
            }

            @Override
            public void onRouteUnselected(MediaRouter mediaRouter, MediaRouter.RouteInfo route) {
                if (route.matchesSelector(selector)) {
                    sessionManager.onDeviceUnselected();
                }
            }
        }, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
    }

    /**
     * The shared instance, made on first use on the main thread. Throws IllegalStateException when
     * the manifest names no OptionsProvider, as the SDK does.
     */
    public static synchronized CastContext getSharedInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance != null && instance.appContext != appContext) {
            // A new application in the same JVM (a test run): the cast devices are put on its
            // own media router.
            instance = null;
        }
        if (instance == null) {
            OptionsProvider provider = optionsProvider(appContext);
            instance = new CastContext(appContext, provider.getCastOptions(appContext));
        }
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public CastOptions getCastOptions() {
        return castOptions;
    }

    /** The routes a cast button offers: the cast devices of the receiver app. */
    public MediaRouteSelector getMergedSelector() {
        return selector;
    }

    private static OptionsProvider optionsProvider(Context context) {
        String className = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                className = metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
        if (className == null) {
            throw new IllegalStateException("The fully qualified name of the implementation of OptionsProvider must be"
                    + " provided as a metadata in the AndroidManifest.xml with key " + OPTIONS_PROVIDER_CLASS_NAME_KEY + ".");
        }
        try {
            return (OptionsProvider) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
    }
}
