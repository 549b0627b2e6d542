/*
 * Shared static slots holding the title screen's button and slider pictures.
 */
package unnamed;

/** The title screen's button and slider pictures. */
public class LoginWidgets {
    static Entry[] buttons;
    static Entry slider;
}
