// Stand-in for the game that loads the client: it makes the game instance, a world and the local
// player, loads the client, joins a server and runs the game's loop. Each tick it posts the keys
// pressed (from the window's keyboard when a display is there, and from the arguments: a key name,
// time=N to set the client's world time, or emote=N to play emote N), posts the world tick and
// ticks the game's listeners and particles; each frame it poses the players' models (the client's
// emotes pose them too), draws the world from the view entity (its ground's chunks rebuilt by the
// client's chunk-update scheduler), posting the world-render event and
// handing the entities to the render manager and the particles to the particle manager, then posts
// the render event so that the HUD draws; while the free-look key is held the mouse turns the
// camera. It prints what changed.
package unnamed;

import java.awt.Color;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class HostExample {
    static ArmPose playerPose = new ArmPose();

    static GameClient makeGame() {
        GameClient game = new GameClient();
        game.world = new World();
        game.session = new Session("Player", UUID.nameUUIDFromBytes("Player".getBytes()).toString().replace("-", ""), "offline", "{}");
        game.player = new ClientPlayer(game, game.world, game.session, 0);
        game.viewEntity = game.player;
        game.world.getLoadedEntities().add(game.player);
        return game;
    }

    public static void main(String[] args) throws Exception {
        GameClient game = makeGame();
        boolean window = System.getenv("DISPLAY") != null;
        if (window) {
            Display.setDisplayMode(new DisplayMode(game.displayWidth, game.displayHeight));
            Display.create();
        }
        // In a window the arguments' mouse, and their keys while a screen is open, reach the window as a player's.
        Robot robot = window ? new Robot() : null;
        int typed = 0;

        new Game();
        Game client = Game.getInstance();
        EventBus bus = client.getEventBus();
        ModuleManager modules = client.getModuleManager();
        // The player's key binds, as the client's settings screen would set them.
        modules.xrayModule2.getKeybind().setValue(Keyboard.KEY_X);
        modules.nametagsModule.getKeybind().setValue(Keyboard.KEY_N);
        modules.noclipModule.getKeybind().setValue(Keyboard.KEY_V);
        modules.bunnyhopModule.getKeybind().setValue(Keyboard.KEY_B);
        modules.sprintModule.setVisible(true);
        System.out.println("client started: " + modules.modules.size() + " modules, " + modules.cheats.size() + " cheats");
        System.out.println("backend: " + (client.getNetwork().isConnected() ? "connected to " + client.getSettings().backendAddress.getValue() : "offline"));

        if (window) {
            // The game's menu, then its loading screen while the world loads: title, stage and progress bar.
            game.displayScreen(new LogoScreen());
            render(game, bus);
            System.out.println("menu: " + String.join(" | ", game.fontRenderer.drawn));
            game.displayScreen(null);
            game.fontRenderer.drawn.clear();
            game.loadingScreen.showForcedTitle("Loading world");
            game.loadingScreen.showStage("Building terrain");
            game.loadingScreen.setProgress(100);
            System.out.println("loading screen: " + String.join(" | ", game.fontRenderer.drawn));
        }
        bus.post(new WorldLoadEvent());
        game.currentServer = new ServerConnection("127.0.0.1", "Local server", 25565);
        bus.post(new ServerJoinEvent());
        System.out.println("joined " + game.currentServer.host + ":" + game.currentServer.port);
        // The keystrokes and armour status widgets, switched on as the settings screen would; the player
        // wears a damaged iron chestplate and holds 16 bread.
        ((ScalableWidget) modules.getModules().get("Keystrokes")).setVisible(true);
        Game.getHudHolder().element.setVisible(true);
        game.player.inventory.armorInventory[2] = new ItemStack(Items2.IRON_CHESTPLATE, 60);
        game.player.inventory.items[0] = new ItemStack(Items2.BREAD, 16, 0);
        // Another player 60 m ahead, and the tracer, switched on as the client's settings screen would, marking it.
        EntityPlayer other = new EntityPlayer("Other");
        other.posZ = other.prevPosZ = 60.0;
        game.world.getLoadedEntities().add(other);
        modules.tracerModule.getEntities().add(new EntityMarker("Other", new Vec3d(0.0, 0.0, 60.0), System.currentTimeMillis(), 60000L, Color.RED, false));
        modules.tracerModule.setEnabled(true);
        // The player's waypoint 20 m ahead, in the world's dimension 0.
        client.getWaypoints().shadowParts.add(new Waypoint("Home", 0, 20, 0, true, 0.0F, 1.0F, 0.0F, "", "", new TreeSet<>(List.of(0))));
        if (window) {
            // Stone ground under the player, in four chunks that the world renderer marks for a rebuild.
            for (int x = -8; x < 8; x++) {
                for (int z = -8; z < 8; z++) {
                    game.world.setBlock(x, -2, z, Blocks.stone);
                }
            }
            for (int chunk = 0; chunk < 4; chunk++) {
                game.renderDispatcher.markDirty(game.renderDispatcher.createRenderer(game.world, chunk % 2 * 16 - 16, -16, chunk / 2 * 16 - 16));
            }
        }

        Map<String, Object> shown = new LinkedHashMap<>();
        for (int tick = 0; tick < args.length + 20 && !(window && Display.isCloseRequested()); tick++) {
            List<Integer> keys = new ArrayList<>();
            if (tick < args.length) {
                if (args[tick].startsWith("time=")) {
                    client.getSettings().worldTime.setValue(Integer.parseInt(args[tick].substring(5)));
                } else if (args[tick].startsWith("chat=")) {
                    // A chat message from the server: plain text, or the game's chat JSON.
                    String chat = args[tick].substring(5);
                    client.getChatHud().printChatMessage(chat.startsWith("{") ? ComponentSerializer.parse(chat) : new FlaggedRenderable(chat));
                } else if (args[tick].startsWith("emote=")) {
                    // The player picks an emote: the client announces it and plays it.
                    Emote emote = client.getEmoteRouter().createPacket(Integer.parseInt(args[tick].substring(6)));
                    client.getEmoteRouter().broadcastPacket(emote);
                    client.getEmoteRouter().addPending(game.player, emote);
                    System.out.println("emote " + emote.getName());
                } else if (args[tick].startsWith("console=")) {
                    // The player opens the client's settings with its menu key, picks the module there, opens its console and clicks its message field.
                    bus.post(new ClientLeaveEvent(client.getSettings().menuKey.getIntValue()));
                    ((InteractiveScreen) game.currentScreen).pick((ScalableWidget) modules.getModules().get(args[tick].substring(8)));
                    ((InteractiveScreen) game.currentScreen).openConsole();
                    game.currentScreen.mouseClicked(100, 170, 0);
                } else if (window && args[tick].matches("(click|press|move)=\\d+,\\d+|release")) {
                    // The mouse over the window: moved to a point of the GUI, its left button pressed and/or let go there.
                    String[] at = args[tick].split("[=,]");
                    int scale = new MapScaler(game).getLevels();
                    if (at.length > 1) {
                        robot.mouseMove(Display.getX() + Integer.parseInt(at[1]) * scale, Display.getY() + Integer.parseInt(at[2]) * scale);
                    }
                    if (at[0].equals("click") || at[0].equals("press")) {
                        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
                    }
                    if (at[0].equals("click") || at[0].equals("release")) {
                        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
                    }
                    robot.delay(60);
                    Display.processMessages();
                } else if (window && game.currentScreen != null && awtKey(args[tick]) != 0) {
                    // An open screen reads the key from the window, held there until this tick's frame is drawn.
                    robot.keyPress(typed = awtKey(args[tick]));
                    robot.delay(60);
                    Display.processMessages();
                } else if (args[tick].startsWith("say=") && game.currentScreen != null) {
                    // Typed into the open screen, then Enter, as the game hands a screen its keys.
                    for (char c : args[tick].substring(4).toCharArray()) {
                        game.currentScreen.keyTyped(c, 0);
                    }
                    game.currentScreen.keyTyped('\r', Keyboard.KEY_RETURN);
                } else {
                    keys.add(Keyboard.getKeyIndex(args[tick].toUpperCase()));
                }
            }
            if (game.currentScreen != null) {
                // An open screen takes the mouse and the keys (Escape may close it).
                game.currentScreen.handleInput();
            }
            if (game.currentScreen != null) {
                game.currentScreen.updateScreen();
            }
            while (window && game.currentScreen == null && Keyboard.next()) {
                if (Keyboard.getEventKeyState()) {
                    keys.add(Keyboard.getEventKey());
                }
            }
            for (int key : keys) {
                System.out.println("key " + Keyboard.getKeyName(key));
                bus.post(new ClientLeaveEvent(key));
            }
            game.world.tick();
            game.overlay.updateCounter++;
            UpdateEvent update = new UpdateEvent(game.world);
            bus.post(update);
            game.runTasks();
            for (EventListener listener : game.listeners) {
                listener.tick();
            }
            // The player moves with the keys held: those down in the window and this tick's.
            for (KeyBinding binding : new KeyBinding[] {game.gameSettings.forwardKey, game.gameSettings.backKey, game.gameSettings.leftKey,
                    game.gameSettings.rightKey, game.gameSettings.sneakKey, game.gameSettings.boostKey, game.gameSettings.sprintKey}) {
                binding.pressed = window && Keyboard.isKeyDown(binding.getKeyCode()) || keys.contains(binding.getKeyCode());
            }
            // Its move runs into the boxes that the client added to the tick's event (a border's walls).
            game.player.collidingBoxes = update.getBoxes();
            game.player.onLivingUpdate();
            game.effectRenderer.updateEffects();
            drawPlayers(game, bus);
            if (window) {
                if (client.getCamera().enabled) {
                    client.getCamera().rotate(Mouse.getDX(), Mouse.getDY());
                }
                render(game, bus);
                Display.update();
                Display.sync(20);
                if (typed != 0) {
                    robot.keyRelease(typed);
                    typed = 0;
                }
            } else {
                Thread.sleep(50);
            }
            report(game, modules, shown);
        }

        game.currentServer = null;
        bus.post(new DisconnectEvent());
        System.out.println("disconnected");
        report(game, modules, shown);
        if (window) {
            Display.destroy();
        }
    }

    // The window's key of a key name, 0 for none.
    private static int awtKey(String name) {
        try {
            return KeyEvent.class.getField("VK_" + name.toUpperCase()).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    // The players' models, posed by the game and then by the client before each is drawn.
    static void drawPlayers(GameClient game, EventBus bus) {
        for (Entity entity : game.world.getLoadedEntities()) {
            if (entity instanceof Entity2) {
                ArmPose pose = new ArmPose();
                bus.post(new PacketEvent((Entity2) entity, pose, game.getTimer().renderPartialTicks, PacketPhase.PRE));
                bus.post(new PacketEvent((Entity2) entity, pose, game.getTimer().renderPartialTicks, PacketPhase.POST));
                if (entity == game.player) {
                    playerPose = pose;
                }
            }
        }
    }

    static void render(GameClient game, EventBus bus) {
        MapScaler scaler = new MapScaler(game);
        game.fontRenderer.drawn.clear();
        game.fontRenderer.drawnAt.clear();
        GL11.glViewport(0, 0, game.displayWidth, game.displayHeight);
        GL11.glClearColor(0.3F, 0.5F, 0.8F, 1.0F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        // The world, seen from the view entity along its yaw and pitch. The client's overlays that
        // project points onto the HUD get this frame's matrices; then the client draws into the world.
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GLU.gluPerspective(70.0F, (float) game.displayWidth / game.displayHeight, 0.05F, 512.0F);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        float partialTicks = game.getTimer().renderPartialTicks;
        EntityRenderDispatcher renderManager = EntityRenderDispatcher.instance;
        renderManager.setupRender(game.world, game.getTextureManager(), game.fontRenderer, (ChunkCache) game.viewEntity, null, game.gameSettings, partialTicks);
        EntityRenderDispatcher.renderPosX = renderManager.viewX;
        EntityRenderDispatcher.renderPosY = renderManager.viewY;
        EntityRenderDispatcher.renderPosZ = renderManager.viewZ;
        GL11.glRotatef(renderManager.entityPitch, 1.0F, 0.0F, 0.0F);
        GL11.glRotatef(renderManager.entityYaw + 180.0F, 0.0F, 1.0F, 0.0F);
        ModuleManager modules = Game.getInstance().getModuleManager();
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modules.tracerModule.modelviewBuffer);
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, modules.tracerModule.projectionBuffer);
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, modules.nametagsModule.modelviewBuffer);
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, modules.nametagsModule.projectionBuffer);
        if (!game.renderDispatcher.renderQueue.isEmpty() || !game.renderDispatcher.toRender.isEmpty()) {
            // The chunks: the client's scheduler rebuilds the dirty ones; their solid pass is drawn.
            game.renderDispatcher.updateRenderers(game.viewEntity);
            GL11.glPushMatrix();
            GL11.glTranslated(-renderManager.viewX, -renderManager.viewY, -renderManager.viewZ);
            for (ChunkRenderer chunk : game.renderDispatcher.toRender) {
                GL11.glCallList(chunk.getDisplayList(0));
            }
            GL11.glPopMatrix();
        }
        bus.post(new RenderWorldEvent(partialTicks));
        for (Entity entity : game.world.getLoadedEntities()) {
            if (entity instanceof Entity3 && entity != game.viewEntity) {
                renderManager.shouldRender((Entity3) entity, partialTicks);
            }
        }
        game.effectRenderer.renderParticles(game.viewEntity, partialTicks);
        // The HUD: flat, unlit and without fog; what is drawn later at the same depth covers what is below.
        GL11.glClear(GL11.GL_DEPTH_BUFFER_BIT);
        GL11.glDepthFunc(GL11.GL_LEQUAL);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_FOG);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0.0, scaler.getCellWidth(), scaler.getCellHeight(), 0.0, 1000.0, 3000.0);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
        bus.post(new RenderEvent(scaler));
        if (game.currentScreen != null) {
            int mouseX = Mouse.getX() * scaler.getWidth() / game.displayWidth;
            int mouseY = scaler.getHeight() - Mouse.getY() * scaler.getHeight() / game.displayHeight - 1;
            game.currentScreen.drawScreen(mouseX, mouseY, game.getTimer().renderPartialTicks);
        }
    }

    private static void report(GameClient game, ModuleManager modules, Map<String, Object> shown) {
        Map<String, Object> now = new LinkedHashMap<>();
        List<String> keys = new ArrayList<>();
        for (Object cheat : modules.cheats) {
            now.put(((ScalableWidget) cheat).getText(), ((ScalableWidget) cheat).isPressed() ? "on" : "off");
            keys.add(((ScalableWidget) cheat).getText() + " " + Keyboard.getKeyName(((KeybindModule) cheat).getKeybind().getIntValue()));
        }
        now.put("cheats' keys", String.join(", ", keys));
        if (game.currentScreen instanceof InteractiveScreen) {
            List<String> settings = new ArrayList<>();
            for (Object setting : ((InteractiveScreen) game.currentScreen).picked.getChildren()) {
                settings.add(((BooleanSetting) setting).getName() + " " + ((BooleanSetting) setting).getValue());
            }
            now.put("settings of " + ((InteractiveScreen) game.currentScreen).picked.getText(), String.join(", ", settings));
        }
        List<String> placed = new ArrayList<>();
        for (Object widget : modules.widgets) {
            if (((ScalableWidget) widget).isPressed() && ((ScalableWidget) widget).getAnchor() != null) {
                placed.add(((ScalableWidget) widget).getText() + " " + ((ScalableWidget) widget).getAnchor() + " " + ((ScalableWidget) widget).getX() + "," + ((ScalableWidget) widget).getY());
            }
        }
        now.put("HUD widgets placed", String.join(", ", placed));
        boolean ownTime = (Integer) Game.getInstance().getSettings().worldTime.getValue() == -14490;
        now.put("world time", ownTime ? "its own" : game.world.getWorldTime());
        now.put("HUD text", String.join(" | ", game.fontRenderer.drawn));
        now.put("screen", game.currentScreen == null ? "none" : game.currentScreen.getClass().getSimpleName());
        now.put("console messages", modules.getMessages().toString());
        now.put("chunks built", game.renderDispatcher.toRender.size());
        now.put("view", game.gameSettings.thirdPersonView == 0 ? "first person" : "third person");
        now.put("player's arms (degrees)", Math.round(Math.toDegrees(playerPose.rightArm.rotateAngleX)) + " "
                + Math.round(Math.toDegrees(playerPose.leftArm.rotateAngleX)) + ", right arm turned " + Math.round(Math.toDegrees(playerPose.rightArm.rotateAngleY)));
        MouseLookCamera camera = Game.getInstance().getCamera();
        now.put("player", (game.player.isSprinting() ? "sprinting" : "walking") + (game.player.capabilities.isFlying ? ", flying" : ""));
        now.put("player's position", String.format("%.2f %.2f %.2f", game.player.posX, game.player.posY, game.player.posZ));
        now.put("sprint status", BoostInputHandler.overlayText);
        now.put("free look", camera.enabled ? "yaw " + Math.round(camera.yaw) + " pitch " + Math.round(camera.pitch) : "off");
        for (Map.Entry<String, Object> entry : now.entrySet()) {
            if (!entry.getValue().equals(shown.put(entry.getKey(), entry.getValue()))) {
                System.out.println("  " + entry.getKey() + ": " + entry.getValue());
            }
        }
    }
}
