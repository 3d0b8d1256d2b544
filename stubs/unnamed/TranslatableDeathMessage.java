// Stand-in for the game engine's translated chat component: a translation key and its arguments
// (chat components are put in as their text), shown as the key's translation with the arguments.
package unnamed;

public class TranslatableDeathMessage extends FlaggedRenderable {
    private final String key;
    private final Object[] args;

    public TranslatableDeathMessage(String key, Object... args) {
        super(key);
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return this.key;
    }

    public Object[] getArgs() {
        return this.args;
    }

    @Override
    public String getUnformattedTextForChat() {
        Object[] shown = new Object[this.args.length];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = this.args[i] instanceof TextComponent ? ((TextComponent) this.args[i]).getUnformattedText() : this.args[i];
        }
        return LocalizedText.format(this.key, shown);
    }
}
