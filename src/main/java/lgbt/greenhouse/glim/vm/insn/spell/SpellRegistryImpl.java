/*
 * Holds spells and their names in two-level maps, keyed first by group id and then by spell id.
 * registerBaseline fills both maps and get reads the spell map. Both maps are public static
 * fields.
 */
package lgbt.greenhouse.glim.vm.insn.spell;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import org.joml.Vector3ic;
import org.jspecify.annotations.Nullable;

public final class SpellRegistryImpl {
	public static Int2ObjectMap<Int2ObjectMap<Spell>>     BASELINE_SPELLS      = new Int2ObjectOpenHashMap<>();
	public static Int2ObjectMap<Int2ObjectMap<String>>    BASELINE_SPELL_NAMES = new Int2ObjectOpenHashMap<>();

	private SpellRegistryImpl() {}

	public static Spell registerBaseline(String name, int groupId, int id, Spell spell) {
		// The name map mirrors the spell map, so each group and id pair gets both a spell and a
		// name.
		BASELINE_SPELLS.computeIfAbsent(groupId, i -> {
			return new Int2ObjectOpenHashMap<>();
		}).put(id, spell);

		BASELINE_SPELL_NAMES.computeIfAbsent(groupId, i -> {
			return new Int2ObjectOpenHashMap<>();
		}).put(id, name);

		return spell;
	}

	@Nullable
	public static Spell get(Vector3ic semanticGroup, int groupId, int id) {
		// Looks up by groupId and id only. Returns null when the group or the id has no entry.
		Int2ObjectMap<Spell> groupSpells = BASELINE_SPELLS.get(groupId);

		if (groupSpells == null) return null;

		return groupSpells.get(id);
	}
}
