// Stand-in for Minecraft: members come from data/<namespace>/tags/items/<path>.json.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    /**
     * Reads members now; Minecraft's create only names a tag that loaded data fills later.
     */
    public static TagKey<Item> create(ResourceLocation location) {
        Set<String> values = new HashSet<>();
        String file = "/data/" + location.namespace() + "/tags/items/" + location.path() + ".json";
        try (var in = new InputStreamReader(ItemTags.class.getResourceAsStream(file))) {
            JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("values").forEach(value -> values.add(value.getAsString()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new TagKey<>(values);
    }
}
