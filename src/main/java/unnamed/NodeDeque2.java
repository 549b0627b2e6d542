package unnamed;

import java.util.Iterator;

import net.runelite.api.Deque;

/**
 * Circular doubly linked deque with a sentinel. Nodes are linked through their own fields, so a
 * node is in at most one deque at a time.
 */
public class NodeDeque2 implements Deque {
   SceneEntity cursor;
   // Circular list head; the deque is empty when it links to itself.
   SceneEntity sentinel = new SceneEntity();

   public void addNode(LoginRequest var0) {
      this.appendNodeTail(var0);
   }
   
   /**
    * Accepts only LoginRequest objects. Other types fail the cast with ClassCastException.
    */
   @Override
	public void addLast(Object o) {
		addNode((LoginRequest) o);
	}
   
   @Override
	public Iterator iterator() {
		return new LinkedIterator(this);
	}

   public SceneEntity pollCursorDeque() {
      SceneEntity var1 = this.cursor;
      if (var1 == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = var1.next;
         return var1;
      }
   }

   public static void linkAfterChecked(NodeDeque2 var0, SceneEntity var1) {
      if (var0 == null) {
         var0.appendNodeAlt(var1);
      }

      if (var1.previous != null) {
         var1.remove();
      }

      var1.previous = var0.sentinel.previous;
      var1.next = var0.sentinel;
      var1.previous.next = var1;
      var1.next.previous = var1;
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
      SceneEntity var1 = this.cursor;
      if (var1 == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = var1.next;
         return var1;
      }
   }

   public static int keyOfNode(WorldMapRegion var0) {
      return var0.data.plane * -1936218911;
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

   public static SceneEntity takeCursorStatic(NodeDeque2 var0) {
      if (var0 == null) {
         var0.pollLastDeque();
      }

      SceneEntity var1 = var0.sentinel.next;
      if (var1 == var0.sentinel) {
         var0.cursor = null;
         return null;
      } else {
         var0.cursor = var1.next;
         return var1;
      }
   }

   /**
    * Starts a traversal without removing anything. Returns the head and leaves cursor on the node
    * after it, or returns null with cursor null when the deque is empty.
    */
   public SceneEntity pollFirstDeque() {
      SceneEntity var1 = this.sentinel.next;
      if (var1 == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = var1.next;
         return var1;
      }
   }

   public SceneEntity pollFirstDequeAlt() {
      SceneEntity var1 = this.sentinel.next;
      if (var1 == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = var1.next;
         return var1;
      }
   }

   /**
    * Returns the cursor node and advances the cursor. Reaching the sentinel returns null and ends
    * the traversal. The traversal must first be started by pollFirstDeque.
    */
   public SceneEntity takeCursorDeque() {
      SceneEntity var1 = this.cursor;
      if (var1 == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = var1.next;
         return var1;
      }
   }

   public SceneEntity pollLastDeque() {
      SceneEntity var1 = this.cursor.previous;
      if (var1 == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = var1.previous;
         return var1;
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
   
   /**
    * Appends at the tail by linking between the sentinel's old previous and the sentinel. A node
    * that is already linked is detached first. For example, A,B becomes A,B,N.
    */
   public void appendNodeTail(SceneEntity node) {
      if (node.previous != null) {
         node.remove();
      }

      node.previous = this.sentinel.previous;
      node.next = this.sentinel;
      node.previous.next = node;
      node.next.previous = node;
   }

   /**
    * An empty deque is a sentinel linked to itself in both directions.
    */
   public NodeDeque2() {
      this.sentinel.next = this.sentinel;
      this.sentinel.previous = this.sentinel;
   }

   /**
    * Empties the deque through the iterator, so each unlink follows the iterator's remove().
    */
   public void clear() {
      Iterator iterator = this.iterator();
      while (iterator.hasNext()) {
         iterator.remove();
      }
   }

}
