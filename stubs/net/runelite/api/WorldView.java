/*
 * Stand-in for the host API's world view, which no registry serves: only what the client uses.
 */
package net.runelite.api;

public interface WorldView {
    int getId();

    int getPlane();

    int getBaseX();

    int getBaseY();

    int getSizeX();

    int getSizeY();

    java.util.List<? extends GraphicsObject> getGraphicsObjects();
}
