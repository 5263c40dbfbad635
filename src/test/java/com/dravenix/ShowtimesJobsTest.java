/*
 * Drives one running app, started once by start(), through jobs that JUnit runs in name order,
 * each ending on the home page so the next can start there. Showtimes are looked up for tomorrow,
 * counted from the clock when the test runs. pressDay focuses a date button by its label and fires
 * it, and openTomorrow goes from a movie on the home page through its district and cinema lists to
 * one showtime. find walks the current form's component tree so jobs can check a widget's state,
 * not only the screen text.
 */
package com.dravenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravenix.components.DateButtonGroup;
import com.dravenix.utils.RecordData;
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Container;

import java.util.Calendar;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Coming movies, showtimes by day, showtime detail and confirmation; each job ends at home. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ShowtimesJobsTest {

    /**
     * Computed once when the class loads, while pressDay works out its day at each call; the two
     * differ only if the run crosses midnight.
     */
    private static final Calendar TOMORROW = day(1);

    /**
     * Calendar.add carries into the month and year, so offset 1 on a month's last day gives the
     * first of the next month.
     */
    private static Calendar day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return c;
    }

    @BeforeClass
    public static void start() throws Exception {
        App.start();
        App.waitFor("流浪星球");
    }

    @Test
    public void job07ComingMoviesAndToggle() throws Exception {
        App.command("即将上映");
        App.waitFor("大闹天宫");
        assertTrue(App.screen(), App.screen().contains("2027-01-15") && App.screen().contains("海上钢琴师"));
        assertFalse(App.screen(), App.screen().contains("导演:万籁鸣"));
        App.press("详情");
        App.waitFor("导演:万籁鸣");
        assertTrue(App.screen(), App.screen().contains("主演:邱岳峰 富润生") && App.screen().contains("[封面]"));
        // Key -5 hides the detail again.
        App.key(-5);
        assertFalse(App.screen(), App.screen().contains("导演:万籁鸣"));
        App.command("返回");
        App.waitFor("HomePage");
    }

    @Test
    public void job08CinemasByDistrictForEachDay() throws Exception {
        App.key(-4);
        App.waitFor("城南旧事");
        App.key(-5);
        App.waitFor("LocationMovieShowtimesPage");
        // Without the pause, the check for 海淀区 could run before today's list is on screen and pass
        // whatever the list holds.
        Thread.sleep(1500);
        assertFalse(App.screen(), App.screen().contains("海淀区"));
        pressDay(1);
        App.waitFor("海淀区");
        App.press("海淀区");
        // Opening a district lists each of its cinemas with the number of showtimes left.
        App.waitFor("中关村数字影院 —剩余场次：1");
        App.command("返回");
        App.waitFor("HomePage");
        App.key(-4);
        App.waitFor("功夫熊猫");
        App.key(-5);
        App.waitFor("LocationMovieShowtimesPage");
        pressDay(1);
        // 功夫熊猫 has no showtimes tomorrow, so the page shows a notice in place of districts.
        App.waitFor("没有影讯信息");
        App.command("返回");
        App.waitFor("HomePage");
        App.keys(-3, 3);
        App.waitFor("长江七号");
        App.key(-5);
        App.waitFor("LocationMovieShowtimesPage");
        pressDay(1);
        App.waitFor("朝阳区");
        App.press("朝阳区");
        App.press("星光国际影城 —剩余场次：5");
        App.waitFor("CinemaMovieShowtimesPage");
        assertTrue(App.screen(), App.screen().contains("星光国际影城") && App.screen().contains("23:55"));
        // The cinema's page opens on the day chosen in the city list, day 1 counted from today.
        assertEquals(1, ((DateButtonGroup) find(App.current(), DateButtonGroup.class)).GetCurDay());
        App.command("全部影院");
        App.waitFor("LocationMovieShowtimesPage");
        App.press("影片详情");
        App.waitFor("MovieDetailPage");
        assertEquals("长江七号", App.current().getTitle());
        // Four 返回 undo the four pages opened since home: the city showtimes, the cinema, the city
        // showtimes again and the movie detail.
        for (int i = 0; i < 4; i++) {
            App.command("返回");
        }
        App.waitFor("HomePage");
        App.key(-4);
    }

    @Test
    public void job09CinemaShowtimesByDay() throws Exception {
        HomeJobsTest.chooseCinema(0);
        App.waitFor("流浪星球");
        App.keys(-3, 1);
        App.waitFor("长江七号");
        App.key(-5);
        App.waitFor("CinemaMovieShowtimesPage");
        App.waitFor("23:55");
        Calendar now = Calendar.getInstance();
        // Minutes since midnight. At 10:30 this is 630, so the 00:05 button is disabled and 23:55
        // is enabled; a showtime can be picked only before its time.
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        Button first = (Button) find(App.current(), "00:05");
        Button last = (Button) find(App.current(), "23:55");
        assertEquals(minutes < 5, first.isEnabled());
        assertEquals(minutes < 23 * 60 + 55, last.isEnabled());
        App.press("影院资料");
        App.waitFor("CinemaDetailPage");
        assertEquals("星光国际影城", App.current().getTitle());
        App.command("返回");
        App.waitFor("CinemaMovieShowtimesPage");
        App.command("返回");
        App.waitFor("HomePage");
        App.command("首页");
        App.waitFor("2家影院放映");
        HomeJobsTest.chooseCinema(1);
        App.waitFor("功夫熊猫");
        App.key(-5);
        App.waitFor("CinemaMovieShowtimesPage");
        App.waitFor("16:40");
        pressDay(1);
        // 银河电影城 has nothing for tomorrow, so the notice replaces today's 16:40.
        App.waitFor("该影院尚未更新影讯信息");
        assertFalse(App.screen(), App.screen().contains("16:40"));
        App.command("返回");
        App.waitFor("HomePage");
        App.command("首页");
        App.waitFor("2家影院放映");
    }

    @Test
    public void job10and11ShowtimeDetailStepsAndConfirm() throws Exception {
        openTomorrow("长江七号", "星光国际影城", "10:00");
        App.waitFor("ShowtimeDetailPage");
        App.waitFor("10:00");
        String screen = App.screen();
        // %tF prints the date as year-month-day, the form the detail page shows.
        assertTrue(screen, screen.contains(String.format("%tF", TOMORROW)));
        assertTrue(screen, screen.contains("星期") && screen.contains("国语") && screen.contains("2D(88分钟)")
                && screen.contains("票价:60") && screen.contains("1号厅") && screen.contains("星光国际影城"));
        // 下一场 and 上一场 step through the same cinema's showtimes for that day: 10:00, then 13:30,
        // then 19:00, and back to 13:30.
        App.press("下一场");
        App.waitFor("13:30");
        App.press("下一场");
        App.waitFor("19:00");
        App.press("上一场");
        App.waitFor("13:30");
        App.press("选择此场次");
        App.waitFor("ShowtimeDetailEndPage");
        // Line breaks are removed so the summary can be matched as one line.
        assertTrue(App.screen(), App.screen().contains("祝观影愉快！") && App.screen().replace("\n", "").contains("13:30 长江七号 星光国际影城 1号厅 2D(88分钟)国语 票价:60"));
        App.press("全部影片");
        App.waitFor("HomePage");
        openTomorrow("流浪星球", "星光国际影城", "11:20");
        App.waitFor("IMAX 3D");
        App.press("选择此场次");
        App.waitFor("ShowtimeDetailEndPage");
        assertEquals("流浪星球", App.current().getTitle());
        assertTrue(App.screen(), App.screen().replace("\n", "").contains("11:20 流浪星球 星光国际影城 IMAX厅 IMAX 3D(125分钟)国语 票价:90"));
        // Writing 广州 into RecordData before 全部影片 shows that home reads the stored city again, so
        // the title becomes 广州 and its movie 长江七号 appears. This leaves the app in 广州, so this job
        // has to stay last.
        RecordData.setRecord("365", RecordData.ID_LOCATIONID);
        RecordData.setRecord("广州", RecordData.ID_LOCATIONNAME);
        App.press("全部影片");
        App.waitFor("HomePage");
        App.waitFor("长江七号");
        assertEquals("广州", App.current().getTitle());
    }

    /** From home in city mode: a movie's showtimes tomorrow at a cinema, then one of its times. */
    private static void openTomorrow(String movie, String cinema, String time) throws Exception {
        // Starts from home in Beijing city mode. The loop stops once the movie title followed by a
        // space is on screen, trying two -3 presses and then two -4 presses.
        for (int i = 0; i < 4 && !App.screen().contains(movie + " "); i++) {
            App.key(i < 2 ? -3 : -4);
        }
        App.key(-5);
        App.waitFor("LocationMovieShowtimesPage");
        pressDay(1);
        App.waitFor("朝阳区");
        App.press("朝阳区");
        App.press(cinema);
        App.waitFor("CinemaMovieShowtimesPage");
        App.waitFor(time);
        App.press(time);
    }

    private static void pressDay(int day) throws Exception {
        App.key(-1);
        // Calendar.MONTH counts from 0, hence the + 1, so a day in March gives a label starting
        // with 3月.
        App.focusOn((day(day).get(Calendar.MONTH) + 1) + "月" + day(day).get(Calendar.DAY_OF_MONTH) + "日");
        App.key(-5);
    }

    /** The first component below c of the class, or a label showing the text. */
    static Component find(Component c, Object what) {
        // The search is depth first in child order. A Class matches by isInstance; any other value
        // matches a Label, which Button extends, whose text equals it, with null text compared as
        // "null". If nothing matches, the result is null.
        if (what instanceof Class ? ((Class<?>) what).isInstance(c)
                : c instanceof com.sun.lwuit.Label && String.valueOf(((com.sun.lwuit.Label) c).getText()).equals(what)) {
            return c;
        }
        if (c instanceof Container) {
            Container k = (Container) c;
            for (int i = 0; i < k.getComponentCount(); i++) {
                Component r = find(k.getComponentAt(i), what);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
