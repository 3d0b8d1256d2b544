/*
 * Region variant with four coordinates and a direction flag that marks itself as positioned and
 * sends its four coordinates ahead of the Region's own packet data.
 */
package unnamed;

public class BoundingBox extends Region  {
	public BoundingBox() {
		hasPosition = true;
	}

	public BoundingBox(double x1, double y1, double z1, double x2, boolean direction) {
		this.x1 = x1;
		this.y1 = y1;
		this.z1 = z1;
		this.x2 = x2;
		this.direction = direction;
		hasPosition = true;
	}

	@Override
	public void readPacketData(DataStream in) {
		// Four doubles are read before the Region fields, in the order writePacketData writes
		// them, so the two methods must change together.
		x1 = in.readDouble();
		y1 = in.readDouble();
		z1 = in.readDouble();
		x2 = in.readDouble();
		super.readPacketData(in);
	}

    @Override
    public void writePacketData(DataStream out) {
    	out.writeDouble(x1);
    	out.writeDouble(y1);
    	out.writeDouble(z1);
    	out.writeDouble(x2);
    	super.writePacketData(out);
    }

	@Override
	public void processPacket(ExtendedPacketVisitor v) {
		// The visitor is cast to PacketHandler, so any other visitor type throws
		// ClassCastException.
		super.handlePacket((PacketHandler)v);
	}
}
