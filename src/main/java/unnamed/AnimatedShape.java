/*
 * Models a square border on the X/Z plane, centred on a settable point, whose side length can
 * change linearly over time. getSize works out the current length from the wall clock,
 * interpolating between size and targetSize across startTime..endTime. It settles the resize once
 * the period ends. Every edge getter, and through them contains, intersects and the distance
 * methods, reads getSize, so the border appears to move without any ticking. Each edge is also
 * clamped to ±absoluteMaxSize. The damage, safe-zone and warning values are only stored and
 * returned here.
 */
package unnamed;

public class AnimatedShape
{
    private double centerX;
    private double centerZ;
    private double size;
    private double targetSize;
    private long endTime;
    private long startTime;
    private int absoluteMaxSize;
    private double safeZone;
    private double damagePerBlock;
    private int warningTime;
    private int warningDistance;

    public AnimatedShape()
    {
        this.centerX = 0.0D;
        this.centerZ = 0.0D;
        // Half of this default (3.0E7) exceeds the default absoluteMaxSize of 29999984, so with
        // the default centre every edge getter returns the clamp value.
        this.size = 6.0E7D;
        this.targetSize = this.size;
        this.absoluteMaxSize = 29999984;
        this.safeZone = 0.2D;
        this.damagePerBlock = 5.0D;
        this.warningTime = 15;
        this.warningDistance = 5;
    }

    public boolean contains(double x, double z)
    {
        // The +1.0 on the low side admits a point whose unit cell [x, x+1) overlaps the border.
        // With minX = -5, x = -5.5 passes because -4.5 > -5.
        return x + 1.0D > this.getMinX() && x < this.getMaxX() && z + 1.0D > this.getMinZ() && z < this.getMaxZ();
    }

    public boolean intersects(AxisAlignedBB boundingBox)
    {
        // Comparisons are strict, so a box that only touches an edge does not count as
        // intersecting.
        return boundingBox.maxX > this.getMinX() && boundingBox.minX < this.getMaxX() && boundingBox.maxZ > this.getMinZ() && boundingBox.minZ < this.getMaxZ();
    }

    public double getDistanceToEdge(Entity entity)
    {
        return this.calculateDistanceToEdge(entity.posX, entity.posZ);
    }

    public double calculateDistanceToEdge(double x, double z)
    {
        // Each term is positive inside and negative past that edge, so the minimum goes negative
        // outside. With edges at ±10 and x = 12, toMaxX is -2 and the result is at most -2.
        double toMinZ = z - this.getMinZ();
        double toMaxZ = this.getMaxZ() - z;
        double toMinX = x - this.getMinX();
        double toMaxX = this.getMaxX() - x;
        double nearest = Math.min(toMinX, toMaxX);
        nearest = Math.min(nearest, toMinZ);
        return Math.min(nearest, toMaxZ);
    }

    public MotionState getStatus()
    {
        // Compares the stored fields, not the interpolated size, so the status stays SHRINKING or
        // GROWING after endTime until getSize settles the resize.
        return this.targetSize < this.size ? MotionState.SHRINKING : (this.targetSize > this.size ? MotionState.GROWING : MotionState.STATIONARY);
    }

    public double getMinX()
    {
        double edge = this.getCenterX() - this.getSize() / 2.0D;

        // Clamping keeps the edge within ±absoluteMaxSize however large the size becomes.
        if (edge < (double)(-this.absoluteMaxSize))
        {
            edge = (double)(-this.absoluteMaxSize);
        }

        return edge;
    }

    public double getMinZ()
    {
        double edge = this.getCenterZ() - this.getSize() / 2.0D;

        if (edge < (double)(-this.absoluteMaxSize))
        {
            edge = (double)(-this.absoluteMaxSize);
        }

        return edge;
    }

    public double getMaxX()
    {
        double edge = this.getCenterX() + this.getSize() / 2.0D;

        if (edge > (double)this.absoluteMaxSize)
        {
            edge = (double)this.absoluteMaxSize;
        }

        return edge;
    }

    public double getMaxZ()
    {
        double edge = this.getCenterZ() + this.getSize() / 2.0D;

        if (edge > (double)this.absoluteMaxSize)
        {
            edge = (double)this.absoluteMaxSize;
        }

        return edge;
    }

    public double getCenterX()
    {
        return this.centerX;
    }

    public double getCenterZ()
    {
        return this.centerZ;
    }

    public void setCenter(double x, double z)
    {
        this.centerX = x;
        this.centerZ = z;
    }

    public double getSize()
    {
        if (this.getStatus() != MotionState.STATIONARY)
        {
            // fraction of the resize period that has elapsed
            double progress = (double)((float)(System.currentTimeMillis() - this.startTime) / (float)(this.endTime - this.startTime));

            if (progress < 1.0D)
            {
                return this.size + (this.targetSize - this.size) * progress;
            }

            // Once the period is over, this commits targetSize, which makes the status STATIONARY
            // and lets later calls skip the clock math.
            this.setSize(this.targetSize);
        }

        return this.size;
    }

    public long getTimeUntilResize()
    {
        // Because the status only settles inside getSize, this can return a negative count of
        // milliseconds after endTime.
        return this.getStatus() != MotionState.STATIONARY ? this.endTime - System.currentTimeMillis() : 0L;
    }

    public double getTargetSize()
    {
        return this.targetSize;
    }

    public void setSize(double newSize)
    {
        this.size = newSize;
        this.targetSize = newSize;
        // Setting both times to now makes getSizeChangeSpeed return 0.
        this.startTime = this.endTime = System.currentTimeMillis();
    }

    public void setSizeOverTime(double oldSize, double newSize, long time)
    {
        // A zero duration resizes at once, which avoids a division by zero in getSize.
        if (time == 0L)
        {
            this.setSize(newSize);
        }
        else
        {
            // The caller supplies the starting size, so the animation can begin from a value other
            // than the current one.
            this.size = oldSize;
            this.targetSize = newSize;
            this.startTime = System.currentTimeMillis();
            this.endTime = this.startTime + time;
        }
    }

    public int getAbsoluteMaxSize()
    {
        return this.absoluteMaxSize;
    }

    public void setAbsoluteMaxSize(int newMaxSize)
    {
        this.absoluteMaxSize = newMaxSize;
    }

    public double getDamagePerBlock()
    {
        return this.damagePerBlock;
    }

    public void setDamagePerBlock(double damage)
    {
        this.damagePerBlock = damage;
    }

    public double getSafeZone()
    {
        return this.safeZone;
    }

    public void setSafeZone(double safeZone)
    {
        this.safeZone = safeZone;
    }

    public double getSizeChangeSpeed()
    {
        // Measured in blocks per millisecond from the stored start size. Going 100 to 50 over 1000
        // ms gives 0.05.
        return this.endTime == this.startTime ? 0.0D : Math.abs(this.size - this.targetSize) / (double)(this.endTime - this.startTime);
    }

    public boolean isLimitless()
    {
        return false;
    }

    public boolean isHidden()
    {
        return false;
    }

    public int getWarningTime()
    {
        return this.warningTime;
    }

    public void setWarningTime(int warningTime)
    {
        this.warningTime = warningTime;
    }

    public int getWarningDistance()
    {
        return this.warningDistance;
    }

    public void setWarningDistance(int warningDistance)
    {
        this.warningDistance = warningDistance;
    }
}
