package unnamed;

/**
 * The handler a Settings3 hands its events to.
 */
public interface Handler {
}
