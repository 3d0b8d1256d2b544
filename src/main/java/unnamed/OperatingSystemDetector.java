/*
 * Turns the os.name system property into an OperatingSystem value by matching lowercase
 * substrings, and returns UNKNOWN when nothing matches.
 */
package unnamed;

public class OperatingSystemDetector {
   public static OperatingSystem detect() {
      String detected = System.getProperty("os.name").toLowerCase();
      // The checks run in order and the first match wins, so "sunos" maps to SOLARIS and "unix"
      // maps to LINUX.
      return detected.contains("win") ? OperatingSystem.WINDOWS :
              detected.contains("mac") ? OperatingSystem.OSX :
                      detected.contains("solaris") ? OperatingSystem.SOLARIS :
                              detected.contains("sunos") ? OperatingSystem.SOLARIS :
                                      detected.contains("linux") ? OperatingSystem.LINUX :
                                              detected.contains("unix") ? OperatingSystem.LINUX : OperatingSystem.UNKNOWN;
   }
}
