// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit;

import com.sun.lwuit.layouts.CoordinateLayout;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.midlet.MIDlet;

/**
 * One MIDP canvas that shows the current form or dialog as rows of text: the title, the visible
 * components in tree order (an image as a small box), the focused one highlighted, and the
 * commands at the bottom. Keys and taps are queued and handled on one event thread; the left soft
 * key (-6) opens the command menu, where up and down move, fire or -6 choose and -7 closes.
 */
public class Display {

    private static final Display instance = new Display();

    private javax.microedition.lcdui.Display midpDisplay;
    private TextCanvas canvas;
    private volatile Form current;
    private final Vector queue = new Vector();
    private Thread eventThread;
    private boolean menuOpen;
    private int menuIndex;
    private Form pressedForm;
    private int consumedKey;

    public static Display getInstance() {
        return instance;
    }

    public static void init(Object midlet) {
        instance.start((MIDlet) midlet);
    }

    private void start(MIDlet midlet) {
        canvas = new TextCanvas();
        canvas.setFullScreenMode(true);
        midpDisplay = javax.microedition.lcdui.Display.getDisplay(midlet);
        midpDisplay.setCurrent(canvas);
        eventThread = new Thread() {
            public void run() {
                while (true) {
                    runOne();
                }
            }
        };
        eventThread.start();
    }

    public int getDisplayWidth() {
        return canvas == null ? 240 : canvas.getWidth();
    }

    public int getDisplayHeight() {
        return canvas == null ? 320 : canvas.getHeight();
    }

    public Form getCurrent() {
        return current;
    }

    void setCurrent(Form form) {
        current = form;
        menuOpen = false;
        repaint();
    }

    void repaint() {
        if (canvas != null) {
            canvas.repaint();
        }
    }

    private void post(Runnable r) {
        synchronized (queue) {
            queue.addElement(r);
            queue.notifyAll();
        }
    }

    private void runOne() {
        Runnable r;
        synchronized (queue) {
            while (queue.isEmpty()) {
                try {
                    queue.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
            r = (Runnable) queue.elementAt(0);
            queue.removeElementAt(0);
        }
        try {
            r.run();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        repaint();
    }

    /** On the event thread, events go on being handled meanwhile; other threads just wait. */
    void waitUntilDisposed(Dialog dialog) {
        if (Thread.currentThread() == eventThread) {
            while (!dialog.disposed) {
                runOne();
            }
            return;
        }
        synchronized (dialog) {
            while (!dialog.disposed) {
                try {
                    dialog.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    void wake(Dialog dialog) {
        synchronized (dialog) {
            dialog.notifyAll();
        }
        post(new Runnable() {
            public void run() {
            }
        });
    }

    /** Opens a MIDP TextBox on the area's text; its OK command writes the text back. */
    void editText(final TextArea area) {
        String text = area.getText() == null ? "" : area.getText();
        final TextBox box = new TextBox(area.getHint() == null ? "" : area.getHint(), text,
                Math.max(area.getMaxSize(), text.length()), area.getConstraint());
        final javax.microedition.lcdui.Command ok = new javax.microedition.lcdui.Command("\u786e\u5b9a", javax.microedition.lcdui.Command.OK, 1);
        box.addCommand(ok);
        box.addCommand(new javax.microedition.lcdui.Command("\u53d6\u6d88", javax.microedition.lcdui.Command.CANCEL, 1));
        box.setCommandListener(new CommandListener() {
            public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
                final String s = box.getString();
                if (c == ok) {
                    post(new Runnable() {
                        public void run() {
                            area.setText(s);
                        }
                    });
                }
                midpDisplay.setCurrent(canvas);
            }
        });
        midpDisplay.setCurrent(box);
    }

    private void key(int code, boolean press) {
        Form form = current;
        if (form == null) {
            return;
        }
        if (press && (menuOpen || code == -6 || code == -7)) {
            consumedKey = code;
            menuKey(form, code);
        } else if (press) {
            pressedForm = form;
            form.keyPressed(code);
        } else if (code == consumedKey) {
            consumedKey = 0;
        } else {
            Form target = pressedForm != null ? pressedForm : form;
            pressedForm = null;
            target.keyReleased(code);
        }
    }

    private void menuKey(Form form, int code) {
        Command[] cmds = form.commands();
        if (!menuOpen) {
            menuOpen = code == -6 && cmds.length > 0;
            menuIndex = 0;
        } else if (code == -1 || code == -2) {
            menuIndex = Math.max(0, Math.min(cmds.length - 1, menuIndex + (code == -2 ? 1 : -1)));
        } else if (code == -7) {
            menuOpen = false;
        } else if (code == -6 || code == -5) {
            menuOpen = false;
            if (menuIndex < cmds.length) {
                form.actionCommand(cmds[menuIndex]);
            }
        }
    }

    private void pointer(int x, int y, boolean press) {
        Form form = current;
        if (form == null) {
            return;
        }
        int lh = lineHeight();
        if (menuOpen || y >= canvas.getHeight() - lh) {
            if (!press) {
                tapMenu(form, y, lh);
            }
        } else if (press) {
            form.pointerPressed(x, y);
        } else {
            form.pointerReleased(x, y);
        }
    }

    private void tapMenu(Form form, int y, int lh) {
        Command[] cmds = form.commands();
        if (!menuOpen) {
            menuOpen = cmds.length > 0;
            menuIndex = 0;
            return;
        }
        menuOpen = false;
        int i = (y - (canvas.getHeight() - lh * (cmds.length + 1))) / lh;
        if (i >= 0 && i < cmds.length) {
            form.actionCommand(cmds[i]);
        }
    }

    /** A tap: the component under the point takes the focus when it can, and is pressed. */
    void pressAt(Form form, int x, int y) {
        Vector lines = layout(form);
        int line = (y - top(form)) / lineHeight() + form.scrollLine;
        if (y < top(form) || line >= lines.size()) {
            return;
        }
        Vector items = (Vector) lines.elementAt(line);
        for (int i = 0; i < items.size(); i++) {
            Item it = (Item) items.elementAt(i);
            if (x >= it.x && x < it.x + it.w) {
                if (it.c.canFocus()) {
                    form.setFocused(it.c);
                }
                if (it.index >= 0) {
                    ((List) it.c).setSelectedIndex(it.index);
                }
                if (it.c.isEnabled()) {
                    it.c.pressed();
                }
                return;
            }
        }
    }

    /** What the screen shows, a line a row. */
    public String getScreenText() {
        // LWUIT's own Display has no method like this. It builds the text from the same layout the
        // canvas paints: the title row (never for a dialog), then each row's items joined by
        // spaces, then the command names joined by " | " on a last line with no trailing newline.
        Form form = current;
        StringBuffer sb = new StringBuffer();
        if (form == null) {
            return "";
        }
        if (hasTitle(form)) {
            sb.append(form.getTitle()).append('\n');
        }
        Vector lines = layout(form);
        for (int i = 0; i < lines.size(); i++) {
            Vector items = (Vector) lines.elementAt(i);
            for (int j = 0; j < items.size(); j++) {
                sb.append(j > 0 ? " " : "").append(((Item) items.elementAt(j)).text);
            }
            sb.append('\n');
        }
        Command[] cmds = form.commands();
        for (int i = 0; i < cmds.length; i++) {
            sb.append(i > 0 ? " | " : "").append(cmds[i].getCommandName());
        }
        return sb.toString();
    }

    private static final class Item {
        Component c;
        String text;
        int x;
        int w;
        int index = -1;
    }

    private Vector lines;
    private Vector line;
    private int lineWidth;

    private javax.microedition.lcdui.Font font() {
        return javax.microedition.lcdui.Font.getDefaultFont();
    }

    private int lineHeight() {
        return font().getHeight() + 2;
    }

    private boolean hasTitle(Form form) {
        return !(form instanceof Dialog) && form.getTitle() != null && form.getTitle().length() > 0;
    }

    private int top(Form form) {
        return hasTitle(form) ? lineHeight() : 0;
    }

    private synchronized Vector layout(Form form) {
        lines = new Vector();
        line = new Vector();
        lineWidth = 0;
        place(form, false);
        breakLine();
        for (int i = 0; i < lines.size(); i++) {
            Vector items = (Vector) lines.elementAt(i);
            for (int j = 0; j < items.size(); j++) {
                Item it = (Item) items.elementAt(j);
                // Every laid-out component gets the height of one text row and the y of its row,
                // shifted by the form's scrollLine. LWUIT's layout managers size and place
                // components from their preferred sizes instead. Under a CoordinateLayout, this
                // stub keeps only a component's explicit x; its y is still overwritten here.
                it.c.y = top(form) + (i - form.scrollLine) * lineHeight();
                it.c.width = it.w;
                it.c.height = lineHeight();
            }
        }
        return lines;
    }

    private void breakLine() {
        if (!line.isEmpty()) {
            lines.addElement(line);
        }
        line = new Vector();
        lineWidth = 0;
    }

    private void add(Component c, String text, int x, int w, int index) {
        Item it = new Item();
        it.c = c;
        it.text = text;
        it.x = x;
        it.w = w;
        it.index = index;
        line.addElement(it);
        c.x = c.explicitX ? c.x : x;
    }

    private void place(Component c, boolean coordinate) {
        if (!c.isVisible()) {
            return;
        }
        int screen = getDisplayWidth();
        javax.microedition.lcdui.Font f = font();
        if (c instanceof List) {
            List list = (List) c;
            breakLine();
            for (int i = 0; i < list.size(); i++) {
                add(c, String.valueOf(list.itemAt(i)), 0, screen, i);
                breakLine();
            }
        } else if (c instanceof Container) {
            Container k = (Container) c;
            boolean vertical = k.isVertical();
            boolean coord = k.getLayout() instanceof CoordinateLayout;
            if (vertical || coord) {
                breakLine();
            }
            Component[] cs = k.components();
            for (int i = 0; i < cs.length; i++) {
                if (vertical) {
                    breakLine();
                }
                place(cs[i], coord);
            }
            if (vertical || coord) {
                breakLine();
            }
        } else {
            String text = c.renderText();
            if (text == null || text.length() == 0) {
                Form form = c.getComponentForm();
                if (form == null || form.getFocused() != c) {
                    return;
                }
                text = " ";
            }
            if (c instanceof TextArea) {
                breakLine();
                int start = 0;
                for (int i = 1; i <= text.length(); i++) {
                    if (i == text.length() || text.charAt(i) == '\n' || f.substringWidth(text, start, i + 1 - start) > screen - 4) {
                        String part = text.substring(start, i).trim();
                        add(c, part.length() == 0 ? " " : part, 0, screen, -1);
                        breakLine();
                        start = i;
                    }
                }
                return;
            }
            int w = f.stringWidth(text) + 6;
            if (coordinate && c.explicitX) {
                add(c, text, c.x, Math.max(w, c.getPreferredW()), -1);
                return;
            }
            int room = c.preferredW >= 0 ? Math.max(w, c.preferredW) : w;
            if (lineWidth > 0 && lineWidth + room > screen) {
                breakLine();
            }
            add(c, text, lineWidth, w, -1);
            lineWidth += room;
        }
    }

    private final class TextCanvas extends Canvas {

        protected void paint(Graphics g) {
            int w = getWidth();
            int h = getHeight();
            int lh = lineHeight();
            g.setFont(font());
            g.setColor(0xffffff);
            g.fillRect(0, 0, w, h);
            Form form = current;
            if (form == null) {
                return;
            }
            int y = 0;
            if (hasTitle(form)) {
                g.setColor(0x3e2b04);
                g.fillRect(0, 0, w, lh);
                g.setColor(0xffffff);
                g.drawString(form.getTitle(), 2, 1, Graphics.TOP | Graphics.LEFT);
                y = lh;
            }
            Vector ls = layout(form);
            int shown = Math.max(1, (h - y - lh) / lh);
            Component focused = form.getFocused();
            for (int i = 0; i < ls.size(); i++) {
                Vector items = (Vector) ls.elementAt(i);
                for (int j = 0; j < items.size(); j++) {
                    if (((Item) items.elementAt(j)).c == focused) {
                        form.scrollLine = Math.min(i, Math.max(form.scrollLine, i - shown + 1));
                    }
                }
            }
            for (int i = form.scrollLine; i < ls.size() && i < form.scrollLine + shown; i++, y += lh) {
                Vector items = (Vector) ls.elementAt(i);
                for (int j = 0; j < items.size(); j++) {
                    Item it = (Item) items.elementAt(j);
                    boolean selected = it.index >= 0 ? it.index == ((List) it.c).getSelectedIndex() : it.c == focused;
                    if (selected) {
                        g.setColor(it.c == focused ? 0xff911a : 0xc0c0c0);
                        g.fillRect(it.x, y, it.w, lh);
                    }
                    g.setColor(it.c.isEnabled() ? 0x000000 : 0x999999);
                    g.drawString(it.text, it.x + 2, y + 1, Graphics.TOP | Graphics.LEFT);
                }
            }
            Command[] cmds = form.commands();
            g.setColor(0x3e2b04);
            g.fillRect(0, h - lh, w, lh);
            g.setColor(0xffffff);
            if (cmds.length > 0) {
                g.drawString(menuOpen ? "\u53d6\u6d88" : "\u83dc\u5355", 2, h - lh + 1, Graphics.TOP | Graphics.LEFT);
            }
            if (menuOpen) {
                for (int i = 0; i < cmds.length; i++) {
                    int my = h - lh * (cmds.length + 1 - i);
                    g.setColor(i == menuIndex ? 0xff911a : 0xeeeeee);
                    g.fillRect(0, my, w, lh);
                    g.setColor(0x000000);
                    g.drawString(cmds[i].getCommandName(), 4, my + 1, Graphics.TOP | Graphics.LEFT);
                }
            }
        }

        protected void keyPressed(final int code) {
            post(new Runnable() {
                public void run() {
                    key(code, true);
                }
            });
        }

        protected void keyReleased(final int code) {
            post(new Runnable() {
                public void run() {
                    key(code, false);
                }
            });
        }

        protected void pointerPressed(final int x, final int y) {
            post(new Runnable() {
                public void run() {
                    pointer(x, y, true);
                }
            });
        }

        protected void pointerReleased(final int x, final int y) {
            post(new Runnable() {
                public void run() {
                    pointer(x, y, false);
                }
            });
        }
    }
}
