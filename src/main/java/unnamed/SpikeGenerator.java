package unnamed;

import java.util.Random;

public class SpikeGenerator extends Feature {

    @Override
    public boolean generate(World world, Random random, int x, int y, int z) {

        // select spawn height
        while (world.isAirBlock(x, y, z) && y > 2)
            --y;

        // require the ground block at the base
        if (world.getBlock(x, y, z) != Blocks.groundBlock)
            return false;

        y += random.nextInt(4);  // base height offset
        int height  = 7 + random.nextInt(4);  // number of layers
        int radius  = height / 4 + random.nextInt(2);  // max. radius
        if (radius > 1 && random.nextInt(60) == 0)  // 1 in 60 chance to raise the base much higher
            y += 10 + random.nextInt(30);

        // build the layers
        for (int i = 0; i < height; i++) {

            float dist = (1 - (float)i / height) * radius;  // max radius at current height
            int max1 = MathHelper.ceil(dist);  // round the radius

            // fill the layer's disc
            for (int x2 = -max1; x2 <= max1; x2++) {
                float xDist = MathHelper.toFloat(x2) - .25F;
                for (int z2 = -max1; z2 <= max1; z2++) {
                    float zDist = MathHelper.toFloat(z2) - .25F;

                    // circular structure condition and randomized edge condition
                    if ((x2 == 0 && z2 == 0
                            || xDist * xDist + zDist * zDist <= dist * dist)
                            && (x2 != -max1 && x2 != max1 && z2 != -max1 && z2 != max1
                                || random.nextFloat() <= .75F)) {

                        // replace only air and the listed blocks
                        Block after1 = world.getBlock(x + x2, y + i, z + z2);
                        if (after1.getMaterial() == Material.AIR
                                || after1 == Blocks.replaceableBlock
                                || after1 == Blocks.groundBlock
                                || after1 == Blocks.altBlock)
                            setBlock(world, x + x2, y + i, z + z2, Blocks.logBlock);

                        // mirror the layer below the base
                        if (i != 0 && max1 > 1) {
                            Block after2 = world.getBlock(x + x2, y - i, z + z2);
                            if (after2.getMaterial() == Material.AIR
                                    || after2 == Blocks.replaceableBlock
                                    || after2 == Blocks.groundBlock
                                    || after2 == Blocks.altBlock)
                                setBlock(world, x + x2, y - i, z + z2, Blocks.logBlock);
                        }
                    }
                }
            }
        }

        // column radius, clamped to 0..1
        int max2 = radius - 1;
        if (max2 < 0)
            max2 = 0;
        else if (max2 > 1)
            max2 = 1;

        // extend columns downwards
        for (int x2 = -max2; x2 <= max2; x2++) {
            for (int z2 = -max2; z2 <= max2; z2++) {

                int y2 = y - 1;
                int stack = 50;  // blocks placed before the next gap

                // corner columns start with a random count
                if (Math.abs(x2) == 1 && Math.abs(z2) == 1)
                    stack = random.nextInt(5);

                while (y2 > 50) {
                    Block after3 = world.getBlock(x + x2, y2, z + z2);
                    if (after3.getMaterial() == Material.AIR
                            || after3 == Blocks.replaceableBlock
                            || after3 == Blocks.groundBlock
                            || after3 == Blocks.altBlock
                            || after3 == Blocks.logBlock) {

                        setBlock(world, x + x2, y2, z + z2, Blocks.logBlock);  // place a log
                        --y2;

                        if (--stack <= 0) {  // jump downwards randomly
                            y2 -= random.nextInt(5) + 1;  // random gap
                            stack = random.nextInt(5);  // reset stack
                        }

                    } else break;
                }

            }
        }

        return true;
    }
}
