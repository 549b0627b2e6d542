/*
 * Walks interface component trees and turns pointer, key and event-counter state into queued
 * scripts. Frame entry points copy the mouse snapshot into a RenderHelper and pass the root group
 * held in ClientContext.state to renderWidgets. That walk clips components to their parent, queues
 * hooks on a TaskManager, and recurses into children and into groups mounted through WidgetNode
 * records in ClientContext.pendingNodes. The process and flush methods later drain those queues in
 * a fixed order: idle, pending, normal, then frame events, dropping events whose dynamic child was
 * replaced. Mount and close methods keep pendingNodes, scroll state, load listeners and
 * WidgetLoaded or WidgetClosed events in step.
 */
package unnamed;

import net.runelite.api.events.WidgetClosed;
import net.runelite.api.events.WidgetDrag;
import net.runelite.api.events.WidgetLoaded;
import net.runelite.api.widgets.WidgetUtil;

/**
 * Holds the input sources the walks share: a queue whose lock and busy states suppress
 * notifications, an event sink for menu, drag and focus notices, a script host for key and event
 * counters, and two RenderHelper pointer snapshots.
 */
public class EntityRenderer {
	public static final int LINE_LIMIT = 15;

	/**
	 * Queried for isInputLocked, isBusy, isBlocked and size during the walks and drag handling. A
	 * locked or busy state clears hover and press flags before script hooks run, and a non-zero
	 * size lets a short press open a menu.
	 */
	final WidgetQueue inputQueue;

	/**
	 * Receives what the walks and drag code produce: menu entries (addSprite, addChatLine), drag
	 * and drop notices, focus changes, hover rectangles and scripts to run or send.
	 */
	final ClientEvents audio;

	/**
	 * Supplies key state, list state, the event counters that drive the change hooks, and the
	 * component handlers used by content type 1400. The constructor stores the same object in
	 * scriptHost.
	 */
	final ScriptHost client;

	/**
	 * Pointer snapshot that the frame entry points fill through RenderHelper.apply or update just
	 * before the root walk. drawLocs, renderWidgets and updateScrollPosition read current and
	 * pending pointer positions from it, so it must be filled before invokeWidget runs.
	 */
	final RenderHelper viewport = new RenderHelper();

	/**
	 * Renders group x after making sure it is loaded. The next arguments go on to renderWidgets in
	 * this order: y, left, top and right become the clip edges, bottom and index become the
	 * origin, and layoutIndex becomes the cycle.
	 */
	public static void layoutRow(EntityRenderer renderer, int x, int y, int left, int top, int right, int bottom, int index, ClientContext context, int layoutIndex, TaskManager taskManager) {
		if (renderer == null) {
			renderer.processQueues(taskManager, context);
			return;
		}

		// the group has to be loaded before its entries can be read
		if (!context.loadGroup(x, -1495646836)) {
			return;
		}

        // Parent id -1 and layer -1 match only components whose own parentId and parentChildIndex
        // read -1, so the walk starts at the group's top-level components and reaches nested ones
        // through recursion.
        renderWidgets(renderer, context.groups[x], 0, context.groups[x].length - 1, -1, -1, y, left, top, right, bottom, index, context, layoutIndex, taskManager, 447621643);
    }

	/**
	 * Runs the listener pass over the root group only; groups mounted under it are reached by
	 * dispatchEntries through pendingNodes.
	 */
	public void layoutPending(ListenerType listenerType, ClientContext context) {
		// -1 marks that no root group is set
		if (context.state * 243771749 != -1) {
			this.dispatchWidgetActions(context.state * 243771749, listenerType, context, -2110822276);
		}
	}

   /**
    * Walks widgets[start..end] inclusive and handles only components whose parent id equals
    * groupId and whose parent child index equals parentId. clipLeft..clipBottom is the parent's
    * visible box, baseX and baseY are the parent origin already shifted by its scroll, and cycle
    * is compared with op cooldowns. Layer components recurse through renderWidgets with their own
    * clipped box.
    */
   public static void drawLocs(EntityRenderer renderer, ActorDef[] widgets, int start, int end, int groupId, int parentId, int clipLeft, int clipTop, int clipRight, int clipBottom, int baseX, int baseY, ClientContext context, int cycle, TaskManager tasks) {
      if (renderer == null) {
         renderer.updateLayout(widgets, start, start, start, start, start, start, start, start, start, start, context, start, tasks);
      }

      // Read once for the whole walk, so hover, reset and menu checks that use this local see the
      // state from the start. The drag start, the busy reset and the mount check call
      // isInputLocked again and see later changes.
      boolean inputLocked = renderer.inputQueue.isInputLocked(-1665228900);
      // One key snapshot serves all op bindings and the held- and released-key hooks in this walk.
      KeyboardState keyState = renderer.client.getKeyState(-1567586216);

      int x1;
      int y1;
      int x2;
      int y2;
      int left;
      int top;
      int bottom;
      int right;
      // end is inclusive: a group of 12 components is walked with start 0 and end 11.
      for (int index = start; index <= end; index++) {
         ActorDef widget = widgets[index];
         // A component is handled only if it sits directly under the caller's parent and layer and
         // ClientContext.reachable accepts it. Anything belonging to another parent in the same
         // array is left to that parent's own recursive call.
         if (widget != null && groupId == 694320263 * widget.parentId && -1661012943 * widget.parentChildIndex == parentId && ClientContext.reachable(context, widget, -1734973692)) {
            // Interactive components are skipped while flagged. Other components go on unless all
            // three hold: they are type 0, the model util has no layer for them, and they are
            // flagged.
            if (widget.interactive ? !context.isFlagged(widget, 1374659214) : 1404198381 * widget.type != 0 || context.fetchModelUtil((byte)-108).hasLayerFor(widget, 2030777509) || !context.isFlagged(widget, 1477660362)) {
               // Type 11 components that are accessible load their dynamic children and copy a
               // value into slot 3 when enabled. Their onLoadScript is queued on every walk that
               // reaches them, not only the first.
               if (11 == 1404198381 * widget.type) {
                  if (widget.isAccessible(context, renderer.client.getSceneBuilder(-951958469), (byte)81)) {
                     if (widget.isEnabled(2035992404)) {
                        WidgetLoader.loadChildren(widget.children, widget, true, context, tasks, 1086727520);
                        widget.getChildAt(1183322552).getSlots(-550632754).setSlot(3, widget.getChildAt(1442782925).readValue((short)-22596), -398713848);
                     }

                     if (widget.onLoadScript != null) {
                        tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onLoadScript, 1471210717).build(1285798291), -451393056);
                     }
                  }
               } else if (12 == 1404198381 * widget.type) {
                  // Type 12 components refresh their flags before their box is computed, so the
                  // checks below see the refreshed state.
                  widget.refreshFlags(context, 1081334298);
               }

               // Position is the parent origin plus the component offset. Example: a parent at 120
               // scrolled by 20 passes baseX 100, so a child with x 10 lands at 110.
               int x = baseX + widget.x * -450643537;
               int y = baseY + widget.y * 214412161;
               // Type 9 boxes may have negative width or height. The corners are swapped so x1 and
               // y1 hold the smaller values before clipping.
               if (9 == 1404198381 * widget.type) {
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

                  // The far edges are widened by one so the box includes its end pixel. Example: x
                  // 110 and width -20 give x2 90, swapped to 90..110, then 90..111, which is
                  // half-open and covers pixels 90 to 110.
                  x2++;
                  y2++;
                  // Each edge is clamped into the parent's box, giving their intersection. An
                  // empty result has left >= right or top >= bottom.
                  left = x1 > clipLeft ? x1 : clipLeft;
                  top = y1 > clipTop ? y1 : clipTop;
                  right = x2 < clipRight ? x2 : clipRight;
                  bottom = y2 < clipBottom ? y2 : clipBottom;
               } else {
                  // No swap or widening here, so a negative size yields right < left and an empty
                  // box. Example: x 110, width 50 and a parent clip of 0..150 give left 110 and
                  // right 150.
                  x2 = x + widget.width * -1223437005;
                  y2 = y + 124430729 * widget.height;
                  left = x > clipLeft ? x : clipLeft;
                  top = y > clipTop ? y : clipTop;
                  right = x2 < clipRight ? x2 : clipRight;
                  bottom = y2 < clipBottom ? y2 : clipBottom;
               }

               // Records the screen position of the component with the script input before any
               // hook runs, using the unclipped origin.
               context.fetchScriptInput(-1851304888).setPosition(widget, x, y, -2080528890);
               boolean active = false;
               // Conditional components can become active depending on context.offset, and active
               // components skip the empty-box test below and get op handling.
               if (widget.conditional) {
                  // Offset 0 activates every conditional component. Offset 2 compares context.slot
                  // with the group part of the id (id >>> 16). Offset 3 compares it with the whole
                  // id. Example: id 10551301 is group 161, component 5, so offset 2 needs slot
                  // 161. Other offsets leave active false.
                  switch (188156795 * context.offset) {
                     case 0:
                        active = true;
                        break;
                     case 2:
                        if (-85253729 * context.slot == (1461045985 * widget.id >>> 16)) {
                           active = true;
                        }
                        break;
                     case 3:
                        if (1461045985 * widget.id == -85253729 * context.slot) {
                           active = true;
                        }
                  }
               }

               // Interactive components whose clipped box is empty are skipped, together with
               // their children and mounted group, unless they are active. Example: left 150 and
               // right 150 means zero width, so the component is skipped.
               if (active || !widget.interactive || left < right && top < bottom) {
                  if (widget.interactive) {
                     // A click-handler component under the live pointer makes the walk call
                     // resetTasks before later siblings and children are visited. It also resets
                     // audio state, but only when input was not locked at the start of the walk.
                     if (widget.hasClickHandler) {
                        if (RenderHelper.readX(renderer.viewport, -173914327) >= left && renderer.viewport.readY(2131951483) >= top && RenderHelper.readX(renderer.viewport, -173914327) < right && renderer.viewport.readY(2132757355) < bottom) {
                           tasks.resetTasks((byte)0);
                           context.fetchScriptInput(-1867777525).setMode((byte)0);
                           if (!inputLocked) {
                              renderer.audio.resetState(564030271);
                           }
                        }
                     } else if (widget.hasHoverHandler && RenderHelper.readX(renderer.viewport, -173914327) >= left && renderer.viewport.readY(2121508631) >= top && RenderHelper.readX(renderer.viewport, -173914327) < right && renderer.viewport.readY(2119477804) < bottom) {
                        tasks.runMatchingChecked(900130878);
                     }
                  }

                  // The pointer defaults to the live position. When a pending press exists
                  // (pendingCount non-zero), its recorded coordinates are used instead, so hover
                  // tests for a press in this pass use where the press happened.
                  int pointerX = RenderHelper.readX(renderer.viewport, -173914327);
                  int pointerY = renderer.viewport.readY(2147352425);
                  if (RenderHelper.pendingCount(renderer.viewport, (byte)-81) != 0) {
                     pointerX = RenderHelper.pendingX(renderer.viewport, (byte)1);
                     pointerY = renderer.viewport.readPendingY(-382839423);
                  }

                  // Half-open test: with left 110 and right 150, pointerX 149 is inside and 150 is
                  // not.
                  boolean hovered = pointerX >= left && pointerY >= top && pointerX < right && pointerY < bottom;
                  // Content type 1337 only adds a hover rectangle, and only when the queue is not
                  // busy, input is not locked and the pointer is over the box. It skips ops, mouse
                  // hooks and child recursion.
                  if (1337 == widget.contentType * -1748990469) {
                     if (!renderer.inputQueue.isQueueBusy(1767424052) && !inputLocked && hovered) {
                        renderer.audio.addRect(pointerX, pointerY, left, top, 2066339195);
                     }
                  } else if (1338 == widget.contentType * -1748990469) {
                     // Content type 1338 is drawn by ObjectTypes at the unclipped origin and, like
                     // 1337, skips the rest of the handling for this component.
                     ObjectTypes.renderComponent(widget, x, y, 1842868065);
                  } else {
                     // Content type 1400 passes the pointer and the unclipped box to the component
                     // handler on every pass, whether or not it is hovered.
                     if (-1748990469 * widget.contentType == 1400) {
                        renderer.client.getComponentHandler(1293787896).emitAction(pointerX, pointerY, hovered, x, y, -1223437005 * widget.width, widget.height * 124430729, -528102792);
                     }

                     // When hovered and unlocked, type 1400 gets a transition call with the same
                     // box. Every other content type instead has its node removed from the audio
                     // sink.
                     if (!inputLocked && hovered) {
                        if (-1748990469 * widget.contentType == 1400) {
                           renderer.client.getComponentHandler(1293787896).emitTransition(x, y, widget.width * -1223437005, widget.height * 124430729, pointerX, pointerY, 1809736504);
                        } else {
                           renderer.audio.removeNode(widget, (byte)-37);
                        }
                     }

                     // Op bindings are tested only for active components: opNames[action] lists
                     // the key codes bound to op number action, and opFlags holds one modifier
                     // mask per key.
                     if (active) {
                        for (int action = 0; action < widget.opNames.length; action++) {
                           boolean matched = false;
                           boolean triggered = false;
                           if (!matched && widget.opNames[action] != null) {
                              for (int keyIndex = 0; keyIndex < widget.opNames[action].length; keyIndex++) {
                                 boolean pressed = false;
                                 // Held-key state is consulted only once opTimes exists. Before
                                 // the first trigger only the list-state flag counts, after that a
                                 // held key can keep matching so cooldown repeats work.
                                 if (widget.opTimes != null) {
                                    pressed = KeyboardState.checkPressed(keyState, widget.opNames[action][keyIndex], (byte)10);
                                 }

                                 // matched records that some key of this op is down. It keeps the
                                 // cooldown from being reset even when the cooldown check below
                                 // stops the loop.
                                 if (renderer.client.getListState(-607999722).getFlagOf(widget.opNames[action][keyIndex], (byte)0) || pressed) {
                                    matched = true;
                                    // The op is still cooling down while opTimes[action] is
                                    // greater than cycle. Example: opTimes 108 at cycle 105 stops
                                    // here, so nothing is triggered but matched stays true.
                                    if (null != widget.opTimes && widget.opTimes[action] > cycle) {
                                       break;
                                    }

                                    byte flags = widget.opFlags[action][keyIndex];
                                    // bit 8 needs none of keys 86, 82 and 81 held; bits 2, 1 and 4 need keys 86, 82 and 81
                                    if (0 == flags || ((flags & 8) == 0 || !KeyboardState.checkPressed(keyState, 86, (byte)10) && !KeyboardState.checkPressed(keyState, 82, (byte)10) && !KeyboardState.checkPressed(keyState, 81, (byte)10)) && (0 == (flags & 2) || KeyboardState.checkPressed(keyState, 86, (byte)10)) && ((flags & 1) == 0 || KeyboardState.checkPressed(keyState, 82, (byte)10)) && ((flags & 4) == 0 || KeyboardState.checkPressed(keyState, 81, (byte)10))) {
                                       // Example: flags 3 needs keys 86 and 82 held while 81 may
                                       // be in either state. Flags 0 accepts the key with no
                                       // modifier test.
                                       triggered = true;
                                       break;
                                    }
                                 }
                              }
                           }

                           if (triggered) {
                              // Ops 0..9 add a menu entry numbered action + 1, so 1..10. Op 10
                              // clears the item list and adds a targeted chat line. Higher ops add
                              // nothing but still start a cooldown below.
                              if (action < 10) {
                                 renderer.audio.addSprite(action + 1, widget.id * 1461045985, widget.childIndex * -2140649577, widget.itemId * 1243874365, "", (short)7451);
                              } else if (action == 10) {
                                 renderer.audio.removeItem(742829213);
                                 String name = ClientContext.labelOf(context, widget, -1949243906);
                                 // labelOf may return null, and the item prefix is then used as
                                 // the action text.
                                 if (null == name) {
                                    name = OptionPrefixes.itemPrefix;
                                 }

                                 String coloredLabel = widget.label + ColorUtil.colorTag(16777215, -1940547058);
                                 int targetFlags = context.getFlags(widget, -1325849523);
                                 renderer.audio.addChatLine(widget.id * 1461045985, widget.childIndex * -2140649577, FlagUtil.labelMode(targetFlags, 1829824473), widget.itemId * 1243874365, name, coloredLabel, -1596833618);
                              }

                              // opDelays, like opFlags, is read without a null or length check, so
                              // it must cover every op index that can trigger.
                              int delay = widget.opDelays[action];
                              // The cooldown arrays are created lazily, sized to opNames.length,
                              // on the first trigger of any op of this component.
                              if (widget.opTimes == null) {
                                 widget.opTimes = new int[widget.opNames.length];
                              }

                              if (null == widget.opBase) {
                                 widget.opBase = new int[widget.opNames.length];
                              }

                              // First trigger adds the base offset, later ones do not. Example:
                              // delay 5, cycle 100 and opBase 20 give 125. At cycle 125 the test
                              // 125 > 125 fails, so the op triggers again and is set to 130.
                              if (delay != 0) {
                                 if (widget.opTimes[action] == 0) {
                                    widget.opTimes[action] = widget.opBase[action] + (cycle + delay);
                                 } else {
                                    widget.opTimes[action] = cycle + delay;
                                 }
                              } else {
                                 // A zero delay stores Integer.MAX_VALUE, so the cooldown check
                                 // stops every later pass while the key stays down. The op fires
                                 // once per press until the reset below clears it.
                                 widget.opTimes[action] = Integer.MAX_VALUE;
                              }
                           }

                           // When no key of the op is down, its cooldown returns to 0. The next
                           // press therefore counts as a first trigger and gets opBase added
                           // again.
                           if (!matched && null != widget.opTimes) {
                              widget.opTimes[action] = 0;
                           }
                        }
                     }

                     // Interactive components get three pointer flags. over uses the live
                     // position. held needs state count 1, or 4 when the input queue reports no
                     // input. clicked needs pending count 1, or 4 under the same rule, with the
                     // pending position inside the box.
                     if (widget.interactive) {
                        boolean over = RenderHelper.readX(renderer.viewport, -173914327) >= left && renderer.viewport.readY(2134307436) >= top && RenderHelper.readX(renderer.viewport, -173914327) < right && renderer.viewport.readY(2122540342) < bottom;
                        boolean held = (renderer.viewport.getStateCount(1128630036) == 1 || !renderer.inputQueue.hasInput(1735302627) && renderer.viewport.getStateCount(936690845) == 4) && over;
                        boolean clicked = (RenderHelper.pendingCount(renderer.viewport, (byte)-28) == 1 || !renderer.inputQueue.hasInput(1735302627) && RenderHelper.pendingCount(renderer.viewport, (byte)-117) == 4) && RenderHelper.pendingX(renderer.viewport, (byte)1) >= left && renderer.viewport.readPendingY(-771468319) >= top && RenderHelper.pendingX(renderer.viewport, (byte)1) < right && renderer.viewport.readPendingY(834644886) < bottom;
                        // A pending press inside the box may begin a drag. The offset passed is
                        // widget-local: pending x 230 at origin 200 gives 30.
                        if (clicked && !renderer.inputQueue.isInputLocked(-1665228900) && ClientContext.tryBeginChecked(context, widget, RenderHelper.pendingX(renderer.viewport, (byte)1) - x, renderer.viewport.readPendingY(1272964936) - y, 49705125)) {
                           renderer.audio.notifyDrag(1477385749);
                        }

                        // Visible components queue frame events, type 0 for clicked and type 1 for
                        // held, with mouse coordinates made local to the component. The process
                        // and flush methods hand these to handleEvent, which branches on the same
                        // 0 and 1.
                        if (widget.isVisible(-1576504735)) {
                           if (clicked) {
                              tasks.addFrame(new LanguageConstants(0, ClientVars.mouseX * -1655706797 - x, 239763703 * ClientVars.mouseY - y, widget), (short)146);
                           }

                           if (held) {
                              tasks.addFrame(new LanguageConstants(1, ClientVars.mouseX * -1655706797 - x, ClientVars.mouseY * 239763703 - y, widget), (short)-25283);
                           }
                        }

                        // Content type 1400 gets the combined flags: over and held, then over and
                        // clicked.
                        if (1400 == -1748990469 * widget.contentType) {
                           renderer.client.getComponentHandler(1293787896).emitState(pointerX, pointerY, over & held, over & clicked, -1982911814);
                        }

                        // While the context is busy with another component, hovering one whose
                        // flags pass FlagUtil.isFlagSet dispatches it to the script input as a
                        // target.
                        if (ClientContext.isBusy(context, (byte)0) && context.getCurrent(-1654255947) != widget && (over && FlagUtil.isFlagSet(context.getFlags(widget, 1898611905), -1562349274))) {
                           ScriptInput.dispatchEntity(context.fetchScriptInput(-1961494318), widget, -579162235);
                        }

                        // Runs for every interactive component that reaches this point, after the
                        // setPosition call made before input checks.
                        context.fetchScriptInput(-2033622564).focusNode(widget, x, y, -1219203266);
                        if (widget.hasScripts) {
                           // While over the box and with a non-zero pressed-key value, onInit is
                           // queued with that value as its y argument.
                           if (over && renderer.viewport.getPressedKey((byte)-72) != 0 && null != widget.onInit) {
                              tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withFlags(true, (byte)8).withSprite(widget.onInit, 1446081472).withY(renderer.viewport.getPressedKey((byte)11), 1485443885).build(1335455478), -451393056);
                           }

                           // Forcing the flags false while busy or locked is what lets the leave
                           // and exit hooks below fire. hoverStarted and hoverInside see !held and
                           // !over and fall back to false.
                           if (ClientContext.isBusy(context, (byte)0) || renderer.inputQueue.isInputLocked(-1665228900)) {
                              clicked = false;
                              held = false;
                              over = false;
                           }

                           // hoverStarted latches on a pending press inside the box. The enter
                           // hook gets click coordinates made local to the component, unlike the
                           // other hooks, which use the current mouse position.
                           if (!widget.hoverStarted && clicked) {
                              widget.hoverStarted = true;
                              if (widget.onMouseEnter != null) {
                                 tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withFlags(true, (byte)8).withSprite(widget.onMouseEnter, 1677657341).withX(ClientVars.clickX * 1541106701 - x, 1616246708).withY(ClientVars.clickY * -696668623 - y, -271937063).build(1532582378), -451393056);
                              }
                           }

                           // Queued on every pass while the press that started inside stays held.
                           if (widget.hoverStarted && held && null != widget.onMouseMove) {
                              tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withFlags(true, (byte)8).withSprite(widget.onMouseMove, 1316129056).withX(-1655706797 * ClientVars.mouseX - x, 518595263).withY(239763703 * ClientVars.mouseY - y, 635999523).build(-1022862058), -451393056);
                           }

                           // Release, or the forced clear above, ends the latch. The leave hook
                           // goes to the idle queue, which the process methods drain before
                           // pending and normal tasks.
                           if (widget.hoverStarted && !held) {
                              widget.hoverStarted = false;
                              if (null != widget.onMouseLeave) {
                                 tasks.queueIdle(Vec3.lookupBuilder(widget, -1192019641).withFlags(true, (byte)8).withSprite(widget.onMouseLeave, 1474103497).withX(-1655706797 * ClientVars.mouseX - x, 958944856).withY(239763703 * ClientVars.mouseY - y, -1743051765).build(1247462736), -1834224255);
                              }
                           }

                           // Queued on every pass while held, so a long hold produces one task per
                           // pass.
                           if (held && null != widget.onClickScript) {
                              tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withFlags(true, (byte)8).withSprite(widget.onClickScript, 1747842858).withX(-1655706797 * ClientVars.mouseX - x, 1872744970).withY(239763703 * ClientVars.mouseY - y, 979297321).build(-311204995), -451393056);
                           }

                           // hoverInside latches when the live pointer enters the box and queues
                           // onHoverStart once per entry.
                           if (!widget.hoverInside && over) {
                              widget.hoverInside = true;
                              if (widget.onHoverStart != null) {
                                 tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withFlags(true, (byte)8).withSprite(widget.onHoverStart, 1279674379).withX(-1655706797 * ClientVars.mouseX - x, 750212512).withY(239763703 * ClientVars.mouseY - y, 509501606).build(132556753), -451393056);
                              }
                           }

                           // onHoverEnd is queued on every pass while the pointer stays over the
                           // box, including the pass that set hoverInside.
                           if (widget.hoverInside && over && widget.onHoverEnd != null) {
                              tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withFlags(true, (byte)8).withSprite(widget.onHoverEnd, 1691177600).withX(-1655706797 * ClientVars.mouseX - x, 1534118321).withY(239763703 * ClientVars.mouseY - y, 1143801036).build(-1617099531), -451393056);
                           }

                           // Leaving the box clears the latch and sends onHoverExit to the idle
                           // queue, like the mouse leave hook.
                           if (widget.hoverInside && !over) {
                              widget.hoverInside = false;
                              if (null != widget.onHoverExit) {
                                 tasks.queueIdle(Vec3.lookupBuilder(widget, -1192019641).withFlags(true, (byte)8).withSprite(widget.onHoverExit, 1085585399).withX(-1655706797 * ClientVars.mouseX - x, -401729384).withY(239763703 * ClientVars.mouseY - y, 351372878).build(1439544119), -1526027823);
                              }
                           }

                           // onTimer is added to the idle queue on every pass that reaches this
                           // component.
                           if (null != widget.onTimer) {
                              TaskManager.addIdleTask(tasks, Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onTimer, 1743371089).build(637130748), -1638847966);
                           }

                           EventQueue events = renderer.client.getEventQueue(410652385);
                           // A change hook fires when the event head has moved past the
                           // component's cursor. If an id filter exists and at most 32 entries are
                           // new, only a match fires it. Example: cursor 10 and head 30 scan
                           // entries 10..29. Head 50 is 40 entries ahead, so the hook fires
                           // without scanning.
                           if (widget.onStatChange != null && events.getKeyHead(1595292530) > -1389783319 * widget.statCursor) {
                              if (widget.statIds != null && events.getKeyHead(-339757754) - -1389783319 * widget.statCursor <= 32) {
                                 keyLoop:
                                 for (int i = -1389783319 * widget.statCursor; i < events.getKeyHead(2085393285); i++) {
                                    int key = events.readKey(i, 2011971448);

                                    for (int j = 0; j < widget.statIds.length; j++) {
                                       if (key == widget.statIds[j]) {
                                          tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onStatChange, 1234117362).build(-829610746), -451393056);
                                          // One task per pass is enough, so the labelled break
                                          // leaves both loops at the first matching id.
                                          break keyLoop;
                                       }
                                    }
                                 }
                              } else {
                                 tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onStatChange, 1010522546).build(1065658768), -451393056);
                              }

                              // The cursor moves to the head whether or not the hook fired, so
                              // entries are never looked at twice.
                              widget.statCursor = events.getKeyHead(274230537) * 508731737;
                           }

                           // Same scheme as the stat hook, for the value counter, with varIds as
                           // the filter and the same 32-entry limit.
                           if (widget.onVarChange != null && events.getValueCounter(343752064) > 1477055471 * widget.varCursor) {
                              if (null != widget.varIds && events.getValueCounter(633792608) - 1477055471 * widget.varCursor <= 32) {
                                 mouseLoop:
                                 for (int i = widget.varCursor * 1477055471; i < events.getValueCounter(1848849322); i++) {
                                    int value = events.readValue(i, (byte)-103);

                                    for (int j = 0; j < widget.varIds.length; j++) {
                                       if (widget.varIds[j] == value) {
                                          tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onVarChange, 1894313341).build(-1449421259), -451393056);
                                          break mouseLoop;
                                       }
                                    }
                                 }
                              } else {
                                 tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onVarChange, 2030536538).build(-643057197), -451393056);
                              }

                              widget.varCursor = events.getValueCounter(943383130) * 1417378575;
                           }

                           // Same scheme again for the integer head with skillIds. A missing id
                           // list fires the hook on any advance.
                           if (null != widget.onSkillChange && EventQueue.getIntHead(events, 1320432310) > 117891801 * widget.skillCursor) {
                              if (null != widget.skillIds && EventQueue.getIntHead(events, -1798836145) - widget.skillCursor * 117891801 <= 32) {
                                 scrollLoop:
                                 for (int i = 117891801 * widget.skillCursor; i < EventQueue.getIntHead(events, -517612470); i++) {
                                    int value = events.readIntValue(i, (byte)90);

                                    for (int j = 0; j < widget.skillIds.length; j++) {
                                       if (value == widget.skillIds[j]) {
                                          tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onSkillChange, 1011185924).build(562674636), -451393056);
                                          break scrollLoop;
                                       }
                                    }
                                 }
                              } else {
                                 tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onSkillChange, 1716248089).build(464313340), -451393056);
                              }

                              widget.skillCursor = EventQueue.getIntHead(events, 83151444) * -1726907031;
                           }

                           // These eight hooks share one cursor. Each fires when its own counter
                           // exceeds the stored cursor, and the cursor is replaced afterwards by
                           // getCursorA, not by any of the eight counters.
                           if (events.getMarkAm((byte) -9) > widget.scrollCursor * 101145729 && null != widget.onInvChange) {
                              tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onInvChange, 1738435062).build(-922256219), -451393056);
                           }

                           if (EventQueue.getSlotTotal(events, (short) -10068) > 101145729 * widget.scrollCursor && widget.onChatChange != null) {
                              tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onChatChange, 1032564806).build(93131941), -451393056);
                           }

                           if (events.getMarkB((byte) 121) > widget.scrollCursor * 101145729 && null != widget.onMenu) {
                              tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onMenu, 2074333223).build(-512483723), -451393056);
                           }

                           if (events.getMarkY(1950274646) > 101145729 * widget.scrollCursor && null != widget.onKeyPress) {
                              tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onKeyPress, 1064560985).build(23053735), -451393056);
                           }

                           if (events.getSlotA((byte) -102) > 101145729 * widget.scrollCursor && null != widget.onTick) {
                              tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onTick, 1638541003).build(-614685864), -451393056);
                           }

                           if (EventQueue.getSlotHead(events, 406675762) > widget.scrollCursor * 101145729 && widget.onResize != null) {
                              tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onResize, 1180281494).build(1129394371), -451393056);
                           }

                           if (events.getSlotB(578816271) > widget.scrollCursor * 101145729 && widget.onScroll != null) {
                              tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onScroll, 1563178318).build(519417917), -451393056);
                           }

                           if (EventQueue.getQueueCount(events, (byte) -6) > 101145729 * widget.scrollCursor && widget.onRefresh != null) {
                              tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onRefresh, 1764484548).build(-691108809), -451393056);
                           }

                           widget.scrollCursor = events.getCursorA((byte) -44) * 1564795777;
                           // onRender is queued once per list-state entry, with the entry's item
                           // as index and its extra as value. An empty list queues nothing.
                           if (widget.onRender != null) {
                              ListState listState = renderer.client.getListState(-2129338400);

                              for (int i = 0; i < listState.getCount(1973697296); i++) {
                                 tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onRender, 1970626845).withIndex(listState.getItem(i, (byte)-54), 837029375).withValue(listState.getExtra(i, 167792896), -2004628831).build(250926747), -451393056);
                              }
                           }

                           // One onMaintain task per key in the copied pressed-key list, passing
                           // the key as index.
                           if (null != widget.onMaintain) {
                              int[] values = KeyboardState.copyPressedOutput(keyState, 1755263707);

                              for (int i = 0; i < values.length; i++) {
                                 tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onMaintain, 1005882745).withIndex(values[i], 1917956163).build(-327693018), -451393056);
                              }
                           }

                           // One onSetup task per key in the released-key list.
                           if (null != widget.onSetup) {
                              int[] values = keyState.getReleasedOutput(-1855636331);

                              for (int i = 0; i < values.length; i++) {
                                 tasks.addTask(Vec3.lookupBuilder(widget, -1192019641).withSprite(widget.onSetup, 1525634496).withIndex(values[i], -1284366868).build(-935718391), -451393056);
                              }
                           }
                        }
                     }

                     // Non-interactive components stop here while the context is busy or input is
                     // locked, and continue also skips their child recursion and mounted group for
                     // this pass.
                     if (!widget.interactive) {
                        if (ClientContext.isBusy(context, (byte)0) || renderer.inputQueue.isInputLocked(-1665228900)) {
                           continue;
                        }

                        // A linked index or extra flag makes a hovered component attach to the
                        // model util. A linked index redirects the attach to widgets[linkedIndex]
                        // in the same array, so that index must be in range.
                        if ((2139590355 * widget.linkedIndex >= 0 || 0 != widget.hasExtra * 802525691) && RenderHelper.readX(renderer.viewport, -173914327) >= left && renderer.viewport.readY(2135540342) >= top && RenderHelper.readX(renderer.viewport, -173914327) < right && renderer.viewport.readY(2146441457) < bottom) {
                           if (widget.linkedIndex * 2139590355 >= 0) {
                              context.fetchModelUtil((byte)-116).attachTo(widgets[2139590355 * widget.linkedIndex], -1254596105);
                           } else {
                              context.fetchModelUtil((byte)-116).attachTo(widget, -1254596105);
                           }
                        }

                        // Hovered type 8 components are set as focused in the model util.
                        if (1404198381 * widget.type == 8 && RenderHelper.readX(renderer.viewport, -173914327) >= left && renderer.viewport.readY(2133999263) >= top && RenderHelper.readX(renderer.viewport, -173914327) < right && renderer.viewport.readY(2130553459) < bottom) {
                           context.fetchModelUtil((byte)-15).setFocused(widget, -2075660958);
                        }

                        // Only content taller than the component gets scrollbar input. The bar is
                        // placed at the right edge, x + width.
                        if (235919357 * widget.scrollHeight > 124430729 * widget.height) {
                           renderer.updateScrollPosition(widget, -1223437005 * widget.width + x, y, 124430729 * widget.height, 235919357 * widget.scrollHeight, RenderHelper.readX(renderer.viewport, -173914327), renderer.viewport.readY(2130516399), context, 804524353);
                        }
                     }

                     // Layer components recurse twice with their clipped box as the new clip and
                     // their origin minus scroll as the base. The first call covers static
                     // children firstChildIndex..lastChildIndex of the same array, the second the
                     // dynamic children array. Example: origin 200 scrolled by 30 gives children
                     // base 170.
                     if (1404198381 * widget.type == 0) {
                        renderWidgets(renderer, widgets, widget.firstChildIndex * 545998793, widget.lastChildIndex * -324157087, widget.id * 1461045985, widget.childIndex * -2140649577, left, top, right, bottom, x - widget.scrollX * 590540907, y - widget.scrollY * 9463393, context, cycle, tasks, 353861815);
                        // Dynamic children are matched with layer -1, since their parentChildIndex
                        // is compared against -1.
                        if (null != widget.children) {
                           renderWidgets(renderer, widget.children, 0, widget.children.length - 1, widget.id * 1461045985, -1, left, top, right, bottom, x - 590540907 * widget.scrollX, y - widget.scrollY * 9463393, context, cycle, tasks, 1924360831);
                        }

                        // Only static layers (childIndex -1) can host a mounted group, found in
                        // pendingNodes under the layer's full id.
                        if (widget.childIndex * -2140649577 == -1) {
                           WidgetNode node = (WidgetNode)context.pendingNodes.get(widget.id * 1461045985);
                           if (null != node) {
                              // For a mount with modalMode 0, a live pointer inside the layer's
                              // box calls resetTasks and sets input mode 0 before the mounted
                              // group is walked.
                              if (0 == 1840969525 * node.modalMode && ClientVars.mouseX * -1655706797 >= left && 239763703 * ClientVars.mouseY >= top && -1655706797 * ClientVars.mouseX < right && 239763703 * ClientVars.mouseY < bottom && !renderer.inputQueue.isInputLocked(-1665228900)) {
                                 tasks.resetTasks((byte)0);
                                 context.fetchScriptInput(-1937764485).setMode((byte)0);
                                 if (!inputLocked) {
                                    renderer.audio.resetState(-92374106);
                                 }
                              }

                              // The mounted group is walked from its top-level components inside
                              // the layer's clipped box, with the layer's unclipped origin as
                              // base.
                              invokeWidget(renderer, node.groupId * -1786860027, left, top, right, bottom, x, y, context, cycle, tasks, -2048272244);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

   }


    /**
     * Installs groupId as the root, lays it out when loaded, resets its scroll and runs its load
     * listeners. b is not read.
     */
    public void buildWidgetAt(int groupId, int width, int height, ClientContext world, TaskManager tasks, byte b) {
        try {
            // The root group is kept in world.state and read back through the paired
            // multiplier. refreshAll treats the value -1 as "no root group".
            world.state = groupId * 501964909;
            // Reads the root back the same way refreshAll and the frame entry points do, so the
            // layout uses exactly what they will see.
            int group = 243771749 * world.state;
            if (world.isLoaded(group, -947284053)) {
                ScriptRunner2.runScript(world.groups[group], 0, world.groups[group].length - 1, -1, -1, width, height, false, world, tasks, -2050661066);
            }
            // Scroll is reset after layout and before load listeners run, so listener scripts
            // start from scroll 0.
            resetWidgetState(groupId, world, (byte) 0);
            // loadGroup runs onLoadListener events and then posts WidgetLoaded.
            loadGroup(world.state * 243771749, world, 438749608);
        } catch (RuntimeException e) {
            // Any runtime failure is rethrown through ExceptionWrapper with a fixed tag string,
            // and the other try blocks here do the same with their own tags.
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.ak(").append(')').toString());
        }
    }

    /**
     * Listener pass over the root group. Nothing happens while no root is set.
     */
    public void refreshAll(ListenerType type, ClientContext world) {
        if (world.state * 243771749 != -1) {
            dispatchWidgetActions(world.state * 243771749, type, world, 712201130);
        }
    }

    /**
     * Unmounts node: posts WidgetClosed and, when remove is true, disposes queued events of its
     * group and unloads it. The group entry is then removed and a HOVER pass runs over the root.
     * guard of 1958873127 or more throws once remove is true.
     */
    public void detachWidget(WidgetNode node, boolean remove, ClientContext world, int guard) {
        // closeWidget runs first, so listeners see the close while the node still reports its
        // group.
        closeWidget(node, remove, world);
        try {
            // The group id is read before node.reset(), so unload and removal use the group the
            // node held when called.
            int slot = node.groupId * -1786860027;
            node.reset();
            if (remove) {
                if (guard >= 1958873127) throw new IllegalStateException();
                world.unloadGroup(slot, (byte) -45);
            }
            // Runs whether or not the group is unloaded.
            ClientContext.removeGroupChecked(world, slot, -1489143102);
            // Reruns hover listeners over what remains mounted under the root.
            dispatchActions(ListenerType.HOVER, world, (byte) -61);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.az(").append(')').toString());
        }
    }

    /**
     * Posts a WidgetDrag event once a pressed, active drag has been held long enough and moved far
     * enough. The position is clamped into the drag area and compared with its origin, and the
     * event is posted on every call while this holds.
     */
    public void checkDragStart(ClientContext world) {
        ScriptInput selector = world.scriptInput;
        if (selector.dragged != null && selector.active && selector.dragging) {
            int mouseX = ClientVars.mouseX * -1655706797;
            int mouseY = ClientVars.mouseY * 239763703;
            // Position is the mouse minus the grab offset. Example: mouse 300, offset 10 gives
            // 290.
            int x = mouseX - selector.offsetX * 44361251;
            int y = mouseY - selector.offsetY * -475758883;
            if (x < selector.boundsX * 1130404125) x = selector.boundsX * 1130404125;
            // The right edge is kept inside the area. Example: area at 50 with width 200 and a
            // dragged width of 40 clamp 290 to 210.
            if (x + selector.dragged.width * -1223437005 > selector.boundsX * 1130404125 + selector.area.width * -1223437005)
                x = selector.boundsX * 1130404125 + selector.area.width * -1223437005 - selector.dragged.width * -1223437005;
            if (y < selector.boundsY * -209707919) y = selector.boundsY * -209707919;
            if (y + selector.dragged.height * 124430729 > selector.boundsY * -209707919 + selector.area.height * 124430729)
                y = selector.boundsY * -209707919 + selector.area.height * 124430729 - selector.dragged.height * 124430729;
            int dx = x - selector.originX * -1758852969;
            int dy = y - selector.originY * -1926925911;
            int threshold = selector.dragged.dragDeadZone * -763835689;
            // Time test: deadTime 5 passes from pressTicks 5 on, because of the + 1. Distance
            // test: deadZone 5 with dx 10 passes, dx and dy of 5 do not.
            if (selector.pressTicks * -644733619 + 1 > selector.dragged.dragDeadTime * -1721404151 && (dx > threshold || dx < -threshold || dy > threshold || dy < -threshold)) {
                WidgetDrag drag = new WidgetDrag();
                ClientHolder.client.getCallbacks().post(drag);
            }
        }
    }

    /**
     * Moves the mount at component from to component to. An existing mount at to is detached
     * first, and its group is unloaded unless the moving mount shows the same group. The parent of
     * to is reloaded and a HOVER pass follows.
     */
    public void moveItem(int from, int to, ClientContext world, TaskManager tasks, int guard) {
        try {
            WidgetNode source = (WidgetNode) world.pendingNodes.get(from);
            WidgetNode target = (WidgetNode) world.pendingNodes.get(to);
            if (null != target) {
                // A guard of -894063891 or higher throws here when to is occupied and returns
                // before the move when from exists.
                if (guard >= -894063891) {
                    throw new IllegalStateException();
                }
                // Example: both nodes show group 300, so its group is kept loaded for the moving
                // node. With no source node, or group 300 against 301, the target's group is
                // unloaded.
                detachWidget(target, source == null || -1786860027 * target.groupId != -1786860027 * source.groupId, world, 1603417390);
            }
            if (source != null) {
                if (guard >= -894063891) return;
                // The moving node is reset and stored again under to. Nothing here removes it from
                // its old key.
                source.reset();
                world.pendingNodes.put(source, to);
            }
            // lookupDef(to) is the component now hosting the mount. Its whole group (id >>> 16) is
            // loaded again with the true flag.
            ActorDef widget = world.lookupDef(to, (byte) -64);
            if (null != widget)
                WidgetLoader.load(world.groups[widget.id * 1461045985 >>> 16], widget, true, world, tasks, -737481981);
            dispatchActions(ListenerType.HOVER, world, (byte) -48);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.av(").append(')').toString());
        }
    }

    /**
     * Handles scrollbar input for a component whose bar sits at x (its right edge) with the given
     * height and content scrollHeight. Only one of top arrow, bottom arrow or track acts per call,
     * then the wheel, then the clamp. guard of 766310512 or less returns or throws at its tests;
     * the callers here pass larger values.
     */
    void updateScrollPosition(ActorDef widget, int x, int y, int height, int scrollHeight, int mouseX, int mouseY, ClientContext world, int guard) {
        try {
            // Extra grab margin around the scrollbar while its thumb is already being dragged
            int grabMargin;
            // world.active is set only while the thumb is being dragged and is cleared on every
            // call. The wider grab zone therefore lasts only while each frame keeps hitting the
            // track.
            if (world.active) {
                if (guard <= 766310512) return;
                grabMargin = 32;
            } else grabMargin = 0;
            world.active = false;
            arrows:
            {
                // A press is state 1, or state 4 when the input queue is not blocked. Without one,
                // the labelled block is left and only the wheel can scroll.
                if (viewport.pressedButton(-1663357918) != 1) {
                    if (guard <= 766310512) throw new IllegalStateException();
                    if (inputQueue.isBlocked(1735302627) || viewport.pressedButton(-364283434) != 4) break arrows;
                    if (guard <= 766310512) throw new IllegalStateException();
                }
                // The top arrow is a 16 by 16 square at (x, y). Example: y 40 covers 40..55.
                if (mouseX >= x) {
                    if (guard <= 766310512) throw new IllegalStateException();
                    if (mouseX < x + 16) {
                        if (guard <= 766310512) throw new IllegalStateException();
                        if (mouseY >= y && mouseY < 16 + y) {
                            if (guard <= 766310512) throw new IllegalStateException();
                            widget.scrollY -= -278202748;
                            break arrows;
                        }
                    }
                }
                // The bottom arrow is the last 16 rows. Example: y 40 and height 100 cover
                // 124..139.
                if (mouseX >= x && mouseX < 16 + x) {
                    if (guard <= 766310512) return;
                    if (mouseY >= height + y - 16) {
                        if (guard <= 766310512) throw new IllegalStateException();
                        if (mouseY < height + y) {
                            // The two arrows apply the same step with opposite signs, and break
                            // ends the block so the track test is skipped.
                            widget.scrollY -= 278202748;
                            break arrows;
                        }
                    }
                }
                // The track spans rows y+16 to y+height-17. While a thumb drag is active, the
                // horizontal zone grows by grabMargin each side. Example: x 350 accepts 350..365
                // normally and 318..397 while dragging.
                if (mouseX >= x - grabMargin && mouseX < grabMargin + (x + 16) && mouseY >= 16 + y) {
                    if (guard <= 766310512) return;
                    if (mouseY < height + y - 16) {
                        if (guard <= 766310512) throw new IllegalStateException();
                        // Thumb length is proportional to the visible share of the content, with 8
                        // as the minimum. Example: height 100 and content 400 give 100*68/400 =
                        // 17; content 2000 gives 3, raised to 8.
                        int thumbHeight = height * (height - 32) / scrollHeight;
                        if (thumbHeight < 8) thumbHeight = 8;
                        // Maps the pointer, centred on the thumb, onto 0..scrollHeight-height.
                        // Example: y 40, thumb 17 and pointer 100 give (60-16-8)*300/51 = 211. Far
                        // rows give values past 300, which the clamp below cuts.
                        widget.scrollY = -1143292511 * ((mouseY - y - 16 - thumbHeight / 2) * (scrollHeight - height) / (height - 32 - thumbHeight));
                        // Marks an active thumb drag for the next call, which widens the grab
                        // zone.
                        world.active = true;
                    }
                }
            }
            if (viewport.wheelDelta((byte) -39) != 0) {
                if (guard <= 766310512) throw new IllegalStateException();
                // Callers pass x as the component's left edge plus its width, so x - width is the
                // left edge. Example: left 200 and width 150 give x 350, and the wheel acts for
                // mouseX 200..365 and rows y..y+height inclusive.
                if (mouseX >= x - -1223437005 * widget.width) {
                    if (guard <= 766310512) return;
                    if (mouseY >= y) {
                        if (guard <= 766310512) throw new IllegalStateException();
                        if (mouseX < 16 + x) {
                            if (guard <= 766310512) throw new IllegalStateException();
                            if (mouseY <= y + height) {
                                if (guard <= 766310512) throw new IllegalStateException();
                                // The wheel delta times a fixed step is added. The clamp below
                                // keeps the result in range.
                                widget.scrollY += viewport.wheelDelta((byte) -31) * 91444557;
                            }
                        }
                    }
                }
            }
            // The arrows, the track and the wheel keep the scroll within the content, as the layout
            // pass does: 0 to scrollHeight - height.
            widget.scrollY = Math.max(0, Math.min(widget.scrollY * 9463393, scrollHeight - height)) * -1143292511;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.ay(").append(')').toString());
        }
    }

    /**
     * Zeroes scrollX and scrollY of every non-null component of a loaded group. An unloaded group
     * is left as is.
     */
    void clearWidgetFlags(int group, ClientContext world) {
        if (!world.isLoaded(group, -1269550350)) return;
        ActorDef[] widgets = world.groups[group];
        for (int index = 0; index < widgets.length; index++) {
            ActorDef widget = widgets[index];
            if (widget != null) {
                widget.scrollX = 0;
                widget.scrollY = 0;
            }
        }
    }

    /**
     * Runs the listener pass over one group when it is loaded. Both branches of the guard test
     * return, so an unloaded group does nothing either way.
     */
    void dispatchWidgetActions(int group, ListenerType type, ClientContext world, int guard) {
        try {
            if (!world.isLoaded(group, -2146929654)) {
                if (guard == -1971110855) return;
                return;
            }
            // The guard passed is above -1063200371, so none of dispatchEntries' guard tests fire.
            dispatchEntries(world.groups[group], type, world, -92988190);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.ar(").append(')').toString());
        }
    }

    /**
     * Handles one frame event after dropping it when its dynamic component is no longer in its
     * parent. Type 11 with event type 0 selects the component on a successful canDrop. Focused
     * type 12 handles get drag input for type 0 and key input for type 1.
     */
    public static void processEvent(EntityRenderer renderer, LanguageConstants event, ClientContext world) {
        if (renderer == null) renderer.checkDragStart(world);
        if (null != event && event.widget != null) {
            if (-2140649577 * event.widget.childIndex >= 0) {
                ActorDef parent = world.lookupDef(event.widget.parentId * 694320263, (byte) -76);
                // The event is dropped unless the parent still exists, has children, and holds
                // this exact component at childIndex. Example: childIndex 4 with 3 children drops
                // it.
                if (parent == null || parent.children == null || 0 == parent.children.length || event.widget.childIndex * -2140649577 >= parent.children.length || parent.children[-2140649577 * event.widget.childIndex] != event.widget) return;
            }
            if (event.widget.type * 1404198381 == 11 && 250112973 * event.eventType == 0) {
                if (event.widget.canDrop(1034708409 * event.mouseX, event.mouseY * -979830545, 0, 0, -1617803658)) renderer.audio.selectWidget(event.widget,
                    (byte) -54);
            } else if (12 == event.widget.type * 1404198381) {
                ScriptHandle handle = ActorDef.getScriptHandle(event.widget, -552680950);
                if (null != handle && handle.isFocusedAlt(1552574574)) switch (event.eventType * 250112973) {
                    case 0:
                        renderer.audio.setFocusedWidget(event.widget, (byte) 5);
                        // Drag input passes whether keys 82 and 81 are currently down, read from
                        // fresh key state.
                        handle.handleMouseDrag(event.mouseX * 1034708409, event.mouseY * -979830545, KeyboardState.checkPressed(renderer.client.getKeyState(-478215450),
                            82, (byte) 10), KeyboardState.checkPressed(renderer.client.getKeyState(-2133931707), 81, (byte) 10), 2114152473);
                        break;
                    case 1:
                        ScriptHandle.handleKeyTyped(handle, event.mouseX * 1034708409, -979830545 * event.mouseY, 1188791477);
                        break;
                }
            }
        }
    }

    /**
     * Depth first: each layer's children and mounted group are handled before the layer's own
     * scripts. CLICK runs onClick. HOVER runs onHover, skipping dynamic children no longer
     * present. The guard tests fire only for values of -1063200371 or below.
     */
    void dispatchEntries(ActorDef[] widgets, ListenerType type, ClientContext world, int guard) {
        try {
            for (int index = 0; index < widgets.length; index++) {
                if (guard <= -1063200371) throw new IllegalStateException();
                ActorDef widget = widgets[index];
                if (widget == null) {
                    if (guard <= -1063200371) throw new IllegalStateException();
                } else {
                    // Recursion covers both the dynamic children array and any group mounted on a
                    // static layer.
                    if (widget.type * 1404198381 == 0) {
                        if (guard <= -1063200371) throw new IllegalStateException();
                        if (null != widget.children) {
                            if (guard <= -1063200371) throw new IllegalStateException();
                            // Recursive calls pass -36714858, above the threshold, so nested
                            // levels never stop at guard tests.
                            dispatchEntries(widget.children, type, world, -36714858);
                        }
                        if (-2140649577 * widget.childIndex == -1) {
                            if (guard <= -1063200371) throw new IllegalStateException();
                            // Mounted groups are found under the layer's full component id and
                            // walked as their own group through dispatchWidgetActions.
                            WidgetNode node = (WidgetNode) world.pendingNodes.get(1461045985 * widget.id);
                            if (node != null) {
                                if (guard <= -1063200371) throw new IllegalStateException();
                                dispatchWidgetActions(-1786860027 * node.groupId, type, world, 885634960);
                            }
                        }
                    }
                    if (ListenerType.CLICK == type) {
                        if (guard <= -1063200371) throw new IllegalStateException();
                        if (widget.onClick != null) {
                            // With a guard at or below the threshold, reaching an onClick script
                            // returns from the whole pass.
                            if (guard <= -1063200371) return;
                            EventBuilder script = Vec3.lookupBuilder(widget, -1192019641).args(widget.onClick, 1358642488).build(938922691);
                            audio.runScript(script, (byte) -9);
                        }
                    }
                    if (ListenerType.HOVER == type) {
                        if (guard <= -1063200371) throw new IllegalStateException();
                        if (null != widget.onHover) {
                            // Dynamic children are checked against the definition that lookupDef
                            // returns for the component's own id. continue skips the hook when
                            // that definition is missing, has no children, or holds a different
                            // object at childIndex.
                            if (widget.childIndex * -2140649577 >= 0) {
                                ActorDef parent = world.lookupDef(1461045985 * widget.id, (byte) -6);
                                if (null == parent) continue;
                                if (guard <= -1063200371) throw new IllegalStateException();
                                if (null == parent.children) continue;
                                if (guard <= -1063200371) throw new IllegalStateException();
                                if (widget.childIndex * -2140649577 >= parent.children.length) continue;
                                if (guard <= -1063200371) throw new IllegalStateException();
                                if (parent.children[-2140649577 * widget.childIndex] != widget) {
                                    if (guard <= -1063200371) throw new IllegalStateException();
                                    continue;
                                }
                            }
                            EventBuilder script = Vec3.lookupBuilder(widget, -1192019641).args(widget.onHover, 1421321345).build(-1598995169);
                            audio.runScript(script, (byte) -37);
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.al(").append(')').toString());
        }
    }

    /**
     * Both client and scriptHost refer to the given host, and inputQueue and audio are stored as
     * given.
     */
    public EntityRenderer(ScriptHost client, WidgetQueue inputQueue, ClientEvents audio) {
        this.client = client;
        this.inputQueue = inputQueue;
        this.audio = audio;
        this.scriptHost = client;
    }

    /**
     * Drains the three task queues in order (idle, pending, normal), dispatching each event unless
     * its dynamic component was replaced, then hands each queued frame to handleEvent. guard must
     * be exactly -63795729, or the first guard test reached returns or throws.
     */
    public void processEvents(TaskManager tasks, ClientContext world, int guard) {
        try {
            EventBuilder idleNext = tasks.pollIdleTask((byte) 11);
            while (idleNext != null) {
                EventBuilder script = idleNext;
                // The next event is polled before the checks, so the continue statements below
                // still advance through the queue.
                idleNext = tasks.pollIdleTask((byte) -21);
                ActorDef widget = script.getWidget((short) 21638);
                // Only dynamic children (childIndex 0 or more) are checked. Static components are
                // dispatched without a parent lookup.
                if (-2140649577 * widget.childIndex >= 0) {
                    ActorDef parent = world.lookupDef(694320263 * widget.parentId, (byte) 58);
                    if (null == parent)
                         continue;
                    if (guard != -63795729) return;
                    if (null == parent.children || widget.childIndex * -2140649577 >= parent.children.length)
                         continue;
                    if (guard != -63795729) throw new IllegalStateException();
                    if (parent.children[widget.childIndex * -2140649577] != widget) {
                        if (guard != -63795729) throw new IllegalStateException();
                        continue;
                    }
                }
                // Idle tasks such as timer, mouse leave and hover exit hooks run before any
                // pending or normal task.
                EventDispatcher.dispatch(script, 1348640731);
            }
            // Pending tasks are drained after every idle task has been handled.
            EventBuilder pendingNext = tasks.pollPendingTask((byte) 51);
            while (null != pendingNext) {
                if (guard != -63795729) throw new IllegalStateException();
                EventBuilder script = pendingNext;
                pendingNext = tasks.pollPendingTask((byte) 44);
                ActorDef widget = script.getWidget((short) -23993);
                if (-2140649577 * widget.childIndex >= 0) {
                    if (guard != -63795729) return;
                    ActorDef parent = world.lookupDef(widget.parentId * 694320263, (byte) -1);
                    if (parent == null)
                         continue;
                    if (guard != -63795729) throw new IllegalStateException();
                    if (null == parent.children) continue;
                    if (guard != -63795729) return;
                    if (widget.childIndex * -2140649577 >= parent.children.length) continue;
                    if (guard != -63795729) throw new IllegalStateException();
                    if (parent.children[-2140649577 * widget.childIndex] != widget) {
                        if (guard != -63795729) throw new IllegalStateException();
                        continue;
                    }
                }
                EventDispatcher.dispatch(script, 1425708505);
            }
            // Normal tasks, which carry most hooks the walks queue, are dispatched last.
            EventBuilder queuedNext = tasks.pollTask((byte) 90);
            while (queuedNext != null) {
                if (guard != -63795729) throw new IllegalStateException();
                EventBuilder script = queuedNext;
                queuedNext = tasks.pollTask((byte) 54);
                ActorDef widget = script.getWidget((short) 17695);
                if (-2140649577 * widget.childIndex >= 0) {
                    if (guard != -63795729) return;
                    ActorDef parent = world.lookupDef(widget.parentId * 694320263, (byte) -10);
                    if (null == parent) continue;
                    if (guard != -63795729) throw new IllegalStateException();
                    if (parent.children == null) continue;
                    if (guard != -63795729) throw new IllegalStateException();
                    if (widget.childIndex * -2140649577 >= parent.children.length) continue;
                    if (guard != -63795729) throw new IllegalStateException();
                    if (widget != parent.children[widget.childIndex * -2140649577]) {
                        if (guard != -63795729) throw new IllegalStateException();
                        continue;
                    }
                }
                EventDispatcher.dispatch(script, 1549538623);
            }
            int sawFocusEvent = 0;
            // Frames come from the walks' addFrame calls and carry event type 0 or 1 with
            // component-local coordinates.
            for (LanguageConstants event = tasks.pollFrame(823649283); event != null; event = tasks.pollFrame(1046681863)) {
                if (guard != -63795729) throw new IllegalStateException();
                if (12 == event.widget.type * 1404198381) {
                    if (guard != -63795729) throw new IllegalStateException();
                    sawFocusEvent = 1;
                }
                handleEvent(event, world, (byte) -51);
            }
            // A click (clickButton 1) that produced no frame for any type 12 component clears the
            // focused component by passing null.
            if (sawFocusEvent == 0 && 650181903 * ClientVars.clickButton == 1) audio.setFocusedWidget(null, (byte) -27);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.ax(").append(')').toString());
        }
    }

    /**
     * Walks a whole loaded group from its top-level components inside the given clip, using x and
     * y as origin. For an unloaded group, a guard of -1989343326 or higher throws. Every caller
     * here passes a lower value, so the call simply returns.
     */
    public static void invokeWidget(EntityRenderer renderer, int group, int clipLeft, int clipTop, int clipRight, int clipBottom, int x, int y, ClientContext world, int cycle, TaskManager tasks, int guard) {
        if (renderer == null) {
            renderer.layoutGroup(group, group, group, group, group, group, group, world, group, tasks, group);
            return;
        }
        try {
            if (!world.isLoaded(group, -1884170783)) {
                if (guard >= -1989343326) throw new IllegalStateException();
                return;
            }
            // Parent -1 and layer -1 select the group's top-level components. Children come from
            // recursion.
            renderWidgets(renderer, world.groups[group], 0, world.groups[group].length - 1, -1, -1, clipLeft, clipTop, clipRight, clipBottom, x, y, world, cycle, tasks, -2101178647);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.ah(").append(')').toString());
        }
    }

    /**
     * Advances an active drag from the script input. Once held past the dead time and outside the
     * dead zone, clearPress is called, and drop coordinates relative to the container's content go
     * to the drag hooks. Release finishes the drag with a drop or a click. A short press without a
     * target can open a menu.
     */
    public void drawWidgets(ClientContext world, int guard) {
        // The drag-start event check runs before the validity test, so it is posted even on calls
        // that return early.
        checkDragStart(world);
        try {
            ScriptInput input = world.fetchScriptInput(-1957071637);
            if (!input.isValid((byte) 0)) {
                if (guard <= -1994257027) throw new IllegalStateException();
                return;
            }
            // The input is reset to the new tick before its start offsets and held ticks are read.
            ScriptInput.resetTo(input, 1906862877);
            int startX = input.startX(234410522);
            int startY = input.startY((byte) 66);
            if (input.isPressed((short) -11513)) {
                if (guard <= -1994257027) return;
                if (input.canMove(1063658712)) {
                    ActorDef dragged = input.getTargetNode((byte) -105);
                    ActorDef container = input.getContainerNode(-1094587272);
                    int minX = ScriptInput.clampSelection(input, 273464738);
                    int minY = input.boundsTop(-79080406);
                    int originX = ScriptInput.originX(input, (byte) 1);
                    int originY = input.boundsLeft((byte) -109);
                    int mouseX = -1655706797 * ClientVars.mouseX;
                    int mouseY = ClientVars.mouseY * 239763703;
                    // Position is the mouse minus the press offset, then clamped into the
                    // container. Example: minX 50, container width 200, dragged width 40 and mouse
                    // 300 minus 10 give 290, clamped to 210.
                    int x = mouseX - startX;
                    int y = mouseY - startY;
                    if (x < minX) {
                        if (guard <= -1994257027) throw new IllegalStateException();
                        x = minX;
                    }
                    if (-1223437005 * dragged.width + x > minX + -1223437005 * container.width) {
                        if (guard <= -1994257027) throw new IllegalStateException();
                        x = minX + container.width * -1223437005 - -1223437005 * dragged.width;
                    }
                    if (y < minY) {
                        if (guard <= -1994257027) throw new IllegalStateException();
                        y = minY;
                    }
                    if (y + dragged.height * 124430729 > minY + container.height * 124430729) y = 124430729 * container.height + minY
                        - 124430729 * dragged.height;
                    int dx = x - originX;
                    int dy = y - originY;
                    int threshold = dragged.dragDeadZone * -763835689;
                    // The nested tests call clearPress whenever dx or dy lies outside
                    // -threshold..threshold. Example: threshold 5 with dx 6 or dy -6 calls it, dx
                    // and dy of 5 do not.
                    if (input.heldTicks(-2144753038) > dragged.dragDeadTime * -1721404151) {
                        if (guard <= -1994257027) return;
                        if (dx <= threshold) {
                            if (guard <= -1994257027) throw new IllegalStateException();
                            if (dx >= -threshold) {
                                if (guard <= -1994257027) throw new IllegalStateException();
                                if (dy <= threshold) {
                                    if (guard <= -1994257027) throw new IllegalStateException();
                                    if (dy < -threshold) {
                                        if (guard <= -1994257027) throw new IllegalStateException();
                                        input.clearPress(-1232896379);
                                    }
                                } else input.clearPress(-1232896379);
                            } else input.clearPress(-1232896379);
                        } else input.clearPress(-1232896379);
                    }
                    // Drop coordinates are relative to the container's content. Example: x 210,
                    // minX 50 and container scrollX 30 give 190.
                    int dropX = x - minX + container.scrollX * 590540907;
                    int dropY = container.scrollY * 9463393 + (y - minY);
                    if (dragged.onDragListener != null) {
                        if (guard <= -1994257027) throw new IllegalStateException();
                        // The drag listener runs at once through EventDispatcher rather than
                        // through a queue, on every call while hasDrop holds.
                        if (input.hasDrop(689140670)) {
                            EventDispatcher.dispatch(Vec3.lookupBuilder(dragged, -1192019641).args(dragged.onDragListener, 1251244810)
                                .mouseX(dropX, 2143293722).mouseY(dropY, -28900420).build(-449274236), 2072652921);
                        }
                    }
                    // Button state 0 ends the drag. With a drop target, the complete listener runs
                    // with the drop mode and dropWidget is sent. Without one, a click is sent at
                    // the press origin.
                    if (0 == ClientVars.mouseButton * 520063087) {
                        if (guard <= -1994257027) return;
                        if (input.hasDrop(1854390800)) {
                            if (guard <= -1994257027) return;
                            if (null != dragged.onDragCompleteListener) {
                                if (guard <= -1994257027) return;
                                EventBuilder script = Vec3.lookupBuilder(dragged, -1192019641).args(dragged.onDragCompleteListener, 1879531297)
                                    .mouseX(dropX, 1839238365).mouseY(dropY, 1616119341).op(ScriptInput.getMode(input, (short) 1150), (byte) 1)
                                    .build(780964404);
                                audio.runScript(script, (byte) -94);
                            }
                            audio.dropWidget(dragged, ScriptInput.getMode(input, (short) 1150), 1018754203);
                        } else audio.clickAt(originX + startX, startY + originY, -1549556992);
                        input.endDrag(-1560954570);
                    }
                    // A drag that can move never reaches the short-press handling below.
                    return;
                }
                if (guard <= -1994257027) throw new IllegalStateException();
            }
            // A press held for more than one tick with no movable target ends here. A menu opens
            // only when no drop is set and the input queue holds entries.
            if (input.heldTicks(-2144753038) > 1) {
                if (guard <= -1994257027) return;
                if (!input.hasDrop(575728709) && inputQueue.size(-50451392) > 0) {
                    if (guard <= -1994257027) throw new IllegalStateException();
                    audio.openMenuAt(startX + ScriptInput.originX(input, (byte) 1), startY + input.boundsLeft((byte) 59), (byte) 87);
                }
                input.endDrag(-100961528);
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.aa(").append(')').toString());
        }
    }

    /**
     * Mounts group index under component uid with the given modal slot. The node is registered
     * first, the group's scroll is reset, the parent's group (uid >> 16) is reloaded with the
     * false flag, load listeners run, and an ON_LOAD pass follows.
     */
    public WidgetNode createEntry(int uid, int index, int slot, ClientContext view, TaskManager tasks) {
        WidgetNode entry = new WidgetNode();
        entry.groupId = -1718686003 * index;
        entry.modalMode = -739843299 * slot;
        // Registering before the listener pass lets dispatchEntries find the new group through
        // pendingNodes when it reaches component uid.
        view.pendingNodes.put(entry, uid);
        resetWidgetState(index, view, (byte) 0);
        ActorDef widget = view.lookupDef(uid, (byte) -10);
        // Focus is reset between the lookup of the parent component and the reload of its group.
        view.resetFocus(383263276);
        WidgetLoader.load(view.groups[uid >> 16], widget, false, view, tasks, -848321946);
        loadGroup(index, view, 1196525310);
        dispatchActions(ListenerType.ON_LOAD, view, (byte) -41);
        return entry;
    }

    /**
     * Follows the same steps as createEntry and also ends with an ON_LOAD pass.
     */
    public WidgetNode createEntryAlt(int uid, int index, int slot, ClientContext view, TaskManager tasks) {
        WidgetNode entry = new WidgetNode();
        entry.groupId = -1718686003 * index;
        entry.modalMode = -739843299 * slot;
        view.pendingNodes.put(entry, uid);
        resetWidgetState(index, view, (byte) 0);
        ActorDef widget = view.lookupDef(uid, (byte) -66);
        view.resetFocus(1558288775);
        WidgetLoader.load(view.groups[uid >> 16], widget, false, view, tasks, -902278560);
        loadGroup(index, view, -622951759);
        dispatchActions(ListenerType.ON_LOAD, view, (byte) -85);
        return entry;
    }

    /**
     * Walks a whole loaded group like invokeWidget, with x..height as the clip and clipX and clipY
     * as origin. flags becomes the cycle compared with op cooldowns.
     */
    void drawGroup(int groupId, int x, int y, int width, int height, int clipX, int clipY, ClientContext view, int flags, TaskManager tasks) {
        if (!view.isLoaded(groupId, -152173460)) {
            return;
        }
        renderWidgets(this, view.groups[groupId], 0, view.groups[groupId].length - 1, -1, -1, x, y, width, height, clipX, clipY, view, flags, tasks, -463570406);
    }

    /**
     * Static form of drawGroup with the same arguments passed through to renderWidgets.
     */
    public static void drawGroupStatic(EntityRenderer renderer, int groupId, int x, int y, int width, int height, int clipX, int clipY, ClientContext view, int flags, TaskManager tasks) {
        if (renderer == null) {
            renderer.processQueues(tasks, view);
            return;
        }
        if (!view.isLoaded(groupId, -1322884787)) {
            return;
        }
        renderWidgets(renderer, view.groups[groupId], 0, view.groups[groupId].length - 1, -1, -1, x, y, width, height, clipX, clipY, view, flags, tasks, 1819340468);
    }

    /**
     * Moves a mount from fromUid to toUid like moveItem, with no guard. It uses resetState instead
     * of reset and ends with an ON_LOAD pass.
     */
    public void replaceEntry(int fromUid, int toUid, ClientContext view, TaskManager tasks) {
        WidgetNode oldEntry = (WidgetNode) view.pendingNodes.get(fromUid);
        WidgetNode newEntry = (WidgetNode) view.pendingNodes.get(toUid);
        if (null != newEntry) {
            // The target's group is unloaded only when there is no moving node or the two show
            // different groups.
            detachWidget(newEntry, oldEntry == null || -1786860027 * newEntry.groupId != -1786860027 * oldEntry.groupId, view, -1415044799);
        }
        if (oldEntry != null) {
            oldEntry.resetState();
            view.pendingNodes.put(oldEntry, toUid);
        }
        ActorDef widget = view.lookupDef(toUid, (byte) 39);
        if (null != widget) {
            WidgetLoader.load(view.groups[widget.id * 1461045985 >>> 16], widget, true, view, tasks, 1652332433);
        }
        dispatchActions(ListenerType.ON_LOAD, view, (byte) -110);
    }

    /**
     * Runs onLoadListener events for every component of a loaded group. Every path, including -1
     * and unloaded groups, ends in postWidgetLoaded, which applies its own loaded check. guard of
     * 1391108282 or higher throws at the first test reached.
     */
    void loadGroup(int groupId, ClientContext view, int guard) {
        try {
            if (-1 == groupId) {
                if (guard >= 1391108282) {
                    throw new IllegalStateException();
                }
                postWidgetLoaded(groupId, view);
                return;
            }
            if (!view.isLoaded(groupId, -1019810155)) {
                if (guard >= 1391108282) {
                    throw new IllegalStateException();
                }
                postWidgetLoaded(groupId, view);
                return;
            }
            ActorDef[] widgets = view.groups[groupId];
            // Entries are read without a null check, unlike the scroll reset loops, so every slot
            // of a loaded group must be filled.
            for (int j = 0; j < widgets.length; j++) {
                if (guard >= 1391108282) {
                    throw new IllegalStateException();
                }
                ActorDef widget = widgets[j];
                if (null != widget.onLoadListener) {
                    if (guard >= 1391108282) {
                        throw new IllegalStateException();
                    }
                    // Each listener event is sent to the audio sink right away rather than queued
                    // on a TaskManager.
                    EventBuilder event = Vec3.lookupBuilder(widget, -1192019641).withData(widget.onLoadListener, 1897181670).build(1517274639);
                    audio.sendMessage(event, (byte) -99);
                }
            }
            postWidgetLoaded(groupId, view);
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.af(").append(')').toString());
        }
    }

    /**
     * Listener pass over a given array with the guard dispatchWidgetActions uses, so no guard test
     * fires.
     */
    public void redrawWidgets(ActorDef[] widgets, ListenerType listener, ClientContext view) {
        dispatchEntries(widgets, listener, view, -92988190);
    }

    /**
     * Per-frame entry: updates the model util and flushes script input even when no root is set,
     * then copies the mouse snapshot into viewport and walks the root with clip 0,0..x,y. flags is
     * the cycle and h goes to RenderHelper.apply.
     */
    public void drawScrollable(ClientContext view, int x, int y, int flags, int h, TaskManager tasks) {
        view.fetchModelUtil((byte) -43).update((byte) 57);
        ScriptInput.flushInput(view.fetchScriptInput(-2060539393), -683267324);
        if (-1 == view.state * 243771749) {
            return;
        }
        // The snapshot must be applied before the walk, because the hit tests and hover checks
        // read viewport rather than ClientVars.
        RenderHelper.apply(viewport, ClientVars.mouseButton * 520063087, ClientVars.mouseX * -1655706797, ClientVars.mouseY * 239763703, 650181903 * ClientVars.clickButton, 1541106701 * ClientVars.clickX,
                ClientVars.clickY * -696668623, h, 1480142125);
        // The root walk starts at origin 0,0. Nested layers shift the origin by their offsets and
        // scroll.
        invokeWidget(this, 243771749 * view.state, 0, 0, x, y, 0, 0, view, flags, tasks, -2144441835);
    }

    /**
     * Listener pass over one array in the same order as dispatchEntries, but keyed on ON_CLICK and
     * ON_LOAD and sent through sendPacket. Children and mounted groups go to dispatchEntries,
     * which acts on CLICK and HOVER.
     */
    public static void updateWidgets(EntityRenderer renderer, ActorDef[] widgets, ListenerType listener, ClientContext view) {
        if (renderer == null) {
            renderer.processDragInput(view);
            return;
        }
        for (int i = 0; i < widgets.length; i++) {
            ActorDef widget = widgets[i];
            if (widget != null) {
                if (widget.type * 1404198381 == 0) {
                    if (null != widget.children) {
                        renderer.dispatchEntries(widget.children, listener, view, 1614460720);
                    }
                    if (-2140649577 * widget.childIndex == -1) {
                        WidgetNode entry = (WidgetNode) view.pendingNodes.get(1461045985 * widget.id);
                        if (entry != null) {
                            renderer.dispatchWidgetActions(-1786860027 * entry.groupId, listener, view, -2054611631);
                        }
                    }
                }
                if (ListenerType.ON_CLICK == listener && widget.onClick != null) {
                    EventBuilder event = Vec3.lookupBuilder(widget, -1192019641).withData(widget.onClick, 1912252800).build(-782323171);
                    renderer.audio.sendPacket(event, (byte) -44);
                }
                // ON_LOAD sends onHover, after the same stale-child test dispatchEntries applies.
                if (ListenerType.ON_LOAD == listener && null != widget.onHover) {
                    if (widget.childIndex * -2140649577 >= 0) {
                        ActorDef parent = view.lookupDef(1461045985 * widget.id, (byte) 15);
                        if (null == parent || (null == parent.children || widget.childIndex * -2140649577 >= parent.children.length) || parent.children[-2140649577 * widget.childIndex] != widget) {
                            continue;
                        }
                    }
                    EventBuilder event = Vec3.lookupBuilder(widget, -1192019641).withData(widget.onHover, 1604952894).build(-1013595655);
                    renderer.audio.sendPacket(event, (byte) -42);
                }
            }
        }
    }

    /**
     * Zeroes scroll for every non-null component of a loaded group. A null entry throws unless
     * guard is 0, and every caller here passes 0.
     */
    void resetWidgetState(int groupId, ClientContext view, byte guard) {
        try {
            if (!view.isLoaded(groupId, -355027853)) {
                if (guard != 0) return;
                return;
            }
            ActorDef[] widgets = view.groups[groupId];
            for (int j = 0; j < widgets.length; j++) {
                ActorDef widget = widgets[j];
                if (widget == null) {
                    if (guard != 0) throw new IllegalStateException();
                } else {
                    widget.scrollX = 0;
                    widget.scrollY = 0;
                }
            }
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.au(").append(')').toString());
        }
    }

    /**
     * Handles one frame event for a component still present in its parent. Type 11 with event type
     * 0 attaches the node when isHit accepts the local point. A focused type 12 handle gets drag
     * input for type 0 and key input for type 1. guard 3 throws or returns at its tests.
     */
    void handleEvent(LanguageConstants frame, ClientContext view, byte guard) {
        try {
            if (null != frame) {
                if (guard == 3) throw new IllegalStateException();
                if (frame.widget != null) {
                    // The same stale test as the queue drains: a dynamic child must still sit at
                    // its index in its parent, and an empty children array also drops it.
                    if (-2140649577 * frame.widget.childIndex >= 0) {
                        if (guard == 3) throw new IllegalStateException();
                        ActorDef widget = view.lookupDef(frame.widget.parentId * 694320263, (byte) 42);
                        if (widget == null) return;
                        if (guard == 3) return;
                        if (widget.children == null) return;
                        if (guard == 3) throw new IllegalStateException();
                        if (0 == widget.children.length) return;
                        if (guard == 3) throw new IllegalStateException();
                        if (frame.widget.childIndex * -2140649577 >= widget.children.length) return;
                        if (widget.children[-2140649577 * frame.widget.childIndex] != frame.widget) {
                            if (guard == 3) throw new IllegalStateException();
                            return;
                        }
                    }
                    if (frame.widget.type * 1404198381 == 11) {
                        if (guard == 3) return;
                        if (250112973 * frame.eventType == 0) {
                            if (guard == 3) return;
                            if (frame.widget.isHit(1034708409 * frame.mouseX, frame.mouseY * -979830545, 0, 0, -1617803658)) {
                                if (guard == 3) throw new IllegalStateException();
                                audio.attachNode(frame.widget, (byte) -83);
                            }
                            // A type 11 event of type 0 stops here whether or not the hit test
                            // passed.
                            return;
                        }
                    }
                    if (12 == frame.widget.type * 1404198381) {
                        ScriptHandle scriptHandle = ActorDef.getScriptHandle(frame.widget, -1980498044);
                        if (null != scriptHandle) {
                            if (guard == 3) throw new IllegalStateException();
                            if (scriptHandle.isFocusedAlt(-1887234013)) {
                                switch (frame.eventType * 250112973) {
                                    case 0:
                                        // The node is detached from the audio sink before the drag
                                        // is handled. Keys 82 and 81 are read from fresh key
                                        // state.
                                        audio.detachNode(frame.widget, (byte) 50);
                                        scriptHandle.handleMouseDrag(frame.mouseX * 1034708409, frame.mouseY * -979830545,
                                                KeyboardState.checkPressed(client.getKeyState(-966082127), 82, (byte) 10),
                                                KeyboardState.checkPressed(client.getKeyState(-703214137), 81, (byte) 10), 2138552032);
                                        break;
                                    case 1:
                                        ScriptHandle.handleKeyTyped(scriptHandle, frame.mouseX * 1034708409, -979830545 * frame.mouseY, -1562006382);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                    return;
                }
                if (guard == 3) return;
            }
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.an(").append(')').toString());
        }
    }

    // Posts a WidgetLoaded event to the client callbacks when the group exists.
    public void postWidgetLoaded(int groupId, ClientContext view) {
        ActorDef[][] groups = view.groups;
        if ((view.isLoaded(groupId, 0) ? 1 : 0) != 0) {
            WidgetLoaded loaded = new WidgetLoaded();
            loaded.setGroupId(groupId);
            ClientHolder.instance.getCallbacks().post(loaded);
        }
    }

    /**
     * Queue drain with the same order and stale-child rule as processEvents, with no guard
     * argument. A click that reached no type 12 component detaches the focused node by passing
     * null.
     */
    public void processQueues(TaskManager tasks, ClientContext view) {
        EventBuilder event = tasks.pollIdleTask((byte) 42);
        while (event != null) {
            EventBuilder next = event;
            // The next event is polled before the checks, so continue still advances.
            event = tasks.pollIdleTask((byte) 69);
            ActorDef widget = next.widget((short) -6744);
            if (-2140649577 * widget.childIndex >= 0) {
                ActorDef parent = view.lookupDef(694320263 * widget.parentId, (byte) -3);
                if (null == parent || null == parent.children) continue;
                if (widget.childIndex * -2140649577 >= parent.children.length) continue;
                if (parent.children[widget.childIndex * -2140649577] != widget) continue;
            }
            EventDispatcher.dispatch(next, 1237973018);
        }
        EventBuilder pending = tasks.pollPendingTask((byte) 60);
        while (null != pending) {
            EventBuilder following = pending;
            pending = tasks.pollPendingTask((byte) -57);
            ActorDef widget = following.widget((short) 13831);
            if (-2140649577 * widget.childIndex >= 0) {
                ActorDef parent = view.lookupDef(widget.parentId * 694320263, (byte) -105);
                if (parent == null || null == parent.children || widget.childIndex * -2140649577 >= parent.children.length) continue;
                if (parent.children[-2140649577 * widget.childIndex] != widget) continue;
            }
            EventDispatcher.dispatch(following, 1628641140);
        }
        EventBuilder tail = tasks.pollTask((byte) 54);
        while (tail != null) {
            EventBuilder tailNext = tail;
            tail = tasks.pollTask((byte) 22);
            ActorDef widget = tailNext.widget((short) -4502);
            if (-2140649577 * widget.childIndex >= 0) {
                ActorDef parent = view.lookupDef(widget.parentId * 694320263, (byte) 39);
                if (null == parent || (parent.children == null || widget.childIndex * -2140649577 >= parent.children.length)) continue;
                if (widget != parent.children[widget.childIndex * -2140649577]) continue;
            }
            EventDispatcher.dispatch(tailNext, 1547057560);
        }
        int found = 0;
        LanguageConstants frame = tasks.pollFrame(2131851294);
        for (; null != frame; frame = tasks.pollFrame(181076132)) {
            if (12 == frame.widget.type * 1404198381) {
                found = 1;
            }
            handleEvent(frame, view, (byte) -118);
        }
        if (found == 0 && 650181903 * ClientVars.clickButton == 1) {
            audio.detachNode(null, (byte) -10);
        }
    }

    /**
     * Same pass as updateWidgets, keyed on ON_CLICK and ON_LOAD, with results sent through
     * sendPacket.
     */
    public static void redrawWidgetsStatic(EntityRenderer renderer, ActorDef[] widgets, ListenerType listener, ClientContext view) {
        if (renderer == null) {
            renderer.dispatchActionsAlt(listener, view);
            return;
        }
        for (int i = 0; i < widgets.length; i++) {
            ActorDef widget = widgets[i];
            if (widget != null) {
                if (widget.type * 1404198381 == 0) {
                    if (null != widget.children) {
                        renderer.dispatchEntries(widget.children, listener, view, 13348922);
                    }
                    if (-2140649577 * widget.childIndex == -1) {
                        WidgetNode entry = (WidgetNode) view.pendingNodes.get(1461045985 * widget.id);
                        if (entry != null) {
                            renderer.dispatchWidgetActions(-1786860027 * entry.groupId, listener, view, 1360902818);
                        }
                    }
                }
                if (ListenerType.ON_CLICK == listener && widget.onClick != null) {
                    EventBuilder event = Vec3.lookupBuilder(widget, -1192019641).withData(widget.onClick, 1757076068).build(649691914);
                    renderer.audio.sendPacket(event, (byte) -82);
                }
                if (ListenerType.ON_LOAD == listener && null != widget.onHover) {
                    if (widget.childIndex * -2140649577 >= 0) {
                        ActorDef parent = view.lookupDef(1461045985 * widget.id, (byte) 21);
                        if (null == parent || null == parent.children || widget.childIndex * -2140649577 >= parent.children.length) continue;
                        if (parent.children[-2140649577 * widget.childIndex] != widget) continue;
                    }
                    EventBuilder event = Vec3.lookupBuilder(widget, -1192019641).withData(widget.onHover, 1686372617).build(971274394);
                    renderer.audio.sendPacket(event, (byte) -8);
                }
            }
        }
    }

    // Scrollbar input: arrow buttons, thumb dragging and mouse wheel.
    void scrollbarDragBis(ActorDef widget, int x, int y, int trackHeight, int contentHeight, int mouseX, int mouseY, ClientContext view) {
        // bias widens the track's grab zone by 32 pixels each side while a thumb drag from the
        // last call is still active.
        int bias;
        if (view.active) {
            bias = 32;
        } else {
            bias = 0;
        }
        // Cleared on each call, so the wider zone lasts only while every call keeps hitting the
        // track.
        view.active = false;
        // A press is state 1, or state 4 when the input queue is not blocked. The arrow and track
        // tests are if-else, so at most one acts per call.
        if (viewport.getState(503360028) == 1 || !inputQueue.isBlocked(1735302627) && viewport.getState(553438132) == 4) {
            if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < 16 + y) {
                widget.scrollY -= 2042052227;
            } else if (mouseX >= x && mouseX < 16 + x && mouseY >= trackHeight + y - 16 && mouseY < trackHeight + y) {
                widget.scrollY += 985006383;
            } else if (mouseX >= x - bias && mouseX < bias + (x + 16) && mouseY >= 16 + y && mouseY < trackHeight + y - 16) {
                // Thumb length as in updateScrollPosition, with 8 as the minimum. scrollY is left
                // as computed, with no clamp after it in this method.
                int thumb = trackHeight * (trackHeight - 32) / contentHeight;
                if (thumb < 8) {
                    thumb = 8;
                }
                widget.scrollY = -1143292511 * ((mouseY - y - 16 - thumb / 2) * (contentHeight - trackHeight) / (trackHeight - 32 - thumb));
                view.active = true;
            }
        }
        // Wheel scrolling acts from x - width to x + 15 and over rows y..y+trackHeight inclusive.
        if (viewport.getWheel((byte) -78) != 0 && mouseX >= x - -1223437005 * widget.width && mouseY >= y && mouseX < 16 + x && mouseY <= y + trackHeight) {
            widget.scrollY += viewport.getWheel((byte) 63) * 91444557;
        }
    }

    void handleScrollbarDragAlt(ActorDef widget, int x, int y, int trackHeight, int contentHeight, int mouseX, int mouseY, ClientContext view) {
        // Same input rules as scrollbarDragBis. The top arrow, the bottom arrow and the wheel use
        // their own fixed steps and width multiplier.
        int bias;
        if (view.active) {
            bias = 32;
        } else {
            bias = 0;
        }
        view.active = false;
        // State 1, or 4 when not blocked, counts as a press. Arrow, bottom arrow and track are
        // tested in that order, and only the first match acts.
        if (viewport.getState(30213114) == 1 || !inputQueue.isBlocked(1735302627) && viewport.getState(-507475580) == 4) {
            if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < 16 + y) {
                widget.scrollY -= -278202748;
            } else if (mouseX >= x && mouseX < 16 + x && (mouseY >= trackHeight + y - 16 && mouseY < trackHeight + y)) {
                widget.scrollY -= 1887956660;
            } else if (mouseX >= x - bias && (mouseX < bias + (x + 16) && (mouseY >= 16 + y && mouseY < trackHeight + y - 16))) {
                int thumb = trackHeight * (trackHeight - 32) / contentHeight;
                if (thumb < 8) {
                    thumb = 8;
                }
                widget.scrollY = -1143292511 * ((mouseY - y - 16 - thumb / 2) * (contentHeight - trackHeight) / (trackHeight - 32 - thumb));
                view.active = true;
            }
        }
        if (viewport.getWheel((byte) -18) != 0 && mouseX >= x - -1991876350 * widget.width && mouseY >= y && (mouseX < 16 + x && mouseY <= y + trackHeight)) {
            widget.scrollY += viewport.getWheel((byte) -4) * -324156936;
        }
    }

    /**
     * Static per-frame entry: updates the model util, flushes script input, applies the mouse
     * snapshot to the renderer's viewport and walks the root when one is set.
     */
    public static void drawScrollGroup(EntityRenderer renderer, ClientContext view, int x, int y, int flags, int h, TaskManager tasks) {
        if (renderer == null) {
            renderer.updateState(view, x, x, x, x, tasks, x);
        }
        view.fetchModelUtil((byte) -61).update((byte) 15);
        ScriptInput.flushInput(view.fetchScriptInput(-2059556385), -975030643);
        if (-1 == view.state * 243771749) {
            return;
        }
        // Applied before the walk for the same reason as in drawScrollable.
        RenderHelper.apply(renderer.viewport, ClientVars.mouseButton * 520063087, ClientVars.mouseX * -1655706797, ClientVars.mouseY * 239763703, 650181903 * ClientVars.clickButton, 1541106701 * ClientVars.clickX,
                ClientVars.clickY * -696668623, h, -97533418);
        invokeWidget(renderer, 243771749 * view.state, 0, 0, x, y, 0, 0, view, flags, tasks, -2036335671);
    }

    /**
     * Unmounts entry like detachWidget, without the WidgetClosed event or queue disposal. It
     * resets the node, unloads its group when unload is true, removes it, and runs an ON_LOAD
     * pass.
     */
    public static void refreshEntry(EntityRenderer renderer, WidgetNode entry, boolean unload, ClientContext view) {
        if (renderer == null) {
            renderer.render(entry, unload, view);
            return;
        }
        // The group id is read before resetState, so unload and removal use the group the node
        // held when called.
        int uid = entry.groupId * -1786860027;
        entry.resetState();
        if (unload) {
            view.unloadGroup(uid, (byte) -39);
        }
        ClientContext.removeGroupChecked(view, uid, -1868371169);
        renderer.dispatchActions(ListenerType.ON_LOAD, view, (byte) -26);
    }

    void handleScrollbarDragBis2(ActorDef widget, int x, int y, int trackHeight, int contentHeight, int mouseX, int mouseY, ClientContext view) {
        // Same scrollbar handling as updateScrollPosition without the clamp. The top and bottom
        // arrows use steps of equal size and opposite sign.
        int bias;
        if (view.active) {
            bias = 32;
        } else {
            bias = 0;
        }
        view.active = false;
        if (viewport.getState(-839553997) == 1 || !inputQueue.isBlocked(1735302627) && viewport.getState(1054581572) == 4) {
            if (mouseX >= x && (mouseX < x + 16 && mouseY >= y) && mouseY < 16 + y) {
                widget.scrollY -= -278202748;
            } else if (mouseX >= x && mouseX < 16 + x && (mouseY >= trackHeight + y - 16 && mouseY < trackHeight + y)) {
                widget.scrollY -= 278202748;
            } else if (mouseX >= x - bias && (mouseX < bias + (x + 16) && mouseY >= 16 + y) && mouseY < trackHeight + y - 16) {
                // Thumb length example: track 100 and content 400 give 17.
                int thumb = trackHeight * (trackHeight - 32) / contentHeight;
                if (thumb < 8) {
                    thumb = 8;
                }
                widget.scrollY = -1143292511 * ((mouseY - y - 16 - thumb / 2) * (contentHeight - trackHeight) / (trackHeight - 32 - thumb));
                view.active = true;
            }
        }
        if (viewport.getWheel((byte) -80) != 0) {
            // The wheel zone starts at x minus a scaled width and runs to x + 15 and y +
            // trackHeight inclusive.
            if (mouseX >= x - -1484556566 * widget.width && mouseY >= y) {
                if (mouseX < 16 + x && mouseY <= y + trackHeight) {
                    widget.scrollY += viewport.getWheel((byte) 5) * 91444557;
                }
            }
        }
    }

    /**
     * Reruns the load listeners of groupId and posts WidgetLoaded, with a guard value below the
     * one that throws.
     */
    public void reloadGroup(int groupId, ClientContext view) {
        loadGroup(groupId, view, 438749608);
    }

    public static boolean hasClickTarget(Key key) {
        return null != key.target;
    }

    /**
     * Static per-frame entry with the same steps as drawScrollGroup.
     */
    public static void drawScrollGroupAlt(EntityRenderer renderer, ClientContext view, int x, int y, int flags, int h, TaskManager tasks) {
        if (renderer == null) {
            renderer.runLoadListeners(x, view);
        }
        view.fetchModelUtil((byte) -32).update((byte) 101);
        ScriptInput.flushInput(view.fetchScriptInput(-2012006353), -560093901);
        if (-1 == view.state * 243771749) {
            return;
        }
        RenderHelper.apply(renderer.viewport, ClientVars.mouseButton * 520063087, ClientVars.mouseX * -1655706797, ClientVars.mouseY * 239763703, 650181903 * ClientVars.clickButton, 1541106701 * ClientVars.clickX,
                ClientVars.clickY * -696668623, h, 1092464176);
        invokeWidget(renderer, 243771749 * view.state, 0, 0, x, y, 0, 0, view, flags, tasks, -2136513043);
    }

    /**
     * Listener pass over the root. A non-negative guard throws once a root is set, and every
     * caller here passes a negative byte.
     */
    public void dispatchActions(ListenerType listener, ClientContext view, byte guard) {
        try {
            if (view.state * 243771749 != -1) {
                if (guard >= 0) throw new IllegalStateException();
                dispatchWidgetActions(view.state * 243771749, listener, view, -1071987975);
            }
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.as(").append(')').toString());
        }
    }

    /**
     * Root listener pass without a guard argument.
     */
    public void dispatchActionsAlt(ListenerType listener, ClientContext view) {
        if (view.state * 243771749 != -1) {
            dispatchWidgetActions(view.state * 243771749, listener, view, -1253965428);
        }
    }

   /**
    * Refers to the same host as client, since the constructor stores one object in both.
    */
   final ScriptHost scriptHost;

   /**
    * Static per-frame entry: while the client is minimized the mouse flags passed to
    * RenderHelper.update become 0. It then resets the model util, polls script input, and walks
    * the root when one is set.
    */
   public static void flushStateStatic(EntityRenderer renderer, ClientContext view, int left, int top, int depth, int mouseFlags, TaskManager tasks, int opaque) {
      if(renderer == null) {
         renderer.updateState(view, left, left, left, left, tasks, left);
      } else {
         if(unnamed.client.isMinimized()) {
            mouseFlags = 0;
         }

         TaskManager taskManager = tasks;
         int flags = mouseFlags;
         int renderDepth = depth;
         int y = top;
         int x = left;
         ClientContext worldView = view;
         EntityRenderer self = renderer;
         int guard = 1071915808;

         try {
            worldView.fetchModelUtil((byte)-12).reset((byte)99);
            ScriptInput.poll(worldView.fetchScriptInput(-1887345784), -2050106807);
            if(-1 == worldView.state * 243771749) {
               if(guard != 1071915808) {
                  throw new IllegalStateException();
               }

            } else {
               // update is called with the live mouse and click values before the root walk, which
               // reads them from viewport.
               RenderHelper.update(self.viewport, ClientVars.mouseButton * 520063087, ClientVars.mouseX * -1655706797, ClientVars.mouseY * 239763703, 650181903 * ClientVars.clickButton, 1541106701 * ClientVars.clickX, ClientVars.clickY * -696668623, flags, -137607306);
               invokeWidget(self, 243771749 * worldView.state, 0, 0, x, y, 0, 0, worldView, renderDepth, taskManager, -2027387735);
            }
         } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, "qh.ae(" + ')');
         }
      }
   }

   /**
    * Mounts groupId under widgetId in the same order as createEntry, ending with an OPEN pass
    * instead of ON_LOAD.
    */
   public WidgetNode buildWidgetChild(int widgetId, int groupId, int modalType, ClientContext view, TaskManager tasks) {
        WidgetNode node;
        (node = new WidgetNode()).groupId = -1718686003 * groupId;
        node.modalMode = -739843299 * modalType;
        view.pendingNodes.put(node, widgetId);
        this.resetWidgetState(groupId, view, (byte)0);
        ActorDef widget = view.lookupDef(widgetId, (byte)-14);
        view.resetFocus(-1123051545);
        WidgetLoader.load(view.groups[widgetId >> 16], widget, false, view, tasks, 1084239502);
        this.loadGroup(groupId, view, 1001124885);
        this.dispatchActions(ListenerType.OPEN, view, (byte)-30);
        return node;
    }

   /**
    * Static form of processDragInput with the same steps.
    */
   public static void processDragInputStatic(EntityRenderer renderer, ClientContext view) {
      if(renderer == null) {
         renderer.processDragInput(view);
      } else {
         ScriptInput input = view.fetchScriptInput(-1821015217);
         if(input.isActive((byte)0)) {
            ScriptInput.tick(input, 1906862877);
            int offsetX = input.getOffsetX(1602830084);
            int offsetY = input.getOffsetY((byte)114);
            // Component drags with a parent are clamped into the parent, checked against the dead
            // zone and dead time, and reported through the drag hooks. Other active inputs only
            // handle the short-press menu.
            if(input.isWidgetDrag((short) -16867) && input.hasParent(1546340280)) {
               ActorDef dragged = input.getDraggedWidget((byte) -30);
               ActorDef parent = input.getParentWidget(-1094587272);
               int parentX = ScriptInput.getParentX(input, -824808081);
               int parentY = input.getParentY(-79080406);
               int originX = ScriptInput.getOriginX(input, (byte)1);
               int originY = input.getOriginY((byte)4);
               int mouseX = ClientVars.mouseX * -1655706797;
               int mouseY = ClientVars.mouseY * 239763703;
               int newX = mouseX - offsetX;
               int newY = mouseY - offsetY;
               // Keep the dragged widget inside its parent's bounds.
               if(newX < parentX) {
                  newX = parentX;
               }

               if(newX + -1223437005 * dragged.width > parentX + -1223437005 * parent.width) {
                  newX = parentX + parent.width * -1223437005 - -1223437005 * dragged.width;
               }

               if(newY < parentY) {
                  newY = parentY;
               }

               if(newY + dragged.height * 124430729 > parentY + parent.height * 124430729) {
                  newY = 124430729 * parent.height + parentY - 124430729 * dragged.height;
               }

               int deltaX = newX - originX;
               int deltaY = newY - originY;
               int deadZone = dragged.dragDeadZone * -763835689;
               if(input.getDragTicks(-2144753038) > dragged.dragDeadTime * -1721404151 && (deltaX > deadZone || deltaX < -deadZone || deltaY > deadZone || deltaY < -deadZone)) {
                  input.setMoved(-210911983);
               }

               // Drag coordinates relative to the parent's content. Example: newX 210, parentX 50
               // and scrollX 30 give 190.
               int scrolledX = newX - parentX + 590540907 * parent.scrollX;
               int scrolledY = 9463393 * parent.scrollY + (newY - parentY);
               if(dragged.onDragListener != null && input.hasMoved(1732683250)) {
                  EventDispatcher.dispatch(Vec3.lookupBuilder(dragged, -1192019641).setArgs(dragged.onDragListener, 1400000493).setMouseX(scrolledX, -334840588).setMouseY(scrolledY, 1587685472).build(1131529580), 2131449364);
               }

               // Release ends the drag: a drop if the dead zone was crossed, otherwise a click at
               // the press origin. The input is cleared in both cases.
               if(0 == ClientVars.mouseButton * 520063087) {
                  if(input.hasMoved(1355922505)) {
                     if(null != dragged.onDragCompleteListener) {
                        EventBuilder event = Vec3.lookupBuilder(dragged, -1192019641).setArgs(dragged.onDragCompleteListener, 2072937751).setMouseX(scrolledX, 1995707590).setMouseY(scrolledY, 1376466367).setTarget(ScriptInput.getDropTarget(input, (short)1150), (byte)1).build(-1384944473);
                        renderer.audio.enqueue(event, (byte)-89);
                     }

                     renderer.audio.dropWidget(dragged, ScriptInput.getDropTarget(input, (short)1150), 767315461);
                  } else {
                     renderer.audio.clickAt(originX + offsetX, offsetY + originY, -1549556992);
                  }

                  input.clear(-1910246569);
               }

            } else {
               // A press held over one tick that never moved opens a menu at the origin only when
               // the input queue has entries.
               if(input.getDragTicks(-2144753038) > 1) {
                  if(!input.hasMoved(-741714995) && renderer.inputQueue.size(-50451392) > 0) {
                     renderer.audio.dragAt(offsetX + ScriptInput.getOriginX(input, (byte)1), offsetY + input.getOriginY((byte)23), (byte)39);
                  }

                  input.clear(-2102841376);
               }

            }
         }
      }
   }

   /**
    * Root listener pass with no guard.
    */
   public void refreshPending(ListenerType type, ClientContext view) {
      if(view.state * 243771749 != -1) {
         dispatchWidgetActions(view.state * 243771749, type, view, -379261936);
      }
   }

   /**
    * Posts WidgetClosed with the node's id, modal mode and unload flag. When unloading, it
    * disposes queued events of that interface from the client's idle, pending and normal queues,
    * so none of them dispatch after the group is gone.
    */
   public void closeWidget(WidgetNode node, boolean unload, ClientContext view) {
      int id = node.getId();
      int modalMode = node.getModalMode();
      ClientHolder.instance.getCallbacks().post(new WidgetClosed(id, modalMode, unload));
      if(unload) {
         // The id is read again from the node before the queue scan.
         id = node.getId();
         disposeByInterface(id, unnamed.client.eventQueue.idleTasks);
         disposeByInterface(id, unnamed.client.eventQueue.pendingTasks);
         disposeByInterface(id, unnamed.client.eventQueue.tasks);
      }

   }

   /**
    * Listener pass over a group, only when it is loaded.
    */
   void refreshIfLoaded(int groupId, ListenerType type, ClientContext view) {
      if(view.isLoaded(groupId, -1159484934)) {
         dispatchEntries(view.groups[groupId], type, view, 2073936676);
      }
   }

   /**
    * Mounting in the same order as buildWidgetChild, ending with an OPEN pass, with failures
    * rethrown through ExceptionWrapper. flag is not read.
    */
   public WidgetNode buildWidgetChecked(int widgetId, int groupId, int modalType, ClientContext view, TaskManager tasks, byte flag) {
      try {
         WidgetNode node;
         (node = new WidgetNode()).groupId = groupId * -1718686003;
         node.modalMode = modalType * -739843299;
         view.pendingNodes.put(node, widgetId);
         this.resetWidgetState(groupId, view, (byte)0);
         ActorDef widget = view.lookupDef(widgetId, (byte)-66);
         view.resetFocus(1289893750);
         WidgetLoader.load(view.groups[widgetId >> 16], widget, false, view, tasks, 256429253);
         this.loadGroup(groupId, view, 1078370814);
         this.dispatchActions(ListenerType.OPEN, view, (byte)-82);
         return node;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qh.ag(" + ')');
      }
   }

   /**
    * Sends onLoadListener events for a loaded group through enqueueImmediate, without posting
    * WidgetLoaded. groupId -1 does nothing.
    */
   void runLoadListeners(int groupId, ClientContext view) {
      if(-1 != groupId) {
         if(view.isLoaded(groupId, -1700790381)) {
            ActorDef[] widgets = view.groups[groupId];

            for(int index = 0; index < widgets.length; ++index) {
               ActorDef widget = widgets[index];
               if(null != widget.onLoadListener) {
                  EventBuilder event = Vec3.lookupBuilder(widget, -1192019641).setArgs(widget.onLoadListener, 1574982457).build(-420709538);
                  this.audio.enqueueImmediate(event, (byte)-72);
               }
            }

         }
      }
   }

   /**
    * Installs groupId as root like buildWidgetAt, using ScriptRunner2.layout. It then resets
    * scroll and runs load listeners, which also post WidgetLoaded.
    */
   public void switchPanel(int groupId, int width, int height, ClientContext view, TaskManager tasks) {
      view.state = groupId * 501964909;
      int rootGroup = 243771749 * view.state;
      if(view.isLoaded(rootGroup, -989549828)) {
         ScriptRunner2.layout(view.groups[rootGroup], 0, view.groups[rootGroup].length - 1, -1, -1, width, height, false, view, tasks, -12824464);
      }

      this.resetWidgetState(groupId, view, (byte)0);
      this.loadGroup(view.state * 243771749, view, -1755348682);
   }

   /**
    * Pass keyed on CLOSE and OPEN. CLOSE enqueues onClick and OPEN enqueues onHover after the
    * stale-child test. Children and mounted groups go to dispatchEntries.
    */
   void runWidgetScripts(ActorDef[] widgets, ListenerType type, ClientContext view) {
      for(int widgetIndex = 0; widgetIndex < widgets.length; ++widgetIndex) {
         ActorDef widget = widgets[widgetIndex];
         if(widget != null) {
            if(widget.type * 1404198381 == 0) {
               if(null != widget.children) {
                  dispatchEntries(widget.children, type, view, -888583752);
               }

               if(-2140649577 * widget.childIndex == -1) {
                  // Mounted groups are found with findNode under the layer's full id.
                  WidgetNode node = (WidgetNode)view.pendingNodes.findNode(1461045985 * widget.id);
                  if(node != null) {
                     dispatchWidgetActions(-1786860027 * node.groupId, type, view, -696592881);
                  }
               }
            }

            if(ListenerType.CLOSE == type && widget.onClick != null) {
               EventBuilder event = Vec3.lookupBuilder(widget, -1192019641).setArgs(widget.onClick, 1703676343).build(-510150739);
               this.audio.enqueue(event, (byte)-36);
            }

            if(ListenerType.OPEN == type && null != widget.onHover) {
               if(widget.childIndex * -2140649577 >= 0) {
                  ActorDef parent = view.lookupDef(1461045985 * widget.id, (byte)82);
                  // Skip dynamic children that are no longer attached to their parent.
                  if(null == parent || null == parent.children || widget.childIndex * -2140649577 >= parent.children.length || parent.children[-2140649577 * widget.childIndex] != widget) {
                     continue;
                  }
               }

               EventBuilder event = Vec3.lookupBuilder(widget, -1192019641).setArgs(widget.onHover, 1650489319).build(-335520999);
               this.audio.enqueue(event, (byte)-44);
            }
         }
      }

   }

   /**
    * Sets canvas positions and parent ids for widgets[start..end] under the given parent and
    * layer, skipping self-hidden components. Layers hosting a mount give the mounted group's
    * top-level components their own id as parent. Arguments x to height and cycle and tasks are
    * not read.
    */
   public void repositionWidgets(ActorDef[] widgets, int start, int end, int parentId, int layerId, int x, int y, int width, int height, int offsetX, int offsetY, ClientContext view, int cycle, TaskManager tasks) {
      for(int index = start; index <= end; ++index) {
         ActorDef widget = widgets[index];
         if(null != widget && widget.parentId * 694320263 == parentId && widget.parentChildIndex * -1661012943 == layerId && !widget.isSelfHidden()) {
            // parentId -1 marks the top level, which keeps its parent unset.
            if(parentId != -1) {
               widget.setParentId(parentId);
            }

            // The canvas position is the offset plus the component's relative position. Example:
            // offset 170 and relative 10 give 110.
            int canvasX = offsetX + widget.getRelativeX();
            int canvasY = offsetY + widget.getRelativeY();
            widget.setCanvasX(canvasX);
            widget.setCanvasY(canvasY);
            if(widget.getType() == 0 && widget.getIndex() == -1) {
               WidgetNode node = (WidgetNode)view.pendingNodes.get(widget.getId());
               if(node != null) {
                  int widgetId = widget.getId();
                  // The mounted group is indexed by node.getId(), and every entry in it is read
                  // without a null check.
                  int childGroupId = node.getId();
                  ActorDef[] childGroup = view.groups[childGroupId];
                  ActorDef[] roots = childGroup;

                  // Attach the root widgets of the mounted sub-interface to this container.
                  for(int rootIndex = 0; rootIndex < roots.length; ++rootIndex) {
                     ActorDef root = roots[rootIndex];
                     // Only components with no parent are attached, so nested components keep
                     // their existing parent.
                     if(root.parentId * 694320263 == -1) {
                        root.setParentId(widgetId);
                     }
                  }
               }
            }
         }
      }

   }

   /**
    * Zeroes scrollX and scrollY of every non-null component of a loaded group. An unloaded group
    * is left as is.
    */
   void resetWidgetScroll(int groupId, ClientContext view) {
      if(view.isLoaded(groupId, -1975554808)) {
         ActorDef[] widgets = view.groups[groupId];

         for(int index = 0; index < widgets.length; ++index) {
            ActorDef widget = widgets[index];
            if(widget != null) {
               widget.scrollX = 0;
               widget.scrollY = 0;
            }
         }

      }
   }

   /**
    * Listener pass over one group, only when it is loaded.
    */
   void refreshWidgets(int groupId, ListenerType type, ClientContext view) {
      if(view.isLoaded(groupId, -969721915)) {
         dispatchEntries(view.groups[groupId], type, view, -1054097256);
      }
   }

   /**
    * Same scroll reset as the guarded overload, without the guard argument.
    */
   void resetWidgetState(int groupId, ClientContext view) {
      if(view.isLoaded(groupId, -1432874676)) {
         ActorDef[] widgets = view.groups[groupId];

         for(int index = 0; index < widgets.length; ++index) {
            ActorDef widget = widgets[index];
            if(widget != null) {
               widget.scrollX = 0;
               widget.scrollY = 0;
            }
         }

      }
   }

   /**
    * Queue drain with the same order and stale-child rule as processEvents. A click that reached
    * no type 12 component clears focus with setFocus(null).
    */
   public void flushPendingEvents(TaskManager tasks, ClientContext view) {
      EventBuilder cursor;
      EventBuilder normalCursor;
      ActorDef source;
      EventBuilder current;
      // The for-loop update polls the next event, so continue advances past stale events.
      for(cursor = tasks.pollIdleTask((byte)-64); cursor != null; cursor = tasks.pollIdleTask((byte)-16)) {
         current = cursor;
         source = cursor.getSource((short)8819);
         if(-2140649577 * source.childIndex >= 0) {
            ActorDef parent = view.lookupDef(694320263 * source.parentId, (byte)-59);
            if(null == parent || null == parent.children || source.childIndex * -2140649577 >= parent.children.length || parent.children[source.childIndex * -2140649577] != source) {
               continue;
            }
         }

         EventDispatcher.dispatch(current, 1847877864);
      }

      for(normalCursor = tasks.pollPendingTask((byte)24); null != normalCursor; normalCursor = tasks.pollPendingTask((byte)-30)) {
         current = normalCursor;
         source = normalCursor.getSource((short) -26041);
         if(-2140649577 * source.childIndex >= 0) {
            ActorDef parent = view.lookupDef(source.parentId * 694320263, (byte)-10);
            if(parent == null || null == parent.children || source.childIndex * -2140649577 >= parent.children.length || parent.children[-2140649577 * source.childIndex] != source) {
               continue;
            }
         }

         EventDispatcher.dispatch(current, 1528624712);
      }

      for(cursor = tasks.pollTask((byte)86); cursor != null; cursor = tasks.pollTask((byte)95)) {
         current = cursor;
         source = cursor.getSource((short) -14997);
         if(-2140649577 * source.childIndex >= 0) {
            ActorDef parent = view.lookupDef(source.parentId * 694320263, (byte)-70);
            if(null == parent || parent.children == null || source.childIndex * -2140649577 >= parent.children.length || source != parent.children[source.childIndex * -2140649577]) {
               continue;
            }
         }

         EventDispatcher.dispatch(current, 2124380102);
      }

      boolean foundTypeTwelve = false;

      for(LanguageConstants keyEvent = tasks.pollFrame(503572447); keyEvent != null; keyEvent = tasks.pollFrame(37720182)) {
         if(12 == keyEvent.widget.type * 1404198381) {
            foundTypeTwelve = true;
         }

         this.handleEvent(keyEvent, view, (byte)-31);
      }

      if(!foundTypeTwelve && 650181903 * ClientVars.clickButton == 1) {
         this.audio.setFocus(null, (byte)36);
      }

   }

   /**
    * Same drain as flushPendingEvents, in the same order.
    */
   public void flushQueuedEvents(TaskManager tasks, ClientContext view) {
      EventBuilder cursor;
      EventBuilder normalCursor;
      ActorDef source;
      EventBuilder current;
      for(cursor = tasks.pollIdleTask((byte)19); cursor != null; cursor = tasks.pollIdleTask((byte)13)) {
         current = cursor;
         source = cursor.getSource((short)11914);
         if(-2140649577 * source.childIndex >= 0) {
            ActorDef parent = view.lookupDef(694320263 * source.parentId, (byte)-90);
            if(null == parent || null == parent.children || source.childIndex * -2140649577 >= parent.children.length || parent.children[source.childIndex * -2140649577] != source) {
               continue;
            }
         }

         EventDispatcher.dispatch(current, 1350704765);
      }

      for(normalCursor = tasks.pollPendingTask((byte)-3); null != normalCursor; normalCursor = tasks.pollPendingTask((byte)6)) {
         current = normalCursor;
         source = normalCursor.getSource((short) 22812);
         if(-2140649577 * source.childIndex >= 0) {
            ActorDef parent = view.lookupDef(source.parentId * 694320263, (byte) 75);
            if(parent == null || null == parent.children || source.childIndex * -2140649577 >= parent.children.length || parent.children[-2140649577 * source.childIndex] != source) {
               continue;
            }
         }

         EventDispatcher.dispatch(current, 1507787324);
      }

      for(cursor = tasks.pollTask((byte)23); cursor != null; cursor = tasks.pollTask((byte)97)) {
         current = cursor;
         source = cursor.getSource((short) 6040);
         if(-2140649577 * source.childIndex >= 0) {
            ActorDef parent = view.lookupDef(source.parentId * 694320263, (byte) -34);
            if(null == parent || parent.children == null || source.childIndex * -2140649577 >= parent.children.length || source != parent.children[source.childIndex * -2140649577]) {
               continue;
            }
         }

         EventDispatcher.dispatch(current, 1947431093);
      }

      boolean foundTypeTwelve = false;

      for(LanguageConstants keyEvent = tasks.pollFrame(-49855613); keyEvent != null; keyEvent = tasks.pollFrame(1972443634)) {
         if(12 == keyEvent.widget.type * 1404198381) {
            foundTypeTwelve = true;
         }

         this.handleEvent(keyEvent, view, (byte)19);
      }

      if(!foundTypeTwelve && 650181903 * ClientVars.clickButton == 1) {
         this.audio.setFocus(null, (byte)-87);
      }

   }

   /**
    * Advances an active component drag: the position is clamped into the parent and moved past the
    * dead zone and time. Drag listeners get content-relative coordinates. Release drops or clicks,
    * and a short press can open a menu.
    */
   public void processDragInput(ClientContext view) {
      ScriptInput input = view.fetchScriptInput(-1896272359);
      if(input.isActive((byte)0)) {
         ScriptInput.tick(input, 1906862877);
         int offsetX = input.getOffsetX(1918873311);
         int offsetY = input.getOffsetY((byte)80);
         if(input.isWidgetDrag((short) -22536) && input.hasParent(-1205103815)) {
            ActorDef dragged = input.getDraggedWidget((byte) -49);
            ActorDef parent = input.getParentWidget(-1094587272);
            int parentX = ScriptInput.getParentX(input, 1727690727);
            int parentY = input.getParentY(-79080406);
            int originX = ScriptInput.getOriginX(input, (byte)1);
            int originY = input.getOriginY((byte)8);
            int mouseX = ClientVars.mouseX * -1655706797;
            int mouseY = ClientVars.mouseY * 239763703;
            int newX = mouseX - offsetX;
            int newY = mouseY - offsetY;
            // Keep the dragged widget inside its parent's bounds.
            if(newX < parentX) {
               newX = parentX;
            }

            if(newX + -1223437005 * dragged.width > parentX + -1223437005 * parent.width) {
               newX = parentX + parent.width * -1223437005 - -1223437005 * dragged.width;
            }

            if(newY < parentY) {
               newY = parentY;
            }

            if(newY + dragged.height * 124430729 > parentY + parent.height * 124430729) {
               newY = 124430729 * parent.height + parentY - 124430729 * dragged.height;
            }

            int deltaX = newX - originX;
            int deltaY = newY - originY;
            int deadZone = dragged.dragDeadZone * -763835689;
            // Example: deadTime 3 and deadZone 5 mark the drag as moved once more than 3 ticks
            // have passed and a delta goes past 5 either way.
            if(input.getDragTicks(-2144753038) > dragged.dragDeadTime * -1721404151 && (deltaX > deadZone || deltaX < -deadZone || deltaY > deadZone || deltaY < -deadZone)) {
               input.setMoved(729552803);
            }

            int scrolledX = newX - parentX + 590540907 * parent.scrollX;
            int scrolledY = 9463393 * parent.scrollY + (newY - parentY);
            if(dragged.onDragListener != null && input.hasMoved(-312576400)) {
               EventDispatcher.dispatch(Vec3.lookupBuilder(dragged, -1192019641).setArgs(dragged.onDragListener, 1403119005).setMouseX(scrolledX, 1414363825).setMouseY(scrolledY, -2098492199).build(10714315), 1366588575);
            }

            // Button state 0 finishes the drag and clears the input, whichever branch ran.
            if(0 == ClientVars.mouseButton * 520063087) {
               if(input.hasMoved(1591001580)) {
                  if(null != dragged.onDragCompleteListener) {
                     EventBuilder event = Vec3.lookupBuilder(dragged, -1192019641).setArgs(dragged.onDragCompleteListener, 1870654981).setMouseX(scrolledX, 357167684).setMouseY(scrolledY, 2001952283).setTarget(ScriptInput.getDropTarget(input, (short)1150), (byte)1).build(-546925048);
                     this.audio.enqueue(event, (byte)-49);
                  }

                  this.audio.dropWidget(dragged, ScriptInput.getDropTarget(input, (short)1150), 952037609);
               } else {
                  this.audio.clickAt(originX + offsetX, offsetY + originY, -1549556992);
               }

               input.clear(-2032854448);
            }

         } else {
            if(input.getDragTicks(-2144753038) > 1) {
               if(!input.hasMoved(1291497645) && this.inputQueue.size(-50451392) > 0) {
                  this.audio.dragAt(offsetX + ScriptInput.getOriginX(input, (byte)1), offsetY + input.getOriginY((byte)-5), (byte)121);
               }

               input.clear(-1465491121);
            }

         }
      }
   }

   /**
    * Instance form of flushStateStatic: minimized clients pass mouse flags 0, then the model util
    * is reset, script input polled, and the root walked when one is set.
    */
   public void updateState(ClientContext view, int left, int top, int depth, int mouseFlags, TaskManager tasks, int opaque) {
      if(unnamed.client.isMinimized()) {
         mouseFlags = 0;
      }

      TaskManager taskManager = tasks;
      int flags = mouseFlags;
      int renderDepth = depth;
      int y = top;
      int x = left;
      ClientContext worldView = view;
      EntityRenderer self = this;
      int guard = 1071915808;

      try {
         worldView.fetchModelUtil((byte)-12).reset((byte)99);
         ScriptInput.poll(worldView.fetchScriptInput(-1887345784), -2050106807);
         if(-1 == worldView.state * 243771749) {
            if(guard != 1071915808) {
               throw new IllegalStateException();
            }

         } else {
            RenderHelper.update(self.viewport, ClientVars.mouseButton * 520063087, ClientVars.mouseX * -1655706797, ClientVars.mouseY * 239763703, 650181903 * ClientVars.clickButton, 1541106701 * ClientVars.clickX, ClientVars.clickY * -696668623, flags, -137607306);
            invokeWidget(self, 243771749 * worldView.state, 0, 0, x, y, 0, 0, worldView, renderDepth, taskManager, -2027387735);
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qh.ae(" + ')');
      }
   }

   /**
    * Walks a loaded group like invokeWidget. For an unloaded group, a guard of -1989343326 or
    * higher throws and lower values return.
    */
   void layoutGroup(int groupId, int x, int y, int width, int height, int offsetX, int offsetY, ClientContext view, int cycle, TaskManager tasks, int guard) {
      try {
         if(!view.isLoaded(groupId, -1884170783)) {
            if(guard >= -1989343326) {
               throw new IllegalStateException();
            }

            return;
         }

         renderWidgets(this, view.groups[groupId], 0, view.groups[groupId].length - 1, -1, -1, x, y, width, height, offsetX, offsetY, view, cycle, tasks, -2101178647);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, "qh.ah(" + ')');
      }
   }

/**
 * Walks a slice of actor definitions on each pass. For each actor it computes the clipped box,
 * runs hover, key option, mouse and event cycle handling, queues scripts on src, then draws
 * children and mounted interfaces inside that box.
 */
    // Every test of guard against 228932457 only fires when a caller passes exactly that value.
    void drawEntities(ActorDef[] actors, int subIndex, int subTo, int factor, int level, int x1, int y1, int x2, int y2, int cursorX, int cursorY, ClientContext view, int tick, TaskManager src, int guard) {
        // Canvas positions and parent ids are updated before the input walk, so hooks queued below
        // see current positions.
        repositionWidgets(actors, subIndex, subTo, factor, level, x1, y1, x2, y2, cursorX, cursorY, view, tick, src);
        try {
            // Read once for the walk. Later lock checks call isLocked again.
            boolean isEventsQueued = inputQueue.isLocked(-1665228900);
            KeyboardState keyState = client.getKeyState(-405607063);
            // subTo is inclusive. With guard 228932457 the first iteration throws.
            for (int i = subIndex; i <= subTo; i++) {
                if (guard == 228932457) {
                    throw new IllegalStateException();
                }
                ActorDef actor = actors[i];
                if (actor == null) {
                    if (guard == 228932457) {
                        throw new IllegalStateException();
                    }
                } else if (factor == actor.parentId * 694320263) {
                    if (guard == 228932457) {
                        throw new IllegalStateException();
                    }
                    if (actor.parentChildIndex * -1661012943 != level) {
                        if (guard == 228932457) {
                            throw new IllegalStateException();
                        }
                    } else if (!ClientContext.reachable(view, actor, -1600312471)) {
                        if (guard == 228932457) {
                            return;
                        }
                    } else {
                        // Same filter as drawLocs: interactive components are skipped while
                        // flagged, and type 0 components with no model-util entry are skipped
                        // while flagged.
                        if (actor.interactive) {
                            if (guard == 228932457) {
                                return;
                            }
                            if (view.isFlagged(actor, 1498750818)) {
                                continue;
                            }
                        } else if (1404198381 * actor.type == 0) {
                            if (guard == 228932457) {
                                throw new IllegalStateException();
                            }
                            if (!view.fetchModelUtil((byte) -22).contains(actor, -830184618)) {
                                if (guard == 228932457) {
                                    return;
                                }
                                if (view.isFlagged(actor, 1718766659)) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    continue;
                                }
                            }
                        }
                        // Visible type 11 components load their dynamic children and set animation
                        // frame 3 when enabled. onLoadScript is queued on every walk that reaches
                        // them.
                        if (11 == 1404198381 * actor.type) {
                            if (guard == 228932457) {
                                throw new IllegalStateException();
                            }
                            if (actor.isVisibleTo(view, client.getConfig(99563659), (byte) -30)) {
                                if (guard == 228932457) {
                                    return;
                                }
                                if (actor.isEnabled(729463404)) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    WidgetLoader.loadChildren(actor.children, actor, true, view, src, 985808748);
                                    actor.getAnimator(1977444380).setFrame(-525560055).setAnimation(3, actor.getAnimator(1063906497).scale((short) -13000), 1246895256);
                                }
                                if (actor.onLoadScript != null) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onLoadScript, 1199496804).build(-291064811), -451393056);
                                }
                            }
                        } else if (12 == 1404198381 * actor.type) {
                            if (guard == 228932457) {
                                return;
                            }
                            actor.refresh(view, 902712606);
                        }
                        // Position is the parent origin (already shifted by parent scroll) plus
                        // the component offset.
                        int translatedX = cursorX + actor.x * -450643537;
                        int translatedY = cursorY + 214412161 * actor.y;
                        int clipY1;
                        int clipX2;
                        int clipX1;
                        int clipY2;
                        // Type 9 boxes are normalized and widened by one. Example: width -20 at
                        // 110 gives 90..111.
                        if (9 == 1404198381 * actor.type) {
                            int left = translatedX;
                            int top = translatedY;
                            int right = -1223437005 * actor.width + translatedX;
                            int bottom = 124430729 * actor.height + translatedY;
                            if (right < left) {
                                if (guard == 228932457) {
                                    throw new IllegalStateException();
                                }
                                int swap = left;
                                left = right;
                                right = swap;
                            }
                            if (bottom < top) {
                                int swap = top;
                                top = bottom;
                                bottom = swap;
                            }
                            right++;
                            bottom++;
                            int clampedX1;
                            if (left > x1) {
                                if (guard == 228932457) {
                                    return;
                                }
                                clampedX1 = left;
                            } else {
                                clampedX1 = x1;
                            }
                            clipX1 = clampedX1;
                            int clampedY1;
                            if (top > y1) {
                                if (guard == 228932457) {
                                    return;
                                }
                                clampedY1 = top;
                            } else {
                                clampedY1 = y1;
                            }
                            clipY1 = clampedY1;
                            int clampedX2;
                            if (right < x2) {
                                if (guard == 228932457) {
                                    return;
                                }
                                clampedX2 = right;
                            } else {
                                clampedX2 = x2;
                            }
                            clipX2 = clampedX2;
                            int clampedY2;
                            if (bottom < y2) {
                                if (guard == 228932457) {
                                    return;
                                }
                                clampedY2 = bottom;
                            } else {
                                clampedY2 = y2;
                            }
                            clipY2 = clampedY2;
                        } else {
                            // Other types use width and height as given. A negative size gives an
                            // empty clipped box.
                            int right = translatedX + -1223437005 * actor.width;
                            int bottom = translatedY + actor.height * 124430729;
                            int clampedX1;
                            if (translatedX > x1) {
                                if (guard == 228932457) {
                                    throw new IllegalStateException();
                                }
                                clampedX1 = translatedX;
                            } else {
                                clampedX1 = x1;
                            }
                            clipX1 = clampedX1;
                            int clampedY1;
                            if (translatedY > y1) {
                                if (guard == 228932457) {
                                    return;
                                }
                                clampedY1 = translatedY;
                            } else {
                                clampedY1 = y1;
                            }
                            clipY1 = clampedY1;
                            int clampedX2;
                            if (right < x2) {
                                if (guard == 228932457) {
                                    throw new IllegalStateException();
                                }
                                clampedX2 = right;
                            } else {
                                clampedX2 = x2;
                            }
                            clipX2 = clampedX2;
                            int clampedY2;
                            if (bottom < y2) {
                                if (guard == 228932457) {
                                    return;
                                }
                                clampedY2 = bottom;
                            } else {
                                clampedY2 = y2;
                            }
                            clipY2 = clampedY2;
                        }
                        // beginComponent gets the unclipped origin before any input handling, and
                        // endComponent follows later for interactive components.
                        view.fetchScriptInput(-1879568550).beginComponent(actor, translatedX, translatedY, -2080528890);
                        int visible = 0;
                        if (actor.conditional) {
                            if (guard == 228932457) {
                                throw new IllegalStateException();
                            }
                            // Offset 0 marks every conditional component. 2 matches slot against
                            // the id's group part, 3 against the whole id.
                            switch (188156795 * view.offset) {
                                case 0:
                                    visible = 1;
                                    break;
                                case 2:
                                    if (-85253729 * view.slot == actor.id * 1461045985 >>> 16) {
                                        visible = 1;
                                    }
                                    break;
                                case 3:
                                    if (1461045985 * actor.id == -85253729 * view.slot) {
                                        visible = 1;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Interactive components with an empty clipped box are skipped, children
                        // included, unless visible is set.
                        if (visible == 0 && actor.interactive) {
                            if (guard == 228932457) {
                                throw new IllegalStateException();
                            }
                            if (clipX1 >= clipX2) {
                                continue;
                            }
                            if (guard == 228932457) {
                                return;
                            }
                            if (clipY1 >= clipY2) {
                                if (guard == 228932457) {
                                    return;
                                }
                                continue;
                            }
                        }
                        // Click- and hover-handler tests for interactive components use the
                        // mouseInput snapshot and the clipped box.
                        if (actor.hasClickHandler) {
                            if (actor.interactive) {
                                if (guard == 228932457) {
                                    return;
                                }
                                if (RenderHelper.mouseX(mouseInput, -173914327) >= clipX1 && mouseInput.mouseY(2145333190) >= clipY1) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    if (RenderHelper.mouseX(mouseInput, -173914327) < clipX2) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (mouseInput.mouseY(2117764967) < clipY2) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.resetTasks((byte) 0);
                                            view.fetchScriptInput(-2114802997).clear((byte) 0);
                                            if (!isEventsQueued) {
                                                if (guard == 228932457) {
                                                    return;
                                                }
                                                audio.notifyClick(-801489048);
                                            }
                                        }
                                    }
                                }
                            } else if (actor.hasHoverHandler) {
                                if (guard == 228932457) {
                                    throw new IllegalStateException();
                                }
                                if (RenderHelper.mouseX(mouseInput, -173914327) >= clipX1) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    if (mouseInput.mouseY(2119710163) >= clipY1) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (RenderHelper.mouseX(mouseInput, -173914327) < clipX2 && mouseInput.hoverY(2138232018) < clipY2) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.runMatchingChecked(900130878);
                                        }
                                    }
                                }
                            }
                        }
                        // A non-zero click button replaces the live pointer with the click
                        // position for the hover tests below.
                        int pointerX = RenderHelper.mouseX(mouseInput, -173914327);
                        int pointerY = mouseInput.mouseY(2137229430);
                        if (RenderHelper.clickButton(mouseInput, (byte) -91) != 0) {
                            pointerX = RenderHelper.clickX(mouseInput, (byte) 1);
                            pointerY = mouseInput.clickY(2086124118);
                        }
                        boolean inside;
                        if (pointerX >= clipX1) {
                            if (guard == 228932457) {
                                throw new IllegalStateException();
                            }
                            if (pointerY >= clipY1) {
                                if (guard == 228932457) {
                                    throw new IllegalStateException();
                                }
                                if (pointerX < clipX2) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    if (pointerY < clipY2) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        inside = true;
                                    } else {
                                        inside = false;
                                    }
                                } else {
                                    inside = false;
                                }
                            } else {
                                inside = false;
                            }
                        } else {
                            inside = false;
                        }
                        boolean contains = inside;
                        // Content types 1337 and 1338 get only their special handling and skip
                        // ops, mouse hooks and child recursion.
                        if (1337 == actor.contentType * -1748990469) {
                            if (guard == 228932457) {
                                throw new IllegalStateException();
                            }
                            if (!inputQueue.isMenuOpen(1254039146)) {
                                if (guard == 228932457) {
                                    return;
                                }
                                if (!isEventsQueued && contains) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    audio.notifyTooltip(pointerX, pointerY, clipX1, clipY1, 1023821437);
                                }
                            }
                        } else if (1338 == actor.contentType * -1748990469) {
                            if (guard == 228932457) {
                                throw new IllegalStateException();
                            }
                            ObjectTypes.renderComponent(actor, translatedX, translatedY, 1811573183);
                        } else {
                            if (-1748990469 * actor.contentType == 1400) {
                                if (guard == 228932457) {
                                    throw new IllegalStateException();
                                }
                                // Content type 1400 draws its map with the pointer and unclipped
                                // box on every pass, and its marker only when hovered and not
                                // queued.
                                client.getMinimap(1293787896).drawMap(pointerX, pointerY, contains, translatedX, translatedY, -1223437005 * actor.width, actor.height * 124430729, -660844526);
                            }
                            if (!isEventsQueued) {
                                if (guard == 228932457) {
                                    throw new IllegalStateException();
                                }
                                if (contains) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    if (-1748990469 * actor.contentType == 1400) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        client.getMinimap(1293787896).drawMarker(translatedX, translatedY, actor.width * -1223437005, actor.height * 124430729, pointerX, pointerY, 1412729918);
                                    } else {
                                        audio.notifyHover(actor, (byte) -64);
                                    }
                                }
                            }
                            if (visible != 0) {
                                if (guard == 228932457) {
                                    throw new IllegalStateException();
                                }
                                // curFrame notes that some key of the op is down, and matched
                                // notes that a key passed its modifier mask.
                                for (int i2 = 0; i2 < actor.opNames.length; i2++) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    int curFrame = 0;
                                    int matched = 0;
                                    if (curFrame == 0) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (actor.opNames[i2] != null) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            for (int i3 = 0; i3 < actor.opNames[i2].length; i3++) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                boolean contains2 = false;
                                                if (actor.opTimes != null) {
                                                    // Held-key state counts only after opTimes exists,
                                                    // as in drawLocs.
                                                    contains2 = KeyboardState.checkHeld(keyState, actor.opNames[i2][i3], (byte) 10);
                                                }
                                                if (!client.getKeyboard(259620092).isPressed(actor.opNames[i2][i3], (byte) 0)) {
                                                    if (guard == 228932457) {
                                                        throw new IllegalStateException();
                                                    }
                                                    if (!contains2) {
                                                        continue;
                                                    }
                                                    if (guard == 228932457) {
                                                        return;
                                                    }
                                                }
                                                curFrame = 1;
                                                if (null != actor.opTimes) {
                                                    // A cooldown still running stops the key loop with
                                                    // curFrame set, so the cooldown is not reset this
                                                    // pass.
                                                    if (actor.opTimes[i2] > tick) {
                                                        break;
                                                    }
                                                    if (guard == 228932457) {
                                                        throw new IllegalStateException();
                                                    }
                                                }
                                                // Mask bits: 8 rejects the key when any of 86, 82 or
                                                // 81 is held, and 2, 1 and 4 require 86, 82 and 81.
                                                // Example: mask 5 needs 82 and 81.
                                                byte flags = actor.opFlags[i2][i3];
                                                if (0 != flags) {
                                                    if (guard == 228932457) {
                                                        throw new IllegalStateException();
                                                    }
                                                    if ((flags & 8) != 0) {
                                                        if (guard == 228932457) {
                                                            return;
                                                        }
                                                        if (KeyboardState.checkHeld(keyState, 86, (byte) 10)) {
                                                            continue;
                                                        }
                                                        if (guard == 228932457) {
                                                            throw new IllegalStateException();
                                                        }
                                                        if (KeyboardState.checkHeld(keyState, 82, (byte) 10)) {
                                                            continue;
                                                        }
                                                        if (guard == 228932457) {
                                                            throw new IllegalStateException();
                                                        }
                                                        if (KeyboardState.checkHeld(keyState, 81, (byte) 10)) {
                                                            continue;
                                                        }
                                                    }
                                                    if (0 != (flags & 2)) {
                                                        if (guard == 228932457) {
                                                            return;
                                                        }
                                                        if (!KeyboardState.checkHeld(keyState, 86, (byte) 10)) {
                                                            if (guard == 228932457) {
                                                                throw new IllegalStateException();
                                                            }
                                                            continue;
                                                        }
                                                    }
                                                    if ((flags & 1) != 0 && !KeyboardState.checkHeld(keyState, 82, (byte) 10)) {
                                                        if (guard == 228932457) {
                                                            throw new IllegalStateException();
                                                        }
                                                        continue;
                                                    }
                                                    if ((flags & 4) != 0 && !KeyboardState.checkHeld(keyState, 81, (byte) 10)) {
                                                        continue;
                                                    }
                                                }
                                                matched = 1;
                                                break;
                                            }
                                        }
                                    }
                                    if (matched != 0) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        // Ops below 10 add an option numbered i2 + 1. Op 10 clears
                                        // options and adds a target option.
                                        if (i2 < 10) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            audio.addOption(i2 + 1, actor.id * 1461045985, actor.childIndex * -2140649577, actor.itemId * 1243874365, "", (short) 28409);
                                        } else if (i2 == 10) {
                                            if (guard == 228932457) {
                                                return;
                                            }
                                            audio.clearOptions(742829213);
                                            // A null action text falls back to
                                            // OptionPrefixes.itemPrefix before addTargetOption
                                            // receives it.
                                            String actionText = ClientContext.labelOf(view, actor, -1385446841);
                                            if (null == actionText) {
                                                if (guard == 228932457) {
                                                    return;
                                                }
                                                actionText = OptionPrefixes.itemPrefix;
                                            }
                                            String targetName = new StringBuilder().append(actor.label).append(ColorUtil.colorTag(16777215, -1940547058)).toString();
                                            int targetFlags = view.getFlags(actor, -1059133210);
                                            audio.addTargetOption(actor.id * 1461045985, actor.childIndex * -2140649577, FlagUtil.labelMode(targetFlags, -1002355372), actor.itemId * 1243874365, actionText, targetName, -1596833618);
                                        }
                                        // Cooldown as in drawLocs. Example: time 4 at tick 50 with
                                        // base 10 gives 64 on the first trigger and 54 on later
                                        // ones. A time of 0 stores Integer.MAX_VALUE, one firing
                                        // per press.
                                        int time = actor.opDelays[i2];
                                        if (actor.opTimes == null) {
                                            if (guard == 228932457) {
                                                return;
                                            }
                                            actor.opTimes = new int[actor.opNames.length];
                                        }
                                        if (null == actor.opBase) {
                                            if (guard == 228932457) {
                                                return;
                                            }
                                            actor.opBase = new int[actor.opNames.length];
                                        }
                                        if (time != 0) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            if (actor.opTimes[i2] == 0) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                actor.opTimes[i2] = actor.opBase[i2] + (tick + time);
                                            } else {
                                                actor.opTimes[i2] = tick + time;
                                            }
                                        } else {
                                            actor.opTimes[i2] = Integer.MAX_VALUE;
                                        }
                                    }
                                    // No key down resets the cooldown, so the next press is a
                                    // first trigger again.
                                    if (curFrame == 0) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (null != actor.opTimes) {
                                            if (guard == 228932457) {
                                                return;
                                            }
                                            actor.opTimes[i2] = 0;
                                        }
                                    }
                                }
                            }
                            if (actor.interactive) {
                                if (guard == 228932457) {
                                    throw new IllegalStateException();
                                }
                                boolean hit;
                                if (RenderHelper.mouseX(mouseInput, -173914327) >= clipX1) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    if (mouseInput.mouseY(2145364567) >= clipY1) {
                                        if (guard == 228932457) {
                                            return;
                                        }
                                        if (RenderHelper.mouseX(mouseInput, -173914327) < clipX2) {
                                            if (guard == 228932457) {
                                                return;
                                            }
                                            if (mouseInput.clickY(2141552354) < clipY2) {
                                                if (guard == 228932457) {
                                                    return;
                                                }
                                                hit = true;
                                            } else {
                                                hit = false;
                                            }
                                        } else {
                                            hit = false;
                                        }
                                    } else {
                                        hit = false;
                                    }
                                } else {
                                    hit = false;
                                }
                                boolean contains3 = hit;
                                boolean pressed;
                                // pressed needs a state of 1, or 4 when the queue is not blocked,
                                // and the hit flag.
                                pressCheck: {
                                    if (mouseInput.mouseY(1587593462) != 1) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (inputQueue.isBlocked(1735302627)) {
                                            pressed = false;
                                            break pressCheck;
                                        }
                                        if (guard == 228932457) {
                                            return;
                                        }
                                        if (mouseInput.mouseY(1905342706) != 4) {
                                            pressed = false;
                                            break pressCheck;
                                        }
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                    }
                                    if (contains3) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        pressed = true;
                                    } else {
                                        pressed = false;
                                    }
                                }
                                boolean contains4 = pressed;
                                boolean released;
                                // released needs a click state of 1, or 4 when not blocked, and
                                // the click position inside the box.
                                releaseCheck: {
                                    if (RenderHelper.clickButton(mouseInput, (byte) -12) != 1) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (inputQueue.isBlocked(1735302627)) {
                                            released = false;
                                            break releaseCheck;
                                        }
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (RenderHelper.clickButton(mouseInput, (byte) -114) != 4) {
                                            released = false;
                                            break releaseCheck;
                                        }
                                        if (guard == 228932457) {
                                            return;
                                        }
                                    }
                                    if (RenderHelper.clickX(mouseInput, (byte) 1) >= clipX1) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (mouseInput.mouseY(1119668802) >= clipY1) {
                                            if (guard == 228932457) {
                                                return;
                                            }
                                            if (RenderHelper.clickX(mouseInput, (byte) 1) < clipX2 && mouseInput.mouseY(-434803956) < clipY2) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                released = true;
                                            } else {
                                                released = false;
                                            }
                                        } else {
                                            released = false;
                                        }
                                    } else {
                                        released = false;
                                    }
                                }
                                boolean isDragged = released;
                                if (isDragged) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    // A release inside the box may begin a drag with
                                    // component-local offsets, which notifies the audio sink.
                                    if (!inputQueue.isLocked(-1665228900) && ClientContext.tryBeginChecked(view, actor, RenderHelper.clickX(mouseInput, (byte) 1) - translatedX, mouseInput.hoverY(-1947464503) - translatedY, -1696101505)) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        audio.notifyDrag(1565601071);
                                    }
                                }
                                // Components with a layout queue frames, type 0 for release and
                                // type 1 for press, with component-local mouse coordinates.
                                if (actor.hasLayout(1791928459)) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    if (isDragged) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        src.addFrame(new LanguageConstants(0, ClientVars.mouseX * -1655706797 - translatedX, 239763703 * ClientVars.mouseY - translatedY, actor), (short) 1889);
                                    }
                                    if (contains4) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        src.addFrame(new LanguageConstants(1, ClientVars.mouseX * -1655706797 - translatedX, ClientVars.mouseY * 239763703 - translatedY, actor), (short) -14524);
                                    }
                                }
                                if (1400 == -1748990469 * actor.contentType) {
                                    if (guard == 228932457) {
                                        return;
                                    }
                                    client.getMinimap(1293787896).handleMouse(pointerX, pointerY, contains3 & contains4, contains3 & isDragged, -1982911814);
                                }
                                // While busy with another component, a hovered component whose
                                // flags pass the test becomes the script input's target.
                                if (ClientContext.isBusy(view, (byte) 0)) {
                                    if (guard == 228932457) {
                                        return;
                                    }
                                    if (view.getCurrent(-859660264) != actor) {
                                        if (guard == 228932457) {
                                            return;
                                        }
                                        if (contains3) {
                                            if (guard == 228932457) {
                                                return;
                                            }
                                            if (FlagUtil.isFlagSet(view.getFlags(actor, 787042388), 1188429098)) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                ScriptInput.setTarget(view.fetchScriptInput(-1976836701), actor, 1077510602);
                                            }
                                        }
                                    }
                                }
                                view.fetchScriptInput(-2006249211).endComponent(actor, translatedX, translatedY, -1218228397);
                                if (actor.hasScripts) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    if (contains3) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (mouseInput.scrollDelta((byte) -5) != 0) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            if (null != actor.onInit) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                src.addTask(Vec3.lookupBuilder(actor, -1192019641).fromMouse(true, (byte) 8).withArgs(actor.onInit, 1196474493).withMouseX(mouseInput.scrollDelta((byte) -67), 1323028542).build(-1648004920), -451393056);
                                            }
                                        }
                                    }
                                    // Busy or locked clears all three flags, which lets the
                                    // latches below fall back and queue their leave and exit
                                    // hooks.
                                    if (!ClientContext.isBusy(view, (byte) 0)) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (inputQueue.isLocked(-1665228900)) {
                                            isDragged = false;
                                            contains4 = false;
                                            contains3 = false;
                                        }
                                    } else {
                                        isDragged = false;
                                        contains4 = false;
                                        contains3 = false;
                                    }
                                    // hoverStarted latches on a release inside the box and queues
                                    // onMouseEnter with local click coordinates.
                                    if (!actor.hoverStarted) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (isDragged) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            actor.hoverStarted = true;
                                            if (actor.onMouseEnter != null) {
                                                src.addTask(Vec3.lookupBuilder(actor, -1192019641).fromMouse(true, (byte) 8).withArgs(actor.onMouseEnter, 1786698984).withMouseX(1541106701 * ClientVars.clickX - translatedX, 725427487).withMouseY(-696668623 * ClientVars.clickY - translatedY, 413826704).build(-1445277702), -451393056);
                                            }
                                        }
                                    }
                                    if (actor.hoverStarted && contains4) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (null != actor.onMouseMove) {
                                            src.addTask(Vec3.lookupBuilder(actor, -1192019641).fromMouse(true, (byte) 8).withArgs(actor.onMouseMove, 1827629089).withOffsetX(-1655706797 * ClientVars.mouseX - translatedX, 268369431).withOffsetY(ClientVars.mouseY * 239763703 - translatedY, 2021007816).build(-1950567153), -451393056);
                                        }
                                    }
                                    // Losing the press ends the latch, and onMouseLeave goes to
                                    // the idle queue.
                                    if (actor.hoverStarted) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (!contains4) {
                                            if (guard == 228932457) {
                                                return;
                                            }
                                            actor.hoverStarted = false;
                                            if (null != actor.onMouseLeave) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                src.queueIdle(Vec3.lookupBuilder(actor, -1192019641).fromMouse(true, (byte) 8).withArgs(actor.onMouseLeave, 2028173584).withKey(-1655706797 * ClientVars.mouseX - translatedX, 924652590).withOffsetX(239763703 * ClientVars.mouseY - translatedY, 1913694076).build(-2139653527), -1967903753);
                                            }
                                        }
                                    }
                                    if (contains4) {
                                        if (guard == 228932457) {
                                            return;
                                        }
                                        if (null != actor.onClickScript) {
                                            src.addTask(Vec3.lookupBuilder(actor, -1192019641).fromMouse(true, (byte) 8).withArgs(actor.onClickScript, 1869338910).withOffsetX(-1655706797 * ClientVars.mouseX - translatedX, 1925127998).withOffsetY(239763703 * ClientVars.mouseY - translatedY, -1685774778).build(-1012201543), -451393056);
                                        }
                                    }
                                    // hoverInside latches on entering the box. onHoverEnd is
                                    // queued each pass while inside, and onHoverExit goes to the
                                    // idle queue on leaving.
                                    if (!actor.hoverInside) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (contains3) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            actor.hoverInside = true;
                                            if (actor.onHoverStart != null) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                src.addTask(Vec3.lookupBuilder(actor, -1192019641).fromMouse(true, (byte) 8).withArgs(actor.onHoverStart, 1464890173).withMouseY(-1655706797 * ClientVars.mouseX - translatedX, 930094170).withOffsetY(ClientVars.mouseY * 239763703 - translatedY, -2086318118).build(1084999633), -451393056);
                                            }
                                        }
                                    }
                                    if (actor.hoverInside) {
                                        if (guard == 228932457) {
                                            return;
                                        }
                                        if (contains3) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            if (actor.onHoverEnd != null) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                src.addTask(Vec3.lookupBuilder(actor, -1192019641).fromMouse(true, (byte) 8).withArgs(actor.onHoverEnd, 1423354979).withOffsetX(ClientVars.mouseX * -1655706797 - translatedX, -399457706).withOffsetX(239763703 * ClientVars.mouseY - translatedY, 2077409392).build(1047681713), -451393056);
                                            }
                                        }
                                    }
                                    if (actor.hoverInside) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (!contains3) {
                                            actor.hoverInside = false;
                                            if (null != actor.onHoverExit) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                src.queueIdle(Vec3.lookupBuilder(actor, -1192019641).fromMouse(true, (byte) 8).withArgs(actor.onHoverExit, 2001232674).withOffsetX(ClientVars.mouseX * -1655706797 - translatedX, -215902842).withDelta(239763703 * ClientVars.mouseY - translatedY, 1989772698).build(473946272), -1125404998);
                                            }
                                        }
                                    }
                                    if (null != actor.onTimer) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        TaskManager.addIdleTask(src, Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onTimer, 1081201032).build(-640858737), -1638847966);
                                    }
                                    EventQueue events = client.getEvents(410652385);
                                    // Change hooks as in drawLocs: a filtered scan when at most 32
                                    // entries are new, otherwise an unconditional fire. The cursor
                                    // then moves to the head.
                                    if (actor.onStatChange != null && events.getKeyHead(-617498502) > actor.statCursor * -1389783319) {
                                        if (guard == 228932457) {
                                            return;
                                        }
                                        if (actor.statIds != null) {
                                            if (events.getKeyHead(-1148535470) - -1389783319 * actor.statCursor <= 32) {
                                                varScan:
                                                for (int i4 = -1389783319 * actor.statCursor; i4 < events.getKeyHead(487386339); i4++) {
                                                    int id = events.readKey(i4, 1752961693);
                                                    for (int i5 = 0; i5 < actor.statIds.length; i5++) {
                                                        if (id == actor.statIds[i5]) {
                                                            src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onStatChange, 1791784210).build(-940304515), -451393056);
                                                            break varScan;
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onStatChange, 1861354862).build(-1303620788), -451393056);
                                            }
                                        } else {
                                            src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onStatChange, 1861354862).build(-1303620788), -451393056);
                                        }
                                        actor.statCursor = events.getKeyHead(-342856609) * 508731737;
                                    }
                                    if (actor.onVarChange != null && events.getValueCounter(712950505) > actor.varCursor * 1477055471) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (null != actor.varIds) {
                                            if (events.getValueCounter(1628711975) - 1477055471 * actor.varCursor <= 32) {
                                                invScan:
                                                for (int i6 = 1477055471 * actor.varCursor; i6 < events.getValueCounter(1946517869); i6++) {
                                                    if (guard == 228932457) {
                                                        throw new IllegalStateException();
                                                    }
                                                    int id2 = events.readValue(i6, (byte) -31);
                                                    for (int i7 = 0; i7 < actor.varIds.length; i7++) {
                                                        if (guard == 228932457) {
                                                            throw new IllegalStateException();
                                                        }
                                                        if (actor.varIds[i7] == id2) {
                                                            src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onVarChange, 1082987111).build(1533242093), -451393056);
                                                            break invScan;
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onVarChange, 1302088752).build(766587650), -451393056);
                                            }
                                        } else {
                                            src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onVarChange, 1302088752).build(766587650), -451393056);
                                        }
                                        actor.varCursor = events.getValueCounter(808789224) * 1417378575;
                                    }
                                    if (null != actor.onSkillChange && EventQueue.getIntHead(events, -666641531) > actor.skillCursor * 117891801) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (null != actor.skillIds) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            if (EventQueue.getIntHead(events, 617934518) - actor.skillCursor * 117891801 <= 32) {
                                                statScan:
                                                for (int i8 = 117891801 * actor.skillCursor; i8 < EventQueue.getIntHead(events, -438470656); i8++) {
                                                    if (guard == 228932457) {
                                                        throw new IllegalStateException();
                                                    }
                                                    int id3 = events.readIntValue(i8, (byte) 59);
                                                    for (int i9 = 0; i9 < actor.skillIds.length; i9++) {
                                                        if (guard == 228932457) {
                                                            throw new IllegalStateException();
                                                        }
                                                        if (id3 == actor.skillIds[i9]) {
                                                            src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onSkillChange, 1371987391).build(535468282), -451393056);
                                                            break statScan;
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onSkillChange, 1590575837).build(-1075532979), -451393056);
                                            }
                                        } else {
                                            src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onSkillChange, 1590575837).build(-1075532979), -451393056);
                                        }
                                        actor.skillCursor = EventQueue.getIntHead(events, 88584453) * -1726907031;
                                    }
                                    // These hooks share scrollCursor, and each fires when its
                                    // counter exceeds it. The cursor is replaced after all eight
                                    // are checked.
                                    if (events.getMarkAm((byte) -43) > 101145729 * actor.scrollCursor && null != actor.onInvChange) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onInvChange, 1235557447).build(-614749873), -451393056);
                                    }
                                    if (EventQueue.getSlotTotal(events, (short) -9578) > 101145729 * actor.scrollCursor && actor.onChatChange != null) {
                                        if (guard == 228932457) {
                                            return;
                                        }
                                        src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onChatChange, 1303698059).build(-1257570922), -451393056);
                                    }
                                    if (events.getMarkB((byte) 63) > actor.scrollCursor * 101145729) {
                                        if (guard == 228932457) {
                                            return;
                                        }
                                        if (null != actor.onMenu) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onMenu, 1313320045).build(-1052019908), -451393056);
                                        }
                                    }
                                    if (events.getMarkY(186525795) > 101145729 * actor.scrollCursor) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (null != actor.onKeyPress) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onKeyPress, 1393517145).build(-1526903933), -451393056);
                                        }
                                    }
                                    if (events.getSlotA((byte) -98) > 101145729 * actor.scrollCursor) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (null != actor.onTick) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onTick, 1318244418).build(-2081656808), -451393056);
                                        }
                                    }
                                    if (EventQueue.getSlotHead(events, -305460395) > actor.scrollCursor * 101145729) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (actor.onResize != null) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onResize, 1545164548).build(1337298986), -451393056);
                                        }
                                    }
                                    if (events.getSlotB(-193563645) > actor.scrollCursor * 101145729) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (actor.onScroll != null) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onScroll, 1400021033).build(-2094582767), -451393056);
                                        }
                                    }
                                    if (EventQueue.getQueueCount(events, (byte) -123) > 101145729 * actor.scrollCursor) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (actor.onRefresh != null) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onRefresh, 1138548726).build(-715379108), -451393056);
                                        }
                                    }
                                    actor.scrollCursor = events.getCursorA((byte) -80) * 1564795777;
                                    // One onRender task per keyboard list entry, carrying the
                                    // entry's key and character.
                                    if (actor.onRender != null) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        ListState message = client.getKeyboard(1847165059);
                                        for (int i10 = 0; i10 < message.count(1224076567); i10++) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onRender, 1947985247).withKey(message.keyAt(i10, (byte) -89), -37056509).withKey(message.charAt(i10, -1463902986), -1678791732).build(-1972399702), -451393056);
                                        }
                                    }
                                    if (null != actor.onMaintain) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        int[] keys = KeyboardState.copyPressedOutput(keyState, -1096006107);
                                        for (int i11 = 0; i11 < keys.length; i11++) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onMaintain, 1489368896).withMouseX(keys[i11], 1692999441).build(318401884), -451393056);
                                        }
                                    }
                                    if (null != actor.onSetup) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        int[] keys2 = keyState.getReleasedOutput(1997182685);
                                        for (int i12 = 0; i12 < keys2.length; i12++) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.addTask(Vec3.lookupBuilder(actor, -1192019641).withArgs(actor.onSetup, 1817675130).withOffsetY(keys2[i12], -1178599137).build(-661463932), -451393056);
                                        }
                                    }
                                }
                            }
                            // Non-interactive components stop here while busy or locked, and
                            // continue skips their child recursion too.
                            if (!actor.interactive) {
                                if (guard == 228932457) {
                                    throw new IllegalStateException();
                                }
                                if (ClientContext.isBusy(view, (byte) 0)) {
                                    continue;
                                }
                                if (inputQueue.isLocked(-1665228900)) {
                                    if (guard == 228932457) {
                                        return;
                                    }
                                    continue;
                                }
                                // Only components with a linked index or extra flag, hovered by
                                // the mouseInput pointer, are selected or toggled in the model
                                // util.
                                targetCheck: {
                                    if (2139590355 * actor.linkedIndex < 0) {
                                        if (actor.hasExtra * 802525691 == 0) {
                                            break targetCheck;
                                        }
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                    }
                                    if (RenderHelper.mouseX(mouseInput, -173914327) >= clipX1) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (mouseInput.clickY(2137597684) >= clipY1) {
                                            if (guard == 228932457) {
                                                return;
                                            }
                                            if (RenderHelper.mouseX(mouseInput, -173914327) < clipX2) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                if (mouseInput.hoverY(2119852985) < clipY2) {
                                                    if (guard == 228932457) {
                                                        throw new IllegalStateException();
                                                    }
                                                    if (actor.linkedIndex * 2139590355 >= 0) {
                                                        if (guard == 228932457) {
                                                            throw new IllegalStateException();
                                                        }
                                                        view.fetchModelUtil((byte) -16).select(actors[2139590355 * actor.linkedIndex], -1254596105);
                                                    } else {
                                                        view.fetchModelUtil((byte) -43).toggle(actor, -1254596105);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Hovered type 8 components are toggled in the model util.
                                if (1404198381 * actor.type == 8 && RenderHelper.mouseX(mouseInput, -173914327) >= clipX1) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    if (mouseInput.mouseY(2117660009) >= clipY1) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (RenderHelper.mouseX(mouseInput, -173914327) < clipX2) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            if (mouseInput.hoverY(2120107787) < clipY2) {
                                                view.fetchModelUtil((byte) -117).toggle(actor, -899195088);
                                            }
                                        }
                                    }
                                }
                                // Content taller than the box gets scrollbar input, with the bar
                                // at the right edge.
                                if (235919357 * actor.scrollHeight > 124430729 * actor.height) {
                                    if (guard == 228932457) {
                                        return;
                                    }
                                    updateScrollPosition(actor, -1223437005 * actor.width + translatedX, translatedY, 124430729 * actor.height, actor.scrollHeight * 235919357, RenderHelper.mouseX(mouseInput, -173914327), mouseInput.mouseY(2130094006), view, 1612119881);
                                }
                            }
                            // Layers recurse over static children, then dynamic children, then any
                            // mounted group, all clipped to this component's visible box.
                            if (1404198381 * actor.type == 0) {
                                if (guard == 228932457) {
                                    throw new IllegalStateException();
                                }
                                renderWidgets(this, actors, actor.firstChildIndex * 545998793, actor.lastChildIndex * -324157087, actor.id * 1461045985, actor.childIndex * -2140649577, clipX1, clipY1, clipX2, clipY2, translatedX - actor.scrollX * 590540907, translatedY - actor.scrollY * 9463393, view, tick, src, 869171969);
                                if (null != actor.children) {
                                    if (guard == 228932457) {
                                        return;
                                    }
                                    renderWidgets(this, actor.children, 0, actor.children.length - 1, actor.id * 1461045985, -1, clipX1, clipY1, clipX2, clipY2, translatedX - 590540907 * actor.scrollX, translatedY - actor.scrollY * 9463393, view, tick, src, 1229516062);
                                }
                                if (actor.childIndex * -2140649577 == -1) {
                                    if (guard == 228932457) {
                                        return;
                                    }
                                    WidgetNode node = (WidgetNode) view.pendingNodes.get(actor.id * 1461045985);
                                    if (null != node) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        // A modalMode 0 mount with the live mouse inside the layer
                                        // box resets tasks before its group is walked.
                                        if (0 == 1840969525 * node.modalMode) {
                                            if (guard == 228932457) {
                                                return;
                                            }
                                            if (ClientVars.mouseX * -1655706797 >= clipX1) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                if (239763703 * ClientVars.mouseY >= clipY1) {
                                                    if (guard == 228932457) {
                                                        throw new IllegalStateException();
                                                    }
                                                    if (-1655706797 * ClientVars.mouseX < clipX2) {
                                                        if (guard == 228932457) {
                                                            throw new IllegalStateException();
                                                        }
                                                        if (239763703 * ClientVars.mouseY < clipY2 && !inputQueue.isLocked(-1665228900)) {
                                                            if (guard == 228932457) {
                                                                throw new IllegalStateException();
                                                            }
                                                            src.resetTasks((byte) 0);
                                                            view.fetchScriptInput(-1763472075).clear((byte) 0);
                                                            if (!isEventsQueued) {
                                                                audio.notifyClick(442442611);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        invokeWidget(this, node.groupId * -1786860027, clipX1, clipY1, clipX2, clipY2, translatedX, translatedY, view, tick, src, -2112797471);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.aw(").append(')').toString());
        }
    }

    /**
     * Second pointer snapshot, read by drawEntities. The frame entry points in this class fill
     * viewport rather than this field.
     */
    final RenderHelper mouseInput = new RenderHelper();

	/**
	 * Main walk over actors[actionX..itemId] for components under parent itemIndex and layer type.
	 * The clip box is leftX..bottomY, the origin originX/originY, and flags is the cycle compared
	 * with op cooldowns. ignoreFlags works like drawEntities' guard, and its recursive calls pass
	 * 869171969 and 1229516062, so nested walks never stop at those tests.
	 */
	public static void renderWidgets(EntityRenderer renderer, ActorDef[] actors, int actionX, int itemId, int itemIndex, int type, int leftX, int topY, int rightX, int bottomY, int originX, int originY, ClientContext world, int flags, TaskManager tasker, int ignoreFlags) {
		if (renderer == null) {
			renderer.drawEntities(actors, actionX, actionX, actionX, actionX, actionX, actionX, actionX, actionX, actionX, actionX, world, actionX, tasker, actionX);
			return;
		}

		// Canvas positions and parent links are refreshed before input handling, so scripts queued
		// below see them.
		renderer.repositionWidgets(actors, actionX, itemId, itemIndex, type, leftX, topY, rightX, bottomY, originX, originY, world, flags, tasker);

		try {
			// Read once for the hover, reset and option checks. Drag start and mount checks call
			// isBusy again.
			boolean blocked = renderer.inputQueue.isBusy(-1665228900);
			KeyboardState keyState = renderer.client.getKeyState(-405607063);

			for (int index = actionX; index <= itemId; ++index) {
				ActorDef ability = actors[index];
				// Only direct children of the given parent and layer are handled. Other entries of
				// a shared array wait for their own parent's call.
				if (ability != null && itemIndex == ability.parentId * 694320263
						&& ability.parentChildIndex * -1661012943 == type) {
					// Unreachable components are skipped with their whole subtree.
					if (!ClientContext.reachable(world, ability, -1600312471)) {
						if (ignoreFlags == 228932457) {
							return;
						}
					} else {
						// Interactive components are skipped while flagged. Type 0 components are
						// skipped while flagged unless the model util reports a layer block.
						if (ability.interactive) {
							if (ignoreFlags == 228932457) {
								return;
							}
							if (world.isFlagged(ability, 1498750818)) {
								continue;
							}
						} else if (1404198381 * ability.type == 0) {
							if (!world.fetchModelUtil((byte) -22).isLayerBlocked(ability, -830184618)) {
								if (ignoreFlags == 228932457) {
									return;
								}
								if (world.isFlagged(ability, 1718766659)) {
									continue;
								}
							}
						}

						if (11 == 1404198381 * ability.type) {
							// Visible type 11 components load dynamic children and set animation
							// frame 3 when enabled, and queue onLoadScript on every pass.
							if (ability.isVisibleTo(world, renderer.client.getScriptConfig(99563659), (byte) -30)) {
								if (ignoreFlags == 228932457) {
									return;
								}
								if (ability.isEnabled(729463404)) {
									WidgetLoader.loadWidget(ability.children, ability, true, world, tasker, 985808748);
									ability.getAnimator(1977444380).setFrame(-525560055).setAnimation(3, ability.getAnimator(1063906497).scale((short) -13000), 1246895256);
								}

								if (ability.onLoadScript != null) {
									tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onLoadScript, 1199496804).build(-291064811), -451393056);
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
						// Example: originX 170 (parent at 200 scrolled by 30) and x 10 give drawX
						// 180.
						int drawY = 214412161 * ability.y + originY;
						int actorVisibleLeft;
						int actorVisibleTop;
						int actorVisibleRight;
						int actorVisibleBottom;

						// Type 9 boxes are normalized so the smaller corner comes first.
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

							// Widening by one makes the far edge inclusive. Example: 90..110
							// becomes 90..111 before clipping.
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
							// Other types clip directly. Example: drawX 110, width 50 and clip
							// 0..150 give 110..150.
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

						// placeNode gets the unclipped origin before input is handled, and
						// updateNode follows later for interactive components.
						world.fetchScriptInput(-1879568550).placeNode(ability, drawX, drawY, -2080528890);
						boolean inView = false;
						if (ability.conditional) {
							// Offset 0 marks every conditional component in view. 2 matches the
							// id's group part (id >>> 16), 3 the whole id. Example: id 10551301 is
							// group 161, so offset 2 needs slot 161.
							switch (188156795 * world.offset) {
								case 0:
									inView = true;
									break;
								case 2:
									if (-85253729 * world.slot == ability.id * 1461045985 >>> 16) {
										inView = true;
									}
									break;
								case 3:
									if (1461045985 * ability.id == -85253729 * world.slot) {
										inView = true;
									}
									break;
								default:
									break;
							}
						}

						// An empty visible box skips an interactive component and its subtree
						// unless it is in view. Example: left 150 and right 150 skip it.
						if (!inView && ability.interactive) {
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
						if (ability.interactive) {
							// A click handler under the drag-start pointer resets tasks and
							// selection, and sets audio mode unless the walk started blocked.
							if (ability.hasClickHandler) {
								if (ignoreFlags == 228932457) {
									return;
								}

								pressing = RenderHelper.getDragStartX(renderer.viewport, -173914327) >= actorVisibleLeft && renderer.viewport.getDragEndX(2145333190) >= actorVisibleTop && RenderHelper.getDragStartX(renderer.viewport, -173914327) < actorVisibleRight && renderer.viewport.getDragEndX(2117764967) < actorVisibleBottom;
								if (pressing) {
									tasker.resetTasks((byte) 0);
									world.fetchScriptInput(-2114802997).setSelected((byte) 0);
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

						// A non-zero drag state flag switches the hover test to the recorded press
						// position.
						int hoverX = RenderHelper.getDragStartX(renderer.viewport, -173914327);
						int hoverY = renderer.viewport.getDragEndX(2137229430);
						if (RenderHelper.getDragStateFlag(renderer.viewport, (byte) -91) != 0) {
							hoverX = RenderHelper.getDragStartY(renderer.viewport, (byte) 1);
							hoverY = renderer.viewport.getDragPhase(2086124118);
						}

						// Half-open box: left 110 and right 150 accept 149 but not 150.
						boolean hovering = hoverX >= actorVisibleLeft && hoverY >= actorVisibleTop && hoverX < actorVisibleRight && hoverY < actorVisibleBottom;

						// dispatch by content type
						if (1337 == ability.contentType * -1748990469) {
							// Content type 1337 adds a hover rectangle only when the queue is not
							// in its blocked state and the pointer is over it unblocked. It skips
							// the rest.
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
							// Content type 1400 passes the mouse to its renderer on every pass,
							// and clicks only when hovered and unblocked. Other content types draw
							// the hovered component through the audio sink.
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

							// Op bindings are tested only for components in view.
							if (inView) {
								// key bindings of each op, with their modifier masks and cooldowns
								for (int opIndex = 0; opIndex < ability.opNames.length; ++opIndex) {
									boolean opHeld = false;
									boolean triggered = false;
									if (opHeld == false && ability.opNames[opIndex] != null) {
										for (int keyIndex = 0; keyIndex < ability.opNames[opIndex].length; ++keyIndex) {
											boolean bitActive = false;
											if (ability.opTimes != null) {
												// Held-key state counts only once opTimes exists.
												// Before the first trigger only the bitmap's pressed
												// flag counts.
												bitActive = KeyboardState.checkPressed(keyState, ability.opNames[opIndex][keyIndex], (byte) 10);
											}

											if (!renderer.client.getBitmap(259620092).isPressedByte(ability.opNames[opIndex][keyIndex], (byte) 0)) {
												if (!bitActive) {
													continue;
												}

												if (ignoreFlags == 228932457) {
													return;
												}
											}

											opHeld = true;
											// A running cooldown stops the key loop with opHeld
											// set, so the cooldown is kept.
											if (null != ability.opTimes && ability.opTimes[opIndex] > flags) {
												break;
											}

											byte modifiers = ability.opFlags[opIndex][keyIndex];
											if (0 != modifiers) {
												if ((modifiers & 8) != 0) {
													if (ignoreFlags == 228932457) {
														return;
													}
													// Bit 8 rejects the key when any of 86, 82 or 81 is
													// down.
													if (KeyboardState.checkPressed(keyState, 86, (byte) 10) || KeyboardState.checkPressed(keyState, 82, (byte) 10) || KeyboardState.checkPressed(keyState, 81, (byte) 10)) {
														continue;
													}
												}

												if (0 != (modifiers & 2)) {
													if (ignoreFlags == 228932457) {
														return;
													}
													if (!KeyboardState.checkPressed(keyState, 86, (byte) 10)) {
														continue;
													}
												}

												// && binds tighter than ||: the key is rejected when
												// bit 1 is set without 82, or bit 4 is set without
												// 81. Example: mask 5 needs both 82 and 81.
												if ((modifiers & 1) != 0 && !KeyboardState.checkPressed(keyState, 82, (byte) 10) || (modifiers & 4) != 0 && !KeyboardState.checkPressed(keyState, 81, (byte) 10)) {
													continue;
												}
											}

											triggered = true;
											break;
										}
									}

									// Ops 0..9 add sprite entries numbered opIndex + 1. Op 10
									// replaces the item with a chat line built from label and
									// name.
									if (triggered) {
										if (opIndex < 10) {
											renderer.audio.addSprite(opIndex + 1, ability.id * 1461045985, ability.childIndex * -2140649577, ability.itemId * 1243874365, "", (short) 28409);
										} else if (opIndex == 10) {
											if (ignoreFlags == 228932457) {
												return;
											}

											renderer.audio.removeItem(742829213);
											String subjectName = ClientContext.labelOf(world, ability, -1385446841);
											if (null == subjectName) {
												if (ignoreFlags == 228932457) {
													return;
												}
												subjectName = OptionPrefixes.itemPrefix;
											}

											String label = ability.label + ColorUtil.colorTag(16777215, -1940547058);
											int opNumber = world.getFlags(ability, -1059133210);
											renderer.audio.addChatLine(ability.id * 1461045985, ability.childIndex * -2140649577, FlagUtil.labelMode(opNumber, -1002355372), ability.itemId * 1243874365, subjectName, label, -1596833618);
										}

										// set up the cooldown of the triggered op
										int cooldown = ability.opDelays[opIndex];
										// The cooldown arrays are sized to opNames.length on the
										// first trigger of any op.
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

										// Example: cooldown 5 at flags 100 with base 20 gives 125
										// on first trigger. Later triggers add only 5. A cooldown
										// of 0 stores Integer.MAX_VALUE, one firing per press.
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

									// A released op has its cooldown zeroed, so the next press
									// counts as first again.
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
							if (ability.interactive) {
								// inPressedZone tests the drag-start pointer against the visible
								// box and becomes the hovered flag.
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

								// largeClick needs button 1, or 4 when the queue is not locked,
								// plus hovered.
								boolean largeClick;
								pressCheck:
								{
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

								// folded needs drag state 1, or 4 when not locked, with the
								// recorded press inside the box.
								boolean folded;
								releaseCheck:
								{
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

								// A press recorded inside the box may begin a drag with
								// component-local offsets when the queue is not busy.
								if (folded) {
									if (!renderer.inputQueue.isBusy(-1665228900)) {
										if (ClientContext.tryBeginChecked(world, ability, RenderHelper.getDragStartY(renderer.viewport, (byte) 1) - drawX, renderer.viewport.getDragPhase(-1947464503) - drawY, -1696101505)) {
											renderer.audio.notifyDrag(1565601071);
										}
									}
								}

								// Components with a layout queue frame type 0 for folded and type
								// 1 for largeClick, with local mouse coordinates.
								if (ability.hasLayout(1791928459)) {
									if (folded) {
										tasker.addFrame(new LanguageConstants(0, ClientVars.mouseX * -1655706797 - drawX, 239763703 * ClientVars.mouseY - drawY, ability), (short) 1889);
									}

									if (largeClick) {
										tasker.addFrame(new LanguageConstants(1, ClientVars.mouseX * -1655706797 - drawX, ClientVars.mouseY * 239763703 - drawY, ability), (short) -14524);
									}
								}

								if (1400 == -1748990469 * ability.contentType) {
									if (ignoreFlags == 228932457) {
										return;
									}

									renderer.client.getRenderer(1293787896).processButtons(hoverX, hoverY, hovered & largeClick, hovered & folded, -1982911814);
								}

								// While busy with another component, a hovered one that passes the
								// flag test is queued as script input.
								if (ClientContext.isBusy(world, (byte) 0)) {
									if (ignoreFlags == 228932457) {
										return;
									}

									if (world.getCurrent(-859660264) != ability) {
										if (ignoreFlags == 228932457) {
											return;
										}

										if (hovered) {
											if (ignoreFlags == 228932457) {
												return;
											}

											if (FlagUtil.isFlagSet(world.getFlags(ability, 787042388), 1188429098)) {
												ScriptInput.queueInput(world.fetchScriptInput(-1976836701), ability, 1077510602);
											}
										}
									}
								}

								world.fetchScriptInput(-2006249211).updateNode(ability, drawX, drawY, -1218228397);
								if (ability.hasScripts) {
									// A non-zero drag flag over the component queues onInit with
									// that value as y.
									if (hovered && 0 != renderer.viewport.getDragFlag((byte) -5) && null != ability.onInit) {
										tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).buildScript(true, (byte) 8).withScript(ability.onInit, 1196474493).setY(renderer.viewport.getDragFlag((byte) -67), 1323028542).build(-1648004920), -451393056);
									}

									// Busy or busy queue clears the flags so the latches below
									// fall back and queue their leave and exit hooks.
									if (ClientContext.isBusy(world, (byte) 0) || renderer.inputQueue.isBusy(-1665228900)) {
										folded = false;
										largeClick = false;
										hovered = false;
									}

									// hoverStarted latches on folded and queues onMouseEnter with
									// click coordinates local to the component.
									if (!ability.hoverStarted && folded) {
										ability.hoverStarted = true;
										if (ability.onMouseEnter != null) {
											tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).buildScript(true, (byte) 8).withScript(ability.onMouseEnter, 1786698984).setX(1541106701 * ClientVars.clickX - drawX, 725427487).setY(-696668623 * ClientVars.clickY - drawY, 413826704).build(-1445277702), -451393056);
										}
									}

									if (ability.hoverStarted && largeClick && null != ability.onMouseMove) {
										tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).buildScript(true, (byte) 8).withScript(ability.onMouseMove, 1827629089).setX(-1655706797 * ClientVars.mouseX - drawX, 268369431).setY(ClientVars.mouseY * 239763703 - drawY, 2021007816).build(-1950567153), -451393056);
									}

									// Losing largeClick ends the latch, and onMouseLeave goes to
									// the idle queue.
									if (ability.hoverStarted && !largeClick) {
										if (ignoreFlags == 228932457) {
											return;
										}

										ability.hoverStarted = false;
										if (null != ability.onMouseLeave) {
											tasker.queueIdle(Vec3.lookupBuilder(ability, -1192019641).buildScript(true, (byte) 8).withScript(ability.onMouseLeave, 2028173584).setX(-1655706797 * ClientVars.mouseX - drawX, 924652590).setY(239763703 * ClientVars.mouseY - drawY, 1913694076).build(-2139653527), -1967903753);
										}
									}

									if (largeClick) {
										if (ignoreFlags == 228932457) {
											return;
										}

										if (null != ability.onClickScript) {
											tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).buildScript(true, (byte) 8).withScript(ability.onClickScript, 1869338910).setX(-1655706797 * ClientVars.mouseX - drawX, 1925127998).setY(239763703 * ClientVars.mouseY - drawY, -1685774778).build(-1012201543), -451393056);
										}
									}

									// hoverInside latches on hovered. onHoverEnd is queued each
									// pass while inside, and onHoverExit goes to the idle queue on
									// leaving.
									if (!ability.hoverInside && hovered) {
										ability.hoverInside = true;
										if (ability.onHoverStart != null) {
											tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).buildScript(true, (byte) 8).withScript(ability.onHoverStart, 1464890173).setX(-1655706797 * ClientVars.mouseX - drawX, 930094170).setY(ClientVars.mouseY * 239763703 - drawY, -2086318118).build(1084999633), -451393056);
										}
									}

									if (ability.hoverInside) {
										if (ignoreFlags == 228932457) {
											return;
										}

										if (hovered && ability.onHoverEnd != null) {
											tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).buildScript(true, (byte) 8).withScript(ability.onHoverEnd, 1423354979).setX(ClientVars.mouseX * -1655706797 - drawX, -399457706).setY(239763703 * ClientVars.mouseY - drawY, 2077409392).build(1047681713), -451393056);
										}
									}

									if (ability.hoverInside && !hovered) {
										ability.hoverInside = false;
										if (null != ability.onHoverExit) {
											tasker.queueIdle(Vec3.lookupBuilder(ability, -1192019641).buildScript(true, (byte) 8).withScript(ability.onHoverExit, 2001232674).setX(ClientVars.mouseX * -1655706797 - drawX, -215902842).setY(239763703 * ClientVars.mouseY - drawY, 1989772698).build(473946272), -1125404998);
										}
									}

									// onTimer is added to the idle queue on every pass.
									if (null != ability.onTimer) {
										TaskManager.addIdleTask(tasker, Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onTimer, 1081201032).build(-640858737), -1638847966);
									}

									EventQueue eventQueue = renderer.client.getEvents(410652385);
									// Change hook: a filtered scan when statIds exist and at most
									// 32 entries are new, otherwise an unconditional fire.
									// Example: cursor 10 and head 50 fire without scanning. The
									// cursor then moves to the head.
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
														tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onStatChange, 1791784210).build(-940304515), -451393056);
														break statScan;
													}
												}
											}
										} else {
											tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onStatChange, 1861354862).build(-1303620788), -451393056);
										}

										ability.statCursor = eventQueue.getKeyHead(-342856609) * 508731737;
									}

									// Same scheme with the value counter. affects stops both loops
									// after the first match.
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
													tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onVarChange, 1082987111).build(1533242093), -451393056);
													break;
												}
											}
										} else {
											tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onVarChange, 1302088752).build(766587650), -451393056);
										}

										ability.varCursor = eventQueue.getValueCounter(808789224) * 1417378575;
									}

									// Same scheme with the integer head and skillIds.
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
													tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onSkillChange, 1371987391).build(535468282), -451393056);
													break;
												}
											}
										} else {
											tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onSkillChange, 1590575837).build(-1075532979), -451393056);
										}

										ability.skillCursor = -1726907031 * EventQueue.getIntHead(eventQueue, 88584453);
									}

									// Eight hooks compare their counters with the shared
									// scrollCursor, which is replaced after all of them.
									if (eventQueue.getMarkAm((byte) -43) > 101145729 * ability.scrollCursor && null != ability.onInvChange) {
										tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onInvChange, 1235557447).build(-614749873), -451393056);
									}

									if (EventQueue.getSlotTotal(eventQueue, (short) -9578) > 101145729 * ability.scrollCursor && ability.onChatChange != null) {
										if (ignoreFlags == 228932457) {
											return;
										}

										tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onChatChange, 1303698059).build(-1257570922), -451393056);
									}

									if (eventQueue.getMarkB((byte) 63) > ability.scrollCursor * 101145729) {
										if (ignoreFlags == 228932457) {
											return;
										}

										if (null != ability.onMenu) {
											tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onMenu, 1313320045).build(-1052019908), -451393056);
										}
									}

									if (eventQueue.getMarkY(186525795) > 101145729 * ability.scrollCursor && null != ability.onKeyPress) {
										tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onKeyPress, 1393517145).build(-1526903933), -451393056);
									}

									if (eventQueue.getSlotA((byte) -98) > 101145729 * ability.scrollCursor && null != ability.onTick) {
										tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onTick, 1318244418).build(-2081656808), -451393056);
									}

									if (EventQueue.getSlotHead(eventQueue, -305460395) > ability.scrollCursor * 101145729 && ability.onResize != null) {
										tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onResize, 1545164548).build(1337298986), -451393056);
									}

									if (eventQueue.getSlotB(-193563645) > ability.scrollCursor * 101145729 && ability.onScroll != null) {
										tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onScroll, 1400021033).build(-2094582767), -451393056);
									}

									if (EventQueue.getQueueCount(eventQueue, (byte) -123) > 101145729 * ability.scrollCursor && ability.onRefresh != null) {
										tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onRefresh, 1138548726).build(-715379108), -451393056);
									}

									ability.scrollCursor = eventQueue.getCursorA((byte) -80) * 1564795777;
									// One onRender task per bitmap entry, carrying its entry and
									// slot.
									if (ability.onRender != null) {
										ListState bitmap = renderer.client.getBitmap(1847165059);

										for (int entryIndex = 0; entryIndex < bitmap.getCount(1224076567); ++entryIndex) {
											tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onRender, 1947985247).setFrame(bitmap.getEntry(entryIndex, (byte) -89), -37056509).setSlot(bitmap.getSlot(entryIndex, -1463902986), -1678791732).build(-1972399702), -451393056);
										}
									}

									// One onMaintain task per pressed key, and one onSetup task
									// per released key below.
									if (null != ability.onMaintain) {
										int[] held = KeyboardState.copyPressedOutput(keyState, -1096006107);

										for (int keyIndex = 0; keyIndex < held.length; ++keyIndex) {
											tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onMaintain, 1489368896).setFrame(held[keyIndex], 1692999441).build(318401884), -451393056);
										}
									}

									if (null != ability.onSetup) {
										int[] pressed = keyState.getReleasedOutput(1997182685);

										for (int keyIndex = 0; keyIndex < pressed.length; ++keyIndex) {
											tasker.addTask(Vec3.lookupBuilder(ability, -1192019641).withScript(ability.onSetup, 1817675130).setFrame(pressed[keyIndex], -1178599137).build(-661463932), -451393056);
										}
									}
								}
							}

							// Non-interactive components stop here while busy, and continue skips
							// their subtree too.
							if (!ability.interactive) {
								if (ClientContext.isBusy(world, (byte) 0)) {
									continue;
								}

								if (renderer.inputQueue.isBusy(-1665228900)) {
									if (ignoreFlags == 228932457) {
										return;
									}
									continue;
								}
								// A linked index redirects the node added to the model util to
								// actors[linkedIndex], so that index must lie in this array.
								if ((2139590355 * ability.linkedIndex >= 0 || 802525691 * ability.hasExtra != 0) && RenderHelper.getDragStartX(renderer.viewport, -173914327) >= actorVisibleLeft && renderer.viewport.getDragEndX(2137597684) >= actorVisibleTop) {
									if (ignoreFlags == 228932457) {
										return;
									}

									if (RenderHelper.getDragStartX(renderer.viewport, -173914327) < actorVisibleRight && renderer.viewport.getDragEndX(2119852985) < actorVisibleBottom) {
										if (2139590355 * ability.linkedIndex >= 0) {
											world.fetchModelUtil((byte) -16).addNode(actors[2139590355 * ability.linkedIndex], -1254596105);
										} else {
											world.fetchModelUtil((byte) -43).addNode(ability, -1254596105);
										}
									}
								}

								// Hovered type 8 components are placed as children in the model
								// util.
								if (1404198381 * ability.type == 8 && RenderHelper.getDragStartX(renderer.viewport, -173914327) >= actorVisibleLeft && renderer.viewport.getDragEndX(2117660009) >= actorVisibleTop && RenderHelper.getDragStartX(renderer.viewport, -173914327) < actorVisibleRight && renderer.viewport.getDragEndX(2120107787) < actorVisibleBottom) {
									world.fetchModelUtil((byte) -117).placeChild(ability, -899195088);
								}

								// Content taller than the box gets scrollbar input, with x passed
								// as the right edge so the wheel zone starts at drawX.
								if (235919357 * ability.scrollHeight > 124430729 * ability.height) {
									if (ignoreFlags == 228932457) {
										return;
									}

									renderer.updateScrollPosition(ability, -1223437005 * ability.width + drawX, drawY, 124430729 * ability.height, ability.scrollHeight * 235919357, RenderHelper.getDragStartX(renderer.viewport, -173914327), renderer.viewport.getDragEndX(2130094006), world, 1612119881);
								}
							}

							if (1404198381 * ability.type == 0) {
								// recurse into the children of this layer
								renderWidgets(renderer, actors, ability.firstChildIndex * 545998793, ability.lastChildIndex * -324157087, ability.id * 1461045985, ability.childIndex * -2140649577, actorVisibleLeft, actorVisibleTop, actorVisibleRight, actorVisibleBottom, drawX - ability.scrollX * 590540907, drawY - ability.scrollY * 9463393, world, flags, tasker, 869171969);
								// Dynamic children use layer -1 and the same clip and scrolled
								// origin as the static children.
								if (null != ability.children) {
									if (ignoreFlags == 228932457) {
										return;
									}

									renderWidgets(renderer, ability.children, 0, ability.children.length - 1, ability.id * 1461045985, -1, actorVisibleLeft, actorVisibleTop, actorVisibleRight, actorVisibleBottom, drawX - 590540907 * ability.scrollX, drawY - ability.scrollY * 9463393, world, flags, tasker, 1229516062);
								}

								// Only static layers can host a mounted group, found under the
								// full component id.
								if (ability.childIndex * -2140649577 == -1) {
									if (ignoreFlags == 228932457) {
										return;
									}

									WidgetNode pointerInv = (WidgetNode) world.pendingNodes.getNode(ability.id * 1461045985);
									if (null != pointerInv) {
										if (0 == 1840969525 * pointerInv.modalMode) {
											if (ignoreFlags == 228932457) {
												return;
											}

											// A modalMode 0 mount under the live mouse resets
											// tasks and selection when the queue is not busy, and
											// audio mode only if unblocked at the start of the
											// walk.
											if (ClientVars.mouseX * -1655706797 >= actorVisibleLeft && 239763703 * ClientVars.mouseY >= actorVisibleTop && -1655706797 * ClientVars.mouseX < actorVisibleRight && 239763703 * ClientVars.mouseY < actorVisibleBottom && !renderer.inputQueue.isBusy(-1665228900)) {
												tasker.resetTasks((byte) 0);
												world.fetchScriptInput(-1763472075).setSelected((byte) 0);
												if (!blocked) {
													renderer.audio.setMode(442442611);
												}
											}
										}

										// The mounted group is walked inside this layer's visible
										// box with the unscrolled origin.
										invokeWidget(renderer, pointerInv.groupId * -1786860027, actorVisibleLeft, actorVisibleTop, actorVisibleRight, actorVisibleBottom, drawX, drawY, world, flags, tasker, -2112797471);
									}
								}
							}
						}
					}
				}
			}
		} catch (RuntimeException exception) {
			throw ExceptionWrapper.wrapException(exception, "qh.aw(" + ')');
		}
	}

	/**
	 * Disposes every event in nodes whose source component belongs to group interfaceId.
	 * WidgetUtil.componentToInterface takes the upper 16 bits of the packed id, so id 10551301
	 * matches 161.
	 */
	public static void disposeByInterface(int interfaceId, NodeList nodes) {
		for (EventBuilder event = (EventBuilder) nodes.peekNext(); event != null; event = (EventBuilder) nodes.pollCursorNode()) {
			if (interfaceId == WidgetUtil.componentToInterface(event.getSource().getId())) {
				event.dispose();
			}
		}
	}

	/**
	 * Mounts group pointerId under component widgetId with modal slot itemIndex, in the same steps
	 * as createEntry, ending with a DEFAULT pass.
	 */
	public static WidgetNode addComponentRecord(EntityRenderer renderer, int widgetId, int pointerId, int itemIndex, ClientContext worldView, TaskManager tasker) {
		if (renderer == null) {
			renderer.resetWidgetScroll(widgetId, worldView);
		}

		WidgetNode pointerInv = new WidgetNode();
		pointerInv.groupId = pointerId * -1718686003;
		pointerInv.modalMode = itemIndex * -739843299;
		worldView.pendingNodes.put(pointerInv, widgetId);
		renderer.resetWidgetState(pointerId, worldView, (byte) 0);
		ActorDef realWidget = worldView.lookupDef(widgetId, (byte) -55);

		worldView.resetFocus(-828824741);
		WidgetLoader.loadWidget(worldView.groups[widgetId >> 16], realWidget, false, worldView, tasker, 690639067);
		renderer.loadGroup(pointerId, worldView, 905108613);
		renderer.dispatchActions(ListenerType.DEFAULT, worldView, (byte) -66);
		return pointerInv;
	}

	/**
	 * Delegates to detachWidget with a guard below the throwing value, so unload follows isolated.
	 */
	public void render(WidgetNode bounds, boolean isolated, ClientContext world) {
		detachWidget(bounds, isolated, world, 1136724696);
	}

	/**
	 * Same canvas and parent update as repositionWidgets, except that the mounted group is indexed
	 * by node.getModalMode(). Entries of that group are read without a null check.
	 */
	void updateLayout(ActorDef[] actors, int actionX, int itemId, int itemIndex, int type, int leftX, int topY,
			int rightX, int bottomY, int originX, int originY, ClientContext world, int flags,
			TaskManager tasker) {
		for (int index = actionX; index <= itemId; ++index) {
			ActorDef ability = actors[index];
			if (ability != null && ability.parentId * 694320263 == itemIndex && ability.parentChildIndex * -1661012943 == type && !ability.isSelfHidden()) {
				if (itemIndex != -1) {
					ability.setParentId(itemIndex);
				}

				int drawX = originX + ability.getRelativeX();
				int drawY = originY + ability.getRelativeY();
				ability.setCanvasX(drawX);
				ability.setCanvasY(drawY);
				if (ability.getType() == 0 && ability.getIndex() == -1) {
					WidgetNode pointerInv = (WidgetNode) world.pendingNodes.getNode(ability.getId());
					if (pointerInv != null) {
						int originalY = ability.getId();
						int widgetId = pointerInv.getModalMode();
						ActorDef[] array = world.groups[widgetId];

						for (ActorDef element : array) {
							if (element.parentId * 694320263 == -1) {
								element.setParentId(originalY);
							}
						}
					}
				}
			}
		}
	}
}
