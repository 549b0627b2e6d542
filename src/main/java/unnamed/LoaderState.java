/*
 * A single static flag, false until something sets it, shared by all callers.
 */
package unnamed;

/** Set once the title screen's assets are loaded; cleared when they are freed. */
public class LoaderState {
    static boolean resourcesLoaded;
}
