/*
 * Carries one click in a container window: window id, slot, button, click type, a transaction id
 * and the clicked item. read and write walk the same six fields in the same order with the same
 * widths, so a packet written on one side decodes field for field on the other. getDetails turns
 * the fields into a log line, and both accept overloads hand the packet to a PacketHandler.
 */
package unnamed;

public class ContainerClickPacket extends Packet
{
	private int windowId;
	private int slot;
	private int button;
	private short transactionId;
	private ItemStack clickedItem;
	private int clickType;
	
	public ContainerClickPacket() { }
	
	public ContainerClickPacket(int windowId, int slot, int button, int clickType, ItemStack item, short transactionId)
	{
		this.windowId = windowId;
		this.slot = slot;
		this.button = button;
		// Stores a copy so later changes to the caller's stack don't alter the packet; a null item
		// stays null.
		this.clickedItem = (item != null ? item.copy() : null);
		this.transactionId = transactionId;
		this.clickType = clickType;
	}
	
	public void accept(PacketHandler handler) { handler.handle(this); }

	@Override
	public void read(PacketBuffer buffer)
	{
		this.windowId = buffer.readByte();
		this.slot = buffer.readShort();
		this.button = buffer.readByte();
		this.transactionId = buffer.readShort();
		this.clickType = buffer.readByte();
		this.clickedItem = buffer.readItemStack();
	}

	@Override
	public void write(PacketBuffer buffer)
	{
		// Order and widths must match read exactly; windowId, button and clickType must fit in a
		// byte, slot and transactionId in a short.
		buffer.writeByte(this.windowId);
		buffer.writeShort(this.slot);
		buffer.writeByte(this.button);
		buffer.writeShort(this.transactionId);
		buffer.writeByte(this.clickType);
		buffer.writeItemStack(this.clickedItem);
	}

	@Override
	public String getDetails()
	{
		return (this.clickedItem != null) ? 
			String.format(
		      "id=%d, slot=%d, button=%d, type=%d, itemid=%d, itemcount=%d, itemaux=%d", 
		      new Object[] { Integer.valueOf(this.windowId), 
		      Integer.valueOf(this.slot), 
		      Integer.valueOf(this.button), 
		      Integer.valueOf(this.clickType),
		      Integer.valueOf(BlockBehavior.getItemId(this.clickedItem.getItem())), 
		      Integer.valueOf(this.clickedItem.count), 
		      Integer.valueOf(this.clickedItem.getDamage()) }) : 
			String.format("id=%d, slot=%d, button=%d, type=%d, itemid=-1", 
				new Object[] { Integer.valueOf(this.windowId), 
				Integer.valueOf(this.slot), 
				Integer.valueOf(this.button), 
				Integer.valueOf(this.clickType) });
	}

	public int getWindowId() { return this.windowId; }

	public int getSlot() { return this.slot; }

	public int getButton() { return this.button; }

	public short getTransactionId() { return this.transactionId; }

	public ItemStack getClickedItem() { return this.clickedItem; }

	public int getClickType() { return this.clickType; }

	@Override
	public void accept(PacketVisitor visitor) {
		// The visitor must also be a PacketHandler, or the cast throws ClassCastException.
		accept((PacketHandler)visitor);
	}
}
