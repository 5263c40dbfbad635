/*
 * Checks the helpers and data classes the jobs depend on, with no emulator or server: the JSON
 * readers, the string and date helpers, the static cookie store, showtime sorting, the rating and
 * placeholder setters, and page-view counting.
 */
package com.dravenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravenix.connect.Cookie;
import com.dravenix.data.CinemaMovieShowtimes;
import com.dravenix.data.MovieDetail;
import com.dravenix.data.PVInformation;
import com.dravenix.data.ShowtimeDetail;
import com.dravenix.utils.CommonFunctions;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

import org.json.me.JSONObject;
import org.junit.Test;

/** The rules the jobs rest on, without the emulator. */
public class RulesTest {

    @Test
    public void jsonReadersGiveNullForMissingKeys() throws Exception {
        // Each reader gives null when the key is missing, or false for GetJOBoolean, and an empty
        // array stays an array of length 0, not null.
        JSONObject o = new JSONObject("{\"t\":\"长江七号\",\"ms\":[],\"ua\":true}");
        assertEquals("长江七号", CommonFunctions.GetJOString(o, "t"));
        assertNull(CommonFunctions.GetJOString(o, "r"));
        assertEquals(0, CommonFunctions.GetJOArray(o, "ms").length());
        assertNull(CommonFunctions.GetJOArray(o, "cs"));
        assertNull(CommonFunctions.GetJOObject(o, "r"));
        assertTrue(CommonFunctions.GetJOBoolean(o, "ua"));
        assertFalse(CommonFunctions.GetJOBoolean(o, "def"));
    }

    @Test
    public void comparisonsAndPostDataAndFormats() {
        // IsEquals treats two nulls as equal and a single null as different.
        assertTrue(CommonFunctions.IsEquals(null, null));
        assertFalse(CommonFunctions.IsEquals("1", null));
        assertFalse(CommonFunctions.IsEquals(null, "1"));
        assertTrue(CommonFunctions.IsStringInArray("不详", new String[] {"无", "不详"}));
        assertFalse(CommonFunctions.IsStringInArray(null, new String[] {"0"}));
        Hashtable<String, String> kvp = new Hashtable<String, String>();
        kvp.put("c", "好看 a&b");
        // MakePostData writes name=value with each Chinese character as %u and four hex digits, a
        // space as + and & as %26.
        assertEquals("c=%u597d%u770b+a%26b", CommonFunctions.MakePostData(kvp));
        assertEquals("中文", CommonFunctions.byte2String(CommonFunctions.string2Byte("中文")));
        assertEquals("88分钟", CommonFunctions.FormatDurationTime("88"));
        assertNull(CommonFunctions.FormatDurationTime(""));
        assertEquals("8.6", CommonFunctions.GetNumber("8.6分"));
        // Only the first number before the / is kept, with its dashes and spaces removed.
        assertEquals("01065881234", CommonFunctions.getPhoneNumberB("010-6588 1234/010-6588 1235"));
        // FormatCalendar pads the hour and minute to two digits, so 9:05 gives 09:05, and a null
        // calendar gives an empty string.
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.DECEMBER, 18, 9, 5);
        assertEquals("2026-12-18 09:05", CommonFunctions.FormatCalendar(c));
        assertEquals("星期五", CommonFunctions.FormatCalendarWeek(c));
        assertEquals("", CommonFunctions.FormatCalendar(null));
    }

    @Test
    public void cookieKeepsTheSessionAndDropsReservedNames() {
        // Cookie state is static. SetCookie keeps the name=value pair and drops the Path
        // attribute, GetCookie adds a _mi_ entry, and ClearCookie empties the store so GetCookie
        // gives null.
        Cookie.SetCookie("session=ab12; Path=/");
        String cookie = Cookie.GetCookie();
        assertTrue(cookie, cookie.contains("session=ab12;") && cookie.contains("_mi_=") && !cookie.contains("Path"));
        Cookie.ClearCookie();
        assertNull(Cookie.GetCookie());
    }

    @Test
    public void showtimesSortLatestFirst() {
        CinemaMovieShowtimes showtimes = new CinemaMovieShowtimes();
        Vector<CinemaMovieShowtimes.Showtime> list = new Vector<CinemaMovieShowtimes.Showtime>();
        // Ids and times are added as 1000, 3000, 2000, and set_vecShowtimeList sorts them to 3000,
        // 2000, 1000. Showtime is an inner class, so it is made through showtimes.new.
        for (String ms : new String[] {"1000", "3000", "2000"}) {
            CinemaMovieShowtimes.Showtime s = showtimes.new Showtime();
            s.set_strId(ms);
            s.set_strDateTime(ms);
            list.addElement(s);
        }
        showtimes.set_vecShowtimeList(list);
        assertEquals("3000", ((CinemaMovieShowtimes.Showtime) showtimes.get_vecShowtimeList().elementAt(0)).get_strId());
        assertEquals("1000", ((CinemaMovieShowtimes.Showtime) showtimes.get_vecShowtimeList().elementAt(2)).get_strId());
    }

    @Test
    public void ratingsAndPlaceholders() {
        MovieDetail detail = new MovieDetail();
        // A user rating of 0 counts as none and reads back as null.
        detail.set_strUserRating("0");
        assertNull(detail.get_strUserRating());
        // The movie rating keeps one decimal place, so 7.85 reads back as 7.8 and 10.0 stays 10.0.
        detail.set_strMovieRating("7.85");
        assertEquals("7.8", detail.get_strMovieRating());
        detail.set_strMovieRating("10.0");
        assertEquals("10.0", detail.get_strMovieRating());
        ShowtimeDetail showtime = new ShowtimeDetail();
        // The placeholder 无 and a duration of 0 read back as null, while a real value such as 3D
        // is kept.
        showtime.set_strLanguage("无");
        showtime.set_strVersion("3D");
        showtime.set_strDurationTime("0");
        assertNull(showtime.get_strLanguage());
        assertEquals("3D", showtime.get_strVersion());
        assertNull(showtime.get_strDurationTime());
    }

    @Test
    public void pageViewsCountAndMerge() {
        PVInformation pv = new PVInformation();
        assertTrue(pv.isEmpty());
        // Each call adds one view and its time to the page, so page 0 gets 2 views and 1200 + 300
        // = 1500.
        pv.pageIncreased("0", 1200);
        pv.pageIncreased("0", 300);
        pv.pageIncreased("999", 50);
        assertFalse(pv.isEmpty());
        assertTrue(pv.toJsonString(), pv.toJsonString().contains("{i:0,t:2,d:1500}"));
        // merge returns a new PVInformation and leaves both inputs unchanged. Merging with an
        // empty one keeps the counts, and adding 1 view of 100 gives 3 views and 1600; getValue
        // prints as views,time.
        PVInformation sum = PVInformation.merge(pv, new PVInformation());
        assertEquals("2,1500", sum.getValue("0").toString());
        PVInformation other = new PVInformation();
        other.pageIncreased("0", 100);
        assertEquals("3,1600", PVInformation.merge(pv, other).getValue("0").toString());
        assertEquals("1,100", other.getValue("0").toString());
        assertEquals("2,1500", pv.getValue("0").toString());
        pv.clear();
        assertTrue(pv.isEmpty());
    }
}
