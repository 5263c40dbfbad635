/*
 * Starts the app and checks that home opens on Beijing, the city the server chooses, with 2
 * cinemas and 5 showtimes.
 */
package com.dravenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    @Test
    public void startShowsHomePageOfServersCity() throws Exception {
        App.start();
        // 位置 "0" 由服务器选定城市；首页从第二部影片开始
        App.waitFor("流浪星球");
        assertEquals("北京", App.current().getTitle());
        assertTrue(App.screen(), App.screen().contains("2家影院放映5场"));
    }
}
