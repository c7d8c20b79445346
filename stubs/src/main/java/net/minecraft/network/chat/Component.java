// Stand-in for Minecraft's chat text.
package net.minecraft.network.chat;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;

import net.minecraft.ChatFormatting;

public final class Component {
    /** The en_us entries of each namespace, read when first asked. */
    private static final Map<String, Map<String, String>> LANGUAGE = new HashMap<>();

    private final String text;
    private final boolean translate;
    private final Object[] args;
    private ChatFormatting style;

    private Component(String text, boolean translate, Object[] args) {
        this.text = text;
        this.translate = translate;
        this.args = args;
    }

    public static Component literal(String text) {
        return new Component(text, false, new Object[0]);
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, true, args);
    }

    /**
     * Keeps only the last formatting, while Minecraft merges each formatting into the existing
     * style.
     */
    public Component withStyle(ChatFormatting format) {
        this.style = format;
        return this;
    }

    public ChatFormatting getStyle() {
        return style;
    }

    public String getString() {
        if (!translate) {
            return text;
        }
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof Component component ? component.getString() : args[i];
        }
        return String.format(translation(text), shown);
    }

    private static synchronized String translation(String key) {
        // The namespace is the key's second dot part, so "item.mymod.gem" reads mymod's
        // en_us.json; Minecraft's language holds every loaded entry, whatever the key's shape.
        String[] parts = key.split("\\.");
        if (parts.length < 2) {
            return key;
        }
        Map<String, String> entries = LANGUAGE.computeIfAbsent(parts[1], namespace -> {
            Map<String, String> read = new HashMap<>();
            try (InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
                if (in != null) {
                    JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                            .entrySet().forEach(entry -> read.put(entry.getKey(), entry.getValue().getAsString()));
                }
            } catch (java.io.IOException exception) {
                throw new java.io.UncheckedIOException(exception);
            }
            return read;
        });
        return entries.getOrDefault(key, key);
    }
}
