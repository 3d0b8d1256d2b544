/*
 * Lists two element kinds, text and resource, with no data attached.
 */
package unnamed;

public enum ElementType {
   TEXT,
   RESOURCE
}
