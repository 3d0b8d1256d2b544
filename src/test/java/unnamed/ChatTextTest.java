/*
 * Checks chat components: the formatting codes built from each part's own and inherited style,
 * text with and without codes, style inheritance, equality and copies, and copying and iterating a
 * component with its parts.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ChatTextTest {
    @Test
    void aComponentsCodesFollowItsStyleAndTheStyleItInherits() {
        FlaggedRenderable message = new FlaggedRenderable("Hello ");
        // Passing a Style to appendSibling sets the message's style: red and bold, which every
        // part then inherits.
        message.appendSibling(new Style().setColor(TextFormatting.RED).setBold(true));
        FlaggedRenderable name = new FlaggedRenderable("Steve");
        name.getStyle().setItalic(true);
        message.appendComponent(name);
        message.appendText("!");
        // Each part writes its full code run and ends with a reset, so "Steve" repeats red and
        // bold before its italic code.
        assertEquals("\u00a7c\u00a7lHello \u00a7r\u00a7c\u00a7l\u00a7oSteve\u00a7r\u00a7c\u00a7l!\u00a7r", message.getFormattedText());
        assertEquals("Hello Steve!", message.getUnformattedText());
        // The chat text covers only the message's own text, without its parts.
        assertEquals("Hello ", message.getUnformattedTextForChat());

        // The part's own bold false and green override the red and bold it inherits.
        name.getStyle().setBold(false).setColor(TextFormatting.GREEN);
        assertEquals("\u00a7a\u00a7oSteve\u00a7r", name.getFormattedText(), "its own values go before the inherited ones");
        // An empty style replaces red and bold, so "Hello" and "!" get no codes and "Steve" keeps
        // only its own.
        message.appendSibling(new Style());
        assertEquals("Hello \u00a7r\u00a7a\u00a7oSteve\u00a7r!\u00a7r", message.getFormattedText(), "a new style passes to the parts");
    }

    @Test
    void aStyleWithoutValuesGivesItsParentsCodesAndAResolvedCopyKeepsThem() {
        Style parent = new Style().setUnderlined(true).setStrikethrough(true).setObfuscated(true);
        Style child = new Style().setParent(parent);
        assertTrue(child.isEmpty());
        assertEquals("\u00a7n\u00a7k\u00a7m", child.toFormattedString());
        // The resolved copy holds the inherited values as its own, so it is not empty, equals the
        // child and keeps its codes after its parent is removed; a shallow copy with its parent
        // removed does not.
        Style copy = child.resolvedCopy();
        assertFalse(copy.isEmpty());
        assertEquals(child, copy);
        assertEquals(child.hashCode(), copy.hashCode(), "equal styles hash alike");
        assertEquals("\u00a7n\u00a7k\u00a7m", copy.setParent(null).toFormattedString());
        assertNotEquals(copy, child.shallowCopy().setParent(null));
        assertEquals("", new Style().toFormattedString());
    }

    @Test
    void aCopyAndTheIterationHoldEveryPartInOrder() {
        FlaggedRenderable line = new FlaggedRenderable("a");
        line.setFlagged(true);
        // The appended component carries its own part "c", so iterating the copy walks
        // depth-first: a, then b, then c.
        line.appendComponent(new FlaggedRenderable("b").appendText("c"));
        FlaggedRenderable copy = (FlaggedRenderable) line.createCopy();
        List<String> parts = new ArrayList<>();
        for (Object part : copy) {
            parts.add(((FlaggedRenderable) part).getText());
        }
        assertEquals(List.of("a", "b", "c"), parts);
        assertTrue(copy.isFlagged());
        // The copy keeps the flag and the single sibling at top level.
        assertEquals(1, copy.getSiblings().size());
    }
}
