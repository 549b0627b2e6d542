package unnamed;

/**
 * The modes an AccessLevel may hold.
 */
public enum StateMode {
    FIRST_MODE,
    SECOND_MODE,
    THIRD_MODE,
    DEFAULT_MODE;
}
