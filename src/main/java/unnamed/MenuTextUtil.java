/*
 * Looks up menu option text in a MenuOptions table and keeps item ids and quantities in
 * per-container ItemBank arrays that grow when needed. For option text, an override entry is used
 * whenever MenuOptions.findOverrideIndex reports one for the key and state. It also empties a
 * shared 64-entry LruCache and raises SessionState reset flags once EntryComparator.loadTable
 * returns true. The constructor throws, so the class is used only through its static members.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class MenuTextUtil extends ListNode {
  static final int MAX_GROUPS = 99;
  static LruCache cache = new LruCache(64);
  static Archive loader;
  static final int MAX_SLOTS = 58;
  public static final int MAX_OPTIONS = 18;

  /**
   * clearCache, resetCache and clearCacheAlt have the same effect: each one empties the shared
   * cache.
   */
  public static void clearCache() {
    cache.clear();
  }

  public static String getOptionText(MenuOptions table, int group, int index, int key,
      int[] state) {
    // A group at or beyond the number of entry groups gives null rather than an index exception.
    if (group >= table.groups.size()) {
      return null;
    } else {
      // A result other than -1 replaces the caller's index and selects from the override list
      // stored under key in this group's override map. A result of -1 means the caller's index
      // picks from the group's plain entries instead.
      int overrideIndex = MenuOptions.findOverrideIndex(table, group, key, state, 1837281210);
      if (-1 != overrideIndex) {
        index = overrideIndex;
        MenuOption override = (MenuOption) ((ArrayList) ((HashMap) table.overrides.get(group))
            .get(key)).get(index);
        return override.text;
      } else {
        MenuOption option = (MenuOption) ((ArrayList) table.entries.get(group)).get(index);
        return option.text;
      }
    }
  }

  public static void resetCache() {
    cache.clear();
  }

  public static void clearCacheAlt() {
    cache.clear();
  }

  static void setGroupEntry(int containerId, int slot, int itemId, int quantity, byte check) {
    try {
      ItemBank bank = (ItemBank) ItemBank.bankCache.get(containerId);
      if (null == bank) {
        // With check at 8 or less, a container that has no bank is left alone and nothing is
        // written.
        if (check <= 8) {
          return;
        }

        bank = new ItemBank();
        // The new bank is stored in ItemBank.bankCache under containerId, so later calls for that
        // container reuse it.
        ItemBank.bankCache.put(bank, containerId);
      }

      if (bank.itemIds.length <= slot) {
        if (check <= 8) {
          return;
        }

        // The arrays grow to exactly slot + 1. For example, length 3 with slot 5 gives length 6:
        // indices 0-2 are copied, 3-4 are emptied below, and 5 is written at the end.
        int[] itemIds = new int[slot + 1];
        int[] quantities = new int[slot + 1];

        for (int i = 0; i < bank.itemIds.length; ++i) {
          if (check <= 8) {
            throw new IllegalStateException();
          }

          itemIds[i] = bank.itemIds[i];
          quantities[i] = bank.quantities[i];
        }

        // New slots start empty
        for (int i = bank.itemIds.length; i < slot; ++i) {
          if (check <= 8) {
            throw new IllegalStateException();
          }

          itemIds[i] = -1;
          quantities[i] = 0;
        }

        bank.itemIds = itemIds;
        bank.quantities = quantities;
      }

      bank.itemIds[slot] = itemId;
      bank.quantities[slot] = quantity;
    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e,
          "ow.av(" + ')');
    }
  }

  MenuTextUtil() throws Throwable {
    throw new Error();
  }

  static void resetPlayerFlags(int check) {
    try {
      // The three session fields change only when loadTable returns true, and check must then
      // equal 1179793578.
      if (EntryComparator.loadTable((byte) -101)) {
        if (check != 1179793578) {
          throw new IllegalStateException();
        }

        SessionState.pendingReset = true;
        SessionState.idleTicks = 0;
        SessionState.retryCount = 0;
      }

    } catch (RuntimeException e) {
      throw ExceptionWrapper.wrapException(e, "ow.ap(" + ')');
    }
  }
}
