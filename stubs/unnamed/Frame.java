// Stand-in for the frame that a FrameAdjuster moves values in.
package unnamed;

public class Frame {
}
