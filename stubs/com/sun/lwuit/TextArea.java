// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit;

/** Pressing an enabled, editable area opens a MIDP TextBox to edit it, as a phone does. */
public class TextArea extends Component {
    public static final int ANY = javax.microedition.lcdui.TextField.ANY;
    public static final int PASSWORD = javax.microedition.lcdui.TextField.PASSWORD;

    private String text;
    private boolean editable = true;
    private int constraint = ANY;
    private int maxSize = 124;
    private String hint;

    public TextArea() {
        this("");
    }

    public TextArea(String text) {
        this.text = text;
        setFocusable(true);
    }

    public static void setWidestChar(char widest) { }

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
    public void setEditable(boolean editable) { this.editable = editable; }
    public boolean isEditable() { return editable; }
    public void setConstraint(int constraint) { this.constraint = constraint; }
    public int getConstraint() { return constraint; }
    public void setMaxSize(int maxSize) { this.maxSize = maxSize; }
    public int getMaxSize() { return maxSize; }
    public void setHint(String hint) { this.hint = hint; }
    public String getHint() { return hint; }
    public void setSingleLineTextArea(boolean single) { }
    public void setWrapBySpace(boolean wrap) { }
    public void setGrowByContent(boolean grow) { }
    public void setScrollVisible(boolean visible) { }

    /** A click edits the text in a TextBox. */
    protected void onClick() {
        if (editable && isEnabled()) {
            Display.getInstance().editText(this);
        }
    }

    void pressed() {
        onClick();
    }

    int calcPreferredW() {
        return font().stringWidth(text);
    }

    int calcPreferredH() {
        return font().getHeight();
    }

    String renderText() {
        if (text == null || text.length() == 0) {
            return hint;
        }
        if ((constraint & PASSWORD) != 0) {
            return "****************".substring(0, Math.min(16, text.length()));
        }
        return text;
    }
}
