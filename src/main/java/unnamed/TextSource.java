/*
 * Supplies text and a suffix, plus hooks that transform a string and a colour.
 */
package unnamed;

public interface TextSource {
    String getText();

    String getSuffix();

    String decorate(String text);

    int adjust(int color);
}
