package unnamed;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class BeaconBlockEntity extends TileEntity implements Container
{
    public static final BeaconEffect[][] BEACON_EFFECTS = new BeaconEffect[][] {{BeaconEffect.ROW1_A, BeaconEffect.ROW1_B}, {BeaconEffect.ROW2_A, BeaconEffect.ROW2_B}, {BeaconEffect.ROW3_A}, {BeaconEffect.ROW4_A}};
    private final List beamSegments = Lists.newArrayList();
    private long lastUpdateTime;
    private float beamProgress;
    private boolean active;
    //number of complete pyramid tiers below the beacon
    private int levels = -1;
    //id of the effect chosen as primary
    private int primaryEffect;
    //id of the effect chosen as secondary
    private int secondaryEffect;
    //item placed in the payment slot
    private ItemStack paymentSlot;
    private String customName;
    
    @Override
    public void update()
    {
        if(world.getWorldTime() % 80L == 0L)
        {
            buildBeamSegments();
            applyBeamEffects();
        }
    }
    
    private void applyBeamEffects()
    {
        //beacon must be active and have at least one complete tier to provide effects
        //effects are only applied on the server
        if(active && levels > 0 && !world.isRemote && primaryEffect > 0)
        {
            double range = levels * 10 + 10;
            int effectLevel = 0;
            if (levels >= 4 && primaryEffect == secondaryEffect)
            {
                effectLevel = 1;
            }
            
            BoundingBox2 area = BoundingBox2.fromBounds(x, y, z, x + 1, y + 1, z + 1).expand(range, range, range);
            area.dimension = world.getDimension();
            List players = world.<EntityPlayer>getEntitiesWithinAABB(EntityPlayer.class, area);
            for(EntityPlayer player: (List<EntityPlayer>) players)
            {
                player.addPotionEffect(new IdSource(primaryEffect, 180, effectLevel, true));
            }
            
            if (levels >= 4 && primaryEffect != secondaryEffect && secondaryEffect > 0)
            {
                for (EntityPlayer player: (List<EntityPlayer>)players)
                {
                    player.addPotionEffect(new IdSource(secondaryEffect, 180, 0, true));
                }
            }
        }
    }
    
    private void updateLevels()
    {
        int oldLevels = levels;
        int prevTier = 1;
        if(world.isAreaLoaded(x, y + 1, z))
        {
            levels = 0;
            for(prevTier = 1; prevTier <= 4; levels = prevTier++)
            {
                int tier = y - prevTier;
                if(tier < 0)
                {
                    break;
                }
                //is pyramid-ish shape complete
                boolean validity = true;
                for(int row = x - prevTier; row <= x + prevTier && validity; ++row)
                {
                    for (int col = z - prevTier; col <= z + prevTier; ++col)
                    {
                        Block block = world.getBlock(row, tier, col);
                        if (block != Blocks.BEACON_BASE_1 && block != Blocks.BEACON_BASE_2 && block != Blocks.BEACON_BASE_3 && block != Blocks.BEACON_BASE_4)
                        {

                            validity = false;
                            break;
                        }
                    }
                }

                if (!validity)
                {
                    break;
                }
            }

            if (levels == 0)
            {
                active = false;
            }
        } else
        {
            active = false;
            levels = 0;
        }

        if(!world.isRemote && levels == 4 && oldLevels < levels)
        {

            List list =  world.getEntitiesWithinAABB(EntityPlayer.class,
                    BoundingBox2.fromBounds(x, y, z, x, y - 4, z).expand(10D, 5D, 10D));
            EntityPlayer player;

            for (Iterator iterator = list.iterator(); iterator.hasNext(); player.addStat(AchievementList.CONSTRUCT_BEACON))
            {
                player = (EntityPlayer)iterator.next();
            }

        }
    }

    public float updateBeamProgress()
    {
        if(!active)
        {
            return 0.0F;
        }
        //ticks elapsed since the previous call
        int worldTime = (int)(world.getWorldTime() - lastUpdateTime);
        lastUpdateTime = world.getWorldTime();
        if (worldTime > 1)
        {
            beamProgress -= (float)worldTime / 40F;
            if (beamProgress < 0.0F)
            {
                beamProgress = 0.0F;
            }
        }
        //40 calls are enough to fully extend the beam
        //we extend 1/40 of total length every call
        beamProgress = beamProgress + 0.025F;
        if (beamProgress > 1.0F)
        {
            beamProgress = 1.0F;
        }
        return beamProgress;
    }

    public int getPrimaryEffect()
    {
        return primaryEffect;
    }

    public int getSecondaryEffect()
    {
        return secondaryEffect;
    }

    public int getLevels()
    {
        return levels;
    }
    
    public void setLevels(int i)
    {
        levels = i;
    }
    
    public void setPrimaryEffect(int effect)
    {
        primaryEffect = 0;
        for(int tier = 0; tier < 3 && tier < levels; ++tier)
        {
            BeaconEffect[] effects = BEACON_EFFECTS[tier];
            for(BeaconEffect beaconEffect: effects)
            {
                if(beaconEffect.id == effect)
                {
                    primaryEffect = effect;
                    return;
                }
            }
        }
    }

    public void setSecondaryEffect(int effect)
    {
        secondaryEffect = 0;
        if (levels >= 4)
        {
            for(int row = 0; row < 4; ++row)
            {
                BeaconEffect[] effects = BEACON_EFFECTS[row];
                for(BeaconEffect beaconEffect: effects)
                {
                    if(beaconEffect.id == effect)
                    {
                        secondaryEffect = effect;
                        return;
                    }
                }
            }
        }
    }

    public List getBeamSegments()
    {
        return beamSegments;
    }

    private void buildBeamSegments()
    {
        int x = getX();
        int y = getY();
        int z = getZ();
        BeamSegment segment;
        beamSegments.clear();
        active = true;
        segment = new BeamSegment(BeamColors.colors[0]);
        beamSegments.add(segment);
        int firstSegment = 1;
        for(int tier = y + 1; tier < 256; ++tier)
        {
            //inspect each block above the beacon; tinting blocks start or extend a colored segment
            Block block = world.getBlock(x, tier, z);
            //grab the block's color from the colormap array
            float[] scale;
            if(block == Blocks.BEAM_TINT_A)
            {
                scale = BeamColors.colors[block.getColorMultiplier(world, x, tier, z)];
            } else
            {
                if (block == Blocks.BEAM_TINT_B)
                {
                    scale = BeamColors.colors[block.getColorMultiplier(world, x, tier, z)];
                } else
                {
                    if (block.getLightOpacity() >= 15 && block != Blocks.BEAM_PASS_THROUGH)
                    {
                        active = false;
                        beamSegments.clear();
                        break;
                    }
                    segment.increaseHeight();
                    continue;
                }
            }
            if (firstSegment == 0)
            {
                //[0], [1], [2] represents the color of redness, greenness and blueness respectively
                scale = (new float[]{
                    ((float) segment.getColor()[0] + scale[0]) / 2F, //averages the scales
                    ((float) segment.getColor()[1] + scale[1]) / 2F, 
                    ((float) segment.getColor()[2] + scale[2]) / 2F 
                });
            }
            if(Arrays.equals(scale, segment.getColor()))
            {
                segment.increaseHeight();
            } else
            {
                segment = new BeamSegment(scale);
                beamSegments.add(segment);
            }
            firstSegment = 0;
        }

        updateLevels();
    }

    @Override
    public Packet getUpdatePacket()
    {
        NbtCompound nbttagcompound = new NbtCompound();
        write(nbttagcompound);
        return new BlockEntityUpdatePacket(x, y, z, 3, nbttagcompound);
    }

    @Override
    public double getMaxRenderDistance()
    {
        return 65536D;
    }
    
    @Override
    public void read(NbtCompound nbt)
    {
        super.read(nbt);
        primaryEffect = nbt.getInteger("Primary");
        secondaryEffect = nbt.getInteger("Secondary");
        levels = nbt.getInteger("Levels");
    }

    @Override
    public void write(NbtCompound nbt)
    {
        super.write(nbt);
        nbt.setInteger("Primary", primaryEffect);
        nbt.setInteger("Secondary", secondaryEffect);
        nbt.setInteger("Levels", levels);
    }

    @Override
    public int size()
    {
        return 1;
    }

    @Override
    public ItemStack getSlot(int i)
    {
        return i == 0 ? paymentSlot : null;
    }

    @Override
    public ItemStack getSlotAt(int i, int j)
    {
        if (i == 0 && paymentSlot != null)
        {
            if (j >= paymentSlot.count)
            {
                ItemStack itemstack = paymentSlot;
                paymentSlot = null;
                return itemstack;
            } else
            {
                paymentSlot.count -= j;
                return new ItemStack(paymentSlot.getItem(), j, paymentSlot.getDamageValue());
            }
        } else
        {
            return null;
        }
    }

    @Override
    public ItemStack getChild(int i)
    {
        if (i == 0 && paymentSlot != null)
        {
            ItemStack itemstack = paymentSlot;
            paymentSlot = null;
            return itemstack;
        } else
        {
            return null;
        }
    }

    @Override
    public void setChild(int i, ItemStack itemstack)
    {
        if (i == 0)
        {
            paymentSlot = itemstack;
        }
    }

    @Override
    public String describe()
    {
        return isEmpty() ? customName : "container.beacon";
    }

    @Override
    public boolean isEmpty()
    {
        return customName != null && customName.length() > 0;
    }

    public void setCustomName(String customName)
    {
        this.customName = customName;
    }
    
    @Override
    public int capacity()
    {
        return 1;
    }

    @Override
    public boolean contains(EntityPlayer entityplayer)
    {
        if (world.getTileEntity(x, y, z) != this)
        {
            return false;
        }
        return entityplayer.getDistanceSq((double)x + 0.5D, (double)y + 0.5D, (double)z + 0.5D) <= 64D;
    }

    // The engine saves a changed tile entity with its chunk; nothing is saved here.
    @Override
    public void clear() { }

    @Override
    public void trim() { }

    @Override
    public void flush() {}

    @Override
    public boolean canPlace(int i, ItemStack itemstack)
    {
        return itemstack.getItem() == Items.PAYMENT_1 || itemstack.getItem() == Items.PAYMENT_2 || itemstack.getItem() == Items.PAYMENT_3 || itemstack.getItem() == Items.PAYMENT_4;
    }
    
}
