package unnamed;

/**
 * Renders widget trees and turns pointer, key and list input into queued script tasks.
 */
public class EntityRenderer {
   public static final int LINE_LIMIT = 15;
   final WidgetQueue inputQueue;
   final ClientEvents audio;
   final ScriptHost client;
   final RenderHelper viewport = new RenderHelper();

   /**
    * Walks widgets[start..end] inclusive and handles only entries in groupId under parentId; null
    * entries are skipped. Each widget is clipped to the given box and offset by baseX/baseY, and
    * containers recurse.
    */
   public static void drawLocs(EntityRenderer renderer, ActorDef[] widgets, int start, int end, int groupId, int parentId, int clipLeft, int clipTop, int clipRight, int clipBottom, int baseX, int baseY, ClientContext context, int cycle, TaskManager tasks) {
      if (renderer == null) {
         renderer.updateLayout(widgets, start, start, start, start, start, start, start, start, start, start, context, start, tasks);
      }

      // Read once for the whole pass; some checks below query isInputLocked again for each widget.
      boolean inputLocked = renderer.inputQueue.isInputLocked(-1665228900);
      IntUtil intUtil = renderer.client.getIntUtil(-1567586216);

      int x1;
      int y1;
      int x2;
      int y2;
      int left;
      int top;
      int bottom;
      int right;
      for (int index = start; index <= end; index++) {
         ActorDef widget = widgets[index];
         if (widget != null && groupId == 694320263 * widget.groupId && -1661012943 * widget.parentId == parentId && ClientContext.isReachable(context, widget, -1734973692)) {
            // The ternary binds looser than the ||, so interactive widgets pass only when not
            // flagged, while the rest pass if kind is nonzero, the UI layer has them, or they are
            // not flagged.
            if (widget.interactive ? !context.isFlagged(widget, 1374659214) : 1404198381 * widget.kind != 0 || context.getUiLayer((byte)-108).hasLayerFor(widget, 2030777509) || !context.isFlagged(widget, 1477660362)) {
               // Kind 11 refreshes its children and sets slot 3 before queuing the click script.
               if (11 == 1404198381 * widget.kind) {
                  if (widget.isAccessible(context, renderer.client.getSceneBuilder(-951958469), (byte)81)) {
                     if (widget.isEnabled(2035992404)) {
                        ClassUtil.refreshChildren(widget.children, widget, true, context, tasks, 1086727520);
                        widget.getChildAt(1183322552).getSlots(-550632754).setSlot(3, widget.getChildAt(1442782925).readValue((short)-22596), -398713848);
                     }

                     if (widget.clickScript != null) {
                        tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.clickScript, 1471210717).build(1285798291), -451393056);
                     }
                  }
               } else if (12 == 1404198381 * widget.kind) {
                  widget.refreshFlags(context, 1081334298);
               }

               int x = baseX + widget.offsetX * -450643537;
               int y = baseY + widget.offsetY * 214412161;
               // Kind 9 may have negative width or height, so the ends are swapped to keep x1 <=
               // x2. Example: x=10, width=-4 gives x2=6; after the swap x1=6, x2=10, and the +1
               // below makes 11.
               if (9 == 1404198381 * widget.kind) {
                  x1 = x;
                  y1 = y;
                  x2 = x + -1223437005 * widget.width;
                  y2 = y + 124430729 * widget.height;
                  if (x2 < x) {
                     x1 = x2;
                     x2 = x;
                  }

                  if (y2 < y) {
                     y1 = y2;
                     y2 = y;
                  }

                  // Makes right and bottom exclusive while still covering the end point, so a
                  // zero-size kind 9 still covers one pixel.
                  x2++;
                  y2++;
                  left = x1 > clipLeft ? x1 : clipLeft;
                  top = y1 > clipTop ? y1 : clipTop;
                  right = x2 < clipRight ? x2 : clipRight;
                  bottom = y2 < clipBottom ? y2 : clipBottom;
               } else {
                  // There is no normalising here; a negative width or height leaves right <= left,
                  // and the clip box is empty.
                  x2 = x + widget.width * -1223437005;
                  y2 = y + 124430729 * widget.height;
                  // Intersects the widget box with the clip box. Example: x=5, width 20, clip
                  // 0..15 gives left 5, right 15.
                  left = x > clipLeft ? x : clipLeft;
                  top = y > clipTop ? y : clipTop;
                  right = x2 < clipRight ? x2 : clipRight;
                  bottom = y2 < clipBottom ? y2 : clipBottom;
               }

               // The position is recorded before the clip test, so clipped widgets still get one.
               context.getSelectorChecked(-1851304888).setPosition(widget, x, y, -2080528890);
               boolean active = false;
               // Mode 0 is always active. Mode 2 compares timer with the upper 16 bits of posX,
               // mode 3 with all of posX. Any other mode leaves the widget inactive. Example: posX
               // 196613 (3<<16 | 5) needs timer 3 in mode 2 and 196613 in mode 3.
               if (widget.conditional) {
                  switch (188156795 * context.mode) {
                     case 0:
                        active = true;
                        break;
                     case 2:
                        if (-85253729 * context.timer == (1461045985 * widget.posX >>> 16)) {
                           active = true;
                        }
                        break;
                     case 3:
                        if (1461045985 * widget.posX == -85253729 * context.timer) {
                           active = true;
                        }
                  }
               }

               // Goes on if the widget is active, is not interactive, or has a non-empty clip box.
               // Non-interactive widgets go on even when fully clipped.
               if (active || !widget.interactive || left < right && top < bottom) {
                  if (widget.interactive) {
                     if (widget.dragEnabled) {
                        // A press inside a drag-enabled widget resets tasks and selector mode.
                        // Audio state is reset only when input was not locked at the start.
                        if (RenderHelper.readX(renderer.viewport, -173914327) >= left && renderer.viewport.readY(2131951483) >= top && RenderHelper.readX(renderer.viewport, -173914327) < right && renderer.viewport.readY(2132757355) < bottom) {
                           tasks.resetTasks((byte)0);
                           context.getSelectorChecked(-1867777525).setMode((byte)0);
                           if (!inputLocked) {
                              renderer.audio.resetState(564030271);
                           }
                        }
                     } else if (widget.dragSticky && RenderHelper.readX(renderer.viewport, -173914327) >= left && renderer.viewport.readY(2121508631) >= top && RenderHelper.readX(renderer.viewport, -173914327) < right && renderer.viewport.readY(2119477804) < bottom) {
                        tasks.runMatchingChecked(900130878);
                     }
                  }

                  int pointerX = RenderHelper.readX(renderer.viewport, -173914327);
                  int pointerY = renderer.viewport.readY(2147352425);
                  // While input is pending, the pending press position is used in place of the
                  // live pointer.
                  if (RenderHelper.pendingCount(renderer.viewport, (byte)-81) != 0) {
                     pointerX = RenderHelper.pendingX(renderer.viewport, (byte)1);
                     pointerY = renderer.viewport.readPendingY(-382839423);
                  }

                  // Uses the half-open box: left and top are inclusive, right and bottom are
                  // exclusive.
                  boolean hovered = pointerX >= left && pointerY >= top && pointerX < right && pointerY < bottom;
                  if (1337 == widget.eventKind * -1748990469) {
                     if (!renderer.inputQueue.isQueueBusy(1767424052) && !inputLocked && hovered) {
                        renderer.audio.addRect(pointerX, pointerY, left, top, 2066339195);
                     }
                  } else if (1338 == widget.eventKind * -1748990469) {
                     ObjectTypes.handleObject(widget, x, y, 1842868065);
                  } else {
                     if (-1748990469 * widget.eventKind == 1400) {
                        renderer.client.getComponentHandler(1293787896).emitAction(pointerX, pointerY, hovered, x, y, -1223437005 * widget.width, widget.height * 124430729, -528102792);
                     }

                     // Hover is reported only while input is unlocked. Kind 1400 gets a transition
                     // and other kinds a node removal.
                     if (!inputLocked && hovered) {
                        if (-1748990469 * widget.eventKind == 1400) {
                           renderer.client.getComponentHandler(1293787896).emitTransition(x, y, widget.width * -1223437005, widget.height * 124430729, pointerX, pointerY, 1809736504);
                        } else {
                           renderer.audio.removeNode(widget, (byte)-37);
                        }
                     }

                     if (active) {
                        for (int action = 0; action < widget.actionKeys.length; action++) {
                           boolean matched = false;
                           boolean triggered = false;
                           if (!matched && widget.actionKeys[action] != null) {
                              for (int keyIndex = 0; keyIndex < widget.actionKeys[action].length; keyIndex++) {
                                 boolean pressed = false;
                                 // The pressed state is read only once the cooldown array exists,
                                 // that is, after this widget has triggered an action.
                                 if (widget.cooldownUntil != null) {
                                    pressed = IntUtil.isPressedStatic(intUtil, widget.actionKeys[action][keyIndex], (byte)10);
                                 }

                                 if (renderer.client.getListState(-607999722).getFlagOf(widget.actionKeys[action][keyIndex], (byte)0) || pressed) {
                                    matched = true;
                                    // Stops scanning this action's keys while it is cooling down.
                                    // matched stays true, so the cooldown is not reset below.
                                    if (null != widget.cooldownUntil && widget.cooldownUntil[action] > cycle) {
                                       break;
                                    }

                                    byte flags = widget.actionFlags[action][keyIndex];
                                    // bit 8 needs none of keys 86, 82 and 81 held; bits 2, 1 and 4 need keys 86, 82 and 81
                                    if (0 == flags || ((flags & 8) == 0 || !IntUtil.isPressedStatic(intUtil, 86, (byte)10) && !IntUtil.isPressedStatic(intUtil, 82, (byte)10) && !IntUtil.isPressedStatic(intUtil, 81, (byte)10)) && (0 == (flags & 2) || IntUtil.isPressedStatic(intUtil, 86, (byte)10)) && ((flags & 1) == 0 || IntUtil.isPressedStatic(intUtil, 82, (byte)10)) && ((flags & 4) == 0 || IntUtil.isPressedStatic(intUtil, 81, (byte)10))) {
                                       triggered = true;
                                       break;
                                    }
                                 }
                              }
                           }

                           if (triggered) {
                              // Actions 0-9 add a sprite with index 1-10, and action 10 posts a
                              // chat line. Higher actions only update their cooldown.
                              if (action < 10) {
                                 renderer.audio.addSprite(action + 1, widget.posX * 1461045985, widget.posY * -2140649577, widget.posZ * 1243874365, "", (short)7451);
                              } else if (action == 10) {
                                 renderer.audio.removeItem(742829213);
                                 String name = ClientContext.getTrimmedName(context, widget, -1949243906);
                                 if (null == name) {
                                    name = OptionPrefixes.DEFAULT_LABEL;
                                 }

                                 String coloredLabel = widget.label + ColorUtil.formatColor(16777215, -1940547058);
                                 int targetFlags = context.getFlags(widget, -1325849523);
                                 renderer.audio.addChatLine(widget.posX * 1461045985, widget.posY * -2140649577, NumUtil.formatNumber(targetFlags, 1829824473), widget.posZ * 1243874365, name, coloredLabel, -1596833618);
                              }

                              int delay = widget.actionDelays[action];
                              // Both arrays are allocated the first time an action triggers, sized
                              // to actionKeys.
                              if (widget.cooldownUntil == null) {
                                 widget.cooldownUntil = new int[widget.actionKeys.length];
                              }

                              if (null == widget.cooldownBase) {
                                 widget.cooldownBase = new int[widget.actionKeys.length];
                              }

                              // A delay of 0 sets the cooldown to Integer.MAX_VALUE, so the action
                              // stays blocked until its keys are released. The first trigger adds
                              // cooldownBase: cycle 100, delay 5, base 20 gives 125; a later
                              // trigger gives 105.
                              if (delay != 0) {
                                 if (widget.cooldownUntil[action] == 0) {
                                    widget.cooldownUntil[action] = widget.cooldownBase[action] + (cycle + delay);
                                 } else {
                                    widget.cooldownUntil[action] = cycle + delay;
                                 }
                              } else {
                                 widget.cooldownUntil[action] = Integer.MAX_VALUE;
                              }
                           }

                           // If no key of this action is down, its cooldown is reset to 0, so the
                           // next press triggers at once.
                           if (!matched && null != widget.cooldownUntil) {
                              widget.cooldownUntil[action] = 0;
                           }
                        }
                     }

                     if (widget.interactive) {
                        boolean over = RenderHelper.readX(renderer.viewport, -173914327) >= left && renderer.viewport.readY(2134307436) >= top && RenderHelper.readX(renderer.viewport, -173914327) < right && renderer.viewport.readY(2122540342) < bottom;
                        // Held means state count 1, or 4 when the queue has no input, while the
                        // pointer is over. Clicked uses the same counts on pending input and tests
                        // the pending position.
                        boolean held = (renderer.viewport.getStateCount(1128630036) == 1 || !renderer.inputQueue.hasInput(1735302627) && renderer.viewport.getStateCount(936690845) == 4) && over;
                        boolean clicked = (RenderHelper.pendingCount(renderer.viewport, (byte)-28) == 1 || !renderer.inputQueue.hasInput(1735302627) && RenderHelper.pendingCount(renderer.viewport, (byte)-117) == 4) && RenderHelper.pendingX(renderer.viewport, (byte)1) >= left && renderer.viewport.readPendingY(-771468319) >= top && RenderHelper.pendingX(renderer.viewport, (byte)1) < right && renderer.viewport.readPendingY(834644886) < bottom;
                        // The move gets the press offset relative to the widget origin. The cursor
                        // is set only if the move succeeds.
                        if (clicked && !renderer.inputQueue.isInputLocked(-1665228900) && ClientContext.tryMoveStatic(context, widget, RenderHelper.pendingX(renderer.viewport, (byte)1) - x, renderer.viewport.readPendingY(1272964936) - y, 49705125)) {
                           renderer.audio.setCursor(1477385749);
                        }

                        if (widget.isVisible(-1576504735)) {
                           if (clicked) {
                              // Frame type 0 is for a click and type 1 for a hold; both carry the
                              // mouse position relative to the widget.
                              tasks.addFrame(new Frame(0, ClientVars.mouseX * -1655706797 - x, 239763703 * ClientVars.mouseY - y, widget), (short)146);
                           }

                           if (held) {
                              tasks.addFrame(new Frame(1, ClientVars.mouseX * -1655706797 - x, ClientVars.mouseY * 239763703 - y, widget), (short)-25283);
                           }
                        }

                        if (1400 == -1748990469 * widget.eventKind) {
                           renderer.client.getComponentHandler(1293787896).emitState(pointerX, pointerY, over & held, over & clicked, -1982911814);
                        }

                        if (ClientContext.isEmpty2(context, (byte)0) && context.getSelectedChecked(-1654255947) != widget && (over && FlagUtil.isFlagSet(context.getFlags(widget, 1898611905), -1562349274))) {
                           ScriptInput.dispatchEntity(context.getSelectorChecked(-1961494318), widget, -579162235);
                        }

                        context.getSelectorChecked(-2033622564).focusNode(widget, x, y, -1219203266);
                        if (widget.hasScripts) {
                           // This runs before the input-lock reset below, so an input lock does
                           // not suppress it.
                           if (over && renderer.viewport.getPressedKey((byte)-72) != 0 && null != widget.hoverScript) {
                              tasks.addTask(Vec3.of(widget, -1192019641).withFlags(true, (byte)8).withSprite(widget.hoverScript, 1446081472).withY(renderer.viewport.getPressedKey((byte)11), 1485443885).build(1335455478), -451393056);
                           }

                           // Clearing these makes the edge checks below see a release, so an input
                           // lock clears pressedFlag and hoverFlag and queues the release and exit
                           // scripts.
                           if (ClientContext.isEmpty2(context, (byte)0) || renderer.inputQueue.isInputLocked(-1665228900)) {
                              clicked = false;
                              held = false;
                              over = false;
                           }

                           // Fires once per press; pressedFlag stays set until held turns false.
                           if (!widget.pressedFlag && clicked) {
                              widget.pressedFlag = true;
                              if (widget.pressScript != null) {
                                 tasks.addTask(Vec3.of(widget, -1192019641).withFlags(true, (byte)8).withSprite(widget.pressScript, 1677657341).withX(ClientVars.dragStartX * 1541106701 - x, 1616246708).withY(ClientVars.dragStartY * -696668623 - y, -271937063).build(1532582378), -451393056);
                              }
                           }

                           if (widget.pressedFlag && held && null != widget.holdScript) {
                              tasks.addTask(Vec3.of(widget, -1192019641).withFlags(true, (byte)8).withSprite(widget.holdScript, 1316129056).withX(-1655706797 * ClientVars.mouseX - x, 518595263).withY(239763703 * ClientVars.mouseY - y, 635999523).build(-1022862058), -451393056);
                           }

                           // Release and exit scripts go through queueIdle, not addTask.
                           if (widget.pressedFlag && !held) {
                              widget.pressedFlag = false;
                              if (null != widget.releaseScript) {
                                 tasks.queueIdle(Vec3.of(widget, -1192019641).withFlags(true, (byte)8).withSprite(widget.releaseScript, 1474103497).withX(-1655706797 * ClientVars.mouseX - x, 958944856).withY(239763703 * ClientVars.mouseY - y, -1743051765).build(1247462736), -1834224255);
                              }
                           }

                           if (held && null != widget.dragScript) {
                              tasks.addTask(Vec3.of(widget, -1192019641).withFlags(true, (byte)8).withSprite(widget.dragScript, 1747842858).withX(-1655706797 * ClientVars.mouseX - x, 1872744970).withY(239763703 * ClientVars.mouseY - y, 979297321).build(-311204995), -451393056);
                           }

                           if (!widget.hoverFlag && over) {
                              widget.hoverFlag = true;
                              if (widget.enterScript != null) {
                                 tasks.addTask(Vec3.of(widget, -1192019641).withFlags(true, (byte)8).withSprite(widget.enterScript, 1279674379).withX(-1655706797 * ClientVars.mouseX - x, 750212512).withY(239763703 * ClientVars.mouseY - y, 509501606).build(132556753), -451393056);
                              }
                           }

                           // Fires on every pass while the pointer stays over, including the pass
                           // that ran the enter script.
                           if (widget.hoverFlag && over && widget.leaveScript != null) {
                              tasks.addTask(Vec3.of(widget, -1192019641).withFlags(true, (byte)8).withSprite(widget.leaveScript, 1691177600).withX(-1655706797 * ClientVars.mouseX - x, 1534118321).withY(239763703 * ClientVars.mouseY - y, 1143801036).build(-1617099531), -451393056);
                           }

                           if (widget.hoverFlag && !over) {
                              widget.hoverFlag = false;
                              if (null != widget.exitScript) {
                                 tasks.queueIdle(Vec3.of(widget, -1192019641).withFlags(true, (byte)8).withSprite(widget.exitScript, 1085585399).withX(-1655706797 * ClientVars.mouseX - x, -401729384).withY(239763703 * ClientVars.mouseY - y, 351372878).build(1439544119), -1526027823);
                              }
                           }

                           if (null != widget.tickScript) {
                              TaskManager.addIdleTask(tasks, Vec3.of(widget, -1192019641).withSprite(widget.tickScript, 1743371089).build(637130748), -1638847966);
                           }

                           EventQueue events = renderer.client.getEventQueue(410652385);
                           // Scans the key events since keyCursor. With a key set and at most 32
                           // new events, the script fires once, on the first match. Without a set,
                           // or with a larger backlog (cursor 10, head 50), it fires once with no
                           // filtering.
                           if (widget.keyScript != null && events.getKeyHead(1595292530) > -1389783319 * widget.keyCursor) {
                              if (widget.keySet != null && events.getKeyHead(-339757754) - -1389783319 * widget.keyCursor <= 32) {
                                 keyLoop:
                                 for (int i = -1389783319 * widget.keyCursor; i < events.getKeyHead(2085393285); i++) {
                                    int key = events.readKey(i, 2011971448);

                                    for (int j = 0; j < widget.keySet.length; j++) {
                                       if (key == widget.keySet[j]) {
                                          tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.keyScript, 1234117362).build(-829610746), -451393056);
                                          break keyLoop;
                                       }
                                    }
                                 }
                              } else {
                                 tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.keyScript, 1010522546).build(1065658768), -451393056);
                              }

                              // The cursor moves to the head whether or not the script fired, so
                              // each event is looked at once.
                              widget.keyCursor = events.getKeyHead(274230537) * 508731737;
                           }

                           if (widget.mouseScript != null && events.getValueCounter(343752064) > 1477055471 * widget.mouseCursor) {
                              if (null != widget.mouseSet && events.getValueCounter(633792608) - 1477055471 * widget.mouseCursor <= 32) {
                                 mouseLoop:
                                 for (int i = widget.mouseCursor * 1477055471; i < events.getValueCounter(1848849322); i++) {
                                    int value = events.readMouseEvent(i, (byte)-103);

                                    for (int j = 0; j < widget.mouseSet.length; j++) {
                                       if (widget.mouseSet[j] == value) {
                                          tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.mouseScript, 1894313341).build(-1449421259), -451393056);
                                          break mouseLoop;
                                       }
                                    }
                                 }
                              } else {
                                 tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.mouseScript, 2030536538).build(-643057197), -451393056);
                              }

                              widget.mouseCursor = events.getValueCounter(943383130) * 1417378575;
                           }

                           if (null != widget.scrollScript && EventQueue.getCursorValue(events, 1320432310) > 117891801 * widget.scrollCursor) {
                              if (null != widget.scrollSet && EventQueue.getCursorValue(events, -1798836145) - widget.scrollCursor * 117891801 <= 32) {
                                 scrollLoop:
                                 for (int i = 117891801 * widget.scrollCursor; i < EventQueue.getCursorValue(events, -517612470); i++) {
                                    int value = events.readIntValue(i, (byte)90);

                                    for (int j = 0; j < widget.scrollSet.length; j++) {
                                       if (value == widget.scrollSet[j]) {
                                          tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.scrollScript, 1011185924).build(562674636), -451393056);
                                          break scrollLoop;
                                       }
                                    }
                                 }
                              } else {
                                 tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.scrollScript, 1716248089).build(464313340), -451393056);
                              }

                              widget.scrollCursor = EventQueue.getCursorValue(events, 83151444) * -1726907031;
                           }

                           // These eight counters are all compared with the one shared
                           // eventCursor, which is only moved after all of them (see below).
                           if (events.getMarkAm((byte) -9) > widget.eventCursor * 101145729 && null != widget.focusScript) {
                              tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.focusScript, 1738435062).build(-922256219), -451393056);
                           }

                           if (EventQueue.getSlotTotal(events, (short) -10068) > 101145729 * widget.eventCursor && widget.blurScript != null) {
                              tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.blurScript, 1032564806).build(93131941), -451393056);
                           }

                           if (events.getMarkB((byte) 121) > widget.eventCursor * 101145729 && null != widget.changeScript) {
                              tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.changeScript, 2074333223).build(-512483723), -451393056);
                           }

                           if (events.getMarkY(1950274646) > 101145729 * widget.eventCursor && null != widget.loadScript) {
                              tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.loadScript, 1064560985).build(23053735), -451393056);
                           }

                           if (events.getSlotA((byte) -102) > 101145729 * widget.eventCursor && null != widget.unloadScript) {
                              tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.unloadScript, 1638541003).build(-614685864), -451393056);
                           }

                           if (EventQueue.getSlotHead(events, 406675762) > widget.eventCursor * 101145729 && widget.resizeScript != null) {
                              tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.resizeScript, 1180281494).build(1129394371), -451393056);
                           }

                           if (events.getSlotB(578816271) > widget.eventCursor * 101145729 && widget.moveScript != null) {
                              tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.moveScript, 1563178318).build(519417917), -451393056);
                           }

                           if (EventQueue.getQueueCount(events, (byte) -6) > 101145729 * widget.eventCursor && widget.scrollEndScript != null) {
                              tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.scrollEndScript, 1764484548).build(-691108809), -451393056);
                           }

                           // This is set from getCursorA, not from any of the counters tested
                           // above.
                           widget.eventCursor = events.getCursorA((byte) -44) * 1564795777;
                           if (widget.listScript != null) {
                              ListState listState = renderer.client.getListState(-2129338400);

                              // Adds one task per list entry, carrying that entry's item and extra
                              // value.
                              for (int i = 0; i < listState.getCount(1973697296); i++) {
                                 tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.listScript, 1970626845).withIndex(listState.getItem(i, (byte)-54), 837029375).withValue(listState.getExtra(i, 167792896), -2004628831).build(250926747), -451393056);
                              }
                           }

                           if (null != widget.intScript) {
                              // Adds one task per copied value; an empty array adds none.
                              int[] values = IntUtil.copyIntOutputStatic(intUtil, 1755263707);

                              for (int i = 0; i < values.length; i++) {
                                 tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.intScript, 1005882745).withIndex(values[i], 1917956163).build(-327693018), -451393056);
                              }
                           }

                           if (null != widget.countScript) {
                              int[] values = intUtil.copyOutput(-1855636331);

                              for (int i = 0; i < values.length; i++) {
                                 tasks.addTask(Vec3.of(widget, -1192019641).withSprite(widget.countScript, 1525634496).withIndex(values[i], -1284366868).build(-935718391), -451393056);
                              }
                           }
                        }
                     }

                     // The continue also skips the kind 0 recursion further down for this widget.
                     if (!widget.interactive) {
                        if (ClientContext.isEmpty2(context, (byte)0) || renderer.inputQueue.isInputLocked(-1665228900)) {
                           continue;
                        }

                        // Attaches the widget at parentIndex in the same array if set, otherwise
                        // this widget.
                        if ((2139590355 * widget.parentIndex >= 0 || 0 != widget.lastIndex * 802525691) && RenderHelper.readX(renderer.viewport, -173914327) >= left && renderer.viewport.readY(2135540342) >= top && RenderHelper.readX(renderer.viewport, -173914327) < right && renderer.viewport.readY(2146441457) < bottom) {
                           if (widget.parentIndex * 2139590355 >= 0) {
                              context.getUiLayer((byte)-116).attachTo(widgets[2139590355 * widget.parentIndex], -1254596105);
                           } else {
                              context.getUiLayer((byte)-116).attachTo(widget, -1254596105);
                           }
                        }

                        if (1404198381 * widget.kind == 8 && RenderHelper.readX(renderer.viewport, -173914327) >= left && renderer.viewport.readY(2133999263) >= top && RenderHelper.readX(renderer.viewport, -173914327) < right && renderer.viewport.readY(2130553459) < bottom) {
                           context.getUiLayer((byte)-15).setFocused(widget, -2075660958);
                        }

                        // The scroll area is drawn at the right edge (x + width) only when the
                        // content is taller than the widget.
                        if (235919357 * widget.scrollHeight > 124430729 * widget.height) {
                           renderer.drawChildGroup(widget, -1223437005 * widget.width + x, y, 124430729 * widget.height, 235919357 * widget.scrollHeight, RenderHelper.readX(renderer.viewport, -173914327), renderer.viewport.readY(2130516399), context, 804524353);
                        }
                     }

                     // Containers recurse into widgets[innerX..innerY] grouped under posX, then
                     // into their own children with parent -1. The origin is shifted back by the
                     // pivot, and the clip box shrinks to this widget's.
                     if (1404198381 * widget.kind == 0) {
                        renderWidgets(renderer, widgets, widget.innerX * 545998793, widget.innerY * -324157087, widget.posX * 1461045985, widget.posY * -2140649577, left, top, right, bottom, x - widget.pivotX * 590540907, y - widget.pivotY * 9463393, context, cycle, tasks, 353861815);
                        if (null != widget.children) {
                           renderWidgets(renderer, widget.children, 0, widget.children.length - 1, widget.posX * 1461045985, -1, left, top, right, bottom, x - 590540907 * widget.pivotX, y - widget.pivotY * 9463393, context, cycle, tasks, 1924360831);
                        }

                        // A posY of -1 links this widget to a pending node keyed by posX.
                        if (widget.posY * -2140649577 == -1) {
                           WidgetNode node = (WidgetNode)context.pendingNodes.get(widget.posX * 1461045985);
                           if (null != node) {
                              // A node with no children resets tasks when the mouse is inside and
                              // input is not locked.
                              if (0 == 1840969525 * node.childCount && ClientVars.mouseX * -1655706797 >= left && 239763703 * ClientVars.mouseY >= top && -1655706797 * ClientVars.mouseX < right && 239763703 * ClientVars.mouseY < bottom && !renderer.inputQueue.isInputLocked(-1665228900)) {
                                 tasks.resetTasks((byte)0);
                                 context.getSelectorChecked(-1937764485).setMode((byte)0);
                                 if (!inputLocked) {
                                    renderer.audio.resetState(-92374106);
                                 }
                              }

                              handleSlotUpdate(renderer, node.slotIndex * -1786860027, left, top, right, bottom, x, y, context, cycle, tasks, -2048272244);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

   }

}
