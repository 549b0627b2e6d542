/*
 * An iterable list of objects that can be set, inserted into, searched and added to at either end.
 */
package unnamed;

public interface ObjectList extends Iterable {

    void set(int location, Object value);

    int findIndex(int location, byte index);

    int size(int index);

    void insert(int index, Object value, int location);

    void addLast(int location, Object value);

    void addFirst(int location, Object value);

}
