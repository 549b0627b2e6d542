/*
 * A doubly linked list node keyed by a long and exposed through the RuneLite Node interface.
 * unlink, detach, clearLinks and unlinkNode splice the node out between its neighbours and clear
 * both links, and discard and removeNode call unlink. remove and removeNow first run the onUnlink
 * hook and then splice. hasPrevious and isLinkedNode report a node as linked when previous is
 * non-null.
 */
package unnamed;

import net.runelite.api.Node;

public class SceneEntity implements Node {
   public long key;
   public SceneEntity next;
   public SceneEntity previous;

	public void unlink() {
		// A node whose previous is null counts as unlinked and is left alone. When previous is
		// set, next must be set too, or the next lines throw.
		if (this.previous == null) {
			return;
		}

		this.previous.next = this.next;
		this.next.previous = this.previous;
		this.next = null;
		this.previous = null;
	}

   /**
    * Hook that remove runs; it does nothing here, and subclasses can override it.
    */
   public void onUnlink() {
   }

   public void remove() {
      // The hook runs before the splice, and it runs even when the node is not linked.
      invokeOnUnlink();
		if (this.previous == null) {
			return;
		}
      this.previous.next = this.next;
		this.next.previous = this.previous;
		this.next = null;
		this.previous = null;
	}

   @Override
   public long getHash() {
      return this.key;
   }

	public void detach() {
		if (this.previous == null) {
			return;
		}
		this.previous.next = this.next;
		this.next.previous = this.previous;
		this.next = null;
		this.previous = null;
	}

	@Override
	public SceneEntity getPrevious() {
      return this.previous;
	}

	@Override
	public SceneEntity getNext() {
      return this.next;
	}

   public void clearLinks() {
		if (this.previous == null) {
			return;
		}
      this.previous.next = this.next;
		this.next.previous = this.previous;
		this.next = null;
		this.previous = null;
   }

   public void removeNow() {
      remove();
   }

	public void unlinkNode() {
		if (this.previous == null) {
			return;
		}
		this.previous.next = this.next;
		this.next.previous = this.previous;
		this.next = null;
		this.previous = null;
	}

   public void invokeOnUnlink() {
      onUnlink();
   }

	public static boolean addTo(NodeList list, Object object) {
		if (list == null) {
			list.clear();
		}

		// object is cast to SceneEntity, so any other type throws ClassCastException; the result
		// is whatever appendNode returns.
		return list.appendNode((SceneEntity) object);
	}

	public static boolean isLinkedStatic(SceneEntity entity) {
		if (entity == null) {
			return entity.isLinkedNode();
		}
			if (entity.previous == null) {
			return false;
		}
		return true;
	}

	public boolean hasPrevious() {
		if (this.previous == null)
			return false;
		return true;
	}

	public boolean isLinkedNode() {
		if (this.previous == null) {
			return false;
		}
		return true;
	}

	/** Frees what the node holds; a plain node holds nothing. */
	void release() {
	}

	/** Gives back the node's buffer; a plain node has none. */
	void discardBuffer() {
	}

	/** Takes the node out of its list. */
	public void discard() {
		unlink();
	}

	/** Takes the node out of its list. */
	public void removeNode() {
		unlink();
	}
}
