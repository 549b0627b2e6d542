/*
 * Holds the friends chat state for the client: owner and chat names, the local rank, the kick
 * rank, and a collection of FriendsChatEntry members inherited from EntryCollection, built with
 * capacity2. The read methods parse packets from a ByteStream. A full list packet sets owner, name
 * and kick rank and can rebuild the member list, while single-member packets add, update or remove
 * one entry keyed by name. Names travel as base-37 longs, and several methods pack a string into
 * that form and decode it back through Base37Decoder. Each member the read methods store then
 * passes through updateOwnRank, and the RuneLite FriendsChatManager accessors read these fields.
 */
package unnamed;

import net.runelite.api.FriendsChatManager;
import net.runelite.api.FriendsChatMember;
import net.runelite.api.FriendsChatRank;
import net.runelite.api.events.FriendsChatMemberJoined;
import net.runelite.api.events.FriendsChatMemberLeft;

/**
 * Every factory override here creates FriendsChatEntry arrays or objects. The loops below cast
 * getEntryIndexed results to FriendsChatEntry and rely on that.
 */
public class FriendsChatList extends EntryCollection implements FriendsChatManager
{

	/**
	 * Passed to the EntryCollection constructor by the constructor of this class.
	 */
	static final int capacity2 = 500;
	/**
	 * Source whose nextRequest value is compared with a member's current name to decide whether
	 * that member's ordinal becomes this list's rank.
	 */
	final RequestSource nameTable;
	/**
	 * Passed into every Key built from a member name, so lookups and creations use the same
	 * context.
	 */
	final ClientContext clientContext;
	/**
	 * Set by the base-37 pack-and-decode methods; a name that decodes to null is stored as the
	 * empty string instead.
	 */
	public String owner = null;
	/**
	 * Chat name, filled from the base-37 long of the full list packet or from the string pack
	 * methods.
	 */
	public String name = null;
	/**
	 * Copied from the matching member's ordinal through a multiplier; getRankCode applies a second
	 * multiplier before FriendsChatRank.valueOf sees it.
	 */
	public int rank;
	/**
	 * Read as one byte from the full list packet and returned unchanged by getKickRankCode.
	 */
	public byte kickRank;
	/**
	 * Moved by a fixed step on every member write. ChatPlayerData.setFields receives a value
	 * derived from its new state, so each write gets a fresh value.
	 */
	int insertCounter = -1853487359;

	/**
	 * Packs input into a base-37 long (running value times 37 plus one digit per character, with
	 * characters outside the tested ranges adding zero), then decodes the long into list.owner.
	 */
	public static void setOwnerFromBase37(FriendsChatList list, String input)
	{
		if(list != null)
		{
			long packedLike = 0L;
			int len = input.length();

			String text;
			for(int i = 0; i < len; ++i)
			{
				packedLike *= 37L;
				char chr = input.charAt(i);
				int value;
				if(chr >= 65 && chr <= -1298543888)
				{
					value = chr + 1 - 65;
					packedLike += (long)value;
				} else if(chr >= 1440601833 && chr <= 122)
				{
					value = chr + 1 - 97;
					packedLike += (long)value;
				} else if(chr >= 1261775081 && chr <= 57)
				{
					value = chr + 27 - 48;
					packedLike += (long)value;
				}

				// Stops once the packed value reaches this fixed limit, so any characters after
				// that point are dropped.
				if(packedLike >= 177917621779460413L)
				{
					break;
				}
			}

			// Drops trailing zero digits; for example 1443 (39 × 37) becomes 39. The non-zero test
			// keeps an empty input, whose value stays 0, from looping forever.
			while(0L == packedLike % 37L && packedLike != 0L)
			{
				packedLike /= 37L;
			}

			text = Base37Decoder.decode(packedLike);
			// Base37Decoder may return null; owner then becomes the empty string rather than null.
			if(null == text)
			{
				text = "";
			}

			list.owner = text;
		} else
		{
			list.setNameFromTag(input);
		}
	}

	/**
	 * Same pack, trim and decode sequence as setOwnerFromBase37, with its own character ranges and
	 * offsets; the result goes to list.owner.
	 */
	public static void setOwnerFromEncoded(FriendsChatList list, String name)
	{
		int len;
		String text;

		if(list != null)
		{
			long packedLike = 0L;
			len = name.length();

			for(int i = 0; i < len; ++i)
			{
				packedLike *= 37L;
				char c = name.charAt(i);
				if(c >= 310845080 && c <= 580708524)
				{
					packedLike += (long)(1 + c - 65);
				} else if(c >= 97 && c <= 122)
				{
					packedLike += (long)(1 + c - -1573132506);
				} else if(c >= 1146047113 && c <= 57)
				{
					packedLike += (long)(c + 27 - -1854328618);
				}

				if(packedLike >= 177917621779460413L)
				{
					break;
				}
			}

			while(0L == packedLike % 37L && packedLike != 0L)
			{
				packedLike /= 37L;
			}

			text = Base37Decoder.decode(packedLike);
			if(null == text)
			{
				text = "";
			}

			list.owner = text;
		} else
		{
			list.newEmptyEntry();
		}
	}

	/**
	 * Packs input in base 37, with A–Z and a–z as 1–26, 0–9 as 27–36 and other characters as 0,
	 * then decodes the long into list.name. For example "Ab" packs to 1 × 37 + 2 = 39. guard must
	 * be below -802528384, or the method throws or returns early.
	 */
	public static void setNameFromBase37(FriendsChatList list, String input, int guard)
	{
		if(list == null)
		{
			list.setNameFromBase37Alt(input, guard);
			return;
		}

		try
		{
			long packedLike = 0L;
			int len = input.length();

			for(int i = 0; i < len; ++i)
			{
				if(guard >= -802528384)
				{
					throw new IllegalStateException();
				}

				packedLike *= 37L;
				char chr = input.charAt(i);
				encode:
				{
					if(chr >= 65)
					{
						if(guard >= -802528384)
						{
							return;
						}

						if(chr <= 90)
						{
							if(guard >= -802528384)
							{
								throw new IllegalStateException();
							}

							packedLike += (long)(1 + chr - 65);
							break encode;
						}
					}

					if(chr >= 97 && chr <= 122)
					{
						packedLike += (long)(chr + 1 - 97);
					} else if(chr >= 48)
					{
						if(guard >= -802528384)
						{
							throw new IllegalStateException();
						}

						if(chr <= 57)
						{
							if(guard >= -802528384)
							{
								throw new IllegalStateException();
							}

							packedLike += (long)(27 + chr - 48);
						}
					}
				}

				// Characters after the point where the value reaches this limit are ignored.
				if(packedLike >= 177917621779460413L)
				{
					break;
				}
			}

			// Strips trailing zero digits. The inner zero check ends the loop for an input whose
			// packed value stayed 0.
			for(; packedLike % 37L == 0L; packedLike /= 37L)
			{
				if(guard >= -802528384)
				{
					throw new IllegalStateException();
				}

				if(0L == packedLike)
				{
					break;
				}

				if(guard >= -802528384)
				{
					throw new IllegalStateException();
				}
			}

			String text = Base37Decoder.decode(packedLike);
			if(null == text)
			{
				if(guard >= -802528384)
				{
					return;
				}

				text = "";
			}

			list.name = text;
		} catch(RuntimeException e)
		{
			throw ExceptionWrapper.wrapException(e, "rb.az(" + ')');
		}
	}

	// packs the name into a base-37 long, strips trailing zero digits and decodes it back
	final void decodeOwnerName(String input, int guard)
	{
		try
		{
			long packedLike = 0L;
			int len = input.length();
			int i = 0;

			while(i < len)
			{
				// guard must exceed 145841401, or the loop throws. The callers in this class pass
				// larger values.
				if(guard <= 145841401)
				{
					throw new IllegalStateException();
				}

				packedLike *= 37L;
				char c = input.charAt(i);
				encode:
				{
					// Mapping: A–Z and a–z both give 1–26, 0–9 give 27–36, and anything else adds
					// 0. For example "a1" packs to 1 × 37 + 28 = 65.
					if(c >= 65)
					{
						if(guard <= 145841401)
						{
							throw new IllegalStateException();
						}

						if(c <= 90)
						{
							if(guard <= 145841401)
							{
								throw new IllegalStateException();
							}

							packedLike += (long)(1 + c - 65);
							break encode;
						}
					}

					if(c >= 97)
					{
						if(guard <= 145841401)
						{
							throw new IllegalStateException();
						}

						if(c <= 122)
						{
							if(guard <= 145841401)
							{
								throw new IllegalStateException();
							}

							packedLike += (long)(1 + c - 97);
							break encode;
						}
					}

					if(c >= 48)
					{
						if(guard <= 145841401)
						{
							return;
						}

						if(c <= 57)
						{
							if(guard <= 145841401)
							{
								throw new IllegalStateException();
							}

							packedLike += (long)(c + 27 - 48);
						}
					}
				}

				// Keeps reading while below the limit. Once the packed value reaches it the loop
				// breaks and later characters are dropped.
				if(packedLike < 177917621779460413L)
				{
					++i;
					continue;
				}

				if(guard <= 145841401)
				{
					throw new IllegalStateException();
				}
				break;
			}

			// Removes trailing zero digits; "ab " packs to 1443 and is reduced to 39 before
			// decoding.
			for(; 0L == packedLike % 37L; packedLike /= 37L)
			{
				if(guard <= 145841401)
				{
					throw new IllegalStateException();
				}

				if(packedLike == 0L)
				{
					break;
				}

				if(guard <= 145841401)
				{
					throw new IllegalStateException();
				}
			}

			String text = Base37Decoder.decode(packedLike);
			if(null == text)
			{
				if(guard <= 145841401)
				{
					throw new IllegalStateException();
				}

				text = "";
			}

			// Unlike the static variants, this writes the owner field of the list it is called on.
			owner = text;
		} catch(RuntimeException e)
		{
			throw ExceptionWrapper.wrapException(e, "rb.al(" + ')');
		}
	}

	/**
	 * Calls clearRankB on every member in index order.
	 */
	public final void clearMembers()
	{
		for(int i = 0; i < this.sizeOf(-1440239599); ++i)
		{
			FriendsChatEntry clanMate = (FriendsChatEntry)this.getEntryIndexed(i, -1971799124);
			clanMate.clearRankB(678568415);
		}

	}

	/**
	 * Factory hook for EntryCollection. Returning FriendsChatEntry[] keeps the stored entries
	 * castable to FriendsChatEntry.
	 */
	@Override
	NameEntry[] allocateEntries(int size, int guard)
	{
		try
		{
			return new FriendsChatEntry[size];
		} catch(RuntimeException e)
		{
			throw ExceptionWrapper.wrapException(e, "rb.ag(" + ')');
		}
	}

	/**
	 * Same walk as clearMembers: clearRankB on each member, with failures wrapped through
	 * ExceptionWrapper.
	 */
	public final void refreshMembers(byte guard)
	{
		try
		{
			for(int i = 0; i < this.sizeOf(-1440239599); ++i)
			{
				FriendsChatEntry entry = (FriendsChatEntry)this.getEntryIndexed(i, -2100438239);
				entry.clearRankB(-1345752389);
			}
		} catch(RuntimeException e)
		{
			throw ExceptionWrapper.wrapException(e, "rb.aa(" + ')');
		}
	}

	/**
	 * Builds a packed tag for a player state, updates its path, range and flag, and adds it to the
	 * player's scene. guard must not be 6, or the method throws or returns early.
	 */
	static void handleMemberUpdate(Context player, PlayerState2 state, boolean isSelf, byte guard)
	{
		try
		{
			// flagged is true only for a state that is not the player's own and whose definition
			// has hasFlag.
			boolean flagged = false;
			if(state.definition.hasFlag)
			{
				if(guard == 6)
				{
					throw new IllegalStateException();
				}

				if(!isSelf)
				{
					if(guard == 6)
					{
						throw new IllegalStateException();
					}

					flagged = true;
				}
			}

			long time = 0L;
			boolean isLocalPlayer;
			// Compares the state's context id with client.playerContextId, each scaled by its own
			// multiplier; the result decides isLocalPlayer for resolveAction.
			if(1674941469 * state.context.id == 848761555 * client.playerContextId)
			{
				if(guard == 6)
				{
					throw new IllegalStateException();
				}

				isLocalPlayer = true;
			} else
			{
				isLocalPlayer = false;
			}

			ActionType action = PlayerState2.resolveAction(state, isLocalPlayer, -2090888340);
			// No action gives a tag with fixed arguments. A flagged state with an action other
			// than MOVE gets a tag from its priority, tile coordinates and ids, and the fifth
			// argument is false only for ATTACK. Every other case leaves time at 0.
			if(ActionType.NONE == action)
			{
				time = Trace.packTag(0, 0, 0, 5, false, 0, 0, (byte)10);
			} else if(flagged)
			{
				if(guard == 6)
				{
					throw new IllegalStateException();
				}

				if(ActionType.MOVE != action)
				{
					if(guard == 6)
					{
						return;
					}

					boolean isAttacking;
					if(action == ActionType.ATTACK)
					{
						if(guard == 6)
						{
							return;
						}

						isAttacking = true;
					} else
					{
						isAttacking = false;
					}

					time = Trace.packTag(state.getPriority(-2065911971), CoordScaler.toTile(state.getLocalX(-1101844172), -1684678759), CoordScaler.toTile(state.getLocalY(189745805), -1684678759), 4, !isAttacking, state.id * -1930088645, player.id * 1674941469, (byte)13);
				}
			}

			// The path, entry range and flag are all set before addEntity, which reads
			// state.context.scene.
			state.path.setPath(StreamHelper.calcOffset(player, state.getLocalX(1631658729), state.getLocalY(189745805), player.plane * -457350413, (byte)-114), 1020297113);
			state.context.scene.removeRange(-1675823537 * client.gameCycle);
			state.setFlag(isSelf, -751402843);

			boolean tick = player.scene.addEntity(player.plane * -457350413, state.getLocalX(483526315), state.getLocalY(189745805), PlayerState2.resolveTarget(state, -576143203), 60, state.context.scene, state.computeContext(575532640), time, false);
			// The follow-up UI work runs only when addEntity returns true, and never for the
			// player's own state.
			if(tick)
			{
				if(guard == 6)
				{
					throw new IllegalStateException();
				}

				if(!isSelf)
				{

					Context ctx = state.context;
					// The header chat opens for client.localPlayerIndex when showChatHeader is
					// set. A second open follows for chatTargetIndex only when that index is
					// non-negative and ctx.playerNodes holds a node for it.
					if(client.showChatHeader)
					{
						if(guard == 6)
						{
							throw new IllegalStateException();
						}

						ChatPanel.openChat(ctx, client.localPlayerIndex * 750844961, false, (byte)-61);
					}

					ctx = state.context;
					if(1808338927 * client.chatTargetIndex >= 0)
					{
						if(guard == 6)
						{
							throw new IllegalStateException();
						}

						if(ctx.playerNodes.get(client.chatTargetIndex * 1808338927) != null)
						{
							if(guard == 6)
							{
								throw new IllegalStateException();
							}

							ChatPanel.openChat(ctx, 1808338927 * client.chatTargetIndex, false, (byte)13);
						}
					}

					// placeAll runs for the state's context whenever this branch is taken, whether
					// or not either chat opened.
					ClientUtils.placeAll(state.context);
				}

			}
		} catch(RuntimeException e)
		{
			throw ExceptionWrapper.wrapException(e, "rb.cz(" + ')');
		}
	}

	/**
	 * Pack, trim and decode into owner like setOwnerFromBase37, using its own character ranges and
	 * offsets.
	 */
	final void setOwnerFromText(String input)
	{
		long packedLike = 0L;
		int len = input.length();
		for(int i = 0; i < len; ++i)
		{
			packedLike *= 37L;
			char chr = input.charAt(i);
			int value;
			if(chr >= -1966170267 && chr <= -798593402)
			{
				value = chr + 1 - -157312737;
				packedLike += (long)value;
			} else if(chr >= -1283529279 && chr <= -1872244008)
			{
				value = chr + 1 - -1855076728;
				packedLike += (long)value;
			} else if(chr >= 48 && chr <= 852096753)
			{
				value = chr + 27 - 48;
				packedLike += (long)value;
			}

			if(packedLike >= 177917621779460413L)
			{
				break;
			}
		}

		while(0L == packedLike % 37L && packedLike != 0L)
		{
			packedLike /= 37L;
		}

		String text = Base37Decoder.decode(packedLike);
		if(null == text)
		{
			text = "";
		}

		this.owner = text;
	}

	/**
	 * Calls FriendsChatEntry.clearRankAFor on each member. guard must exceed 144931585; otherwise
	 * the walk returns before touching the first member.
	 */
	public final void notifyMembers(int guard)
	{
		try
		{
			for(int i = 0; i < this.sizeOf(-1440239599); ++i)
			{
				if(guard <= 144931585)
				{
					return;
				}

				FriendsChatEntry entry = (FriendsChatEntry)this.getEntryIndexed(i, -1685999850);
				FriendsChatEntry.clearRankAFor(entry, (byte)8);
			}

		} catch(RuntimeException e)
		{
			throw ExceptionWrapper.wrapException(e, "rb.an(" + ')');
		}
	}

	/**
	 * Array factory for EntryCollection, typed as FriendsChatEntry[] for the casts elsewhere.
	 */
	@Override
	NameEntry[] newEntryArray(int size)
	{
		FriendsChatEntry[] entries = new FriendsChatEntry[size];
		return entries;
	}

	/**
	 * Only an entry whose current name equals nameTable.nextRequest changes rank; any other entry
	 * leaves it unchanged. Every read method calls this after storing a member. guard must not be
	 * 80.
	 */
	final void updateOwnRank(FriendsChatEntry entry, byte guard)
	{
		try
		{
			if(NameEntry.currentNameOf(entry, -1939318074).equals(this.nameTable.nextRequest((byte)-21)))
			{
				if(guard == 80)
				{
					throw new IllegalStateException();
				}

				this.rank = -1603137939 * entry.ordinal;
			}

		} catch(RuntimeException e)
		{
			throw ExceptionWrapper.wrapException(e, "rb.ai(" + ')');
		}
	}

	/**
	 * Pack, trim and decode into owner, with its own ranges and offsets; a null decode stores the
	 * empty string.
	 */
	final void setOwnerFromLabel(String input)
	{
		long packedLike = 0L;
		int len = input.length();
		for(int i = 0; i < len; ++i)
		{
			packedLike *= 37L;
			char chr = input.charAt(i);
			int value;
			if(chr >= -106893947 && chr <= 90)
			{
				value = chr + 1 - 347402759;
				packedLike += (long)value;
			} else if(chr >= 97 && chr <= -142645166)
			{
				value = chr + 1 - -2122464100;
				packedLike += (long)value;
			} else if(chr >= 48 && chr <= -1923733127)
			{
				value = chr + 27 - 48;
				packedLike += (long)value;
			}

			if(packedLike >= 177917621779460413L)
			{
				break;
			}
		}

		while(0L == packedLike % 37L && packedLike != 0L)
		{
			packedLike /= 37L;
		}

		String text = Base37Decoder.decode(packedLike);
		if(null == text)
		{
			text = "";
		}

		this.owner = text;
	}

	/**
	 * Single-entry factory; like every other factory here it yields a FriendsChatEntry.
	 */
	@Override
	NameEntry newDefaultEntry()
	{
		FriendsChatEntry entry = new FriendsChatEntry();
		return entry;
	}

	@Override
	NameEntry[] createSlots(int size)
	{
		FriendsChatEntry[] entries = new FriendsChatEntry[size];
		return entries;
	}

	@Override
	NameEntry[] createBuckets(int size)
	{
		FriendsChatEntry[] entries = new FriendsChatEntry[size];
		return entries;
	}

	/**
	 * The parent is built first with capacity2. The context and name source are then kept for Key
	 * creation and rank matching.
	 */
	public FriendsChatList(ClientContext ctx, RequestSource source)
	{
		super(capacity2);
		this.clientContext = ctx;
		this.nameTable = source;
	}

	@Override
	NameEntry[] createRanks(int size)
	{
		FriendsChatEntry[] entries = new FriendsChatEntry[size];
		return entries;
	}

	@Override
	NameEntry[] createLevels(int size)
	{
		FriendsChatEntry[] entries = new FriendsChatEntry[size];
		return entries;
	}

	@Override
	public String getOwner()
	{
		return owner;
	}

	@Override
	public FriendsChatRank getMyRank()
	{
		return FriendsChatRank.valueOf(getRankCode());
	}

	public byte getKickRankCode()
	{
		return kickRank;
	}

	/**
	 * Calls clearRankAFor on every member of list; the same walk as notifyAllMembers, but the list
	 * is passed in.
	 */
	public static void broadcastMembers(FriendsChatList list)
	{
		if(list == null)
		{
			list.getKickRank();
		}

		for(int i = 0; i < list.sizeOf(-1440239599); ++i)
		{
			FriendsChatEntry member = (FriendsChatEntry)list.getEntryIndexed(i, -1598480222);
			FriendsChatEntry.clearRankAFor(member, (byte)8);
		}

	}

	/**
	 * Reads a full friends chat packet into list in this order: owner string, base-37 name long,
	 * kick-rank byte, a member count, then one record per member. guard must differ from
	 * 1928880298.
	 */
	public static void readFriendsChatFull(FriendsChatList list, ByteStream buffer, int guard)
	{
		if(list == null)
		{
			list.readFriendsChatData(buffer, guard);
			return;
		}

		try
		{
			String ownerText = ByteStream.readStringStaticB(buffer, 1968652022);
			list.decodeOwnerName(ownerText, 950427643);

			long packed = ByteStream.readLongStatic(buffer, 935773509);
			String text = null;
			// The name is decoded only for a positive value below the fixed limit whose last
			// base-37 digit is not zero; otherwise text stays null.
			if(packed > 0L)
			{
				if(packed < 6582952005840035281L)
				{
					if(0L == packed % 37L)
					{
						if(guard == 1928880298)
						{
							throw new IllegalStateException();
						}
					} else
					{
						// The first pass counts base-37 digits to size the builder. The second
						// emits them least significant first, and reverse() restores the order.
						// For 39 the digits come out as 2 then 1, giving characters[1] followed by
						// characters[2].
						int length = 0;
						long value = packed;
						while(0L != value)
						{
							if(guard == 1928880298)
							{
								throw new IllegalStateException();
							}

							value /= 37L;
							++length;
						}

						StringBuilder builder = new StringBuilder(length);
						while(0L != packed)
						{
							if(guard == 1928880298)
							{
								throw new IllegalStateException();
							}

							long previous = packed;
							packed /= 37L;
							builder.append(Base37Alphabet.characters[(int)(previous - 37L * packed)]);
						}

						text = builder.reverse().toString();
					}
				} else
				{
					if(guard == 1928880298)
					{
						return;
					}
				}
			}

			setNameFromBase37(list, text, -1943651412);
			list.kickRank = ByteStream.readByteStatic(buffer, 1237994879);
			// A count of -1 ends the read here and leaves the existing members in place; any other
			// count clears the collection before records are read.
			int count = buffer.readSmartMinusOne(-2119832010);
			if(-1 == count)
			{
				if(guard == 1928880298)
				{
					throw new IllegalStateException();
				}

				return;
			}

			list.reset((byte)0);

			for(int c = 0; c < count; ++c)
			{

				// Each record is a name string, an id short, a rank byte, and a string read only
				// to advance the buffer.
				String memberName = ByteStream.readStringStaticB(buffer, 1393630778);
				FriendsChatEntry member = (FriendsChatEntry)list.createEntry(new Key(memberName, list.clientContext), 1604280484);

				int memberId = buffer.readShort(908437707);
				// setFields receives the id and a value derived from insertCounter, which moves by
				// one fixed step per member.
				ChatPlayerData.setFields(member, memberId, (list.insertCounter -= 1853487359) * 1806366977 - 1, -851311615);
				member.ordinal = 1208986923 * ByteStream.readByteStatic(buffer, -1814449368);
				ByteStream.readStringStaticB(buffer, -1286407543);

				list.updateOwnRank(member, (byte)-37);
			}

		} catch(RuntimeException e)
		{
			throw ExceptionWrapper.wrapException(e, "rb.au(" + ')');
		}
	}

	/**
	 * Pack, trim and decode into name, with its own ranges and offsets; a null decode stores the
	 * empty string.
	 */
	final void setNameFromString(String name)
	{
		long packedLike = 0L;

		int len = name.length();
		for(int i = 0; i < len; ++i)
		{
			packedLike *= 37L;
			char chr = name.charAt(i);
			int value;
			if(chr >= 65 && chr <= 1782121538)
			{
				value = chr + 1 - -1419832142;
				packedLike += (long)value;
			} else if(chr >= -371341482 && chr <= 122)
			{
				value = chr + 1 - 97;
				packedLike += (long)value;
			} else if(chr >= -772877854 && chr <= 324941391)
			{
				value = chr + 27 - -647496039;
				packedLike += value;
			}

			if(packedLike >= 177917621779460413L)
			{
				break;
			}
		}

		while(packedLike % 37L == 0L && 0L != packedLike)
		{
			packedLike /= 37L;
		}

		String text = Base37Decoder.decode(packedLike);
		if(null == text)
		{
			text = "";
		}

		this.name = text;
	}

	/**
	 * Applies one member packet (name string, id short, rank byte). Rank -128 removes the member
	 * and any other value adds or updates it. guard must be negative.
	 */
	public static void readMemberUpdate(FriendsChatList list, ByteStream buffer, byte guard)
	{
		if(list == null)
		{
			list.readMemberEntryAlt(buffer, guard);
		}

		try
		{
			String text = ByteStream.readStringStaticB(buffer, 169325846);
			Key key = new Key(text, list.clientContext);

			int memId = buffer.readShort(1114264328);
			byte type = ByteStream.readByteStatic(buffer, -744645455);
			boolean remove = false;
			if(type == -128)
			{
				if(guard >= 0)
				{
					throw new IllegalStateException();
				}

				remove = true;
			}

			if(remove)
			{
				if(guard >= 0)
				{
					throw new IllegalStateException();
				}

				if(list.sizeOf(-1440239599) == 0)
				{
					if(guard >= 0)
					{
						throw new IllegalStateException();
					}

					return;
				}

				// A removal is applied only when the stored entry's readWorld value equals the
				// packet's id; on a mismatch or an unknown name the member stays.
				FriendsChatEntry clanMate = (FriendsChatEntry)EntryCollection.getEntryStatic(list, key, (byte)-13);
				if(null != clanMate)
				{
					int memId2 = clanMate.readWorld(-606131735);
					if(memId2 == memId)
					{
						list.removeEntryChecked(clanMate, -1845243005);
					}
				}

			} else
			{
				// Add/update packets carry one more string, read and dropped so the buffer
				// advances past it.
				ByteStream.readStringStaticB(buffer, -273386591);

				FriendsChatEntry clanMate = (FriendsChatEntry)EntryCollection.getEntryStatic(list, key, (byte)-110);
				if(null == clanMate)
				{
					if(guard >= 0)
					{
						throw new IllegalStateException();
					}

					// Once the list is full, new names are dropped. Members already in the list
					// are still updated below.
					if(list.sizeOf(-1440239599) >= 556586179 * list.capacity)
					{
						return;
					}

					clanMate = (FriendsChatEntry)list.createEntry(key, 1243981962);
				}

				// An existing member is overwritten in place. The rank byte goes into ordinal
				// through a multiplier and is then checked by updateOwnRank.
				ChatPlayerData.setFields(clanMate, memId, (list.insertCounter -= 1853487359) * 1806366977 - 1, 2059852882);
				clanMate.ordinal = type * 1208986923;

				list.updateOwnRank(clanMate, (byte)34);
			}

		} catch(RuntimeException e)
		{
			throw ExceptionWrapper.wrapException(e, "rb.ax(" + ')');
		}
	}

	/**
	 * Calls clearRankAFor on every member of this list.
	 */
	public final void notifyAllMembers()
	{
		for(int i = 0; i < this.sizeOf(-1440239599); ++i)
		{
			FriendsChatEntry entry = (FriendsChatEntry)this.getEntryIndexed(i, -1623916484);
			FriendsChatEntry.clearRankAFor(entry, (byte)8);
		}

	}

	/**
	 * Same packet layout and flow as readMemberUpdate, with its own constants for the removal
	 * test, the counter step and the ordinal multiplier.
	 */
	public final void readMemberAdd(ByteStream buffer)
	{
		String text = ByteStream.readStringStaticB(buffer, -1898843187);
		Key key = new Key(text, clientContext);
		int memId = buffer.readShort(760056997);
		byte type = ByteStream.readByteStatic(buffer, -555715234);
		boolean remove = false;
		if(type == -1463261169)
		{
			remove = true;
		}

		if(remove)
		{
			if(sizeOf(-1440239599) == 0)
			{
				return;
			}

			FriendsChatEntry clanMate = (FriendsChatEntry)EntryCollection.getEntryStatic(this, key, (byte)-21);
			if(null != clanMate)
			{
				int memId2 = clanMate.readWorld(190627172);
				if(memId2 == memId)
				{
					removeEntryChecked(clanMate, -1407499067);
				}
			}

		} else
		{
			ByteStream.readStringStaticB(buffer, -589379328);

			FriendsChatEntry clanMate = (FriendsChatEntry)EntryCollection.getEntryStatic(this, key, (byte)-103);
			if(null == clanMate)
			{
				// A new name is refused only when the size already exceeds the capacity-derived
				// limit; a name already present is updated regardless.
				int cap = capacity;

				if(sizeOf(-1440239599) > 556586179 * cap)
				{
					return;
				}

				clanMate = (FriendsChatEntry)createEntry(key, -1608165875);
			}

			ChatPlayerData.setFields(clanMate, memId, (insertCounter -= 2104820503) * 1795425476 - 1, -1748050332);
			clanMate.ordinal = type * 90740052;

			updateOwnRank(clanMate, (byte)-57);
		}

	}

	/**
	 * Instance form of the full list read, without guard checks: owner, name long, kick rank, then
	 * a count and member records.
	 */
	public final void readFriendsChatList(ByteStream buffer)
	{
		String text = ByteStream.readStringStaticB(buffer, 835717485);
		decodeOwnerName(text, 1808173465);

		long base37 = ByteStream.readLongStatic(buffer, 119389206);
		text = null;
		// Only a positive value below the limit with a non-zero last digit becomes a name.
		// Anything else leaves text null before setNameFromBase37 runs.
		if(base37 > 0L && base37 < 6582952005840035281L)
		{
			if(0L != base37 % 37L)
			{
				int length = 0;
				long value = base37;

				while(0L != value)
				{
					value /= 37L;
					++length;
				}

				StringBuilder builder = new StringBuilder(length);

				while(0L != base37)
				{
					long previous = base37;
					base37 /= 37L;
					builder.append(Base37Alphabet.characters[(int)(previous - 37L * base37)]);
				}

				text = builder.reverse().toString();
			}
		}

		String chatName = text;
		setNameFromBase37(this, chatName, -1999755964);

		kickRank = ByteStream.readByteStatic(buffer, 1479425841);
		int count = buffer.readSmartMinusOne(-2112106528);

		// -1 means no member list follows; the current members are kept and reset is skipped.
		if(-1 == count)
		{
			return;
		}

		reset((byte)0);

		for(int c = 0; c < count; ++c)
		{
			String memberName = ByteStream.readStringStaticB(buffer, -416913698);
			FriendsChatEntry member = (FriendsChatEntry)createEntry(new Key(memberName, clientContext), 869040231);

			int memberId = buffer.readShort(1558076819);
			ChatPlayerData.setFields(member, memberId, (insertCounter -= 1853487359) * 364332461 - 1, 1649461350);
			member.ordinal = 1208986923 * ByteStream.readByteStatic(buffer, -116328715);
			ByteStream.readStringStaticB(buffer, -1262628619);

			updateOwnRank(member, (byte)12);
		}

	}

	/**
	 * Handles both outcomes of a member packet: rank byte -128 removes a matching member, and any
	 * other byte adds or updates one, as in readMemberEntry.
	 */
	public final void readMemberRemove(ByteStream buffer)
	{
		String text = ByteStream.readStringStaticB(buffer, -871016775);
		Key key = new Key(text, clientContext);

		int memId = buffer.readShort(1740492696);
		byte type = ByteStream.readByteStatic(buffer, -1279680058);
		boolean remove = false;
		if(type == -128)
		{
			remove = true;
		}

		if(remove)
		{
			if(sizeOf(-1440239599) == 0)
			{
				return;
			}

			FriendsChatEntry clanMate = (FriendsChatEntry)EntryCollection.getEntryStatic(this, key, (byte)-63);
			if(null != clanMate)
			{
				int memId2 = clanMate.readWorld(-890620073);
				if(memId2 == memId)
				{
					removeEntryChecked(clanMate, 652862117);
				}
			}

		} else
		{
			ByteStream.readStringStaticB(buffer, 1333344187);

			FriendsChatEntry clanMate = (FriendsChatEntry)EntryCollection.getEntryStatic(this, key, (byte)-1);
			if(null == clanMate)
			{
				int cap = capacity;
				if(sizeOf(-1440239599) > 556586179 * cap)
				{
					return;
				}

				clanMate = (FriendsChatEntry)createEntry(key, 1259620663);
			}

			ChatPlayerData.setFields(clanMate, memId, (insertCounter -= 1853487359) * 1806366977 - 1, 604712834);
			clanMate.ordinal = type * 1208986923;

			updateOwnRank(clanMate, (byte)23);
		}

	}

	/**
	 * Calls clearRankB on every member in index order.
	 */
	public final void resetMembersCounter()
	{
		for(int i = 0; i < this.sizeOf(-1440239599); ++i)
		{
			FriendsChatEntry clanMate = (FriendsChatEntry)this.getEntryIndexed(i, -2127330505);
			clanMate.clearRankB(-579205412);
		}

	}

	/**
	 * Same member packet handling as readMemberEntry; the rank byte doubles as the removal flag
	 * when it is -128.
	 */
	public final void readMemberName(ByteStream buffer)
	{
		String text = ByteStream.readStringStaticB(buffer, -1974486485);
		Key key = new Key(text, clientContext);

		int memId = buffer.readShort(674503582);

		byte remove = ByteStream.readByteStatic(buffer, 882847705);

		boolean isRemoval = false;
		if(remove == -128)
		{
			isRemoval = true;
		}

		if(isRemoval)
		{
			if(sizeOf(-1440239599) == 0)
			{
				return;
			}

			FriendsChatEntry clanMate = (FriendsChatEntry)EntryCollection.getEntryStatic(this, key, (byte)-13);
			if(null != clanMate)
			{
				int memId2 = clanMate.readWorld(-677493741);
				if(memId2 == memId)
				{
					removeEntryChecked(clanMate, 1159633868);
				}
			}

		} else
		{
			ByteStream.readStringStaticB(buffer, -530377479);

			FriendsChatEntry clanMate = (FriendsChatEntry)EntryCollection.getEntryStatic(this, key, (byte)-118);
			if(null == clanMate)
			{
				int cap = capacity;

				if(sizeOf(-1440239599) > 556586179 * cap)
				{
					return;
				}

				clanMate = (FriendsChatEntry)createEntry(key, -163757184);
			}

			ChatPlayerData.setFields(clanMate, memId, (insertCounter -= 1853487359) * 1806366977 - 1, 1848106603);
			clanMate.ordinal = remove * 1208986923;

			updateOwnRank(clanMate, (byte)38);
		}

	}

	/**
	 * Removal needs rank -128, a non-empty list and a matching readWorld id. Otherwise the member
	 * is found or created within the capacity limit and updated.
	 */
	public final void readMemberEntry(ByteStream buffer)
	{
		String text = ByteStream.readStringStaticB(buffer, -219278422);
		Key key = new Key(text, clientContext);
		int memId = buffer.readShort(2018463435);
		byte type = ByteStream.readByteStatic(buffer, 92057297);
		boolean remove = false;
		if(type == -128)
		{
			remove = true;
		}

		if(remove)
		{
			if(sizeOf(-1440239599) == 0)
			{
				return;
			}

			FriendsChatEntry clanMate = (FriendsChatEntry)EntryCollection.getEntryStatic(this, key, (byte)-110);
			if(null != clanMate)
			{
				int memId2 = clanMate.readWorld(-817265344);
				if(memId2 == memId)
				{
					removeEntryChecked(clanMate, -1690035185);
				}
			}

		} else
		{
			ByteStream.readStringStaticB(buffer, -269950032);
			FriendsChatEntry clanMate = (FriendsChatEntry)EntryCollection.getEntryStatic(this, key, (byte)-32);
			if(null == clanMate)
			{
				int cap = capacity;

				if(sizeOf(-1440239599) > 556586179 * cap)
				{
					return;
				}

				clanMate = (FriendsChatEntry)createEntry(key, 807528067);
			}

			ChatPlayerData.setFields(clanMate, memId, (insertCounter -= 1853487359) * 1806366977 - 1, 1112710534);
			clanMate.ordinal = type * 1208986923;

			updateOwnRank(clanMate, (byte)-35);
		}

	}

	/**
	 * Single-entry factory returning a new FriendsChatEntry.
	 */
	@Override
	NameEntry newEmptyEntry()
	{
		FriendsChatEntry entry = new FriendsChatEntry();
		return entry;
	}

	/**
	 * Single-entry factory; failures are wrapped through ExceptionWrapper.
	 */
	@Override
	NameEntry newEntry(byte guard)
	{
		try
		{
			FriendsChatEntry entry = new FriendsChatEntry();
			return entry;
		} catch(RuntimeException e)
		{
			throw ExceptionWrapper.wrapException(e, "rb.ak(" + ')');
		}
	}

	/**
	 * Calls clearRankAFor on every member of the given list.
	 */
	public static void updateMembersOf(FriendsChatList list)
	{
		if(list == null)
		{
			list.newDefaultEntry();
		}

		for(int i = 0; i < list.sizeOf(-1440239599); ++i)
		{
			FriendsChatEntry member = (FriendsChatEntry)list.getEntryIndexed(i, -1849674587);
			FriendsChatEntry.clearRankAFor(member, (byte)8);
		}

	}

	/**
	 * Widens the stored kick-rank byte to int before FriendsChatRank.valueOf.
	 */
	@Override
	public FriendsChatRank getKickRank()
	{
		return FriendsChatRank.valueOf(getKickRankCode());
	}

	/**
	 * Same name match as updateOwnRank, without the guard parameter.
	 */
	final void updateOwnerRank(FriendsChatEntry user)
	{
		if(NameEntry.currentNameOf(user, -1939318074).equals(nameTable.nextRequest((byte)-24)))
		{
			this.rank = -1603137939 * user.ordinal;
		}
	}

	/**
	 * Same name match as updateOwnRank, but a different multiplier is applied to ordinal before it
	 * is stored in rank.
	 */
	final void updateGuestRank(FriendsChatEntry entry)
	{
		if(NameEntry.currentNameOf(entry, -1939318074).equals(nameTable.nextRequest((byte)-59)))
		{
			this.rank = 482770202 * entry.ordinal;
		}
	}

	/**
	 * Applies the read-side multiplier to rank; getMyRank passes the result to
	 * FriendsChatRank.valueOf.
	 */
	public int getRankCode()
	{
		return rank * 1114562991;
	}

	/**
	 * Same name match as updateOwnRank, with its own multiplier on ordinal.
	 */
	final void updateRecruitRank(FriendsChatEntry entry)
	{
		if(NameEntry.currentNameOf(entry, -1939318074).equals(nameTable.nextRequest((byte)-88)))
		{
			this.rank = -1475714308 * entry.ordinal;
		}
	}

	/**
	 * Returns -1 when key has no cached ChatMessage or when that message's next2 is the sentinel's
	 * head. Otherwise it returns the id of the ChatMessage in next2 through its multiplier. guard
	 * must be 12, or the -1 paths throw instead of returning.
	 */
	static int lookupRankId(int key, byte guard)
	{
		int result;

		try
		{
			ChatMessage message = (ChatMessage)ComponentCache.cache.get(key);
			if(null == message)
			{
				result = -1;
				if(guard != 12)
				{
					throw new IllegalStateException();
				}

				return result;
			}

			if(ComponentCache.sentinel.head == message.next2)
			{
				result = -1;
				if(guard != 12)
				{
					throw new IllegalStateException();
				}

				return result;
			}

			result = 1492045231 * ((ChatMessage)message.next2).id;
		} catch(RuntimeException e)
		{
			throw ExceptionWrapper.wrapException(e, "rb.ar(" + ')');
		}

		return result;
	}

	@Override
	NameEntry[] createGroups(int size)
	{
		FriendsChatEntry[] entries = new FriendsChatEntry[size];
		return entries;
	}

	/**
	 * Posts FriendsChatMemberJoined through postDeferred when key1 resolves to a member; an
	 * unknown key posts nothing.
	 */
	@Override
	public void onCreate(Key key1, Key key2) {
		FriendsChatMember friendsChatMember = (FriendsChatMember) getByKey(key1);
		if (friendsChatMember == null) {
			return;
		}
		FriendsChatMemberJoined fcmj = new FriendsChatMemberJoined(friendsChatMember);
		(ClientHolder.instance.getCallbacks()).postDeferred(fcmj);
	}

	/**
	 * Looks up the member by the entry's current name and posts FriendsChatMemberLeft through
	 * postDeferred. No event is posted when the lookup finds nothing.
	 */
	@Override
	public void onEntryAdded(NameEntry noted) {
		FriendsChatMember friendsChatMember = (FriendsChatMember) getByKey(noted.getCurrentNameObj());
		if (friendsChatMember == null) {
			return;
		}
		FriendsChatMemberLeft fcml = new FriendsChatMemberLeft(friendsChatMember);
		(ClientHolder.instance.getCallbacks()).postDeferred(fcml);
	}

	@Override
	public String getName()
	{
		return name;
	}

	/**
	 * Instance copy of setNameFromBase37 that writes this.name, with the same guard rule and
	 * character mapping.
	 */
	final void setNameFromBase37Alt(String input, int guard)
	{
		try
		{
			long packedLike = 0L;
			int len = input.length();

			for(int i = 0; i < len; ++i)
			{
				if(guard >= -802528384)
				{
					throw new IllegalStateException();
				}

				packedLike *= 37L;
				char chr = input.charAt(i);
				encode:
				{
					if(chr >= 65)
					{
						if(guard >= -802528384)
						{
							return;
						}

						if(chr <= 90)
						{
							if(guard >= -802528384)
							{
								throw new IllegalStateException();
							}

							packedLike += (long)(1 + chr - 65);
							break encode;
						}
					}

					if(chr >= 97 && chr <= 122)
					{
						packedLike += (long)(chr + 1 - 97);
					} else if(chr >= 48)
					{
						if(guard >= -802528384)
						{
							throw new IllegalStateException();
						}

						if(chr <= 57)
						{
							if(guard >= -802528384)
							{
								throw new IllegalStateException();
							}

							packedLike += (long)(27 + chr - 48);
						}
					}
				}

				if(packedLike >= 177917621779460413L)
				{
					break;
				}
			}

			for(; packedLike % 37L == 0L; packedLike /= 37L)
			{
				if(guard >= -802528384)
				{
					throw new IllegalStateException();
				}

				if(0L == packedLike)
				{
					break;
				}

				if(guard >= -802528384)
				{
					throw new IllegalStateException();
				}
			}

			String text = Base37Decoder.decode(packedLike);
			if(null == text)
			{
				if(guard >= -802528384)
				{
					return;
				}

				text = "";
			}

			name = text;
		} catch(RuntimeException e)
		{
			throw ExceptionWrapper.wrapException(e, "rb.az(" + ')');
		}
	}

	/**
	 * Pack, trim and decode into name, with its own character ranges; a null decode stores the
	 * empty string.
	 */
	final void setNameFromTag(String input)
	{
		long packedLike = 0L;

		int len = input.length();
		for(int i = 0; i < len; ++i)
		{
			packedLike *= 37L;
			char chr = input.charAt(i);
			int value;
			if(chr >= 65 && chr <= -1298543888)
			{
				value = 1 + chr - 65;
				packedLike += (long)value;
			} else if(chr >= 1440601833 && chr <= 122)
			{
				value = 1 + chr - 97;
				packedLike += (long)value;
			} else if(chr >= 1261775081 && chr <= 57)
			{
				value = chr + 27 - 48;
				packedLike += (long)value;
			}

			if(packedLike >= 177917621779460413L)
			{
				break;
			}
		}

		while(0L == packedLike % 37L && packedLike != 0L)
		{
			packedLike /= 37L;
		}

		String text = Base37Decoder.decode(packedLike);
		if(null == text)
		{
			text = "";
		}

		name = text;
	}

	/**
	 * Instance copy of readFriendsChatFull that reads into this list. magic must differ from
	 * 1928880298, or the method throws or returns early.
	 */
	public final void readFriendsChatData(ByteStream buffer, int magic)
	{
		try
		{
			String text = ByteStream.readStringStaticB(buffer, 1968652022);
			decodeOwnerName(text, 950427643);

			long base37 = ByteStream.readLongStatic(buffer, 935773509);
			String nameCandidate = null;
			if(base37 > 0L)
			{
				if(base37 < 6582952005840035281L)
				{
					if(0L == base37 % 37L)
					{
						if(magic == 1928880298)
						{
							throw new IllegalStateException();
						}
					} else
					{
						int length = 0;
						long value = base37;

						while(0L != value)
						{
							if(magic == 1928880298)
							{
								throw new IllegalStateException();
							}

							value /= 37L;
							++length;
						}

						StringBuilder builder = new StringBuilder(length);

						while(0L != base37)
						{
							if(magic == 1928880298)
							{
								throw new IllegalStateException();
							}

							long previous = base37;
							base37 /= 37L;
							builder.append(Base37Alphabet.characters[(int)(previous - 37L * base37)]);
						}

						nameCandidate = builder.reverse().toString();
					}
				} else
				{
					if(magic == 1928880298)
					{
						return;
					}
				}
			}

			String chatName = nameCandidate;

			setNameFromBase37(this, chatName, -1943651412);
			kickRank = ByteStream.readByteStatic(buffer, 1237994879);
			int size = buffer.readSmartMinusOne(-2119832010);

			if(-1 == size)
			{
				if(magic == 1928880298)
				{
					throw new IllegalStateException();
				}

				return;
			}

			// Reached only for a real count. The collection is cleared so the packet's records
			// replace the previous members.
			reset((byte)0);

			for(int c = 0; c < size; ++c)
			{
				String userName = ByteStream.readStringStaticB(buffer, 1393630778);

				FriendsChatEntry member = (FriendsChatEntry)createEntry(new Key(userName, clientContext), 1604280484);
				int memberId = buffer.readShort(908437707);

				ChatPlayerData.setFields(member, memberId, (insertCounter -= 1853487359) * 1806366977 - 1, -851311615);
				member.ordinal = ByteStream.readByteStatic(buffer, -1814449368) * 1208986923;
				ByteStream.readStringStaticB(buffer, -1286407543);

				updateOwnRank(member, (byte)-37);
			}

		} catch(RuntimeException e)
		{
			throw ExceptionWrapper.wrapException(e, "rb.au(" + ')');
		}

	}

	/**
	 * Instance copy of readMemberUpdate, except that the id is read with readIntVariant instead of
	 * readShort. guard must be negative.
	 */
	public final void readMemberEntryAlt(ByteStream buffer, byte guard)
	{
		try
		{
			String text = ByteStream.readStringStaticB(buffer, 169325846);

			Key key = new Key(text, clientContext);

			int memId = buffer.readIntVariant(1114264328);
			byte type = ByteStream.readByteStatic(buffer, -744645455);
			boolean remove = false;
			if(type == -128)
			{
				if(guard >= 0)
				{
					throw new IllegalStateException();
				}

				remove = true;
			}

			if(remove)
			{
				if(guard >= 0)
				{
					throw new IllegalStateException();
				}

				if(sizeOf(-1440239599) == 0)
				{
					if(guard >= 0)
					{
						throw new IllegalStateException();
					}

					return;
				}

				FriendsChatEntry clanMate = (FriendsChatEntry)EntryCollection.getEntryStatic(this, key, (byte)-13);
				if(null != clanMate)
				{
					int rankKey = clanMate.readWorld(-606131735);
					if(rankKey == memId)
					{
						removeEntryChecked(clanMate, -1845243005);
					}
				}

			} else
			{
				ByteStream.readStringStaticB(buffer, -273386591);

				FriendsChatEntry clanMate = (FriendsChatEntry)EntryCollection.getEntryStatic(this, key, (byte)-110);
				if(null == clanMate)
				{
					if(guard >= 0)
					{
						throw new IllegalStateException();
					}

					if(sizeOf(-1440239599) > 556586179 * capacity)
					{
						return;
					}

					clanMate = (FriendsChatEntry)createEntry(key, 1243981962);
				}

				ChatPlayerData.setFields(clanMate, memId, (insertCounter -= 1853487359) * 1806366977 - 1, 2059852882);
				clanMate.ordinal = type * 1208986923;

				updateOwnRank(clanMate, (byte)34);
			}

		} catch(RuntimeException e)
		{
			throw ExceptionWrapper.wrapException(e, "rb.ax(" + ')');
		}
	}
}
