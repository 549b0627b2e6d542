/*
 * Node of a doubly linked list joined through prev and next2, carrying a long stamp. Each unlink
 * variant splices the node out by joining its two neighbours, then clears both of its own links.
 */
package unnamed;

public class ListNode extends SceneEntity {

   public long stamp;
   public ListNode next2;
   public ListNode prev;

   public ListNode getNext2() {
      return next2;
   }

   /**
    * A null prev marks an unlinked node. When prev is set, next2 must be set too, because the
    * neighbour on that side is written.
    */
   public void unlink2() {
      if (prev == null) {
    	 return;
      }
  	  prev.next2 = next2;
      next2.prev = prev;
      prev = null;
      next2 = null;
   }

   public void removeSelf() {
      detach2();
   }

   /**
    * Unlinks this node from the linked list if it is currently linked.
    */
   public void unlinkNode2() {
      if (prev == null) {
         return;
      }
      prev.next2 = next2;
      next2.prev = prev;
      prev = null;
      next2 = null;
   }

   public void detach2() {
      if (prev == null) {
         return;
      }
      prev.next2 = next2;
      next2.prev = prev;
      prev = null;
      next2 = null;
   }

   public void unlinkBroken() {
      if (prev== null) {
            return;
      }
      prev.next2 = next2;
      next2.prev = prev;
      prev = null;
      next2 = null;
   }
}
