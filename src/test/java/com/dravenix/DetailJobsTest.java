/*
 * Drives the running MIDlet through App's key, tap and screen helpers to check user journeys:
 * movie detail and rating, cinema detail and calling, settings, and about. NAME_ASCENDING runs the
 * jobs in name order over one shared app and server, so later jobs depend on state left by earlier
 * ones. For example, job13 binds the account that job16 first unbinds. Each job ends on the home
 * page, where the next one starts.
 */
package com.dravenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravenix.utils.RecordData;
import com.sun.lwuit.Component;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Movie detail and rating, cinema detail and call, settings and about; each job ends at home. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DetailJobsTest {

    /**
     * Waits for the home listing to show its first movie, then one key press brings 长江七号 into
     * view, ready for openDetail to fire on it.
     */
    @BeforeClass
    public static void start() throws Exception {
        App.start();
        App.waitFor("流浪星球");
        App.key(-3);
        App.waitFor("长江七号");
    }

    /**
     * Fire opens the focused movie's showtimes page. Waiting for 人评分 makes sure the rating line
     * has loaded before any checks.
     */
    private static void openDetail() throws Exception {
        App.key(-5);
        App.waitFor("LocationMovieShowtimesPage");
        App.press("影片详情");
        App.waitFor("MovieDetailPage");
        App.waitFor("人评分");
    }

    /**
     * Joins wrapped screen lines so that text broken across lines can be matched whole.
     */
    private static String flat() {
        return App.screen().replace("\n", "");
    }

    @Test
    public void job12MovieDetail() throws Exception {
        openDetail();
        assertEquals("长江七号", App.current().getTitle());
        assertTrue(App.screen(), App.screen().contains("7.8 15人评分") && App.screen().contains("[我要点评]")
                && flat().contains("贫穷的建筑工人拾到一只外星小狗") && flat().contains("... [点击展开]"));
        // The 详情 button brings up director, starring, running time and release date, which the
        // next assertion checks.
        App.press("详情");
        App.waitFor("导演:周星驰");
        assertTrue(App.screen(), App.screen().contains("主演:周星驰") && App.screen().contains("时长:88分钟") && App.screen().contains("上映:11月30日"));
        // Expanding must show the synopsis ending and drop the "... [点击展开]" marker; the short
        // sleep lets the relayout finish.
        App.press("点击展开");
        Thread.sleep(300);
        assertTrue(App.screen(), flat().contains("推荐给所有喜欢温情喜剧的朋友们观看"));
        assertFalse(App.screen(), flat().contains("... [点击展开]"));
        App.command("查询影讯");
        App.waitFor("LocationMovieShowtimesPage");
        App.command("返回");
        App.waitFor("HomePage");
    }

    @Test
    public void job13RateMovie() throws Exception {
        // Rating needs a bound account, so the first press leads to settings. After signing in and
        // going back, the same button opens the rating page.
        openDetail();
        App.press("我要点评");
        App.waitFor("SettingsPage");
        signIn("fan@example.com", "popcorn8");
        App.waitFor("已绑定账号");
        App.command("返回");
        App.waitFor("MovieDetailPage");
        App.waitFor("我要点评");
        App.press("我要点评");
        App.waitFor("RatingMoviePage");
        assertTrue(App.screen(), App.screen().contains("一般,不防一看"));
        // The default rating text is checked first. Focus then moves down to the review area, and
        // sending without touching the stars makes the detail page show 5.
        App.key(-2);
        sendReview("第一次就给五分");
        App.waitFor("你的评分: 5");
        App.press("修改");
        App.waitFor("RatingMoviePage");
        App.press("修改");
        // The two key runs step the rating text in opposite directions: three steps reach 很好,
        // seven back reach 很差.
        App.keys(-4, 3);
        assertTrue(App.screen(), App.screen().contains("很好,获得大多数人喜爱"));
        tapStar(9);
        assertTrue(App.screen(), App.screen().contains("很完美,绝对不容错过"));
        App.keys(-3, 7);
        assertTrue(App.screen(), App.screen().contains("很差,完全是在浪费生命"));
        // tapStar counts from 0, so index 8 is the ninth star, which the detail page later shows
        // as 你的评分: 9.
        tapStar(8);
        App.key(-2);
        App.key(-5);
        // "好看" has two characters, below the 5-character minimum, so sending is refused with a
        // warning that fire dismisses.
        App.type("好看");
        App.press("确定");
        App.waitFor("影评不得少于5个字");
        App.key(-5);
        App.waitFor("RatingMoviePage");
        // Focus moves back up to the review area before a review long enough to pass is sent.
        App.key(-1);
        sendReview("非常好看的电影");
        App.waitFor("你的评分:");
        // After this second rating the server reports 16 ratings and an average of 7.9.
        assertTrue(App.screen(), App.screen().contains("7.9 16人评分") && App.screen().contains("你的评分: 9") && App.screen().contains("[修改]"));
        // The server is replaced by a new instance on the same port. The next send is then
        // expected to end in 影评发送失败, and the page stays on rating until cancelled.
        int port = App.server.getPort();
        App.server.stop();
        App.server = new server.ShowtimeServer(port);
        App.press("修改");
        App.waitFor("RatingMoviePage");
        App.press("修改");
        App.press("确定");
        App.waitFor("影评发送失败");
        App.key(-5);
        App.waitFor("RatingMoviePage");
        App.press("取消");
        App.waitFor("MovieDetailPage");
        App.command("返回");
        App.waitFor("LocationMovieShowtimesPage");
        App.command("返回");
        App.waitFor("HomePage");
    }

    @Test
    public void job14and15CinemaDetailAndCall() throws Exception {
        // Picks the first cinema on the home page, so home lists that cinema's movies and fire
        // opens its showtimes page.
        HomeJobsTest.chooseCinema(0);
        App.waitFor("流浪星球");
        App.key(-5);
        App.waitFor("CinemaMovieShowtimesPage");
        App.press("影院资料");
        App.waitFor("CinemaDetailPage");
        App.waitFor("综合评分: 8.6");
        String screen = App.screen();
        // The last check confirms that a feature this cinema lacks is not listed.
        assertTrue(screen, screen.contains("观影效果:") && screen.contains("服务品质:") && screen.contains("朝阳区建国路88号")
                && screen.contains("地铁1号线国贸站A口") && screen.contains("残疾人通道") && screen.contains("停车场")
                && screen.contains("餐饮区") && screen.contains("DTS") && screen.contains("DLP") && !screen.contains("SDDS"));
        // Pressing the number makes the app ask the host to dial. App records the request, and the
        // number must arrive as tel: with the dash removed.
        App.press("010-65881234");
        Thread.sleep(500);
        assertTrue(App.host.toString(), App.host.contains("platformRequest tel:01065881234"));
        // 选择影院 opens the cinema list; the sleep lets it load before two steps down and fire pick
        // another cinema.
        App.command("选择影院");
        App.waitFor("LocationCinemasPage");
        Thread.sleep(800);
        App.keys(-2, 2);
        App.key(-5);
        App.waitFor("CinemaDetailPage");
        App.waitFor("010-64175678");
        assertEquals("银河电影城", App.current().getTitle());
        // The first cinema's phone number must be gone, which shows the detail page replaced its
        // content rather than adding to it.
        assertTrue(App.screen(), App.screen().contains("综合评分: 7.9") && !App.screen().contains("010-65881234"));
        App.command("返回");
        App.waitFor("CinemaMovieShowtimesPage");
        App.command("返回");
        App.waitFor("HomePage");
        // 首页 returns home, which must list two cinemas again for the next job.
        App.command("首页");
        App.waitFor("2家影院放映");
    }

    @Test
    public void job16to19Settings() throws Exception {
        App.command("设置");
        App.waitFor("SettingsPage");
        // The account bound in job13 is removed first and confirmed, after which RecordData holds
        // no user name.
        App.press("取消绑定");
        App.waitFor("确定要取消绑定？");
        App.key(-5);
        App.waitFor("[绑定]");
        assertNull(RecordData.getUserName());
        App.press("绑定");
        // Binding with empty fields only warns, and fire returns to settings.
        App.waitFor("账号密码不能为空！");
        App.key(-5);
        App.waitFor("SettingsPage");
        // A wrong password is rejected, but the field keeps "wrong1". Pressing that text reopens
        // the editor so the right password can replace it.
        signIn("fan@example.com", "wrong1");
        App.waitFor("用户名或密码有误！");
        App.key(-5);
        App.waitFor("SettingsPage");
        App.press("wrong1");
        App.type("popcorn8");
        App.press("绑定");
        App.waitFor("已绑定账号");
        assertTrue(App.screen(), App.screen().contains("fan@example.com"));
        assertEquals("fan@example.com", RecordData.getUserName());
        assertEquals("popcorn8", RecordData.getPassword());
        // Three steps down the cinema list pick 中关村数字影院, whose id 1003 is saved. Home then shows
        // it with 1家影院放映.
        App.press("设定默认影院");
        App.waitFor("LocationCinemasPage");
        Thread.sleep(800);
        App.keys(-2, 3);
        App.key(-5);
        App.waitFor("SettingsPage");
        App.waitFor("[中关村数字影院]");
        assertEquals("1003", RecordData.getCinemaId());
        App.command("返回");
        App.waitFor("HomePage");
        App.waitFor("中关村数字影院");
        App.waitFor("1家影院放映");
        App.command("设置");
        App.waitFor("清除缓存( ");
        // The cache label must not read 0K, proving earlier jobs cached data. After clearing, home
        // still shows the default cinema's listing.
        assertFalse(App.screen(), App.screen().contains("清除缓存( 0K )"));
        App.press("清除缓存");
        App.waitFor("是否清空缓存？");
        App.key(-5);
        App.waitFor("缓存清空完成！");
        App.key(-5);
        App.waitFor("SettingsPage");
        App.command("返回");
        App.waitFor("HomePage");
        App.waitFor("1家影院放映");
    }

    @Test
    public void job20About() throws Exception {
        App.command("关于我们");
        App.waitFor("AboutPage");
        assertTrue(flat(), flat().contains("版本号：1.0.0") && flat().contains("本应用提供全国范围的电影院放映信息的实时搜索服务"));
        App.command("返回");
        App.waitFor("HomePage");
    }

    /** Fills e-mail and password on the settings page and binds. */
    static void signIn(String email, String password) throws Exception {
        // Eight steps up reach the e-mail field at the top of the settings page; one step down
        // then reaches the password field.
        App.keys(-1, 8);
        App.key(-5);
        App.type(email);
        App.key(-2);
        App.key(-5);
        App.type(password);
        App.press("绑定");
    }

    /** Writes the review in the focused text area, sends it, and is back on the movie page. */
    private static void sendReview(String text) throws Exception {
        // Fire opens the phone's text editor for the focused area; type fills it and confirms it.
        App.key(-5);
        App.type(text);
        App.press("确定");
        App.waitFor("影评发送成功");
        App.key(-5);
        App.waitFor("MovieDetailPage");
    }

    /** Taps the n-th big star (0-based) of the rating page where the screen shows it. */
    private static void tapStar(int n) throws Exception {
        // Stars are found by class name in tree order, and the tap lands 4 pixels inside each
        // star's top-left corner.
        java.util.List<Component> stars = new java.util.ArrayList<Component>();
        collect(App.current(), stars);
        App.screen();
        Component star = stars.get(n);
        App.tap(star.getX() + 4, star.getY() + 4);
    }

    private static void collect(Component c, java.util.List<Component> stars) {
        // The walk is depth-first with each parent before its children, so stars are collected in
        // the order they sit in their containers.
        if (c.getClass().getSimpleName().equals("StarButton")) {
            stars.add(c);
        }
        if (c instanceof com.sun.lwuit.Container) {
            com.sun.lwuit.Container k = (com.sun.lwuit.Container) c;
            for (int i = 0; i < k.getComponentCount(); i++) {
                collect(k.getComponentAt(i), stars);
            }
        }
    }
}
