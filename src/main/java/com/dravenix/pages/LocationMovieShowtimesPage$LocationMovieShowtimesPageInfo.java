package com.dravenix.pages;

import com.dravenix.utils.CommonFunctions;

/**
 * Location, movie and day tab for the showtimes page. dayIndex starts at -1, which
 * CheckParamIsError rejects until a valid day is set.
 */
public class LocationMovieShowtimesPage$LocationMovieShowtimesPageInfo {
    private String locationId = null;
    private String movieId = null;
    private String movieName = null;
    private int dayIndex = -1;

    public LocationMovieShowtimesPage$LocationMovieShowtimesPageInfo(LocationMovieShowtimesPage thisPage, String locationId, String movieId, String movieName, int dayIndex) {
        this.locationId = locationId;
        this.movieId = movieId;
        this.movieName = movieName;
        this.dayIndex = dayIndex;
    }

    /**
     * dayIndex is left out on purpose: switching days does not count as a different page, so
     * loaded days are reused. Null is never equal.
     */
    public boolean IsEquals(LocationMovieShowtimesPage$LocationMovieShowtimesPageInfo compared) {
        if(compared == null) {
            return false;
        }
        if(CommonFunctions.IsEquals(this.locationId, compared.locationId) && CommonFunctions.IsEquals(this.movieId, compared.movieId) && CommonFunctions.IsEquals(this.movieName, compared.movieName)) {
            return true;
        }
        return false;
    }

    static String getMovieId(LocationMovieShowtimesPage$LocationMovieShowtimesPageInfo info) {
        return info.movieId;
    }

    static String getMovieName(LocationMovieShowtimesPage$LocationMovieShowtimesPageInfo info) {
        return info.movieName;
    }

    /**
     * Changes the info in place. The page keeps this object as pageInfo, so the page's current day
     * changes with it.
     */
    static void setDayIndex(LocationMovieShowtimesPage$LocationMovieShowtimesPageInfo info, int dayIndex) {
        info.dayIndex = dayIndex;
    }

    static String getLocationId(LocationMovieShowtimesPage$LocationMovieShowtimesPageInfo info) {
        return info.locationId;
    }

    static int getDayIndex(LocationMovieShowtimesPage$LocationMovieShowtimesPageInfo info) {
        return info.dayIndex;
    }
}
