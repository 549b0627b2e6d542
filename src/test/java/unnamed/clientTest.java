/*
 * Starts the client through main, waits up to 10 s for the game cycle to advance at least five
 * ticks, and checks that both counters moved. It then closes the window and checks that the shell
 * stopped running.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import org.junit.jupiter.api.Test;

class clientTest {
    @Test
    void theLoopStartedByMainAdvancesTheCycleCounters() throws Exception {
        // (tests before this one may have moved the counters already)
        int cycle = client.cycle * -1675823537;
        int gameCycle = client.gameCycle * -1675823537;
        client.main(new String[0]);
        GameShell shell = GameShell.instance;
        long deadline = System.currentTimeMillis() + 10000;
        while (client.gameCycle * -1675823537 < gameCycle + 5 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(client.cycle * -1675823537 >= cycle + 5);
        assertTrue(client.gameCycle * -1675823537 >= gameCycle + 5);
        // Closing the window is expected to stop the shell within the 200 ms wait.
        shell.frame.dispatchEvent(new WindowEvent(shell.frame, WindowEvent.WINDOW_CLOSING));
        Thread.sleep(200);
        assertTrue(!shell.running);
    }
}
