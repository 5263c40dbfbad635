// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit;

/** Wraps a MIDP font; the constants are MIDP's. */
public class Font {
    public static final int FACE_SYSTEM = 0;
    public static final int STYLE_PLAIN = 0;
    public static final int STYLE_BOLD = 1;
    public static final int STYLE_ITALIC = 2;
    public static final int SIZE_SMALL = 8;
    public static final int SIZE_MEDIUM = 0;
    public static final int SIZE_LARGE = 16;

    final javax.microedition.lcdui.Font font;

    private Font(javax.microedition.lcdui.Font font) {
        this.font = font;
    }

    public static Font createSystemFont(int face, int style, int size) {
        return new Font(javax.microedition.lcdui.Font.getFont(face, style, size));
    }

    static Font getDefaultFont() {
        return new Font(javax.microedition.lcdui.Font.getDefaultFont());
    }

    public int stringWidth(String s) {
        return s == null ? 0 : font.stringWidth(s);
    }

    public int getHeight() {
        return font.getHeight();
    }
}
