/*
 * Pairs a current value with the value it resets to, both multiplied.
 */
package unnamed;

/**
 * A value and the one it starts from; resetValue (NamedClanEntry) puts the start value back
 * (value = initialValue × -349353067, both stored encoded).
 */
public class ValueHolder {
    int value;
    int initialValue;
}
