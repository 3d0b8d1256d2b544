// Stand-in for the game engine's kinds of operating system.
package unnamed;

public enum OperatingSystem {
    WINDOWS, OSX, SOLARIS, LINUX, UNKNOWN
}
