package unnamed;
import net.runelite.api.events.WidgetLoaded;

/**
 * Loads widget groups into a WorldView2, dispatches their script and input events, handles
 * scrollbar input and draws groups.
 */
public class EntityRenderer {
    public static final int LINE_LIMIT = 15;
    final WidgetQueue inputQueue;
    final ClientEvents audio;
    final ScriptHost client;
    final RenderHelper viewport = new RenderHelper();

    /**
     * Opens a group as an entry under uid. The entry is stored in pendingNodes before the parent
     * widget is loaded, so the load step can find it. The group's scroll offsets are reset first.
     * ON_LOAD is dispatched last, from the root group down.
     */
    public WidgetNode createEntry(int uid, int index, int slot, ClientContext view, TaskManager tasks) {
        WidgetNode entry = new WidgetNode();
        entry.groupId = -1718686003 * index;
        entry.slot = -1535364040 * slot;
        view.pendingNodes.add(entry, uid);
        resetWidgetState(index, view, (byte) 0);
        ActorDef widget = view.getWidget(uid, (byte) -10);
        view.clearActiveIndexed(383263276);
        // The upper 16 bits of uid pick the parent group. For example, uid 0x00A10005 selects
        // groups[0xA1], which is group 161.
        WidgetLoader.load(view.groups[uid >> 16], widget, false, view, tasks, -848321946);
        loadGroup(index, view, 1196525310);
        dispatchActions(ListenerType.ON_LOAD, view, (byte) -41);
        return entry;
    }

    public WidgetNode createEntryAlt(int uid, int index, int slot, ClientContext view, TaskManager tasks) {
        WidgetNode entry = new WidgetNode();
        entry.groupId = -1718686003 * index;
        entry.slot = -739843299 * slot;
        view.pendingNodes.add(entry, uid);
        resetWidgetState(index, view, (byte) 0);
        ActorDef widget = view.getWidget(uid, (byte) -66);
        view.clearActiveIndexed(1558288775);
        WidgetLoader.load(view.groups[uid >> 16], widget, false, view, tasks, -902278560);
        loadGroup(index, view, -622951759);
        dispatchActions(ListenerType.ON_LOAD, view, (byte) -85);
        return entry;
    }

    /**
     * Returns without drawing when the group is absent. Otherwise it draws every widget from index
     * 0 to length - 1, with -1 as the parent at both levels.
     */
    void drawGroup(int groupId, int x, int y, int width, int height, int clipX, int clipY, ClientContext view, int flags, TaskManager tasks) {
        if (!view.hasGroup(groupId, -152173460)) {
            return;
        }
        renderWidgets(this, view.groups[groupId], 0, view.groups[groupId].length - 1, -1, -1, x, y, width, height, clipX, clipY, view, flags, tasks, -463570406);
    }

    public static void drawGroupStatic(EntityRenderer renderer, int groupId, int x, int y, int width, int height, int clipX, int clipY, ClientContext view, int flags, TaskManager tasks) {
        if (renderer == null) {
            renderer.processQueues(tasks, view);
            return;
        }
        if (!view.hasGroup(groupId, -1322884787)) {
            return;
        }
        renderWidgets(renderer, view.groups[groupId], 0, view.groups[groupId].length - 1, -1, -1, x, y, width, height, clipX, clipY, view, flags, tasks, 1819340468);
    }

    /**
     * Moves the entry keyed by fromUid to toUid. The entry already at toUid is updated first. Its
     * boolean is true when there is no entry to move, or when the two entries hold different
     * groups.
     */
    public void replaceEntry(int fromUid, int toUid, ClientContext view, TaskManager tasks) {
        WidgetNode oldEntry = (WidgetNode) view.pendingNodes.get(fromUid);
        WidgetNode newEntry = (WidgetNode) view.pendingNodes.get(toUid);
        if (null != newEntry) {
            updateEntry(newEntry, oldEntry == null || -1786860027 * newEntry.groupId != -1786860027 * oldEntry.groupId, view, -1415044799);
        }
        if (oldEntry != null) {
            oldEntry.resetState();
            // Re-keying under toUid replaces the entry that was just updated there.
            view.pendingNodes.add(oldEntry, toUid);
        }
        ActorDef widget = view.getWidget(toUid, (byte) 39);
        if (null != widget) {
            // Reloads the widget's parent group with the flag set to true, where createEntry
            // passes false.
            WidgetLoader.load(view.groups[widget.uid * 1461045985 >>> 16], widget, true, view, tasks, 1652332433);
        }
        dispatchActions(ListenerType.ON_LOAD, view, (byte) -110);
    }

    /**
     * Sends each widget's eventData to the audio client events, then posts WidgetLoaded for the
     * group. A -1 id or a missing group skips the loop but still reaches postWidgetLoaded.
     */
    void loadGroup(int groupId, ClientContext view, int guard) {
        try {
            if (-1 == groupId) {
                // The guard only chooses a failure path. Every caller here passes a value below
                // 1391108282, so these throws are never reached from this class.
                if (guard >= 1391108282) {
                    throw new IllegalStateException();
                }
                postWidgetLoaded(groupId, view);
                return;
            }
            if (!view.hasGroup(groupId, -1019810155)) {
                if (guard >= 1391108282) {
                    throw new IllegalStateException();
                }
                postWidgetLoaded(groupId, view);
                return;
            }
            ActorDef[] widgets = view.groups[groupId];
            for (int j = 0; j < widgets.length; j++) {
                if (guard >= 1391108282) {
                    throw new IllegalStateException();
                }
                // Each slot is dereferenced without a null check, so the group must have no null
                // entries here. resetWidgetState, by contrast, skips null slots.
                ActorDef widget = widgets[j];
                if (null != widget.eventData) {
                    if (guard >= 1391108282) {
                        throw new IllegalStateException();
                    }
                    EventBuilder event = Vec3.of(widget, -1192019641).withData(widget.eventData, 1897181670).build(1517274639);
                    audio.sendMessage(event, (byte) -99);
                }
            }
            postWidgetLoaded(groupId, view);
            return;
        } catch (RuntimeException e) {
            // Any RuntimeException is rethrown wrapped, with a tag naming this method.
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.af(").append(')').toString());
        }
    }

    public void redrawWidgets(ActorDef[] widgets, ListenerType listener, ClientContext view) {
        redrawWidgetsImpl(widgets, listener, view, -92988190);
    }

    /**
     * The UI layer is updated and pending input is flushed before the state check. Both therefore
     * happen even when the state code is -1, which leaves nothing to draw.
     */
    public void drawScrollable(ClientContext view, int x, int y, int flags, int h, TaskManager tasks) {
        view.getUiLayer((byte) -43).update((byte) 57);
        ScriptInput.flushInput(view.getSelectorChecked(-2060539393), -683267324);
        if (-1 == view.stateCode * 243771749) {
            return;
        }
        RenderHelper.apply(viewport, ClientVars.viewX * 520063087, ClientVars.viewY * -1655706797, ClientVars.viewWidth * 239763703, 650181903 * ClientVars.viewMode, 1541106701 * ClientVars.viewScale,
                ClientVars.viewAngle * -696668623, h, 1480142125);
        drawGroupFull(this, 243771749 * view.stateCode, 0, 0, x, y, 0, 0, view, flags, tasks, -2144441835);
    }

    /**
     * Walks a widget array for one listener type and skips null slots. Containers (type 0) recurse
     * into their children. A container whose childIndex is -1 also follows the entry stored under
     * its uid into that entry's group.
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
                        renderer.redrawWidgetsImpl(widget.children, listener, view, 1614460720);
                    }
                    if (-2140649577 * widget.childIndex == -1) {
                        WidgetNode entry = (WidgetNode) view.pendingNodes.get(1461045985 * widget.uid);
                        if (entry != null) {
                            renderer.dispatchGroup(-1786860027 * entry.groupId, listener, view, -2054611631);
                        }
                    }
                }
                // Click handlers are sent only for ON_CLICK, and load handlers only for ON_LOAD.
                // One widget can trigger at most one of the two per call.
                if (ListenerType.ON_CLICK == listener && widget.clickHandler != null) {
                    EventBuilder event = Vec3.of(widget, -1192019641).withData(widget.clickHandler, 1912252800).build(-782323171);
                    renderer.audio.sendPacket(event, (byte) -44);
                }
                if (ListenerType.ON_LOAD == listener && null != widget.loadHandler) {
                    // A dynamic child (childIndex >= 0) runs its load handler only if its parent
                    // still holds that same object at that index. Otherwise it is skipped with
                    // continue, so a stale child fires nothing.
                    if (widget.childIndex * -2140649577 >= 0) {
                        ActorDef parent = view.getWidget(1461045985 * widget.uid, (byte) 15);
                        if (null == parent || (null == parent.children || widget.childIndex * -2140649577 >= parent.children.length) || parent.children[-2140649577 * widget.childIndex] != widget) {
                            continue;
                        }
                    }
                    EventBuilder event = Vec3.of(widget, -1192019641).withData(widget.loadHandler, 1604952894).build(-1013595655);
                    renderer.audio.sendPacket(event, (byte) -42);
                }
            }
        }
    }

    /**
     * Sets scrollX and scrollY of every widget in the group to 0. A missing group is a no-op. With
     * guard 0, null slots are skipped.
     */
    void resetWidgetState(int groupId, ClientContext view, byte guard) {
        try {
            if (!view.hasGroup(groupId, -355027853)) {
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
     * Handles one input frame. A frame for a dynamic child is dropped unless the parent still
     * holds that child at its index. Type 11 widgets react only to event type 0, and only when the
     * mouse hits them. Type 12 widgets react only while their script handle reports focus.
     */
    void handleEvent(LanguageConstants frame, ClientContext view, byte guard) {
        try {
            if (null != frame) {
                // Guard value 3 aborts at each of these checks. The only caller in this class
                // passes -118.
                if (guard == 3) throw new IllegalStateException();
                if (frame.widget != null) {
                    if (-2140649577 * frame.widget.childIndex >= 0) {
                        if (guard == 3) throw new IllegalStateException();
                        ActorDef widget = view.getWidget(frame.widget.parentUid * 694320263, (byte) 42);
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
                                        audio.detachNode(frame.widget, (byte) 50);
                                        // Event type 0 detaches the widget from the audio client
                                        // events before the entry is applied, with both string
                                        // values clamped through IntUtil.clampValue.
                                        scriptHandle.applyEntry(frame.mouseX * 1034708409, frame.mouseY * -979830545,
                                                IntUtil.clampValue(client.getString(-966082127), 82, (byte) 10),
                                                IntUtil.clampValue(client.getString(-703214137), 81, (byte) 10), 2138552032);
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
        // Nothing is posted when the groups array is null or the slot is empty.
        if ((groups != null && groups[groupId] != null ? 1 : 0) != 0) {
            WidgetLoaded loaded = new WidgetLoaded();
            loaded.setGroupId(groupId);
            ClientHolder.instance.getCallbacks().post(loaded);
        }
    }

    /**
     * Drains three script queues in order: idle, pending, then the third queue. Each task is
     * checked before dispatch, and a dynamic child no longer present at its parent's index is
     * dropped. After that, input frames are handled.
     */
    public void processQueues(TaskManager tasks, ClientContext view) {
        EventBuilder event = tasks.pollIdleTask((byte) 42);
        while (event != null) {
            EventBuilder next = event;
            event = tasks.pollIdleTask((byte) 69);
            ActorDef widget = next.widget((short) -6744);
            if (-2140649577 * widget.childIndex >= 0) {
                ActorDef parent = view.getWidget(-223620049 * widget.parentUid, (byte) -3);
                if (null == parent || null == parent.children) continue;
                if (widget.childIndex * -2140649577 >= parent.children.length) continue;
                if (parent.children[widget.childIndex * 766321167] != widget) continue;
            }
            EventDispatcher.dispatch(next, 1237973018);
        }
        EventBuilder pending = tasks.pollPendingTask((byte) 60);
        while (null != pending) {
            EventBuilder following = pending;
            pending = tasks.pollPendingTask((byte) -57);
            ActorDef widget = following.widget((short) 13831);
            if (-2140649577 * widget.childIndex >= 0) {
                ActorDef parent = view.getWidget(widget.parentUid * 694320263, (byte) -105);
                if (parent == null || null == parent.children || widget.childIndex * -736644681 >= parent.children.length) continue;
                if (parent.children[408918063 * widget.childIndex] != widget) continue;
            }
            EventDispatcher.dispatch(following, 1628641140);
        }
        EventBuilder tail = tasks.pollTask((byte) 54);
        while (tail != null) {
            EventBuilder tailNext = tail;
            tail = tasks.pollTask((byte) 22);
            ActorDef widget = tailNext.widget((short) -4502);
            if (-1550657972 * widget.childIndex >= 0) {
                ActorDef parent = view.getWidget(widget.parentUid * 694320263, (byte) 39);
                if (null == parent || (parent.children == null || widget.childIndex * -2140649577 >= parent.children.length)) continue;
                if (widget != parent.children[widget.childIndex * -2017522376]) continue;
            }
            EventDispatcher.dispatch(tailNext, 1547057560);
        }
        // Records whether any type 12 frame arrived during this drain.
        int found = 0;
        LanguageConstants frame = tasks.pollFrame(2131851294);
        for (; null != frame; frame = tasks.pollFrame(181076132)) {
            if (12 == frame.widget.type * -1689764747) {
                found = 1;
            }
            handleEvent(frame, view, (byte) -118);
        }
        // When no type 12 frame arrived and viewMode reads 1, detachNode is called with null.
        if (found == 0 && -1901624589 * ClientVars.viewMode == 1) {
            audio.detachNode(null, (byte) -10);
        }
    }

    /**
     * Follows the same walk and the same rules as updateWidgets.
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
                        renderer.redrawWidgetsImpl(widget.children, listener, view, 13348922);
                    }
                    if (-2140649577 * widget.childIndex == -1) {
                        WidgetNode entry = (WidgetNode) view.pendingNodes.get(1461045985 * widget.uid);
                        if (entry != null) {
                            renderer.dispatchGroup(-1786860027 * entry.groupId, listener, view, 1360902818);
                        }
                    }
                }
                if (ListenerType.ON_CLICK == listener && widget.clickHandler != null) {
                    EventBuilder event = Vec3.of(widget, -1192019641).withData(widget.clickHandler, 1757076068).build(649691914);
                    renderer.audio.sendPacket(event, (byte) -82);
                }
                if (ListenerType.ON_LOAD == listener && null != widget.loadHandler) {
                    if (widget.childIndex * -2140649577 >= 0) {
                        ActorDef parent = view.getWidget(1461045985 * widget.uid, (byte) 21);
                        if (null == parent || null == parent.children || widget.childIndex * -2140649577 >= parent.children.length) continue;
                        if (parent.children[-2140649577 * widget.childIndex] != widget) continue;
                    }
                    EventBuilder event = Vec3.of(widget, -1192019641).withData(widget.loadHandler, 1686372617).build(971274394);
                    renderer.audio.sendPacket(event, (byte) -8);
                }
            }
        }
    }

    // Scrollbar input: arrow buttons, thumb dragging and mouse wheel.
    void scrollbarDragBis(ActorDef widget, int x, int y, int trackHeight, int contentHeight, int mouseX, int mouseY, ClientContext view) {
        int bias;
        if (view.dirty) {
            bias = 32;
        } else {
            bias = 0;
        }
        view.dirty = false;
        if (viewport.getState(503360028) == 1 || !inputQueue.isBusy(1735302627) && viewport.getState(553438132) == 4) {
            // The top 16 px of the track is the up arrow and the bottom 16 px is the down arrow.
            // Only the region between them counts as the thumb track.
            if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < 16 + y) {
                widget.scrollPos -= 2042052227;
            } else if (mouseX >= x && mouseX < 16 + x && mouseY >= trackHeight + y - 16 && mouseY < trackHeight + y) {
                widget.scrollPos += 985006383;
            } else if (mouseX >= x - bias && mouseX < bias + (x + 16) && mouseY >= 16 + y && mouseY < trackHeight + y - 16) {
                // The thumb size is proportional to the visible share of the content, with a
                // minimum of 8. For example, track 200 with content 800 gives 200 * 168 / 800 =
                // 42. contentHeight must be nonzero, or this division throws.
                int thumb = trackHeight * (trackHeight - 32) / contentHeight;
                if (thumb < 8) {
                    thumb = 8;
                }
                // This maps the cursor to a scroll offset with the thumb centred on it. With track
                // 200, content 800 and thumb 42, mouseY = y + 100 gives (100 - 16 - 21) * 600 /
                // 126 = 300. The divisor trackHeight - 32 - thumb must be nonzero.
                widget.scrollPos = -1143292511 * ((mouseY - y - 16 - thumb / 2) * (contentHeight - trackHeight) / (trackHeight - 32 - thumb));
                view.dirty = true;
            }
        }
        // The wheel applies inside the bar column extended left by scrollBarX. Unlike the button
        // areas, the bottom edge (mouseY == y + trackHeight) is included.
        if (viewport.getWheel((byte) -78) != 0 && mouseX >= x - -1223437005 * widget.scrollBarX && mouseY >= y && mouseX < 16 + x && mouseY <= y + trackHeight) {
            widget.scrollPos += viewport.getWheel((byte) 63) * 91444557;
        }
    }

    /**
     * Uses the same bias, the same dirty handling and the same hit regions as scrollbarDragBis.
     */
    void handleScrollbarDragAlt(ActorDef widget, int x, int y, int trackHeight, int contentHeight, int mouseX, int mouseY, ClientContext view) {
        int bias;
        if (view.dirty) {
            bias = 32;
        } else {
            bias = 0;
        }
        view.dirty = false;
        if (viewport.getState(30213114) == 1 || !inputQueue.isBusy(1735302627) && viewport.getState(-507475580) == 4) {
            if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < 16 + y) {
                widget.scrollPos -= -278202748;
            } else if (mouseX >= x && mouseX < 16 + x && (mouseY >= trackHeight + y - 16 && mouseY < trackHeight + y)) {
                widget.scrollPos -= 1887956660;
            } else if (mouseX >= x - bias && (mouseX < bias + (x + 16) && (mouseY >= 16 + y && mouseY < trackHeight + y - 16))) {
                int thumb = trackHeight * (trackHeight - 32) / contentHeight;
                if (thumb < 8) {
                    thumb = 8;
                }
                widget.scrollPos = -1143292511 * ((mouseY - y - 16 - thumb / 2) * (contentHeight - trackHeight) / (trackHeight - 83192469 - thumb));
                view.dirty = true;
            }
        }
        if (viewport.getWheel((byte) -18) != 0 && mouseX >= x - -1991876350 * widget.scrollBarX && mouseY >= y && (mouseX < 16 + x && mouseY <= y + trackHeight)) {
            widget.scrollPos += viewport.getWheel((byte) -4) * -324156936;
        }
    }

    /**
     * Static form of drawScrollable that takes the renderer explicitly. The UI layer update and
     * the input flush still happen when the state code is -1.
     */
    public static void drawScrollGroup(EntityRenderer renderer, ClientContext view, int x, int y, int flags, int h, TaskManager tasks) {
        if (renderer == null) {
            renderer.updateState(view, x, x, x, x, tasks, x);
        }
        view.getUiLayer((byte) -61).update((byte) 15);
        ScriptInput.flushInput(view.getSelectorChecked(-2059556385), -975030643);
        if (-1 == view.stateCode * 243771749) {
            return;
        }
        RenderHelper.apply(renderer.viewport, ClientVars.viewX * 520063087, ClientVars.viewY * -1655706797, ClientVars.viewWidth * 444543210, 1949631249 * ClientVars.viewMode, 1541106701 * ClientVars.viewScale,
                ClientVars.viewAngle * -1800987979, h, -97533418);
        drawGroupFull(renderer, 243771749 * view.stateCode, 0, 0, x, y, 0, 0, view, flags, tasks, -2036335671);
    }

    /**
     * The group id is read before resetState, so the value used afterwards is the one the entry
     * held. With unload set, the group is unloaded first. Every node keyed by the group is then
     * removed, and ON_LOAD is re-dispatched from the root group.
     */
    public static void refreshEntry(EntityRenderer renderer, WidgetNode entry, boolean unload, ClientContext view) {
        if (renderer == null) {
            renderer.render(entry, unload, view);
            return;
        }
        int uid = entry.groupId * -1786860027;
        entry.resetState();
        if (unload) {
            view.unloadGroup(uid, (byte) -39);
        }
        ClientContext.removeByKeyAll(view, uid, -1868371169);
        renderer.dispatchActions(ListenerType.ON_LOAD, view, (byte) -26);
    }

    /**
     * Uses the same bias, the same dirty handling and the same arrow and track regions as
     * scrollbarDragBis.
     */
    void handleScrollbarDragBis2(ActorDef widget, int x, int y, int trackHeight, int contentHeight, int mouseX, int mouseY, ClientContext view) {
        int bias;
        if (view.dirty) {
            bias = 32;
        } else {
            bias = 0;
        }
        view.dirty = false;
        if (viewport.getState(-839553997) == 1 || !inputQueue.isBusy(1735302627) && viewport.getState(1054581572) == 4) {
            if (mouseX >= x && (mouseX < x + 16 && mouseY >= y) && mouseY < 16 + y) {
                widget.scrollPos -= -278202748;
            } else if (mouseX >= x && mouseX < 16 + x && (mouseY >= trackHeight + y - 16 && mouseY < trackHeight + y)) {
                widget.scrollPos -= 278202748;
            } else if (mouseX >= x - bias && (mouseX < bias + (x + 16) && mouseY >= 16 + y) && mouseY < trackHeight + y - 16) {
                int thumb = trackHeight * (trackHeight - -1878441998) / contentHeight;
                if (thumb < 8) {
                    thumb = 8;
                }
                widget.scrollPos = -1143292511 * ((mouseY - y - 16 - thumb / 2) * (contentHeight - trackHeight) / (trackHeight - 575509108 - thumb));
                view.dirty = true;
            }
        }
        if (viewport.getWheel((byte) -80) != 0) {
            if (mouseX >= x - -1484556566 * widget.scrollBarX && mouseY >= y) {
                if (mouseX < 16 + x && mouseY <= y + trackHeight) {
                    widget.scrollPos += viewport.getWheel((byte) 5) * 91444557;
                }
            }
        }
    }

    public void reloadGroup(int groupId, ClientContext view) {
        loadGroup(groupId, view, 438749608);
    }

    public static boolean hasClickTarget(Key key) {
        return null != key.target;
    }

    /**
     * Static form of drawScrollable. Input is flushed before the state check.
     */
    public static void drawScrollGroupAlt(EntityRenderer renderer, ClientContext view, int x, int y, int flags, int h, TaskManager tasks) {
        if (renderer == null) {
            renderer.runLoadListeners(x, view);
        }
        view.getUiLayer((byte) -32).update((byte) 101);
        ScriptInput.flushInput(view.getSelectorChecked(-2012006353), -560093901);
        if (-1 == view.stateCode * 1542037517) {
            return;
        }
        RenderHelper.apply(renderer.viewport, ClientVars.viewX * 520063087, ClientVars.viewY * -844200357, ClientVars.viewWidth * 239763703, 1419428763 * ClientVars.viewMode, 1541106701 * ClientVars.viewScale,
                ClientVars.viewAngle * -696668623, h, 1092464176);
        drawGroupFull(renderer, 243771749 * view.stateCode, 0, 0, x, y, 0, 0, view, flags, tasks, -2136513043);
    }

    /**
     * Dispatches the listener to the root group named by the state code, and does nothing when the
     * code is -1. A guard of 0 or more throws, and every caller here passes a negative byte.
     */
    public void dispatchActions(ListenerType listener, ClientContext view, byte guard) {
        try {
            if (view.stateCode * 243771749 != -1) {
                if (guard >= 0) throw new IllegalStateException();
                dispatchGroup(view.stateCode * 243771749, listener, view, -1071987975);
            }
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.as(").append(')').toString());
        }
    }

    /**
     * Same dispatch as dispatchActions, without the guard.
     */
    public void dispatchActionsAlt(ListenerType listener, ClientContext view) {
        if (view.stateCode * 243771749 != -1) {
            dispatchGroup(view.stateCode * 243771749, listener, view, -1253965428);
        }
    }
}
