/*
 * Array-backed list of Item that add reassigns from PackSources.append; contains asks each item
 * whether it matches a numeric ID.
 */
package unnamed;

public class ItemList {
	private Item[] items = new Item[0];
	
	public void add(Item item) {
		items = (Item[]) PackSources.append(items, item);
	}
	
	public boolean contains(int itemID) {
		for (int i = 0; i < items.length; i++) {
			// Returns on the first match; an empty list gives false.
			if (items[i].matches(itemID)) {
				return true;
			}
		}
		return false;
	}
	
	public int size() {
		return items.length;
	}
	
	public Item get(int ind) {
		return items[ind];
	}
	
	@Override
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("[");
		for (int i = 0; i < items.length; i++) {
			Item item = items[i];
			if (i > 0) {
				s.append(", ");
			}
			s.append(item.toString());
		}
		s.append("]");
		return s.toString();
	}
}
