package lgbt.greenhouse.glim.vm.exception;

import net.minecraft.network.chat.Component;

import org.joml.Vector3ic;

/**
 * Ethos VM exception that is the result of a spell that is not implemented.
 */
public class EthosSpellUnimplementedException extends EthosVMException {
    /**
     * Initializes a new instance of a {@link EthosSpellUnimplementedException} for a spell that is not implemented.
     *
     * @param semanticGroup the semantic group the spell belongs to
     * @param groupId       the group of the semantic group the spell belongs to
     * @param spellId       the identifier number of the spell in its group
     */
    public EthosSpellUnimplementedException(Vector3ic semanticGroup, int groupId, int spellId) {
        // Arguments go in as spellId, then the group's x, y and z, then groupId. Translation
        // placeholders must follow this order, not the constructor's parameter order.
        super(Component.translatable(
            "glim.vm.error.spell_unimplemented",
            spellId,
            semanticGroup.x(), semanticGroup.y(), semanticGroup.z(),
            groupId
        ));
    }
}
