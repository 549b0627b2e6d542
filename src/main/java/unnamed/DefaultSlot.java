package unnamed;

/**
 * The plain slot: it holds nothing of its own.
 */
public class DefaultSlot implements Slot {
}
