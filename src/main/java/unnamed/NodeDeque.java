/*
 * Keeps SceneEntity nodes in a circular doubly linked list around a sentinel head. An empty list
 * has the head's next and previous pointing to the head; otherwise head.next is the first node and
 * head.previous the last. Insertions first remove a node that is already linked, so it is never
 * threaded into two places at once. A separate cursor supports walks without removal: the
 * takeFirst family returns the first node and leaves the cursor on its successor, and
 * advanceCursor returns the cursor node and moves on until it meets the sentinel. The stepBack
 * family walks the same way backwards.
 */
package unnamed;

import java.util.Iterator;

import net.runelite.api.Deque;

public class NodeDeque implements Deque {

   /**
    * Sentinel node that is never returned as an element; swapContents can exchange it with another
    * deque's sentinel.
    */
   public SceneEntity head = new SceneEntity();
   /**
    * Next node a walk will return; it is null before a walk starts and after a walk reaches the
    * sentinel.
    */
   SceneEntity cursor;

   /**
    * Returns the next node of the current walk through advanceCursor.
    */
   public SceneEntity advance() {
      return this.advanceCursor();
   }

   /**
    * Links the node right after the sentinel, making it the new first node.
    */
   public static void linkAfter(NodeDeque deque, SceneEntity node) {
      if(deque == null) {
         deque.linkNodeAtTail(node);
      } else {
         // A node whose previous link is set is still linked somewhere, so it is unlinked before
         // being spliced in here.
         if(node.previous != null) {
            node.remove();
         }

         node.previous = deque.head;
         node.next = deque.head.next;
         node.previous.next = node;
         node.next.previous = node;
      }

   }

   /**
    * Starts a walk at the first node without removing it, through pollHeadCursor.
    */
   public SceneEntity takeHead() {
      return pollHeadCursor(this);
   }

   /**
    * Splices node in just before successor, which must itself be linked so that successor.previous
    * exists.
    */
   public static void insertBefore(SceneEntity node, SceneEntity successor) {
      if(node.previous != null) {
         node.remove();
      }

      node.previous = successor.previous;
      node.next = successor;
      node.previous.next = node;
      node.next.previous = node;
   }

   /**
    * Unlinks and returns the first node, or returns null when empty; the cursor is untouched.
    */
   public static SceneEntity pollFirstNode(NodeDeque deque) {
      SceneEntity node = deque.head.next;
      if(node == deque.head) {
         return null;
      } else {
         node.remove();
         return node;
      }
   }

   public static ActorDef getActorDef(EventBuilder builder) {
      return builder.actorDef;
   }

   /**
    * Returns the first node without removing it and leaves the cursor on its successor; an empty
    * deque clears the cursor and returns null.
    */
   public static SceneEntity popHead(NodeDeque deque) {
      if(deque == null) {
         deque.takeHeadPrev();
      }

      SceneEntity node = deque.head.next;
      if(node == deque.head) {
         deque.cursor = null;
         return null;
      } else {
         deque.cursor = node.next;
         return node;
      }
   }

   /**
    * Unlinks and returns the last node, or null when empty.
    */
   public static SceneEntity removeLastStatic(NodeDeque deque) {
      SceneEntity node = deque.head.previous;
      if(node == deque.head) {
         return null;
      } else {
         node.remove();
         return node;
      }
   }

   public static int hashKey(Hashable hashable) {
      return hashable.hash * 804126433;
   }

   /**
    * A new deque starts empty, with the sentinel linked to itself in both directions.
    */
   public NodeDeque() {
      this.head.next = this.head;
      this.head.previous = this.head;
   }

   /**
    * Unlinks nodes from the front until the sentinel is reached, then clears the cursor so no walk
    * can continue into removed nodes.
    */
   public void clearNodes() {
      while(true) {
         SceneEntity node = this.head.next;
         if(node == this.head) {
            this.cursor = null;
            return;
         }

         node.remove();
      }
   }

   /**
    * Removes and returns the first node, or null when empty.
    */
   public SceneEntity poll() {
      return this.removeHeadNode();
   }

   /**
    * Unlinks and returns the first node, or null when empty.
    */
   public SceneEntity removeHeadNode() {
      SceneEntity node = this.head.next;
      if(node == this.head) {
         return null;
      } else {
         node.remove();
         return node;
      }
   }

   /**
    * Unlinks and returns the first node, or null when empty.
    */
   public SceneEntity removeHead() {
      SceneEntity node = this.head.next;
      if(node == this.head) {
         return null;
      } else {
         node.remove();
         return node;
      }
   }

   /**
    * Splices the node between the current last node and the sentinel, making it the new last node.
    */
   public void appendNode(SceneEntity node) {
      if(node.previous != null) {
         node.remove();
      }

      node.previous = this.head.previous;
      node.next = this.head;
      node.previous.next = node;
      node.next.previous = node;
   }

   /**
    * Splices the node between the sentinel and the current first node.
    */
   public void prependNode(SceneEntity node) {
      if(node.previous != null) {
         node.remove();
      }

      node.previous = this.head;
      node.next = this.head.next;
      node.previous.next = node;
      node.next.previous = node;
   }

   /**
    * Same tail insertion as appendNode.
    */
   public void linkNodeAtTail(SceneEntity node) {
      if(node.previous != null) {
         node.remove();
      }

      node.previous = this.head.previous;
      node.next = this.head;
      node.previous.next = node;
      node.next.previous = node;
   }

   /**
    * Unlinks and returns the last node, or null when empty.
    */
   public SceneEntity removeTail() {
      SceneEntity node = this.head.previous;
      if(node == this.head) {
         return null;
      } else {
         node.remove();
         return node;
      }
   }

   /**
    * Begins a forward walk: returns the first node without removing it and leaves the cursor on
    * its successor.
    */
   public SceneEntity nextNode() {
      SceneEntity node = this.head.next;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   /**
    * Same walk start as nextNode.
    */
   public SceneEntity takeHeadNode() {
      SceneEntity node = this.head.next;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   /**
    * Adds the node at the tail.
    */
   public void addNode(SceneEntity node) {
      this.appendNode(node);
   }

   /**
    * Unlinks every node from the front and clears the cursor.
    */
   public void removeAllNodes() {
      while(true) {
         SceneEntity node = this.head.next;
         if(node == this.head) {
            this.cursor = null;
            return;
         }

         node.remove();
      }
   }

   /**
    * Empties the deque through removeAllNodes.
    */
   @Override
   public void clear() {
      this.removeAllNodes();
   }

   /**
    * Returns the cursor node and moves the cursor forward. On reaching the sentinel it returns
    * null and clears the cursor. A walk must have been started, because a null cursor is
    * dereferenced. Example: with A and B, takeFirst returns A, then advanceCursor returns B and
    * then null.
    */
   public SceneEntity advanceCursor() {
      SceneEntity node = this.cursor;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   /**
    * Returns the first node after calling clearLinks on it, instead of remove as removeHeadNode
    * does; the cursor is untouched.
    */
   public SceneEntity pollHead() {
      SceneEntity node = this.head.next;
      if(node == this.head) {
         return null;
      } else {
         node.clearLinks();
         return node;
      }
   }

   /**
    * Links the node as the new first node.
    */
   public void insertAtHead(SceneEntity node) {
      if(node.previous != null) {
         node.remove();
      }

      node.previous = this.head;
      node.next = this.head.next;
      node.previous.next = node;
      node.next.previous = node;
   }

   /**
    * Links the node as the new first node.
    */
   public void pushHead(SceneEntity node) {
      if(node.previous != null) {
         node.remove();
      }

      node.previous = this.head;
      node.next = this.head.next;
      node.previous.next = node;
      node.next.previous = node;
   }

   /**
    * Returns the first node without removing it but sets the cursor to its predecessor, the
    * sentinel, so a following advanceCursor or stepBack returns null.
    */
   public SceneEntity takeHeadPrev() {
      SceneEntity node = this.head.next;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.previous;
         return node;
      }
   }

   /**
    * Unlinks every node from the front and clears the cursor.
    */
   public void emptyNodes() {
      while(true) {
         SceneEntity node = this.head.next;
         if(node == this.head) {
            this.cursor = null;
            return;
         }

         node.remove();
      }
   }

   /**
    * Same splice as insertBefore: node goes directly before successor.
    */
   public static void linkBefore(SceneEntity node, SceneEntity successor) {
      if(node.previous != null) {
         node.remove();
      }

      node.previous = successor.previous;
      node.next = successor;
      node.previous.next = node;
      node.next.previous = node;
   }

   @Override
   public Iterator iterator() {
      return new LinkedNodeIterator(this);
   }

   /**
    * Unlinks every node from the front and clears the cursor.
    */
   public void drainNodes() {
      while(true) {
         SceneEntity node = this.head.next;
         if(node == this.head) {
            this.cursor = null;
            return;
         }

         node.remove();
      }
   }

   /**
    * Tail insertion for the Deque interface; the value must be a SceneEntity, or the cast throws
    * ClassCastException.
    */
   @Override
   public void addLast(Object value) {
      this.addNode((SceneEntity)value);
   }

   /**
    * Exchanges sentinels and cursors with the other deque, so the two swap their entire contents
    * in constant time without touching any node.
    */
   public void swapContents(NodeDeque other) {
      SceneEntity ownHead = this.head;
      SceneEntity ownCursor = this.cursor;
      this.head = other.head;
      this.cursor = other.cursor;
      other.head = ownHead;
      other.cursor = ownCursor;
   }

   /**
    * Returns the first node without removing it and leaves the cursor on its successor; an empty
    * deque clears the cursor and returns null.
    */
   public static SceneEntity pollHeadCursor(NodeDeque deque) {
      if(deque == null) {
         return deque.takeTailCursor();
      }

      SceneEntity node = deque.head.next;
      if(node == deque.head) {
         deque.cursor = null;
         return null;
      } else {
         deque.cursor = node.next;
         return node;
      }
   }

   /**
    * Returns the last node without removing it; the cursor becomes its successor, the sentinel, so
    * advanceCursor then returns null.
    */
   public SceneEntity takeTailCursor() {
      SceneEntity node = this.head.previous;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   /**
    * Begins a forward walk at the first node without removing it.
    */
   public SceneEntity takeFirst() {
      SceneEntity node = this.head.next;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   /**
    * Links the node as the new last node.
    */
   public void appendTail(SceneEntity node) {
      if(node.previous != null) {
         node.remove();
      }

      node.previous = this.head.previous;
      node.next = this.head;
      node.previous.next = node;
      node.next.previous = node;
   }

   /**
    * Links the node as the new last node.
    */
   public void addTail(SceneEntity node) {
      if(node.previous != null) {
         node.remove();
      }

      node.previous = this.head.previous;
      node.next = this.head;
      node.previous.next = node;
      node.next.previous = node;
   }

   /**
    * Starts a backward walk through takeLast.
    */
   public SceneEntity lastNode() {
      return this.takeLast();
   }

   /**
    * Begins a backward walk: returns the last node without removing it and leaves the cursor on
    * its predecessor for stepBack.
    */
   public SceneEntity takeLast() {
      SceneEntity node = this.head.previous;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.previous;
         return node;
      }
   }

   /**
    * Returns the cursor node and moves the cursor backward; on the sentinel it returns null and
    * clears the cursor.
    */
   public SceneEntity stepBack() {
      SceneEntity node = this.cursor;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.previous;
         return node;
      }
   }

   /**
    * Same backward step as stepBack.
    */
   public SceneEntity rewindCursor() {
      SceneEntity node = this.cursor;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.previous;
         return node;
      }
   }

   /**
    * Same backward step as stepBack.
    */
   public SceneEntity retreatCursor() {
      SceneEntity node = this.cursor;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.previous;
         return node;
      }
   }


   /** Starts a walk as pollHeadCursor does: the head, left linked, or null when empty. */
   public static SceneEntity first(NodeDeque deque) {
      return pollHeadCursor(deque);
   }

   /** The next node of the walk (advanceCursor). */
   public SceneEntity next() {
      return this.advanceCursor();
   }
}
