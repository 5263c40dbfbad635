// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit.table;

import com.sun.lwuit.layouts.Layout;

public class TableLayout extends Layout {

    public TableLayout(int rows, int columns) {
    }

    public Constraint createConstraint() {
        return new Constraint();
    }

    public class Constraint {
        public void setHorizontalSpan(int span) {
        }
    }
}
