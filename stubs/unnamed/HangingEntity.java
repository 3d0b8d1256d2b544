// Stand-in for the game engine's entity that hangs on a wall: the block it hangs on (xPosition, yPosition,
// zPosition) and the side of it that it faces (hangingDirection, by Facing's tables). It may stay where each
// block that it covers on the wall is solid and the place in front of that block is not; hit, it comes down.
package unnamed;

public abstract class HangingEntity extends BaseEntity {
    public int xPosition;
    public int yPosition;
    public int zPosition;
    public int hangingDirection;

    public HangingEntity(World world) {
        super(world);
    }

    public HangingEntity(World world, int x, int y, int z, int facing) {
        this(world);
        this.xPosition = x;
        this.yPosition = y;
        this.zPosition = z;
    }

    public void setFacing(int facing) {
        this.hangingDirection = facing;
        this.setPosition(this.xPosition + 0.5 + Facing.X_OFFSETS[facing] * 0.5, this.yPosition, this.zPosition + 0.5 + Facing.Z_OFFSETS[facing] * 0.5);
    }

    public boolean canStay() {
        int facing = this.hangingDirection;
        for (int i = 0; i < this.getWidthPixels() / 16; i++) {
            for (int j = 0; j < this.getHeightPixels() / 16; j++) {
                int x = this.xPosition + i * Facing.Z_OFFSETS[facing];
                int z = this.zPosition - i * Facing.X_OFFSETS[facing];
                if (!this.worldObj.isSolidAt(x, this.yPosition + j, z)
                        || this.worldObj.isSolidAt(x + Facing.X_OFFSETS[facing], this.yPosition + j, z + Facing.Z_OFFSETS[facing])) {
                    return false;
                }
            }
        }
        return true;
    }

    public abstract int getWidthPixels();

    public abstract int getHeightPixels();

    // What it does when an entity (or nothing) brought it down.
    public abstract void onAttackedFrom(Entity3 entity);

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (this.isDead) {
            return false;
        }
        this.setDead();
        this.onAttackedFrom(source.getSourceEntity());
        return true;
    }

    @Override
    public void writeEntityToNBT(NbtCompound nbt) {
        nbt.setByte("Direction", (byte) this.hangingDirection);
        nbt.setInteger("TileX", this.xPosition);
        nbt.setInteger("TileY", this.yPosition);
        nbt.setInteger("TileZ", this.zPosition);
        super.writeEntityToNBT(nbt);
    }

    @Override
    public void readEntityFromNBT(NbtCompound nbt) {
        this.xPosition = nbt.getInteger("TileX");
        this.yPosition = nbt.getInteger("TileY");
        this.zPosition = nbt.getInteger("TileZ");
        this.setFacing(nbt.getByte("Direction"));
        super.readEntityFromNBT(nbt);
    }
}
