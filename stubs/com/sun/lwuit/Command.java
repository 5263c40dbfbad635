// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit;

public class Command {

    private String name;
    private final int id;

    public Command(String name) {
        this(name, 0);
    }

    public Command(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getCommandName() {
        return name;
    }

    public void setCommandName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }
}
