// Stand-in for Minecraft: English translations from assets/<ns>/lang/en_us.json for minecraft and every mod on the class path.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.loader.impl.FabricLoaderImpl;

/**
 * This stub reads en_us.json for minecraft and for every mod id, in that order, so a mod's key
 * replaces an earlier one with the same name. A missing file is skipped. Minecraft's default
 * Language reads only its own file.
 */
public final class Language {
    private static Language instance;
    private final Map<String, String> translations = new HashMap<>();

    private Language() {
        List<String> namespaces = new ArrayList<>(List.of("minecraft"));
        FabricLoaderImpl.getModJsons().forEach(mod -> namespaces.add(mod.get("id").getAsString()));
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            for (String namespace : namespaces) {
                try (InputStream in = loader.getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
                    if (in == null) continue;
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    json.entrySet().forEach(entry -> translations.put(entry.getKey(), entry.getValue().getAsString()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the language files", e);
        }
    }

    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language();
        return instance;
    }

    public String getOrDefault(String key) { return translations.getOrDefault(key, key); }

    public boolean has(String key) { return translations.containsKey(key); }
}
