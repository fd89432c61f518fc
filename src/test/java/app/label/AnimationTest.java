/*
 * Plays three animations in turn: a view transition, a view move and a snapshot fade. The shared
 * listener logs each event as one letter into a buffer, which play() resets and then checks. After
 * each animation the test asserts the view's final position, or, for the fade, that the drawable
 * has left the graph and still paints the renderer's red.
 */
package app.label;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.Test;

import b.geom.Point;

public class AnimationTest {

    final StringBuffer log = new StringBuffer();
    DefaultGraph graph;
    Paintable drawable;
    /**
     * Letters: s and f mark the view start and finish, F marks the drawable finish; S or - marks a
     * drawable start.
     */
    final ViewAnimationListener listener = new ViewAnimationListener() {
        public void viewAnimationStarted(Graph2DView v) { log.append('s'); }
        public void viewAnimationFinished(Graph2DView v) { log.append('f'); }
        public void drawableAnimationStarted(Paintable d) {
            // The drawable is kept so the test can paint it after the fade has taken it out of the
            // graph.
            drawable = d;
            // S means the drawable was already among the graph's drawables when its start event
            // came; otherwise - is logged.
            log.append(graph.getDrawables().contains(d) ? 'S' : '-');
        }
        public void drawableAnimationFinished(Paintable d) { log.append('F'); }
    };

    /** Plays the animation and waits until the listener hears of its end. */
    void play(TimedAnimation a, String started, String finished) throws Exception {
        log.setLength(0);
        a.play();
        // The start letter must already be logged when play() returns.
        assertEquals(started, log.toString());
        // Polls at most 100 times 20 ms, about two seconds, for the finish letter; the length test
        // of 2 holds because each expected string is one letter.
        for (int i = 0; i < 100 && log.length() < 2; i++) Thread.sleep(20);
        assertEquals(started + finished, log.toString());
    }

    @Test
    public void animationsRunFromStartToTarget() throws Exception {
        Graph2DView v = Graph2DViewTest.view();
        play(new LinearViewTransition(v, new Point(40, 10), VelocityStrategy.LINEAR, 100, listener), "s", "f");
        assertEquals(40, v.getCenterX(), 1e-9);
        assertEquals(10, v.getCenterY(), 1e-9);
        // This transition is checked against the view point, while the one before is checked
        // against the center.
        play(new ViewMoveTransition(v, new Point(-5, 7), VelocityStrategy.LINEAR, 100, listener), "s", "f");
        assertEquals(-5, v.getViewPointX(), 1e-9);
        assertEquals(7, v.getViewPointY(), 1e-9);
        graph = v.getGraph2D();
        // Fills the whole given rectangle red, so a red pixel in the painted drawable comes from
        // this renderer.
        SnapshotRenderer red = new SnapshotRenderer() {
            public void render(Graphics2D gr, CanvasComponent c, Rectangle r) {
                gr.setColor(Color.RED);
                gr.fill(r);
            }
        };
        play(new ImageSnapshotFade(v.getComponent(), graph, true, VelocityStrategy.LINEAR, 100, listener, red), "S", "F");
        assertTrue(graph.getDrawables().isEmpty());
        BufferedImage img = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        drawable.paint(img.createGraphics());
        // Pixel (100, 50) is the middle of the 200 by 100 image; the mask drops the alpha byte
        // before the comparison with pure red.
        assertEquals(0xff0000, img.getRGB(100, 50) & 0xffffff);
    }
}
