package com.dravenix.data;

import com.dravenix.utils.CommonFunctions;

import java.util.Calendar;
import java.util.Date;

/**
 * <p/>
 * Title: 上映场次
 * </p>
 */
public class CinemaMovieShowtimes$Showtime {

    /** 上映场次Id */
    private String showtimeId = null;
    /** 上映场次日期时间 */
    private Calendar dateTime = null;

    /**
     * 构造函数
     *
     * @param showtimes 所属上映场次数据
     */
    public CinemaMovieShowtimes$Showtime(CinemaMovieShowtimes showtimes) {
    }

    /**
     * 得到上映场次Id
     *
     * @return 上映场次Id
     */
    public String get_strId() {
        return this.showtimeId;
    }

    /**
     * 设置上映场次Id
     *
     * @param showtimeId 上映场次Id
     */
    public void set_strId(final String showtimeId) {
        this.showtimeId = showtimeId;
    }

    /**
     * 得到上映场次日期时间
     *
     * @return 上映场次日期时间
     */
    public Calendar get_calDateTime() {
        return this.dateTime;
    }

    /**
     * 设置上映场次日期时间
     *
     * @param strDateTime 上映场次日期时间(long)
     */
    public void set_strDateTime(final String strDateTime) {
        // Null or empty input leaves any earlier time unchanged.
        if (strDateTime == null || strDateTime.length() <= 0) {
            return;
        }

        if (this.dateTime == null) {
            // Calendar.getInstance uses the default time zone and locale.
            this.dateTime = Calendar.getInstance();
        }

        // The string holds milliseconds since the epoch, so "0" is 1 January 1970 00:00 UTC.
        // Non-digit text throws NumberFormatException.
        Date date = new Date(Long.parseLong(strDateTime));
        // The same Calendar is updated in place, so one obtained earlier from get_calDateTime
        // changes too.
        this.dateTime.setTime(date);
    }

    /**
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        StringBuffer strbuffBuffer = new StringBuffer();
        strbuffBuffer.append("Showtime [");
        strbuffBuffer.append("_strId=").append(this.showtimeId);
        strbuffBuffer.append(", _calDateTime=").append(CommonFunctions.FormatCalendar(this.dateTime));
        strbuffBuffer.append("]");

        return strbuffBuffer.toString();
    }

}
