/*
 * Renders a beacon's beam as stacked vertical column pieces, one for each beam segment, drawn
 * relative to the render position x, y, z. For each segment it draws a colored inner column that
 * turns over time, then a still, blended outer column around it, both over the same scrolling
 * texture. GL state is set again at the start of every segment because the outer pass leaves
 * blending enabled. The beacon's beam progress controls whether anything is drawn at all, and also
 * how far the texture stretches along each column.
 */
package unnamed;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class BeaconRenderer
        extends TileEntityRenderer {
    /**
     * One texture is shared by the inner and outer columns and is bound again for every segment.
     */
    private static final ResourceLocation BEAM_TEXTURE = new ResourceLocation("textures/entity/beacon_beam.png");

    public void renderBeam(BeaconBlockEntity beacon, double x, double y, double z, float partialTicks) {
        // A value of zero or less skips the whole loop, so nothing is drawn. The value also scales
        // the V span of both passes further down.
        float beamProgress = beacon.updateBeamProgress();
        // This alpha test is set on every call, even when the beam is not drawn.
        GL11.glAlphaFunc(516, 0.1f);
        Tessellator tessellator = Tessellator.instance;
        if (beamProgress > 0.0f) {
            List segments = beacon.getBeamSegments();
            int segmentStart = 0;
            // Segments stack upward from the beacon. With heights 3 and then 2, the first segment
            // spans y+0 to y+3 and the second spans y+3 to y+5.
            for (int i = 0; i < segments.size(); ++i) {
                BeamSegment segment = (BeamSegment) segments.get(i);
                int segmentEnd = segmentStart + segment.getHeight();
                this.bindTexture(BEAM_TEXTURE);
                GL11.glTexParameterf(3553, 10242, 10497.0f);
                GL11.glTexParameterf(3553, 10243, 10497.0f);
                GL11.glDisable(2896);
                GL11.glDisable(2884);
                GL11.glDisable(3042);
                GL11.glDepthMask(true);
                BlendState.setBlendFunc(770, 1, 1, 0);
                float time = beacon.getWorld().getWorldTime() + partialTicks;
                // The texture scroll comes from world time plus partial ticks. For time 10 it is
                // -2 - floor(-1) = -1. It then shifts minV for both passes.
                float textureOffset = -time * 0.2f - MathHelper.floor(-time * 0.1f);
                int layer = 1;
                // With layer fixed at 1, the factor is 1 - 2.5 = -1.5, so angle = -0.0375 * time.
                // For time 100 the angle is -3.75, which makes the inner column turn steadily as
                // time passes.
                double angle = (double) time * 0.025 * (1.0 - (double) (layer & 1) * 2.5);
                float red = segment.getColor()[0];
                float green = segment.getColor()[1];
                float blue = segment.getColor()[2];
                // Inner rotating beam
                tessellator.startDrawingQuads();
                // Segment color components are scaled by 255, and the alpha is fixed at 32.
                tessellator.setColor((int) (255.0f * red), (int) (255.0f * green), (int) (255.0f * blue), 32);
                // Each inner corner lies on a circle of radius 0.2 around the block centre (0.5,
                // 0.5). Each corner keeps its own fixed offset from the shared, changing angle.
                double radius = (double) layer * 0.2;
                double innerX1 = 0.5 + Math.cos(angle + 2.356194490192345) * radius;
                double innerZ1 = 0.5 + Math.sin(angle + 2.356194490192345) * radius;
                double innerX2 = 0.5 + Math.cos(angle + 0.7853981633974483) * radius;
                double innerZ2 = 0.5 + Math.sin(angle + 0.7853981633974483) * radius;
                double innerX3 = 0.5 + Math.cos(angle + 3.9269908169872414) * radius;
                double innerZ3 = 0.5 + Math.sin(angle + 3.9269908169872414) * radius;
                double innerX4 = 0.5 + Math.cos(angle + 5.497787143782138) * radius;
                double innerZ4 = 0.5 + Math.sin(angle + 5.497787143782138) * radius;
                double minU = 0.0;
                double maxU = 1.0;
                double minV = -1.0f + textureOffset;
                // The V span is height * progress * 2.5. For a segment of height 4 at full
                // progress, maxV = minV + 10.
                double maxV = (double) segment.getHeight() * (double) beamProgress * 2.5 + minV;
                // The sixteen vertices make four quads, one for each side of the column. Each quad
                // joins two corners at segmentEnd and segmentStart.
                tessellator.addVertexWithUV(x + innerX1, y + (double) segmentEnd, z + innerZ1, maxU, maxV);
                tessellator.addVertexWithUV(x + innerX1, y + (double) segmentStart, z + innerZ1, maxU, minV);
                tessellator.addVertexWithUV(x + innerX2, y + (double) segmentStart, z + innerZ2, minU, minV);
                tessellator.addVertexWithUV(x + innerX2, y + (double) segmentEnd, z + innerZ2, minU, maxV);
                tessellator.addVertexWithUV(x + innerX4, y + (double) segmentEnd, z + innerZ4, maxU, maxV);
                tessellator.addVertexWithUV(x + innerX4, y + (double) segmentStart, z + innerZ4, maxU, minV);
                tessellator.addVertexWithUV(x + innerX3, y + (double) segmentStart, z + innerZ3, minU, minV);
                tessellator.addVertexWithUV(x + innerX3, y + (double) segmentEnd, z + innerZ3, minU, maxV);
                tessellator.addVertexWithUV(x + innerX2, y + (double) segmentEnd, z + innerZ2, maxU, maxV);
                tessellator.addVertexWithUV(x + innerX2, y + (double) segmentStart, z + innerZ2, maxU, minV);
                tessellator.addVertexWithUV(x + innerX4, y + (double) segmentStart, z + innerZ4, minU, minV);
                tessellator.addVertexWithUV(x + innerX4, y + (double) segmentEnd, z + innerZ4, minU, maxV);
                tessellator.addVertexWithUV(x + innerX3, y + (double) segmentEnd, z + innerZ3, maxU, maxV);
                tessellator.addVertexWithUV(x + innerX3, y + (double) segmentStart, z + innerZ3, maxU, minV);
                tessellator.addVertexWithUV(x + innerX1, y + (double) segmentStart, z + innerZ1, minU, minV);
                tessellator.addVertexWithUV(x + innerX1, y + (double) segmentEnd, z + innerZ1, minU, maxV);
                tessellator.draw();
                // Outer translucent beam
                GL11.glEnable(3042);
                BlendState.setBlendFunc(770, 771, 1, 0);
                GL11.glDepthMask(false);
                tessellator.startDrawingQuads();
                tessellator.setColor((int) (255.0f * red), (int) (255.0f * green), (int) (255.0f * blue), 32);
                // The outer corners form a fixed 0.6-wide square from 0.2 to 0.8 that does not
                // turn. This makes it wider than the inner column, whose corners lie within 0.2 of
                // the centre.
                double outerX1 = 0.2;
                double outerZ1 = 0.2;
                double outerX2 = 0.8;
                double outerZ2 = 0.2;
                double outerX3 = 0.2;
                double outerZ3 = 0.8;
                double outerX4 = 0.8;
                double outerZ4 = 0.8;
                double outerMinU = 0.0;
                double outerMaxU = 1.0;
                double outerMinV = -1.0f + textureOffset;
                // This pass has no 2.5 factor. For height 4 at full progress the span is 4 rather
                // than 10, so the texture here covers 2.5 times less V range.
                double outerMaxV = (double) segment.getHeight() * (double) beamProgress + outerMinV;
                tessellator.addVertexWithUV(x + outerX1, y + (double) segmentEnd, z + outerZ1, outerMaxU, outerMaxV);
                tessellator.addVertexWithUV(x + outerX1, y + (double) segmentStart, z + outerZ1, outerMaxU, outerMinV);
                tessellator.addVertexWithUV(x + outerX2, y + (double) segmentStart, z + outerZ2, outerMinU, outerMinV);
                tessellator.addVertexWithUV(x + outerX2, y + (double) segmentEnd, z + outerZ2, outerMinU, outerMaxV);
                tessellator.addVertexWithUV(x + outerX4, y + (double) segmentEnd, z + outerZ4, outerMaxU, outerMaxV);
                tessellator.addVertexWithUV(x + outerX4, y + (double) segmentStart, z + outerZ4, outerMaxU, outerMinV);
                tessellator.addVertexWithUV(x + outerX3, y + (double) segmentStart, z + outerZ3, outerMinU, outerMinV);
                tessellator.addVertexWithUV(x + outerX3, y + (double) segmentEnd, z + outerZ3, outerMinU, outerMaxV);
                tessellator.addVertexWithUV(x + outerX2, y + (double) segmentEnd, z + outerZ2, outerMaxU, outerMaxV);
                tessellator.addVertexWithUV(x + outerX2, y + (double) segmentStart, z + outerZ2, outerMaxU, outerMinV);
                tessellator.addVertexWithUV(x + outerX4, y + (double) segmentStart, z + outerZ4, outerMinU, outerMinV);
                tessellator.addVertexWithUV(x + outerX4, y + (double) segmentEnd, z + outerZ4, outerMinU, outerMaxV);
                tessellator.addVertexWithUV(x + outerX3, y + (double) segmentEnd, z + outerZ3, outerMaxU, outerMaxV);
                tessellator.addVertexWithUV(x + outerX3, y + (double) segmentStart, z + outerZ3, outerMaxU, outerMinV);
                tessellator.addVertexWithUV(x + outerX1, y + (double) segmentStart, z + outerZ1, outerMinU, outerMinV);
                tessellator.addVertexWithUV(x + outerX1, y + (double) segmentEnd, z + outerZ1, outerMinU, outerMaxV);
                tessellator.draw();
                // State is restored after each segment, and depth writes are turned back on.
                GL11.glEnable(2896);
                GL11.glEnable(3553);
                GL11.glDepthMask(true);
                // The next segment starts where this one ended.
                segmentStart = segmentEnd;
            }
        }
    }

    @Override
    public void renderTileEntityAt(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
        // The cast means this renderer only handles BeaconBlockEntity instances. Any other tile
        // entity type throws ClassCastException.
        this.renderBeam((BeaconBlockEntity) tileEntity, x, y, z, partialTicks);
    }
}
