// Stand-in for Minecraft: the recipe book category a recipe is filed under.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS, DECORATIONS, REDSTONE, MISC
}
