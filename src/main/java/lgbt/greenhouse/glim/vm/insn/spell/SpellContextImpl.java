/*
 * Record carrying the scope, level and player that a spell runs with; Spell.Context.withScope
 * builds these.
 */
package lgbt.greenhouse.glim.vm.insn.spell;

import lgbt.greenhouse.glim.vm.EthosVMScope;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public record SpellContextImpl(
		EthosVMScope scope,
		ServerLevel level,
		ServerPlayer player
) implements Spell.Context {
}
