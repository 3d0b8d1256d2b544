/*
 * Models a rectangular border on top of AnimatedShape that can also be pinned to fixed bounds, and
 * turns its edges into four wall collision boxes. getCollisionBoxes tests the player's X/Z
 * position against the border and returns no walls when that side is disabled. While the shape
 * moves it builds fresh walls on each call; otherwise it reuses cachedBoxes, which fillBoxes
 * rebuilds only when dirty or when the player has crossed sides. Setting fixed bounds makes the
 * min/max getters report them and makes timed resizes fail.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

public class ShapeBorder extends AnimatedShape {
    private final String label;
    private String description;
    private int color = new Color(50, 50, 50).getRGB();
    private boolean insideEnabled;
    private boolean outsideEnabled;
    private boolean insideActive;
    private boolean concealed;
    private boolean flagged;
    private BoundingBox2 bounds;
    /**
     * Returned to callers directly when stationary and refilled in place by fillBoxes, so a list a
     * caller keeps changes on the next rebuild.
     */
    private List cachedBoxes = new ArrayList();
    private static final int MARGIN = 5;
    /**
     * Records which side cachedBoxes was built for; dirty starts true so the first stationary
     * query builds the cache.
     */
    private boolean cachedForInside;
    private boolean dirty = true;

    public ShapeBorder(String description, String label, int color) {
        this.label = label;
        this.description = description;
        this.color = color;
    }

    @Override
    public void setSize(double offset) {
        super.setSize(offset);
        // Rebuilds the cached walls at once for the player's current side, so stationary queries
        // don't return walls for the old size.
        this.fillBoxes(this.cachedBoxes, this.contains(GameClient.getInstance().player.posX, GameClient.getInstance().player.posZ));
    }

    public boolean hasBounds() {
        return (this.bounds != null);
    }

    @Override
    public void setSizeOverTime(double targetOffset, double targetWidth, long duration) {
        // Guava throws IllegalArgumentException here while fixed bounds are set, since the min/max
        // getters would report the bounds rather than the animated extent.
        Preconditions.checkArgument(!this.hasBounds(), "Cannot transition static border");
        super.setSizeOverTime(targetOffset, targetWidth, duration);
    }

    @Override
    public double getMinX() {
        // Fixed bounds take precedence over the animated extent; the same rule holds in the other
        // three getters.
        if (this.hasBounds()) {
            return this.bounds.minX;
        }
        return super.getMinX();
    }

    @Override
    public double getMinZ() {
        if (this.hasBounds()) {
            return this.bounds.minZ;
        }
        return super.getMinZ();
    }

    @Override
    public double getMaxX() {
        if (this.hasBounds()) {
            return this.bounds.maxX;
        }
        return super.getMaxX();
    }

    @Override
    public double getMaxZ() {
        if (this.hasBounds()) {
            return this.bounds.maxZ;
        }
        return super.getMaxZ();
    }

    public List getCollisionBoxes() {
        // Only X and Z are tested; the player's height plays no part.
        boolean inside = this.contains(GameClient.getInstance().player.posX, GameClient.getInstance().player.posZ);
        if (inside && !this.insideEnabled) {
            return ImmutableList.of();
        }
        if (!inside && !this.outsideEnabled) {
            return ImmutableList.of();
        }
        // Edges change while moving, so walls are rebuilt into a new list each call.
        if (this.getStatus() != MotionState.STATIONARY) {
            final ArrayList boxes = new ArrayList();
            this.fillBoxes(boxes, inside);
            return boxes;
        }
        // Rebuild only when invalidated or when the player has switched sides since the last
        // build.
        if (this.dirty || inside != this.cachedForInside) {
            this.fillBoxes(this.cachedBoxes, inside);
        }
        return this.cachedBoxes;
    }

    // Four full-height walls: just outside the edges when inside, just inside the edges otherwise.
    private void fillBoxes(final List boxes, final boolean inside) {
        boxes.clear();
        if (inside) {
            // Walls reach from the lowest to the highest int value in Y, so height never matters.
            // With edges 0 to 100 on both axes, this wall covers x -5 to 105 and z -5 to 0, and
            // the next covers x -5 to 0 and z -5 to 101.
            boxes.add(new BoundingBox2(this.getMinX() - 5.0, -2.147483648E9, this.getMinZ() - 5.0, this.getMaxX() + 5.0, 2.147483647E9, this.getMinZ()));
            boxes.add(new BoundingBox2(this.getMinX() - 5.0, -2.147483648E9, this.getMinZ() - 5.0, this.getMinX(), 2.147483647E9, this.getMaxZ() + 1.0));
            boxes.add(new BoundingBox2(this.getMaxX(), -2.147483648E9, this.getMinZ() - 5.0, this.getMaxX() + 5.0, 2.147483647E9, this.getMaxZ() + 1.0));
            boxes.add(new BoundingBox2(this.getMinX() - 5.0, -2.147483648E9, this.getMaxZ(), this.getMaxX() + 5.0, 2.147483647E9, this.getMaxZ() + 5.0));
        }
        else {
            // With the same 0 to 100 edges, this wall covers x 0 to 100 and z 0 to 5, lying within
            // the border's edges rather than beyond them.
            boxes.add(new BoundingBox2(this.getMinX(), -2.147483648E9, this.getMinZ(), this.getMaxX(), 2.147483647E9, this.getMinZ() + 5.0));
            boxes.add(new BoundingBox2(this.getMinX(), -2.147483648E9, this.getMinZ(), this.getMinX() + 5.0, 2.147483647E9, this.getMaxZ()));
            boxes.add(new BoundingBox2(this.getMaxX() - 5.0, -2.147483648E9, this.getMinZ(), this.getMaxX(), 2.147483647E9, this.getMaxZ()));
            boxes.add(new BoundingBox2(this.getMinX(), -2.147483648E9, this.getMaxZ() - 5.0, this.getMaxX(), 2.147483647E9, this.getMaxZ()));
        }
        // Marks the build as current so stationary queries can reuse cachedBoxes.
        this.cachedForInside = inside;
        this.dirty = false;
    }

    public boolean isRegistered() {
        // Registration means the force-field renderer's entries map holds this label as a key.
        return Game.getInstance().getForceFieldRenderer().entries.containsKey(this.label);
    }

    @Override
    public boolean isHidden() {
        return this.concealed;
    }

    /**
     * Centers on the box and uses half-width plus half-height as the size. For corners (0,0) and
     * (10,30) the center is (5,15) and the size 5 + 15 = 20.
     */
    public void setSize(final double minX, final double minZ, final double maxX, final double maxZ, final int duration) {
        final double width = maxX - minX;
        final double height = maxZ - minZ;
        this.setCenter(minX + width / 2.0, minZ + height / 2.0);
        // Zero duration applies the size at once, which also rebuilds the walls; otherwise it
        // animates from the current size and fails if fixed bounds are set.
        if (duration == 0) {
            this.setSize(width / 2.0 + height / 2.0);
        }
        else {
            this.setSizeOverTime(this.getSize(), width / 2.0 + height / 2.0, duration);
        }
    }

    public String getLabel() {
        return this.label;
    }

    public String getDescription() {
        return this.description;
    }

    public int getColor() {
        return this.color;
    }

    public boolean isInsideEnabled() {
        return this.insideEnabled;
    }

    public boolean isOutsideEnabled() {
        return this.outsideEnabled;
    }

    public boolean isInsideActive() {
        return this.insideActive;
    }

    public boolean isConcealed() {
        return this.concealed;
    }

    public boolean isFlagged() {
        return this.flagged;
    }

    public BoundingBox2 getBounds() {
        return this.bounds;
    }

    public boolean isCachedForInside() {
        return this.cachedForInside;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setInsideEnabled(boolean insideEnabled) {
        this.insideEnabled = insideEnabled;
    }

    public void setOutsideEnabled(boolean outsideEnabled) {
        this.outsideEnabled = outsideEnabled;
    }

    public void setInsideActive(boolean insideActive) {
        this.insideActive = insideActive;
    }

    public void setConcealed(boolean concealed) {
        this.concealed = concealed;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setBounds(BoundingBox2 bounds) {
        this.bounds = bounds;
    }
}
