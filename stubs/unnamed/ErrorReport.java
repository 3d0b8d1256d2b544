// Stand-in for the game engine's crash report: the error, what was being done, and the named sections added to it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ErrorReport {
    public final Throwable cause;
    public final String description;
    public final List<String> categories = new ArrayList<>();

    private ErrorReport(Throwable cause, String description) {
        this.cause = cause;
        this.description = description;
    }

    public static ErrorReport create(Throwable cause, String description) {
        return new ErrorReport(cause, description);
    }

    public ErrorReport addCategory(String name) {
        this.categories.add(name);
        return this;
    }
}
