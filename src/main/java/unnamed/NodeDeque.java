package unnamed;

import java.util.Iterator;

import net.runelite.api.Deque;

/**
 * Circular doubly linked list around a sentinel head. An empty deque has head linked to itself, so
 * every scan stops on reaching head, not on null.
 */
public class NodeDeque implements Deque {

   /**
    * Sentinel, never handed out as an element. swapContents replaces it, so holding a reference to
    * head across a swap points into the other list.
    */
   public LinkedNode head = new LinkedNode();
   /**
    * Position for the stepping methods. Null means no walk is active or the last walk ran into
    * head.
    */
   LinkedNode cursor;

   public LinkedNode advance() {
      return this.advanceCursor();
   }

   public static void linkAfter(NodeDeque deque, LinkedNode node) {
      if(deque == null) {
         deque.linkNodeAtTail(node);
      } else {
         if(node.previous != null) {
            node.remove();
         }

         node.previous = deque.head;
         node.next = deque.head.next;
         node.previous.next = node;
         node.next.previous = node;
      }

   }

   public LinkedNode takeHead() {
      return pollHeadCursor(this);
   }

   /**
    * A non-null previous marks a node as linked, so it is unlinked first and never sits in two
    * lists. successor must already be linked, since its previous is read.
    */
   public static void insertBefore(LinkedNode node, LinkedNode successor) {
      if(node.previous != null) {
         node.remove();
      }

      node.previous = successor.previous;
      node.next = successor;
      // Neighbours are patched after the node's own links are set, because these two lines read
      // node.previous and node.next.
      node.previous.next = node;
      node.next.previous = node;
   }

   /**
    * Removes and returns the first node, or null when empty. The cursor is not touched, so a walk
    * parked on the removed node is left stale.
    */
   public static LinkedNode pollFirstNode(NodeDeque deque) {
      LinkedNode node = deque.head.next;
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

   public static LinkedNode popHead(NodeDeque deque) {
      if(deque == null) {
         deque.takeHeadPrev();
      }

      LinkedNode node = deque.head.next;
      if(node == deque.head) {
         deque.cursor = null;
         return null;
      } else {
         deque.cursor = node.next;
         return node;
      }
   }

   public static LinkedNode removeLastStatic(NodeDeque deque) {
      LinkedNode node = deque.head.previous;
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
    * Self-links make head.next == head the empty test used by every method.
    */
   public NodeDeque() {
      this.head.next = this.head;
      this.head.previous = this.head;
   }

   /**
    * Unlinks nodes one at a time through remove() until head points at itself, then ends any walk.
    */
   public void clearNodes() {
      while(true) {
         LinkedNode node = this.head.next;
         if(node == this.head) {
            this.cursor = null;
            return;
         }

         node.remove();
      }
   }

   public LinkedNode poll() {
      return this.removeHeadNode();
   }

   public LinkedNode removeHeadNode() {
      LinkedNode node = this.head.next;
      if(node == this.head) {
         return null;
      } else {
         node.remove();
         return node;
      }
   }

   public LinkedNode removeHead() {
      LinkedNode node = this.head.next;
      if(node == this.head) {
         return null;
      } else {
         node.remove();
         return node;
      }
   }

   /**
    * Inserts between head.previous and head, that is, at the tail. With [A], appending B gives
    * head, A, B, head.
    */
   public void appendNode(LinkedNode node) {
      if(node.previous != null) {
         node.remove();
      }

      node.previous = this.head.previous;
      node.next = this.head;
      node.previous.next = node;
      node.next.previous = node;
   }

   /**
    * Inserts directly after head, so the node becomes first.
    */
   public void prependNode(LinkedNode node) {
      if(node.previous != null) {
         node.remove();
      }

      node.previous = this.head;
      node.next = this.head.next;
      node.previous.next = node;
      node.next.previous = node;
   }

   public void linkNodeAtTail(LinkedNode node) {
      if(node.previous != null) {
         node.remove();
      }

      node.previous = this.head;
      node.previous = this.head.next;
      node.next.next = node;
      node.previous.next = node;
   }

   public LinkedNode removeTail() {
      LinkedNode node = this.head.previous;
      if(node == this.head) {
         return null;
      } else {
         node.remove();
         return node;
      }
   }

   /**
    * Starts a forward walk. It returns the first node without removing it and parks the cursor on
    * its successor for advanceCursor. When empty it returns null and clears the cursor.
    */
   public LinkedNode nextNode() {
      LinkedNode node = this.head.next;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   public LinkedNode takeHeadNode() {
      LinkedNode node = this.head.next;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   public void addNode(LinkedNode node) {
      this.appendNode(node);
   }

   public void removeAllNodes() {
      while(true) {
         LinkedNode node = this.head.next;
         if(node == this.head) {
            this.cursor = null;
            return;
         }

         node.remove();
      }
   }

   @Override
   public void clear() {
      this.removeAllNodes();
   }

   /**
    * Returns the node under the cursor and moves one step forward. Reaching head ends the walk
    * with null. A walk must have been started first, because a null cursor is dereferenced here.
    */
   public LinkedNode advanceCursor() {
      LinkedNode node = this.cursor;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   public LinkedNode pollHead() {
      LinkedNode node = this.head.next;
      if(node == this.head) {
         return null;
      } else {
         node.clearLinks();
         return node;
      }
   }

   public void insertAtHead(LinkedNode node) {
      if(node.previous != null) {
         node.remove();
      }

      node.previous = this.head;
      node.next = this.head.next;
      node.previous.next = node;
      node.next.previous = node;
   }

   public void pushHead(LinkedNode node) {
      if(node.previous != null) {
         node.remove();
      }

      node.previous = this.head;
      node.next = this.head.next;
      node.previous.next = node;
      node.next.previous = node;
   }

   public LinkedNode takeHeadPrev() {
      LinkedNode node = this.head.next;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.previous;
         return node;
      }
   }

   public void emptyNodes() {
      while(true) {
         LinkedNode node = this.head.next;
         if(node == this.head) {
            this.cursor = null;
            return;
         }

         node.remove();
      }
   }

   public static void linkBefore(LinkedNode node, LinkedNode successor) {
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

   public void drainNodes() {
      while(true) {
         LinkedNode node = this.head.next;
         if(node == this.head) {
            this.cursor = null;
            return;
         }

         node.remove();
      }
   }

   @Override
   public void addLast(Object value) {
      this.addNode((LinkedNode)value);
   }

   /**
    * Exchanges whole contents in constant time by swapping sentinels and cursors. No node is
    * relinked.
    */
   public void swapContents(NodeDeque other) {
      LinkedNode ownHead = this.head;
      LinkedNode ownCursor = this.cursor;
      this.head = other.head;
      this.cursor = other.cursor;
      other.head = ownHead;
      other.cursor = ownCursor;
   }

   public static LinkedNode pollHeadCursor(NodeDeque deque) {
      if(deque == null) {
         return deque.takeTailCursor();
      }

      LinkedNode node = deque.head.next;
      if(node == deque.head) {
         deque.cursor = null;
         return null;
      } else {
         deque.cursor = node.next;
         return node;
      }
   }

   public LinkedNode takeTailCursor() {
      LinkedNode node = this.head.previous;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   public LinkedNode takeFirst() {
      LinkedNode node = this.head.next;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.next;
         return node;
      }
   }

   public void appendTail(LinkedNode node) {
      if(node.previous != null) {
         node.remove();
      }

      node.previous = this.head.previous;
      node.next = this.head;
      node.previous.next = node;
      node.next.previous = node;
   }

   public void addTail(LinkedNode node) {
      if(node.previous != null) {
         node.remove();
      }

      node.previous = this.head.previous;
      node.next = this.head;
      node.previous.next = node;
      node.next.previous = node;
   }

   public LinkedNode lastNode() {
      return this.takeLast();
   }

   /**
    * Starts a backward walk from the tail, leaving the cursor on the node before it for stepBack,
    * rewindCursor or retreatCursor.
    */
   public LinkedNode takeLast() {
      LinkedNode node = this.head.previous;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.previous;
         return node;
      }
   }

   /**
    * Returns the cursor node and moves one step backward. Reaching head ends the walk with null.
    */
   public LinkedNode stepBack() {
      LinkedNode node = this.cursor;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.previous;
         return node;
      }
   }

   public LinkedNode rewindCursor() {
      LinkedNode node = this.cursor;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.previous;
         return node;
      }
   }

   public LinkedNode retreatCursor() {
      LinkedNode node = this.cursor;
      if(node == this.head) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = node.previous;
         return node;
      }
   }

}
