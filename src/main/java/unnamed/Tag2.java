/*
 * Declares an empty interface with no members to implement.
 */
package unnamed;

public interface Tag2 {
}
