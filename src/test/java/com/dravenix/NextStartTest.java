/*
 * Runs this class's main twice as child JVMs whose user.home is one wiped folder, so the records
 * kept by the first start are there for the second. A ShowtimeServer on a free port keeps every
 * report the app sends. run() reads each child's outcome from the line it prints. The first child
 * signs in and exits, and the second visits a page and stays alive while the parent waits for its
 * page-view report, then checks the tracked reports.
 */
package com.dravenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravenix.components.CommonPage;
import com.dravenix.utils.RecordData;

import java.io.File;
import java.net.ServerSocket;
import java.util.List;

import org.junit.Test;

import server.ShowtimeServer;

/**
 * Two starts of the app, each in a JVM of its own sharing one record store on disk: the first
 * signs in and keeps the server's advert; the second shows the advert before the home page and
 * signs in by itself. The server hears of the installation, the launches and the page views.
 */
public class NextStartTest {

    @Test
    public void nextStartShowsAdvertSignsInAndReports() throws Exception {
        int port;
        // Port 0 lets the system pick a free port, and the socket closes before the server takes
        // it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        ShowtimeServer server = new ShowtimeServer(port);
        File home = new File("target/next-start-home");
        deleteAll(home);
        home.mkdirs();
        assertEquals("first start ok", run(home, port, "first").result);
        List<String> tracks = server.getTracks();
        // The first start must report the installation with its version, then a launch.
        assertTrue(tracks.toString(), tracks.get(0).startsWith("installation.api ") && tracks.get(0).contains("v=1.0.0"));
        assertTrue(tracks.toString(), tracks.get(1).startsWith("launch.api "));
        Start next = run(home, port, "next");
        assertEquals("advert shown, signed in", next.result);
        // The page-view report can come late, so the parent polls the tracks every second for up
        // to 200 s.
        long end = System.currentTimeMillis() + 200000;
        while (!tracks.toString().contains("pvcounter.api") && System.currentTimeMillis() < end) {
            Thread.sleep(1000);
        }
        String pv = tracks.toString();
        // Without this the second child would sleep on for 240 s.
        next.process.destroy();
        server.stop();
        // The report must hold percent-encoded entries in the {i:…,t:…,d:…} form that
        // PVInformation writes: one with i 100 and t 1, and one with i 0.
        assertTrue(pv, pv.contains("pvcounter.api") && pv.contains("%7bi%3a100%2ct%3a1%2cd%3a") && pv.contains("%7bi%3a0%2ct%3a"));
        // No installation report may follow the first launch report, so the second start must not
        // count as a new installation.
        assertTrue(pv, !pv.substring(pv.indexOf("launch.api") + 1).contains("installation.api"));
    }

    private static final class Start {
        Process process;
        String result;
    }

    /** Starts the app in a new JVM and waits for the result it prints. */
    private static Start run(File home, int port, String which) throws Exception {
        File log = new File(home, which + ".log");
        Start start = new Start();
        // The child gets the parent's classpath and runs main with which and the port, and its
        // output and errors go to one log file.
        start.process = new ProcessBuilder("java", "-Duser.home=" + home.getAbsolutePath(), "-cp", System.getProperty("java.class.path"),
                NextStartTest.class.getName(), which, String.valueOf(port)).redirectErrorStream(true).redirectOutput(log).start();
        long end = System.currentTimeMillis() + 90000;
        // Every 200 ms the whole log is read again, and the last line starting with "result " sets
        // the outcome; this goes on for up to 90 s.
        while (start.result == null && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            for (String line : java.nio.file.Files.readAllLines(log.toPath())) {
                start.result = line.startsWith("result ") ? line.substring(7) : start.result;
            }
        }
        if (start.result == null) {
            // On timeout the failure message carries the child's whole log.
            throw new AssertionError(new String(java.nio.file.Files.readAllBytes(log.toPath())));
        }
        return start;
    }

    /** One start of the app with the record store on disk. */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[1]);
        App.launch(port, "--rms", "file");
        if (args[0].equals("first")) {
            App.waitFor("流浪星球");
            // Waits up to 10 s (100 × 100 ms) for the advert image to be stored, so the second
            // start has one to show.
            for (int i = 0; i < 100 && RecordData.getAdImage() == null; i++) {
                Thread.sleep(100);
            }
            App.command("设置");
            App.waitFor("SettingsPage");
            DetailJobsTest.signIn("fan@example.com", "popcorn8");
            App.waitFor("已绑定账号");
            System.out.println("result first start ok");
            // System.exit ends the child even while the app's own threads still run.
            System.exit(0);
        }
        boolean advert = false;
        // Polls every 50 ms, for up to 10 s, until home is current, and notes whether the advert
        // page was current at any poll before it.
        for (int i = 0; i < 200 && !(App.current() instanceof com.dravenix.pages.HomePage); i++) {
            advert |= App.current() instanceof com.dravenix.pages.AdvertisePage;
            Thread.sleep(50);
        }
        App.waitFor("流浪星球");
        System.out.println("result " + (advert ? "advert shown" : "no advert") + ", " + (CommonPage.SYS_IS_SIGNIN ? "signed in" : "not signed in"));
        App.command("关于我们");
        App.waitFor("AboutPage");
        App.command("返回");
        App.waitFor("HomePage");
        // Stays alive longer than the parent's 200 s wait, so the page views from the About visit
        // can be reported; the parent ends the process.
        Thread.sleep(240000);
        System.exit(0);
    }

    private static void deleteAll(File f) {
        // listFiles gives null for a plain file or a missing folder, so the recursion stops there
        // and delete is tried on f itself.
        File[] children = f.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            deleteAll(children[i]);
        }
        f.delete();
    }
}
