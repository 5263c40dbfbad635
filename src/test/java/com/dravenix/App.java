package com.dravenix;

import com.sun.lwuit.Display;
import com.sun.lwuit.Form;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.microemu.MicroEmulator;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import server.ShowtimeServer;

/**
 * Test set-up: the server stand-in on a free port, the JVM's HTTP pointed at it, and the MIDlet
 * started in-process under MicroEmulator; then keys, taps and the screen as a user has them.
 */
public final class App {

    public static ShowtimeServer server;
    /** What the MIDlet asked of the host: "platformRequest URL" and "notifyDestroyed". */
    public static final List<String> host = new Vector<String>();

    private App() {
    }

    /** Starts the server and the MIDlet, and waits for the home page. */
    public static void start() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        server = new ShowtimeServer(port);
        launch(port, "--rms", "memory");
        waitFor("HomePage");
    }

    /** Starts the MIDlet with its HTTP pointed at the server on the port, and HTTPS at the next. */
    public static void launch(int port, String... rms) throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port + 1));
        System.setProperty("javax.net.ssl.trustStore", ShowtimeServer.KEYSTORE);
        System.setProperty("javax.net.ssl.trustStorePassword", ShowtimeServer.KEYSTORE_PASSWORD);
        System.setProperty("java.awt.headless", "true");
        java.util.List<String> args = new java.util.ArrayList<String>(java.util.Arrays.asList(rms));
        args.addAll(java.util.Arrays.asList("--appclassloader", "system", "--propertiesjad", "src/main/resources/showtime.jad",
                "--resizableDevice", "240", "320", "com.dravenix.MainMIDlet"));
        org.microemu.app.Headless.main(args.toArray(new String[0]));
        final MicroEmulator emulator = MIDletBridge.getMicroEmulator();
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(App.class.getClassLoader(),
                new Class<?>[] {MicroEmulator.class}, (proxy, method, margs) -> {
                    if (method.getName().equals("platformRequest")) {
                        host.add("platformRequest " + margs[0]);
                        return Boolean.FALSE;
                    }
                    if (method.getName().equals("notifyDestroyed")) {
                        host.add("notifyDestroyed");
                        return null;
                    }
                    return method.invoke(emulator, margs);
                }));
    }

    /** Types into the TextBox the phone opened for editing, and confirms it. */
    public static void type(String text) throws Exception {
        javax.microedition.lcdui.Display d = javax.microedition.lcdui.Display.getDisplay(MainMIDlet.mainMIDlet);
        for (int i = 0; i < 50 && !(d.getCurrent() instanceof TextBox); i++) {
            Thread.sleep(100);
        }
        TextBox box = (TextBox) d.getCurrent();
        box.setString(text);
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (Object c : (Vector<?>) commands.invoke(box)) {
            if (((Command) c).getCommandType() == Command.OK) {
                display().commandAction((Command) c, box);
            }
        }
        idle();
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(MainMIDlet.mainMIDlet).getDisplayAccess();
    }

    public static void key(int code) throws Exception {
        display().keyPressed(code);
        display().keyReleased(code);
        idle();
    }

    public static void keys(int code, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            key(code);
        }
    }

    public static void tap(int x, int y) throws Exception {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
        idle();
    }

    public static void swipe(int x1, int x2, int y) throws Exception {
        display().pointerPressed(x1, y);
        display().pointerReleased(x2, y);
        idle();
    }

    /** Opens the command menu with the left soft key and chooses the named command. */
    public static void command(String name) throws Exception {
        String[] names = screen().substring(screen().lastIndexOf('\n') + 1).split(" \\| ");
        int i = java.util.Arrays.asList(names).indexOf(name);
        if (i < 0) {
            throw new AssertionError("no command " + name + " in " + screen());
        }
        key(-6);
        keys(-2, i);
        key(-6);
    }

    /** Moves the focus down, then up, to the component showing the text. */
    public static void focusOn(String text) throws Exception {
        for (int i = 0; i < 40; i++) {
            com.sun.lwuit.Component c = current().getFocused();
            String shown = c instanceof com.sun.lwuit.Label ? ((com.sun.lwuit.Label) c).getText()
                    : c instanceof com.sun.lwuit.TextArea ? ((com.sun.lwuit.TextArea) c).getText() : null;
            if (c != null && c.getComponentForm() == current() && String.valueOf(shown).contains(text)) {
                return;
            }
            key(i < 20 ? -2 : -1);
        }
        throw new AssertionError("cannot focus " + text + " on:\n" + screen());
    }

    /** Focuses the component showing the text and fires it. */
    public static void press(String text) throws Exception {
        focusOn(text);
        key(-5);
    }

    public static String screen() {
        return Display.getInstance().getScreenText();
    }

    public static Form current() {
        return Display.getInstance().getCurrent();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(150);
    }

    /** Waits until the current form is of the named class, or the screen shows the text. */
    public static void waitFor(String what) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            Form f = current();
            if (f != null && (f.getClass().getSimpleName().equals(what) || screen().contains(what))) {
                Thread.sleep(200);
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("waited for " + what + ", screen is:\n" + screen());
    }
}
