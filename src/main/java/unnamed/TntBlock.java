/*
 * Explosive block that becomes a primed TNT entity when powered (on placement or a neighbor
 * change), lit with flint and steel, struck by an ignited projectile, or caught in another
 * explosion. Every trigger except explosion goes through primeTntBy, which spawns the entity at
 * the block centre on the non-remote side, after which the caller clears the block.
 * Explosion-spawned entities get a shortened random fuse and no sound.
 */
package unnamed;

import java.util.Random;

public class TntBlock extends Block {

    private StatValues topTexture;
    private StatValues bottomTexture;

    public TntBlock() {
        super(Material.tnt);
        this.setCreativeTab(BlockType.redstone);
    }

    @Override
    public StatValues getTexture(int side, int meta)
    {
        // Side 0 is the bottom face and side 1 the top; every other side uses textureSprite, and
        // meta is ignored.
        return side == 0 ? this.bottomTexture : (side == 1 ? this.topTexture : this.textureSprite);
    }

    @Override
    public void onNeighborBlockChange(World par1World, int par2, int par3, int par4)
    {
        super.onNeighborBlockChange(par1World, par2, par3, par4);

        // Mode 1 sets the low bit primeTntBy needs; clearing the block afterwards stops it from
        // being triggered again.
        if (par1World.isBlockPowered(par2, par3, par4))
        {
            this.primeTnt(par1World, par2, par3, par4, 1);
            par1World.setBlockToAir(par2, par3, par4);
        }
    }

    @Override
    public void onBlockAdded(World par1World, int par2, int par3, int par4, Block par5)
    {
        // Same check as on neighbor changes, so a block placed already powered primes at once;
        // par5 is unused.
        if (par1World.isBlockPowered(par2, par3, par4))
        {
            this.primeTnt(par1World, par2, par3, par4, 1);
            par1World.setBlockToAir(par2, par3, par4);
        }
    }

    @Override
    public int quantityDropped(Random par1Random)
    {
        // Breaking the block drops one item regardless of the random source.
        return 1;
    }

    @Override
    public void onBlockExploded(World par1World, int par2, int par3, int par4, Explosion par5Explosion)
    {
        if (!par1World.isRemote)
        {
            // Centred with +0.5 on each axis, crediting the explosion's placer as igniter.
            EntityTntPrimed entitytntprimed = new EntityTntPrimed(par1World, (double)((float)par2 + 0.5F), (double)((float)par3 + 0.5F), (double)((float)par4 + 0.5F), par5Explosion.getPlacedBy());
            // The fuse becomes nextInt(fuse / 4) + fuse / 8; a fuse of 80 gives nextInt(20) + 10,
            // so 10 to 29; a fuse below 4 makes nextInt(0) throw.
            entitytntprimed.fuse = par1World.rand.nextInt(entitytntprimed.fuse / 4) + entitytntprimed.fuse / 8;
            par1World.spawnEntityInWorld(entitytntprimed);
        }
    }

    @Override
    public void primeTnt(World par1World, int par2, int par3, int par4, int par5)
    {
        // Primes with no igniter recorded.
        this.primeTntBy(par1World, par2, par3, par4, par5, (ChunkCache)null);
    }

    public void primeTntBy(World par1World, int par2, int par3, int par4, int par5, ChunkCache par6EntityLivingBase)
    {
        if (!par1World.isRemote)
        {
            // Only odd values of par5 spawn anything; even values do nothing.
            if ((par5 & 1) == 1)
            {
                EntityTntPrimed entitytntprimed = new EntityTntPrimed(par1World, (double)((float)par2 + 0.5F), (double)((float)par3 + 0.5F), (double)((float)par4 + 0.5F), par6EntityLivingBase);
                par1World.spawnEntityInWorld(entitytntprimed);
                par1World.playSoundAtEntity(entitytntprimed, "game.tnt.primed", 1.0F, 1.0F);
            }
        }
    }

    @Override
    public boolean onBlockActivated(World par1World, int par2, int par3, int par4, EntityPlayer par5EntityPlayer, int par6, float par7, float par8, float par9)
    {
        // Only flint and steel lights the block; any other item or an empty hand falls through to
        // the superclass.
        if (par5EntityPlayer.getHeldItem() != null && par5EntityPlayer.getHeldItem().getItem() == Items2.flintAndSteel)
        {
            // The player is passed as igniter, then the block is cleared and the held item takes
            // one point of damage.
            this.primeTntBy(par1World, par2, par3, par4, 1, (ChunkCache)par5EntityPlayer);
            par1World.setBlockToAir(par2, par3, par4);
            par5EntityPlayer.getHeldItem().damageItem(1, par5EntityPlayer);
            return true;
        }
        else
        {
            return super.onBlockActivated(par1World, par2, par3, par4, par5EntityPlayer, par6, par7, par8, par9);
        }
    }

    @Override
    public void onEntityCollidedWithBlock(World par1World, int par2, int par3, int par4, Entity par5Entity)
    {
        // Only projectiles, and only on the non-remote side; the shooter becomes the igniter when
        // it is a ChunkCache, otherwise null.
        if (par5Entity instanceof EntityProjectile && !par1World.isRemote)
        {
            EntityProjectile projectile = (EntityProjectile)par5Entity;

            if (projectile.isIgnited())
            {
                this.primeTntBy(par1World, par2, par3, par4, 1, projectile.shootingEntity instanceof ChunkCache ? (ChunkCache)projectile.shootingEntity : null);
                par1World.setBlockToAir(par2, par3, par4);
            }
        }
    }

    @Override
    public boolean canDropFromExplosion(Explosion par1Explosion)
    {
        // Explosions never drop this block as an item; onBlockExploded spawns a primed entity
        // instead.
        return false;
    }

    @Override
    public void registerBlockIcons(IconRegister par1IconRegister)
    {
        // For a texture name t, faces use t_side, t_top and t_bottom; until this runs, topTexture
        // and bottomTexture stay null.
        this.textureSprite = par1IconRegister.registerIcon(this.getTextureName() + "_side");
        this.topTexture = par1IconRegister.registerIcon(this.getTextureName() + "_top");
        this.bottomTexture = par1IconRegister.registerIcon(this.getTextureName() + "_bottom");
    }
}
