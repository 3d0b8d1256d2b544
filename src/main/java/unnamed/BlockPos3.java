/*
 * Mutable integer 3D position with value equality, a hash that mixes all three coordinates, and a
 * natural order that sorts by y, then z, then x.
 */
package unnamed;

public class BlockPos3 implements Comparable {
   public int x;
   public int y;
   public int z;

   public BlockPos3() {
   }

   public BlockPos3(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public BlockPos3(BlockPos3 other) {
      this.x = other.x;
      this.y = other.y;
      this.z = other.z;
   }

   @Override
   public boolean equals(Object o) {
      if (!(o instanceof BlockPos3)) {
         return false;
      }
      BlockPos3 pos = (BlockPos3)o;
      return this.x == pos.x && this.y == pos.y && this.z == pos.z;
   }

   @Override
   public int hashCode() {
      // Shifts z left by 8 bits and y by 16 before adding, so for (1,2,3) the hash is 1 + 768 +
      // 131072 = 131841. Equal positions always get the same hash.
      return this.x + (this.z << 8) + (this.y << 16);
   }

   public int compareOrder(BlockPos3 other) {
      // Compares y first, then z, then x, and returns the difference of the first coordinate that
      // differs, so its sign gives the order.
      if (this.y == other.y) {
         if (this.z == other.z) {
            return this.x - other.x;
         }
         return this.z - other.z;
      }
      return this.y - other.y;
   }

   public void setPosition(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   public float distanceSquared(int x, int y, int z) {
      float dx = this.x - x;
      float dy = this.y - y;
      float dz = this.z - z;
      return dx * dx + dy * dy + dz * dz;
   }

   public float distanceSquaredTo(BlockPos3 other) {
      return this.distanceSquared(other.x, other.y, other.z);
   }

   @Override
   public String toString() {
      return "Pos{x=" + this.x + ", y=" + this.y + ", z=" + this.z + '}';
   }

   @Override
   public int compareTo(Object o) {
      // The cast means any argument that is not a BlockPos3 throws ClassCastException.
      return this.compareOrder((BlockPos3)o);
   }
}
