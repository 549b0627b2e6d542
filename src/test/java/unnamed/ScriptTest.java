/*
 * Runs scripts from a served archive through the client's script events and checks what they
 * return and how they stop. The test writes a typed table and three scripts into the config
 * archive. It points the script cache at that archive, builds events on a fresh client and drains
 * the event queue, which is where the scripts run. A host callback keeps every posted
 * ScriptPostFired. Standard error is captured around the runs that are expected to fail, because a
 * stopped script reports only a message there.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import host.UpdateServer;
import net.runelite.api.events.ScriptPostFired;
import net.runelite.api.hooks.Callbacks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScriptTest {
    /**
     * A script event of the host, run from the client's queue, multiplies, branches, switches,
     * calls a second script by id and by name, which looks up a typed table through op 3400, joins
     * strings and returns; with a negative first argument it reaches an unknown op and stops.
     */
    @Test
    void aScriptEventRunsTwoScriptsAndAnUnknownOpStopsIt(@TempDir Path dir) throws Exception {
        // The table's entries map key 1 to "one" and key 2 to "two". Its "none" string shows up in
        // the second run's result, where the argument 5 finds no entry.
        DefsTest.write(dir, "8/901", 1, 'i', 2, 's', 3, "none", 5, 0, 2, DefsTest.int32(1), "one", DefsTest.int32(2), "two", 0);
        // Script 901 takes its code as op and operand pairs, with a switch table of one pair, key
        // 6 and a jump target.
        write(dir, 901, new int[] {3, 1, 0, 2, 1, 0}, new int[] {6, 2},
                1, 0, 0, 0, 12, 1, 9999, 0, 1, 0, 1, 1, 15, 0, 2, 2, 1, 2, 0, 40, 10, 2, 3, "small ", 6, 1, 3, "big ",
                1, 0, 19, 0, 0, 0, 6, 1, 0, 1, 20, 902, 3, " ", 4, 0, 18, 4, 0, 2, 22, 902, 1, 2, 21, 0);
        // Script 902 is called both by id and by name from 901, and it looks up the table through
        // op 3400.
        write(dir, 902, new int[] {1, 0, 0, 1, 0, 0}, new int[0], 0, 901, 1, 0, 3400, 0, 21, 0);
        // Script 903 runs op 1927 and then returns, so each run posts one event and queues one
        // more, one level deeper.
        write(dir, 903, new int[6], new int[0], 1927, 0, 21, 0);
        UpdateServer server = DefsTest.serveConfig(dir);
        try {
            // The scripts are groups of the one served archive, which also holds the table.
            client.caches[12] = client.caches[0];
            CacheStartup.handOut();
            client game = new client();
            List<Object> posted = new ArrayList<>();
            // Only post records events; deferred posts are dropped, so posted holds nothing but
            // the post-fired events of scripts that ran to their return.
            game.callbacks = new Callbacks() {
                public void post(Object event) {
                    posted.add(event);
                }

                public void postDeferred(Object event) {
                }
            };
            // The holder must be set before an event is built, because building and running reach
            // the client through it.
            ClientHolder.instance = game;

            // Running the built event only queues the script; nothing is posted until the drain on
            // the next line.
            game.createScriptEventBuilder(new Object[] {901, 6, 7, "apple"}).build().run();
            Interpreter.drain(client.eventQueue);
            assertEquals(901, ((ScriptPostFired) posted.get(0)).getScriptId());
            // 42 is the product of the arguments 6 and 7, and 6 selects the "big " branch and the
            // table's "one".
            assertArrayEquals(new Object[] {42, "big one apple", "two"}, ((ScriptPostFired) posted.get(0)).getReturned());

            ByteArrayOutputStream errors = new ByteArrayOutputStream();
            PrintStream standardError = System.err;
            System.setErr(new PrintStream(errors, true));
            try {
                // A negative first argument sends 901 to op 9999, which has no handler; the script
                // stops and posts nothing, so the next event still runs.
                game.createScriptEventBuilder(new Object[] {901, -1, 7, "apple"}).build().run();
                game.createScriptEventBuilder(new Object[] {901, 5, 7, "pear"}).build().run();
                Interpreter.drain(client.eventQueue);
            } finally {
                System.setErr(standardError);
            }
            assertTrue(errors.toString().contains("script 901 stopped: op 9999 not handled"), errors.toString());
            // Only the pear run adds an event; the stopped run added none.
            assertEquals(2, posted.size());
            // 35 is 5 times 7, and key 5 is not in the table, so the table's "none" takes the
            // place of "one".
            assertArrayEquals(new Object[] {35, "small none pear", "two"}, ((ScriptPostFired) posted.get(1)).getReturned());

            // Op 1927 posts the event's component's own script event one level deeper; the tenth level stops.
            ActorDef component = new ActorDef();
            component.modelKey = new Object[] {903};
            ScriptEventBuilderImpl.fromSource(component).setArguments(component.modelKey).build().run();
            // The buffer is cleared so the check below sees only errors from the nested runs.
            errors.reset();
            System.setErr(new PrintStream(errors, true));
            try {
                Interpreter.drain(client.eventQueue);
            } finally {
                System.setErr(standardError);
            }
            // Ten more events bring the count from 2 to 12, one for each level that returned
            // before the limit.
            assertEquals(12, posted.size());
            assertTrue(errors.toString().startsWith("script 903 stopped"), errors.toString());
            // The cache is closed inside the try so that the served archive stays up until the
            // cache lets go of it.
            CacheTest.close((Cache2) client.caches[0]);
        } finally {
            server.close();
        }
    }

    /** Writes serve/0/ID, a script: no name, the ops with their operands, the six header counts and one switch table of key, target pairs. */
    static void write(Path dir, int id, int[] header, int[] table, Object... code) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The leading zero byte is the empty name.
        out.writeByte(0);
        for (int i = 0; i < code.length; i += 2) {
            int op = (Integer) code[i];
            out.writeShort(op);
            // Op 3 carries a NUL-terminated string. Ops above 99 and ops 21, 38, 39, 62 and 63
            // carry one byte; every other op carries a four-byte int.
            if (op == 3) {
                out.writeBytes((String) code[i + 1]);
                out.writeByte(0);
            } else if (op > 99 || op == 21 || op == 38 || op == 39 || op == 62 || op == 63) {
                out.writeByte((Integer) code[i + 1]);
            } else {
                out.writeInt((Integer) code[i + 1]);
            }
        }
        // The pairs must come in twos, so code.length / 2 is the op count written after the code.
        out.writeInt(code.length / 2);
        for (int count : header) {
            out.writeShort(count);
        }
        out.writeByte(table.length > 0 ? 1 : 0);
        if (table.length > 0) {
            out.writeShort(table.length / 2);
            for (int value : table) {
                out.writeInt(value);
            }
        }
        // The last short is the size of the switch section written just before it, which lets a
        // reader find that section from the end. With the pair {6, 2} this is 1 flag byte, 2 count
        // bytes and 8 int bytes: 3 + 4 * 2 = 11. Without a table it is just the flag byte, 1.
        out.writeShort(table.length > 0 ? 3 + 4 * table.length : 1);
        Files.write(dir.resolve("serve/0/" + id), bytes.toByteArray());
    }
}
