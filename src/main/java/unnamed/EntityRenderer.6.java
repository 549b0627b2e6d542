package unnamed;

/**
 * Walks a slice of actor definitions on each pass. For each actor it computes the clipped box,
 * runs hover, key option, mouse and event cycle handling, queues scripts on src, then draws
 * children and mounted interfaces inside that box.
 */
public class EntityRenderer {
    // Every test of guard against 228932457 only fires when a caller passes exactly that value.
    void drawEntities(ActorDef[] actors, int subIndex, int subTo, int factor, int level, int x1, int y1, int x2, int y2, int cursorX, int cursorY, ClientContext view, int tick, TaskManager src, int guard) {
        // Runs once for the whole range, before any actor is read, using the same bounds and
        // origin as the loop.
        repositionWidgets(actors, subIndex, subTo, factor, level, x1, y1, x2, y2, cursorX, cursorY, view, tick, src);
        try {
            // This is sampled once before the loop and reused for every actor in the pass. Later
            // checks call isLocked again and see the live state, so the two values can differ
            // within one pass.
            boolean isEventsQueued = inputQueue.isLocked(-1665228900);
            // Read once, so every modifier check, pressedKeys and typedChars in this pass see the
            // same key state.
            IntUtil keyState = client.getKeyState(-405607063);
            // The range is inclusive at both ends, and subTo must be below actors.length. An index
            // past the end throws and is wrapped below.
            for (int i = subIndex; i <= subTo; i++) {
                // When guard matches, the first iteration throws. Such a call therefore completes
                // normally only for an empty range, where subIndex exceeds subTo.
                // repositionWidgets has already run in either case.
                if (guard == 228932457) {
                    throw new IllegalStateException();
                }
                ActorDef actor = actors[i];
                // Null slots are allowed and skipped.
                if (actor == null) {
                    if (guard == 228932457) {
                        throw new IllegalStateException();
                    }
                } else if (factor == actor.parentId * 694320263) {
                    if (guard == 228932457) {
                        throw new IllegalStateException();
                    }
                    // Only actors under parent factor and on layer level go further; all others
                    // are passed over.
                    if (actor.layer * -1661012943 != level) {
                        if (guard == 228932457) {
                            throw new IllegalStateException();
                        }
                    } else if (!ClientContext.isVisible(view, actor, -1600312471)) {
                        if (guard == 228932457) {
                            return;
                        }
                    } else {
                        if (actor.dragged) {
                            if (guard == 228932457) {
                                return;
                            }
                            // A dragged actor that the view reports as a drag target is skipped
                            // for this pass.
                            if (view.isDragTarget(actor, 1498750818)) {
                                continue;
                            }
                        } else if (1404198381 * actor.contentType == 0) {
                            if (guard == 228932457) {
                                throw new IllegalStateException();
                            }
                            // For content type 0, hidden actors are skipped unless they are in the
                            // current selection; a selected actor is drawn even when hidden.
                            if (!view.getSelection((byte) -22).contains(actor, -830184618)) {
                                if (guard == 228932457) {
                                    return;
                                }
                                if (view.isHidden(actor, 1718766659)) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    continue;
                                }
                            }
                        }
                        // Type 11 is refreshed on every pass. Children are reloaded, the animation
                        // restarts and a script is queued only when refresh returns true.
                        if (11 == 1404198381 * actor.kind) {
                            if (guard == 228932457) {
                                throw new IllegalStateException();
                            }
                            if (actor.refresh(view, client.getConfig(99563659), (byte) -30)) {
                                if (guard == 228932457) {
                                    return;
                                }
                                if (actor.hasHandlers(729463404)) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    WidgetLoader.loadChildren(actor.children, actor, true, view, src, 985808748);
                                    actor.linkedModel(1977444380).getAnimator(-525560055).play(3, actor.linkedModel(1063906497).currentFrame((short) -13000), 1246895256);
                                }
                                if (actor.loadHandler != null) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.opHandler, 1199496804).build(-291064811), -451393056);
                                }
                            }
                        } else if (12 == 1404198381 * actor.subKind) {
                            if (guard == 228932457) {
                                return;
                            }
                            actor.update(view, 902712606);
                        }
                        // Actor positions are offsets from cursorX and cursorY. Example: cursorX
                        // 100 with a posX of 20 puts translatedX at 120.
                        int translatedX = cursorX + actor.posX * -450643537;
                        int translatedY = cursorY + 214412161 * actor.posY;
                        int clipY1;
                        int clipX2;
                        int clipX1;
                        int clipY2;
                        // Shape 9 is laid out from a start point and a signed delta rather than
                        // from a width. The ends are ordered first so that left <= right and top
                        // <= bottom, whatever the signs of lineDx and lineDy.
                        if (9 == 1404198381 * actor.shape) {
                            int left = translatedX;
                            int top = translatedY;
                            int right = -1223437005 * actor.lineDx + translatedX;
                            int bottom = 124430729 * actor.lineDy + translatedY;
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
                            // The box is half-open, because every later test uses < clipX2 and <
                            // clipY2. Adding one includes the end pixel. Example: start x 10 with
                            // delta -5 gives left 5 and right 10, then right 11, covering columns
                            // 5 through 10.
                            right++;
                            bottom++;
                            int clampedX1;
                            // These four steps intersect the actor's box with the parent bounds
                            // x1..x2 and y1..y2, taking the larger left and top and the smaller
                            // right and bottom. The result can be empty (clipX1 >= clipX2 or
                            // clipY1 >= clipY2), and then no pointer test against it can succeed.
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
                            // For boxes the width already gives an exclusive right edge, so no +1
                            // is added here. Example: translatedX 120 with width 30 gives right
                            // 150, covering columns 120 through 149.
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
                        // This opens the overlay record for the actor before any hit testing. The
                        // matching endComponent call sits only in the interactive branch.
                        view.getOverlay(-1879568550).beginComponent(actor, translatedX, translatedY, -2080528890);
                        // visible stays 0 for disabled actors, which skips the key options and
                        // lets clipChildren drop an empty box.
                        int visible = 0;
                        if (actor.enabled) {
                            if (guard == 228932457) {
                                throw new IllegalStateException();
                            }
                            // Precedence matters here: the uid product is shifted right by 16 with
                            // >>> before == compares it. Mode 2 therefore matches on the top 16
                            // bits as an unsigned value; for example, a product of 0x00050003
                            // shifts to 5. Mode 0 marks every enabled actor and mode 3 compares
                            // groupId. Any other mode leaves visible at 0.
                            switch (188156795 * view.menuMode) {
                                case 0:
                                    visible = 1;
                                    break;
                                case 2:
                                    if (-85253729 * view.menuMode == actor.uid * 1461045985 >>> 16) {
                                        visible = 1;
                                    }
                                    break;
                                case 3:
                                    if (1461045985 * actor.groupId == -85253729 * view.menuMode) {
                                        visible = 1;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        // An actor with visible 0 and clipChildren set is dropped entirely when
                        // its clipped box is empty: no hit tests, no scripts and no children.
                        // Actors with visible 1 carry on even when the box is empty.
                        if (visible == 0 && actor.clipChildren) {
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
                        // For a dragged clickable actor, a pointer inside the box cancels the drag
                        // and clears the overlay. notifyClick is skipped when events were queued
                        // at the start of the pass.
                        if (actor.clickable) {
                            if (actor.dragged) {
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
                                            src.cancelDrag((byte) 0);
                                            view.getOverlay(-2114802997).clear((byte) 0);
                                            if (!isEventsQueued) {
                                                if (guard == 228932457) {
                                                    return;
                                                }
                                                audio.notifyClick(-801489048);
                                            }
                                        }
                                    }
                                }
                            } else if (actor.hoverable) {
                                if (guard == 228932457) {
                                    throw new IllegalStateException();
                                }
                                // A hoverable actor under the pointer is reported with
                                // markHovered; nothing is reset when it is not under the pointer.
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
                                            src.markHovered(900130878);
                                        }
                                    }
                                }
                            }
                        }
                        // The pointer defaults to the current mouse position. When a click button
                        // is reported, the click position replaces it, so the inside test and the
                        // minimap calls refer to where the click happened.
                        int pointerX = RenderHelper.mouseX(mouseInput, -173914327);
                        int pointerY = mouseInput.mouseY(2137229430);
                        if (RenderHelper.clickButton(mouseInput, (byte) -91) != 0) {
                            pointerX = RenderHelper.clickX(mouseInput, (byte) 1);
                            pointerY = mouseInput.clickY(2086124118);
                        }
                        boolean inside;
                        // This is a half-open containment test against the clipped box; an empty
                        // box always yields false.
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
                        // Content ids 1337 and 1338 end this actor's handling here. The else
                        // branch below holds the minimap, key options, mouse handlers, event
                        // cycles and child rendering, and none of it runs for these two ids.
                        if (1337 == actor.contentId * -1748990469) {
                            if (guard == 228932457) {
                                throw new IllegalStateException();
                            }
                            if (!inputQueue.isMenuOpen(1254039146)) {
                                if (guard == 228932457) {
                                    return;
                                }
                                // The tooltip is sent only while the menu is closed, no events
                                // were queued at the start of the pass, and the pointer is inside.
                                if (!isEventsQueued && contains) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    audio.notifyTooltip(pointerX, pointerY, clipX1, clipY1, 1023821437);
                                }
                            }
                        } else if (1338 == actor.contentId * -1748990469) {
                            if (guard == 228932457) {
                                throw new IllegalStateException();
                            }
                            ObjectTypes.render(actor, translatedX, translatedY, 1811573183);
                        } else {
                            // Only special type 1400 draws the map, passing the pointer and the
                            // containment result.
                            if (-1748990469 * actor.specialType == 1400) {
                                if (guard == 228932457) {
                                    throw new IllegalStateException();
                                }
                                client.getMinimap(1293787896).drawMap(pointerX, pointerY, contains, translatedX, translatedY, -1223437005 * actor.mapWidth, actor.mapHeight * 124430729, -660844526);
                            }
                            if (!isEventsQueued) {
                                if (guard == 228932457) {
                                    throw new IllegalStateException();
                                }
                                if (contains) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    // When the pointer is inside and no events were queued, mount
                                    // id 1400 draws a minimap marker instead of notifying hover.
                                    if (-1748990469 * actor.mountId == 1400) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        client.getMinimap(1293787896).drawMarker(translatedX, translatedY, actor.scrollWidth * -1223437005, actor.scrollHeight * 124430729, pointerX, pointerY, 1412729918);
                                    } else {
                                        audio.notifyHover(actor, (byte) -64);
                                    }
                                }
                            }
                            if (visible != 0) {
                                if (guard == 228932457) {
                                    throw new IllegalStateException();
                                }
                                // There is one pass per option index, and only for actors with
                                // visible set. An option whose keyCodes entry is null never
                                // matches.
                                for (int i2 = 0; i2 < actor.keyModifiers.length; i2++) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    // Both markers start at 0 for each option. curFrame becomes 1
                                    // once any binding is active, and this decides below whether
                                    // heldTicks is cleared.
                                    int curFrame = 0;
                                    int matched = 0;
                                    if (curFrame == 0) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (actor.keyCodes[i2] != null) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            // keyModifiers[i2] bounds this loop, yet
                                            // keyCodes[i2][i3] is also read, so keyCodes[i2] must
                                            // be at least as long as keyModifiers[i2].
                                            for (int i3 = 0; i3 < actor.keyModifiers[i2].length; i3++) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                // A binding is active when the keyboard reports its
                                                // key code pressed. When watchedItems is non-null,
                                                // it is also active when keyState holds the
                                                // binding's modifier value. With neither, the next
                                                // binding is tried.
                                                boolean contains2 = false;
                                                if (actor.watchedItems != null) {
                                                    contains2 = IntUtil.isHeld(keyState, actor.keyModifiers[i2][i3], (byte) 10);
                                                }
                                                if (!client.getKeyboard(259620092).isPressed(actor.keyCodes[i2][i3], (byte) 0)) {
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
                                                // While nextRepeatTicks for this option is still
                                                // ahead of tick, the break ends the option's
                                                // bindings. matched stays 0, but curFrame is already
                                                // 1, so heldTicks is not reset below.
                                                if (null != actor.repeatModes) {
                                                    if (actor.nextRepeatTicks[i2] > tick) {
                                                        break;
                                                    }
                                                    if (guard == 228932457) {
                                                        throw new IllegalStateException();
                                                    }
                                                }
                                                // Flag bits on a binding: 8 needs none of 86, 82 and
                                                // 81 held; 2 needs 86 held; 1 needs 82; 4 needs 81.
                                                // A zero byte has no modifier rule. Example: flags 3
                                                // need both 86 and 82 held, and flags 8 fail if any
                                                // of the three is held.
                                                byte flags = actor.keyModifiers[i2][i3];
                                                if (0 != flags) {
                                                    if (guard == 228932457) {
                                                        throw new IllegalStateException();
                                                    }
                                                    if ((flags & 8) != 0) {
                                                        if (guard == 228932457) {
                                                            return;
                                                        }
                                                        if (IntUtil.isHeld(keyState, 86, (byte) 10)) {
                                                            continue;
                                                        }
                                                        if (guard == 228932457) {
                                                            throw new IllegalStateException();
                                                        }
                                                        if (IntUtil.isHeld(keyState, 82, (byte) 10)) {
                                                            continue;
                                                        }
                                                        if (guard == 228932457) {
                                                            throw new IllegalStateException();
                                                        }
                                                        if (IntUtil.isHeld(keyState, 81, (byte) 10)) {
                                                            continue;
                                                        }
                                                    }
                                                    if (0 != (flags & 2)) {
                                                        if (guard == 228932457) {
                                                            return;
                                                        }
                                                        if (!IntUtil.isHeld(keyState, 86, (byte) 10)) {
                                                            if (guard == 228932457) {
                                                                throw new IllegalStateException();
                                                            }
                                                            continue;
                                                        }
                                                    }
                                                    if ((flags & 1) != 0 && !IntUtil.isHeld(keyState, 82, (byte) 10)) {
                                                        if (guard == 228932457) {
                                                            throw new IllegalStateException();
                                                        }
                                                        continue;
                                                    }
                                                    if ((flags & 4) != 0 && !IntUtil.isHeld(keyState, 81, (byte) 10)) {
                                                        continue;
                                                    }
                                                }
                                                // The first binding of the option that passes every
                                                // modifier rule wins, and later bindings are not
                                                // checked.
                                                matched = 1;
                                                break;
                                            }
                                        }
                                    }
                                    if (matched != 0) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        // Options 0 to 9 become menu entries numbered 1 to 10.
                                        // Option 10 clears the options and adds a single target
                                        // option. Higher indices only update the timers below.
                                        if (i2 < 10) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            audio.addOption(i2 + 1, actor.width * 1461045985, actor.scrollContentHeight * -2140649577, actor.opMask * 1243874365, "", (short) 28409);
                                        } else if (i2 == 10) {
                                            if (guard == 228932457) {
                                                return;
                                            }
                                            audio.clearOptions(742829213);
                                            // A null action text falls back to
                                            // OptionPrefixes.defaultAction before addTargetOption
                                            // receives it.
                                            String actionText = ClientContext.getActionText(view, actor, -1385446841);
                                            if (null == actionText) {
                                                if (guard == 228932457) {
                                                    return;
                                                }
                                                actionText = OptionPrefixes.defaultAction;
                                            }
                                            String targetName = new StringBuilder().append(actor.opBase).append(ModelIndex.colorTag(16777215, -1940547058)).toString();
                                            int targetFlags = view.getOps(actor, -1059133210);
                                            audio.addTargetOption(actor.componentId * 1461045985, actor.mountId * -2140649577, NumUtil.toTargetMask(targetFlags, -1002355372), actor.itemId * 1243874365, actionText, targetName, -1596833618);
                                        }
                                        int time = actor.repeatDelays[i2];
                                        if (actor.nextRepeatTicks == null) {
                                            if (guard == 228932457) {
                                                return;
                                            }
                                            actor.repeatTimes = new int[actor.keyModifiers.length];
                                        }
                                        if (null == actor.delayTable) {
                                            if (guard == 228932457) {
                                                return;
                                            }
                                            actor.repeatDelays = new int[actor.keyModifiers.length];
                                        }
                                        // A nonzero delay schedules the next allowed firing.
                                        // Example: tick 100, delay 5 and offset 2 store 107 in
                                        // repeatTimes when the repeat mode is 0; a nonzero mode
                                        // stores 105 in pendingTicks instead. A zero delay sets
                                        // heldTicks to Integer.MAX_VALUE.
                                        if (time != 0) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            if (actor.repeatModes[i2] == 0) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                actor.repeatTimes[i2] = actor.repeatOffsets[i2] + (tick + time);
                                            } else {
                                                actor.pendingTicks[i2] = tick + time;
                                            }
                                        } else {
                                            actor.heldTicks[i2] = Integer.MAX_VALUE;
                                        }
                                    }
                                    // No binding of this option was active, so its held counter
                                    // drops to 0, but only when pendingTicks exists.
                                    if (curFrame == 0) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (null != actor.pendingTicks) {
                                            if (guard == 228932457) {
                                                return;
                                            }
                                            actor.heldTicks[i2] = 0;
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
                                // pressed needs the pointer inside the box and a state reading of
                                // 1. Any other reading must be 4, and inputQueue must not be
                                // blocked.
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
                                // This follows the same rule as the press check but reads
                                // clickButton. The hit test here uses clickX for the horizontal
                                // bounds instead of reusing the hit computed above.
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
                                // A release inside the box is what later starts a drag and sets
                                // dragged.
                                boolean isDragged = released;
                                if (isDragged) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    // isLocked is queried live here instead of using the snapshot.
                                    // beginDrag receives the click offset from the actor origin;
                                    // example: click x 130 with translatedX 120 passes 10.
                                    // notifyDrag fires only when beginDrag returns true.
                                    if (!inputQueue.isLocked(-1665228900) && ClientContext.beginDrag(view, actor, RenderHelper.clickX(mouseInput, (byte) 1) - translatedX, mouseInput.hoverY(-1947464503) - translatedY, -1696101505)) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        audio.notifyDrag(1565601071);
                                    }
                                }
                                // Handler events carry type 0 for a release and 1 for a press,
                                // with coordinates relative to the actor origin. Both can be
                                // queued in the same pass.
                                if (actor.hasHandlers(1791928459)) {
                                    if (guard == 228932457) {
                                        throw new IllegalStateException();
                                    }
                                    if (isDragged) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        src.addEvent(new LanguageConstants(0, ClientVars.dragOrigin * -1655706797 - translatedX, 239763703 * ClientVars.dragOrigin - translatedY, actor), (short) 1889);
                                    }
                                    if (contains4) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        src.addEvent(new LanguageConstants(1, ClientVars.holdCoord * -1655706797 - translatedX, ClientVars.cursorCoord * 239763703 - translatedY, actor), (short) -14524);
                                    }
                                }
                                // The non-short-circuit & on two boolean locals gives the same
                                // result as && would.
                                if (1400 == -1748990469 * actor.posX) {
                                    if (guard == 228932457) {
                                        return;
                                    }
                                    client.getMinimap(1293787896).handleMouse(pointerX, pointerY, contains3 & contains4, contains3 & isDragged, -1982911814);
                                }
                                // While another actor is being dragged, a pointer over this one
                                // makes it the overlay's target, but only when its ops pass
                                // ClientPreferences.isFlagSet.
                                if (ClientContext.isDragging(view, (byte) 0)) {
                                    if (guard == 228932457) {
                                        return;
                                    }
                                    if (view.getDragged(-859660264) != actor) {
                                        if (guard == 228932457) {
                                            return;
                                        }
                                        if (contains3) {
                                            if (guard == 228932457) {
                                                return;
                                            }
                                            if (ClientPreferences.isFlagSet(view.getOps(actor, 787042388), 1188429098)) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                ScriptInput.setTarget(view.getOverlay(-1976836701), actor, 1077510602);
                                            }
                                        }
                                    }
                                }
                                view.getOverlay(-2006249211).endComponent(actor, translatedX, translatedY, -1218228397);
                                if (actor.enabled) {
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
                                            if (null != actor.scrollHandler) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                src.enqueue(Vec3.create(actor, -1192019641).fromMouse(true, (byte) 8).withArgs(actor.scrollArgs, 1196474493).withMouseX(mouseInput.scrollDelta((byte) -67), 1323028542).build(-1648004920), -451393056);
                                            }
                                        }
                                    }
                                    // This step comes after the scroll handler above, so a wheel
                                    // turn over the actor is still dispatched during a drag or
                                    // while inputQueue is locked. In those cases everything below
                                    // sees all three hit flags cleared and queues no press,
                                    // release or click script.
                                    if (!ClientContext.isDragging(view, (byte) 0)) {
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
                                    // dragged is set on a release inside the box unless dragLocked
                                    // is on; this method never clears it.
                                    if (!actor.dragLocked) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (isDragged) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            actor.dragged = true;
                                            if (actor.dragStartHandler != null) {
                                                src.enqueue(Vec3.create(actor, -1192019641).fromMouse(true, (byte) 8).withArgs(actor.dragStartArgs, 1786698984).withMouseX(1541106701 * ClientVars.pressCoord - translatedX, 725427487).withMouseY(-696668623 * ClientVars.holdCoord - translatedY, 413826704).build(-1445277702), -451393056);
                                            }
                                        }
                                    }
                                    if (actor.holdable && contains4) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (null != actor.holdHandler) {
                                            src.enqueue(Vec3.create(actor, -1192019641).fromMouse(true, (byte) 8).withArgs(actor.holdArgs, 1827629089).withOffsetX(-1655706797 * ClientVars.releaseCoord - translatedX, 268369431).withOffsetY(ClientVars.lastCoord * 239763703 - translatedY, 2021007816).build(-1950567153), -451393056);
                                        }
                                    }
                                    // Once the press ends, enabled is cleared. From the next pass
                                    // on, visible stays 0 for this actor and this whole block is
                                    // skipped. The release script goes through enqueueLater rather
                                    // than enqueue.
                                    if (actor.releaseOnExit) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (!contains4) {
                                            if (guard == 228932457) {
                                                return;
                                            }
                                            actor.enabled = false;
                                            if (null != actor.releaseHandler) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                src.enqueueLater(Vec3.create(actor, -1192019641).fromMouse(true, (byte) 8).withArgs(actor.releaseArgs, 2028173584).withKey(-1655706797 * ClientVars.releaseCoord - translatedX, 924652590).withOffsetX(239763703 * ClientVars.releaseCoord - translatedY, 1913694076).build(-2139653527), -1967903753);
                                            }
                                        }
                                    }
                                    if (contains4) {
                                        if (guard == 228932457) {
                                            return;
                                        }
                                        if (null != actor.dragStartArgs) {
                                            src.enqueue(Vec3.create(actor, -1192019641).fromMouse(true, (byte) 8).withArgs(actor.holdArgs, 1869338910).withOffsetX(-1655706797 * ClientVars.cursorCoord - translatedX, 1925127998).withOffsetY(239763703 * ClientVars.lastCoord - translatedY, -1685774778).build(-1012201543), -451393056);
                                        }
                                    }
                                    // clicked is set whenever the pointer is inside and
                                    // clickLocked is off; it is not cleared here.
                                    if (!actor.clickLocked) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (contains3) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            actor.clicked = true;
                                            if (actor.clickHandler != null) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                src.enqueue(Vec3.create(actor, -1192019641).fromMouse(true, (byte) 8).withArgs(actor.clickArgs, 1464890173).withMouseY(-1655706797 * ClientVars.lastCoord - translatedX, 930094170).withOffsetY(ClientVars.releaseCoord * 239763703 - translatedY, -2086318118).build(1084999633), -451393056);
                                            }
                                        }
                                    }
                                    if (actor.repeatable) {
                                        if (guard == 228932457) {
                                            return;
                                        }
                                        if (contains3) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            if (actor.loadHandler != null) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                src.enqueue(Vec3.create(actor, -1192019641).fromMouse(true, (byte) 8).withArgs(actor.repeatArgs, 1423354979).withOffsetX(ClientVars.lastCoord * -1655706797 - translatedX, -399457706).withOffsetX(239763703 * ClientVars.cursorCoord - translatedY, 2077409392).build(1047681713), -451393056);
                                            }
                                        }
                                    }
                                    // Leaving the box clears hovered on every pass. Like the
                                    // release script, the leave script is queued with
                                    // enqueueLater.
                                    if (actor.hoverable) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (!contains3) {
                                            actor.hovered = false;
                                            if (null != actor.leaveHandler) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                src.enqueueLater(Vec3.create(actor, -1192019641).fromMouse(true, (byte) 8).withArgs(actor.leaveArgs, 2001232674).withOffsetX(ClientVars.lastCoord * -1655706797 - translatedX, -215902842).withDelta(239763703 * ClientVars.lastCoord - translatedY, 1989772698).build(473946272), -1125404998);
                                            }
                                        }
                                    }
                                    // This is queued as an idle task on every pass while the actor
                                    // stays enabled, not only when something changes.
                                    if (null != actor.timerHandler) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        TaskManager.addIdleTask(src, Vec3.create(actor, -1192019641).withArgs(actor.holdArgs, 1081201032).build(-640858737), -1638847966);
                                    }
                                    EventQueue events = client.getEvents(410652385);
                                    // Var changes fire only when the events cycle has moved past
                                    // the actor's last seen value. If the cursor is at most 32
                                    // past the actor's mark, entries from childRange onward are
                                    // scanned. The first id found in watchedVars queues exactly
                                    // one script, and the labelled break ends both loops. A larger
                                    // gap queues the handler without any scan.
                                    if (actor.varHandler != null && events.varCycle(-617498502) > actor.lastVarCycle * -1389783319) {
                                        if (guard == 228932457) {
                                            return;
                                        }
                                        if (actor.repeatModes != null) {
                                            if (events.varCursor(-1148535470) - -1389783319 * actor.mapHeight <= 32) {
                                                varScan:
                                                for (int i4 = -1389783319 * actor.childRange; i4 < events.varCount(487386339); i4++) {
                                                    int id = events.varAt(i4, 1752961693);
                                                    for (int i5 = 0; i5 < actor.repeatTimes.length; i5++) {
                                                        if (id == actor.watchedVars[i5]) {
                                                            src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.dragStartArgs, 1791784210).build(-940304515), -451393056);
                                                            break varScan;
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.varArgs, 1861354862).build(-1303620788), -451393056);
                                            }
                                        } else {
                                            src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.varArgs, 1861354862).build(-1303620788), -451393056);
                                        }
                                        actor.mountId = events.miscCycle(-342856609) * 508731737;
                                    }
                                    // Inventory changes use the same scheme: a gap of at most 32
                                    // scans from scrollPos and stops at the first match; otherwise
                                    // the handler is queued without a scan.
                                    if (actor.holdHandler != null && events.invCycle(712950505) > actor.lastInvCycle * 1477055471) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (null != actor.watchedItems) {
                                            if (events.varCycle(1628711975) - 1477055471 * actor.buttonType <= 32) {
                                                invScan:
                                                for (int i6 = 1477055471 * actor.scrollPos; i6 < events.invCount(1946517869); i6++) {
                                                    if (guard == 228932457) {
                                                        throw new IllegalStateException();
                                                    }
                                                    int id2 = events.invAt(i6, (byte) -31);
                                                    for (int i7 = 0; i7 < actor.watchedVars.length; i7++) {
                                                        if (guard == 228932457) {
                                                            throw new IllegalStateException();
                                                        }
                                                        if (actor.watchedItems[i7] == id2) {
                                                            src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.timerHandler, 1082987111).build(1533242093), -451393056);
                                                            break invScan;
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.holdHandler, 1302088752).build(766587650), -451393056);
                                            }
                                        } else {
                                            src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.holdHandler, 1302088752).build(766587650), -451393056);
                                        }
                                        actor.scrollContentHeight = events.varCount(808789224) * 1417378575;
                                    }
                                    // Stat changes use the same scheme, scanning from layer; a gap
                                    // over 32 queues the script unconditionally.
                                    if (null != actor.leaveArgs && EventQueue.statCycle(events, -666641531) > actor.shape * 117891801) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (null != actor.delayTable) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            if (EventQueue.statCycle(events, 617934518) - actor.lastStatCycle * 117891801 <= 32) {
                                                statScan:
                                                for (int i8 = 117891801 * actor.layer; i8 < EventQueue.statCycle(events, -438470656); i8++) {
                                                    if (guard == 228932457) {
                                                        throw new IllegalStateException();
                                                    }
                                                    int id3 = events.statAt(i8, (byte) 59);
                                                    for (int i9 = 0; i9 < actor.repeatOffsets.length; i9++) {
                                                        if (guard == 228932457) {
                                                            throw new IllegalStateException();
                                                        }
                                                        if (id3 == actor.nextRepeatTicks[i9]) {
                                                            src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.varArgs, 1371987391).build(535468282), -451393056);
                                                            break statScan;
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.scrollHandler, 1590575837).build(-1075532979), -451393056);
                                            }
                                        } else {
                                            src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.scrollHandler, 1590575837).build(-1075532979), -451393056);
                                        }
                                        actor.scrollHeight = EventQueue.statCycle(events, 88584453) * -1726907031;
                                    }
                                    // The remaining event kinds have no scan. Each queues its
                                    // script once, when its cycle has moved past the value held on
                                    // the actor and the tested handler is set.
                                    if (events.chatCycle((byte) -43) > 101145729 * actor.lastChatCycle && null != actor.dragStartHandler) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.holdHandler, 1235557447).build(-614749873), -451393056);
                                    }
                                    if (EventQueue.friendCycle(events, (short) -9578) > 101145729 * actor.itemId && actor.varHandler != null) {
                                        if (guard == 228932457) {
                                            return;
                                        }
                                        src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.miscArgs, 1303698059).build(-1257570922), -451393056);
                                    }
                                    if (events.transmitCycle((byte) 63) > actor.lastMiscCycle * 101145729) {
                                        if (guard == 228932457) {
                                            return;
                                        }
                                        if (null != actor.opHandler) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.releaseHandler, 1313320045).build(-1052019908), -451393056);
                                        }
                                    }
                                    if (events.clanCycle(186525795) > 101145729 * actor.shape) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (null != actor.opHandler) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.opHandler, 1393517145).build(-1526903933), -451393056);
                                        }
                                    }
                                    if (events.chatCycle((byte) -98) > 101145729 * actor.scrollPos) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (null != actor.dragStartHandler) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.clickArgs, 1318244418).build(-2081656808), -451393056);
                                        }
                                    }
                                    if (EventQueue.stockCycle(events, -305460395) > actor.posY * 101145729) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (actor.keyHandler != null) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.keyArgs, 1545164548).build(1337298986), -451393056);
                                        }
                                    }
                                    if (events.miscCycle(-193563645) > actor.lastMiscCycle * 101145729) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (actor.scrollArgs != null) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.leaveHandler, 1400021033).build(-2094582767), -451393056);
                                        }
                                    }
                                    if (EventQueue.clanChannelCycle(events, (byte) -123) > 101145729 * actor.lastClanCycle) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        if (actor.timerHandler != null) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.releaseHandler, 1138548726).build(-715379108), -451393056);
                                        }
                                    }
                                    // This is stored after the transmit comparison above, so the
                                    // next pass reacts only to newer transmit events.
                                    actor.lastTransmitCycle = events.transmitCycle((byte) -80) * 1564795777;
                                    // One script is queued per keyboard entry in this pass,
                                    // carrying the key and its character. With no entries, nothing
                                    // is queued.
                                    if (actor.chatHandler != null) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        Bitmap message = client.getKeyboard(1847165059);
                                        for (int i10 = 0; i10 < message.count(1224076567); i10++) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.releaseHandler, 1947985247).withKey(message.keyAt(i10, (byte) -89), -37056509).withKey(message.charAt(i10, -1463902986), -1678791732).build(-1972399702), -451393056);
                                        }
                                    }
                                    if (null != actor.holdArgs) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        // One script is queued per pressed key in keyState; an
                                        // empty array queues nothing.
                                        int[] keys = IntUtil.pressedKeys(keyState, -1096006107);
                                        for (int i11 = 0; i11 < keys.length; i11++) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.varArgs, 1489368896).withMouseX(keys[i11], 1692999441).build(318401884), -451393056);
                                        }
                                    }
                                    if (null != actor.leaveArgs) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        // Likewise, one script is queued per typed character.
                                        int[] keys2 = keyState.typedChars(1997182685);
                                        for (int i12 = 0; i12 < keys2.length; i12++) {
                                            if (guard == 228932457) {
                                                throw new IllegalStateException();
                                            }
                                            src.enqueue(Vec3.create(actor, -1192019641).withArgs(actor.keyHandler, 1817675130).withOffsetY(keys2[i12], -1178599137).build(-661463932), -451393056);
                                        }
                                    }
                                }
                            }
                            // A continue here skips more than selection and the scrollbar. It also
                            // skips the child and mount rendering that follows, so while a drag is
                            // in progress or inputQueue is locked, a non-interactive actor's
                            // subtree is not drawn in this pass.
                            if (!actor.interactive) {
                                if (guard == 228932457) {
                                    throw new IllegalStateException();
                                }
                                if (ClientContext.isDragging(view, (byte) 0)) {
                                    continue;
                                }
                                if (inputQueue.isLocked(-1665228900)) {
                                    if (guard == 228932457) {
                                        return;
                                    }
                                    continue;
                                }
                                // Selection is skipped only when the scaled width is negative and
                                // the scaled lineDy is zero. Otherwise a pointer inside the box
                                // selects or toggles.
                                targetCheck: {
                                    if (2139590355 * actor.width < 0) {
                                        if (actor.lineDy * 802525691 == 0) {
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
                                                    // A non-negative targetIndex selects another entry
                                                    // of actors, found by linkIndex, which must then be
                                                    // inside the array. Otherwise this actor's own
                                                    // selection is toggled.
                                                    if (actor.targetIndex * 2139590355 >= 0) {
                                                        if (guard == 228932457) {
                                                            throw new IllegalStateException();
                                                        }
                                                        view.getSelection((byte) -16).select(actors[2139590355 * actor.linkIndex], -1254596105);
                                                    } else {
                                                        view.getSelection((byte) -43).toggle(actor, -1254596105);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Button type 8 toggles selection on pointer containment alone,
                                // independently of the check above.
                                if (1404198381 * actor.buttonType == 8 && RenderHelper.mouseX(mouseInput, -173914327) >= clipX1) {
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
                                                view.getSelection((byte) -117).toggle(actor, -899195088);
                                            }
                                        }
                                    }
                                }
                                // A scrollbar is drawn only when the content height exceeds the
                                // visible height.
                                if (235919357 * actor.scrollContentHeight > 124430729 * actor.scrollHeight) {
                                    if (guard == 228932457) {
                                        return;
                                    }
                                    drawScrollbar(actor, -1223437005 * actor.layer + translatedX, translatedY, 124430729 * actor.linkIndex, actor.layer * 235919357, RenderHelper.mouseX(mouseInput, -173914327), mouseInput.mouseY(2130094006), view, 1612119881);
                                }
                            }
                            // Child mode 0 draws the child range and then the children array. Both
                            // are clipped to this actor's clipped box, so they cannot paint
                            // outside it, and their origin is shifted back by the scroll amounts.
                            // Example: translatedX 120 with a scroll of 30 puts the children's
                            // origin at 90.
                            if (1404198381 * actor.childMode == 0) {
                                if (guard == 228932457) {
                                    throw new IllegalStateException();
                                }
                                renderWidgets(this, actors, actor.childRange * 545998793, actor.childRange * -324157087, actor.childParentId * 1461045985, actor.itemId * -2140649577, clipX1, clipY1, clipX2, clipY2, translatedX - actor.scrollX * 590540907, translatedY - actor.posY * 9463393, view, tick, src, 869171969);
                                if (null != actor.children) {
                                    if (guard == 228932457) {
                                        return;
                                    }
                                    // The whole children array is drawn, from 0 to length - 1; an
                                    // empty array gives an empty range.
                                    renderWidgets(this, actor.children, 0, actor.children.length - 1, actor.subParentId * 1461045985, -1, clipX1, clipY1, clipX2, clipY2, translatedX - 590540907 * actor.scrollPos, translatedY - actor.mountId * 9463393, view, tick, src, 1229516062);
                                }
                                // A mount type of -1 draws the interface stored in view.mounts
                                // under this actor's id. A missing entry draws nothing.
                                if (actor.mountType * -2140649577 == -1) {
                                    if (guard == 228932457) {
                                        return;
                                    }
                                    // The entry must be a WidgetNode; anything else throws
                                    // ClassCastException, which is wrapped below.
                                    WidgetNode node = (WidgetNode) view.mounts.get(actor.mountId * 1461045985);
                                    if (null != node) {
                                        if (guard == 228932457) {
                                            throw new IllegalStateException();
                                        }
                                        // For interface id 0, a press inside the clipped box while
                                        // inputQueue is unlocked cancels any drag and clears the
                                        // overlay before the interface is drawn.
                                        if (0 == 1840969525 * node.interfaceId) {
                                            if (guard == 228932457) {
                                                return;
                                            }
                                            if (ClientVars.lastCoord * -1655706797 >= clipX1) {
                                                if (guard == 228932457) {
                                                    throw new IllegalStateException();
                                                }
                                                if (239763703 * ClientVars.cursorCoord >= clipY1) {
                                                    if (guard == 228932457) {
                                                        throw new IllegalStateException();
                                                    }
                                                    if (-1655706797 * ClientVars.pressCoord < clipX2) {
                                                        if (guard == 228932457) {
                                                            throw new IllegalStateException();
                                                        }
                                                        if (239763703 * ClientVars.pressCoord < clipY2 && !inputQueue.isLocked(-1665228900)) {
                                                            if (guard == 228932457) {
                                                                throw new IllegalStateException();
                                                            }
                                                            src.cancelDrag((byte) 0);
                                                            view.getOverlay(-1763472075).clear((byte) 0);
                                                            if (!isEventsQueued) {
                                                                audio.notifyClick(442442611);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // This runs for every existing mount entry, using this
                                        // actor's clipped box and its unscrolled origin.
                                        renderInterface(this, node.interfaceId * -1786860027, clipX1, clipY1, clipX2, clipY2, translatedX, translatedY, view, tick, src, -2112797471);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            // Every RuntimeException from the loop is rethrown here, wrapped with a fixed label.
            // That includes the IllegalStateException from guard checks, an index outside actors
            // or keyCodes, and a failed WidgetNode cast. Guard branches that return instead of
            // throwing leave the method quietly, with nothing wrapped.
            throw ExceptionWrapper.wrapException(e, new StringBuilder().append("qh.aw(").append(')').toString());
        }
    }

    final ClientEvents audio;
    final WidgetQueue inputQueue;
    final ScriptHost client;
    /**
     * Each renderer has its own RenderHelper, and every pointer and click read in drawEntities
     * goes through this instance.
     */
    final RenderHelper mouseInput = new RenderHelper();
}
