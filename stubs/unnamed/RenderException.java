// Stand-in for the game engine's exception that carries a crash report.
package unnamed;

public class RenderException extends RuntimeException {
    public final ErrorReport report;

    public RenderException(ErrorReport report) {
        super(report.description, report.cause);
        this.report = report;
    }
}
