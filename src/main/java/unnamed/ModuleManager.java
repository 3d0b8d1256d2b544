package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

public class ModuleManager {
   public final List modules = new ArrayList();
   public final List cheats;
   public final XrayModule xrayModule;
   public final SpeedModule speedModule;
   public final StepModule stepModule;
   public final SprintModule sprintModule;
   public final ReachModule reachModule;
   public final TimerModule timerModule;
   public final ScaffoldModule scaffoldModule;
   public final KillAuraModule killAuraModule;
   public final NotificationManager configModule;
   public final FullbrightModule fullbrightModule;
   public final EspModule espModule;
   public final EntityTracerRenderer tracerModule;
   public final AutoWalkModule autoWalkModule;
   public final AutoTotemModule autoTotemModule;
   public final XrayCheat xrayModule2;
   public final EntityLabelRenderer nametagsModule;
   public final NoclipCheat noclipModule;
   public final BunnyhopCheat bunnyhopModule;
   public final WorldSettings worldSettings;
   public final FriendManager friendManager;
   public final GlobalSettings globalSettings;
   // The HUD widgets among the modules, which the HUD editor's widget picker shows, and the one that it leaves out (none unless set).
   public final List widgets = new ArrayList();
   public ScalableWidget excludedWidget;
   // The module console's messages, by module name.
   private final Map<String, List<String>> messages = new HashMap<>();

   public ModuleManager(EventBus bus) {
      this.modules.add(this.xrayModule = new XrayModule());
      this.modules.add(this.speedModule = new SpeedModule());
      this.modules.add(this.stepModule = new StepModule());
      this.modules.add(this.sprintModule = new SprintModule());
      this.modules.add(this.reachModule = new ReachModule());
      this.modules.add(this.timerModule = new TimerModule());
      this.modules.add(this.scaffoldModule = new ScaffoldModule());
      this.modules.add(this.killAuraModule = new KillAuraModule());
      this.modules.add(this.configModule = new NotificationManager());
      this.modules.add(new PotionCounterHud());
      this.modules.add(this.fullbrightModule = new FullbrightModule());
      this.modules.add(this.espModule = new EspModule());
      this.modules.add(this.tracerModule = new EntityTracerRenderer());
      this.modules.add(this.autoWalkModule = new AutoWalkModule());
      this.modules.add(this.autoTotemModule = new AutoTotemModule());
      this.modules.add(new KeystrokesHud());
      this.modules.add(Game.getHudHolder().element);
      for (Object module : this.modules) {
         if (module instanceof ScalableWidget) {
            this.widgets.add(module);
         }
      }
      this.cheats = new ArrayList();
      this.cheats.add(this.xrayModule2 = new XrayCheat("xray"));
      this.cheats.add(this.nametagsModule = new EntityLabelRenderer("nametags"));
      this.cheats.add(this.noclipModule = new NoclipCheat("noclip"));
      this.cheats.add(this.bunnyhopModule = new BunnyhopCheat("bunnyhop"));
      this.worldSettings = new WorldSettings();
      this.friendManager = new FriendManager();
      this.globalSettings = new GlobalSettings();
      this.globalSettings.setActive(true);
      bus.subscribe(UpdateEvent.class, (Consumer<UpdateEvent>) this::onUpdate);
      bus.subscribe(ClientLeaveEvent.class, (Consumer<ClientLeaveEvent>) this::onFriendStatus);
      bus.subscribe(ServerJoinEvent.class, (Consumer<ServerJoinEvent>) (event) -> {
         ServerConnection info = GameClient.getInstance().currentServer;
         if (info != null) {
            this.configModule.addNotification(info.host, info.name, info.port);
         }

      });
      bus.subscribe(DisconnectEvent.class, (Consumer<DisconnectEvent>) (event) -> {
         this.configModule.addNotification("", "", 0);
         Iterator iterator = this.cheats.iterator();

         while(iterator.hasNext()) {
            ScalableWidget widget = (ScalableWidget)iterator.next();
            widget.setVisible(false);
            widget.setHovered(false);
         }

      });
   }

   /** The modules and cheats that the module console lists, by name. */
   public Map getModules() {
      Map byName = new LinkedHashMap();
      for (Object module : this.modules) {
         if (module instanceof Module) {
            byName.put(((Module) module).getName(), module);
         }
      }
      for (Object cheat : this.cheats) {
         byName.put(((Module) cheat).getName(), cheat);
      }
      return byName;
   }

   /** Places the HUD widget that a server-sent element names, at its offset and scale. */
   public void placeWidget(HudElementPacket element) {
      for (Object widget : this.widgets) {
         ScalableWidget hud = (ScalableWidget) widget;
         if (hud.getName().equals(element.getName())) {
            hud.setOffset((float) element.getX(), (float) element.getY());
            hud.scaleSetting.setValue(element.getScale());
         }
      }
   }

   public Map<String, List<String>> getMessages() {
      return this.messages;
   }

   public void putMessage(String module, String text) {
      this.messages.computeIfAbsent(module, name -> new ArrayList<>()).add(text);
   }

   private void onUpdate(UpdateEvent event) {
      // -14490 means the world time is not overridden
      if ((Integer)Game.getInstance().getSettings().worldTime.getValue() != -14490) {
         event.getWorld().setWorldTime((long)(Integer)Game.getInstance().getSettings().worldTime.getValue());
      }

   }

   private void onFriendStatus(ClientLeaveEvent event) {
      if (event.getKeyCode() != 0) {
         Iterator iterator = this.cheats.iterator();

         while(iterator.hasNext()) {
            ScalableWidget widget = (ScalableWidget)iterator.next();
            KeybindModule module = (KeybindModule)widget;
            if (module.hasKeybind() && (Integer)module.getKeybind().getValue() == event.getKeyCode()) {
               module.setVisible(!widget.isPressed());
            }
         }

      }
   }
}
