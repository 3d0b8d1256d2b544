/*
 * Turns key and player state into each tick's movement input and boost state, then rebuilds the
 * overlay text. updateBoost writes the movement axes and flagA/flagB onto the given ControlState.
 * It keeps press times and edge flags in static fields between calls, so it must run once per tick
 * for the press and release edges and the 300 ms timings to work. buildOverlayText runs last and
 * reads what updateBoost just set. All state is static and shared by every instance.
 */
package unnamed;

import java.text.DecimalFormat;

public class BoostInputHandler extends ControlState {
    public static boolean boostToggleActive;
    public static boolean boostEnabled;

    private static long lastPressTime = 0L;
    private static long lastToggleTime = 0L;
    /**
     * Set on the boost-key press edge and cleared on release, so a press is handled once while the
     * key stays down.
     */
    private static boolean leftHeldActive = false;
    private static boolean boostSwitchPending = false;
    private static boolean wasHeldAtPress = false;
    /**
     * Sneak state seen on the previous call, used to find sneak press and release edges.
     */
    private static boolean previousTapState = false;
    private static boolean pendingTapState = false;

    public BoostInputHandler(ControlInputs controlInputs) {
        super(controlInputs);
    }

    public static boolean boostPhaseOn = true;
    public static boolean boostReady = false;
    public static boolean showDebugText = false;
    public static boolean boostCancelled = false;

    public static void updateBoost(GameClient client, ControlState input, LocalPlayer player) {
        // Axes are rebuilt from zero on each call; opposite keys cancel, e.g. forward and back
        // both held give y = 0.
        input.x = 0.0F;
        input.y = 0.0F;
        ControlInputs controls = client.gameSettings;
        if (controls.forwardKey.get()) {
            input.y++;
        }

        if (controls.backKey.get()) {
            input.y--;
        }

        if (controls.leftKey.get()) {
            input.x++;
        }

        if (controls.rightKey.get()) {
            input.x--;
        }

        // On the sneak press edge the current phase is remembered. On the release edge, a phase
        // that was on at the press but has since been switched off is turned back on. This counts
        // as a fresh toggle: the timer restarts and readiness is cleared.
        if (player.isSneaking() && !previousTapState) {
            previousTapState = true;
            pendingTapState = boostPhaseOn;
        } else if (previousTapState && !player.isSneaking()) {
            previousTapState = false;
            if (pendingTapState && !boostPhaseOn) {
                boostPhaseOn = true;
                lastToggleTime = System.currentTimeMillis();
                boostSwitchPending = true;
                boostReady = false;
            }
        }

        input.flagA = controls.sneakKey.get();
        // The press and release latching applies only when the gate flag is set and the overlay is
        // visible; otherwise boosting simply follows the key.
        if ((Boolean) GlobalFlags.boostGate.get() && AppAccess.settings().texts().overlay.isVisible()) {
            if (controls.boostKey.get() && !leftHeldActive) {
                // A plain press toggles. A press while sneaking or flying forces boosting on
                // and remembers the sneak, so the release clears it.
                if (!player.isSneaking() && !player.capabilities.isFlying) {
                    input.flagB = !input.flagB;
                } else {
                    input.flagB = true;
                    wasHeldAtPress = player.isSneaking();
                }

                lastPressTime = System.currentTimeMillis();
                leftHeldActive = true;
            }

            if (!controls.boostKey.get() && leftHeldActive) {
                // a release within 300 ms of the press keeps the toggled state
                if (!player.capabilities.isFlying && !wasHeldAtPress) {
                    if (System.currentTimeMillis() - lastPressTime > 300L) {
                        input.flagB = false;
                    }
                } else {
                    input.flagB = false;
                    wasHeldAtPress = false;
                }

                leftHeldActive = false;
            }
        } else {
            input.flagB = controls.boostKey.get();
        }

        // Boosting cuts movement to 30 percent, e.g. forward alone gives y = 1 * 0.3 = 0.3.
        if (input.flagB) {
            input.x = (float)(input.x * 0.3);
            input.y = (float)(input.y * 0.3);
        }

        boolean trig = player.getFoodStats().getFoodLevel() > 6.0F || player.capabilities.isFlying;
        // Because flying must be off, trigger reduces to not boosting with food above 6.
        boolean trigger = !input.flagB && !player.capabilities.isFlying && trig;
        boostToggleActive = !(Boolean)GlobalFlags.boostToggleDisabled.get();
        boostEnabled = (Boolean)GlobalFlags.useHoldActivation.get();
        // Because !boostToggleActive is required, the OR reduces to trigger, so a toggle happens
        // only when the disabled flag is set; !boostSwitchPending allows one flip per key press.
        boolean toggleReq = (trigger || boostToggleActive) && controls.toggleKey.get() && !boostSwitchPending && !player.capabilities.isFlying && !boostToggleActive;
        if (toggleReq) {
            boostPhaseOn = !boostPhaseOn;
            lastToggleTime = System.currentTimeMillis();
            boostSwitchPending = true;
            boostReady = false;
        }

        // On toggle-key release, a hold longer than 300 ms marks the phase ready, e.g. release 500
        // ms after toggling sets boostReady, while 100 ms leaves it false; either way the pending
        // press is cleared.
        if ((trigger || boostToggleActive) && !controls.toggleKey.get() && boostSwitchPending) {
            if (System.currentTimeMillis() - lastToggleTime > 300L) {
                boostReady = true;
            }

            boostSwitchPending = false;
        }

        buildOverlayText(input, player, controls);
    }

    /**
     * Writes the static fields shared by all instances, not state of this object.
     */
    public void setState(boolean phaseOn, boolean showText) {
        boostPhaseOn = phaseOn;
        showDebugText = showText;
    }

    public static String overlayText = "";
    private static void buildOverlayText(ControlState input, LocalPlayer player, ControlInputs controls) {
        // Cleared first, so with overlays disabled the text stays empty.
        overlayText = "";
        boolean overlaysEnabled = (Boolean)GlobalFlags.overlayEnabled.get();
        if (overlaysEnabled) {
            String base = "";
            boolean isHovering = player.capabilities.isFlying;
            boolean isSneaking = player.isSneaking();
            boolean boostKeyDown = controls.boostKey.get();
            boolean toggleKeyDown = controls.toggleKey.get();
            DecimalFormat df;
            if (isHovering) {
                // With "#.00" the value shows two decimals and no leading zero below one, e.g. 1.5
                // gives "1.50" and 0.5 gives ".50".
                df = new DecimalFormat("#.00");
                // Detailed boost text needs the debug flag, the toggle key held and creative mode
                // all at once; otherwise the plain status text is used.
                boolean showDetailed = (Boolean)GlobalFlags.debugTextOn.get() && toggleKeyDown && player.capabilities.isCreativeMode;
                if (showDetailed) {
                    base = base + AppAccess.settings().texts().overlay.debugBoostDetail.get().replaceAll("%BOOST%", df.format(GlobalFlags.boostValue.get()));
                } else {
                    base = base + AppAccess.settings().texts().overlay.debugStatus.get();
                }
            }

            if (isSneaking) {
                base = base + AppAccess.settings().texts().overlay.sneakText.get();
            }

            // Texts are appended in order: flying, sneak, then one boost text where the first
            // matching case wins, e.g. boosting while sneaking with the boost key held shows the
            // sprint text, not the release text.
            if (input.flagB) {
                if (isHovering) {
                    base = base + AppAccess.settings().texts().overlay.debugBoostOn.get();
                } else if (isSneaking) {
                    base = base + AppAccess.settings().texts().overlay.debugSprintText.get();
                } else if (boostKeyDown) {
                    base = base + AppAccess.settings().texts().overlay.debugBoostRelease.get();
                } else {
                    base = base + AppAccess.settings().texts().overlay.debugBoostIdle.get();
                }
            } else if (boostPhaseOn && !isHovering && !isSneaking) {
                // Reached only when not boosting, the phase is on and the player is neither flying
                // nor sneaking; a held toggle key takes priority over the held text.
                boolean activeToggleEnabled = boostReady || boostToggleActive || showDebugText;
                if (toggleKeyDown) {
                    base = base + AppAccess.settings().texts().overlay.debugBoostPending.get();
                } else if (activeToggleEnabled) {
                    base = base + AppAccess.settings().texts().overlay.debugBoostHeld.get();
                } else {
                    base = base + AppAccess.settings().texts().overlay.debugBoostTap.get();
                }
            }

            overlayText = base;
        }
    }
}
