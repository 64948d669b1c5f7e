// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path and runs the mods' entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.launch.MixinAgent;

public final class FabricLoaderImpl {
	private static final ClassLoader LOADER = FabricLoaderImpl.class.getClassLoader();

	public static List<JsonObject> getModJsons() {
		List<JsonObject> mods = new ArrayList<>();
		try {
			// Every fabric.mod.json found is taken as is, with no id, version or dependency
			// checks, which Fabric Loader performs before any mod starts.
			for (URL url : Collections.list(LOADER.getResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					mods.add(JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return mods;
	}

	public static <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		for (JsonObject mod : getModJsons()) {
			JsonObject all = mod.getAsJsonObject("entrypoints");
			if (all == null || !all.has(key)) {
				continue;
			}
			for (JsonElement className : all.getAsJsonArray(key)) {
				try {
					// Each entry must be a plain class name built by its no-arg constructor;
					// Fabric Loader also accepts adapter objects and Class::member references.
					entrypoints.add(type.cast(Class.forName(className.getAsString(), true, LOADER).getDeclaredConstructor().newInstance()));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Cannot create entrypoint " + className + " (" + key + ")", e);
				}
			}
		}
		return entrypoints;
	}

	private static boolean mainStarted;
	private static boolean clientStarted;

	/** Starts the mods as the host does, once per JVM: `main` entrypoints, then `client` ones for a client. */
	public static synchronized void start(boolean client) {
		checkMixinErrors();
		if (!mainStarted) {
			mainStarted = true;
			getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		}
		if (client && !clientStarted) {
			clientStarted = true;
			getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		}
	}

	public static void checkMixinErrors() {
		if (MixinAgent.ERRORS.isEmpty()) {
			return;
		}
		Throwable first = MixinAgent.ERRORS.get(0);
		IllegalStateException failure = new IllegalStateException(MixinAgent.ERRORS.size() + " mixin error(s), first: " + first, first);
		MixinAgent.ERRORS.stream().skip(1).forEach(failure::addSuppressed);
		throw failure;
	}
}
