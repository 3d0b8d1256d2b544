/*
 * Holds a changeable text label, an enabled switch that is fixed when the object is built, and a
 * public priority that starts at zero.
 */
package unnamed;

public class LabelledFlag {
   private String label;
   private boolean enabled = false;
   public int priority = 0;

   public LabelledFlag(String label, boolean enabled) {
      this.label = label;
      this.enabled = enabled;
   }

   public String getLabel() {
      return this.label;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setLabel(String label) {
      this.label = label;
   }
}
