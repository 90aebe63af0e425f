// Stand-in for Minecraft's net.minecraft.world.item.crafting.Ingredient.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());
    // Each value is an ItemStack or a TagKey<Item>.
    private final List<Object> values;

    private Ingredient(List<Object> values) { this.values = values; }

    public static Ingredient m_43929_(ItemLike... items) {
        return m_43927_(Arrays.stream(items).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        List<Object> values = Arrays.stream(stacks).filter(s -> !s.m_41619_()).map(s -> (Object) s).toList();
        return values.isEmpty() ? f_43901_ : new Ingredient(values);
    }

    public static Ingredient m_204132_(TagKey<Item> tag) { return new Ingredient(List.of(tag)); }

    @SuppressWarnings("unchecked")
    public ItemStack[] m_43908_() {
        // Rebuilds the stack array on every call and resolves tags again each time, whereas
        // Minecraft's Ingredient builds it once and caches it.
        List<ItemStack> stacks = new ArrayList<>();
        for (Object value : values) {
            if (value instanceof ItemStack stack) stacks.add(stack);
            else for (Item item : BuiltInRegistries.f_257033_.getTag((TagKey<Item>) value)) stacks.add(new ItemStack(item));
        }
        return stacks.toArray(ItemStack[]::new);
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (values.isEmpty()) return stack.m_41619_();
        return Arrays.stream(m_43908_()).anyMatch(s -> s.m_41720_() == stack.m_41720_());
    }

    public boolean m_43947_() { return values.isEmpty(); }

    // Forge: simple when no item of it can be damaged.
    public boolean isSimple() { return Arrays.stream(m_43908_()).noneMatch(ItemStack::m_41763_); }

    public void m_43923_(FriendlyByteBuf buffer) {
        ItemStack[] stacks = m_43908_();
        buffer.m_130130_(stacks.length);
        for (ItemStack stack : stacks) buffer.m_130055_(stack);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        ItemStack[] stacks = new ItemStack[buffer.m_130242_()];
        for (int i = 0; i < stacks.length; i++) stacks[i] = buffer.m_130267_();
        return m_43927_(stacks);
    }

    @SuppressWarnings("unchecked")
    public JsonElement m_43942_() {
        JsonArray array = new JsonArray();
        for (Object value : values) {
            JsonObject json = new JsonObject();
            if (value instanceof ItemStack stack) json.addProperty("item", BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString());
            else json.addProperty("tag", ((TagKey<Item>) value).location().toString());
            array.add(json);
        }
        return array.size() == 1 ? array.get(0) : array;
    }

    /**
     * Custom Forge ingredient types are not recognised here: a "type" key is ignored, whereas
     * Forge picks a registered ingredient serializer by it.
     */
    public static Ingredient m_288218_(JsonElement json, boolean allowEmpty) {
        if (json == null || json.isJsonNull()) throw new JsonSyntaxException("Item cannot be null");
        if (json.isJsonObject()) return new Ingredient(List.of(valueFromJson(json.getAsJsonObject())));
        if (!json.isJsonArray()) throw new JsonSyntaxException("Expected item to be object or array of objects");
        JsonArray array = json.getAsJsonArray();
        if (array.isEmpty() && !allowEmpty) throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
        List<Object> values = new ArrayList<>();
        for (JsonElement element : array) {
            if (!element.isJsonObject()) throw new JsonSyntaxException("Expected item to be object");
            values.add(valueFromJson(element.getAsJsonObject()));
        }
        return values.isEmpty() ? f_43901_ : new Ingredient(values);
    }

    private static Object valueFromJson(JsonObject json) {
        if (json.has("item") && json.has("tag")) throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
        if (json.has("item")) {
            ResourceLocation id = ResourceLocation.parse(json.get("item").getAsString());
            // The air item is not rejected here, whereas Minecraft refuses it as an empty
            // ingredient.
            Item item = BuiltInRegistries.f_257033_.get(id);
            if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
            return new ItemStack(item);
        }
        if (json.has("tag")) return TagKey.m_203882_(Registries.f_256913_, ResourceLocation.parse(json.get("tag").getAsString()));
        throw new JsonParseException("An ingredient entry needs either a tag or an item");
    }
}
