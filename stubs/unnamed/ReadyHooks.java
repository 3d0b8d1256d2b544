// Stand-in for the game engine's holder of the operator notifier that the commands tell what they did.
package unnamed;

public class ReadyHooks {
    private static OperatorNotifier notifier;

    public static void register(OperatorNotifier operatorNotifier) {
        notifier = operatorNotifier;
    }

    public static OperatorNotifier getNotifier() {
        return notifier;
    }
}
