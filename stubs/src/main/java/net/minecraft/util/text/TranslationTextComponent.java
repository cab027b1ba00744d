// Stand-in for Minecraft's net.minecraft.util.text.TranslationTextComponent: a translation key and its arguments; the text is the key's en_us entry (the key itself when no language file holds it), %s/%d filled from the arguments.
package net.minecraft.util.text;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.item.crafting.JsonRecipe;
import net.minecraft.item.crafting.RecipeManager;

public class TranslationTextComponent extends TextComponent {
    private static Map<String, String> language;
    private final String field_150276_d;
    private final Object[] field_150277_e;

    public TranslationTextComponent(String translationKey, Object... args) {
        this.field_150276_d = translationKey;
        this.field_150277_e = args;
    }

    /** Every assets/<namespace>/lang/en_us.json on the class path (directories or jars), read on first use. */
    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            try {
                for (URL url : Collections.list(TranslationTextComponent.class.getClassLoader().getResources("assets"))) {
                    try (Stream<Path> namespaces = Files.list(RecipeManager.folder(url, "assets"))) {
                        for (Path file : (Iterable<Path>) namespaces.map(n -> n.resolve("lang/en_us.json"))::iterator) {
                            if (Files.isRegularFile(file)) {
                                JsonRecipe.read(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).forEach((k, v) -> language.put(k, (String) v));
                            }
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new RuntimeException("Reading the language files failed", e);
            }
        }
        return language;
    }

    @Override
    public String func_150261_e() {
        String text = language().getOrDefault(this.field_150276_d, this.field_150276_d);
        if (this.field_150277_e.length == 0 || !text.contains("%")) {
            return text;
        }
        Object[] args = new Object[this.field_150277_e.length];
        for (int i = 0; i < args.length; i++) {
            Object a = this.field_150277_e[i];
            args[i] = a instanceof ITextComponent ? ((ITextComponent) a).func_150260_c() : a;
        }
        try {
            // String.format takes any Java conversion, such as %d, whereas Minecraft's own
            // placeholder parser supports only s and % conversions.
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return text;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Compares resolved text, siblings and arguments but not the key, so two keys with the
        // same text are equal here; Minecraft compares the key too.
        return super.equals(o) && Arrays.equals(this.field_150277_e, ((TranslationTextComponent) o).field_150277_e);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
