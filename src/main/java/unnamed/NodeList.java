package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * Intrusive circular doubly linked list. The elements are the LinkedNode objects themselves,
 * linked through their own previous and next fields, so a node can sit in only one list at a time.
 * The Collection methods that search or compare by value throw RuntimeException.
 */
public class NodeList implements Iterable, Collection {
   SceneEntity cursor;
   // Circular list head; the list is empty when it links to itself.
   SceneEntity sentinel = new SceneEntity();

   /**
    * Places var0 directly after var1, in whatever list var1 belongs to. A non-null previous marks
    * var0 as already linked, so it is detached first. Otherwise its old neighbours would still
    * point at it.
    */
   public static void linkAfter(SceneEntity var0, SceneEntity var1) {
      if (var0.previous != null) {
         var0.remove();
      }

      // Order matters here. var0 takes var1.next before var1.next is overwritten, and only then
      // are both neighbours pointed back at var0.
      var0.previous = var1;
      var0.next = var1.next;
      ((SceneEntity)var0.previous).next = var0;
      var0.next.previous = var0;
   }

  
   boolean appendNode(SceneEntity var1) {
		NodeLinker.append(this, var1);
		return true;
	}

   public static SceneEntity pollHead(NodeList var0) {
      if (var0 == null) {
         return var0.takeHead();
      } else {
         SceneEntity var1 = ((SceneEntity)var0.sentinel).next;
         if (var1 == var0.sentinel) {
            return null;
         } else {
            var1.remove();
            return var1;
         }
      }
   }

   public boolean addAll(Collection var1) {
      throw new RuntimeException();
   }

   /**
    * The loop ends only because each remove() relinks sentinel.next to the following node. It
    * keeps detaching the current head until the sentinel points at itself.
    */
   public void unlinkAll() {
      while(((SceneEntity)this.sentinel).next != this.sentinel) {
         ((SceneEntity)this.sentinel).next.remove();
      }

   }

   /**
    * Removes and returns the head, or returns null on an empty list. Unlike nextNode, this
    * detaches the node.
    */
   public SceneEntity pollFirst() {
      SceneEntity var1 = ((SceneEntity)this.sentinel).next;
      if (var1 == this.sentinel) {
         return null;
      } else {
         var1.remove();
         return var1;
      }
   }

   public SceneEntity nextNode() {
      return this.stepFrom(null);
   }

   /**
    * One iteration step. Returns param, or the head when param is null, and leaves cursor on the
    * following node for takeCursor. Reaching the sentinel ends the walk with cursor null and a
    * null return. On an empty list the first call already returns null.
    */
   SceneEntity stepFrom(SceneEntity param) {
      	SceneEntity next;
		if (param == null) {
			next = ((SceneEntity) this.sentinel).next;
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
      return ((SceneEntity)this.sentinel).next == this.sentinel;
   }

   /**
    * Builds a fresh array in head-to-tail order, sized by a separate count pass. An empty list
    * gives a zero-length array.
    */
   SceneEntity[] toNodeArray() {
      SceneEntity[] var2 = new SceneEntity[countNodes(this)];
      int var1 = 0;

      SceneEntity var3;
      for(var3 = ((SceneEntity)this.sentinel).next; var3 != this.sentinel; var3 = var3.next) {
         var2[var1++] = var3;
      }

      return var2;
   }

   public boolean identityEquals(Object var1) {
      return super.equals(var1);
   }

   /**
    * Links exactly like linkAfter: var0 ends up immediately after var1, not before it.
    */
   public static void linkBefore(SceneEntity var0, SceneEntity var1) {
      if (var0.previous != null) {
         var0.remove();
      }

      var0.previous = var1;
      var0.next = var1.next;
      ((SceneEntity)var0.previous).next = var0;
      var0.next.previous = var0;
   }

   public boolean isEmpty() {
      return this.isListEmpty();
   }

   public boolean contains(Object var1) {
      throw new RuntimeException();
   }

   public SceneEntity peekNext() {
      return this.nextNode();
   }

   public static boolean appendTo(NodeList var0, SceneEntity var1) {
      if (var0 == null) {
         var0.advanceCursor(var1);
      }

      NodeLinker.append(var0, var1);
	return true;
   }

   public Object[] toArray() {
      return this.toNodeArray();
   }

   /**
    * Writes nodes into the caller's array from index 0 and returns that same array. Its length
    * must be at least size(). No larger array is allocated and no trailing null is written.
    */
   public Object[] toArray(Object[] var1) {
      int var2 = 0;

      SceneEntity var3;
      for(var3 = ((SceneEntity)this.sentinel).next; var3 != this.sentinel; var3 = var3.next) {
         var1[var2++] = var3;
      }

      return var1;
   }

   public boolean unsupportedRetainAll(Collection var1) {
      throw new RuntimeException();
   }

   public boolean unsupportedRemoveObj(Object var1) {
      throw new RuntimeException();
   }

   SceneEntity advanceCursor(SceneEntity param) {
     	SceneEntity next;
		if (param == null) {
			next = ((SceneEntity) this.sentinel).next;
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
    * Only LinkedNode instances can be added. Anything else fails the cast with ClassCastException.
    */
   public boolean add(Object var1) {
      return appendNode((SceneEntity)var1);
   }

   /**
    * Walks the whole ring, so size() and the other count methods take time proportional to the
    * number of nodes.
    */
   public static int countNodes(NodeList var0) {
      if (var0 == null) {
         return var0.countFromCursor();
      } else {
         int var2 = 0;

         SceneEntity var1;
         for(var1 = ((SceneEntity)var0.sentinel).next; var1 != var0.sentinel; var1 = var1.next) {
            ++var2;
         }

         return var2;
      }
   }

   public boolean removeAll(Collection var1) {
      throw new RuntimeException();
   }

   /**
    * Each call returns a new NodeIterator over this list.
    */
   public Iterator iterator() {
      return new NodeIterator(this);
   }

   public void clear() {
      clearAll(this);
   }

   public boolean containsAll(Collection var1) {
      throw new RuntimeException();
   }

   /**
    * Compares by identity. A RuntimeException is rethrown through ErrorWrapper with a label naming
    * the method.
    */
   public boolean equals(Object var1) {
      boolean var10000;
      try {
         var10000 = super.equals(var1);
      } catch (RuntimeException var3) {
         throw ExceptionWrapper.wrapException(var3, "no.equals(" + ')');
      }

      return var10000;
   }

   public static void clearAll(NodeList var0) {
      if (var0 == null) {
         var0.unlinkAllNodes();
      }

      while(((SceneEntity)var0.sentinel).next != var0.sentinel) {
         ((SceneEntity)var0.sentinel).next.remove();
      }

   }

   public boolean retainAll(Collection var1) {
      throw new RuntimeException();
   }

   public Iterator nodeIterator() {
      return new NodeIterator(this);
   }

   public Iterator newIterator() {
      return new NodeIterator(this);
   }

   public static int countNodesOf(NodeList var0) {
      if (var0 == null) {
         var0.nodesArray();
      }

      int var2 = 0;

      SceneEntity var1;
      for(var1 = ((SceneEntity)var0.sentinel).next; var1 != var0.sentinel; var1 = var1.next) {
         ++var2;
      }

      return var2;
   }

   public static SceneEntity pollCursor(NodeList var0) {
      if (var0 == null) {
         var0.pollCursorNodeAlt();
      }

      SceneEntity var1 = var0.cursor;
      if (var1 == var0.sentinel) {
         var0.cursor = null;
         return null;
      } else {
         var0.cursor = var1.next;
         return var1;
      }
   }

   public static int identityHashOf(NodeList var0) {
      if (var0 == null) {
         var0.nodeCount();
      }

      return var0.super$hashCode();
   }

   public Object[] toArrayCopy() {
      return this.toNodeArray();
   }

   /**
    * Linking the sentinel to itself both ways is what isListEmpty tests. It also lets inserts and
    * removals at either end skip null checks.
    */
   public NodeList() {
      ((SceneEntity)this.sentinel).next = this.sentinel;
      this.sentinel.previous = this.sentinel;
   }

   public boolean referenceEquals(Object var1) {
      return super.equals(var1);
   }

   public boolean sameReference(Object var1) {
      return super.equals(var1);
   }

   SceneEntity[] nodesArray() {
      SceneEntity[] var2 = new SceneEntity[countNodes(this)];
      int var1 = 0;

      SceneEntity var3;
      for(var3 = ((SceneEntity)this.sentinel).next; var3 != this.sentinel; var3 = var3.next) {
         var2[var1++] = var3;
      }

      return var2;
   }

   public void clearNodes() {
      while(((SceneEntity)this.sentinel).next != this.sentinel) {
         ((SceneEntity)this.sentinel).next.remove();
      }

   }

   /**
    * Links the node just before the sentinel, which makes it the last element in head-to-tail
    * order. For example, list A,B becomes A,B,N.
    */
   public void addFirst(SceneEntity var1) {
      if (var1.previous != null) {
         var1.remove();
      }

      var1.previous = this.sentinel.previous;
      var1.next = this.sentinel;
      ((SceneEntity)var1.previous).next = var1;
      var1.next.previous = var1;
   }

   /**
    * Links the node just after the sentinel, which makes it the new head. For example, list A,B
    * becomes N,A,B. insertTail, pushBack and linkTail link the same way.
    */
   public void addLastNode(SceneEntity var1) {
      if (var1.previous != null) {
         var1.remove();
      }

      var1.previous = this.sentinel;
      var1.next = ((SceneEntity)this.sentinel).next;
      ((SceneEntity)var1.previous).next = var1;
      var1.next.previous = var1;
   }

   public void insertTail(SceneEntity var1) {
      if (var1.previous != null) {
         var1.remove();
      }

      var1.previous = this.sentinel;
      var1.next = ((SceneEntity)this.sentinel).next;
      ((SceneEntity)var1.previous).next = var1;
      var1.next.previous = var1;
   }

   public SceneEntity removeHead() {
      SceneEntity var1 = ((SceneEntity)this.sentinel).next;
      if (var1 == this.sentinel) {
         return null;
      } else {
         var1.remove();
         return var1;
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

   public boolean unsupportedContains(Object var1) {
      throw new RuntimeException();
   }

   public void pushBack(SceneEntity var1) {
      if (var1.previous != null) {
         var1.remove();
      }

      var1.previous = this.sentinel;
      var1.next = ((SceneEntity)this.sentinel).next;
      ((SceneEntity)var1.previous).next = var1;
      var1.next.previous = var1;
   }

   SceneEntity advanceCursorAt(SceneEntity param) {
    	SceneEntity next;
		if (param == null) {
			next = ((SceneEntity) this.sentinel).next;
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
      SceneEntity var2;
      if (param == null) {
         var2 = ((SceneEntity)this.sentinel).next;
      } else {
         var2 = param;
      }

      if (var2 == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = var2.next;
         return var2;
      }
   }

   public int size() {
      return countNodes(this);
   }

   public int identityHashCode() {
      return super.hashCode();
   }

   /**
    * Continues a walk started by stepFrom or nextNode. Returns the cursor node and moves cursor
    * one step on without unlinking anything. A walk must have been started first, since the cursor
    * node is dereferenced.
    */
   public SceneEntity takeCursor() {
      SceneEntity var1 = this.cursor;
      if (var1 == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = var1.next;
         return var1;
      }
   }

   public int hashCode() {
      int var10000;
      try {
         var10000 = super.hashCode();
      } catch (RuntimeException var2) {
         throw ExceptionWrapper.wrapException(var2, "no.hashCode(" + ')');
      }

      return var10000;
   }

   public boolean isEmptyList() {
      return ((SceneEntity)this.sentinel).next == this.sentinel;
   }

   public static int identityHashOfList(NodeList var0) {
      if (var0 == null) {
         var0.pollFirst();
      }

      return var0.super$hashCode();
   }

   SceneEntity stepCursor(SceneEntity param) {
      	SceneEntity next;
		if (param == null) {
			next = ((SceneEntity) this.sentinel).next;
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

   public static SceneEntity[] nodesArrayOf(NodeList var0) {
      if (var0 == null) {
         var0.sentinelNode();
      }

      SceneEntity[] var3 = new SceneEntity[countNodes(var0)];
      int var1 = 0;

      SceneEntity var2;
      for(var2 = ((SceneEntity)var0.sentinel).next; var2 != var0.sentinel; var2 = var2.next) {
         var3[var1++] = var2;
      }

      return var3;
   }

   SceneEntity[] nodesSnapshot() {
      SceneEntity[] var2 = new SceneEntity[countNodes(this)];
      int var1 = 0;

      SceneEntity var3;
      for(var3 = ((SceneEntity)this.sentinel).next; var3 != this.sentinel; var3 = var3.next) {
         var2[var1++] = var3;
      }

      return var2;
   }

   public SceneEntity pollCursorNode() {
      return pollCursor(this);
   }

   int nodeCount() {
      int var2 = 0;

      SceneEntity var1;
      for(var1 = ((SceneEntity)this.sentinel).next; var1 != this.sentinel; var1 = var1.next) {
         ++var2;
      }

      return var2;
   }

   public static boolean unsupportedRemove(NodeList var0, Object var1) {
      if (var0 == null) {
         var0.equals(var1);
      }

      throw new RuntimeException();
   }

   public int sizeNodes() {
      return countNodes(this);
   }

   public int sizeNodesAlt() {
      return countNodes(this);
   }

   public static SceneEntity firstFrom(NodeList var0, SceneEntity param) {
      if (var0 == null) {
         var0.addLastNode(param);
      }
		SceneEntity next;
      if (param == null) {
         next = ((SceneEntity)var0.sentinel).next;
      } else {
         next = param;
      }

      if (next == var0.sentinel) {
         var0.cursor = null;
         return null;
      } else {
         var0.cursor = next.next;
         return next;
      }
   }

   public static SceneEntity[] snapshotNodes(NodeList var0) {
      if (var0 == null) {
         var0.hashCode();
      }

      SceneEntity[] var3 = new SceneEntity[countNodes(var0)];
      int var1 = 0;

      SceneEntity var2;
      for(var2 = ((SceneEntity)var0.sentinel).next; var2 != var0.sentinel; var2 = var2.next) {
         var3[var1++] = var2;
      }

      return var3;
   }

   public boolean isEmptyNodes() {
      return this.isListEmpty();
   }

   public boolean isEmptyNodesAlt() {
      return this.isListEmpty();
   }

   public boolean appendObject(Object var1) {
      return appendNode((SceneEntity)var1);
   }

   public Object[] toArrayInto(Object[] var1) {
      int var2 = 0;

      SceneEntity var3;
      for(var3 = ((SceneEntity)this.sentinel).next; var3 != this.sentinel; var3 = var3.next) {
         var1[var2++] = var3;
      }

      return var1;
   }

   public SceneEntity takeCursorNext() {
      SceneEntity var1 = this.cursor;
      if (var1 == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = var1.next;
         return var1;
      }
   }

   public boolean remove(Object var1) {
      throw new RuntimeException();
   }

   public void linkTail(SceneEntity var1) {
      if (var1.previous != null) {
         var1.remove();
      }

      var1.previous = this.sentinel;
      var1.next = ((SceneEntity)this.sentinel).next;
      ((SceneEntity)var1.previous).next = var1;
      var1.next.previous = var1;
   }

   public static String extractLabel(RestResponse var0) {
      return var0.message;
   }

   boolean appendNodeChecked(SceneEntity var1) {
      NodeLinker.append(this, var1);
      return true;
   }

   public boolean unsupportedIndexOf(Object var1) {
      throw new RuntimeException();
   }

   public boolean unsupportedLastIndexOf(Object var1) {
      throw new RuntimeException();
   }

   public boolean unsupportedRemoveBulk(Collection var1) {
      throw new RuntimeException();
   }

   public boolean unsupportedKeepBulk(Collection var1) {
      throw new RuntimeException();
   }

   public boolean unsupportedContainsBulk(Collection var1) {
      throw new RuntimeException();
   }

   public boolean unsupportedAppendBulk(Collection var1) {
      throw new RuntimeException();
   }

   public boolean unsupportedRetainBulk(Collection var1) {
      throw new RuntimeException();
   }

   public SceneEntity sentinelNode() {
      return this.sentinel;
   }

   public boolean unsupportedDropBulk(Collection var1) {
      throw new RuntimeException();
   }

   public static boolean unsupportedRemoveStatic(NodeList var0, Object var1) {
      if (var0 == null) {
         var0.countFromCursor();
      }

      throw new RuntimeException();
   }

   public boolean unsupportedMergeBulk(Collection var1) {
      throw new RuntimeException();
   }

   public static SceneEntity takeCursorOf(NodeList var0) {
      SceneEntity var1 = var0.cursor;
      if (var1 == var0.sentinel) {
         var0.cursor = null;
         return null;
      } else {
         var0.cursor = var1.next;
         return var1;
      }
   }

   public SceneEntity takeFirstNode() {
      return this.stepFrom(null);
   }

   public boolean appendAsNode(Object var1) {
      return this.appendNode((SceneEntity)var1);
   }

   public void unlinkAllNodes() {
      while(this.sentinel.previous != this.sentinel) {
         this.sentinel.previous.unlink();
      }

   }

   public SceneEntity pollCursorNodeAlt() {
      SceneEntity var1 = this.cursor;
      if (var1 == this.sentinel) {
         this.cursor = null;
         return null;
      } else {
         this.cursor = var1.next;
         return var1;
      }
   }

   int countFromCursor() {
      int var1 = 0;

      SceneEntity var2;
      for(var2 = ((SceneEntity)this.cursor).next; var2 != this.cursor; var2 = var2.next) {
         ++var1;
      }

      return var1;
   }

   public void insertAtCursor(SceneEntity var1) {
      if (var1.next != null) {
         var1.remove();
      }

      var1.previous = this.cursor;
      var1.next = this.cursor.next;
      var1.previous.next = var1;
      var1.next.previous = var1;
   }

   private int super$hashCode() {
      return super.hashCode();
   }

   /** Starts a walk as nextNode does: the head, left linked, or null when empty. */
   public SceneEntity first() {
      return this.nextNode();
   }
}
