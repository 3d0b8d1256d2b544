/*
 * Sound type whose break sound is always the wood digging key.
 */
package unnamed;

final class WoodSoundType extends SoundType {

    WoodSoundType(String id, float volume, float pitch) {
        super(id, volume, pitch);
    }

    @Override
    public String getBreakSound() {
        return "dig.wood";
    }

}
