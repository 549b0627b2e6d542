/*
 * Base class for the client's window and its fixed-rate loop. startShell builds the AWT frame and
 * canvas, registers the shell in instance and ClientHolder.gameShell, and starts a thread on run.
 * That thread calls doCycle, then draw, once per tick until running turns false. Close and resize
 * events arrive on the AWT event thread and only set volatile flags that the loop reads. After the
 * loop ends, the subclass's shutdown runs on the loop thread and then the frame is disposed.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The window and the loop: one frame holding one canvas, and a thread that runs a tick of the game
 * every TICK_MILLIS and then repaints the canvas. Closing the window ends the loop.
 */
public abstract class GameShell implements Runnable {
    static final int TICK_MILLIS = 20;

    public static GameShell instance;

    java.awt.Frame frame;

    java.awt.Canvas canvas;

    volatile boolean running;

    /** Set when the canvas changes size; the loop clears it. */
    volatile boolean resized;

    /**
     * Opens the window with a canvas of the given size and starts the loop thread.
     */
    final void startShell(String title, int width, int height) {
        instance = this;
        canvas = new java.awt.Canvas();
        canvas.setPreferredSize(new Dimension(width, height));
        canvas.setBackground(java.awt.Color.BLACK);
        frame = new java.awt.Frame(title);
        frame.add(canvas);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent event) {
                // Only the flag is cleared here. The loop finishes its current tick, then runs
                // shutdown and disposes the frame itself.
                running = false;
            }
        });
        // A resize is taken up by the loop (client.stepInGame sends the window mode).
        canvas.addComponentListener(new java.awt.event.ComponentAdapter() {
            @Override
            public void componentResized(java.awt.event.ComponentEvent event) {
                resized = true;
            }
        });
        ClientHolder.gameShell = this;
        frame.pack();
        frame.setVisible(true);
        // running is set before the thread starts, so the loop's first check passes.
        running = true;
        new Thread(this, "loop").start();
    }

    /**
     * The largest size the window may take: 765x503 in fixed mode, 7680x2160 resizable.
     */
    public final void setMaxCanvasSize(int width, int height, byte dummy) {
        canvas.setMaximumSize(new Dimension(width, height));
        // The frame is resizable only when the cap exceeds 765 in width or 503 in height; a cap of
        // exactly 765x503 fixes the window's size.
        frame.setResizable(width > 765 || height > 503);
    }

    @Override
    public final void run() {
        long next = System.nanoTime();
        while (running) {
            doCycle();
            // getGraphics returns null while the canvas is not displayable; in that case the
            // tick's drawing is skipped.
            Graphics graphics = canvas.getGraphics();
            if (graphics != null) {
                draw(graphics);
                graphics.dispose();
            }
            // The deadline advances from the previous deadline, not from now, so each tick's sleep
            // absorbs its own run time. For example, a tick that took 5 ms sleeps about 15 ms.
            next += TICK_MILLIS * 1000000L;
            long wait = (next - System.nanoTime()) / 1000000L;
            if (wait > 0) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    // An interrupt ends the loop the same way closing the window does, so shutdown
                    // still runs.
                    running = false;
                }
            } else {
                // When a tick overruns, the deadline restarts from now, so the missed ticks are
                // dropped rather than run back to back.
                next = System.nanoTime();
            }
        }
        shutdown();
        frame.dispose();
    }

    /** Runs once on the loop thread after the loop ends. */
    abstract void shutdown();

    /** One tick of the game. */
    abstract void doCycle();

    /** Draws one frame onto the canvas. */
    abstract void draw(Graphics graphics);

    /** A store the shell can empty; IndexedPriorityQueue.shutdown evicts it when it is an EvictableStore. */
    Object store;

    /** Draws progress bars onto the canvas (BufferUtils.drawSpectrum). */
    final BarPainter painter = new BarPainter();

    final class BarPainter {
        /**
         * A bar of the given width at (x, y), filled up to filled, with one thin line above it per
         * value (its height is the value, clamped to 0..32).
         */
        void drawBars(int[] values, int x, int y, int filled, int width) {
            Graphics graphics = canvas == null ? null : canvas.getGraphics();
            if (graphics == null) {
                return;
            }
            graphics.setColor(java.awt.Color.RED);
            graphics.fillRect(x, y, filled, 8);
            graphics.drawRect(x, y, width, 8);
            for (int i = 0; i < values.length; i++) {
                int height = Math.max(0, Math.min(32, values[i]));
                graphics.drawLine(x + i, y - 1, x + i, y - 1 - height);
            }
            graphics.dispose();
        }
    }
}
