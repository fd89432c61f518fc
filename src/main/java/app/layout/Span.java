package app.layout;

/**
 * An interval from start to end.
 */
class Span {

    /**
     * No order between start and end is enforced.
     */
    double start;

    double end;


    Span(double start, double end) {
        this.start = start;
        this.end = end;
    }
}
