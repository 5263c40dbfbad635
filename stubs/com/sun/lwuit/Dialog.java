// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit;

/** A dialog takes the screen until it is disposed; dispose returns to the form shown before. */
public class Dialog extends Form {

    private Form previous;
    volatile boolean disposed;

    /** Blocks the calling thread until the dialog is disposed. */
    public void show(int top, int bottom, int left, int right, boolean includeTitle) {
        showModeless();
        Display.getInstance().waitUntilDisposed(this);
    }

    public void showModeless() {
        disposed = false;
        previous = Display.getInstance().getCurrent();
        show();
    }

    public void dispose() {
        disposed = true;
        Display display = Display.getInstance();
        if (display.getCurrent() == this && previous != null) {
            display.setCurrent(previous);
        }
        display.wake(this);
    }
}
