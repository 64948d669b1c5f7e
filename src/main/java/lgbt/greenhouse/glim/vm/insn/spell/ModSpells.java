/*
 * Registers the built-in spells into SpellRegistryImpl under a group id and a spell id. Each spell
 * is a lambda that pops its arguments from the VM stack of ctx.scope() and pushes any results
 * back. Spells that change the world pay a cost through usePerception, which runs the effect only
 * when PerceptionAttachment.change returns zero. Each such spell pops its arguments before that
 * check, so a refused spell still consumes them. Vector spells read a size, then that many
 * numbers, through shared pop helpers that each keep a set element order. Lookups made before
 * initialize runs find nothing, because the registry maps start empty.
 */
package lgbt.greenhouse.glim.vm.insn.spell;

import lgbt.greenhouse.glim.Ext_Abilities;
import lgbt.greenhouse.glim.FallibleRunner;
import lgbt.greenhouse.glim.Glim;
import lgbt.greenhouse.glim.ModDamageTypes;
import lgbt.greenhouse.glim.attachment.ModAttachments;
import lgbt.greenhouse.glim.attachment.PerceptionAttachment;
import lgbt.greenhouse.glim.vm.EthosVMScope;
import lgbt.greenhouse.glim.vm.exception.EthosVMException;
import lgbt.greenhouse.glim.vm.exception.EthosVectorTooBigException;
import lgbt.greenhouse.glim.vm.exception.EthosVectorTooSmallException;
import lgbt.greenhouse.glim.vm.quark.EntityQuark;
import lgbt.greenhouse.glim.vm.quark.Quark;
import lgbt.greenhouse.glim.vm.quark.QuoteQuark;
import lgbt.greenhouse.glim.vm.quark.VoidQuark;
import lgbt.greenhouse.glim.vm.quark.math.number.NumberQuark;

import net.minecraft.core.particles.ExplosionParticleInfo;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;
import org.joml.Vector4d;

public final class ModSpells {
	/**
	 * Mass per unit of bounding-box volume used by getEntityMass, so a 1×1×1 box weighs 16.
	 */
	public static final double DENSITY = 16.0;
	/**
	 * Multiplier on the kinetic-energy cost charged by impulse_application.
	 */
	public static final double KINETIC = 2;

	/**
	 * Weighted particle choices handed to Level.explode for the blast in bomb_combination.
	 */
	private static final WeightedList<ExplosionParticleInfo> MAGIC_EXPLOSION = WeightedList.<ExplosionParticleInfo>builder()
			.add(new ExplosionParticleInfo(ParticleTypes.POOF, 0.5f, 1.0f))
			.add(new ExplosionParticleInfo(ParticleTypes.SMOKE, 1.0f, 1.0f))
			.add(new ExplosionParticleInfo(ParticleTypes.TRIAL_SPAWNER_DETECTED_PLAYER_OMINOUS, 1.0f, 1.0f))
			.build();

	private ModSpells() {
	}
	
	public static void initialize() {
		// Pops one entity. A player is killed and a mob loses its AI, while any other entity is
		// left alone. None of these cases costs perception.
		register("wrath_dissolution", SpellGroup.EXPERT, 28, ctx -> {
			Entity entity = ctx.scope().pop().asEntity().value();

			if (entity instanceof Player p) {
				p.kill(ctx.level());
			} else if (entity instanceof Mob m) {
				// Mobs with AI disabled are the ones scale_application refuses to resize.
				m.setNoAi(true);
			}
		});

		register("wings_dissolution", SpellGroup.EXPERT, 101, ctx -> {
			Entity entity = ctx.scope().pop().asEntity().value();

			if (entity instanceof Player p) {
				// The 256 perception is charged to the target player, not to the caster.
				usePerception(p, 256, () -> {
					p.getAbilities().mayfly = true;
					p.getAbilities().flying = true;
					((Ext_Abilities) p.getAbilities()).glim$setHasWings(true);
					p.setAttached(ModAttachments.WINGS, true);
					// Sends the changed flight abilities to the client, so the client learns that
					// it may fly.
					p.onUpdateAbilities();
				});
			}
		});

		register("shears_dissolution", SpellGroup.EXPERT, 103, ctx -> {
			Entity entity = ctx.scope().pop().asEntity().value();

			if (entity instanceof Player p) {
				// Creative players, and players with a null game mode, keep their flight. The
				// wings flag and attachment below are still cleared for them.
				if (p.gameMode() != null && !p.gameMode().isCreative()) {
					p.getAbilities().mayfly = false;
					p.getAbilities().flying = false;
					p.onUpdateAbilities();
				}

				((Ext_Abilities) p.getAbilities()).glim$setHasWings(false);
				p.setAttached(ModAttachments.WINGS, false);
			}
		});

		register("void_retention", SpellGroup.NOVICE, 0, ctx -> {
			// Sends a header line, then one coloured line for each stack element, in the order
			// getStack iterates them.
			ctx.player().sendSystemMessage(Component.translatable("glim.vm.stack"));

			for (Quark<?> quark : ctx.scope().getStack()) {
				ctx.player().sendSystemMessage(Component.literal(quark.toString()).withColor(quark.type().getColor()));
			}
		});

		register("halt", SpellGroup.NOVICE, 1, ctx -> ctx.scope().halt());
		register("void_dissolution", SpellGroup.NOVICE, 2, ctx -> ctx.scope().pop());
		register("distraction", SpellGroup.NOVICE, 3, ctx -> ctx.scope().clearStackAndVariables());
		register("mirror_reflection", SpellGroup.NOVICE, 4, ctx -> ctx.scope().push(EntityQuark.of(ctx.player())));

		// Pushes look z, then y, then x, so x ends on top in the same order that focus_reduction
		// pops it.
		register("lens_decomposition", SpellGroup.NOVICE, 5, ctx -> {
			Entity entity = ctx.scope().pop().asEntity().value();
			Vec3 look = entity.getHeadLookAngle();
			ctx.scope().push(NumberQuark.of(look.z()));
			ctx.scope().push(NumberQuark.of(look.y()));
			ctx.scope().push(NumberQuark.of(look.x()));
		});

		// Expects entity, dz, dy, dx on the stack with dx on top. It casts a ray from the entity's
		// eye along the direction times 32, which is 32 blocks for a unit vector. It pushes the
		// first entity hit, or VoidQuark when nothing is hit. Nothing is pushed if the 2
		// perception cannot be paid.
		register("focus_reduction", SpellGroup.NOVICE, 6, ctx -> {
			double dx = ctx.scope().pop().asNumber().valueDouble();
			double dy = ctx.scope().pop().asNumber().valueDouble();
			double dz = ctx.scope().pop().asNumber().valueDouble();
			Entity entity = ctx.scope().pop().asEntity().value();
			usePerception(ctx.player(), 2, () -> {
				Vec3 trajectory = new Vec3(dx, dy, dz).scale(32);
				Vec3 start = entity.getEyePosition();
				Vec3 end = start.add(trajectory);
				// The search box is the entity's box swept along the ray and grown by one block,
				// and the filter accepts every entity.
				EntityHitResult hitResult = ProjectileUtil.getEntityHitResult(ctx.level(), entity, start, end, entity.getBoundingBox().expandTowards(trajectory).inflate(1), (e) -> true, 0f);

				if (hitResult == null) {
					ctx.scope().push(VoidQuark.INSTANCE);
					return;
				}

				ctx.scope().push(EntityQuark.of(hitResult.getEntity()));
			});
		});

		register("compass_decomposition", SpellGroup.NOVICE, 7, ctx -> {
			Vec3 position = ctx.scope().pop().asEntity().value().position();
			ctx.scope().push(NumberQuark.of(position.z()));
			ctx.scope().push(NumberQuark.of(position.y()));
			ctx.scope().push(NumberQuark.of(position.x()));
		});

		register("scope_dissolution", SpellGroup.NOVICE, 8, ctx -> {
			ctx.scope().setUsingScope(ctx.scope().pop().asNumber().valueBoolean());
		});

		// The cost is the kinetic energy 0.5·m·|dv|²·KINETIC, truncated to a long. A 0.6×1.8×0.6
		// box has mass 0.648·16 = 10.368, so dv (1,0,0) costs 0.5·10.368·1·2 = 10.368, which
		// truncates to 10.
		register("impulse_application", SpellGroup.TRICKSTER, 0, ctx -> {
			double x = ctx.scope().pop().asNumber().valueDouble();
			double y = ctx.scope().pop().asNumber().valueDouble();
			double z = ctx.scope().pop().asNumber().valueDouble();
			Entity entity = ctx.scope().pop().asEntity().value();
			Vec3 dv = new Vec3(x, y, z);
			long perception = (long) (0.5 * getEntityMass(entity) * dv.lengthSqr() * KINETIC);

			usePerception(ctx.player(), perception, () -> {
				// A player's own client is not told of server-side velocity changes, so the player
				// is sent a motion packet carrying the same sum that addDeltaMovement stores.
				if (entity instanceof ServerPlayer sp) {
					sp.connection.send(new ClientboundSetEntityMotionPacket(sp.getId(), entity.getDeltaMovement().add(dv)));
				}

				entity.addDeltaMovement(dv);
			});
		});

		register("fire_application", SpellGroup.TRICKSTER, 1, ctx -> {
			// Negative tick counts clamp to 0. The cost is ticks/5 by integer division, so 100
			// ticks cost 20 and 4 ticks cost nothing.
			int ticks = Math.max(ctx.scope().pop().asNumber().valueInt(), 0);
			Entity entity = ctx.scope().pop().asEntity().value();
			usePerception(ctx.player(), ticks / 5, () -> entity.igniteForTicks(ticks));
		});

		register("blink_application", SpellGroup.TRICKSTER, 2, ctx -> {
			// Pops maxDistance, then x, y, z, then the target. A non-living target ends the spell
			// after these pops, with no damage and no cost.
			double maxDistance = ctx.scope().pop().asNumber().valueDouble();
			double x = ctx.scope().pop().asNumber().valueDouble();
			double y = ctx.scope().pop().asNumber().valueDouble();
			double z = ctx.scope().pop().asNumber().valueDouble();
			Entity target = ctx.scope().pop().asEntity().value();
			if (!(target instanceof LivingEntity entity)) return;

			DamageSource source = new DamageSource(ctx.level().registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(ModDamageTypes.BLINK));
			// The caster takes e^(maxDistance/8) damage, so a maxDistance of 16 deals e² ≈ 7.39.
			float damage = (float) Math.pow(Math.E, maxDistance / 8);
			// Scales the direction so the jump length equals maxDistance. For example, (3,4,0)
			// with maxDistance 10 gives factor 2 and offset (6,8,0). Directions shorter than 1 are
			// not scaled up, so their jump falls short of maxDistance.
			double distance = maxDistance / Math.max(1, Vector3d.length(x, y, z));
			// The damage is dealt before the perception check and whatever its result. The
			// teleport is skipped if the damage kills the caster.
			ctx.player().hurtServer(ctx.level(), source, damage);

			if (!ctx.player().isDeadOrDying()) {
				// The cost is the rounded damage times 20, so 7.39 rounds to 7 and costs 140.
				usePerception(ctx.player(), Math.round(damage) * 20L, () -> entity.teleportRelative(x * distance, y * distance, z * distance));
			}
		});

		register("bomb_combination", SpellGroup.TRICKSTER, 3, ctx -> {
			float radius = Math.max(ctx.scope().pop().asNumber().valueFloat(), 0.5f);
			double x = ctx.scope().pop().asNumber().valueDouble();
			double y = ctx.scope().pop().asNumber().valueDouble();
			double z = ctx.scope().pop().asNumber().valueDouble();
			Vec3 vec = ctx.player().position();
			double distance = Vector3d.distance(x, y, z, vec.x(), vec.y(), vec.z());
			// The cost grows with the distance from the caster and with the radius. A target 20
			// blocks away with radius 3 costs round(5 + 12) = 17.
			long perception = Math.round(distance / 4 + radius * 4);
			// The game-rule value is passed both as the boolean argument after the radius and to
			// choose TNT interaction over NONE.
			boolean tntExplodes = ctx.level().getGameRules().get(GameRules.TNT_EXPLODES);

			usePerception(ctx.player(), perception, () -> {
				ctx.level().explode(ctx.player(), ctx.level().damageSources().magic(), new ExplosionDamageCalculator(), x, y, z, radius, tntExplodes, tntExplodes ? Level.ExplosionInteraction.TNT : Level.ExplosionInteraction.NONE, ParticleTypes.EXPLOSION, ParticleTypes.EXPLOSION_EMITTER, ModSpells.MAGIC_EXPLOSION, SoundEvents.GENERIC_EXPLODE);
			});
		});

		register("scale_application", SpellGroup.TRICKSTER, 4, ctx -> {
			double scale = ctx.scope().pop().asNumber().valueDouble();
			Entity entity = ctx.scope().pop().asEntity().value();

			// Proceeds for any entity except a mob with AI disabled. Non-living entities and
			// entities missing either attribute end silently, with no cost.
			if (!(entity instanceof Mob mob) || !mob.isNoAi()) {
				if (entity instanceof LivingEntity living) {
					AttributeInstance scaleAttribute = living.getAttributes().getInstance(Attributes.SCALE);
					AttributeInstance stepHeightAttribute = living.getAttributes().getInstance(Attributes.STEP_HEIGHT);

					if (scaleAttribute == null) return;
					if (stepHeightAttribute == null) return;

					usePerception(ctx.player(), 8, () -> {
						// Both modifiers share one id and use addOrReplace, so recasting replaces
						// the modifier instead of stacking it. ADD_MULTIPLIED_BASE with scale − 1
						// means scale 2 adds 100% of the base value, and scale 1 adds nothing.
						scaleAttribute.addOrReplacePermanentModifier(new AttributeModifier(Glim.modId("scale_application"), scale - 1, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
						stepHeightAttribute.addOrReplacePermanentModifier(new AttributeModifier(Glim.modId("scale_application"), scale - 1, AttributeModifier.Operation.ADD_MULTIPLIED_BASE));
					});
				}
			}
		});

		// Pushes the entity's SCALE attribute value, or 1 for a non-living entity.
		register("scale_exchange", SpellGroup.TRICKSTER, 5, ctx -> {
			Entity entity = ctx.scope().pop().asEntity().value();

			if (entity instanceof LivingEntity living) {
				ctx.scope().push(NumberQuark.of(living.getAttributes().getValue(Attributes.SCALE)));
			} else {
				ctx.scope().push(NumberQuark.of(1));
			}
		});
		
		register("memory_dissolution", SpellGroup.SCHOLAR, 2, ctx -> {
			// Pops the slot index first, then the value to store in that slot.
			int index = ctx.scope().pop().asNumber().valueInt();
			Quark<?> quark = ctx.scope().pop();
			ctx.scope().setVariable(index, quark);
		});
		
		register("memory_exchange", SpellGroup.SCHOLAR, 3, ctx -> {
			int index = ctx.scope().pop().asNumber().valueInt();
			Quark<?> quark = ctx.scope().getVariable(index);
			ctx.scope().push(quark);
		});
		
		// Pops the count, then the quote, and a count of zero or less runs nothing. The flag set
		// by scope_dissolution is re-read before each run. When the flag is set, each run gets a
		// new scope built by EthosVMScope.of from the current scope.
		register("iteration", SpellGroup.SCHOLAR, 5, ctx -> {
			int count = ctx.scope().pop().asNumber().valueInt();
			QuoteQuark quote = ctx.scope().pop().asQuote();

			for (int i = 0; i < count; i++) {
				if (ctx.scope().isUsingScope()) {
					quote.execute(ctx.withScope(EthosVMScope.of(ctx.scope())));
				} else {
					quote.execute(ctx);
				}
			}
		});
		
		// popVectorReversed puts the deepest popped number at index 0, and the array is then
		// pushed twice.
		register("duplication", SpellGroup.ACTUARY, 0, ctx -> {
			int size = ctx.scope().pop().asNumber().valueInt();
			NumberQuark<?>[] components = popVectorReversed(size, ctx);

			ctx.scope().pushAll(components);
			ctx.scope().pushAll(components);
		});

		// The top vector is popped as right and the one below it as left. Pushing right first
		// swaps the two vectors' places.
		register("permutation", SpellGroup.ACTUARY, 1, ctx -> {
			int size = ctx.scope().pop().asNumber().valueInt();
			NumberQuark<?>[] right = popVectorReversed(size, ctx);
			NumberQuark<?>[] left = popVectorReversed(size, ctx);

			ctx.scope().pushAll(right);
			ctx.scope().pushAll(left);
		});

		// The stack holds the vector, then the scalar, then the size on top. The scalar is added
		// to every component, so (1,2) plus 3 gives (4,5).
		register("augmentation", SpellGroup.ACTUARY, 2, ctx -> {
			int size = ctx.scope().pop().asNumber().valueInt();
			double scalar = ctx.scope().pop().asNumber().valueDouble();
			NumberQuark<?>[] components = popVectorReversed(size, ctx);

			for (NumberQuark<?> component : components) {
				ctx.scope().push(NumberQuark.of(component.valueDouble() + scalar));
			}
		});

		register("reversal", SpellGroup.ACTUARY, 3, ctx -> {
			int size = ctx.scope().pop().asNumber().valueInt();
			NumberQuark<?>[] components = popVectorReversed(size, ctx);

			for (NumberQuark<?> component : components) {
				ctx.scope().push(NumberQuark.of(-component.valueDouble()));
			}
		});

		// Adds two vectors of the same size component by component, leaving one vector on the
		// stack.
		register("composition", SpellGroup.ACTUARY, 4, ctx -> {
			int size = ctx.scope().pop().asNumber().valueInt();
			NumberQuark<?>[] vecA = popVectorReversed(size, ctx);
			NumberQuark<?>[] vecB = popVectorReversed(size, ctx);

			for (int i = 0; i < size; i++) {
				ctx.scope().push(NumberQuark.of(vecA[i].valueDouble() + vecB[i].valueDouble()));
			}
		});

		// Uses the same stack layout as augmentation but multiplies, so (1,2) scaled by 3 gives
		// (3,6).
		register("scale_transformation", SpellGroup.ACTUARY, 5, ctx -> {
			int length = ctx.scope().pop().asNumber().valueInt();
			double scale = ctx.scope().pop().asNumber().valueDouble();
			double[] components = new double[length];

			for (int i = length - 1; i >= 0; i--) {
				components[i] = ctx.scope().pop().asNumber().valueDouble();
			}

			for (int i = 0; i < length; i++) {
				ctx.scope().push(NumberQuark.of(components[i] * scale));
			}
		});

		// Pushes the Euclidean length, so (3,4) gives 5 and size 0 gives 0. Pop order does not
		// matter for a sum of squares.
		register("measure", SpellGroup.ACTUARY, 6, ctx -> {
			int size = ctx.scope().pop().asNumber().valueInt();
			NumberQuark<?>[] components = popVector(size, ctx);
			double sum = 0;
			for (NumberQuark<?> component : components) sum += component.valueDouble() * component.valueDouble();
			ctx.scope().push(NumberQuark.of(Math.sqrt(sum)));
		});

		// Pushes the dot product of two vectors of up to 4 components. Missing components are
		// zero, so size 2 reads (a,b,0,0). Both vectors are read in the same pop order, which
		// leaves the product unchanged.
		register("angle", SpellGroup.ACTUARY, 7, ctx -> {
			int size = ctx.scope().pop().asNumber().valueInt();

			Vector4d vecA = popVector4d(size, ctx);
			Vector4d vecB = popVector4d(size, ctx);

			ctx.scope().push(NumberQuark.of(vecA.dot(vecB)));
		});

		register("normal", SpellGroup.ACTUARY, 8, ctx -> {
			int size = ctx.scope().pop().asNumber().valueInt();

			// popVector3d rejects sizes above 3, so only size 3 gets through.
			if (size < 3) throw new EthosVectorTooSmallException(size, 3);

			// vecA is the top vector, so the result is top × below. The helpers put the topmost
			// number at index 0 and push index 0 last, so the result keeps the input layout.
			Vector3d vecA = popVector3d(size, ctx);
			Vector3d vecB = popVector3d(size, ctx);

			// TODO make this work with larger vectors
			pushVector3d(ctx, size, vecA.cross(vecB));
		});

		// Pushes the angle between the two vectors in radians, with each vector zero-padded to 4
		// components as in angle.
		register("protractor", SpellGroup.ACTUARY, 9, ctx -> {
			int size = ctx.scope().pop().asNumber().valueInt();
			Vector4d vecA = popVector4d(size, ctx);
			Vector4d vecB = popVector4d(size, ctx);

			ctx.scope().push(NumberQuark.of(vecA.angle(vecB)));
		});

		register("radian", SpellGroup.ACTUARY, 10, ctx -> {
			// Degrees to radians, so 180 gives π.
			ctx.scope().push(NumberQuark.of(ctx.scope().pop().asNumber().valueDouble() * (Math.PI / 180.0)));
		});

		register("degree", SpellGroup.ACTUARY, 11, ctx -> {
			ctx.scope().push(NumberQuark.of(ctx.scope().pop().asNumber().valueDouble() * (180.0 / Math.PI)));
		});

		register("ratio", SpellGroup.ACTUARY, 12, ctx -> {
			ctx.scope().push(NumberQuark.of(Math.PI));
		});

		register("sine", SpellGroup.ACTUARY, 13, ctx -> {
			double angle = ctx.scope().pop().asNumber().valueDouble();
			ctx.scope().push(NumberQuark.of(Math.sin(angle)));
		});
		
		register("theta", SpellGroup.ACTUARY, 14, ctx -> {
			double sine = ctx.scope().pop().asNumber().valueDouble();
			// Math.asin returns radians in [−π/2, π/2], and NaN for any input outside [−1, 1].
			ctx.scope().push(NumberQuark.of(Math.asin(sine)));
		});

		// Scales a vector to length 1, so (3,4) gives (0.6,0.8) in the same order. A zero vector
		// divides 0 by 0 and yields NaN components.
		register("compass", SpellGroup.ACTUARY, 15, ctx -> {
			int size = ctx.scope().pop().asNumber().valueInt();
			double sum = 0;
			double[] components = new double[size];

			for (int i = size - 1; i >= 0; i--) {
				components[i] = ctx.scope().pop().asNumber().valueDouble();
				sum += components[i] * components[i];
			}

			double magnitude = Math.sqrt(sum);

			for (double component : components) {
				ctx.scope().push(NumberQuark.of(component / magnitude));
			}
		});

		register("base", SpellGroup.ACTUARY, 16, ctx -> {
			ctx.scope().push(NumberQuark.of(Math.E));
		});

		register("interest", SpellGroup.ACTUARY, 17, ctx -> {
			// The base is on top and the exponent below it, so pushing 3 then 2 yields 2³ = 8.
			double base = ctx.scope().pop().asNumber().valueDouble();
			double exponent = ctx.scope().pop().asNumber().valueDouble();

			ctx.scope().push(NumberQuark.of(Math.pow(base, exponent)));
		});
	}

	/**
	 * Pushes from index size−1 down to 0, leaving index 0 on top. Callers pass size 3.
	 */
	private static void pushVector3d(Spell.Context ctx, int size, Vector3d vector3d) throws EthosVMException {
		for (int i = size - 1; i >= 0; i--) {
			ctx.scope().push(NumberQuark.of(vector3d.get(i)));
		}
	}

	/**
	 * Rejects sizes over 3 and zero-pads the rest, with components[0] holding the topmost popped
	 * number.
	 */
	private static Vector3d popVector3d(int size, Spell.Context ctx) throws EthosVMException {
		if (size > 3) throw new EthosVectorTooBigException(size, 3);
		double[] components = new double[3];

		for (int i = 0; i < size; i++) {
			components[i] = ctx.scope().pop().asNumber().valueDouble();
		}

		return new Vector3d(components);
	}

	/**
	 * Rejects sizes over 4 and zero-pads the rest, with components[0] holding the topmost popped
	 * number.
	 */
	private static Vector4d popVector4d(int size, Spell.Context ctx) throws EthosVMException {
		if (size > 4) throw new EthosVectorTooBigException(size, 4);
		double[] components = new double[4];

		for (int i = 0; i < size; i++) {
			components[i] = ctx.scope().pop().asNumber().valueDouble();
		}

		return new Vector4d(components);
	}

	/**
	 * Index 0 holds the top of the stack, the reverse of push order. A negative size throws
	 * NegativeArraySizeException before anything is popped.
	 */
	private static NumberQuark<?>[] popVector(int size, Spell.Context ctx) throws EthosVMException {
		NumberQuark<?>[] components = new NumberQuark<?>[size];

		for (int i = 0; i < size; i++) {
			components[i] = ctx.scope().pop().asNumber();
		}

		return components;
	}

	/**
	 * Fills from the last index, so the numbers come back in the order they were pushed. For
	 * example, 1, 2, 3 pushed with 3 on top returns [1,2,3].
	 */
	private static NumberQuark<?>[] popVectorReversed(int size, Spell.Context ctx) throws EthosVMException  {
		NumberQuark<?>[] components = new NumberQuark<?>[size];

		for (int i = size - 1; i >= 0; i--) {
			components[i] = ctx.scope().pop().asNumber();
		}

		return components;
	}

	/**
	 * Stores the spell under the group's numeric id. A repeated group and id pair replaces the
	 * earlier entry.
	 */
	private static Spell register(String name, SpellGroup group, int id, Spell spell) {
		return SpellRegistryImpl.registerBaseline(name, group.getGroupId(), id, spell);
	}

	/**
	 * Approximates mass as bounding-box volume times DENSITY.
	 */
	private static double getEntityMass(Entity entity) {
		AABB box = entity.getBoundingBox();
		double volume = box.getXsize() * box.getYsize() * box.getZsize();
		return volume * DENSITY;
	}

	/**
	 * Passes the amount negated to PerceptionAttachment.change, and runs the runnable only when
	 * that call returns 0. Otherwise a server player gets the attachment object read before the
	 * call set back, plus a not-enough message. Other users get nothing. Exceptions from the
	 * runnable propagate to the calling spell.
	 */
	public static void usePerception(LivingEntity user, long amount, FallibleRunner<EthosVMException> runnable) throws EthosVMException {
		PerceptionAttachment perception = user.getAttachedOrCreate(ModAttachments.PERCEPTION);

		long change = PerceptionAttachment.change(user, -amount);

		if (change == 0) {
			runnable.run();
		} else {
			if (user instanceof ServerPlayer sp) {
				user.setAttached(ModAttachments.PERCEPTION, perception);
				sp.sendSystemMessage(Component.translatable("glim.perception.not_enough"));
			}
		}

	}
}
