// Stand-in for Fabric Loader: Java agent that applies the mods' mixin configs with sponge-mixin and MixinExtras.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
	/** Errors thrown while transforming a class; the JVM swallows them, so the start fails on them instead. */
	public static final List<Throwable> ERRORS = new CopyOnWriteArrayList<>();

	public static void premain(String arguments, Instrumentation instrumentation) {
		MixinBootstrap.init();
		for (JsonObject mod : FabricLoaderImpl.getModJsons()) {
			if (!mod.has("mixins")) {
				continue;
			}
			// This stand-in always runs the client side, so configs for either environment apply.
			for (JsonElement config : mod.getAsJsonArray("mixins")) {
				Mixins.addConfiguration(config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
			}
		}
		IMixinTransformer transformer = MixinAgentService.transformerFactory.createTransformer();
		MixinExtrasBootstrap.init();
		MixinAgentService.phaseConsumer.accept(Phase.INIT);
		MixinAgentService.phaseConsumer.accept(Phase.DEFAULT);
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || className == null) {
					return null; // JDK classes are never mixin targets
				}
				try {
					String name = className.replace('/', '.');
					return transformer.transformClassBytes(name, name, bytes);
				} catch (Throwable error) {
					ERRORS.add(error);
					return null;
				}
			}
		});
	}
}
