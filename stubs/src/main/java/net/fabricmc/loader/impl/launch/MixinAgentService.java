// Stand-in for Fabric Loader: the mixin service that serves classes, bytecode and resources from the class path.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.IMixinPlatformServiceAgent;
import org.spongepowered.asm.launch.platform.MixinPlatformAgentAbstract;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IMixinServiceBootstrap;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;
import org.spongepowered.asm.util.IConsumer;

public class MixinAgentService extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
	/** Mixin's INFO lines go to stdout, which upsets Surefire; -Dmixin.agent.log=true shows them. */
	private static final boolean LOG_INFO = Boolean.getBoolean("mixin.agent.log");
	private static final ClassLoader LOADER = MixinAgentService.class.getClassLoader();
	static IMixinTransformerFactory transformerFactory;
	static IConsumer<Phase> phaseConsumer;

	@Override public String getName() { return "MixinAgent"; }
	@Override public boolean isValid() { return true; }
	@Override public IClassProvider getClassProvider() { return this; }
	@Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
	@Override public ITransformerProvider getTransformerProvider() { return null; }
	@Override public IClassTracker getClassTracker() { return null; }
	@Override public IMixinAuditTrail getAuditTrail() { return null; }
	@Override public Collection<String> getPlatformAgents() { return List.of(ClientSide.class.getName()); }
	@Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	@Override public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }

	@Override
	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) {
			transformerFactory = factory;
		}
		super.offer(internal);
	}

	@Override
	public void wire(Phase phase, IConsumer<Phase> phaseConsumer) {
		super.wire(phase, phaseConsumer);
		MixinAgentService.phaseConsumer = phaseConsumer;
	}

	@Override
	protected ILogger createLogger(String name) {
		return new LoggerAdapterConsole(name) {
			@Override
			public void log(Level level, String message, Object... parameters) {
				// Mixin's Level enum runs from FATAL to TRACE, so compareTo(WARN) <= 0 keeps only
				// FATAL, ERROR and WARN; INFO, DEBUG and TRACE are dropped unless mixin.agent.log
				// is set, where the plain console adapter would print them.
				if (LOG_INFO || level.compareTo(Level.WARN) <= 0) super.log(level, message, parameters);
			}

			@Override
			public void log(Level level, String message, Throwable thrown) {
				if (LOG_INFO || level.compareTo(Level.WARN) <= 0) super.log(level, message, thrown);
			}
		};
	}

	@Override public URL[] getClassPath() { return new URL[0]; }
	@Override public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, LOADER); }
	@Override public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, LOADER); }
	@Override public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException { return Class.forName(name, initialize, LOADER); }

	@Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
	@Override public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException { return getClassNode(name, runTransformers, 0); }

	@Override
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
		// The runTransformers flag is ignored: the node is always read from the raw class file on
		// the class path, never passed through any transformer chain as Mixin's bytecode provider
		// contract allows for when it is true.
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(name);
			}
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, readerFlags);
			return node;
		}
	}

	public static class Bootstrap implements IMixinServiceBootstrap {
		@Override public String getName() { return "MixinAgent"; }
		@Override public String getServiceClassName() { return MixinAgentService.class.getName(); }
		@Override public void bootstrap() { }
	}

	public static class GlobalProperties implements IGlobalPropertyService {
		private record Key(String name) implements IPropertyKey { }
		private final Map<IPropertyKey, Object> properties = new HashMap<>();

		@Override public IPropertyKey resolveKey(String name) { return new Key(name); }
		@Override public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
		@Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }

		@Override
		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key, T defaultValue) {
			return (T) properties.getOrDefault(key, defaultValue);
		}

		@Override
		public String getPropertyString(IPropertyKey key, String defaultValue) {
			Object value = properties.get(key);
			return value != null ? value.toString() : defaultValue;
		}
	}

	/** Tells Mixin that this is the client side (integrated server and client in one JVM), so `client` lists apply. */
	public static class ClientSide extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
		@Override public void init() { }
		@Override public String getSideName() { return "CLIENT"; }
		/**
		 * No containers are offered here; the only mixin configs are the ones MixinAgent.premain
		 * adds by name through Mixins.addConfiguration.
		 */
		@Override public Collection<IContainerHandle> getMixinContainers() { return null; }
	}
}
