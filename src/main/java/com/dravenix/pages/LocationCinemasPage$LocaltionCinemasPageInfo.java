package com.dravenix.pages;

import com.dravenix.utils.CommonFunctions;

/**
 * Location id and name for the cinema list page. The page argument is not stored.
 */
public class LocationCinemasPage$LocaltionCinemasPageInfo {
    private String locationId = null;
    private String locationName = null;

    public LocationCinemasPage$LocaltionCinemasPageInfo(LocationCinemasPage thisPage, String locationId, String locationName) {
        this.locationId = locationId;
        this.locationName = locationName;
    }

    /**
     * Equal only when both the id and the name match under CommonFunctions.IsEquals. Null is never
     * equal.
     */
    public boolean IsEquals(LocationCinemasPage$LocaltionCinemasPageInfo compared) {
        if(compared == null) {
            return false;
        }
        if(CommonFunctions.IsEquals(this.locationId, compared.locationId) && CommonFunctions.IsEquals(this.locationName, compared.locationName)) {
            return true;
        }
        return false;
    }

    static String getLocationName(LocationCinemasPage$LocaltionCinemasPageInfo info) {
        return info.locationName;
    }

    static String getLocationId(LocationCinemasPage$LocaltionCinemasPageInfo info) {
        return info.locationId;
    }
}
