// Stand-in for Minecraft: an id-to-value registry with aliases, tags from data/<ns>/tags/<folder>/*.json,
// and, for data-driven registries, entries read on demand from data/<ns>/<folder>/<path>.json.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Registry<T> implements HolderLookup.RegistryLookup<T>, Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final String folder;
    private final Function<JsonObject, T> dataReader;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> idOf = new IdentityHashMap<>();
    private final Map<Identifier, Identifier> aliases = new HashMap<>();
    private final Map<Identifier, List<Identifier>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, String folder, Function<JsonObject, T> dataReader) {
        this.key = key;
        this.folder = folder;
        this.dataReader = dataReader;
    }

    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration: " + id);
        registry.byId.put(id, value);
        registry.idOf.put(value, id);
        return value;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        return register(registry, key.identifier(), value);
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public void addAlias(Identifier from, Identifier to) { aliases.put(from, to); }

    public T getValue(Identifier id) {
        Identifier resolved = aliases.getOrDefault(id, id);
        T value = byId.get(resolved);
        // Data-driven entries are read from the classpath on their first lookup and then kept;
        // Minecraft loads all of them from data packs when the world loads and never reads files
        // on lookup.
        if (value == null && dataReader != null) {
            JsonElement json = readJson("data/" + resolved.getNamespace() + "/" + folder + "/" + resolved.getPath() + ".json");
            if (json != null) value = register(this, resolved, dataReader.apply(json.getAsJsonObject()));
        }
        return value;
    }

    public Identifier getKey(T value) { return idOf.get(value); }

    public boolean containsKey(Identifier id) { return getValue(id) != null; }

    public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) {
        return Optional.ofNullable(getValue(entryKey.identifier())).map(value -> new Holder.Reference<>(entryKey, value));
    }

    @Override
    public Holder.Reference<T> getOrThrow(ResourceKey<T> entryKey) {
        return get(entryKey).orElseThrow(() -> new IllegalStateException("Missing " + key.identifier() + " entry " + entryKey.identifier()));
    }

    /** True when the tag's data file lists the value, directly or through a nested #tag. */
    public boolean isInTag(TagKey<T> tag, T value) {
        Identifier id = getKey(value);
        return id != null && tagEntries(tag.location()).contains(id);
    }

    private List<Identifier> tagEntries(Identifier tagId) {
        List<Identifier> cached = tags.get(tagId);
        if (cached != null) return cached;
        List<Identifier> entries = new ArrayList<>();
        tags.put(tagId, entries);
        String path = "data/" + tagId.getNamespace() + "/tags/" + folder + "/" + tagId.getPath() + ".json";
        JsonElement json = readJson(path);
        if (json != null) {
            for (JsonElement element : json.getAsJsonObject().getAsJsonArray("values")) {
                // An object entry is read only for its id, so its required flag is ignored, and a
                // nested tag with no data file adds nothing; Minecraft fails to load a tag that
                // names a missing required entry.
                String entry = element.isJsonObject() ? element.getAsJsonObject().get("id").getAsString() : element.getAsString();
                if (entry.startsWith("#")) entries.addAll(tagEntries(Identifier.parse(entry.substring(1))));
                else entries.add(Identifier.parse(entry));
            }
        }
        return entries;
    }

    private static JsonElement readJson(String path) {
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
    }

    @Override
    public Iterator<T> iterator() { return byId.values().iterator(); }
}
