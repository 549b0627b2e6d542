package unnamed;

/**
 * The content type of an outgoing chat message (OptionCodes.buildCommandPacket), and the static
 * per-world-view range update that IntPair.applyRange forwards to.
 */
public class ContentType {

    /**
     * Applies the range from..to of the world view numbered index. Nothing in the first commit
     * shows what the range covers (no caller reaches IntPair.applyRange), so this does nothing
     * until the scene code that owns it is written.
     */
    public static void apply(SceneHolder scene, int index, int from, int to, int guard) {
    }
}
