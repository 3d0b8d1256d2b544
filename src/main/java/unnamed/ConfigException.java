/*
 * Checked exception that carries a message string and nothing else.
 */
package unnamed;

public class ConfigException extends Exception {
	public ConfigException(String message) {
		super(message);
	}
}
