package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A chat text component: its own text, its style and the components appended to it, which inherit
 * its style. A flagged one is a message of the client's own, drawn with the client's logo.
 */
public class FlaggedRenderable implements TextComponent {
    private final String text;
    private final List siblings = new ArrayList();
    private Style style;
    private boolean flagged;

    public FlaggedRenderable(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setColor(TextFormatting color) {
        this.getStyle().setColor(color);
    }

    /** Gives the component its style; the appended components inherit it. */
    @Override
    public TextComponent appendSibling(Style style) {
        this.style = style;
        for (Object sibling : this.siblings) {
            ((TextComponent) sibling).getStyle().setParent(style);
        }
        return this;
    }

    @Override
    public Style getStyle() {
        if (this.style == null) {
            this.appendSibling(new Style());
        }
        return this.style;
    }

    @Override
    public TextComponent appendText(String text) {
        return this.appendComponent(new FlaggedRenderable(text));
    }

    @Override
    public TextComponent appendComponent(TextComponent component) {
        component.getStyle().setParent(this.getStyle());
        this.siblings.add(component);
        return this;
    }

    /** The text of this component and all appended to it. */
    @Override
    public String getUnformattedText() {
        StringBuilder text = new StringBuilder();
        for (Object part : this) {
            text.append(((TextComponent) part).getUnformattedTextForChat());
        }
        return text.toString();
    }

    /** The text of each part after the formatting codes of its style. */
    @Override
    public String getFormattedText() {
        StringBuilder text = new StringBuilder();
        for (Object part : this) {
            TextComponent component = (TextComponent) part;
            text.append(component.getStyle().toFormattedString()).append(component.getUnformattedTextForChat()).append(TextFormatting.RESET);
        }
        return text.toString();
    }

    /** This component's own text. */
    @Override
    public String getUnformattedTextForChat() {
        return this.text;
    }

    @Override
    public List getSiblings() {
        return this.siblings;
    }

    @Override
    public TextComponent createCopy() {
        FlaggedRenderable copy = new FlaggedRenderable(this.text);
        copy.appendSibling(this.getStyle().shallowCopy());
        copy.setFlagged(this.flagged);
        for (Object sibling : this.siblings) {
            copy.appendComponent(((TextComponent) sibling).createCopy());
        }
        return copy;
    }

    /** This component, then each appended one with the components appended to it. */
    @Override
    public Iterator iterator() {
        List parts = new ArrayList();
        parts.add(this);
        for (Object sibling : this.siblings) {
            for (Object part : (TextComponent) sibling) {
                parts.add(part);
            }
        }
        return parts.iterator();
    }
}
