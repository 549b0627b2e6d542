/*
 * Value node holding scaled ints. The constructor multiplies each argument by its own constant,
 * and flagsValue and subValue multiply back. data1 and data2 must therefore be read only through
 * those methods, and readers of start and end must apply their own inverse multipliers.
 */
package unnamed;

/**
 * A range node of a widget's flag table: the children from start to end (both inclusive) of the widget
 * keyed by this node share the flag word data1 and the sub value data2. Nodes of one widget form a chain
 * through next, sorted by start (built by ParamDefinition.insertRange); the chain head sits in a
 * NodeHashTable under key (group &lt;&lt; 16 | child).
 * Note: next here is the range chain; the hash table's own bucket link is SceneEntity.next, which this
 * field hides on purpose.
 */
public class Node2 extends SceneEntity {
	public int start;
	public int end;
	public int data1;
	public int data2;
	/**
	 * Because this field is declared again, code that reaches next through a Node2 reference gets
	 * the range link, while SceneEntity code gets the bucket link.
	 */
	public Node2 next;

	public Node2(int start, int end, int data1, int data2) {
		this.start = start * -320432095;
		this.end = end * -1487684537;
		this.data1 = data1 * 512700185;
		this.data2 = data2 * -1743922769;
	}

	/**
	 * guard is unused here and in subValue.
	 */
	public int flagsValue(int guard) {
		return this.data1 * 1428995369;
	}

	public int subValue(int guard) {
		return this.data2 * 272571727;
	}
}
