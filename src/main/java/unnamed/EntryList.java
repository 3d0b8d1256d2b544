/*
 * Shows a scrolling list of languages taken from the owner screen's language manager, with one
 * 18-pixel row per language code. Rows are looked up by index in the code list and then by code in
 * the map. Clicking a row switches the language, stores the code in the settings, reloads
 * resources, updates the font flags and button labels, and saves. The highlighted row is whichever
 * code matches the current language.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.SortedSet;

class EntryList
		extends ScrollableSlotList {
	/**
	 * Codes are stored in the iteration order of the manager's sorted set, and that order is the
	 * row order.
	 */
	private final List keys = Lists.newArrayList();
	/**
	 * If two entries share a code, the map keeps the last one. The code then appears twice in the
	 * list, and both rows resolve to that same entry.
	 */
	private final Map entriesByKey = Maps.newHashMap();
	final ListScreen owner;

	public EntryList(ListScreen listScreen) {
		// The list starts at y 32 and ends at height - 61, with rows 18 pixels tall. That row
		// height must match getContentHeight.
		super(listScreen.client, listScreen.width, listScreen.height, 32, listScreen.height - 65 + 4, 18);
		this.owner = listScreen;
		for (ListEntry listEntry : (SortedSet<ListEntry>) listScreen.languageManager.getLanguages()) {
			this.entriesByKey.put(listEntry.getCode(), listEntry);
			this.keys.add(listEntry.getCode());
		}
	}

	@Override
	protected int getSize() {
		return this.keys.size();
	}

	@Override
	protected void elementClicked(int index, boolean doubleClick, int mouseX, int mouseY) {
		ListEntry listEntry = (ListEntry) this.entriesByKey.get(this.keys.get(index));
		this.owner.languageManager.setCurrentLanguage(listEntry);
		this.owner.settings.language = listEntry.getCode();
		// Resources are refreshed after the new language and setting are stored, so that the
		// reload and the font flags below pick up the new choice.
		this.owner.client.refreshResources();
		this.owner.fontRenderer.setUnicode(this.owner.languageManager.isUnicode() || this.owner.settings.forceUnicodeFont);
		this.owner.fontRenderer.setBidirectional(this.owner.languageManager.isBidirectional());
		this.owner.doneButton.text = LocalizedText.translate("gui.done");
		this.owner.unicodeButton.text = this.owner.settings.getOptionText(GameOption.FORCE_UNICODE_FONT);
		this.owner.settings.save();
	}

	@Override
	protected boolean isSelected(int index) {
		return ((String) this.keys.get(index)).equals(this.owner.languageManager.getCurrentLanguage().getCode());
	}

	@Override
	protected int getContentHeight() {
		return this.getSize() * 18;
	}

	@Override
	protected void drawBackground() {
		this.owner.drawDefaultBackground();
	}

	@Override
	protected void drawSlot(int index, int x, int y, int slotHeight, Tessellator tessellator, int mouseX, int mouseY) {
		// Bidirectional text is forced on while each name is drawn, then set back to the current
		// language's own flag.
		this.owner.fontRenderer.setBidirectional(true);
		this.owner.drawCenteredString(this.owner.fontRenderer, ((ListEntry) this.entriesByKey.get(this.keys.get(index))).toString(), this.width / 2, y + 1, 0xFFFFFF);
		this.owner.fontRenderer.setBidirectional(this.owner.languageManager.getCurrentLanguage().isBidirectional());
	}
}
