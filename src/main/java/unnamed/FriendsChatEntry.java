/*
 * Caches two tri-state flags per chat member, each filled lazily from the shared SocialState
 * lists. rankA becomes TRUE or FALSE by whether currentName is in friendList, and rankB by whether
 * it is in ignoreList. The clear, reset and invalidate methods put a flag back to UNKNOWN, and the
 * query methods recompute a flag only while it is UNKNOWN, so a list change is seen only after a
 * reset. Static helpers set a client toggle, draw the hover-text header, and fetch the first
 * pending task.
 */
package unnamed;

import net.runelite.api.FriendsChatMember;
import net.runelite.api.FriendsChatRank;

public class FriendsChatEntry extends ChatPlayerData implements FriendsChatMember {

	/**
	 * Filled from friendList membership; UNKNOWN means not yet computed or invalidated since the
	 * last check.
	 */
	TriState rankA;
	/**
	 * Filled from ignoreList membership, with the same UNKNOWN convention as rankA.
	 */
	TriState rankB;
	static final int RANK_COUNT = 11;

	/**
	 * Writes the shared client.toggleEnabled flag; any RuntimeException is wrapped with a tag.
	 */
	static void setToggleEnabled(boolean enabled, byte b) {
		try {
			client.toggleEnabled = enabled;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("rh.gg(")
					.append(')').toString());
		}
	}

	/**
	 * Computes rankA on first use through updateRankA, then answers from the cache until something
	 * resets it to UNKNOWN.
	 */
	public final boolean isOnline() {
		if (TriState.UNKNOWN == rankA) {
			this.updateRankA(-930898849);
		}

		return TriState.TRUE == rankA;
	}

	void clearRankB(int flags) {
		try {
			rankB = TriState.UNKNOWN;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("rh.av(")
					.append(')').toString());
		}
	}

	/**
	 * Recomputes rankB at once, whatever its current state.
	 */
	void loadRankB() {
		rankB = SocialState.instance.ignoreList.containsKey(currentName, 41443888) ? TriState.TRUE : TriState.FALSE;
	}

	void clearRankA() {
		rankA = TriState.UNKNOWN;
	}

	void resetRankA() {
		rankA = TriState.UNKNOWN;
	}

	void invalidateRankA() {
		rankA = TriState.UNKNOWN;
	}

	FriendsChatEntry() {
		rankA = TriState.UNKNOWN;
		rankB = TriState.UNKNOWN;
	}

	public final boolean checkOnline() {
		if (TriState.UNKNOWN == rankA) {
			this.updateRankA(-930898849);
		}

		return TriState.TRUE == rankA;
	}

	/**
	 * Resets the given entry's rankA so that the next query re-reads friendList.
	 */
	public static void clearRankAFor(FriendsChatEntry entry, byte b) {
		if (entry == null) {
			entry.invalidateRankB(b);
		} else {
			try {
				entry.rankA = TriState.UNKNOWN;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("rh.ak(")
						.append(')').toString());
			}
		}
	}

	public static boolean isOnlineStatic(FriendsChatEntry entry) {
		if (TriState.UNKNOWN == entry.rankA) {
			entry.updateRankA(-930898849);
		}

		return TriState.TRUE == entry.rankA;
	}

	/**
	 * Gives the same result as isOnline, but flags must exceed 180 whenever rankA is UNKNOWN or
	 * TRUE, or an IllegalStateException is thrown and wrapped; for example, 181 passes and 180
	 * fails.
	 */
	public final boolean isOnlineShort(short flags) {
		try {
			if (TriState.UNKNOWN == rankA) {
				if (flags <= 180) {
					throw new IllegalStateException();
				}

				this.updateRankA(-930898849);
			}

			boolean online;
			if (TriState.TRUE == rankA) {
				if (flags <= 180) {
					throw new IllegalStateException();
				}

				online = true;
			} else {
				online = false;
			}

			return online;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("rh.ag(")
					.append(')').toString());
		}
	}

	/**
	 * Recomputes rankA at once from friendList, whatever its current state.
	 */
	void loadRankA() {
		rankA = SocialState.instance.friendList.containsKey(currentName, -948188672) ? TriState.TRUE : TriState.FALSE;
	}

	void resetRankB() {
		rankB = TriState.UNKNOWN;
	}

	/**
	 * Fills rankB lazily through updateRankB with 10, which is below that method's cut-off of 21,
	 * so a TRUE result is stored; flags must be non-negative while rankB is UNKNOWN.
	 */
	public static boolean checkRankB(FriendsChatEntry entry, byte flags) {
		if (entry == null) {
			entry.isOnlineByte(flags);
		}

		try {
			if (TriState.UNKNOWN == entry.rankB) {
				if (flags <= -1) {
					throw new IllegalStateException();
				}

				entry.updateRankB((byte) 10);
			}

			return TriState.TRUE == entry.rankB;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("rh.ah(")
					.append(')').toString());
		}
	}

	/**
	 * Returns the head of pendingTasks cast to EventBuilder; a head of any other type raises
	 * ClassCastException.
	 */
	public static EventBuilder getChatMember(TaskManager taskManager) {
		return (EventBuilder)taskManager.pendingTasks.first();
	}

	void refreshRankB() {
		rankB = SocialState.instance.ignoreList.containsKey(currentName, 673626674) ? TriState.TRUE : TriState.FALSE;
	}

	/**
	 * Every caller in this class passes -930898849; any other value throws when the name is on
	 * friendList, and rankA is then left unchanged.
	 */
	void updateRankA(int flags) {
		try {
			TriState state;
			if (SocialState.instance.friendList.containsKey(currentName, 1950446466)) {
				if (flags != -930898849) {
					throw new IllegalStateException();
				}

				state = TriState.TRUE;
			} else {
				state = TriState.FALSE;
			}

			rankA = state;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("rh.az(")
					.append(')').toString());
		}
	}

	void recomputeRankB() {
		rankB = SocialState.instance.ignoreList.containsKey(currentName, 1797529286) ? TriState.TRUE : TriState.FALSE;
	}

	static final void drawChatHeader(int x, int y, int flags) {
		try {
			// Nothing is drawn when the scaled option count is below 2 and neither an item nor a
			// spell is selected. Throughout, flags must exceed 843243582; lower values throw or
			// return early.
			if (client.menu.optionCount * -930898849 < 2) {
				if (flags <= 843243582) {
					throw new IllegalStateException();
				}

				if (0 == 363032105 * client.itemSelectionState) {
					if (flags <= 843243582) {
						throw new IllegalStateException();
					}

					if (!client.spellSelected) {
						if (flags <= 843243582) {
							throw new IllegalStateException();
						}

						return;
					}
				}
			}

			if (!client.showHoverText) {
				if (flags <= 843243582) {
					return;
				}

			} else {
				// The last option's index; its text is used when no item or spell prefix applies.
				int index = -930898849 * client.menu.optionCount - 1;

				String text;
				build: {
					// With item-selection state 1 and fewer than two options, the text becomes the
					// item prefix, separator, item name, a space and the use separator.
					if (363032105 * client.itemSelectionState == 1) {
						if (flags <= 843243582) {
							return;
						}

						if (-930898849 * client.menu.optionCount < 2) {
							if (flags <= 843243582) {
								throw new IllegalStateException();
							}

							text = (new StringBuilder()).append(OptionPrefixes.itemPrefix)
									.append(OptionPrefixes.separator).append(client.selectedItemName).append(" ")
									.append(TextConstants.useSeparator).toString();
							break build;
						}
					}

					// A selected spell with fewer than two options builds the text the same way
					// from the spell action and spell name.
					if (client.spellSelected && (client.menu.optionCount * -930898849 < 2)) {
						if (flags <= 843243582) {
							throw new IllegalStateException();
						}

						text = (new StringBuilder()).append(client.selectedSpellAction).append(OptionPrefixes.separator)
								.append(client.selectedSpellName).append(" ").append(TextConstants.useSeparator).toString();
					} else {
						text = ByteDecoder.optionText(client.menu, index, 868339471);
					}
				}

				// With more than two options, a white colour tag, a slash and the count minus 2
				// are appended, followed by countSuffix; for example, a scaled count of 5 appends
				// 3.
				if (client.menu.optionCount * -930898849 > 2) {
					if (flags <= 843243582) {
						throw new IllegalStateException();
					}

					text = (new StringBuilder()).append(text)
							.append(ColorUtil.colorTag(16777215, -1940547058)).append(" ")
							.append((char)47).append(" ")
							.append(client.menu.optionCount * -930898849 - 2).append(OptionPrefixes.countSuffix)
							.toString();
				}

				// Draws the text in white with a shadow of 0, offset 4 right and 15 down from (x,
				// y); the last argument is derived from client.cycle divided by 1000.
				SegmentHandlerText.font.drawText(text, x + 4, 15 + y, 16777215, 0, -1675823537
						* client.cycle / 1000);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("rh.eu(")
					.append(')').toString());
		}
	}

	/**
	 * A name on ignoreList is stored as TRUE only when flags is below 21; at 21 or more the method
	 * returns and leaves rankB as it was. Callers in this class pass 10.
	 */
	void updateRankB(byte flags) {
		try {
			TriState state;
			if (SocialState.instance.ignoreList.containsKey(currentName, -367195080)) {
				if (flags >= 21) {
					return;
				}

				state = TriState.TRUE;
			} else {
				state = TriState.FALSE;
			}

			this.rankB = state;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("rh.aw(")
					.append(')').toString());
		}
	}

	/**
	 * Maps the inherited getLevel value onto the RuneLite FriendsChatRank enum through valueOf.
	 */
	@Override
	public FriendsChatRank getRank() {
		return FriendsChatRank.valueOf(getLevel());
	}

	void invalidateRankB(byte flags) {
		try {
			rankB = TriState.UNKNOWN;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("rh.ak(")
					.append(')').toString());
		}
	}

	/**
	 * Refreshes rankB when rankA is TRUE, then returns true only when rankA is FALSE, so UNKNOWN
	 * yields false and is not computed here; flags must be non-negative when rankA is TRUE.
	 */
	public final boolean isOnlineByte(byte flags) {
		try {
			if (TriState.TRUE == rankA) {
				if (flags <= -1) {
					throw new IllegalStateException();
				}

				this.updateRankB((byte) 10);
			}

			return TriState.FALSE == rankA;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, (new StringBuilder()).append("rh.ah(")
					.append(')').toString());
		}
	}
}
