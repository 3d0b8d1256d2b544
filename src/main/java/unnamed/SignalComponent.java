/*
 * Tile entity holding one integer output signal, saved to and restored from NBT under the key
 * OutputSignal after the base fields.
 */
package unnamed;

public class SignalComponent extends TileEntity {
	private int outputSignal;

	@Override
	public void writeToNbt(NbtCompound compound) {
		super.writeToNbt(compound);
		compound.setInteger("OutputSignal", this.outputSignal);
	}

	@Override
	public void readFromNbt(NbtCompound compound) {
		super.readFromNbt(compound);
		this.outputSignal = compound.getInteger("OutputSignal");
	}

	public int getOutputSignal() {
		return this.outputSignal;
	}

	public void setOutputSignal(int i) {
		this.outputSignal = i;
	}
}
