/*
 * Numeric group ids under which spells are registered; EXPERT uses −1.
 */
package lgbt.greenhouse.glim.vm.insn.spell;

enum SpellGroup {
	EXPERT(-1),
	NOVICE(0),
	TRICKSTER(1),
	SCHOLAR(3),
	ACTUARY(4);

	private final int groupId;

	SpellGroup(int groupId) {
		this.groupId = groupId;
	}

	public int getGroupId() {
		return this.groupId;
	}
}
