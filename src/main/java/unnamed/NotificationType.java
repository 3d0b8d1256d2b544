/*
 * The three notification kinds: info, error and neutral.
 */
package unnamed;

public enum NotificationType {
    INFO,
    ERROR,
    NEUTRAL
}
