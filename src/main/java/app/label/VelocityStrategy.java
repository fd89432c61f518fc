package app.label;

/**
 * Maps the elapsed fraction of an animation (0 to 1) to its progress.
 */
public interface VelocityStrategy {

    /**
     * TimedAnimation calls this only for fractions below 1; the final frame uses 1 directly.
     */
    double transform(double t);

    /** Constant speed: progress equals elapsed fraction. */
    VelocityStrategy LINEAR = new VelocityStrategy() {
        public double transform(double t) {
            return t;
        }
    };
}
