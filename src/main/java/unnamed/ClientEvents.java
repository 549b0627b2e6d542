package unnamed;

/**
 * Callbacks for client UI, node and message events. Implementers must supply every method, since
 * only validateClient has a body.
 */
public interface ClientEvents {
    void flushAll();

    void setMode(int mode);

    void addLabel(int x, int y, int width, int height, String text);

    void addSprite(int x, int y, int width, int height, String text, short flags);

    void sendPacket(ComponentEvent2 event, byte guard);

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

    void sendMessage(ComponentEvent2 event, byte guard);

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
     * Does nothing for a non-null instance.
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
}
