/*
 * Declares the sink that the client reports interface and node events to. Abstract methods carry
 * drawing calls, operations on ActorDef nodes, frame and pause control, and message traffic for
 * EventBuilder and ComponentEvent2 values. Each default method at the end forwards its arguments,
 * unchanged and in order, to exactly one abstract method. An implementation therefore only
 * supplies the abstract set, and several aliases that share a target reach it the same way.
 */
package unnamed;

public interface ClientEvents {
    void flushAll();

    void setMode(int mode);

    void addLabel(int x, int y, int width, int height, String text);

    void addSprite(int x, int y, int width, int height, String text, short flags);

    void sendPacket(EventBuilder event, byte guard);

    void addChatLine(int x, int y, int width, int height, String name, String text, int type);

    void removeItem(int id);

    void attachNode(ActorDef node, byte guard);

    void addRect(int x, int y, int width, int height, int color);

    void clearAll();

    void addTooltip(int x, int y, int width, int height, String title, String text);

    void detachNode(ActorDef node, byte guard);

    void linkNodes(ActorDef first, ActorDef second, int flags);

    void moveTo(int x, int y, int z);

    void removeNode(ActorDef node, byte guard);

    void reset();

    void fillArea(int x, int y, int width, int height);

    void selectNode(ActorDef node);

    void hoverNode(ActorDef node);

    void sendMessage(EventBuilder event, byte guard);

    void focusNode(ActorDef node);

    void beginFrame();

    void addImage(int x, int y, int width, int height, String name);

    void addButton(int x, int y, int width, int height, String title, String text);

    void addIcon(int x, int y, int width, int height, String name);

    void setCursor(int x, int y, byte guard);

    void addHint(int x, int y, int width, int height, String title, String text);

    void markDirty(ActorDef node);

    void endFrame();

    void setOffset(int x, int y);

    void pause();

    void resume();

    void tick();

    void expandNode(ActorDef node);

    void swapNodes(ActorDef first, ActorDef second);

    void queueMessage(ComponentEvent2 event);

    void dispatch(ComponentEvent2 event);

    void addPanel(int x, int y, int width, int height, String name);

    void rejectMessage(ComponentEvent2 event);

    void acceptMessage(ComponentEvent2 event);

    void collapseNode(ActorDef node);

    void scheduleMessage(ComponentEvent2 event);

    /**
     * A null instance ends in NullPointerException from the call on it. Any other instance returns
     * with no effect.
     */
    static void validateClient(client instance) {
        if(null == instance) {
            instance.getCenterY();
        }

    }

    void mergeNodes(ActorDef first, ActorDef second);

    void copyNode(ActorDef first, ActorDef second);

    void scrollBy(int dx, int dy);

    void setLevel(int level);

    void refreshNode(ActorDef node);

    void closeNode(ActorDef node);

    // The interface engine (EntityRenderer) calls the same sink under other names in places.
    // Each of these is one of the methods above.

    /** A started drag (a component moved by the pointer) is reported. */
    void notifyDrag(int guard);

    /**
     * The argument roles shift: option goes in as x, widgetId as y, childIndex as width, itemId as
     * height, and guard as the flags short.
     */
    default void addOption(int option, int widgetId, int childIndex, int itemId, String text, short guard) {
        addSprite(option, widgetId, childIndex, itemId, text, guard);
    }

    /**
     * widgetId, childIndex, flags and itemId map onto x, y, width and height, action and target
     * onto name and text, and guard onto type.
     */
    default void addTargetOption(int widgetId, int childIndex, int flags, int itemId, String action, String target, int guard) {
        addChatLine(widgetId, childIndex, flags, itemId, action, target, guard);
    }

    /**
     * The guard value itself is the id that gets removed.
     */
    default void clearOptions(int guard) {
        removeItem(guard);
    }

    /**
     * guard becomes the z coordinate of moveTo.
     */
    default void clickAt(int x, int y, int guard) {
        moveTo(x, y, guard);
    }

    default void dragAt(int x, int y, byte guard) {
        setCursor(x, y, guard);
    }

    /**
     * This has the same target as dragAt, so setCursor receives drags and menu openings alike.
     */
    default void openMenuAt(int x, int y, byte guard) {
        setCursor(x, y, guard);
    }

    /**
     * drawWidget and notifyHover both reach removeNode, so the sink cannot tell them apart.
     */
    default void drawWidget(ActorDef node, byte guard) {
        removeNode(node, guard);
    }

    default void notifyHover(ActorDef node, byte guard) {
        removeNode(node, guard);
    }

    default void dropWidget(ActorDef dragged, ActorDef target, int guard) {
        linkNodes(dragged, target, guard);
    }

    /**
     * enqueue and runScript both go to sendPacket, while enqueueImmediate goes to sendMessage.
     */
    default void enqueue(EventBuilder event, byte guard) {
        sendPacket(event, guard);
    }

    default void runScript(EventBuilder event, byte guard) {
        sendPacket(event, guard);
    }

    default void enqueueImmediate(EventBuilder event, byte guard) {
        sendMessage(event, guard);
    }

    /**
     * notifyClick and resetState both hand guard to setMode as the mode.
     */
    default void notifyClick(int guard) {
        setMode(guard);
    }

    default void resetState(int guard) {
        setMode(guard);
    }

    /**
     * guard is passed as the color of addRect.
     */
    default void notifyTooltip(int x, int y, int width, int height, int guard) {
        addRect(x, y, width, height, guard);
    }

    default void selectWidget(ActorDef node, byte guard) {
        attachNode(node, guard);
    }

    /**
     * setFocus and setFocusedWidget both go to detachNode, and only selectWidget goes to
     * attachNode.
     */
    default void setFocus(ActorDef node, byte guard) {
        detachNode(node, guard);
    }

    default void setFocusedWidget(ActorDef node, byte guard) {
        detachNode(node, guard);
    }
}
