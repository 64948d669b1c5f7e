package lgbt.greenhouse.glim.vm.insn.spell;

import lgbt.greenhouse.glim.vm.EthosVMScope;
import lgbt.greenhouse.glim.vm.exception.EthosVMException;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.ApiStatus;

@FunctionalInterface
public interface Spell {
	void execute(Context ctx) throws EthosVMException;

	/**
	 * Represents the execution context of a spell, containing the user, world, {@linkplain EthosVMScope scope}, etc.
	 * @apiNote see {@link SpellContextImpl} for the real implementation
	 */
	@ApiStatus.NonExtendable
	interface Context {
		EthosVMScope scope();
		ServerLevel level();
		ServerPlayer player();

		default Context withScope(EthosVMScope newScope) {
			return new SpellContextImpl(newScope, this.level(), this.player());
		}
	}
}
