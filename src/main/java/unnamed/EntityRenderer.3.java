package unnamed;
import net.runelite.api.events.WidgetDrag;

/**
 * Routes widget input for the loaded interface groups of a WorldView2: drag tracking, scrollbars,
 * queued script dispatch and listener fan-out. Child widgets (index >= 0) are always checked
 * against their parent before a script for them runs, so scripts queued for a widget that has
 * since been replaced are dropped.
 */
public class EntityRenderer {
    public static final int LINE_LIMIT = 15;
    final WidgetQueue inputQueue;

    final ClientEvents audio;

    final ScriptHost client;

    final RenderHelper viewport = new RenderHelper();

    public void buildWidgetAt(int groupId, int width, int height, ClientContext world, TaskManager tasks, byte b) {
        try {
            // The root group is kept in world.stateCode and read back through the paired
            // multiplier. refreshAll treats the value -1 as "no root group".
            world.stateCode = groupId * 501964909;
            int group = 243771749 * world.stateCode;
            if (world.isLoaded(group, -947284053)) {
                // The range 0 to length - 1, with -1 as parent, covers every widget of the group
                // as top level.
                ScriptRunner2.runScript(world.nodes[group], 0, world.nodes[group].length - 1, -1, -1, width, height, false, world, tasks, -2050661066);
            }
            // The state is reset before loadGroup so the load sees cleared widget state.
            resetWidgetState(groupId, world, (byte) 0);
            loadGroup(world.stateCode * 243771749, world, 438749608);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.ak(").append(')').toString());
        }
    }

    public void refreshAll(ListenerType type, ClientContext world) {
        if (world.stateCode * 243771749 != -1) {
            dispatchWidgetActions(world.stateCode * 243771749, type, world, 712201130);
        }
    }

    public void detachWidget(WidgetNode node, boolean remove, ClientContext world, int guard) {
        closeWidget(node, remove, world);
        try {
            // The slot is captured before node.reset() so the clearing and removal below use the
            // group the node held.
            int slot = node.slot * -1786860027;
            node.reset();
            if (remove) {
                if (guard >= 1958873127) throw new IllegalStateException();
                // The slot is only cleared when the caller asks for removal. Key removal and the
                // hover refresh below always run.
                world.clearSlot(slot, (byte) -45);
            }
            ClientContext.removeByKeyAll(world, slot, -1489143102);
            // Hover listeners are re-dispatched so they see the node gone.
            dispatchActions(ListenerType.HOVER, world, (byte) -61);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.az(").append(')').toString());
        }
    }

    public void checkDragStart(ClientContext world) {
        ScriptInput selector = world.selector;
        if (selector.target != null && selector.active && selector.dragging) {
            int mouseX = ClientVars.mouseX * -1655706797;
            int mouseY = ClientVars.mouseY * 239763703;
            int x = mouseX - selector.offsetX * 44361251;
            int y = mouseY - selector.offsetY * -475758883;
            if (x < selector.boundsX * 1130404125) x = selector.boundsX * 1130404125;
            // The left bound is applied first and the right bound second. If the target is wider
            // than the container, the right clamp wins and x ends left of boundsX. Example:
            // boundsX 10, container 100, target 30, raw x 95: 95 + 30 > 110, so x = 80.
            if (x + selector.target.width * -1223437005 > selector.boundsX * 1130404125 + selector.container.width * -1223437005)
                x = selector.boundsX * 1130404125 + selector.container.width * -1223437005 - selector.target.width * -1223437005;
            if (y < selector.boundsY * -209707919) y = selector.boundsY * -209707919;
            if (y + selector.target.height * 124430729 > selector.boundsY * -209707919 + selector.container.height * 124430729)
                y = selector.boundsY * -209707919 + selector.container.height * 124430729 - selector.target.height * 124430729;
            int dx = x - selector.startX * -1758852969;
            int dy = y - selector.startY * -1926925911;
            // target.borderWidth serves as the pixel dead zone and target.scrollHeight as the
            // minimum press ticks before a drag counts.
            int threshold = selector.target.borderWidth * -763835689;
            // The WidgetDrag event is posted only when the press has lasted long enough and the
            // pointer has left the dead zone on either axis. With threshold 5, dx = 6 posts it and
            // dx = 5 does not.
            if (selector.pressTicks * -644733619 + 1 > selector.target.scrollHeight * -1721404151 && (dx > threshold || dx < -threshold || dy > threshold || dy < -threshold)) {
                WidgetDrag drag = new WidgetDrag();
                ClientHolder.client.getCallbacks().post(drag);
            }
        }
    }

    public void moveItem(int from, int to, ClientContext world, TaskManager tasks, int guard) {
        try {
            WidgetNode source = (WidgetNode) world.pendingNodes.get(from);
            WidgetNode target = (WidgetNode) world.pendingNodes.get(to);
            if (null != target) {
                if (guard >= -894063891) {
                    throw new IllegalStateException();
                }
                // The displaced node's group is only removed when no source exists or the source
                // holds a different slot. Moving a node onto one with the same slot keeps the
                // group loaded.
                detachWidget(target, source == null || -1786860027 * target.slot != -1786860027 * source.slot, world, 1603417390);
            }
            if (source != null) {
                if (guard >= -894063891) return;
                source.reset();
                // The source is re-keyed under `to`, so the source is no longer found at `from`.
                world.pendingNodes.put(source, to);
            }
            ActorDef widget = world.getWidget(to, (byte) -64);
            if (null != widget)
                WidgetLoader.load(world.nodes[widget.id * 1461045985 >>> 16], widget, true, world, tasks, -737481981);
            dispatchActions(ListenerType.HOVER, world, (byte) -48);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.av(").append(')').toString());
        }
    }

    void updateScrollPosition(ActorDef widget, int x, int y, int height, int scrollHeight, int mouseX, int mouseY, ClientContext world, int guard) {
        try {
            // Extra grab margin around the scrollbar while its thumb is already being dragged
            int grabMargin;
            // world.dirty is set only while the thumb is being dragged and is cleared on every
            // call. The wider grab zone therefore lasts only while each frame keeps hitting the
            // track.
            if (world.dirty) {
                if (guard <= 766310512) return;
                grabMargin = 32;
            } else grabMargin = 0;
            world.dirty = false;
            arrows:
            {
                // Arrows and track react to button 1 always, and to button 4 only while inputQueue
                // is not blocked.
                if (viewport.pressedButton(-1663357918) != 1) {
                    if (guard <= 766310512) throw new IllegalStateException();
                    if (inputQueue.isBlocked(1735302627) || viewport.pressedButton(-364283434) != 4) break arrows;
                    if (guard <= 766310512) throw new IllegalStateException();
                }
                // Top arrow: the 16x16 square at (x, y). Each hit moves scrollY by one fixed step.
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
                // Bottom arrow: the 16 pixels ending at y + height. It steps in the opposite
                // direction.
                if (mouseX >= x && mouseX < 16 + x) {
                    if (guard <= 766310512) return;
                    if (mouseY >= height + y - 16) {
                        if (guard <= 766310512) throw new IllegalStateException();
                        if (mouseY < height + y) {
                            widget.scrollY -= 278202748;
                            break arrows;
                        }
                    }
                }
                // Track: between the two arrows, widened horizontally by grabMargin on both sides.
                if (mouseX >= x - grabMargin && mouseX < grabMargin + (x + 16) && mouseY >= 16 + y) {
                    if (guard <= 766310512) return;
                    if (mouseY < height + y - 16) {
                        if (guard <= 766310512) throw new IllegalStateException();
                        // The thumb length is proportional to the visible share and never below 8.
                        // Example: height 100, scrollHeight 400 gives 100 * 68 / 400 = 17.
                        int thumbHeight = height * (height - 32) / scrollHeight;
                        if (thumbHeight < 8) thumbHeight = 8;
                        // The thumb centre is mapped onto the scroll range. With the values above
                        // and mouseY - y = 50: (50 - 16 - 8) * 300 / (68 - 17) = 7800 / 51 = 152.
                        widget.scrollY = -1143292511 * ((mouseY - y - 16 - thumbHeight / 2) * (scrollHeight - height) / (height - 32 - thumbHeight));
                        world.dirty = true;
                    }
                }
            }
            // The wheel scrolls when the pointer is anywhere from one widget width left of the bar
            // to the bar's right edge, with y through y + height inclusive.
            if (viewport.wheelDelta((byte) -39) != 0) {
                if (guard <= 766310512) throw new IllegalStateException();
                if (mouseX >= x - -1223437005 * widget.width) {
                    if (guard <= 766310512) return;
                    if (mouseY >= y) {
                        if (guard <= 766310512) throw new IllegalStateException();
                        if (mouseX < 16 + x) {
                            if (guard <= 766310512) throw new IllegalStateException();
                            if (mouseY <= y + height) {
                                if (guard <= 766310512) throw new IllegalStateException();
                                widget.scrollY += viewport.wheelDelta((byte) -31) * 91444557;
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.ay(").append(')').toString());
        }
    }

    void clearWidgetFlags(int group, ClientContext world) {
        // Groups that are not loaded are left untouched. Null slots are skipped.
        if (!world.isLoaded(group, -1269550350)) return;
        ActorDef[] widgets = world.nodes[group];
        for (int index = 0; index < widgets.length; index++) {
            ActorDef widget = widgets[index];
            if (widget != null) {
                widget.hoverState = 0;
                widget.clickState = 0;
            }
        }
    }

    void dispatchWidgetActions(int group, ListenerType type, ClientContext world, int guard) {
        try {
            if (!world.isLoaded(group, -2146929654)) {
                if (guard == -1971110855) return;
                return;
            }
            dispatchEntries(world.nodes[group], type, world, -92988190);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.ar(").append(')').toString());
        }
    }

    public static void processEvent(EntityRenderer renderer, LanguageConstants event, ClientContext world) {
        // This static entry first runs the drag-start check.
        if (renderer == null) renderer.checkDragStart(world);
        if (null != event && event.widget != null) {
            if (-2140649577 * event.widget.index >= 0) {
                ActorDef parent = world.getWidget(event.widget.parentId * 694320263, (byte) -76);
                // An event for a child widget is dropped unless the parent still holds that exact
                // widget at its index.
                if (parent == null || parent.children == null || 0 == parent.children.length || event.widget.index * -2140649577 >= parent.children.length || parent.children[-2140649577 * event.widget.index] != event.widget) return;
            }
            // Type 11 widgets are selected on event type 0 only when the point passes canDrop.
            if (event.widget.type * 1404198381 == 11 && 250112973 * event.eventType == 0) {
                if (event.widget.canDrop(1034708409 * event.x, event.y * -979830545, 0, 0, -1617803658)) renderer.audio.selectWidget(event.widget,
                    (byte) -54);
            } else if (12 == event.widget.type * 1404198381) {
                ScriptHandle handle = ActorDef.getScriptHandle(event.widget, -552680950);
                // Type 12 widgets only receive events while their script handle reports focus.
                // Event type 0 also moves focus to the widget before the drag is handled.
                if (null != handle && handle.isFocusedAlt(1552574574)) switch (event.eventType * 250112973) {
                    case 0:
                        renderer.audio.setFocusedWidget(event.widget, (byte) 5);
                        handle.handleMouseDrag(event.x * 1034708409, event.y * -979830545, IntUtil.fitRange(renderer.client.getKeyState(-478215450),
                            82, (byte) 10), IntUtil.fitRange(renderer.client.getKeyState(-2133931707), 81, (byte) 10), 2114152473);
                        break;
                    case 1:
                        ScriptHandle.handleKeyTyped(handle, event.x * 1034708409, -979830545 * event.y, 1188791477);
                        break;
                }
            }
        }
    }

    void dispatchEntries(ActorDef[] widgets, ListenerType type, ClientContext world, int guard) {
        try {
            for (int index = 0; index < widgets.length; index++) {
                if (guard <= -1063200371) throw new IllegalStateException();
                ActorDef widget = widgets[index];
                if (widget == null) {
                    if (guard <= -1063200371) throw new IllegalStateException();
                } else {
                    // Containers (type 0) are walked depth-first: their static children first,
                    // then the group attached through the pending node under their id. Listeners
                    // of the container itself run after its subtree.
                    if (widget.type * 1404198381 == 0) {
                        if (guard <= -1063200371) throw new IllegalStateException();
                        if (null != widget.children) {
                            if (guard <= -1063200371) throw new IllegalStateException();
                            dispatchEntries(widget.children, type, world, -36714858);
                        }
                        // Only widgets with index -1 are looked up as attachment points for
                        // another group.
                        if (-2140649577 * widget.index == -1) {
                            if (guard <= -1063200371) throw new IllegalStateException();
                            WidgetNode node = (WidgetNode) world.pendingNodes.get(1461045985 * widget.id);
                            if (node != null) {
                                if (guard <= -1063200371) throw new IllegalStateException();
                                dispatchWidgetActions(-1786860027 * node.slot, type, world, 885634960);
                            }
                        }
                    }
                    if (ListenerType.CLICK == type) {
                        if (guard <= -1063200371) throw new IllegalStateException();
                        if (widget.onClick != null) {
                            if (guard <= -1063200371) return;
                            EventBuilder script = Vec3.create(widget, -1192019641).args(widget.onClick, 1358642488).build(938922691);
                            audio.runScript(script, (byte) -9);
                        }
                    }
                    if (ListenerType.HOVER == type) {
                        if (guard <= -1063200371) throw new IllegalStateException();
                        if (null != widget.onHover) {
                            if (widget.index * -2140649577 >= 0) {
                                ActorDef parent = world.getWidget(1461045985 * widget.id, (byte) -6);
                                // This is the same stale-child check used for queued scripts. A
                                // failed lookup skips only this widget.
                                if (null == parent) continue;
                                if (guard <= -1063200371) throw new IllegalStateException();
                                if (null == parent.children) continue;
                                if (guard <= -1063200371) throw new IllegalStateException();
                                if (widget.index * -2140649577 >= parent.children.length) continue;
                                if (guard <= -1063200371) throw new IllegalStateException();
                                if (parent.children[-2140649577 * widget.index] != widget) {
                                    if (guard <= -1063200371) throw new IllegalStateException();
                                    continue;
                                }
                            }
                            EventBuilder script = Vec3.create(widget, -1192019641).args(widget.onHover, 1421321345).build(-1598995169);
                            audio.runScript(script, (byte) -37);
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.al(").append(')').toString());
        }
    }

    public EntityRenderer(ScriptHost client, WidgetQueue inputQueue, ClientEvents audio) {
        this.client = client;
        this.inputQueue = inputQueue;
        this.audio = audio;
    }

    public void processEvents(TaskManager tasks, ClientContext world, int guard) {
        try {
            // The three queues are drained in a fixed order: idle tasks, then pending tasks, then
            // general tasks. Each next item is polled before the current one is dispatched.
            EventBuilder idleNext = tasks.pollIdleTask((byte) 11);
            while (idleNext != null) {
                EventBuilder script = idleNext;
                idleNext = tasks.pollIdleTask((byte) -21);
                ActorDef widget = script.getWidget((short) 21638);
                if (-2140649577 * widget.index >= 0) {
                    ActorDef parent = world.getWidget(694320263 * widget.parentId, (byte) 58);
                    if (null == parent)
                         continue;
                    if (guard != -63795729) return;
                    if (null == parent.children || widget.index * -2140649577 >= parent.children.length)
                         continue;
                    if (guard != -63795729) throw new IllegalStateException();
                    if (parent.children[widget.index * -2140649577] != widget) {
                        if (guard != -63795729) throw new IllegalStateException();
                        continue;
                    }
                }
                EventDispatcher.dispatch(script, 1348640731);
            }
            EventBuilder pendingNext = tasks.pollPendingTask((byte) 51);
            while (null != pendingNext) {
                if (guard != -63795729) throw new IllegalStateException();
                EventBuilder script = pendingNext;
                pendingNext = tasks.pollPendingTask((byte) 44);
                ActorDef widget = script.getWidget((short) -23993);
                if (-2140649577 * widget.index >= 0) {
                    if (guard != -63795729) return;
                    ActorDef parent = world.getWidget(widget.parentId * 694320263, (byte) -1);
                    if (parent == null)
                         continue;
                    if (guard != -63795729) throw new IllegalStateException();
                    if (null == parent.children) continue;
                    if (guard != -63795729) return;
                    if (widget.index * -2140649577 >= parent.children.length) continue;
                    if (guard != -63795729) throw new IllegalStateException();
                    if (parent.children[-2140649577 * widget.index] != widget) {
                        if (guard != -63795729) throw new IllegalStateException();
                        continue;
                    }
                }
                EventDispatcher.dispatch(script, 1425708505);
            }
            EventBuilder queuedNext = tasks.pollTask((byte) 90);
            while (queuedNext != null) {
                if (guard != -63795729) throw new IllegalStateException();
                EventBuilder script = queuedNext;
                queuedNext = tasks.pollTask((byte) 54);
                ActorDef widget = script.getWidget((short) 17695);
                if (-2140649577 * widget.index >= 0) {
                    if (guard != -63795729) return;
                    ActorDef parent = world.getWidget(widget.parentId * 694320263, (byte) -10);
                    if (null == parent) continue;
                    if (guard != -63795729) throw new IllegalStateException();
                    if (parent.children == null) continue;
                    if (guard != -63795729) throw new IllegalStateException();
                    if (widget.index * -2140649577 >= parent.children.length) continue;
                    if (guard != -63795729) throw new IllegalStateException();
                    if (widget != parent.children[widget.index * -2140649577]) {
                        if (guard != -63795729) throw new IllegalStateException();
                        continue;
                    }
                }
                EventDispatcher.dispatch(script, 1549538623);
            }
            // This records whether any frame event targeted a type 12 widget.
            int sawFocusEvent = 0;
            for (LanguageConstants event = tasks.pollFrame(823649283); event != null; event = tasks.pollFrame(1046681863)) {
                if (guard != -63795729) throw new IllegalStateException();
                if (12 == event.widget.type * 1404198381) {
                    if (guard != -63795729) throw new IllegalStateException();
                    sawFocusEvent = 1;
                }
                handleEvent(event, world, (byte) -51);
            }
            // When dragState reads 1 and no type 12 widget saw an event this frame, focus is
            // cleared.
            if (sawFocusEvent == 0 && 650181903 * ClientVars.dragState == 1) audio.setFocusedWidget(null, (byte) -27);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.ax(").append(')').toString());
        }
    }

    public static void invokeWidget(EntityRenderer renderer, int group, int clipLeft, int clipTop, int clipRight, int clipBottom, int x, int y, ClientContext world, int cycle, TaskManager tasks, int guard) {
        if (renderer == null) {
            renderer.invokeScripts(group, group, group, group, group, group, group, world, group, tasks, group);
            return;
        }
        try {
            if (!world.isLoaded(group, -1884170783)) {
                if (guard >= -1989343326) throw new IllegalStateException();
                return;
            }
            // The whole group is rendered as top level, using the same 0 to length - 1 and -1
            // parent convention as buildWidgetAt.
            renderWidgets(renderer, world.nodes[group], 0, world.nodes[group].length - 1, -1, -1, clipLeft, clipTop, clipRight, clipBottom, x, y, world, cycle, tasks, -2101178647);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.ah(").append(')').toString());
        }
    }

    public void drawWidgets(ClientContext world, int guard) {
        checkDragStart(world);
        try {
            ScriptInput input = world.getSelectorChecked(-1957071637);
            // An invalid selector ends the call. resetTo only runs on a valid one.
            if (!input.isValid((byte) 0)) {
                if (guard <= -1994257027) throw new IllegalStateException();
                return;
            }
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
                    int x = mouseX - startX;
                    int y = mouseY - startY;
                    if (x < minX) {
                        if (guard <= -1994257027) throw new IllegalStateException();
                        x = minX;
                    }
                    // The clamp order matches checkDragStart: left bound first, then right. The
                    // right bound wins for oversized items.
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
                    int threshold = dragged.borderWidth * -763835689;
                    // Once the hold time passes the item's tick delay, leaving the dead zone in
                    // any direction clears the press.
                    if (input.heldTicks(-2144753038) > dragged.scrollHeight * -1721404151) {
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
                    // Drop coordinates are relative to the container's content, so its scroll
                    // offsets are added. Example: x - minX = 12 with scroll 40 gives dropX 52.
                    int dropX = x - minX + container.scrollWidth * 590540907;
                    int dropY = container.scrollY * 9463393 + (y - minY);
                    if (dragged.dropTarget != null) {
                        if (guard <= -1994257027) throw new IllegalStateException();
                        if (input.hasDrop(689140670)) {
                            EventDispatcher.dispatch(Vec3.create(dragged, -1192019641).args(dragged.dropTarget, 1251244810)
                                .mouseX(dropX, 2143293722).mouseY(dropY, -28900420).build(-449274236), 2072652921);
                        }
                    }
                    // While dragFlag reads 0 the drag is finished here. A drop runs dragEnd, if
                    // set, and then dropWidget. Otherwise it becomes a click at the original press
                    // point. endDrag runs on both paths.
                    if (0 == ClientVars.dragFlag * 520063087) {
                        if (guard <= -1994257027) return;
                        if (input.hasDrop(1854390800)) {
                            if (guard <= -1994257027) return;
                            if (null != dragged.dragEnd) {
                                if (guard <= -1994257027) return;
                                EventBuilder script = Vec3.create(dragged, -1192019641).args(dragged.dragEnd, 1879531297)
                                    .mouseX(dropX, 1839238365).mouseY(dropY, 1616119341).op(ScriptInput.getMode(input, (short) 1150), (byte) 1)
                                    .build(780964404);
                                audio.runScript(script, (byte) -94);
                            }
                            audio.dropWidget(dragged, ScriptInput.getMode(input, (short) 1150), 1018754203);
                        } else audio.clickAt(originX + startX, startY + originY, -1549556992);
                        input.endDrag(-1560954570);
                    }
                    // A movable press always returns here, so the menu path below never runs for
                    // it.
                    return;
                }
                if (guard <= -1994257027) throw new IllegalStateException();
            }
            // For a press that is not movable, a hold longer than one tick with no drop opens the
            // menu at the press point, but only when inputQueue has entries. endDrag runs either
            // way.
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
}
