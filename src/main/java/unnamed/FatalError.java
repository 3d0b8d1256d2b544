/*
 * Error subclass adding no members, so only the implicit no-argument constructor exists.
 */
package unnamed;

public class FatalError extends Error 
{
	
}
