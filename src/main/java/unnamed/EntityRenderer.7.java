package unnamed;

import net.runelite.api.widgets.WidgetUtil;

/**
 * Draws and drives a tree of widget components: clipping, hover and click state, key-bound ops,
 * and dispatch of per-component scripts into a TaskManager. The input queue, event sink, script
 * host and pointer state are shared by every call.
 */
public class EntityRenderer {

	public static final int LINE_LIMIT = 15;

	final WidgetQueue inputQueue;
	final ClientEvents audio;
	final ScriptHost client;
	final RenderHelper viewport = new RenderHelper();

	/**
	 * Visits actors[actionX..itemId], both ends inclusive, and handles only entries whose parent
	 * and child ids match itemIndex and type. Children are drawn relative to originX/originY and
	 * clipped to the half-open rectangle [leftX,rightX) x [topY,bottomY). Whenever ignoreFlags
	 * equals 228932457 the method returns early at many checkpoints. The recursive calls below
	 * always pass other values, so nested passes run to completion. Any RuntimeException is
	 * rethrown wrapped.
	 */
	public static void renderWidgets(EntityRenderer renderer, ActorDef[] actors, int actionX, int itemId, int itemIndex, int type, int leftX, int topY, int rightX, int bottomY, int originX, int originY, ClientContext world, int flags, TaskManager tasker, int ignoreFlags) {
		if (renderer == null) {
			renderer.drawEntities(actors, actionX, actionX, actionX, actionX, actionX, actionX, actionX, actionX, actionX, actionX, world, actionX, tasker, actionX);
			return;
		}

		// Runs before the loop, so the loop below reads the positions this call produced.
		renderer.repositionWidgets(actors, actionX, itemId, itemIndex, type, leftX, topY, rightX, bottomY, originX, originY, world, flags, tasker);

		try {
			// Sampled once for the whole pass. Later checks call isBusy again and may see a
			// different value.
			boolean blocked = renderer.inputQueue.isBusy(-1665228900);
			KeyHandler keyState = renderer.client.getKeyState(-405607063);

			// If itemId < actionX nothing is visited. Every index in the range must lie inside
			// actors.
			for (int index = actionX; index <= itemId; ++index) {
				ActorDef ability = actors[index];
				if (ability != null && itemIndex == ability.parentId * 694320263
						&& ability.childId * -1661012943 == type) {
					if (!ClientContext.isReachable(world, ability, -1600312471)) {
						if (ignoreFlags == 228932457) {
							return;
						}
					} else {
						if (ability.isContainer) {
							if (ignoreFlags == 228932457) {
								return;
							}
							if (world.isFlagged(ability, 1498750818)) {
								continue;
							}
						} else if (1404198381 * ability.type == 0) {
							if (!world.getUiLayer((byte) -22).isLayerBlocked(ability, -830184618)) {
								if (ignoreFlags == 228932457) {
									return;
								}
								if (world.isFlagged(ability, 1718766659)) {
									continue;
								}
							}
						}

						if (11 == 1404198381 * ability.type) {
							if (ability.isVisibleTo(world, renderer.client.getScriptConfig(99563659), (byte) -30)) {
								if (ignoreFlags == 228932457) {
									return;
								}
								if (ability.isEnabled(729463404)) {
									WidgetLoader.loadWidget(ability.childNodes, ability, true, world, tasker, 985808748);
									ability.getAnimator(1977444380).setFrame(-525560055).setAnimation(3, ability.getAnimator(1063906497).scale((short) -13000), 1246895256);
								}

								if (ability.onLoadScript != null) {
									tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onLoadScript, 1199496804).build(-291064811), -451393056);
								}
							}
						} else if (12 == 1404198381 * ability.type) {
							if (ignoreFlags == 228932457) {
								return;
							}
							ability.refresh(world, 902712606);
						}

						// position of the ability and its visible area clipped to the parent bounds
						int drawX = originX + ability.x * -450643537;
						int drawY = 214412161 * ability.y + originY;
						int actorVisibleLeft;
						int actorVisibleTop;
						int actorVisibleRight;
						int actorVisibleBottom;

						// Type 9 may have a negative width or height. Its box is normalised by
						// swapping edges and then widened by one, so the far edge becomes
						// exclusive. Example: drawX 10 with width -4 gives 6..10, then right 11,
						// so columns 6 to 10 are covered.
						if (9 == 1404198381 * ability.type) {
							int bgLeft = drawX;
							int bgTop = drawY;
							int bgRight = -1223437005 * ability.width + drawX;
							int bgBottom = 124430729 * ability.height + drawY;
							if (bgRight < bgLeft) {
								int swap = bgLeft;
								bgLeft = bgRight;
								bgRight = swap;
							}

							if (bgBottom < bgTop) {
								int swap = bgTop;
								bgTop = bgBottom;
								bgBottom = swap;
							}

							++bgRight;
							++bgBottom;
							int clippedLeft;
							if (bgLeft > leftX) {
								if (ignoreFlags == 228932457) {
									return;
								}

								clippedLeft = bgLeft;
							} else {
								clippedLeft = leftX;
							}

							actorVisibleLeft = clippedLeft;
							int clippedTop;
							if (bgTop > topY) {
								if (ignoreFlags == 228932457) {
									return;
								}

								clippedTop = bgTop;
							} else {
								clippedTop = topY;
							}

							actorVisibleTop = clippedTop;
							int clippedRight;
							if (bgRight < rightX) {
								if (ignoreFlags == 228932457) {
									return;
								}

								clippedRight = bgRight;
							} else {
								clippedRight = rightX;
							}

							actorVisibleRight = clippedRight;
							int clippedBottom;
							if (bgBottom < bottomY) {
								if (ignoreFlags == 228932457) {
									return;
								}

								clippedBottom = bgBottom;
							} else {
								clippedBottom = bottomY;
							}
							actorVisibleBottom = clippedBottom;
						} else {
							// Other types are not normalised and get no +1: drawX + width is
							// already the exclusive right edge. Example: drawX 10, width 20, leftX
							// 0, rightX 25 gives the visible span 10..25.
							int rightEdge = drawX + -1223437005 * ability.width;
							int bottomEdge = drawY + ability.height * 124430729;
							actorVisibleLeft = drawX > leftX ? drawX : leftX;
							int clippedTop;
							if (drawY > topY) {
								if (ignoreFlags == 228932457) {
									return;
								}

								clippedTop = drawY;
							} else {
								clippedTop = topY;
							}

							actorVisibleTop = clippedTop;
							actorVisibleRight = rightEdge < rightX ? rightEdge : rightX;
							int clippedBottom;
							if (bottomEdge < bottomY) {
								if (ignoreFlags == 228932457) {
									return;
								}

								clippedBottom = bottomEdge;
							} else {
								clippedBottom = bottomY;
							}

							actorVisibleBottom = clippedBottom;
						}

						// Runs before the in-view test, so a container that is later skipped as
						// empty is still placed.
						world.getUiState(-1879568550).placeNode(ability, drawX, drawY, -2080528890);
						boolean inView = false;
						// Only conditional components can be in view. Mode 0 always admits them.
						// Mode 2 compares world.timer with the upper 16 bits of itemId, for
						// example 0x00A50003 gives 0xA5. Mode 3 compares the whole id. Other modes
						// leave inView false.
						if (ability.conditional) {
							switch (188156795 * world.mode) {
								case 0:
									inView = true;
									break;
								case 2:
									if (-85253729 * world.timer == ability.itemId * 1461045985 >>> 16) {
										inView = true;
									}
									break;
								case 3:
									if (1461045985 * ability.itemId == -85253729 * world.timer) {
										inView = true;
									}
									break;
								default:
									break;
							}
						}

						// A container whose clipped rectangle is empty in either axis is skipped
						// entirely, with no input, scripts or children, unless inView is set.
						if (!inView && ability.isContainer) {
							if (actorVisibleLeft >= actorVisibleRight) {
								continue; // outside view, skip this ability
							}

							if (ignoreFlags == 228932457) {
								return;
							}

							if (actorVisibleTop >= actorVisibleBottom) {
								if (ignoreFlags == 228932457) {
									return;
								}

								continue; // outside view, skip this ability
							}
						}

						boolean pressing;

						// respond to user clicks
						if (ability.isContainer) {
							if (ability.hasClickHandler) {
								if (ignoreFlags == 228932457) {
									return;
								}

								// The test uses the drag start point against the half-open visible
								// rectangle. A hit clears pending tasks and the selection. The
								// mode switch happens only when input was not blocked at the start
								// of the pass.
								pressing = RenderHelper.getDragStartX(renderer.viewport, -173914327) >= actorVisibleLeft && renderer.viewport.getDragEndX(2145333190) >= actorVisibleTop && RenderHelper.getDragStartX(renderer.viewport, -173914327) < actorVisibleRight && renderer.viewport.getDragEndX(2117764967) < actorVisibleBottom;
								if (pressing) {
									tasker.resetTasks((byte) 0);
									world.getUiState(-2114802997).setSelected((byte) 0);
									if (!blocked) {
										if (ignoreFlags == 228932457) {
											return;
										}

										renderer.audio.setMode(-801489048);
									}
								}
							} else if (ability.hasHoverHandler && RenderHelper.getDragStartX(renderer.viewport, -173914327) >= actorVisibleLeft && renderer.viewport.getDragEndX(2119710163) >= actorVisibleTop && RenderHelper.getDragStartX(renderer.viewport, -173914327) < actorVisibleRight && renderer.viewport.getDragEndX(2138232018) < actorVisibleBottom) {
								tasker.runMatchingChecked(900130878);
							}
						}

						// Defaults to the drag start point. When the drag state flag is nonzero,
						// the second coordinate pair is used instead.
						int hoverX = RenderHelper.getDragStartX(renderer.viewport, -173914327);
						int hoverY = renderer.viewport.getDragEndX(2137229430);
						if (RenderHelper.getDragStateFlag(renderer.viewport, (byte) -91) != 0) {
							hoverX = RenderHelper.getDragStartY(renderer.viewport, (byte) 1);
							hoverY = renderer.viewport.getDragPhase(2086124118);
						}

						// Right and bottom edges are exclusive, so adjacent siblings never both
						// report hovering on a shared edge.
						boolean hovering = hoverX >= actorVisibleLeft && hoverY >= actorVisibleTop && hoverX < actorVisibleRight && hoverY < actorVisibleBottom;

						// dispatch by content type
						if (1337 == ability.contentType * -1748990469) {
							if (!renderer.inputQueue.isBlockedState(1254039146)) {
								if (ignoreFlags == 228932457) {
									return;
								}

								if (!blocked && hovering) {
									renderer.audio.addRect(hoverX, hoverY, actorVisibleLeft, actorVisibleTop, 1023821437);
								}
							}
						} else if (1338 == ability.contentType * -1748990469) {
							ObjectTypes.renderComponent(ability, drawX, drawY, 1811573183);
						} else {
							if (-1748990469 * ability.contentType == 1400) {
								renderer.client.getRenderer(1293787896).processMouse(hoverX, hoverY, hovering, drawX, drawY, -1223437005 * ability.width, ability.height * 124430729, -660844526);
							}

							if (!blocked && hovering) {
								if (-1748990469 * ability.contentType == 1400) {
									renderer.client.getRenderer(1293787896).processClick(drawX, drawY, ability.width * -1223437005, ability.height * 124430729, hoverX, hoverY, 1412729918);
								} else {
									renderer.audio.drawWidget(ability, (byte) -64);
								}
							}

							if (inView) {
								// key bindings of each op, with their modifier masks and cooldowns
								for (int opIndex = 0; opIndex < ability.opNames.length; ++opIndex) {
									boolean opHeld = false;
									boolean triggered = false;
									if (opHeld == false && ability.opNames[opIndex] != null) {
										for (int keyIndex = 0; keyIndex < ability.opNames[opIndex].length; ++keyIndex) {
											boolean bitActive = false;
											if (ability.opTimes != null) {
												// The key-state check is consulted only once opTimes
												// exists. Before the first trigger, only the bitmap
												// check can detect the key.
												bitActive = KeyHandler.isPressedStatic(keyState, ability.opNames[opIndex][keyIndex], (byte) 10);
											}

											if (!renderer.client.getBitmap(259620092).isPressedByte(ability.opNames[opIndex][keyIndex], (byte) 0)) {
												if (!bitActive) {
													continue;
												}

												if (ignoreFlags == 228932457) {
													return;
												}
											}

											// Set before the cooldown and modifier checks. A key
											// that is down but rejected still counts as held, and
											// that keeps the deadline from being reset below.
											opHeld = true;
											// The deadline has not passed, so this op stops
											// scanning keys without firing.
											if (null != ability.opTimes && ability.opTimes[opIndex] > flags) {
												break;
											}

											// opFlags[opIndex] must be at least as long as
											// opNames[opIndex]. Mask bit 8 requires none of keys
											// 86, 82 and 81 to be down. Bit 2 requires 86, bit 1
											// requires 82, and bit 4 requires 81. A failed mask
											// moves on to the next key.
											byte modifiers = ability.opFlags[opIndex][keyIndex];
											if (0 != modifiers) {
												if ((modifiers & 8) != 0) {
													if (ignoreFlags == 228932457) {
														return;
													}
													if (KeyHandler.isPressedStatic(keyState, 86, (byte) 10) || KeyHandler.isPressedStatic(keyState, 82, (byte) 10) || KeyHandler.isPressedStatic(keyState, 81, (byte) 10)) {
														continue;
													}
												}

												if (0 != (modifiers & 2)) {
													if (ignoreFlags == 228932457) {
														return;
													}
													if (!KeyHandler.isPressedStatic(keyState, 86, (byte) 10)) {
														continue;
													}
												}

												if ((modifiers & 1) != 0 && !KeyHandler.isPressedStatic(keyState, 82, (byte) 10) || (modifiers & 4) != 0 && !KeyHandler.isPressedStatic(keyState, 81, (byte) 10)) {
													continue;
												}
											}

											triggered = true;
											break;
										}
									}

									if (triggered) {
										// Ops 0 to 9 are reported with numbers 1 to 10. Op 10
										// clears the list and adds a line naming the subject,
										// falling back to the default name when none is found.
										// Higher ops only get a cooldown.
										if (opIndex < 10) {
											renderer.audio.addSprite(opIndex + 1, ability.itemId * 1461045985, ability.slotIndex * -2140649577, ability.itemCount * 1243874365, "", (short) 28409);
										} else if (opIndex == 10) {
											if (ignoreFlags == 228932457) {
												return;
											}

											renderer.audio.clearAll(742829213);
											String subjectName = ClientContext.getTrimmedName(world, ability, -1385446841);
											if (null == subjectName) {
												if (ignoreFlags == 228932457) {
													return;
												}
												subjectName = OptionPrefixes.defaultName;
											}

											String label = ability.tooltipText + ColorUtil.colorTag(16777215, -1940547058);
											int opNumber = world.getFlags(ability, -1059133210);
											renderer.audio.addChatLine(ability.itemId * 1461045985, ability.slotIndex * -2140649577, NumUtil.fromFlags(opNumber, -1002355372), ability.itemCount * 1243874365, subjectName, label, -1596833618);
										}

										// set up the cooldown of the triggered op
										int cooldown = ability.opDelays[opIndex];
										if (ability.opTimes == null) {
											if (ignoreFlags == 228932457) {
												return;
											}
											ability.opTimes = new int[ability.opNames.length];
										}

										if (null == ability.opBase) {
											if (ignoreFlags == 228932457) {
												return;
											}
											ability.opBase = new int[ability.opNames.length];
										}

										// The first trigger since release sets the deadline to
										// opBase + flags + cooldown. Repeats use flags + cooldown.
										// Example: flags 100, cooldown 5, opBase 20 gives 125
										// first and 105 after. A zero cooldown stores
										// Integer.MAX_VALUE, so the op fires once per press until
										// the key is released.
										if (cooldown != 0) {
											if (ability.opTimes[opIndex] == 0) {
												ability.opTimes[opIndex] = ability.opBase[opIndex] + (flags + cooldown);
											} else {
												ability.opTimes[opIndex] = flags + cooldown;
											}
										} else {
											ability.opTimes[opIndex] = Integer.MAX_VALUE;
										}
									}

									// Releasing every key of the op clears its deadline, so the
									// next press is treated as a first trigger again.
									if (opHeld == false && null != ability.opTimes) {
										if (ignoreFlags == 228932457) {
											return;
										}

										ability.opTimes[opIndex] = 0;
									}
								}
							}

							boolean inPressedZone;
							boolean hovered;
							// Containers only. The press zone uses the drag start point, while the
							// release test below uses the second coordinate pair.
							if (ability.isContainer) {
								if (RenderHelper.getDragStartX(renderer.viewport, -173914327) >= actorVisibleLeft && renderer.viewport.getDragEndX(2145364567) >= actorVisibleTop) {
									if (ignoreFlags == 228932457) {
										return;
									}

									if (RenderHelper.getDragStartX(renderer.viewport, -173914327) < actorVisibleRight) {
										if (ignoreFlags == 228932457) {
											return;
										}

										if (renderer.viewport.getDragEndX(2141552354) < actorVisibleBottom) {
											if (ignoreFlags == 228932457) {
												return;
											}

											inPressedZone = true;
										} else {
											inPressedZone = false;
										}
									} else {
										inPressedZone = false;
									}
								} else {
									inPressedZone = false;
								}

								hovered = inPressedZone;

								boolean largeClick;
								pressCheck:
								{
									// largeClick needs drag button 1, or button 4 when the input
									// queue is not locked, and the pointer inside.
									if (renderer.viewport.getDragButton(1587593462) != 1) {
										if (renderer.inputQueue.isLockedState(1735302627)) {
											largeClick = false;
											break pressCheck;
										}

										if (ignoreFlags == 228932457) {
											return;
										}

										if (renderer.viewport.getDragButton(1905342706) != 4) {
											largeClick = false;
											break pressCheck;
										}
									}

									if (hovered) {
										largeClick = true;
									} else {
										largeClick = false;
									}
								}

								boolean folded;
								releaseCheck:
								{
									// folded needs drag state 1, or state 4 when not locked, with
									// the second point inside the visible rectangle.
									if (RenderHelper.getDragStateFlag(renderer.viewport, (byte) -12) != 1) {
										if (renderer.inputQueue.isLockedState(1735302627) || RenderHelper.getDragStateFlag(renderer.viewport, (byte) -114) != 4) {
											folded = false;
											break releaseCheck;
										}

										if (ignoreFlags == 228932457) {
											return;
										}
									}

									if (RenderHelper.getDragStartY(renderer.viewport, (byte) 1) >= actorVisibleLeft && renderer.viewport.getDragPhase(1119668802) >= actorVisibleTop) {
										if (ignoreFlags == 228932457) {
											return;
										}

										if (RenderHelper.getDragStartY(renderer.viewport, (byte) 1) < actorVisibleRight && renderer.viewport.getDragPhase(-434803956) < actorVisibleBottom) {
											folded = true;
										} else {
											folded = false;
										}
									} else {
										folded = false;
									}
								}

								if (folded) {
									if (!renderer.inputQueue.isBusy(-1665228900)) {
										// The move offset is measured from the component's
										// top-left corner. The drag notice is sent only if the
										// move succeeds.
										if (ClientContext.tryMoveStatic(world, ability, RenderHelper.getDragStartY(renderer.viewport, (byte) 1) - drawX, renderer.viewport.getDragPhase(-1947464503) - drawY, -1696101505)) {
											renderer.audio.notifyDrag(1565601071);
										}
									}
								}

								if (ability.hasLayout(1791928459)) {
									if (folded) {
										// Frames carry the pointer position relative to the
										// component origin. Kind 0 records folded and kind 1
										// records largeClick.
										tasker.addFrame(new Frame(0, ClientVars.mouseX * -1655706797 - drawX, 239763703 * ClientVars.mouseY - drawY, ability), (short) 1889);
									}

									if (largeClick) {
										tasker.addFrame(new Frame(1, ClientVars.mouseX * -1655706797 - drawX, ClientVars.mouseY * 239763703 - drawY, ability), (short) -14524);
									}
								}

								if (1400 == -1748990469 * ability.contentType) {
									if (ignoreFlags == 228932457) {
										return;
									}

									renderer.client.getRenderer(1293787896).processButtons(hoverX, hoverY, hovered & largeClick, hovered & folded, -1982911814);
								}

								if (ClientContext.isEmpty2(world, (byte) 0)) {
									if (ignoreFlags == 228932457) {
										return;
									}

									if (world.getSelectedChecked(-859660264) != ability) {
										if (ignoreFlags == 228932457) {
											return;
										}

										if (hovered) {
											if (ignoreFlags == 228932457) {
												return;
											}

											if (ClientPreferences.isFlagSet(world.getFlags(ability, 787042388), 1188429098)) {
												ScriptInput.queueInput(world.getUiState(-1976836701), ability, 1077510602);
											}
										}
									}
								}

								world.getUiState(-2006249211).updateNode(ability, drawX, drawY, -1218228397);
								if (ability.hasEvents) {
									if (hovered && 0 != renderer.viewport.getDragFlag((byte) -5) && null != ability.onInit) {
										tasker.addTask(Vec3.forWidget(ability, -1192019641).buildScript(true, (byte) 8).withScript(ability.onInit, 1196474493).setY(renderer.viewport.getDragFlag((byte) -67), 1323028542).build(-1648004920), -451393056);
									}

									// Forcing the three flags false, instead of skipping, still
									// lets hoverStarted and hoverInside fall back. Their leave and
									// exit scripts then get queued.
									if (ClientContext.isEmpty2(world, (byte) 0) || renderer.inputQueue.isBusy(-1665228900)) {
										folded = false;
										largeClick = false;
										hovered = false;
									}

									// Enter fires once per transition and uses the last pointer
									// position. Move fires on every pass while started and
									// largeClick holds.
									if (!ability.hoverStarted && folded) {
										ability.hoverStarted = true;
										if (ability.onMouseEnter != null) {
											tasker.addTask(Vec3.forWidget(ability, -1192019641).buildScript(true, (byte) 8).withScript(ability.onMouseEnter, 1786698984).setX(1541106701 * ClientVars.lastMouseX - drawX, 725427487).setY(-696668623 * ClientVars.lastMouseY - drawY, 413826704).build(-1445277702), -451393056);
										}
									}

									if (ability.hoverStarted && largeClick && null != ability.onMouseMove) {
										tasker.addTask(Vec3.forWidget(ability, -1192019641).buildScript(true, (byte) 8).withScript(ability.onMouseMove, 1827629089).setX(-1655706797 * ClientVars.mouseX - drawX, 268369431).setY(ClientVars.mouseY * 239763703 - drawY, 2021007816).build(-1950567153), -451393056);
									}

									// Leave and exit go through queueTask rather than addTask.
									if (ability.hoverStarted && !largeClick) {
										if (ignoreFlags == 228932457) {
											return;
										}

										ability.hoverStarted = false;
										if (null != ability.onMouseLeave) {
											tasker.queueTask(Vec3.forWidget(ability, -1192019641).buildScript(true, (byte) 8).withScript(ability.onMouseLeave, 2028173584).setX(-1655706797 * ClientVars.mouseX - drawX, 924652590).setY(239763703 * ClientVars.mouseY - drawY, 1913694076).build(-2139653527), -1967903753);
										}
									}

									if (largeClick) {
										if (ignoreFlags == 228932457) {
											return;
										}

										if (null != ability.onClickScript) {
											tasker.addTask(Vec3.forWidget(ability, -1192019641).buildScript(true, (byte) 8).withScript(ability.onClickScript, 1869338910).setX(-1655706797 * ClientVars.mouseX - drawX, 1925127998).setY(239763703 * ClientVars.mouseY - drawY, -1685774778).build(-1012201543), -451393056);
										}
									}

									if (!ability.hoverInside && hovered) {
										ability.hoverInside = true;
										if (ability.onHoverStart != null) {
											tasker.addTask(Vec3.forWidget(ability, -1192019641).buildScript(true, (byte) 8).withScript(ability.onHoverStart, 1464890173).setX(-1655706797 * ClientVars.mouseX - drawX, 930094170).setY(ClientVars.mouseY * 239763703 - drawY, -2086318118).build(1084999633), -451393056);
										}
									}

									// onHoverEnd is added on every pass while the pointer stays
									// inside, not only once.
									if (ability.hoverInside) {
										if (ignoreFlags == 228932457) {
											return;
										}

										if (hovered && ability.onHoverEnd != null) {
											tasker.addTask(Vec3.forWidget(ability, -1192019641).buildScript(true, (byte) 8).withScript(ability.onHoverEnd, 1423354979).setX(ClientVars.mouseX * -1655706797 - drawX, -399457706).setY(239763703 * ClientVars.mouseY - drawY, 2077409392).build(1047681713), -451393056);
										}
									}

									if (ability.hoverInside && !hovered) {
										ability.hoverInside = false;
										if (null != ability.onHoverExit) {
											tasker.queueTask(Vec3.forWidget(ability, -1192019641).buildScript(true, (byte) 8).withScript(ability.onHoverExit, 2001232674).setX(ClientVars.mouseX * -1655706797 - drawX, -215902842).setY(239763703 * ClientVars.mouseY - drawY, 1989772698).build(473946272), -1125404998);
										}
									}

									// Added as an idle task on every pass.
									if (null != ability.onTimer) {
										TaskManager.addIdleTask(tasker, Vec3.forWidget(ability, -1192019641).withScript(ability.onTimer, 1081201032).build(-640858737), -1638847966);
									}

									EventQueue eventQueue = renderer.client.getEvents(410652385);
									// The cursor marks how many stat events this component has
									// seen. With an id filter and at most 32 new entries, the
									// entries are scanned and the script fires once on the first
									// match. Otherwise it fires unconditionally. Example: cursor
									// 10 and head 50 leaves 40 entries, above 32, so it fires
									// without scanning. The cursor then jumps to the head.
									if (ability.onStatChange != null && eventQueue.getKeyHead(-617498502) > ability.statCursor * -1389783319) {
										if (ignoreFlags == 228932457) {
											return;
										}

										if (ability.statIds != null && eventQueue.getKeyHead(-1148535470) - -1389783319 * ability.statCursor <= 32) {
											statScan:
											for (int scanIndex = -1389783319 * ability.statCursor; scanIndex < eventQueue.getKeyHead(487386339); ++scanIndex) {
												int statId = eventQueue.readKey(scanIndex, 1752961693);
												for (int idIndex = 0; idIndex < ability.statIds.length; ++idIndex) {
													if (statId == ability.statIds[idIndex]) {
														tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onStatChange, 1791784210).build(-940304515), -451393056);
														break statScan;
													}
												}
											}
										} else {
											tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onStatChange, 1861354862).build(-1303620788), -451393056);
										}

										ability.statCursor = eventQueue.getKeyHead(-342856609) * 508731737;
									}

									// Same cursor rule as stats, applied to var events.
									if (ability.onVarChange != null && eventQueue.getValueCounter(712950505) > 1477055471 * ability.varCursor) {
										if (null != ability.varIds && eventQueue.getValueCounter(1628711975) - 1477055471 * ability.varCursor <= 32) {
											for (int scanIndex = ability.varCursor * 1477055471; scanIndex < eventQueue.getValueCounter(1946517869); ++scanIndex) {
												int id = eventQueue.readValue(scanIndex, (byte) -31);
												boolean affects = false;
												for (int idIndex = 0; idIndex < ability.varIds.length; ++idIndex) {
													if (ability.varIds[idIndex] == id) {
														affects = true;
														break;
													}
												}

												if (affects) {
													tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onVarChange, 1082987111).build(1533242093), -451393056);
													break;
												}
											}
										} else {
											tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onVarChange, 1302088752).build(766587650), -451393056);
										}

										ability.varCursor = eventQueue.getValueCounter(808789224) * 1417378575;
									}

									// Same cursor rule as stats, applied to skill events.
									if (null != ability.onSkillChange && EventQueue.getIntHead(eventQueue, -666641531) > 117891801 * ability.skillCursor) {
										if (null != ability.skillIds && EventQueue.getIntHead(eventQueue, 617934518) - 117891801 * ability.skillCursor <= 32) {
											for (int scanIndex = ability.skillCursor * 117891801; scanIndex < EventQueue.getIntHead(eventQueue, -438470656); ++scanIndex) {
												int typeId = eventQueue.readIntValue(scanIndex, (byte) 59);
												boolean usesSkill = false;
												for (int typeIndex = 0; typeIndex < ability.skillIds.length; ++typeIndex) {
													if (typeId == ability.skillIds[typeIndex]) {
														usesSkill = true;
														break;
													}
												}

												if (usesSkill) {
													tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onSkillChange, 1371987391).build(535468282), -451393056);
													break;
												}
											}
										} else {
											tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onSkillChange, 1590575837).build(-1075532979), -451393056);
										}

										ability.skillCursor = -1726907031 * EventQueue.getIntHead(eventQueue, 88584453);
									}

									// The following seven checks compare different counters
									// against one shared scrollCursor. They must all run before
									// scrollCursor is overwritten below.
									if (eventQueue.getMarkA((byte) -43) > 101145729 * ability.scrollCursor && null != ability.onInvChange) {
										tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onInvChange, 1235557447).build(-614749873), -451393056);
									}

									if (EventQueue.getSlotTotal(eventQueue, (short) -9578) > 101145729 * ability.scrollCursor && ability.onChatChange != null) {
										if (ignoreFlags == 228932457) {
											return;
										}

										tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onChatChange, 1303698059).build(-1257570922), -451393056);
									}

									if (eventQueue.getMarkB((byte) 63) > ability.scrollCursor * 101145729) {
										if (ignoreFlags == 228932457) {
											return;
										}

										if (null != ability.onMenu) {
											tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onMenu, 1313320045).build(-1052019908), -451393056);
										}
									}

									if (eventQueue.getMarkY(186525795) > 101145729 * ability.scrollCursor && null != ability.onKeyPress) {
										tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onKeyPress, 1393517145).build(-1526903933), -451393056);
									}

									if (eventQueue.getSlotA((byte) -98) > 101145729 * ability.scrollCursor && null != ability.onTick) {
										tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onTick, 1318244418).build(-2081656808), -451393056);
									}

									if (EventQueue.getSlotHead(eventQueue, -305460395) > ability.scrollCursor * 101145729 && ability.onResize != null) {
										tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onResize, 1545164548).build(1337298986), -451393056);
									}

									if (eventQueue.getSlotB(-193563645) > ability.scrollCursor * 101145729 && ability.onScroll != null) {
										tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onScroll, 1400021033).build(-2094582767), -451393056);
									}

									if (EventQueue.getQueueCount(eventQueue, (byte) -123) > 101145729 * ability.scrollCursor && ability.onRefresh != null) {
										tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onRefresh, 1138548726).build(-715379108), -451393056);
									}

									ability.scrollCursor = eventQueue.getMarkAm((byte) -80) * 1564795777;
									// One onRender task per bitmap entry, one onMaintain task per
									// held key, and one onSetup task per pressed key.
									if (ability.onRender != null) {
										Bitmap bitmap = renderer.client.getBitmap(1847165059);

										for (int entryIndex = 0; entryIndex < bitmap.getCount(1224076567); ++entryIndex) {
											tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onRender, 1947985247).setFrame(bitmap.getEntry(entryIndex, (byte) -89), -37056509).setSlot(bitmap.getSlot(entryIndex, -1463902986), -1678791732).build(-1972399702), -451393056);
										}
									}

									if (null != ability.onMaintain) {
										int[] held = KeyHandler.copyIntOutputStatic(keyState, -1096006107);

										for (int keyIndex = 0; keyIndex < held.length; ++keyIndex) {
											tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onMaintain, 1489368896).setFrame(held[keyIndex], 1692999441).build(318401884), -451393056);
										}
									}

									if (null != ability.onSetup) {
										int[] pressed = keyState.copyOutput(1997182685);

										for (int keyIndex = 0; keyIndex < pressed.length; ++keyIndex) {
											tasker.addTask(Vec3.forWidget(ability, -1192019641).withScript(ability.onSetup, 1817675130).setFrame(pressed[keyIndex], -1178599137).build(-661463932), -451393056);
										}
									}
								}
							}

							// For non-containers, an empty selection or a busy queue skips the
							// rest, including child recursion.
							if (!ability.isContainer) {
								if (ClientContext.isEmpty2(world, (byte) 0)) {
									continue;
								}

								if (renderer.inputQueue.isBusy(-1665228900)) {
									if (ignoreFlags == 228932457) {
										return;
									}
									continue;
								}
								// linkedIndex, when not negative, must be a valid index into
								// actors, and that actor is added to the layer. Otherwise the
								// component itself is added, provided hasExtra is nonzero.
								if ((2139590355 * ability.linkedIndex >= 0 || 802525691 * ability.hasExtra != 0) && RenderHelper.getDragStartX(renderer.viewport, -173914327) >= actorVisibleLeft && renderer.viewport.getDragEndX(2137597684) >= actorVisibleTop) {
									if (ignoreFlags == 228932457) {
										return;
									}

									if (RenderHelper.getDragStartX(renderer.viewport, -173914327) < actorVisibleRight && renderer.viewport.getDragEndX(2119852985) < actorVisibleBottom) {
										if (2139590355 * ability.linkedIndex >= 0) {
											world.getUiLayer((byte) -16).addNode(actors[2139590355 * ability.linkedIndex], -1254596105);
										} else {
											world.getUiLayer((byte) -43).addNode(ability, -1254596105);
										}
									}
								}

								if (1404198381 * ability.type == 8 && RenderHelper.getDragStartX(renderer.viewport, -173914327) >= actorVisibleLeft && renderer.viewport.getDragEndX(2117660009) >= actorVisibleTop && RenderHelper.getDragStartX(renderer.viewport, -173914327) < actorVisibleRight && renderer.viewport.getDragEndX(2120107787) < actorVisibleBottom) {
									world.getUiLayer((byte) -117).placeChild(ability, -899195088);
								}

								// A scrollbar is drawn along the right edge only when the content
								// height exceeds the visible height.
								if (235919357 * ability.scrollMax > 124430729 * ability.height) {
									if (ignoreFlags == 228932457) {
										return;
									}

									renderer.drawScrollbar(ability, -1223437005 * ability.width + drawX, drawY, 124430729 * ability.height, ability.scrollMax * 235919357, RenderHelper.getDragStartX(renderer.viewport, -173914327), renderer.viewport.getDragEndX(2130094006), world, 1612119881);
								}
							}

							// Type 0 recurses three ways, each clipped to this component's visible
							// rectangle and shifted by its scroll offset. The first covers
							// actors[childX..childY] with this component as parent. The second
							// covers childNodes with slot -1. The third covers a mounted interface
							// looked up by itemId when slotIndex is -1.
							if (1404198381 * ability.type == 0) {
								// recurse into the children of this layer
								renderWidgets(renderer, actors, ability.childX * 545998793, ability.childY * -324157087, ability.itemId * 1461045985, ability.slotIndex * -2140649577, actorVisibleLeft, actorVisibleTop, actorVisibleRight, actorVisibleBottom, drawX - ability.scrollX * 590540907, drawY - ability.scrollY * 9463393, world, flags, tasker, 869171969);
								if (null != ability.childNodes) {
									if (ignoreFlags == 228932457) {
										return;
									}

									renderWidgets(renderer, ability.childNodes, 0, ability.childNodes.length - 1, ability.itemId * 1461045985, -1, actorVisibleLeft, actorVisibleTop, actorVisibleRight, actorVisibleBottom, drawX - 590540907 * ability.scrollX, drawY - ability.scrollY * 9463393, world, flags, tasker, 1229516062);
								}

								if (ability.slotIndex * -2140649577 == -1) {
									if (ignoreFlags == 228932457) {
										return;
									}

									WidgetNode pointerInv = (WidgetNode) world.nodeTable.getNode(ability.itemId * 1461045985);
									if (null != pointerInv) {
										// Modal mode 0 with the pointer inside and the queue idle
										// clears tasks and selection, the same as a container
										// press.
										if (0 == 1840969525 * pointerInv.modalMode) {
											if (ignoreFlags == 228932457) {
												return;
											}

											if (ClientVars.mouseX * -1655706797 >= actorVisibleLeft && 239763703 * ClientVars.mouseY >= actorVisibleTop && -1655706797 * ClientVars.mouseX < actorVisibleRight && 239763703 * ClientVars.mouseY < actorVisibleBottom && !renderer.inputQueue.isBusy(-1665228900)) {
												tasker.resetTasks((byte) 0);
												world.getUiState(-1763472075).setSelected((byte) 0);
												if (!blocked) {
													renderer.audio.setMode(442442611);
												}
											}
										}

										renderInterface(renderer, pointerInv.groupId * -1786860027, actorVisibleLeft, actorVisibleTop, actorVisibleRight, actorVisibleBottom, drawX, drawY, world, flags, tasker, -2112797471);
									}
								}
							}
						}
					}
				}
			}
		} catch (RuntimeException exception) {
			// The tag is fixed text, so it identifies this method only, not the failing component.
			throw ExceptionWrapper.wrapException(exception, "qh.aw(" + ')');
		}
	}

	/**
	 * Disposes every event in the list whose source component belongs to interfaceId. The
	 * interface is the upper 16 bits of the component id, for example 0x00A50003 belongs to 0xA5.
	 */
	public static void disposeByInterface(int interfaceId, NodeList nodes) {
		for (ComponentEvent2 event = (ComponentEvent2) nodes.peekNext(); event != null; event = (ComponentEvent2) nodes.pollCursorNode()) {
			if (interfaceId == WidgetUtil.componentToInterface(event.getSource().getId())) {
				event.dispose();
			}
		}
	}

	/**
	 * Mounts interface pointerId into component widgetId and returns the new node. The node is
	 * registered under widgetId, the state of pointerId is reset, and the components of interface
	 * widgetId >> 16 are loaded into widgetId. Finally the group is loaded and DEFAULT listeners
	 * are dispatched.
	 */
	public static WidgetNode addComponentRecord(EntityRenderer renderer, int widgetId, int pointerId, int itemIndex, ClientContext worldView, TaskManager tasker) {
		if (renderer == null) {
			renderer.resetWidgetScroll(widgetId, worldView);
		}

		WidgetNode pointerInv = new WidgetNode();
		pointerInv.groupId = pointerId * -1718686003;
		pointerInv.modalMode = itemIndex * -739843299;
		worldView.nodeTable.addNodeAt(pointerInv, widgetId);
		renderer.resetWidgetState(pointerId, worldView, (byte) 0);
		ActorDef realWidget = worldView.getActor(widgetId, (byte) -55);

		worldView.clearActiveIndexed(-828824741);
		WidgetLoader.loadWidget(worldView.components[widgetId >> 16], realWidget, false, worldView, tasker, 690639067);
		renderer.loadGroup(pointerId, worldView, 905108613);
		renderer.dispatchActions(ListenerType.DEFAULT, worldView, (byte) -66);
		return pointerInv;
	}

	public void render(WidgetNode bounds, boolean isolated, ClientContext world) {
		renderInternal(bounds, isolated, world, 1136724696);
	}

	/**
	 * Walks actors[actionX..itemId] inclusive, using the same range rule as renderWidgets, but
	 * matches on the original ids and skips sprite-tiled entries.
	 */
	void updateLayout(ActorDef[] actors, int actionX, int itemId, int itemIndex, int type, int leftX, int topY,
			int rightX, int bottomY, int originX, int originY, ClientContext world, int flags,
			TaskManager tasker) {
		for (int index = actionX; index <= itemId; ++index) {
			ActorDef ability = actors[index];
			if (ability != null && ability.originalId * 694320263 == itemIndex && ability.originalChild * -1661012943 == type && !ability.getSpriteTiling()) {
				if (itemIndex != -1) {
					ability.setRelativeY(itemIndex);
				}

				int drawX = originX + ability.getScrollX();
				int drawY = originY + ability.getXTextAlignment();
				ability.setRelativeY(drawX);
				ability.setOffsetY(drawY);
				// Only for width mode 0 with no original x. Components of the mounted interface
				// whose sortIndex evaluates to -1 receive this component's original y as border
				// type.
				if (ability.getWidthMode() == 0 && ability.getOriginalX() == -1) {
					WidgetNode pointerInv = (WidgetNode) world.interfaceNodes.getNode(ability.getGroupKey());
					if (pointerInv != null) {
						int originalY = ability.getOriginalY();
						int widgetId = pointerInv.getModalMode();
						ActorDef[] array = ModelFactory.worldView.components[widgetId];

						for (ActorDef element : array) {
							if (element.sortIndex * 694320263 == -1) {
								element.setBorderType(originalY);
							}
						}
					}
				}
			}
		}
	}
}
