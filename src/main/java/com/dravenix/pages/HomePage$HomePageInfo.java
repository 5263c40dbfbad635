package com.dravenix.pages;

import com.dravenix.utils.CommonFunctions;

/**
 * A cinema id and cinema name that are both non-null mean single-cinema mode. Otherwise the page
 * shows the whole location.
 */
public class HomePage$HomePageInfo {
    private String locationId = null;
    private String locationName = null;
    private String cinemaId = null;
    private String cinemaName = null;

    // 构造
    public HomePage$HomePageInfo(HomePage h, String _locationId, String _locationName,
            String _cinemaId, String _cinemaName) {

        // The HomePage argument is not stored.
        locationId = _locationId;
        locationName = _locationName;
        cinemaId = _cinemaId;
        cinemaName = _cinemaName;
    }

    // 比较
    public boolean IsEquals(HomePage$HomePageInfo otherInfo) {

        // 有空值时，直接返回否
        if (otherInfo == null) {
            return false;
        }

        // 逐个比较各字段
        if (CommonFunctions.IsEquals(locationId, otherInfo.locationId)
                && CommonFunctions.IsEquals(locationName, otherInfo.locationName)
                && CommonFunctions.IsEquals(cinemaId, otherInfo.cinemaId)
                && CommonFunctions.IsEquals(cinemaName, otherInfo.cinemaName)) {
            // A difference in any field, even only a name, makes the page reload.
            return true;

        } else {
            return false;
        }
    }

    static String getLocationName(HomePage$HomePageInfo h) {
        return h.locationName;
    }

    static String getCinemaName(HomePage$HomePageInfo h) {
        return h.cinemaName;
    }

    static void setLocationId(HomePage$HomePageInfo h, String id) {
        h.locationId = id;
    }

    static void setLocationName(HomePage$HomePageInfo h, String name) {
        h.locationName = name;
    }

    static void setCinemaId(HomePage$HomePageInfo h, String id) {
        h.cinemaId = id;
    }

    static void setCinemaName(HomePage$HomePageInfo h, String name) {
        h.cinemaName = name;
    }

    static String getLocationId(HomePage$HomePageInfo h) {
        return h.locationId;
    }

    static String getCinemaId(HomePage$HomePageInfo h) {
        return h.cinemaId;
    }

}
