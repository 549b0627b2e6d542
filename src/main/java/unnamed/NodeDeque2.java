/*
 * Keeps SceneEntity nodes in a circular doubly linked list around a sentinel and exposes it
 * through the RuneLite Deque interface, so generic code can add items and iterate over them. Each
 * append method links the node just before the sentinel, which puts it at the tail, and detaches
 * the node first if it is already linked somewhere. Reading works through a cursor. A poll-first
 * method returns the head without unlinking it and parks the cursor on the next node. The cursor
 * methods then return that node and step on until they reach the sentinel, where they clear the
 * cursor and return null.
 */
package unnamed;

import java.util.Iterator;

import net.runelite.api.Deque;

public class NodeDeque2 implements Deque {
   /**
    * Next node a cursor read will return. It is null before any walk and after a walk ends, so a
    * cursor read needs a poll-first call before it.
    */
   SceneEntity cursor;
   // Circular list head; the deque is empty when it links to itself.
   SceneEntity sentinel = new SceneEntity();

   public void addNode(LoginRequest request) {
      this.appendNodeTail(request);
   }
   
   @Override
	public void addLast(Object o) {
		// The cast means any object that is not a LoginRequest fails with ClassCastException
		// before anything is linked.
		addNode((LoginRequest) o);
	}
   
   @Override
	public Iterator iterator() {
		return new LinkedIterator(this);
	}

   /**
    * Example with A and B queued: pollFirstDeque returns A and sets the cursor to B. This call
    * then returns B and moves the cursor to the sentinel. The next call returns null and clears
    * the cursor.
    */
   public SceneEntity pollCursorDeque() {
      SceneEntity node = this.cursor;
      if (node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   public static void linkAfterChecked(NodeDeque2 deque, SceneEntity node) {
      if (deque == null) {
         deque.appendNodeAlt(node);
      }

      if (node.previous != null) {
         node.remove();
      }

      // This is a tail insert: the node sits between the old last node and the sentinel, so in an
      // empty deque both of its links point at the sentinel.
      node.previous = deque.sentinel.previous;
      node.next = deque.sentinel;
      node.previous.next = node;
      node.next.previous = node;
   }
   
   public void appendNodeDeque(SceneEntity node) {
      if (node.previous != null) {
         node.remove();
      }

      node.previous = this.sentinel.previous;
      node.next = this.sentinel;
      node.previous.next = node;
      node.next.previous = node;
   }
   
   public SceneEntity pollCursorDequeAlt() {
      SceneEntity node = this.cursor;
      if (node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   public static int keyOfNode(WorldMapRegion region) {
      // The result is the plane value times a fixed constant in int arithmetic, so it wraps on
      // overflow.
      return region.data.plane * -1936218911;
   }
   
   public void linkTailDeque(SceneEntity node) {
      if (node.previous != null) {
         node.remove();
      }

      node.previous = this.sentinel.previous;
      node.next = this.sentinel;
      node.previous.next = node;
      node.next.previous = node;
   }

   public static SceneEntity takeCursorStatic(NodeDeque2 deque) {
      if (deque == null) {
         deque.pollLastDeque();
      }

      SceneEntity node = deque.sentinel.next;
      if (node == deque.sentinel) {
         deque.cursor = null;
         return null;
      } else {
         deque.cursor = node.next;
         return node;
      }
   }

   /**
    * Returns the head but leaves it linked, and seeds the cursor with the head's successor for the
    * cursor methods.
    */
   public SceneEntity pollFirstDeque() {
      SceneEntity node = this.sentinel.next;
      if (node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   public SceneEntity pollFirstDequeAlt() {
      SceneEntity node = this.sentinel.next;
      if (node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   public SceneEntity takeCursorDeque() {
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
    * Walks backwards: it returns the node before the cursor and moves the cursor one further back,
    * so the cursor must already be set.
    */
   public SceneEntity pollLastDeque() {
      SceneEntity node = this.cursor.previous;
      if (node == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.previous;
         return node;
      }
   }

   public void appendNodeAlt(SceneEntity node) {
      if (node.previous != null) {
         node.remove();
      }

      node.previous = this.sentinel.previous;
      node.next = this.sentinel;
      node.previous.next = node;
      node.next.previous = node;
   }
   
   public void appendNodeTail(SceneEntity node) {
      if (node.previous != null) {
         node.remove();
      }

      node.previous = this.sentinel.previous;
      node.next = this.sentinel;
      node.previous.next = node;
      node.next.previous = node;
   }

   public NodeDeque2() {
      // Linking the sentinel to itself makes it both head and tail, which is the state every
      // emptiness test compares against.
      this.sentinel.next = this.sentinel;
      this.sentinel.previous = this.sentinel;
   }

   /**
    * Empties the deque by removing through its own iterator until hasNext reports false.
    */
   public void clear() {
      Iterator iterator = this.iterator();
      while (iterator.hasNext()) {
         iterator.remove();
      }
   }

}
