/*
 * Shared Roboto font renderers at fixed sizes. Three font files under client/font (bold, medium
 * and light) are each loaded at several point sizes. All are built once, when the class is
 * initialised.
 */
package unnamed;

public class ClientFonts {
	/**
	 * Each path is shared by every renderer of that weight.
	 */
	private static final ResourceLocation boldFontFile = new ResourceLocation("client/font/Roboto-Bold.ttf");
	private static final ResourceLocation mediumFontFile = new ResourceLocation("client/font/Roboto-Medium.ttf");
	private static final ResourceLocation lightFontFile = new ResourceLocation("client/font/Roboto-Light.ttf");
	/**
	 * Each renderer pairs a file with a point size, and the number ending the field name is that
	 * size.
	 */
	public static final FontRenderer boldFont10 = new FontRenderer(boldFontFile, 10F);
	public static final FontRenderer boldFont12 = new FontRenderer(boldFontFile, 12F);
	public static final FontRenderer boldFont14 = new FontRenderer(boldFontFile, 14F);
	public static final FontRenderer boldFont18 = new FontRenderer(boldFontFile, 18F);
	public static final FontRenderer boldFont22 = new FontRenderer(boldFontFile, 22F);
	public static final FontRenderer lightFont14 = new FontRenderer(lightFontFile, 14F);
	public static final FontRenderer lightFont12 = new FontRenderer(lightFontFile, 12F);
	public static final FontRenderer mediumFont13 = new FontRenderer(mediumFontFile, 13F);
	public static final FontRenderer mediumFont10 = new FontRenderer(mediumFontFile, 10F);
	public static final FontRenderer mediumFont18 = new FontRenderer(mediumFontFile, 18F);
	public static final FontRenderer lightFont16 = new FontRenderer(lightFontFile, 16F);
	public static final FontRenderer lightFont18 = new FontRenderer(lightFontFile, 18F);
	public static final FontRenderer lightFont22 = new FontRenderer(lightFontFile, 22F);
	public static final FontRenderer lightFont38 = new FontRenderer(lightFontFile, 38F);
}
