package com.calverex.smart.map.inter;

import unnamed.ThingMarkerOptions;

/**
 * Marker Object
 */
public interface IThingMapMarker {

    /**
     * get Marker id
     * @return marker id
     */
    String getId();

    /**
     * update marker
     *
     * @param options marker options
     */
    void update(ThingMarkerOptions options);

    /**
     * remov marker
     */
    void remove();

    /**
     * get the remov status
     */
    boolean isRemoved();

    /**get marker options
     * @return ThingMarkerOptions
     */
    ThingMarkerOptions getThingMapMarkerOptions();

    /**
     * Set up additional information,Usually it's an object for drawing the marker
     */
    void setTag(Object tag);

    /**
     * Get Additional Information
     */
    Object getTag();
}
