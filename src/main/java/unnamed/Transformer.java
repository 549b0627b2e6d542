/*
 * Three operations, each mapping one ByteStream to another.
 */
package unnamed;

public interface Transformer {
    ByteStream transformA(ByteStream input);
    ByteStream transformB(ByteStream input);
    ByteStream transformC(ByteStream input);
}
