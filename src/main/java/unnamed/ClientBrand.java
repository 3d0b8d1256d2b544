/*
 * Reports a fixed client brand, always the string vanilla.
 */
package unnamed;

public class ClientBrand {
	public static String getBrand() {
		return "vanilla";
	}
}
