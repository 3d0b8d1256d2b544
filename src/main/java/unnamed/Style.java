/*
 * Holds text formatting where each property may be left null to inherit it from a parent style.
 * Getters walk the parent chain through resolveParent, which ends at a shared root when no parent
 * is set. Setters change this object and return it for chaining. equals and hashCode work on these
 * resolved values, not on the raw fields.
 */
package unnamed;

import java.util.Objects;

public class Style {
   /**
    * Consulted only for properties left null here; may be null, in which case EMPTY_ROOT answers.
    */
   private Style parent;
   TextFormatting color;
   Boolean bold;
   Boolean italic;
   Boolean underlined;
   Boolean strikethrough;
   Boolean obfuscated;
   ClickEvent clickEvent;
   HoverEvent hoverEvent;
   private static final Style EMPTY_ROOT = new RootStyle();

   public TextFormatting getColor() {
      // A null colour defers to the parent: a child with no colour under a parent set to RED
      // reports RED.
      return this.color == null ? this.resolveParent().getColor() : this.color;
   }

   public boolean getBold() {
      // An explicit FALSE on the child overrides a parent's TRUE; only null inherits.
      return this.bold == null ? this.resolveParent().getBold() : this.bold;
   }

   public boolean getItalic() {
      return this.italic == null ? this.resolveParent().getItalic() : this.italic;
   }

   public boolean getStrikethrough() {
      return this.strikethrough == null ? this.resolveParent().getStrikethrough() : this.strikethrough;
   }

   public boolean getUnderlined() {
      return this.underlined == null ? this.resolveParent().getUnderlined() : this.underlined;
   }

   public boolean getObfuscated() {
      return this.obfuscated == null ? this.resolveParent().getObfuscated() : this.obfuscated;
   }

   public boolean isEmpty() {
      // Looks only at this style's own fields, so a style that merely has a parent still counts as
      // empty.
      return this.bold == null && this.italic == null && this.strikethrough == null && this.underlined == null && this.obfuscated == null && this.color == null && this.clickEvent == null && this.hoverEvent == null;
   }

   public ClickEvent getClickEvent() {
      return this.clickEvent == null ? this.resolveParent().getClickEvent() : this.clickEvent;
   }

   public HoverEvent getHoverEvent() {
      return this.hoverEvent == null ? this.resolveParent().getHoverEvent() : this.hoverEvent;
   }

   /**
    * Passing null removes the override, so the value is inherited again.
    */
   public Style setColor(TextFormatting me) {
      this.color = me;
      return this;
   }

   public Style setBold(Boolean me) {
      this.bold = me;
      return this;
   }

   public Style setItalic(Boolean me) {
      this.italic = me;
      return this;
   }

   public Style setStrikethrough(Boolean me) {
      this.strikethrough = me;
      return this;
   }

   public Style setUnderlined(Boolean me) {
      this.underlined = me;
      return this;
   }

   public Style setObfuscated(Boolean me) {
      this.obfuscated = me;
      return this;
   }

   public Style setClickEvent(ClickEvent me) {
      this.clickEvent = me;
      return this;
   }

   public Style setHoverEvent(HoverEvent me) {
      this.hoverEvent = me;
      return this;
   }

   public Style setParent(Style me) {
      this.parent = me;
      return this;
   }

   public String toFormattedString() {
      if (this.isEmpty()) {
         // An empty style renders exactly as its parent; with no parent the result is an empty
         // string.
         return this.parent != null ? this.parent.toFormattedString() : "";
      } else {
         StringBuilder sb = new StringBuilder();
         if (this.getColor() != null) {
            sb.append(this.getColor());
         }

         if (this.getBold()) {
            sb.append(TextFormatting.BOLD);
         }

         if (this.getItalic()) {
            sb.append(TextFormatting.ITALIC);
         }

         if (this.getUnderlined()) {
            sb.append(TextFormatting.UNDERLINE);
         }

         if (this.getObfuscated()) {
            sb.append(TextFormatting.OBFUSCATED);
         }

         if (this.getStrikethrough()) {
            sb.append(TextFormatting.STRIKETHROUGH);
         }

         return sb.toString();
      }
   }

   private Style resolveParent() {
      // Never returns null, so the getters can call through it without checks.
      return this.parent == null ? EMPTY_ROOT : this.parent;
   }

   @Override
   public String toString() {
      // Prints this style's own flags and colour, but the click and hover events as resolved
      // through the parent.
      return "Style{hasParent=" + (this.parent != null) + ", color=" + this.color + ", bold=" + this.bold + ", italic=" + this.italic + ", underlined=" + this.underlined + ", obfuscated=" + this.obfuscated + ", clickEvent=" + this.getClickEvent() + ", hoverEvent=" + this.getHoverEvent() + '}';
   }

   @Override
   public boolean equals(Object me) {
      if (this == me) {
         return true;
      } else if (!(me instanceof Style)) {
         return false;
      } else {
         Style me2 = (Style)me;
         // Two styles with different raw fields are equal when their effective values match;
         // colours are compared with ==, events with equals.
         return this.getBold() == me2.getBold() && this.getColor() == me2.getColor() && this.getItalic() == me2.getItalic() && this.getObfuscated() == me2.getObfuscated() && this.getStrikethrough() == me2.getStrikethrough() && this.getUnderlined() == me2.getUnderlined() && (this.getClickEvent() != null ? this.getClickEvent().equals(me2.getClickEvent()) : me2.getClickEvent() == null) && (this.getHoverEvent() != null ? this.getHoverEvent().equals(me2.getHoverEvent()) : me2.getHoverEvent() == null);
      }
   }

   @Override
   public int hashCode() {
      // Hashes the same resolved values that equals compares, so equal styles get equal hashes.
      return Objects.hash(this.getColor(), this.getBold(), this.getItalic(), this.getUnderlined(), this.getStrikethrough(), this.getObfuscated(), this.getClickEvent(), this.getHoverEvent());
   }

   public Style shallowCopy() {
      Style copy = new Style();
      copy.bold = this.bold;
      copy.italic = this.italic;
      copy.strikethrough = this.strikethrough;
      copy.underlined = this.underlined;
      copy.obfuscated = this.obfuscated;
      copy.color = this.color;
      copy.clickEvent = this.clickEvent;
      copy.hoverEvent = this.hoverEvent;
      // The parent reference is shared, so later changes to the parent show through in the copy.
      copy.parent = this.parent;
      return copy;
   }

   // Copies the values as resolved through the parent chain, without keeping the parent.
   public Style resolvedCopy() {
      Style copy = new Style();
      // The boolean getters always yield a value, so every flag in the copy is set explicitly and
      // none is inherited.
      copy.setBold(this.getBold());
      copy.setItalic(this.getItalic());
      copy.setStrikethrough(this.getStrikethrough());
      copy.setUnderlined(this.getUnderlined());
      copy.setObfuscated(this.getObfuscated());
      // Colour and events can still be null here when no style in the chain sets them.
      copy.setColor(this.getColor());
      copy.setClickEvent(this.getClickEvent());
      copy.setHoverEvent(this.getHoverEvent());
      return copy;
   }
}
