/*
 * Package-private class with no state or behavior beyond its constructor.
 */
package unnamed;

class EmptyMarker {

    EmptyMarker() {
    }

}
