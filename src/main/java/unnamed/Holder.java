/*
 * Carries one package-visible widget field, which loadWidget reads.
 */
package unnamed;

/** Holds a reference to a widget (AnimatedRange.valueOf reads it). */
public class Holder {
    ActorDef widget;

    /** The held widget; null until one is set. */
    ActorDef loadWidget() {
        return widget;
    }
}
