package unnamed;

import com.google.common.base.Function;

class ToStringFunction implements Function {

    /**
    * Reference to the {@code ShadowOwner} object
    */
    final ShadowOwner owner;

    /**
    * Create an instance of {@code ToStringFunction} for a 
    *{@code ShadowOwner} instance
    * 
    * @param shadowOwner 
    *               {@link ShadowOwner} instance
    */
    ToStringFunction(ShadowOwner shadowOwner) {
        this.owner = shadowOwner;
    }

    /**
    * {@link Function#apply(Object)}
    * Transform the given object {@link ResourceSource} to its Description
    *
    * @param source {@linkplain ResourceSource} instance
    */
    public String describe(ResourceSource source) {
        return source.getDescription();
    }

    /**
     * {@inheritDoc}
     */
    public Object apply(Object input) {
        return describe((ResourceSource) input);
    }
}
