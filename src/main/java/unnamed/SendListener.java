package unnamed;

/**
 * What a send box (component.MySendMessage) does with its input when its send button is tapped.
 */
public interface SendListener {
    /**
     * Takes no arguments; the implementer reads the box's input itself.
     */
    void onSend();
}
