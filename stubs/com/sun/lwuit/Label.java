// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit;

public class Label extends Component {

    private String text;
    private Image icon;
    private boolean tickerEnabled;

    public Label() {
    }

    public Label(String text) {
        this.text = text;
    }

    public Label(Image icon) {
        this.icon = icon;
    }

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
    public void setIcon(Image icon) { this.icon = icon; }
    public Image getIcon() { return icon; }

    public void setTickerEnabled(boolean enabled) { tickerEnabled = enabled; }
    /**
     * Does nothing here, unlike LWUIT, where it starts scrolling the label's text.
     */
    public void startTicker(long delay, boolean rightToLeft) { }
    public void stopTicker() { }

    int calcPreferredW() {
        return font().stringWidth(text) + (icon != null ? icon.getWidth() : 0);
    }

    int calcPreferredH() {
        return Math.max(font().getHeight(), icon != null ? icon.getHeight() : 0);
    }

    String renderText() {
        boolean image = icon != null || getStyle().getBgImage() != null;
        if (text == null || text.length() == 0) {
            return image ? "\u25a1" : null;
        }
        return icon != null ? "\u25a1 " + text : text;
    }
}
