/*
 * Holds a list of showtimes kept latest first. set_vecShowtimeList passes the incoming Vector
 * through sortShowtimeList and stores the sorted copy. The sort reads the Calendar that each
 * Showtime builds from a millisecond timestamp in set_strDateTime, so every entry needs its time
 * set before the list is stored. Showtime is an inner, non-static class, so its instances are
 * created from an existing CinemaMovieShowtimes. The size count is set separately and is not
 * derived from the list.
 */
package com.dravenix.data;

import java.util.Vector;
import com.dravenix.utils.CommonFunctions;
import java.util.Calendar;
import java.util.Date;

/**
 * <p/>
 * Title: 电影院电影上映场次数据
 * </p>
 */
public class CinemaMovieShowtimes {

    /** 上映场次列表 */
    private Vector showtimeList = null;
    /** 数据总个数 */
    private long size = 0;

    /**
     * 构造函数
     */
    public CinemaMovieShowtimes() {
    }

    /**
     * 得到上映场次列表
     *
     * @return 上映场次列表
     */
    public Vector get_vecShowtimeList() {
        return this.showtimeList;
    }

    /**
     * 设置上映场次列表
     *
     * @param vecShowtimeList 上映场次列表
     */
    public void set_vecShowtimeList(final Vector vecShowtimeList) {
        // The field receives the new Vector built by the sort, so later changes to the argument do
        // not reach it. A null argument throws NullPointerException inside the sort.
        this.showtimeList = sortShowtimeList(vecShowtimeList);
    }

    /**
     * 设置数据总个数
     *
     * @param size 数据总个数
     */
    public void set_longSize(final long size) {
        this.size = size;
    }

    /**
     * 得到数据总个数
     *
     * @return 数据总个数
     */
    public long get_longSize() {
        return this.size;
    }

    /**
     * 为上映场次列表进行排序
     *
     * @param vecShowtimeList 上映场次列表
     * @return 已经排序的上映场次列表
     */
    public Vector sortShowtimeList(final Vector vecShowtimeList) {
        Vector vecList = new Vector();
        int size = vecShowtimeList.size();
        int i = 0;
        int j;
        CinemaMovieShowtimes.Showtime tmp;
        // Elements are copied into an array so they can be swapped in place. Each must be a
        // Showtime with a non-null date, or the cast or the before call throws.
        CinemaMovieShowtimes.Showtime[] aryShowtimes = new CinemaMovieShowtimes.Showtime[size];

        for (i = 0; i < size; i++) {
            aryShowtimes[i] = (CinemaMovieShowtimes.Showtime)vecShowtimeList.elementAt(i);
        }
        // Each pass moves the latest remaining time to slot i by swapping whenever slot i is
        // before slot j, so the result runs latest first. With times 10, 30, 20, pass i=0 gives
        // 30, 10, 20 and pass i=1 gives 30, 20, 10. Equal times are never swapped.
        for (i = 0; i < size; i++) {
            for (j = i + 1; j < size; j++) {
                if (aryShowtimes[i].get_calDateTime().before(aryShowtimes[j].get_calDateTime())) {
                    tmp = aryShowtimes[j];
                    aryShowtimes[j] = aryShowtimes[i];
                    aryShowtimes[i] = tmp;
                }
            }
        }
        for (i = 0; i < size; i++) {
            vecList.addElement(aryShowtimes[i]);
        }
        return vecList;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        StringBuffer strbuffBuffer = new StringBuffer();
        strbuffBuffer.append("CinemaMovieShowtimes [");
        strbuffBuffer.append("_vecShowtimeList=").append(this.showtimeList);
        strbuffBuffer.append("]");

        return strbuffBuffer.toString();
    }


/**
 * <p/>
 * Title: 上映场次
 * </p>
 */
public class Showtime {

    /** 上映场次Id */
    private String showtimeId = null;
    /** 上映场次日期时间 */
    private Calendar dateTime = null;

    /**
     * 构造函数
     *
     * @param showtimes 所属上映场次数据
     */
    public Showtime() {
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
        // Null or empty input leaves any earlier time unchanged. Non-numeric text makes
        // Long.parseLong throw NumberFormatException.
        if (strDateTime == null || strDateTime.length() <= 0) {
            return;
        }

        // The Calendar is created once and then updated in place, so a Calendar returned earlier
        // by get_calDateTime changes with it.
        if (this.dateTime == null) {
            this.dateTime = Calendar.getInstance();
        }

        Date date = new Date(Long.parseLong(strDateTime));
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
}
