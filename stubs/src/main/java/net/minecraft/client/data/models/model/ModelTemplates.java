// Stand-in for Minecraft: the item model templates the mod names.
package net.minecraft.client.data.models.model;

public final class ModelTemplates {
    public static final ModelTemplate FLAT_ITEM = new ModelTemplate("minecraft:item/generated");
    public static final ModelTemplate FLAT_HANDHELD_ITEM = new ModelTemplate("minecraft:item/handheld");

    private ModelTemplates() {}
}
