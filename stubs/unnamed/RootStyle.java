// Stand-in for the game engine's root chat style: the values that a style without a parent inherits.
package unnamed;

class RootStyle extends Style {
    @Override
    public TextFormatting getColor() {
        return null;
    }

    @Override
    public boolean getBold() {
        return false;
    }

    @Override
    public boolean getItalic() {
        return false;
    }

    @Override
    public boolean getStrikethrough() {
        return false;
    }

    @Override
    public boolean getUnderlined() {
        return false;
    }

    @Override
    public boolean getObfuscated() {
        return false;
    }

    @Override
    public ClickEvent getClickEvent() {
        return null;
    }

    @Override
    public HoverEvent getHoverEvent() {
        return null;
    }
}
