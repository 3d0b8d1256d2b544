package unnamed;

public class DefaultStructureComponent extends StructureComponentBase {

}
