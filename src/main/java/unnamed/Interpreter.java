/*
 * Runs queued script events and executes a ClientScript on static shared stacks. drain pulls
 * events by priority and hands each to EventDispatcher; run sets up the event's context and calls
 * execute. execute interprets ops in a loop and keeps a list of caller frames for nested calls.
 * The three stacks live in ScriptState and are reset at the start of every execute, so one run
 * owns them until it returns; whatever is left on them afterwards is what run reports as the
 * return values.
 */
package unnamed;

import java.util.ArrayList;
import net.runelite.api.events.ScriptPostFired;

/**
 * The script machine, and the client's debug switches. It runs a ClientScript over the int, string
 * and long stacks of ScriptState (their pointers IntStackPointer.position, ObjectStackPointer.size
 * and LongStackPointer.size, in the encodings their classes give).
 *
 * <p>The core ops below are this project's own numbering; the decoder fixes only each op's
 * operand: 3 a string, 61 a long, 21, 38, 39, 62 and 63 one byte, any other op below 100 an int,
 * 100 and up one byte (1 there: the op acts on the second component). "pop b, a" pops b first.
 * <pre>
 *  0 push the int operand        1 push int local [operand]     2 pop into int local [operand]
 *  3 push the string operand     4 push string local            5 pop into string local
 *  6 jump: the next instruction moves by the operand
 *  7..12 pop b, a; jump by the operand if a == b, a != b, a &lt; b, a &gt; b, a &lt;= b, a &gt;= b
 * 13..17 pop b, a; push a + b, a - b, a * b, a / b, a % b
 * 18 pop operand strings, push them joined in the order they were pushed
 * 19 switch: pop a key; jump by the target switch table [operand] holds for it, if it holds one
 * 20 call the script of group [operand] (ClientScript.loadScript)
 * 22 call the script whose group is named by the decimal operand (ClientScript.getScriptByKey)
 * 21 return to the caller; the values a script returns are the ones it leaves on the stacks
 * 38 pop an int, 39 pop a string    61 push the long operand, 62 push long local, 63 pop into it
 * </pre>
 * Locals, sized from the header (in the trailer's order): headerA int locals, headerC string
 * locals, headerB long locals, headerD int arguments, headerE string arguments, switchCount long
 * arguments. A call pops the callee's arguments into its first locals of each kind, the last
 * pushed into the last. Every other op goes to EntryComparator2.dispatchByRange; its answer 2
 * (not handled) stops the script with an error that names the op.
 */
public class Interpreter {
    /** When set, debug model draws (AnimationState.renderModel) are carried out. Off by default. */
    static boolean debugEnabled;

    static boolean isDebugEnabled(int check) {
        return debugEnabled;
    }

    /** The arguments of the event running, which scripts hand to the actions they queue (ArgumentPool.create). */
    static Object[] arguments;

    /** One script in progress: the next instruction and its locals. */
    static final class Frame {
        final ClientScript script;
        int pc;
        final int[] ints;
        final String[] strings;
        final long[] longs;

        Frame(ClientScript script) {
            this.script = script;
            // Local arrays are sized from the header counts. Arguments fill the first slots of
            // these arrays, so a script's argument count of each kind must not exceed its local
            // count of that kind, or the call throws.
            this.ints = new int[script.headerA * 1909888467];
            this.strings = new String[script.headerC * 1406253939];
            this.longs = new long[script.headerB * 868762583];
        }
    }

    /** Runs the events of the script queue, high priority (idleTasks) first, then pendingTasks, then tasks. */
    static void drain(TaskManager queue) {
        // The queue's monitor is held for the whole drain, which ends only when all three polls
        // come back empty.
        synchronized (queue) {
            for (EventBuilder event; (event = next(queue)) != null; ) {
                EventDispatcher.dispatch(event, 0);
            }
        }
    }

    static EventBuilder next(TaskManager queue) {
        // Each call returns one event, checked in priority order, so a higher-priority event added
        // during a drain runs before the lower ones still waiting.
        EventBuilder event = queue.pollIdleTask((byte) 0);
        if (event == null) {
            event = queue.pollPendingTask((byte) 0);
        }
        return event != null ? event : queue.pollTask((byte) 0);
    }

    /**
     * Runs one script event (EventDispatcher.runner): its first argument is the script's id, the
     * others its arguments. The event's components and depth are what the ops read. The host is
     * told what the script returned; a script that stops with an error is reported, and the
     * loop goes on.
     */
    static void run(EventBuilder event) {
        ScriptEventBuilderImpl builder = event.builder;
        // These statics stay set after the run ends, until the next event replaces them.
        arguments = builder.arguments;
        ScriptState.primaryActor = builder.source;
        PlayerState.secondaryActor = builder.target;
        ScriptState.eventDepth = builder.depth * 937246437;
        // The first argument must be an Integer. This cast is outside the try, so a wrong type or
        // null throws out of run instead of being reported.
        int id = (Integer) arguments[0];
        try {
            // Arguments start at index 1, after the id. load throws for an unknown id, and the
            // catch below reports it.
            execute(load(id, false), arguments, 1);
            // The stacks hold whatever the script and its callees left on them, since execute
            // cleared them at its start.
            int ints = IntStackPointer.position * -776631127;
            int strings = ObjectStackPointer.size * -836183525;
            int longs = LongStackPointer.size * 867932261;
            // Returned values are laid out ints first, then strings, then longs. For example, 2
            // ints and 1 string give [int0, int1, string0].
            Object[] returned = new Object[ints + strings + longs];
            for (int i = 0; i < ints; i++) {
                returned[i] = ScriptState.intStack[i];
            }
            // Strings are copied in bulk. The int and long loops box each value instead, because
            // arraycopy from a primitive array into an Object[] throws ArrayStoreException.
            System.arraycopy(ScriptState.stringStack, 0, returned, ints, strings);
            for (int i = 0; i < longs; i++) {
                returned[ints + strings + i] = ScriptState.longStack[i];
            }
            ClientHolder.instance.getCallbacks().post(new ScriptPostFired(id, returned));
        } catch (RuntimeException e) {
            // Only a RuntimeException reaches here. A failed script posts no ScriptPostFired and
            // leaves the stacks as they were.
            System.err.println("script " + id + " stopped: " + e.getMessage());
        }
    }

    static ClientScript load(int id, boolean byName) {
        // byName selects lookup by decimal key instead of by group id; if either lookup returns
        // null, it becomes an exception.
        ClientScript script = byName ? ClientScript.getScriptByKey(id, 0) : ClientScript.loadScript(id);
        if (script == null) {
            throw new RuntimeException("no script " + id);
        }
        return script;
    }

    /** Runs script from its first instruction with args from index first on (Integer, String, Long into the locals of their kind), on empty stacks. */
    static void execute(ClientScript script, Object[] args, int first) {
        // The stacks are reset here and not per call, so a callee reached through op 20 or 22
        // shares them with its caller.
        IntStackPointer.position = 0;
        ObjectStackPointer.size = 0;
        LongStackPointer.size = 0;
        Frame frame = new Frame(script);
        int ints = 0;
        int strings = 0;
        int longs = 0;
        for (int i = first; i < args.length; i++) {
            // Arguments are sorted into locals by runtime type. Anything that is not a String or a
            // Long is cast to Integer, so another type throws, and null throws on unboxing.
            if (args[i] instanceof String text) {
                frame.strings[strings++] = text;
            } else if (args[i] instanceof Long value) {
                frame.longs[longs++] = value;
            } else {
                frame.ints[ints++] = (Integer) args[i];
            }
        }
        // The callers form a stack; the running frame is never in it.
        ArrayList<Frame> callers = new ArrayList<>();
        for (;;) {
            ClientScript current = frame.script;
            // pc moves past the instruction before the op runs, so jumps are relative to the next
            // instruction. Op 6 at index 5 with operand -1 sets pc back to 5 and repeats itself;
            // operand 0 just goes on.
            int pc = frame.pc++;
            // There is no end-of-code check, so a script must reach op 21 before its arrays run
            // out, or the read throws.
            int op = current.opcodes[pc];
            int operand = current.intOperands[pc];
            if (op == 0) {
                pushInt(operand);
            } else if (op == 1) {
                pushInt(frame.ints[operand]);
            } else if (op == 2) {
                frame.ints[operand] = popInt();
            } else if (op == 3) {
                pushString(current.stringOperands[pc]);
            } else if (op == 4) {
                pushString(frame.strings[operand]);
            } else if (op == 5) {
                frame.strings[operand] = popString();
            } else if (op == 6) {
                frame.pc += operand;
            } else if (op >= 7 && op <= 17) {
                // b is popped first, so a is the value pushed earlier. Pushing 7 and then 2 and
                // running op 14 gives 5.
                int b = popInt();
                int a = popInt();
                if (op >= 13) {
                    // Division or remainder by zero throws ArithmeticException, which ends the
                    // script like any other RuntimeException.
                    pushInt(op == 13 ? a + b : op == 14 ? a - b : op == 15 ? a * b : op == 16 ? a / b : a % b);
                } else if (op == 7 ? a == b : op == 8 ? a != b : op == 9 ? a < b : op == 10 ? a > b : op == 11 ? a <= b : a >= b) {
                    frame.pc += operand;
                }
            } else if (op == 18) {
                StringBuilder joined = new StringBuilder();
                // Drops operand strings at once, then reads them from the new top upward, so they
                // join in push order. Pushing "a" and "b" and running op 18 with operand 2 gives
                // "ab".
                ObjectStackPointer.size -= -211521517 * operand;
                for (int i = 0; i < operand; i++) {
                    joined.append(ScriptState.stringStack[ObjectStackPointer.size * -836183525 + i]);
                }
                pushString(joined.toString());
            } else if (op == 19) {
                // A key missing from the table falls through to the next instruction; a found
                // target jumps relative to it, as op 6 does.
                ValueNode target = (ValueNode) current.switchTables[operand].findNode(popInt());
                if (target != null) {
                    frame.pc += target.value;
                }
            } else if (op == 20 || op == 22) {
                // Arguments are popped in reverse: longs, then strings, then ints, each filled
                // from its last slot down, so the first value pushed lands in slot 0. Pushing ints
                // 1 and 2 for a callee with two int arguments gives locals 1 and 2.
                Frame callee = new Frame(load(operand, op == 22));
                for (int i = callee.script.switchCount * 788537341 - 1; i >= 0; i--) {
                    callee.longs[i] = popLong();
                }
                for (int i = callee.script.headerE * -844495777 - 1; i >= 0; i--) {
                    callee.strings[i] = popString();
                }
                for (int i = callee.script.headerD * -1265180517 - 1; i >= 0; i--) {
                    callee.ints[i] = popInt();
                }
                // The caller's pc already points past the call, so a return resumes after it.
                callers.add(frame);
                frame = callee;
            } else if (op == 21) {
                // A return from the outermost script ends execute, and the stacks are left for run
                // to read.
                if (callers.isEmpty()) {
                    return;
                }
                frame = callers.remove(callers.size() - 1);
            } else if (op == 38) {
                popInt();
            } else if (op == 39) {
                popString();
            } else if (op == 61) {
                pushLong(current.longOperands[pc]);
            } else if (op == 62) {
                pushLong(frame.longs[operand]);
            } else if (op == 63) {
                frame.longs[operand] = popLong();
            } else if (EntryComparator2.dispatchByRange(op, current, operand == 1, 0) == 2) {
                throw new RuntimeException("op " + op + " not handled");
            }
        }
    }

    static void pushInt(int value) {
        // The pointer moves first, and the new size minus one is the slot written, so a push onto
        // an empty stack fills index 0.
        ScriptState.intStack[(IntStackPointer.position -= 1684678759) * -776631127 - 1] = value;
    }

    static int popInt() {
        // After the pointer moves, the new size is the index of the value removed, so popping an
        // empty stack gives index -1 and throws.
        return ScriptState.intStack[(IntStackPointer.position -= -1684678759) * -776631127];
    }

    static void pushString(String value) {
        ScriptState.stringStack[(ObjectStackPointer.size -= 211521517) * -836183525 - 1] = value;
    }

    static String popString() {
        return (String) ScriptState.stringStack[(ObjectStackPointer.size -= -211521517) * -836183525];
    }

    static void pushLong(long value) {
        // The long stack's pointer pushes with += and pops with -=, the opposite of the int and
        // string stacks.
        ScriptState.longStack[(LongStackPointer.size += 432101741) * 867932261 - 1] = value;
    }

    static long popLong() {
        return ScriptState.longStack[(LongStackPointer.size -= 432101741) * 867932261];
    }
}
