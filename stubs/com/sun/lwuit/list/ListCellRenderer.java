// Stand-in for LWUIT, which no registry serves: the members the app calls, on a plain text renderer.
package com.sun.lwuit.list;

import com.sun.lwuit.Component;
import com.sun.lwuit.List;

public interface ListCellRenderer {
    Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected);

    Component getListFocusComponent(List list);
}
