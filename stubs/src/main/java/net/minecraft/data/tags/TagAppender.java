// Stand-in for Minecraft: adds values and nested tags to one tag's list.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import java.util.function.Function;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public class TagAppender<E, T> {
    private final Function<E, Identifier> idOf;
    private final JsonArray values;

    public TagAppender(Function<E, Identifier> idOf, JsonArray values) {
        this.idOf = idOf;
        this.values = values;
    }

    public TagAppender<E, T> add(E element) {
        values.add(idOf.apply(element).toString());
        return this;
    }

    public TagAppender<E, T> addTag(TagKey<T> tag) {
        values.add("#" + tag.location());
        return this;
    }
}
