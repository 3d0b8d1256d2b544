package unnamed;

/**
 * What a message panel belongs to: the panel shows its title.
 */
public interface NotificationOwner {
    String getTitle();
}
