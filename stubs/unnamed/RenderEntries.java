// Stand-in for the game engine's entity kinds, renderers and models that its render manager
// (EntityRenderDispatcher) registers, known here only by their names there.
package unnamed;

public final class RenderEntries {
    // Entity kinds.
    public static class EntityClassKeyA extends Entity3 {}
    public static class EntityClassKeyB extends Entity3 {}
    public static class EntityClass04 extends Entity3 {}
    public static class EntityClass05 extends Entity3 {}
    public static class EntityClass06 extends Entity3 {}
    public static class EntityClass07 extends Entity3 {}
    public static class EntityClass08 extends Entity3 {}
    public static class EntityClass09 extends Entity3 {}
    public static class EntityClass10 extends Entity3 {}
    public static class EntityClass11 extends Entity3 {}
    public static class EntityClass12 extends Entity3 {}
    public static class EntityClass13 extends Entity3 {}
    public static class EntityClass14 extends Entity3 {}
    public static class EntityClass15 extends Entity3 {}
    public static class EntityClass16 extends Entity3 {}
    public static class EntityClass17 extends Entity3 {}
    public static class EntityClass18 extends Entity3 {}
    public static class EntityClass19 extends Entity3 {}
    public static class EntityClass22 extends Entity3 {}
    public static class EntityClass23 extends Entity3 {}
    public static class EntityClass24 extends Entity3 {}
    public static class EntityClass25 extends Entity3 {}
    public static class EntityClass26 extends Entity3 {}
    public static class EntityClass27 extends Entity3 {}
    public static class EntityClass28 extends Entity3 {}
    public static class EntityClass29 extends Entity3 {}
    public static class EntityClass31 extends Entity3 {}
    public static class EntityClass32 extends Entity3 {}
    public static class EntityClass33 extends Entity3 {}
    public static class EntityClass34 extends Entity3 {}
    public static class EntityClass43 extends Entity3 {}
    public static class EntityClass44 extends Entity3 {}
    public static class EntityClass45 extends Entity3 {}
    public static class EntityClass46 extends Entity3 {}
    public static class EntityClass47 extends Entity3 {}
    public static class EntityClass48 extends Entity3 {}
    public static class EntityClass49 extends Entity3 {}
    public static class EntityClass51 extends Entity4 {}
    public static class EntityClass52 extends Entity3 {}
    public static class EntityClass53 extends Entity3 {}
    public static class EntityClass54 extends Entity3 {}
    public static class EntityClass55 extends Entity3 {}
    public static class EntityClass56 extends Entity3 {}
    public static class EntityClass57 extends Entity3 {}
    public static class EntityClass58 extends Entity3 {}
    public static class EntityClass59 extends Entity3 {}
    public static class EntityClass60 extends Entity3 {}
    public static class EntityClass61 extends Entity3 {}
    public static class EntityClass72 extends Entity3 {}
    public static class EntityClass73 extends Entity3 {}

    // Their renderers; they draw nothing.
    public static class EntityRenderer01 extends RendererBase {}
    public static class EntityRenderer02 extends RendererBase {}
    public static class EntityRenderer04 extends RendererBase {
        public EntityRenderer04(Helper04 model, Helper05 model2, float shadowSize) {}
    }
    public static class EntityRenderer05 extends RendererBase {
        public EntityRenderer05(Helper06 model, float shadowSize) {}
    }
    public static class EntityRenderer06 extends RendererBase {
        public EntityRenderer06(Helper06 model, float shadowSize) {}
    }
    public static class EntityRenderer07 extends RendererBase {
        public EntityRenderer07(Helper08 model, Helper08 model2, float shadowSize) {}
    }
    public static class EntityRenderer08 extends RendererBase {
        public EntityRenderer08(Helper09 model, float shadowSize) {}
    }
    public static class EntityRenderer09 extends RendererBase {
        public EntityRenderer09(Helper10 model, float shadowSize) {}
    }
    public static class EntityRenderer10 extends RendererBase {}
    public static class EntityRenderer11 extends RendererBase {}
    public static class EntityRenderer12 extends RendererBase {}
    public static class EntityRenderer13 extends RendererBase {}
    public static class EntityRenderer14 extends RendererBase {}
    public static class EntityRenderer15 extends RendererBase {}
    public static class EntityRenderer16 extends RendererBase {}
    public static class EntityRenderer17 extends RendererBase {}
    public static class EntityRenderer18 extends RendererBase {
        public EntityRenderer18(Helper11 model, Helper11 model2, float shadowSize) {}
    }
    public static class EntityRenderer19 extends RendererBase {}
    public static class EntityRenderer22 extends RendererBase {}
    public static class EntityRenderer23 extends RendererBase {
        public EntityRenderer23(Helper13 model, float shadowSize) {}
    }
    public static class EntityRenderer24 extends RendererBase {}
    public static class EntityRenderer25 extends RendererBase {}
    public static class EntityRenderer26 extends RendererBase {}
    public static class EntityRenderer27 extends RendererBase {}
    public static class EntityRenderer28 extends RendererBase {}
    public static class EntityRenderer29 extends RendererBase {}
    public static class EntityRenderer30 extends RendererBase {}
    public static class EntityRenderer31 extends RendererBase {}
    public static class EntityRenderer32 extends RendererBase {}
    public static class EntityRenderer33 extends RendererBase {}
    public static class EntityRenderer34 extends RendererBase {}
    public static class EntityRenderer43 extends RendererBase {
        public EntityRenderer43(Item item) {}
        public EntityRenderer43(Item item, int damage) {}
    }
    public static class EntityRenderer52 extends RendererBase {}
    public static class EntityRenderer53 extends RendererBase {}
    public static class EntityRenderer54 extends RendererBase {}
    public static class EntityRenderer55 extends RendererBase {}
    public static class EntityRenderer56 extends RendererBase {}
    public static class EntityRenderer57 extends RendererBase {}
    public static class EntityRenderer58 extends RendererBase {}
    public static class EntityRenderer59 extends RendererBase {}
    public static class EntityRenderer60 extends RendererBase {}
    public static class EntityRenderer61 extends RendererBase {}
    public static class EntityRenderer72 extends RendererBase {
        public EntityRenderer72(Helper14 model, float shadowSize) {}
    }
    public static class EntityRenderer73 extends RendererBase {}

    // Their models.
    public static class Helper04 {}
    public static class Helper05 {}
    public static class Helper06 {}
    public static class Helper08 {}
    public static class Helper09 {}
    public static class Helper10 {}
    public static class Helper11 {
        public Helper11(int size) {}
    }
    public static class Helper12 extends ModelBase {}
    public static class Helper13 {}
    public static class Helper14 {}
}
