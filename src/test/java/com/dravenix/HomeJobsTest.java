/*
 * Drives one running app through home-page jobs with the App helper's keys, swipes, commands and
 * text waits, and checks the screen text and the current form's title. JUnit runs the jobs in name
 * order against the single app that start() opens. Each job expects the home page in Beijing city
 * mode, which the one before leaves behind. The Z in jobZ21 sorts it after the digit-named jobs,
 * which matters because it stops the server and ends by exiting the app.
 */
package com.dravenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravenix.utils.RecordData;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Jobs of the home page, the city and cinema choosers and the common commands; each ends at home. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HomeJobsTest {

    @BeforeClass
    public static void start() throws Exception {
        // One app serves every job in the class, and waiting for the first movie title makes sure
        // home has loaded before job1 sends keys.
        App.start();
        App.waitFor("流浪星球");
    }

    @Test
    public void job1BrowseMoviesWithKeysAndSwipes() throws Exception {
        App.key(-4);
        App.waitFor("城南旧事");
        assertTrue(App.screen(), App.screen().contains("导演:吴贻弓"));
        App.keys(-3, 2);
        App.waitFor("长江七号");
        assertTrue(App.screen(), App.screen().contains("类型:喜剧/科幻"));
        // A swipe from x 200 to x 60 changes the shown movie from 长江七号 to 流浪星球, and the opposite
        // swipe brings 长江七号 back.
        App.swipe(200, 60, 150);
        App.waitFor("流浪星球");
        App.swipe(60, 200, 150);
        App.waitFor("长江七号");
        // The last key puts the focus back on 流浪星球, the movie job2 expects to open.
        App.key(-4);
    }

    @Test
    public void job2OpenShowtimesInCityModeAndCinemaMode() throws Exception {
        // With home in city mode, key -5 opens the focused movie's showtimes across the city, and
        // that page is titled with the movie.
        App.key(-5);
        App.waitFor("LocationMovieShowtimesPage");
        assertEquals("流浪星球", App.current().getTitle());
        App.command("返回");
        App.waitFor("HomePage");
        // Choosing the second cinema switches home to that cinema's movies, so the same key now
        // opens the cinema's own showtimes page.
        chooseCinema(1);
        App.waitFor("功夫熊猫");
        App.key(-5);
        App.waitFor("CinemaMovieShowtimesPage");
        assertTrue(App.screen(), App.screen().contains("银河电影城"));
        App.press("影片详情");
        App.waitFor("MovieDetailPage");
        App.waitFor("22人评分");
        assertEquals("功夫熊猫", App.current().getTitle());
        App.command("返回");
        App.waitFor("CinemaMovieShowtimesPage");
        App.command("返回");
        App.waitFor("HomePage");
        // 首页 brings home back to Beijing city mode, the state the next job starts from.
        App.command("首页");
        App.waitFor("北京");
    }

    @Test
    public void job3and4SwitchAllCinemasAndBackHome() throws Exception {
        chooseCinema(0);
        App.waitFor("星光国际影城");
        assertTrue(App.screen(), App.screen().contains("1家影院放映"));
        // 全部影院 and 当前影院 switch home between the whole city (2 cinemas) and the chosen cinema (1)
        // without leaving the page, and after 首页 the 全部影院 command is gone.
        App.command("全部影院");
        App.waitFor("2家影院放映");
        assertEquals("北京", App.current().getTitle());
        App.command("当前影院");
        App.waitFor("1家影院放映");
        assertEquals("星光国际影城", App.current().getTitle());
        App.command("首页");
        App.waitFor("2家影院放映");
        assertEquals("北京", App.current().getTitle());
        assertFalse(App.screen(), App.screen().contains("全部影院"));
    }

    @Test
    public void job5ChooseCityAndEmptyCity() throws Exception {
        // Leaving the city list with 返回 must keep Beijing.
        App.command("选择城市");
        App.waitFor("ChinaLocationsPage");
        App.waitFor("广东");
        App.command("返回");
        App.waitFor("HomePage");
        assertEquals("北京", App.current().getTitle());
        // The choice is stored, so province 1 and city 0 give 广州, with location id 365 in
        // RecordData.
        chooseCity(1, 0);
        App.waitFor("广州");
        App.waitFor("长江七号");
        assertEquals("365", RecordData.getExitLocationId());
        assertEquals("广州", RecordData.getExitLocationName());
        chooseCity(1, 1);
        // 深圳 has no movies, so home shows a notice instead of a list; a tap on the page follows,
        // and then the city goes back to Beijing.
        App.waitFor("没有上映电影");
        assertEquals("深圳", App.current().getTitle());
        App.current().pointerPressed(120, 80);
        App.current().pointerReleased(120, 80);
        chooseCity(0, 0);
        App.waitFor("流浪星球");
    }

    @Test
    public void job6ChooseCinemaOfEachCity() throws Exception {
        App.command("选择影院");
        App.waitFor("银河电影城");
        assertTrue(App.screen(), App.screen().contains("中关村数字影院"));
        App.command("返回");
        chooseCity(1, 0);
        App.waitFor("长江七号");
        App.command("选择影院");
        App.waitFor("珠江电影城");
        assertFalse(App.screen(), App.screen().contains("银河电影城"));
        // One -2 press and then key -5 pick the first cinema in the list, as chooseCinema(0) does,
        // and the home title becomes that cinema.
        App.key(-2);
        App.key(-5);
        App.waitFor("HomePage");
        assertEquals("珠江电影城", App.current().getTitle());
        App.command("首页");
        App.waitFor("广州");
        chooseCity(0, 0);
        App.waitFor("流浪星球");
    }

    @Test
    public void jobZ21NetworkErrorRefreshAndExit() throws Exception {
        // The app keeps calling the port it started with, so each new server opens on the same
        // port.
        int port = App.server.getPort();
        App.server.stop();
        App.command("即将上映");
        App.waitFor("网络连接错误");
        App.server = new server.ShowtimeServer(port);
        // Key -5 on the error screen retries the request, which the restarted server now answers
        // with the coming movies.
        App.key(-5);
        App.waitFor("大闹天宫");
        App.command("返回");
        App.waitFor("HomePage");
        App.server.stop();
        App.command("即将上映");
        App.waitFor("网络连接错误");
        // The other choice on the error screen leads to a page with a 刷新 command, which reloads
        // the list once the server is back.
        App.key(-2);
        App.key(-5);
        App.waitFor("刷新");
        App.server = new server.ShowtimeServer(port);
        App.command("刷新");
        App.waitFor("大闹天宫");
        assertFalse(App.screen(), App.screen().contains("刷新"));
        App.command("返回");
        App.waitFor("HomePage");
        App.command("退出");
        App.waitFor("确定退出程序？");
        // Pressing -2 and then -5 on the exit question keeps the app running, so notifyDestroyed,
        // the MIDP call that ends a MIDlet, must not show in App.host yet.
        App.key(-2);
        App.key(-5);
        App.waitFor("HomePage");
        assertFalse(App.host.contains("notifyDestroyed"));
        App.command("退出");
        App.waitFor("确定退出程序？");
        App.key(-5);
        // The pause gives the confirmed exit time to reach App.host.
        Thread.sleep(500);
        assertTrue(App.host.toString(), App.host.contains("notifyDestroyed"));
    }

    /** Picks the n-th cinema of the home page's city. */
    static void chooseCinema(int n) throws Exception {
        App.command("选择影院");
        App.waitFor("LocationCinemasPage");
        Thread.sleep(800);
        // The first -2 press lands on the first cinema, so n + 1 presses pick the n-th cinema
        // counted from 0; for example, chooseCinema(1) presses twice and gives 银河电影城.
        App.keys(-2, n + 1);
        App.key(-5);
        App.waitFor("HomePage");
    }

    /** Picks a province and one of its cities by their places in the lists. */
    static void chooseCity(int province, int city) throws Exception {
        App.command("选择城市");
        App.waitFor("ChinaLocationsPage");
        // Waiting for 广东 makes sure the province list has loaded before the keys arrive.
        App.waitFor("广东");
        // Three -1 presses come before each list's -2 presses, and each index counts the -2
        // presses from there. For example, chooseCity(1, 1) presses once in each list and gives
        // 深圳, while chooseCity(0, 0) presses none and gives Beijing.
        App.keys(-1, 3);
        App.keys(-2, province);
        App.key(-5);
        App.keys(-1, 3);
        App.keys(-2, city);
        App.key(-5);
        App.waitFor("HomePage");
    }
}
