package com.calverex.smart.map.mvp.view;

import androidx.annotation.Nullable;

import com.calverex.smart.map.bean.ThingLatLonAddress;
import com.calverex.smart.map.bean.ThingMapAddress;
import com.calverex.smart.map.inter.IThingMapMarker;

import java.util.List;

import unnamed.ThingCameraPosition;

/**
 * Map displays interface
 */
public interface IMapView {
    /**
     * The map is ready
     */
    void mapViewReady();

    /**
     * The map has failed to load
     */
    void mapViewFail();

    /**
     *Move the Tab to try again
     * @param confirmToMove
     */
    void nextStatus(boolean confirmToMove);

    /**
     * Appropriate operation to display GPS is not open
     */
    void noLocationGPS();

    /**
     *No authorization
     * @param show Customized dialog please call back false
     */
    void showNoPermissionTip(boolean show);

    /**
     * Show map click events
     */
    void onMapClick(ThingCameraPosition thingCameraPosition);

    /**
     *Monitor map marker Click Events
     */
    void onMarkerClick(IThingMapMarker thingMarker);

    /**
     * Monitor map window click events
     */
    void onMarkerInfoWindowClick(IThingMapMarker marker);

    /**
     * Monitor map dragging to end and move to get precise location
     */
    void onCameraChangeFinish(ThingCameraPosition cameraPosition);

    /**
     * Map long click event
     */
    void onMapLongClick(ThingCameraPosition thingCameraPosition);

    /**
     * My location changed
     */
    void onMyLocationChanged(ThingCameraPosition thingCameraPosition);

    /**
     * Notify ViewModule to refresh geofences
     *
     * @param radiusMeters Radius units: m
     */
    void updateGeofenceCircleRadiusMeters(double radiusMeters);

    /**
     *After successful analysis of the coordinates
     */
    void showAddress(@Nullable ThingMapAddress address);

    /**
     *Show the details in the EditView
     */
    void showAddress(String address);

    /**
     * After a precise click, the standard address is displayed
     */
    void showDetailedAddress(String address);

    /**
     * Drawer map radius
     */
    void showRadius(String radius);

    /**
     * Finger touches the screen and triggers this method
     */
    void mapMove();

    /**
     * List of SuG addresses
     */
    void showPlacesAddresses(List<ThingLatLonAddress> addresses);
}
