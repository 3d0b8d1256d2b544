package unnamed;

/**
 * What a sample is taken in: currentValue counts the client's ticks (ClientHandler), so each sample
 * of SampleHistory keeps the tick that it fell in.
 */
public class SampleContext {

    public static int currentValue;
}
