/*
 * Keeps the latitude, longitude, street and street number cached in MemoryData from platform
 * location updates. One instance per application context registers a single listener with the GPS
 * and network providers on start(), and removes it on stop(). Every fix, from either provider or
 * from the last known location, goes through updateLocation. updateLocation writes lat/lng at once
 * and then resolves the street on a worker thread. The worker hands the street back to the main
 * thread for storing.
 */
package com.bravoro.erp.workspace.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.util.Logger;

import java.util.List;
import java.util.Locale;

/**
 * Keeps the cached position in MemoryData (lat, lng, street, street number) up to date from the
 * platform's LocationManager while started. The street comes from the Geocoder, looked up off the
 * main thread.
 */
public class LocationServiceManager {

    /**
     * 10 * 1000 = 10000 ms, the minimum time between updates asked of each provider.
     */
    private static final long MIN_TIME = 10 * 1000;
    /**
     * In metres: a provider reports again only after the device moves at least 10 m.
     */
    private static final float MIN_DISTANCE = 10;

    private static LocationServiceManager mInstance;

    /**
     * The application context, so the long-lived instance holds no Activity.
     */
    private Context mContext;
    private LocationManager mLocationManager;
    /**
     * Set only after every registration succeeds; a SecurityException leaves it false, so a later
     * start() tries again.
     */
    private boolean isStarted;

    /**
     * Only position changes matter here; provider status and enable/disable callbacks do nothing.
     */
    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            updateLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationServiceManager(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * One manager per application.
     */
    public static LocationServiceManager getLocationServiceManagerInstance(Context context) {
        // A call with a context from a different application context builds a new instance in
        // place of the cached one.
        if (mInstance == null || mInstance.mContext != context.getApplicationContext()) {
            mInstance = new LocationServiceManager(context);
        }
        return mInstance;
    }

    /**
     * Listens to the GPS and network providers and takes the last known fix at once. Calling it
     * again while started does nothing. Without the location permission nothing is cached.
     */
    public void start() {
        if (isStarted) {
            return;
        }
        try {
            // Both providers feed the same cache, so whichever fix arrives last overwrites
            // lat/lng.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                // Skips providers the device lacks, since requestLocationUpdates throws for an
                // unknown provider name.
                if (mLocationManager.getAllProviders().contains(provider)) {
                    // Main looper, so onLocationChanged and thus updateLocation run on the main
                    // thread.
                    mLocationManager.requestLocationUpdates(provider, MIN_TIME, MIN_DISTANCE, mLocationListener, Looper.getMainLooper());
                    // The stored last fix fills the cache before the first live update arrives;
                    // null means the provider has none.
                    Location last = mLocationManager.getLastKnownLocation(provider);
                    if (last != null) {
                        updateLocation(last);
                    }
                }
            }
            isStarted = true;
        } catch (SecurityException e) {
            Logger.d("location", "no location permission");
        }
    }

    public void stop() {
        // Also clears the flag when start() never succeeded, so calling stop() first is harmless.
        mLocationManager.removeUpdates(mLocationListener);
        isStarted = false;
    }

    private void updateLocation(final Location location) {
        // Stored as text, e.g. 31.2304 becomes "31.2304", which LongRunningService later sends as
        // is.
        MemoryData.setLat(String.valueOf(location.getLatitude()));
        MemoryData.setLng(String.valueOf(location.getLongitude()));
        // Without a geocoder backend only lat/lng change; street and street number keep their
        // earlier values.
        if (!Geocoder.isPresent()) {
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        // getFromLocation can block on network I/O, so it runs on its own thread, one per fix.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Asks for at most one address; only the first one is used.
                    List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        final Address address = addresses.get(0);
                        // Posts the result back so MemoryData's street fields are written on the
                        // main thread, like lat/lng.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Address getters may return null when the geocoder does not know
                                // that part.
                                MemoryData.setStreet(address.getThoroughfare());
                                MemoryData.setStreetNumber(address.getSubThoroughfare());
                            }
                        });
                    }
                } catch (Exception e) {
                    // Errors such as I/O failures from the lookup are only logged, and the street
                    // stays as it was.
                    Logger.d("location", "geocoder failed: " + e);
                }
            }
        }).start();
    }
}
