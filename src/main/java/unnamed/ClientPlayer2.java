package unnamed;

/**
 * Locally controlled player: per-tick input, sprint, flight, the portal screen effect, the charge
 * held in sneakAmount while riding, and opening screens for blocks and items.
 */
public class ClientPlayer2 extends Entity2 {
    public PositionHolder movementInput;
    protected GameClient game;
    protected int jumpCooldown;
    public int portalTime;
    public float    renderForward;
    public float    renderSide;
    public float    prevRenderForward;
    public float    prevRenderSide;
    private int sneakTicks;
    private float sneakAmount;
    private Vector2         inventoryStats   = new Vector2();
    private Vector2         abilityStats     = new Vector2();
    private Vector2         foodStats        = new Vector2();
    public  float           portalProgress;
    public  float           prevPortalProgress;

    public ClientPlayer2(GameClient game, World world, Session session, int movementPhase) {
        super(world, session.toGameProfile());
        this.game = game;
        this.movementPhase = movementPhase;
    }

    @Override
    public void onDeath() {
        super.onDeath();
        moveStrafing = movementInput.x;
        moveForward = movementInput.y;
        isJumping = movementInput.flagA;
        prevRenderForward = renderForward;
        prevRenderSide = renderSide;
        // Eases each render value halfway toward the rotation per call, so 0 heading for 90
        // becomes 45. The previous values are saved first for interpolation.
        renderSide += (rotationPitch - renderSide) * 0.5;
        renderForward += (rotationYaw - renderForward) * 0.5;
    }

    /**
     * Field initializers run before the constructor body, so GameClient.getInstance() must already
     * return an instance when a player is created.
     */
    private BoostInputHandler statusBarLoader = 
            new BoostInputHandler(GameClient
            .getInstance().settings);

    @Override
    public void onLivingUpdate() {
        // With the sprint module on, the whole tick goes through updatePlayerState instead of the
        // stock logic below.
        if (Game.getInstance().getModules()
            .sprintModule.isEnabled())
            updatePlayerState();
        else {
            if (this.portalTime > 0) {
                --this.portalTime;

                if (this.portalTime == 0) setSprinting(false);
            }

            if (this.jumpCooldown > 0) {
                --this.jumpCooldown;
            }

            if (game.playerController.isFrozen()) {
                this.posZ = 0.5D;
                this.posX = 0.5D;
                this.posX = 0.0D;
                this.posZ = 0.0D;
                this.rotationYaw = ticksExisted / 12.0F;
                this.rotationPitch = 10.0F;
                this.posY = 68.5D;
            } else {
                this.prevPortalProgress = this.portalProgress;

                if (this.inPortal) {
                    if (game.currentScreen != null)
                        game.displayScreen((Screen) null);

                    // Plays only on the tick the effect starts from exactly zero, with a pitch
                    // between 0.8 and 1.2.
                    if (this.portalProgress == 0.0F) {
                        game.getSoundHandler()
                            .playSound(PositionedSound
                            .create(new 
                                    ResourceId("portal.trigger"), 
                                    rand.nextFloat() * 0.4F + 0.8F));
                    }

                    // At 0.0125 per tick a full portal effect takes 80 ticks. Nausea below adds
                    // 0.006666667, about 150 ticks, and the decay of 0.05 empties it in 20 ticks.
                    this.portalProgress += 0.0125F;

                    if (this.portalProgress >= 1.0F) {
                        this.portalProgress = 1.0F;
                    }

                    // Cleared every tick, so the flag has to be set again each tick the player
                    // stays in the portal, or the decay branch runs next tick.
                    this.inPortal = false;
                } else if (this.isPotionActive(RangeRule.nausea)
                    && this.getActivePotionEffect(RangeRule.nausea).getDuration() > 60) {
                    this.portalProgress += 0.006666667F;

                    if (this.portalProgress > 1.0F) {
                        this.portalProgress = 1.0F;
                    }
                } else {
                    if (this.portalProgress > 0.0F) {
                        this.portalProgress -= 0.05F;
                    }

                    if (this.portalProgress < 0.0F) {
                        this.portalProgress = 0.0F;
                    }
                }

                if (this.portalCooldown > 0) {
                    --this.portalCooldown;
                }

                // Read before the input update, so this holds the previous tick's state. Comparing
                // it with the new flagA finds press and release edges; wasMovingForward does the
                // same for the forward threshold.
                boolean sneaking = movementInput.flagA;
                float    threshold       = 0.8F;
                boolean  wasMovingForward   = movementInput.y >= threshold;
                movementInput.update();
                
                if (isUsingItem() && !isRiding()) {
                    // Using an item scales input to 20%, so full forward 1.0 becomes 0.2. That is
                    // below the 0.8 threshold, so any sprint ends further down, and the double-tap
                    // window is cleared.
                    movementInput.x *= 0.2F;
                    movementInput.y *= 0.2F;
                    this.jumpCooldown = 0;
                }

                if (movementInput.flagB && lastSpeed < 0.2F) {
                    lastSpeed = 0.2F;
                }

                // Four probes at the corners of a square whose half-width is 0.35 times sideSway,
                // half a block above the feet. Each probe may set motion along one axis, and a
                // later probe overwrites an earlier one on the same axis.
                pushOutOfBlocks(this.posX - (double) sideSway * 0.35D, 
                                        boundingBox.minY + 0.5D, 
                                        this.posZ + (double) sideSway * 0.35D);
                pushOutOfBlocks(this.posX - (double) sideSway * 0.35D, 
                                        boundingBox.minY + 0.5D, 
                                        this.posZ - (double) sideSway * 0.35D);
                pushOutOfBlocks(this.posX + (double) sideSway * 0.35D,
                                        boundingBox.minY + 0.5D, 
                                        this.posZ - (double) sideSway * 0.35D);
                pushOutOfBlocks(this.posX + (double) sideSway * 0.35D,
                                        boundingBox.minY + 0.5D, 
                                        this.posZ + (double) sideSway * 0.35D);
                
                // Sprinting needs a food level above 6, unless flying is allowed.
                boolean canSprint = getFoodStats().getFoodLevel() > 6.0F 
                        || capabilities.allowFlying;
                
                if (onGround && !wasMovingForward 
                        && movementInput.y >= threshold && !isSprinting() 
                        && canSprint && !isUsingItem() 
                        && !isPotionActive(RangeRule.blindness)) {
                    // Double-tap sprint: the first forward press on the ground arms a 7-tick
                    // window. A second press while jumpCooldown is still positive, or holding the
                    // sprint key, starts the sprint.
                    if (this.jumpCooldown <= 0 && !game.settings
                        .sprintKey.isDown()) {
                        this.jumpCooldown = 7;
                    } else {
                        setSprinting(true);
                    }
                }

                if (!isSprinting() && movementInput.y >= threshold 
                        && canSprint && !isUsingItem() 
                        && !isPotionActive(RangeRule.blindness) 
                        && game.settings
                        .sprintKey.isDown()) {
                    setSprinting(true);
                }

                if (isSprinting() && (movementInput.y < threshold 
                        || isCollidedHorizontally || !canSprint)) {
                    setSprinting(false);
                }

                // Because sneaking is last tick's flagA, only a fresh press counts. The first
                // press arms a 7-tick timer, and a second press while it is non-zero toggles
                // flight and reports it.
                if (capabilities.allowFlying && !sneaking) {
                    if (movementInput.flagA) {
                        if (this.flyToggleTimer == 0) {
                            this.flyToggleTimer = 7;
                        } else {
                            capabilities.isFlying = !capabilities.isFlying;
                            sendPlayerAbilities();
                            this.flyToggleTimer = 0;
                        }
                    }
                }

                if (capabilities.isFlying) {
                    if (movementInput.flagB) {
                        this.motionY -= 0.15D;
                    }

                    if (movementInput.flagA) {
                        this.motionY += 0.15D;
                    }
                }

                if (isRidingHorse()) {
                    if (this.sneakTicks < 0) {
                        ++this.sneakTicks;

                        if (this.sneakTicks == 0) {
                            this.sneakAmount = 0.0F;
                        }
                    }

                    if (sneaking && !movementInput.flagA) {
                        // On release the counter goes to -10. The block above counts it back to
                        // zero over ten ticks and only then clears the charge, so the released
                        // value stays readable for those ten ticks.
                        this.sneakTicks = -10;
                        onCrouchStart();
                    } else if (!sneaking && movementInput.flagA) {
                        this.sneakTicks = 0;
                        this.sneakAmount = 0.0F;
                    } else if (sneaking) {
                        ++this.sneakTicks;

                        if (this.sneakTicks < 10) {
                            // The charge ramps up 0.1 per held tick, so 5 ticks gives 0.5 and 9
                            // ticks gives 0.9.
                            this.sneakAmount = this.sneakTicks * 0.1F;
                        } else {
                            // Past ten ticks the charge drops from a peak toward 0.8: at 10 ticks
                            // 0.8 + 2/1*0.1 = 1.0, at 11 ticks 0.9, at 29 ticks 0.81. This branch
                            // only runs at 10 or more ticks, so the divisor is never zero.
                            this.sneakAmount = 0.8F + 2.0F / (this.sneakTicks - 9) * 0.1F;
                        }
                    }
                } else {
                    this.sneakAmount = 0.0F;
                }

                super.onLivingUpdate();

                // Runs after the parent update so onGround reflects this tick's movement; touching
                // ground ends flight.
                if (onGround && capabilities.isFlying) {
                    capabilities.isFlying = false;
                    sendPlayerAbilities();
                }
            }
        }
    }

    // Movement update used while the sprint module is enabled.
    public void updatePlayerState() {
        if (portalTime > 0) {
            --portalTime;

            if (portalTime == 0) {
                setSprinting(false);
            }
        }

        if (jumpCooldown > 0) {
            --jumpCooldown;
        }

        if (game.playerController.isFrozen()) {
            posZ = 0.5D;
            posX = 0.5D;
            posX = 0.0D;
            posZ = 0.0D;
            rotationYaw = ticksExisted / 12.0F;
            rotationPitch = 10.0F;
            posY = 68.5D;
        } else {
            this.prevPortalProgress = this.portalProgress;

            if (inPortal) {
                if (game.currentScreen != null) {
                    game.displayScreen((Screen) null);
                }

                if (portalProgress == 0.0F) {
                    game.getSoundHandler()
                            .playSound(PositionedSound
                            .create(new 
                                    ResourceId("portal.trigger"), 
                                    getRNG().nextFloat() * 0.4F + 0.8F));
                }

                portalProgress += 0.0125F;

                if (portalProgress >= 1.0F) {
                    portalProgress = 1.0F;
                }

                inPortal = false;
            } else if (isPotionActive(RangeRule.nausea)
                    && getActivePotionEffect(RangeRule.nausea).getDuration() > 60) {
                portalProgress += 0.006666667F;

                if (portalProgress > 1.0F) {
                    portalProgress = 1.0F;
                }
            } else {
                if (portalProgress > 0.0F) {
                    portalProgress -= 0.05F;
                }

                if (portalProgress < 0.0F) {
                    portalProgress = 0.0F;
                }
            }

            if (portalCooldown > 0) {
                portalCooldown--;
            }

            
            // Both values must be read before BoostInputHandler.updateBoost overwrites the input, or the
            // edge checks below see no change.
            boolean sneaking = movementInput.flagA;
            float   threshold        = 0.8F;
            boolean wasMovingForward    = movementInput.y >= threshold;
            // The cast throws ClassCastException unless movementInput is a CustomMovementInput.
            BoostInputHandler.updateBoost(game, (CustomMovementInput) movementInput, this);

            if (isUsingItem() && !isRiding()) {
                movementInput.x *= 0.2F;
                movementInput.y *= 0.2F;
                jumpCooldown = 0;
            }

            if (movementInput.flagB && lastSpeed < 0.2F) {
                lastSpeed = 0.2F;
            }

            pushOutOfBlocks(posX - (double) sideSway * 0.35D, 
                                    boundingBox.minY + 0.5D, 
                                    posZ + (double) sideSway * 0.35D);
            pushOutOfBlocks(posX - (double) sideSway * 0.35D, 
                                    boundingBox.minY + 0.5D, 
                                    posZ - (double) sideSway * 0.35D);
            pushOutOfBlocks(posX + (double) sideSway * 0.35D, 
                                    boundingBox.minY + 0.5D, 
                                    posZ - (double) sideSway * 0.35D);
            pushOutOfBlocks(this.posX + (double) sideSway * 0.35D, 
                                    boundingBox.minY + 0.5D, 
                                    posZ + (double) sideSway * 0.35D);

            // In this path the food rule is waived only while actually flying.
            boolean canSprint = getFoodStats().getFoodLevel() > 6.0F || capabilities.isFlying;

            // Vanilla sprint handling unless toggle sprint is switched on
            final boolean vanillaSprint = !(Game.getInstance().getModules()
                    .sprintModule.isEnabled()
                    && ((Boolean) SprintSettings.toggleSprint.getValue()).booleanValue());
            boolean sprintVar = ((Boolean) SprintSettings.doubleTapSprint.getValue()).booleanValue();

            // One-shot request: consumed and cleared here, so sprint and the status bar reset only
            // once.
            if (SprintSettings.resetSprint) {
                setSprinting(false);
                statusBarLoader.setState(false, false);
                SprintSettings.resetSprint = false;
            }

            if (vanillaSprint) {
                if (((Boolean) SprintSettings.doubleTapSprint.getValue()).booleanValue() && onGround && !wasMovingForward) {
                    if (movementInput.y >= threshold && !isSprinting() && canSprint && !isUsingItem() 
                            && !isPotionActive(RangeRule.blindness)) {
                        if (jumpCooldown <= 0 && !game.settings
                                .sprintKey.isDown()) {
                            jumpCooldown = 7;
                        } else {
                            setSprinting(true);
                            statusBarLoader.setState(true, false);
                        }
                    }
                }

                if (!isSprinting() && movementInput.y >= threshold && canSprint && !isUsingItem() && !isPotionActive(RangeRule.blindness) && game.settings.sprintKey.isDown()) {
                    setSprinting(true);
                    statusBarLoader.setState(true, false);
                }
            } else {
                boolean boostPhaseOn = BoostInputHandler.boostPhaseOn;
                // Toggle mode: sprint follows the toggle's boost phase unless a boost is ready.
                // With double-tap on, a sprint already running is left alone.
                if (canSprint && !isUsingItem() && !isPotionActive(RangeRule.blindness) && !BoostInputHandler.boostReady && (!sprintVar || !isSprinting())) {
                    setSprinting(boostPhaseOn);
                }

                if (sprintVar && !boostPhaseOn) {
                    if (onGround && !wasMovingForward && movementInput.y >= threshold && !isSprinting() && canSprint && !isUsingItem() && !isPotionActive(RangeRule.blindness)) {
                        // Unlike the path above, the window is armed only at exactly zero, and a
                        // successful double-tap clears it again.
                        if (jumpCooldown == 0) {
                            jumpCooldown = 7;
                        } else {
                            setSprinting(true);
                            statusBarLoader.setState(true, true);
                            jumpCooldown = 0;
                        }
                    }
                }
            }

            if (isSprinting() && (movementInput.y < threshold || isCollidedHorizontally || !canSprint)) {
                setSprinting(false);
                // The status bar is cleared only in these cases; otherwise the toggle keeps its
                // displayed state after sprinting stops.
                if (BoostInputHandler.boostReady || vanillaSprint || BoostInputHandler.boostCancelled || isRiding()) {
                    statusBarLoader.setState(false, false);
                }
            }

            if (((Boolean) SprintSettings.flyBoost.getValue()).booleanValue() && capabilities.isFlying && game.settings.sprintKey.isDown() && capabilities.isCreativeMode) {
                // Fly speed scales with the boost amount, so 3 gives 0.15. Vertical input then
                // adds 0.45 per tick here plus the normal 0.15 further down, 0.6 in total.
                capabilities.setFlySpeed(0.05F * ((Integer) SprintSettings.flyBoostAmount.getValue()).intValue());

                if (movementInput.flagB) {
                    motionY -= 0.15D * ((Integer) SprintSettings.flyBoostAmount.getValue()).intValue();
                }

                if (movementInput.flagA) {
                    motionY += 0.15D * ((Integer) SprintSettings.flyBoostAmount.getValue()).intValue();
                }
            } else if (capabilities.getFlySpeed() != 0.05F) {
                capabilities.setFlySpeed(0.05F);
            }

            if (capabilities.allowFlying && !sneaking && movementInput.flagA) {
                if (this.flyToggleTimer == 0) {
                    this.flyToggleTimer = 7;
                } else {
                    capabilities.isFlying = !capabilities.isFlying;
                    sendPlayerAbilities();
                    this.flyToggleTimer = 0;
                }
            }

            if (capabilities.isFlying == true) {
                if (movementInput.flagB) {
                    motionY -= 0.15D;
                }

                if (movementInput.flagA) {
                    motionY += 0.15D;
                }
            }

            if (isRidingHorse()) {
                if (this.sneakTicks < 0) {
                    ++this.sneakTicks;

                    if (this.sneakTicks == 0) {
                        this.sneakAmount = 0.0F;
                    }
                }

                if (sneaking && !movementInput.flagA) {
                    sneakTicks -= 10;
                    // The packet is sent on the release tick, before the charge changes, so it
                    // carries the charged value scaled to an int, for example 0.9 becomes 90. The
                    // cast throws ClassCastException unless this object is a ClientPlayer.
                    sneakTicks = -10;
                    ((ClientPlayer) this).connection.sendPacket(new 
                        EntityActionPacket(
                        this, 
                        6, (int) (getSneakAmount() * 100.0F)));
                } else if (!sneaking && movementInput.flagA) {
                    sneakTicks = 0;
                    sneakAmount = 0.0F;
                } else if (sneaking) {
                    ++sneakTicks;

                    if (sneakTicks < 10)
                        sneakAmount = sneakTicks * 0.1F;
                    else
                        sneakAmount = 0.8F + 2.0F / (sneakTicks - 9) * 0.1F;
                }
            } else {
                sneakAmount = 0.0F;
            }

            super.onLivingUpdate();

            if (onGround && capabilities.isFlying) {
                capabilities.isFlying = false;
                sendPlayerAbilities();
            }
        }
    }

    public float getFovMultiplier() {
        float fov = 1.0F;

        if (capabilities.isFlying) {
            fov *= 1.1F;
        }

        // Scales by the average of 1 and the speed-to-walk ratio. Speed 0.13 with walk speed 0.1
        // gives (1.3 + 1) / 2 = 1.15, after the 1.1 flying factor.
        fov = (float) (fov * ((getEntityAttribute(Attributes.movementSpeed)
            .getAttributeValue() / capabilities.getWalkSpeed() 
            + 1.0D) / 2.0D));

        // A zero walk speed makes the ratio infinite or NaN, so the multiplier falls back to 1.
        if (capabilities.getWalkSpeed() == 0.0F || Float.isNaN(fov) || Float.isInfinite(fov)) {
            fov = 1.0F;
        }

        if (isUsingItem() && getItemInUse()
            .getItem() == Items2.bow) {
            // Bow draw time in seconds at 20 ticks each. The pull is squared and capped at 1, so
            // 10 ticks gives 0.25 and a factor of 0.9625, and a full draw gives 0.85.
            float useTime = getItemInUseDuration() / 20.0F;
            float pull;

            if (useTime > 1.0F) {
                pull = 1.0F;
            } else {
                pull = useTime * useTime;
            }

            fov *= 1.0F - pull * 0.15F;
        }

        return fov;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();

        if ((Boolean) Game.getInstance().getSettings()
            .resetOnClose.getValue()) 
            GameClient.getInstance()
                    .overlay.reset();

        game.displayScreen((Screen) null);
    }

    @Override
    public void openTileEditor(BlockEntity tile) {
        // Tiles other than signs and command blocks open nothing.
        if (tile instanceof SignTile) {
            game
            .displayScreen(new SignEditScreen(
                (SignTile) tile));
        } else if (tile instanceof CommandBlockTile) {
            game.displayScreen(new 
                CommandBlockScreen(
                ((CommandBlockTile) tile)
                .getLogic()));
        }
    }

    @Override
    public void openCommandBlock(CommandBlockLogic logic) {
        game.displayScreen(new CommandBlockScreen(logic));
    }

    @Override
    public void displayBook(ItemStack stack) {
        Item item = stack.getItem();

        // Written books open read-only and writable books open editable; other items open nothing.
        if (item == Items2.writtenBook) {
            game
            .displayScreen(new BookScreen(
                this, stack, false));
        } else if (item == Items2.writableBook) {
            game
            .displayScreen(new BookScreen(
                this, stack, true));
        }
    }

    @Override
    public void displayChest(Container chest) {
        game.displayScreen(new ChestScreen(
            inventory, chest));
    }

    @Override
    public void displayHopper(HopperTile hopper) {
        game
        .displayScreen(new HopperScreen(
            inventory, hopper));
    }

    @Override
    public void displayHopperCart(HopperCart cart) {
        game
        .displayScreen(new HopperScreen(
            inventory, cart));
    }

    @Override
    public void displayHorseInventory(WorldAccess horse, Container horseInventory) {
        game
        .displayScreen(new HorseScreen(
            inventory, horseInventory, horse));
    }

    @Override
    public void displayWorkbench(int x, int y, int z) {
        game
            .displayScreen(new CraftingScreen(
                    inventory, worldObj,
                x, y, z));
    }

    @Override
    public void displayEnchanting(int x, int y, int z, String name) {
        game.displayScreen(new EnchantingScreen(
            inventory, worldObj, x, y,
            z, name));
    }

    @Override
    public void displayAnvil(int x, int y, int z) {
        game
            .displayScreen(new AnvilScreen(
                    inventory, worldObj, x, y, z));
    }

    @Override
    public void displayFurnace(FurnaceTile furnace) {
        game
        .displayScreen(new FurnaceScreen(
            inventory, furnace));
    }

    @Override
    public void displayBrewing(BrewingTile brewer) {
        game
        .displayScreen(new BrewingScreen(
            inventory, brewer));
    }

    @Override
    public void displayBeacon(BeaconTile beacon) {
        game
        .displayScreen(new BeaconScreen(
            inventory, beacon));
    }

    @Override
    public void displayDispenser(DispenserTile dispenser) {
        game
        .displayScreen(new DispenserScreen(
            inventory, dispenser));
    }

    @Override
    public void displayMerchant(TileEntityFurnace merchant, String title) {
        game.displayScreen(new MerchantScreen(
            inventory, merchant, worldObj, title));
    }

    @Override
    public void onCriticalHit(Entity3 target) {
        game.effectRenderer.addEffect(new CritEffect(
            game.world, target));
    }

    @Override
    public void onMagicCriticalHit(Entity3 target) {
        CritEffect effect = new CritEffect(
            game.world, target, "magicCrit");
        game.effectRenderer.addEffect(effect);
    }

    @Override
    public void onItemPickup(Entity3 item, int count) {
        game.effectRenderer.addEffect(new FadingParticle(
            game.world, item, this, -0.5F));
    }

    @Override
    public boolean canTriggerWalking()
    {
        return movementInput.flagB && !sleeping;
    }

    public void moveFlying(float amount)
    {
        float remaining = getHealth() - amount;

        if (remaining <= 0.0F) {
            setHealth(amount);

            if (remaining < 0.0F) {
                hurtResistantTime = maxHurtResistantTime / 2;
            }
        } else {
            lastDamage = remaining;
            setHealth(getHealth());
            hurtResistantTime = maxHurtResistantTime;
            damageEntity(DamageSource.generic, remaining);
            hurtTime = 10;
            maxHurtTime = 10;
        }
    }
    
    @Override
    public void addChatMessage(TextComponent message) {
        Game.getInstance().getChatHud().printChatMessage(message);
    }
    
    private boolean isBlockSolid(int x, int y, int z) {
        return this.worldObj.getBlock(x, y, z).isNormalCube();
    }

    @Override
    protected boolean pushOutOfBlocks(double x, double y, double z) {
        int blockX = MathHelper.floor(x);
        int blockY = MathHelper.floor(y);
        int blockZ = MathHelper.floor(z);
        double offsetX = x - (double) blockX;
        double offsetZ = z - (double) blockZ;
        
        // Acts only when the feet block or the head block is a normal cube. A neighbouring side
        // counts as open only if both of its levels are free.
        if (isBlockSolid(blockX, blockY, blockZ) || isBlockSolid(blockX, blockY + 1, blockZ)) {
            boolean openNegX = !isBlockSolid(blockX - 1, blockY, blockZ) && !isBlockSolid(blockX - 1, blockY + 1, blockZ);
            boolean openPosX = !isBlockSolid(blockX + 1, blockY, blockZ) && !isBlockSolid(blockX + 1, blockY + 1, blockZ);
            boolean openNegZ = !isBlockSolid(blockX, blockY, blockZ - 1) && !isBlockSolid(blockX, blockY + 1, blockZ - 1);
            boolean openPosZ = !isBlockSolid(blockX, blockY, blockZ + 1) && !isBlockSolid(blockX, blockY + 1, blockZ + 1);
            byte side = -1;
            double nearest = 9999.0D;

            // Picks the open side nearest to the position inside the block. With offsetX 0.2 the
            // negative X face is 0.2 away and beats a positive X face 0.8 away.
            if (openNegX && offsetX < nearest) {
                nearest = offsetX;
                side = 0;
            }

            if (openPosX && 1.0D - offsetX < nearest) {
                nearest = 1.0D - offsetX;
                side = 1;
            }

            if (openNegZ && offsetZ < nearest) {
                nearest = offsetZ;
                side = 4;
            }

            if (openPosZ && 1.0D - offsetZ < nearest) {
                double remaining = 1.0D - offsetZ;
                side = 5;
            }

            // Sets motion outright to 0.1 toward the chosen side rather than adding to it. Side
            // codes 0, 1, 4 and 5 are the only ones handled, and -1 leaves motion unchanged.
            float push = 0.1F;

            if (side == 0) {
                motionX = -push;
            }

            if (side == 1) {
                motionX = push;
            }

            if (side == 4) {
                motionZ = -push;
            }

            if (side == 5) {
                motionZ = push;
            }
        }

        // Returns false whether or not a push was applied.
        return false;
    }

    @Override
    public void setSprinting(boolean sprinting) {
        super.setSprinting(sprinting);
        // Any change to sprinting restarts this countdown: 600 ticks while sprinting, 0 otherwise.
        // Both update paths decrement it each tick and stop sprinting when it reaches zero, so a
        // sprint that is never set again ends after 600 ticks.
        portalTime = sprinting ? 600 : 0;
    }

    public void setStrideParams(float xp, int totalXp, int level) {
        experience = xp;
        experienceTotal = totalXp;
        experienceLevel = level;
    }

    @Override
    public void addChatComponentMessage(TextComponent message) {
        Game.getInstance().getChatHud()
            .printChatMessage(message);
    }

    @Override
    public boolean canCommandSender(int level, String command) {
        // Only permission level 0 or below is granted, whatever the command.
        return level <= 0;
    }

    @Override
    public BlockPos3 getPosition() {
        // Adding 0.5 before flooring rounds to the nearest block: 2.4 gives 2, 2.6 gives 3.
        return new BlockPos3(
                MathHelper.floor(posX + 0.5D),
                MathHelper.floor(posY + 0.5D),
                MathHelper.floor(posZ + 0.5D));
    }

    @Override
    public void playSound(String sound, float volume, float pitch) {
        worldObj.playSound(
            posX, 
            posY - yOffset, 
            posZ, 
            sound, volume, pitch, false);
    }

    @Override
    public boolean isLocalPlayer() {
        return true;
    }

    public boolean isRidingHorse() {
        return ridingEntity != null && ridingEntity instanceof WorldAccess;
    }

    public float getSneakAmount() {
        return sneakAmount;
    }
    
    protected void onCrouchStart() {
    }
}
