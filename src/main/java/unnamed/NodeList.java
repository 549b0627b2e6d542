/*
 * Keeps SceneEntity nodes in a circular doubly linked list around a sentinel and presents the list
 * as a java.util.Collection. Nodes carry their own previous and next links, so inserting a node
 * that is already linked first detaches it from its old neighbours. Inserts go at the head, at the
 * tail, after a given anchor or after the cursor, and Collection.add goes through
 * NodeLinker.append. Walking uses the shared cursor field: a start method returns the head and
 * parks the cursor on its successor, then the cursor methods step forward until they reach the
 * sentinel. Collection lookup and bulk operations such as contains, addAll and retainAll throw
 * RuntimeException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public class NodeList implements Iterable, Collection {
   /**
    * Walk position shared by the stepping methods. It holds the node to return next, the sentinel
    * once the end is reached, and null after the end has been returned or before any walk starts.
    */
   SceneEntity cursor;
   // Circular list head; the list is empty when it links to itself.
   SceneEntity sentinel = new SceneEntity();

   /**
    * Places node directly after anchor, in whatever list anchor belongs to. A non-null previous marks
    * node as already linked, so it is detached first. Otherwise its old neighbours would still
    * point at it.
    */
   public static void linkAfter(SceneEntity node, SceneEntity anchor) {
      if (node.previous != null) {
         node.remove();
      }

      // Order matters here. node takes anchor.next before anchor.next is overwritten, and only then
      // are both neighbours pointed back at node.
      node.previous = anchor;
      node.next = anchor.next;
      node.previous.next = node;
      node.next.previous = node;
   }

  
   /**
    * Meets the Collection.add contract by always reporting true. Where the node is placed is left
    * to NodeLinker.append.
    */
   boolean appendNode(SceneEntity node) {
		NodeLinker.append(this, node);
		return true;
	}

   /**
    * Unlike the start-walk methods, this detaches the head before returning it and leaves the
    * cursor untouched.
    */
   public static SceneEntity pollHead(NodeList list) {
      if (list == null) {
         return list.takeHead();
      } else {
         SceneEntity head = list.sentinel.next;
         if (head == list.sentinel) {
            return null;
         } else {
            head.remove();
            return head;
         }
      }
   }

   public boolean addAll(Collection collection) {
      throw new RuntimeException();
   }

   /**
    * Detaches sentinel.next on each pass, so each remove must unlink that node or the loop never
    * ends.
    */
   public void unlinkAll() {
      while(this.sentinel.next != this.sentinel) {
         this.sentinel.next.remove();
      }

   }

   /**
    * Returns null on an empty list. Otherwise the head comes back already detached from the list.
    */
   public SceneEntity pollFirst() {
      SceneEntity head = this.sentinel.next;
      if (head == this.sentinel) {
         return null;
      } else {
         head.remove();
         return head;
      }
   }

   public SceneEntity nextNode() {
      return this.stepFrom(null);
   }

   /**
    * Null means start at the head, and any other node is returned as given. In both cases the
    * cursor lands on the returned node's successor, and reaching the sentinel clears the cursor
    * and yields null. Example with A and B: stepFrom(null) gives A with the cursor on B, then
    * stepFrom(B) gives B with the cursor on the sentinel.
    */
   SceneEntity stepFrom(SceneEntity param) {
      	SceneEntity next;
		if (param == null) {
			next = this.sentinel.next;
		} else {
			next = param;
		}
		if (next == this.sentinel) {
			cursor = null;
			return null;
		} else {
			cursor = next.next;
			return next;
		}
   }

   public boolean isListEmpty() {
      return this.sentinel.next == this.sentinel;
   }

   SceneEntity[] toNodeArray() {
      // Counts first so the array has exactly one slot per node, then fills it in head-to-tail
      // order with the same walk.
      SceneEntity[] nodes = new SceneEntity[countNodes(this)];
      int index = 0;

      SceneEntity node;
      for(node = this.sentinel.next; node != this.sentinel; node = node.next) {
         nodes[index++] = node;
      }

      return nodes;
   }

   /**
    * Compares by identity through Object.equals, the same test the equals override applies.
    */
   public boolean identityEquals(Object other) {
      return super.equals(other);
   }

   /**
    * Links exactly like linkAfter: node ends up immediately after anchor, not before it.
    */
   public static void linkBefore(SceneEntity node, SceneEntity anchor) {
      if (node.previous != null) {
         node.remove();
      }

      node.previous = anchor;
      node.next = anchor.next;
      node.previous.next = node;
      node.next.previous = node;
   }

   /**
    * True only when the sentinel links to itself. This takes constant time, unlike size, which
    * walks every node.
    */
   public boolean isEmpty() {
      return this.isListEmpty();
   }

   public boolean contains(Object element) {
      throw new RuntimeException();
   }

   /**
    * Returns the head without unlinking it and moves the cursor to the head's successor, exactly
    * as nextNode does.
    */
   public SceneEntity peekNext() {
      return this.nextNode();
   }

   public static boolean appendTo(NodeList list, SceneEntity node) {
      if (list == null) {
         list.advanceCursor(node);
      }

      NodeLinker.append(list, node);
	return true;
   }

   public Object[] toArray() {
      return this.toNodeArray();
   }

   /**
    * Never allocates or null-terminates. The given array needs at least size() slots, or the write
    * past its end throws ArrayIndexOutOfBoundsException, and extra slots keep their old contents.
    */
   public Object[] toArray(Object[] array) {
      int index = 0;

      SceneEntity node;
      for(node = this.sentinel.next; node != this.sentinel; node = node.next) {
         array[index++] = node;
      }

      return array;
   }

   public boolean unsupportedRetainAll(Collection collection) {
      throw new RuntimeException();
   }

   public boolean unsupportedRemoveObj(Object element) {
      throw new RuntimeException();
   }

   SceneEntity advanceCursor(SceneEntity param) {
     	SceneEntity next;
		if (param == null) {
			next = this.sentinel.next;
		} else {
			next = param;
		}
		if (next == this.sentinel) {
			cursor = null;
			return null;
		} else {
			cursor = next.next;
			return next;
		}
   }

   /**
    * The cast makes any element that is not a SceneEntity fail with ClassCastException before
    * anything is linked.
    */
   public boolean add(Object element) {
      return appendNode((SceneEntity)element);
   }

   public static int countNodes(NodeList list) {
      if (list == null) {
         return list.countFromCursor();
      } else {
         int count = 0;

         SceneEntity node;
         // Walks once from head to sentinel, so counting costs one step per node. With A, B and C
         // linked the loop runs three times and returns 3.
         for(node = list.sentinel.next; node != list.sentinel; node = node.next) {
            ++count;
         }

         return count;
      }
   }

   public boolean removeAll(Collection collection) {
      throw new RuntimeException();
   }

   /**
    * Iteration is handled by NodeIterator, which is given this list.
    */
   public Iterator iterator() {
      return new NodeIterator(this);
   }

   public void clear() {
      clearAll(this);
   }

   public boolean containsAll(Collection collection) {
      throw new RuntimeException();
   }

   /**
    * Keeps identity semantics but wraps any RuntimeException through ExceptionWrapper, with a
    * label that names equals.
    */
   public boolean equals(Object other) {
      boolean result;
      try {
         result = super.equals(other);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "no.equals(" + ')');
      }

      return result;
   }

   public static void clearAll(NodeList list) {
      if (list == null) {
         list.unlinkAllNodes();
      }

      // Drains from the head in the same way as unlinkAll.
      while(list.sentinel.next != list.sentinel) {
         list.sentinel.next.remove();
      }

   }

   public boolean retainAll(Collection collection) {
      throw new RuntimeException();
   }

   public Iterator nodeIterator() {
      return new NodeIterator(this);
   }

   public Iterator newIterator() {
      return new NodeIterator(this);
   }

   public static int countNodesOf(NodeList list) {
      if (list == null) {
         list.nodesArray();
      }

      int count = 0;

      SceneEntity node;
      for(node = list.sentinel.next; node != list.sentinel; node = node.next) {
         ++count;
      }

      return count;
   }

   /**
    * Needs a walk in progress, so the cursor holds a node or the sentinel. Each call returns the
    * cursor node and steps the cursor to that node's next link.
    */
   public static SceneEntity pollCursor(NodeList list) {
      if (list == null) {
         list.pollCursorNodeAlt();
      }

      SceneEntity node = list.cursor;
      if (node == list.sentinel) {
         list.cursor = null;
         return null;
      } else {
         list.cursor = node.next;
         return node;
      }
   }

   public static int identityHashOf(NodeList list) {
      if (list == null) {
         list.nodeCount();
      }

      // Gets Object's identity hash through the private bridge and skips the wrapping hashCode
      // override.
      return list.super$hashCode();
   }

   public Object[] toArrayCopy() {
      return this.toNodeArray();
   }

   public NodeList() {
      this.sentinel.next = this.sentinel;
      this.sentinel.previous = this.sentinel;
   }

   public boolean referenceEquals(Object other) {
      return super.equals(other);
   }

   public boolean sameReference(Object other) {
      return super.equals(other);
   }

   SceneEntity[] nodesArray() {
      SceneEntity[] nodes = new SceneEntity[countNodes(this)];
      int index = 0;

      SceneEntity node;
      for(node = this.sentinel.next; node != this.sentinel; node = node.next) {
         nodes[index++] = node;
      }

      return nodes;
   }

   public void clearNodes() {
      while(this.sentinel.next != this.sentinel) {
         this.sentinel.next.remove();
      }

   }

   /**
    * Links node at the tail: its previous becomes the old last node and its next the sentinel.
    */
   public void addFirst(SceneEntity node) {
      if (node.previous != null) {
         node.remove();
      }

      node.previous = this.sentinel.previous;
      node.next = this.sentinel;
      node.previous.next = node;
      node.next.previous = node;
   }

   /**
    * Links node at the head, right after the sentinel, so repeated calls leave nodes in reverse
    * call order. Example: calling with A and then B gives the order B, A.
    */
   public void addLastNode(SceneEntity node) {
      if (node.previous != null) {
         node.remove();
      }

      node.previous = this.sentinel;
      node.next = this.sentinel.next;
      node.previous.next = node;
      node.next.previous = node;
   }

   public void insertTail(SceneEntity node) {
      if (node.previous != null) {
         node.remove();
      }

      node.previous = this.sentinel;
      node.next = this.sentinel.next;
      node.previous.next = node;
      node.next.previous = node;
   }

   public SceneEntity removeHead() {
      SceneEntity head = this.sentinel.next;
      if (head == this.sentinel) {
         return null;
      } else {
         head.remove();
         return head;
      }
   }

   public int sizeOf() {
      return countNodes(this);
   }

   public SceneEntity takeFirst() {
      return this.stepFrom(null);
   }

   public SceneEntity advanceHead() {
      return this.stepFrom(null);
   }

   public SceneEntity takeHead() {
      return this.stepFrom(null);
   }

   public boolean unsupportedContains(Object element) {
      throw new RuntimeException();
   }

   /**
    * Also a head insert, identical to addLastNode.
    */
   public void pushBack(SceneEntity node) {
      if (node.previous != null) {
         node.remove();
      }

      node.previous = this.sentinel;
      node.next = this.sentinel.next;
      node.previous.next = node;
      node.next.previous = node;
   }

   SceneEntity advanceCursorAt(SceneEntity param) {
    	SceneEntity next;
		if (param == null) {
			next = this.sentinel.next;
		} else {
			next = param;
		}
		if (next == this.sentinel) {
			cursor = null;
			return null;
		} else {
			cursor = next.next;
			return next;
		}
   }

   SceneEntity advanceCursorFrom(SceneEntity param) {
      SceneEntity node;
      if (param == null) {
         node = this.sentinel.next;
      } else {
         node = param;
      }

      if (node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   public int size() {
      return countNodes(this);
   }

   public int identityHashCode() {
      return super.hashCode();
   }

   public SceneEntity takeCursor() {
      SceneEntity node = this.cursor;
      if (node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   /**
    * Returns the identity hash and wraps any RuntimeException with a label that names hashCode.
    */
   public int hashCode() {
      int result;
      try {
         result = super.hashCode();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "no.hashCode(" + ')');
      }

      return result;
   }

   public boolean isEmptyList() {
      return this.sentinel.next == this.sentinel;
   }

   public static int identityHashOfList(NodeList list) {
      if (list == null) {
         list.pollFirst();
      }

      return list.super$hashCode();
   }

   SceneEntity stepCursor(SceneEntity param) {
      	SceneEntity next;
		if (param == null) {
			next = this.sentinel.next;
		} else {
			next = param;
		}
		if (next == this.sentinel) {
			cursor = null;
			return null;
		} else {
			cursor = next.next;
			return next;
		}
   }

   /**
    * Builds the same exactly sized head-to-tail snapshot as toNodeArray, as a static entry point.
    */
   public static SceneEntity[] nodesArrayOf(NodeList list) {
      if (list == null) {
         list.sentinelNode();
      }

      SceneEntity[] nodes = new SceneEntity[countNodes(list)];
      int index = 0;

      SceneEntity node;
      for(node = list.sentinel.next; node != list.sentinel; node = node.next) {
         nodes[index++] = node;
      }

      return nodes;
   }

   SceneEntity[] nodesSnapshot() {
      SceneEntity[] nodes = new SceneEntity[countNodes(this)];
      int index = 0;

      SceneEntity node;
      for(node = this.sentinel.next; node != this.sentinel; node = node.next) {
         nodes[index++] = node;
      }

      return nodes;
   }

   public SceneEntity pollCursorNode() {
      return pollCursor(this);
   }

   int nodeCount() {
      int count = 0;

      SceneEntity node;
      for(node = this.sentinel.next; node != this.sentinel; node = node.next) {
         ++count;
      }

      return count;
   }

   public static boolean unsupportedRemove(NodeList list, Object element) {
      if (list == null) {
         list.equals(element);
      }

      throw new RuntimeException();
   }

   public int sizeNodes() {
      return countNodes(this);
   }

   public int sizeNodesAlt() {
      return countNodes(this);
   }

   /**
    * Static form of stepFrom. A null param starts at the head, and the list's cursor moves to the
    * successor of the returned node.
    */
   public static SceneEntity firstFrom(NodeList list, SceneEntity param) {
      if (list == null) {
         list.addLastNode(param);
      }
		SceneEntity next;
      if (param == null) {
         next = list.sentinel.next;
      } else {
         next = param;
      }

      if (next == list.sentinel) {
         list.cursor = null;
         return null;
      } else {
         list.cursor = next.next;
         return next;
      }
   }

   public static SceneEntity[] snapshotNodes(NodeList list) {
      if (list == null) {
         list.hashCode();
      }

      SceneEntity[] nodes = new SceneEntity[countNodes(list)];
      int index = 0;

      SceneEntity node;
      for(node = list.sentinel.next; node != list.sentinel; node = node.next) {
         nodes[index++] = node;
      }

      return nodes;
   }

   public boolean isEmptyNodes() {
      return this.isListEmpty();
   }

   public boolean isEmptyNodesAlt() {
      return this.isListEmpty();
   }

   public boolean appendObject(Object element) {
      return appendNode((SceneEntity)element);
   }

   public Object[] toArrayInto(Object[] array) {
      int index = 0;

      SceneEntity node;
      for(node = this.sentinel.next; node != this.sentinel; node = node.next) {
         array[index++] = node;
      }

      return array;
   }

   public SceneEntity takeCursorNext() {
      SceneEntity node = this.cursor;
      if (node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   public boolean remove(Object element) {
      throw new RuntimeException();
   }

   /**
    * Head insert, like addLastNode and pushBack.
    */
   public void linkTail(SceneEntity node) {
      if (node.previous != null) {
         node.remove();
      }

      node.previous = this.sentinel;
      node.next = this.sentinel.next;
      node.previous.next = node;
      node.next.previous = node;
   }

   public static String extractLabel(RestResponse response) {
      // Returns the response's message field as it is. It does not read or change the list.
      return response.message;
   }

   boolean appendNodeChecked(SceneEntity node) {
      NodeLinker.append(this, node);
      return true;
   }

   public boolean unsupportedIndexOf(Object element) {
      throw new RuntimeException();
   }

   public boolean unsupportedLastIndexOf(Object element) {
      throw new RuntimeException();
   }

   public boolean unsupportedRemoveBulk(Collection collection) {
      throw new RuntimeException();
   }

   public boolean unsupportedKeepBulk(Collection collection) {
      throw new RuntimeException();
   }

   public boolean unsupportedContainsBulk(Collection collection) {
      throw new RuntimeException();
   }

   public boolean unsupportedAppendBulk(Collection collection) {
      throw new RuntimeException();
   }

   public boolean unsupportedRetainBulk(Collection collection) {
      throw new RuntimeException();
   }

   public SceneEntity sentinelNode() {
      // Exposes the sentinel so callers can recognise the end of a walk by reference. The sentinel
      // is not a data node.
      return this.sentinel;
   }

   public boolean unsupportedDropBulk(Collection collection) {
      throw new RuntimeException();
   }

   public static boolean unsupportedRemoveStatic(NodeList list, Object element) {
      if (list == null) {
         list.countFromCursor();
      }

      throw new RuntimeException();
   }

   public boolean unsupportedMergeBulk(Collection collection) {
      throw new RuntimeException();
   }

   public static SceneEntity takeCursorOf(NodeList list) {
      SceneEntity node = list.cursor;
      if (node == list.sentinel) {
         list.cursor = null;
         return null;
      } else {
         list.cursor = node.next;
         return node;
      }
   }

   public SceneEntity takeFirstNode() {
      return this.stepFrom(null);
   }

   public boolean appendAsNode(Object element) {
      return this.appendNode((SceneEntity)element);
   }

   /**
    * Drains from the tail using unlink rather than remove. The loop ends only if each unlink call
    * detaches sentinel.previous.
    */
   public void unlinkAllNodes() {
      while(this.sentinel.previous != this.sentinel) {
         this.sentinel.previous.unlink();
      }

   }

   public SceneEntity pollCursorNodeAlt() {
      SceneEntity node = this.cursor;
      if (node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   /**
    * Counts from the head rather than the cursor, so it gives the same number as nodeCount.
    */
   int countFromCursor() {
      int count = 0;

      SceneEntity node;
      for(node = this.sentinel.next; node != this.sentinel; node = node.next) {
         ++count;
      }

      return count;
   }

   /**
    * Links node right after the cursor node, so the cursor must be set. A node already linked,
    * judged here by a non-null next, is detached first. With the cursor on the sentinel the node
    * goes to the head.
    */
   public void insertAtCursor(SceneEntity node) {
      if (node.next != null) {
         node.remove();
      }

      node.previous = this.cursor;
      node.next = this.cursor.next;
      node.previous.next = node;
      node.next.previous = node;
   }

   /**
    * Private bridge to Object.hashCode, which lets the static helpers reach the identity hash
    * without the try-wrapped override.
    */
   private int super$hashCode() {
      return super.hashCode();
   }

   /** Starts a walk as nextNode does: the head, left linked, or null when empty. */
   public SceneEntity first() {
      return this.nextNode();
   }
}
