package unnamed;

/**
 * A timer's reading.
 */
public class TimerSource {

    /**
     * A double that is 0.0 until set.
     */
    public double value;
}
