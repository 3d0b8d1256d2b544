package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * The client's settings screen and HUD editor, opened by the client's menu key. It shows one tab at
 * a time ({@code target}): the settings tab ({@code binding}) lists the client's settings, the
 * crosshair, the cheats and the modules in a column, with an element beside it for each setting of the one
 * picked; the HUD tab ({@code inventory}) holds the picker of HUD widgets, whose tiles open the
 * layout editor. The API tab's actions open the module console of the picked module and the entry
 * picker on the client's widget screen. The editor made last is {@code instance}. A toggle that
 * switches the key-bind tab's setting opens that tab, a slider that changes a setting re-opens it,
 * and switching the client's API off disables the API tab.
 */
public class InteractiveScreen extends Screen {
    private static final String[] TABS = {"SETTINGS", "HUD", "CONSOLE", "ENTRIES"};
    public static InteractiveScreen instance;
    public final Tab inventory = new Tab();
    public final Tab binding = new Tab();
    public final Tab apiToggle = new Tab();
    public Tab target = this.binding;
    // The client's panels open over the editor take the clicks that land on them.
    public final StringUtils2 handler = StringUtils2.getInstance();
    private final List<ScalableWidget> modules = new ArrayList<>();
    private final List<ButtonBase> elements = new ArrayList<>();
    ScalableWidget picked;
    private ButtonPanel picker;

    public InteractiveScreen() {
        instance = this;
    }

    @Override
    public void init() {
        this.modules.clear();
        this.modules.add(Game.getInstance().getSettings());
        this.modules.add(Game.getHudHolder().getCrosshairSettings());
        ModuleManager manager = Game.getInstance().getModuleManager();
        this.modules.addAll(manager.cheats);
        for (Object module : manager.getModules().values()) {
            if (!manager.cheats.contains(module)) {
                this.modules.add((ScalableWidget) module);
            }
        }
        // The picker's tiles in the screen's own pixels, which their font is made for.
        float scale = 1.0F / Game.getScaleFactor();
        this.picker = new ButtonPanel(scale, (int) (4 / scale), (int) (18 / scale), 372, (int) (218 / scale));
        this.pick(this.picked == null ? this.modules.get(0) : this.picked);
    }

    /** Picks a module: an element for each of its settings, by the setting's kind, in a column beside the modules. */
    public void pick(ScalableWidget module) {
        this.picked = module;
        this.elements.clear();
        for (Object child : module.getChildren()) {
            BooleanSetting setting = (BooleanSetting) child;
            if (setting.getValue() instanceof Boolean) {
                this.elements.add(new ToggleWidget(setting, 1.0F));
            } else if (setting == Game.getInstance().getSettings().menuKey || module instanceof KeybindModule && setting == ((KeybindModule) module).getKeybind()) {
                this.elements.add(new KeyBindButton(setting, 1.0F));
            } else if (setting.getType() != null && setting.getMin() != null) {
                this.elements.add(new NumberSlider(setting, 1.0F));
            }
        }
        if (module instanceof CrosshairSettings) {
            this.elements.add(new CrosshairHud(1.0F));
        }
        int y = 18;
        for (ButtonBase element : this.elements) {
            element.setBounds(96, y, 326, element.height);
            y += element.height + 6;
        }
    }

    /** Opens the module console of the picked module on the client's widget screen. */
    public void openConsole() {
        ConsolePanel console = new ConsolePanel(this.picked);
        console.setBounds(40, 20, 260, 160);
        this.open(console);
    }

    private void open(Widget panel) {
        this.client.displayScreen(this.handler);
        this.handler.addWidgets(panel);
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        for (int i = 0; i < (this.apiToggle.enabled ? 4 : 2); i++) {
            boolean shown = i == 0 && this.target == this.binding || i == 1 && this.target == this.inventory;
            this.fontRenderer.drawString(TABS[i], 4 + i * 64, 4, shown ? 0xFFFFFFFF : 0xFFAAAAAA);
        }
        if (this.target == this.binding) {
            for (int i = 0; i < this.modules.size(); i++) {
                this.fontRenderer.drawString(this.modules.get(i).getText(), 4, 18 + i * 9, this.modules.get(i) == this.picked ? 0xFFFFFFFF : 0xFFAAAAAA);
            }
            for (ButtonBase element : this.elements) {
                element.draw(mouseX, mouseY, partialTicks);
            }
        } else if (this.target == this.inventory) {
            GL11.glPushMatrix();
            GL11.glScalef(this.picker.scale, this.picker.scale, 1.0F);
            this.picker.draw(mouseX, mouseY, partialTicks);
            GL11.glPopMatrix();
        }
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int button) {
        if (mouseY < 14 && button == 0) {
            int tab = (mouseX - 4) / 64;
            if (tab == 0) {
                this.binding.run();
            } else if (tab == 1) {
                this.inventory.run();
            } else if (tab == 2 && this.apiToggle.enabled) {
                this.openConsole();
            } else if (tab == 3 && this.apiToggle.enabled) {
                EntryListPanel entries = new EntryListPanel(this.handler, "Entries", new ResourceLocation("client/icons/plus-64.png"));
                entries.setBounds(20, 20, 120, 20);
                this.open(entries);
            }
        } else if (this.target == this.binding && mouseX < 94) {
            int row = (mouseY - 18) / 9;
            if (button == 0 && mouseY >= 18 && row < this.modules.size()) {
                this.pick(this.modules.get(row));
            }
        } else if (this.target == this.binding) {
            for (ButtonBase element : this.elements) {
                element.mouseClicked(mouseX, mouseY, button);
            }
        } else if (this.target == this.inventory) {
            this.picker.mouseClicked(mouseX, mouseY, button);
        }
    }

    /** The mouse wheel goes to the elements and the widget picker. */
    @Override
    public void handleMouseInput() {
        int wheel = Mouse.getEventDWheel();
        for (ButtonBase element : this.elements) {
            element.applyWheel(wheel);
        }
        this.picker.applyWheel(wheel);
    }

    /** The step by which an animation moving at the given rate per second goes on in this frame. */
    public static float interpolate(float perSecond) {
        return perSecond / (GameClient.timerTicks + 1);
    }

    /** A tab of the editor: its icon, whether it can be opened, its opening animation and the setting it shows. */
    public class Tab {
        public boolean enabled = true;
        public ResourceLocation textureLocation;
        public float progress;
        public BooleanSetting setting;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /** Opens the tab, its animation from the start. */
        public void run() {
            if (this.enabled) {
                InteractiveScreen.this.target = this;
                this.progress = 0;
            }
        }
    }
}
