package app.resource;

/**
 * A value posted through LiveData that is to be handled once, e.g. a result that shows a dialog
 * or navigates. It is Java so that Kotlin callers can use both getContentIfNotHandled() and
 * contentIfNotHandled.
 */
public class Event<T> {
    private final T content;
    private boolean handled = false;

    public Event(T content) {
        this.content = content;
    }

    /** Returns the content the first time and null on every later call. */
    public T getContentIfNotHandled() {
        // After the first read, every observer gets null, including one that subscribes again
        // later.
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
