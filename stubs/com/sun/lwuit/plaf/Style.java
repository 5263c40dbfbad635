// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit.plaf;

import com.sun.lwuit.Font;
import com.sun.lwuit.Image;

/** Keeps what callers set; sides are indexed top, left, bottom, right as Component's constants. */
public class Style {

    private int fgColor = 0x000000;
    private int bgColor = 0xffffff;
    private int bgTransparency = 0;
    private Image bgImage;
    private Border border;
    private int alignment;
    private Font font;
    private final int[] margin = new int[4];
    private final int[] padding = new int[4];

    public void setFgColor(int color) { fgColor = color; }
    public int getFgColor() { return fgColor; }
    public void setBgColor(int color) { bgColor = color; }
    public int getBgColor() { return bgColor; }
    public void setBgTransparency(int transparency) { bgTransparency = transparency; }
    public int getBgTransparency() { return bgTransparency; }
    public void setBgImage(Image image) { bgImage = image; }
    public Image getBgImage() { return bgImage; }
    public void setBorder(Border border) { this.border = border; }
    public Border getBorder() { return border; }
    public void setAlignment(int align) { alignment = align; }
    public int getAlignment() { return alignment; }
    public void setFont(Font font) { this.font = font; }
    public Font getFont() { return font; }

    public void setMargin(int side, int gap) { margin[side] = gap; }
    public void setMargin(int top, int bottom, int left, int right) {
        margin[0] = top; margin[1] = left; margin[2] = bottom; margin[3] = right;
    }
    public int getMargin(int side) { return margin[side]; }
    public void setPadding(int side, int gap) { padding[side] = gap; }
    public int getPadding(int side) { return padding[side]; }
}
