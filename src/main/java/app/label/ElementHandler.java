package app.label;

/**
 * Handler for {@link ElementEvent}s.
 *
 * @see app.label.ElementEvent
 */
public interface ElementHandler extends Handler {

/**
  * Notifies this handler about an element event.
  * @param ee the element event that describes the event
  */
  void handle(ElementEvent ee);

}
