package app.label;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * An animation that plays itself on a Swing timer: initAnimation, then calcFrame for each tick
 * with the elapsed fraction of the duration passed through the velocity strategy, finally
 * calcFrame(1) and disposeAnimation.
 */
abstract class TimedAnimation {

    /** Milliseconds between frames. */
    private static final int FRAME_DELAY = 25;

    private final VelocityStrategy velocity;
    private final long duration;

    TimedAnimation(VelocityStrategy velocity, long duration) {
        this.velocity = velocity;
        this.duration = duration;
    }

    public void initAnimation() {
    }

    /** Shows the frame at progress <code>t</code>, 0 at the start and 1 at the end. */
    public abstract void calcFrame(double t);

    public void disposeAnimation() {
    }

    /** Starts the animation and returns at once; the frames follow on the event thread. */
    public void play() {
        initAnimation();
        // The clock starts after initAnimation, so setup time does not use up the duration.
        final long start = System.currentTimeMillis();
        // A Swing Timer's first tick waits one full delay, so the first frame appears about 25 ms
        // after play.
        final Timer timer = new Timer(FRAME_DELAY, null);
        timer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                long elapsed = System.currentTimeMillis() - start;
                // A zero duration goes straight to the final frame on the first tick.
                if (elapsed < duration) {
                    // With a duration of 500 ms and 125 ms elapsed, the strategy receives 0.25.
                    calcFrame(velocity.transform(elapsed / (double) duration));
                } else {
                    // The timer is stopped before the final frame so no later tick repeats it. The
                    // last frame is always exactly 1, whatever the strategy.
                    timer.stop();
                    calcFrame(1);
                    disposeAnimation();
                }
            }
        });
        timer.start();
    }
}
