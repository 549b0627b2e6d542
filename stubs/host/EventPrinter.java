/*
 * Stand-in host: the program that would load the client and show the events it posts. It only
 * prints each posted event on standard output, deferred ones with a mark of their own.
 */
package host;

import net.runelite.api.hooks.Callbacks;

public class EventPrinter implements Callbacks {
    @Override
    public void post(Object event) {
        System.out.println("event: " + event);
    }

    @Override
    public void postDeferred(Object event) {
        System.out.println("deferred event: " + event);
    }
}
