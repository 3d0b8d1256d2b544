/*
 * Creates a container for the given window ID and resets its inherited state: it empties the
 * cache, sets both blocks to air and fills the drag state with fixed starting values.
 */
package unnamed;

public class ButtonContainer extends BaseContainer {
    
    public ButtonContainer(int windowId) {
        super(windowId);
        this.cache.clear();
        this.leftBlock = Blocks.air;
        this.rightBlock = Blocks.air;
        this.dragState.slotId = -999;
        this.dragState.button = 0;
        this.dragState.clickType = 0;
        this.dragState.mode = 0;
    }
}
