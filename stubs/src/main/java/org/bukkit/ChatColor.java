// Stand-in for the Bukkit API's colour codes.
package org.bukkit;

public final class ChatColor {
	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

	/** Turns each altColorChar that stands before a colour or format code into '§'. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] text = textToTranslate.toCharArray();
		for (int i = 0; i < text.length - 1; i++) {
			if (text[i] == altColorChar && CODES.indexOf(text[i + 1]) > -1) {
				text[i] = '§';
				text[i + 1] = Character.toLowerCase(text[i + 1]);
			}
		}
		return new String(text);
	}
}
