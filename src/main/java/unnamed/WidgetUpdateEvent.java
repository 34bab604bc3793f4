package unnamed;

/** Posted on the EventBus when the junk size that the widget shows has changed. */
public class WidgetUpdateEvent {
    /**
     * Text ready to show, not a byte count.
     */
    public final String sizeText;

    public WidgetUpdateEvent(String sizeText) {
        this.sizeText = sizeText;
    }
}
