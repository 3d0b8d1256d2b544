// Stand-in for the game engine's notice to operators of a command that was run.
package unnamed;

public interface OperatorNotifier {
    void notifyOperators(ValueSource source, Command command, int flags, String format, Object... args);
}
