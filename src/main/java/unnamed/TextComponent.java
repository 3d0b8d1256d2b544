/*
 * Declares a text node carrying a style and sibling components, which can be appended, rendered
 * with or without formatting, and copied.
 */
package unnamed;

import java.util.List;

public interface TextComponent extends Iterable {

	TextComponent appendSibling(Style style);

	Style getStyle();

	TextComponent appendText(String text);

	TextComponent appendComponent(TextComponent component);

	String getUnformattedText();

	String getFormattedText();

	String getUnformattedTextForChat();

	List getSiblings();

	TextComponent createCopy();
}
