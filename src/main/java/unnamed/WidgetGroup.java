/*
 * Keeps a group's widgets in list order together with the rectangle the group covers; resize
 * overwrites all four edges and never checks that left ≤ right or top ≤ bottom.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Widgets drawn together from one origin (ComponentCache.drawGroup), in list order, and the area
 * the group covers.
 */
public class WidgetGroup {
    final List<Widget> children = new ArrayList<>();

    int left;
    int top;
    int right;
    int bottom;

    /** Sets the area the group covers. */
    void resize(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
