/*
 * Declares mapping an EventBuilder to another and creating a Response2 from an Input.
 */
package ir.tapsell.plus;

public interface Converter {
    EventBuilder convert(EventBuilder eventBuilder);

    Response2 create(Input input);
}
